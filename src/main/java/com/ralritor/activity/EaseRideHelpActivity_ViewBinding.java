/*
 * Connects EaseRideHelpActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it in the activity. It also gives the five clickable
 * views a listener that forwards to the activity's onClick. It keeps its own reference to each
 * clickable view so unbind can detach those listeners and then clear every field and its target; a
 * second unbind throws.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

/**
 * Generic over the activity type, so the target may also be a subclass of EaseRideHelpActivity.
 */
public class EaseRideHelpActivity_ViewBinding<T extends EaseRideHelpActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeat call.
   */
  protected T target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View helpReportSelfView;

  private View helpReportOnlineView;

  private View helpReportPhoneView;

  private View helpFriendsView;

  private View helpAutoSwitchView;

  @UiThread
  public EaseRideHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mMessageShowTxt = Utils.findRequiredViewAsType(source, R.id.message_show_txt, "field 'mMessageShowTxt'", TextView.class);
    target.mLyMessageShow = Utils.findRequiredViewAsType(source, R.id.ly_message_show, "field 'mLyMessageShow'", LinearLayout.class);
    target.mHelpReportSelfIv = Utils.findRequiredViewAsType(source, R.id.help_report_self_iv, "field 'mHelpReportSelfIv'", ImageView.class);
    // The view is looked up once, cast for the field and also given the click listener, which is
    // why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.help_report_self, "field 'mHelpReportSelf' and method 'onClick'");
    target.mHelpReportSelf = Utils.castView(view, R.id.help_report_self, "field 'mHelpReportSelf'", RelativeLayout.class);
    helpReportSelfView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick, which routes to the activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHelpReportOnlineIv = Utils.findRequiredViewAsType(source, R.id.help_report_online_iv, "field 'mHelpReportOnlineIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.help_report_online, "field 'mHelpReportOnline' and method 'onClick'");
    target.mHelpReportOnline = Utils.castView(view, R.id.help_report_online, "field 'mHelpReportOnline'", RelativeLayout.class);
    helpReportOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHelpReportPhoneIv = Utils.findRequiredViewAsType(source, R.id.help_report_phone_iv, "field 'mHelpReportPhoneIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.help_report_phone, "field 'mHelpReportPhone' and method 'onClick'");
    target.mHelpReportPhone = Utils.castView(view, R.id.help_report_phone, "field 'mHelpReportPhone'", RelativeLayout.class);
    helpReportPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHelpFriendsIv = Utils.findRequiredViewAsType(source, R.id.help_friends_iv, "field 'mHelpFriendsIv'", ImageView.class);
    target.mHelpSelfReportTv = Utils.findRequiredViewAsType(source, R.id.help_self_report_tv, "field 'mHelpSelfReportTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_friends, "field 'mHelpFriends' and method 'onClick'");
    target.mHelpFriends = Utils.castView(view, R.id.help_friends, "field 'mHelpFriends'", RelativeLayout.class);
    helpFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_auto_switch, "field 'mHelpAutoSwitch' and method 'onClick'");
    target.mHelpAutoSwitch = Utils.castView(view, R.id.help_auto_switch, "field 'mHelpAutoSwitch'", CheckBox.class);
    helpAutoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHelpAuto = Utils.findRequiredViewAsType(source, R.id.help_auto, "field 'mHelpAuto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every reference below is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageShowTxt = null;
    target.mLyMessageShow = null;
    target.mHelpReportSelfIv = null;
    target.mHelpReportSelf = null;
    target.mHelpReportOnlineIv = null;
    target.mHelpReportOnline = null;
    target.mHelpReportPhoneIv = null;
    target.mHelpReportPhone = null;
    target.mHelpFriendsIv = null;
    target.mHelpSelfReportTv = null;
    target.mHelpFriends = null;
    target.mHelpAutoSwitch = null;
    target.mHelpAuto = null;

    // Detaching the listeners removes the references from the views back to the activity.
    helpReportSelfView.setOnClickListener(null);
    helpReportSelfView = null;
    helpReportOnlineView.setOnClickListener(null);
    helpReportOnlineView = null;
    helpReportPhoneView.setOnClickListener(null);
    helpReportPhoneView = null;
    helpFriendsView.setOnClickListener(null);
    helpFriendsView = null;
    helpAutoSwitchView.setOnClickListener(null);
    helpAutoSwitchView = null;

    this.target = null;
  }
}
