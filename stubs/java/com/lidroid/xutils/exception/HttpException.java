/*
 * Local replacement for xUtils 2's HttpException (no registry serves xUtils), written from this
 * app's callers: the exception code is 0 when no response came (I/O error, timeout), otherwise the
 * HTTP status of the reply.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private final int exceptionCode;

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
