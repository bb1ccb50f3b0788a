/*
 * Connects a load-more footer holder to its footer text and progress bar, looking each up by id
 * under the given root view, and detaches both again on unbind. Each binding is meant to be
 * unbound once.
 */
package com.ralritor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ViolationReportExposureTableAdapter$LoadMoreVH_ViewBinding<T extends ViolationReportExposureTableAdapter.LoadMoreVH> implements Unbinder {
    protected T target;

    @UiThread
    public ViolationReportExposureTableAdapter$LoadMoreVH_ViewBinding(T target, View source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing under source or its view has another
      // type; the quoted field name goes into that error message.
      target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
      target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.footerText = null;
      target.myProgressBar = null;

      this.target = null;
    }
  }
