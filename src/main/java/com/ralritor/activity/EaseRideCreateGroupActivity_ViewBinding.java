/*
 * Connects EaseRideCreateGroupActivity's view fields and click handler to its inflated layout. The
 * constructor finds each required view in source, assigns it to the target's field, and attaches
 * debouncing listeners that forward clicks to target.onClick. It keeps the four clickable views so
 * that unbind can detach their listeners. unbind then nulls every field and reference, and a
 * second call throws.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class EaseRideCreateGroupActivity_ViewBinding<T extends EaseRideCreateGroupActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewIntoGroup;

  private View viewShareWeixin;

  private View viewSharePengYouQuan;

  private View viewShareShortMsg;

  @UiThread
  public EaseRideCreateGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TextView.class);
    target.passwordTextView = Utils.findRequiredViewAsType(source, R.id.password_text_view, "field 'passwordTextView'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once as a View and then
    // cast. The same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.into_group_view, "field 'intoGroupView' and method 'onClick'");
    target.intoGroupView = Utils.castView(view, R.id.into_group_view, "field 'intoGroupView'", TextView.class);
    viewIntoGroup = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPw1 = Utils.findRequiredViewAsType(source, R.id.pw1, "field 'mPw1'", TextView.class);
    target.mPw2 = Utils.findRequiredViewAsType(source, R.id.pw2, "field 'mPw2'", TextView.class);
    target.mPw3 = Utils.findRequiredViewAsType(source, R.id.pw3, "field 'mPw3'", TextView.class);
    target.mPw4 = Utils.findRequiredViewAsType(source, R.id.pw4, "field 'mPw4'", TextView.class);
    target.mPw5 = Utils.findRequiredViewAsType(source, R.id.pw5, "field 'mPw5'", TextView.class);
    target.mPw6 = Utils.findRequiredViewAsType(source, R.id.pw6, "field 'mPw6'", TextView.class);
    // The share buttons have no fields and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.shareWeixin, "method 'onClick'");
    viewShareWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharePengYouQuan, "method 'onClick'");
    viewSharePengYouQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareShortMsg, "method 'onClick'");
    viewShareShortMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipView = null;
    target.passwordTextView = null;
    target.intoGroupView = null;
    target.mPw1 = null;
    target.mPw2 = null;
    target.mPw3 = null;
    target.mPw4 = null;
    target.mPw5 = null;
    target.mPw6 = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    viewIntoGroup.setOnClickListener(null);
    viewIntoGroup = null;
    viewShareWeixin.setOnClickListener(null);
    viewShareWeixin = null;
    viewSharePengYouQuan.setOnClickListener(null);
    viewSharePengYouQuan = null;
    viewShareShortMsg.setOnClickListener(null);
    viewShareShortMsg = null;

    // Marks the binding as cleared, so a later unbind hits the check above.
    this.target = null;
  }
}
