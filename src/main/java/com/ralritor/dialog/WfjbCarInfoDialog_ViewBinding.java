/*
 * ButterKnife binding that ButterKnife.bind(this, layout) in WfjbCarInfoDialog resolves to. The
 * constructor finds dwt_lv_carinfo and dwt_positon in the layout, checks their types and writes
 * them into mListView and mNameView. unbind nulls those fields and the stored target, and a second
 * unbind throws IllegalStateException.
 */
package com.ralritor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class WfjbCarInfoDialog_ViewBinding<T extends WfjbCarInfoDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WfjbCarInfoDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.dwt_lv_carinfo, "field 'mListView'", ListView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.dwt_positon, "field 'mNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mListView = null;
    target.mNameView = null;
  }
}
