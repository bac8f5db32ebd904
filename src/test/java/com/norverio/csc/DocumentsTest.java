/*
 * Checks that Documents lists the names served from documents.tsv, in order, and that tapping one
 * opens WebActivity with that document's header and link.
 */
package com.norverio.csc;

import android.app.Activity;
import android.widget.ListView;

import com.norverio.documents.Documents;
import com.norverio.helper.AppConstants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DocumentsTest extends AppHost {

	@Test
	public void documentsAreListedAndOpenTheirLink() throws Exception {
		Documents documents = open(Documents.class);
		ListView list = (ListView) documents.findViewById(R.id.lv_documents);
		// The list arrives after the background request, so the test runs the UI thread until an
		// adapter is set.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Fees", list.getAdapter().getItem(1));
		// Position 1 is Fees, the second row that AppHost writes.
		list.performItemClick(null, 1, 1);
		Activity web = follow(documents);
		assertEquals("Fees", text(web, R.id.tv_header));
		assertEquals("http://docs.example/fees.pdf", web.getIntent().getStringExtra(AppConstants.URL));
		assertEquals("http://docs.example/fees.pdf", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
	}
}
