package com.norverio.httputil;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to the web service, run off the UI thread: execute(RequestMethod, url). GET sends the
 * params as the query, the other methods as a form body. The listener gets the Response on the UI
 * thread.
 */
public class Request extends AsyncTask<Object, Void, Response> {
	private final Action action;
	private final OnHttpTaskListener listener;
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public Request(Action action, OnHttpTaskListener listener) {
		this.action = action;
		this.listener = listener;
	}

	public void addParam(String name, String value) {
		params.put(name, value);
	}

	@Override
	protected Response doInBackground(Object... args) {
		return send((RequestMethod) args[0], (String) args[1]);
	}

	@Override
	protected void onPostExecute(Response response) {
		listener.OnReciveResponse(action, response);
	}

	/**
	 * Makes the call on the calling thread. Any answer but 2xx, or no answer, is a failure.
	 */
	public Response send(RequestMethod method, String url) {
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
			}
			boolean inQuery = method == RequestMethod.GET && query.length() > 0;
			HttpURLConnection connection = (HttpURLConnection) new URL(inQuery ? url + "?" + query : url).openConnection();
			connection.setRequestMethod(method.name());
			if (method != RequestMethod.GET) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			int status = connection.getResponseCode();
			if (status / 100 != 2) {
				connection.disconnect();
				return new Response(false, null);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return new Response(true, body.toString("UTF-8"));
		} catch (IOException e) {
			return new Response(false, null);
		}
	}
}
