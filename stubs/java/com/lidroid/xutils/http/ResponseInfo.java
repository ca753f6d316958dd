/*
 * Local replacement for xUtils 2's ResponseInfo (no registry serves xUtils): carries the result of
 * a request, the body as a UTF-8 String or the downloaded File.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public final T result;

	ResponseInfo(T result) {
		this.result = result;
	}
}
