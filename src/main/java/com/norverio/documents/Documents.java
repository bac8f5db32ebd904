/*
 * Shows the documents that the web service lists and opens a tapped one in WebActivity. onCreate
 * builds the list view and sends GET_ALL_DOCUMENTS. The answer comes back on the UI thread in
 * OnReciveResponse, which parses it with Gson, replaces list and fills the adapter with the names
 * in the same order, so a tapped position indexes list directly. The progress dialog stays up from
 * sendHttpRequest until that answer is handled, whether it succeeded or failed.
 */
package com.norverio.documents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.csc.WebActivity;
import com.norverio.helper.AlertManager;
import com.norverio.helper.AppConstants;
import com.norverio.httputil.Action;
import com.norverio.httputil.OnHttpTaskListener;
import com.norverio.httputil.Request;
import com.norverio.httputil.RequestMethod;
import com.norverio.httputil.Response;
import com.norverio.results.GetAllDocuments;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Downloads the list of documents; tapping one opens its link in WebActivity.
 */
public class Documents extends BaseActivity implements OnHttpTaskListener {
	private ListView lDocuments;
	/**
	 * Holds the parsed documents in the order their names are shown, so row N of the list view is
	 * list.get(N).
	 */
	private ArrayList<GetAllDocuments.DocumentDetails> list = new ArrayList<GetAllDocuments.DocumentDetails>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.documents);
		super.onCreate(savedInstanceState);
		setHeader(getString(R.string.header_documents));

		lDocuments = (ListView) findViewById(R.id.lv_documents);
		lDocuments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GetAllDocuments.DocumentDetails document = list.get(position);
				// The link goes under URL and the name under HEADER, the two extras WebActivity
				// reads; with Brochure and Fees served, tapping row 1 opens the fees link under
				// the header Fees.
				startActivity(new Intent(Documents.this, WebActivity.class).putExtra(AppConstants.URL, document.dLink).putExtra(AppConstants.HEADER, document.dname));
			}
		});
		sendHttpRequest(Action.GET_ALL_DOCUMENTS);
	}

	@Override
	public void sendHttpRequest(Action ac, String... param) {
		showProgressBar();
		Request request = new Request(ac, this);
		// The action's string form is passed as the URL, and since no params are added the GET
		// carries no query string.
		request.execute(RequestMethod.GET, ac.toString());
	}

	@Override
	public void OnReciveResponse(Action ac, Response response) {
		if (response.isSuccess()) {
			GetAllDocuments documents = new Gson().fromJson(response.getResult(), GetAllDocuments.class);
			// A null parse or a missing documents array leaves the previous list and adapter as
			// they were, but the dialog is still dismissed below.
			if (documents != null && documents.documents != null) {
				list = documents.documents;
				ArrayList<String> names = new ArrayList<String>();
				for (GetAllDocuments.DocumentDetails document : list) {
					names.add(document.dname);
				}
				lDocuments.setAdapter(new ArrayAdapter<String>(this, R.layout.document_inflater, R.id.tv_document, names));
			}
		} else {
			AlertManager.showDialog(this, getString(R.string.alert_title), response.getErrorMessage(), getString(R.string.ok));
		}
		dismissProgressBar();
	}
}
