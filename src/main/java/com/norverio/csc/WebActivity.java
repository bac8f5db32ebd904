package com.norverio.csc;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norverio.helper.AppConstants;

/**
 * Shows the page given under AppConstants.URL with the header given under AppConstants.HEADER;
 * links open inside it.
 */
public class WebActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.web_activity);
		super.onCreate(savedInstanceState);
		setHeader(getIntent().getStringExtra(AppConstants.HEADER));

		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra(AppConstants.URL));
	}
}
