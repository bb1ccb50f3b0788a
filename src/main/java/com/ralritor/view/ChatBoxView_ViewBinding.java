/*
 * Connects ChatBoxView's annotated fields to views found under the given source view, and routes
 * add_view clicks to target.onClick. The constructor runs the lookups; unbind later reverses them
 * and clears the click listener. The target is held until unbind, and a second unbind is refused.
 */
package com.ralritor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ChatBoxView_ViewBinding<T extends ChatBoxView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's addView field has been
   * cleared.
   */
  private View viewAddView;

  @UiThread
  public ChatBoxView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type.
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.divider_view, "field 'dividerView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", RecyclerView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    // Looked up once and reused for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.add_view, "field 'addView' and method 'onClick'");
    target.addView = Utils.castView(view, R.id.add_view, "field 'addView'", ImageView.class);
    viewAddView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is handed
    // off, so a quick double tap toggles the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'editText3'", EditText.class);
    target.mSendView = Utils.findRequiredViewAsType(source, R.id.send_view, "field 'mSendView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dividerView = null;
    target.dataView = null;
    target.imageView7 = null;
    target.addView = null;
    target.imageView9 = null;
    target.editText3 = null;
    target.mSendView = null;

    viewAddView.setOnClickListener(null);
    viewAddView = null;

    this.target = null;
  }
}
