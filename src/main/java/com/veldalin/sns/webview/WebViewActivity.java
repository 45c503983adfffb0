/*
 * Shows a web page under a title bar. starWebActivity packs a title and a URL into the intent as
 * extras, and initView reads both back to set the bar's text and load the page into the bound
 * WebView.
 */
package com.veldalin.sns.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.view.TitleBar;

import butterknife.BindView;

public class WebViewActivity extends BaseActivity {

    public static final String TITLE = "title";
    public static final String URL = "url";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_view)
    WebView webView;

    public static void starWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(getIntent().getStringExtra(TITLE));
        // A plain WebViewClient makes link taps load inside this WebView rather than being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
