/*
 * Links EaseRideHaveGroupActivity's layout views to its fields and click handler. The constructor
 * fills mEnterGroupChatByPwd and listView and sends clicks on enterGroupChatByPwd and rl_group to
 * onViewClicked. It keeps both clicked views so that unbind can detach their listeners.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class EaseRideHaveGroupActivity_ViewBinding<T extends EaseRideHaveGroupActivity> implements Unbinder {
  protected T target;

  private View view2131755929;

  private View view2131755255;

  @UiThread
  public EaseRideHaveGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enterGroupChatByPwd, "field 'mEnterGroupChatByPwd' and method 'onViewClicked'");
    target.mEnterGroupChatByPwd = Utils.castView(view, R.id.enterGroupChatByPwd, "field 'mEnterGroupChatByPwd'", TextView.class);
    view2131755929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // rl_group gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'onViewClicked'");
    view2131755255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEnterGroupChatByPwd = null;
    target.listView = null;

    // Removing the listeners stops later clicks from reaching a finished activity.
    view2131755929.setOnClickListener(null);
    view2131755929 = null;
    view2131755255.setOnClickListener(null);
    view2131755255 = null;

    this.target = null;
  }
}
