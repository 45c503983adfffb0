/*
 * Assigns the activity's title bar and web view fields from views found by id under a source view,
 * which defaults to the window's decor view. unbind nulls those fields again.
 */
package com.veldalin.sns.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.TitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so a broken layout shows up at once rather than later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target first makes a second unbind throw here, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
