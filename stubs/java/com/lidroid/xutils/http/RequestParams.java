/*
 * Local replacement for xUtils 2's RequestParams (no registry serves xUtils), written from this
 * app's callers: body fields sent as a UTF-8 urlencoded form, or as multipart/form-data once a
 * File is among them.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestParams {

	private final List<String> names = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();
	private final String boundary = UUID.randomUUID().toString();
	private boolean multipart;

	public void addBodyParameter(String name, String value) {
		names.add(name);
		values.add(value);
	}

	public void addBodyParameter(String name, File file) {
		names.add(name);
		values.add(file);
		multipart = true;
	}

	String getContentType() {
		return multipart ? "multipart/form-data; boundary=" + boundary
				: "application/x-www-form-urlencoded; charset=UTF-8";
	}

	/** The body in order, as byte arrays and Files (a File is sent as its contents). */
	List<Object> getBodyParts() throws IOException {
		List<Object> parts = new ArrayList<Object>();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < names.size(); i++) {
			Object value = values.get(i);
			if (!multipart) {
				text.append(i == 0 ? "" : "&").append(URLEncoder.encode(names.get(i), "UTF-8"))
						.append('=').append(URLEncoder.encode((String) value, "UTF-8"));
				continue;
			}
			text.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
					.append(names.get(i)).append('"');
			if (value instanceof File) {
				text.append("; filename=\"").append(((File) value).getName())
						.append("\"\r\nContent-Type: application/octet-stream\r\n\r\n");
				parts.add(text.toString().getBytes("UTF-8"));
				parts.add(value);
				text.setLength(0);
			} else {
				text.append("\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").append(value);
			}
			text.append("\r\n");
		}
		if (multipart) {
			text.append("--").append(boundary).append("--\r\n");
		}
		parts.add(text.toString().getBytes("UTF-8"));
		return parts;
	}
}
