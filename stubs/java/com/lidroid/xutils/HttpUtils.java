/*
 * Local replacement for the HTTP part of xUtils 2 (com.lidroid.xutils; no registry serves it),
 * written from this app's callers: each request runs with java.net.HttpURLConnection on its own
 * background thread, and its RequestCallBack is called on the main looper.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class HttpUtils {

	private int timeout = 15000;
	private javax.net.ssl.SSLSocketFactory sslSocketFactory;

	public HttpUtils() {
	}

	public HttpUtils(int connTimeout) {
		timeout = connTimeout;
	}

	/** The connect and read timeout, in milliseconds. */
	public HttpUtils configTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	/** Nothing is cached here: every request goes to the server. */
	public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
		return this;
	}

	/** https requests go through this factory; without one they use the JVM default. */
	public HttpUtils configSSLSocketFactory(org.apache.http.conn.ssl.SSLSocketFactory factory) {
		sslSocketFactory = new LayeredSslSocketFactory(factory);
		return this;
	}

	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}

	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		return start(new HttpHandler<T>(method, url, params, null, false, false, timeout,
				sslSocketFactory, callBack));
	}

	/**
	 * autoResume asks for the rest of an existing target file; autoRename takes the file name
	 * that the server sends in Content-Disposition.
	 */
	public HttpHandler<File> download(String url, String target, boolean autoResume,
			boolean autoRename, RequestCallBack<File> callBack) {
		return start(new HttpHandler<File>(HttpMethod.GET, url, null, target, autoResume,
				autoRename, timeout, sslSocketFactory, callBack));
	}

	private static <T> HttpHandler<T> start(HttpHandler<T> handler) {
		Thread thread = new Thread(handler, "HttpUtils");
		thread.setDaemon(true);
		thread.start();
		return handler;
	}

	/**
	 * Lets HttpsURLConnection use the Apache factory: it has no unconnected sockets, so the
	 * connection opens a plain socket and the Apache factory layers TLS over it and checks the
	 * host name.
	 */
	private static final class LayeredSslSocketFactory extends javax.net.ssl.SSLSocketFactory {

		private final org.apache.http.conn.ssl.SSLSocketFactory factory;

		LayeredSslSocketFactory(org.apache.http.conn.ssl.SSLSocketFactory factory) {
			this.factory = factory;
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
				throws IOException {
			return factory.createSocket(socket, host, port, autoClose);
		}

		@Override
		public Socket createSocket(String host, int port) throws IOException {
			return createSocket(new Socket(host, port), host, port, true);
		}

		@Override
		public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
				throws IOException {
			return createSocket(new Socket(host, port, localAddress, localPort), host, port, true);
		}

		@Override
		public Socket createSocket(InetAddress address, int port) throws IOException {
			return createSocket(address.getHostName(), port);
		}

		@Override
		public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
				int localPort) throws IOException {
			return createSocket(address.getHostName(), port, localAddress, localPort);
		}

		/** The Apache factory does not tell its cipher suites. */
		@Override
		public String[] getDefaultCipherSuites() {
			return new String[0];
		}

		@Override
		public String[] getSupportedCipherSuites() {
			return new String[0];
		}
	}
}
