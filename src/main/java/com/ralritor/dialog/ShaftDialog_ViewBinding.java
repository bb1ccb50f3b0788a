/*
 * Looks up ShaftDialog's ListView and title TextView by id in the source view and assigns them to
 * the target. unbind sets both to null and then drops the target, so a later unbind throws
 * IllegalStateException.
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

public class ShaftDialog_ViewBinding<T extends ShaftDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ShaftDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // An earlier unbind has already nulled the target, so this call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mNameView = null;

    this.target = null;
  }
}
