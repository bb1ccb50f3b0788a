/*
 * Connects VersionInfoActivity's annotated field and click method to its layout. The constructor
 * looks up curr_version and gives each of the three rows a debounced listener that forwards to
 * itemClick. It keeps each row so that unbind can detach the listeners. unbind clears every
 * reference, and calling it a second time throws.
 */
package com.ralritor.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class VersionInfoActivity_ViewBinding<T extends VersionInfoActivity> implements Unbinder {
  protected T target;

  private View bbsmView;

  private View gywmView;

  private View bbgxView;

  @UiThread
  public VersionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or it is not a
    // TextView.
    target.curr_version = Utils.findRequiredViewAsType(source, R.id.curr_version, "field 'curr_version'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_bbsm, "method 'itemClick'");
    bbsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gywm, "method 'itemClick'");
    gywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bbgx, "method 'itemClick'");
    bbgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.curr_version = null;

    // Each listener captures target, so detaching it lets the activity be released.
    bbsmView.setOnClickListener(null);
    bbsmView = null;
    gywmView.setOnClickListener(null);
    gywmView = null;
    bbgxView.setOnClickListener(null);
    bbgxView = null;

    this.target = null;
  }
}
