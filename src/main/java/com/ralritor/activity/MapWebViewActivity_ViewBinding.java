/*
 * Connects MapWebViewActivity's web view, progress bar and navigation image to their layout views.
 * It also sends navigation clicks to the activity's onClick through a debouncing listener. The
 * constructor fills the activity's fields, and unbind clears them and the listener; unbind can run
 * only once.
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

public class MapWebViewActivity_ViewBinding<T extends MapWebViewActivity> implements Unbinder {
  protected T target;

  private View viewNavigation;

  @UiThread
  public MapWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
    // The navigation view is kept in viewNavigation so that unbind can remove its click listener
    // later.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.progressBar = null;
    target.mNavigation = null;

    viewNavigation.setOnClickListener(null);
    viewNavigation = null;

    this.target = null;
  }
}
