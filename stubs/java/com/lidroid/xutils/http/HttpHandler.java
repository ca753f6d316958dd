/*
 * Local replacement for xUtils 2's HttpHandler (no registry serves xUtils), written from this
 * app's callers: runs one request with HttpURLConnection on the thread that HttpUtils starts and
 * reports to its RequestCallBack on the main looper. cancel() stops the transfer, and no callback
 * follows it.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpHandler<T> implements Runnable {

	private static final long LOADING_INTERVAL_NANOS = 300000000L;

	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final String target;
	private final boolean autoResume;
	private final boolean autoRename;
	private final int timeout;
	private final SSLSocketFactory sslSocketFactory;
	private final RequestCallBack<T> callBack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;
	private volatile HttpURLConnection connection;
	private long lastLoading;

	/**
	 * target is null for a request whose body is the result, else the file that a download
	 * writes; sslSocketFactory null keeps the JVM default for https.
	 */
	public HttpHandler(HttpMethod method, String url, RequestParams params, String target,
			boolean autoResume, boolean autoRename, int timeout, SSLSocketFactory sslSocketFactory,
			RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.target = target;
		this.autoResume = autoResume;
		this.autoRename = autoRename;
		this.timeout = timeout;
		this.sslSocketFactory = sslSocketFactory;
		this.callBack = callBack;
		callBack.setRequestUrl(url);
	}

	public void cancel() {
		cancelled = true;
		HttpURLConnection current = connection;
		if (current != null) {
			current.disconnect();
		}
	}

	@Override
	public void run() {
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			connection = conn;
			if (cancelled) {
				return;
			}
			if (sslSocketFactory != null && conn instanceof HttpsURLConnection) {
				((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
			}
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method.name());
			File file = target == null ? null : new File(target);
			long start = file != null && autoResume && file.isFile() ? file.length() : 0;
			if (start > 0) {
				conn.setRequestProperty("Range", "bytes=" + start + "-");
			}
			if (params != null) {
				writeBody(conn);
			}
			// A ProtocolException (such as too many redirects) ends the exchange; after other
			// errors getResponseCode gives the status of the reply, or throws when none came.
			InputStream in = null;
			int status;
			try {
				in = conn.getInputStream();
				status = conn.getResponseCode();
			} catch (ProtocolException e) {
				throw e;
			} catch (IOException e) {
				status = conn.getResponseCode();
			}
			if (status == 416 && file != null) {
				fail(status, "maybe the file has downloaded completely");
				return;
			}
			if (status < 200 || status >= 300) {
				fail(status, conn.getHeaderField(0));
				return;
			}
			long length = conn.getContentLengthLong();
			Object result;
			try {
				if (file == null) {
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					copy(in, body, length, 0, false);
					result = new String(body.toByteArray(), "UTF-8");
				} else {
					boolean append = status == 206;
					long done = append ? start : 0;
					OutputStream out = new FileOutputStream(file, append);
					try {
						copy(in, out, length < 0 ? -1 : done + length, done, false);
					} finally {
						out.close();
					}
					result = autoRename ? rename(file, conn.getHeaderField("Content-Disposition")) : file;
				}
			} finally {
				in.close();
			}
			success(result);
		} catch (ProtocolException e) {
			fail(0, "org.apache.http.client.ClientProtocolException");
		} catch (Exception e) {
			fail(0, e.toString());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void writeBody(HttpURLConnection conn) throws IOException {
		List<Object> parts = params.getBodyParts();
		long length = 0;
		for (Object part : parts) {
			length += part instanceof File ? ((File) part).length() : ((byte[]) part).length;
		}
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", params.getContentType());
		conn.setFixedLengthStreamingMode(length);
		OutputStream out = conn.getOutputStream();
		long done = 0;
		for (Object part : parts) {
			InputStream in = part instanceof File ? new FileInputStream((File) part)
					: new ByteArrayInputStream((byte[]) part);
			try {
				done = copy(in, out, length, done, true);
			} finally {
				in.close();
			}
		}
		out.close();
	}

	/** Copies in to out and reports progress; returns done plus the bytes copied. */
	private long copy(InputStream in, OutputStream out, final long total, long done,
			final boolean uploading) throws IOException {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			if (cancelled) {
				throw new IOException("cancelled");
			}
			out.write(buffer, 0, n);
			done += n;
			long now = System.nanoTime();
			if (now - lastLoading >= LOADING_INTERVAL_NANOS || done == total) {
				lastLoading = now;
				final long current = done;
				post(new Runnable() {
					@Override
					public void run() {
						callBack.onLoading(total, current, uploading);
					}
				});
			}
		}
		return done;
	}

	/** Gives the file the name that the server sends in Content-Disposition, when it sends one. */
	private static File rename(File file, String disposition) {
		int at = disposition == null ? -1 : disposition.indexOf("filename=");
		if (at < 0) {
			return file;
		}
		String name = new File(disposition.substring(at + 9).replace("\"", "").trim()).getName();
		File renamed = new File(file.getParentFile(), name);
		return name.length() > 0 && file.renameTo(renamed) ? renamed : file;
	}

	@SuppressWarnings("unchecked")
	private void success(Object result) {
		final ResponseInfo<T> info = new ResponseInfo<T>((T) result);
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onSuccess(info);
			}
		});
	}

	private void fail(int code, final String msg) {
		final HttpException error = new HttpException(code, msg);
		post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(error, msg);
			}
		});
	}

	private void post(final Runnable call) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					call.run();
				}
			}
		});
	}
}
