/*
 * Connects a WebViewActivity's web view, progress bar and navigation image to its fields, and
 * sends taps on the navigation image to its onClick. The constructor finds each view by id in the
 * source view and throws, naming the field, if one is missing or of the wrong type. unbind
 * reverses this and may run only once, because it clears target first and a second call then
 * throws.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after target.mNavigation has been nulled.
   */
  private View viewNavigation;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field cast and the click listener, so its error message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.navigation, "field 'mNavigation' and method 'onClick'");
    target.mNavigation = Utils.castView(view, R.id.navigation, "field 'mNavigation'", ImageView.class);
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.mNavigation = null;

    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
  }
}
