/*
 * Runs Request for a web-service action and checks the Response it hands to its listener. call
 * starts a GET for the action. Its listener stores the response in an AtomicReference that the
 * test thread waits on, so each test reads a finished answer. One test expects the documents body;
 * the other points the HTTP proxy port at a port with no listener and expects the network error.
 */
package com.norverio.csc;

import com.norverio.helper.AppConstants;
import com.norverio.httputil.Action;
import com.norverio.httputil.OnHttpTaskListener;
import com.norverio.httputil.Request;
import com.norverio.httputil.RequestMethod;
import com.norverio.httputil.Response;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RequestTest extends AppHost {

	private static Response call(Action action) throws Exception {
		AtomicReference<Response> answer = new AtomicReference<Response>();
		new Request(action, new OnHttpTaskListener() {
			@Override
			public void sendHttpRequest(Action method, String... values) {
			}

			@Override
			public void OnReciveResponse(Action method, Response response) {
				// The listener must be handed back the same Action the request was started for.
				assertEquals(action, method);
				answer.set(response);
			}
		}).execute(RequestMethod.GET, action.toString());
		waitFor(() -> answer.get() != null);
		return answer.get();
	}

	@Test
	public void successBringsTheBody() throws Exception {
		Response response = call(Action.GET_ALL_DOCUMENTS);
		assertTrue(response.isSuccess());
		assertEquals("{\"documents\":[{\"DId\":\"1\",\"Dname\":\"Brochure\",\"DLink\":\"http://docs.example/brochure.pdf\"},"
				+ "{\"DId\":\"2\",\"Dname\":\"Fees\",\"DLink\":\"http://docs.example/fees.pdf\"}]}", response.getResult());
	}

	@Test
	public void failedConnectionGivesTheNetworkError() throws Exception {
		ServerSocket closed = new ServerSocket(0);
		// Port 0 yields a free port, and closing the socket right after leaves that port with no
		// listener, so connecting through the proxy setting fails.
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		closed.close();
		Response response = call(Action.GET_QUESTIONS);
		assertFalse(response.isSuccess());
		assertEquals(AppConstants.NETWORK_ERROR, response.getErrorMessage());
	}
}
