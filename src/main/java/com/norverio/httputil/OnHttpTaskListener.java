/*
 * A callback pair: send a request for an Action with string values, and receive its Response.
 */
package com.norverio.httputil;

public interface OnHttpTaskListener {
	public abstract void sendHttpRequest(final Action method, final String... values);

	public abstract void OnReciveResponse(final Action method, Response response);

}
