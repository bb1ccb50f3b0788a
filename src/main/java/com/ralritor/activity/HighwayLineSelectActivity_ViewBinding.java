/*
 * Puts the list view and search field from HighwayLineSelectActivity's layout into the activity's
 * fields when built, failing with a message naming the field if a view is missing or of the wrong
 * type, and clears both fields on unbind.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class HighwayLineSelectActivity_ViewBinding<T extends HighwayLineSelectActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public HighwayLineSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'mTxtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mTxtSearch = null;

    this.target = null;
  }
}
