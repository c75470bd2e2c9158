/*
 * Shows the page named by the url extra in a WebView under a toolbar titled by the title extra,
 * with JavaScript and automatic image loading turned on.
 */
package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torletor.media.nvdos.status.databinding.ActivityWebviewBinding;
import com.torletor.media.nvdos.status.utils.CommonUtils;

public class WebviewActivity extends BaseActivity {
	
	ActivityWebviewBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarRequired(true);
		setToolbarTitle(getIntent().getStringExtra("title"));
		binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
		CommonUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorCyanDark));
		binding.webview.getSettings().setLoadsImagesAutomatically(true);
		binding.webview.getSettings().setJavaScriptEnabled(true);
		binding.webview.setWebViewClient(new MyBrowser());
		binding.webview.loadUrl(getIntent().getStringExtra("url"));
	}
	
	
	/**
	 * Loads each requested link itself with view.loadUrl and returns true to mark the navigation
	 * as handled, so links open inside this same WebView.
	 */
	private class MyBrowser extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
