/*
 * Connects NfcCardActivity's view fields to the layout and sends clicks on the settings view to
 * its onClick. The constructor looks up each field's view by id and fails on any that is missing
 * or of the wrong type. unbind reverses this: it clears the fields, detaches the click listener
 * and drops the target, so the binding can be cleared only once.
 */
package com.wellenix.xnfc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class NfcCardActivity_ViewBinding<T extends NfcCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View settingView;

  /**
   * Must run on the UI thread once the layout is inflated. Each lookup throws, naming the field,
   * if the id is absent or the view's type does not match.
   */
  @UiThread
  public NfcCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.anc_address, "field 'tvAddress'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.anc_cardno, "field 'tvCardNo'", TextView.class);
    target.tvRemainSum = Utils.findRequiredViewAsType(source, R.id.anc_remain_sum, "field 'tvRemainSum'", TextView.class);
    target.tvExchangeRecord1 = Utils.findRequiredViewAsType(source, R.id.anc_exchange_record1, "field 'tvExchangeRecord1'", TextView.class);
    target.tvExchangeRecord2 = Utils.findRequiredViewAsType(source, R.id.anc_exchange_record2, "field 'tvExchangeRecord2'", TextView.class);
    target.tvExchangeRecord3 = Utils.findRequiredViewAsType(source, R.id.anc_exchange_record3, "field 'tvExchangeRecord3'", TextView.class);
    target.tvExchangeRecord4 = Utils.findRequiredViewAsType(source, R.id.anc_exchange_record4, "field 'tvExchangeRecord4'", TextView.class);
    target.tvExchangeRecord5 = Utils.findRequiredViewAsType(source, R.id.anc_exchange_record5, "field 'tvExchangeRecord5'", TextView.class);
    // One lookup serves both the tvSetting field and the click handler, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.anc_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.anc_setting, "field 'tvSetting'", TextView.class);
    settingView = view;
    // The debouncing listener drops repeated clicks that come too close together before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.anc_remark, "field 'tvRemark'", TextView.class);
    target.cardtype = Utils.findRequiredViewAsType(source, R.id.cardtype, "field 'cardtype'", LinearLayout.class);
    target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'", LinearLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.hintImg, "field 'hintImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddress = null;
    target.tvCardNo = null;
    target.tvRemainSum = null;
    target.tvExchangeRecord1 = null;
    target.tvExchangeRecord2 = null;
    target.tvExchangeRecord3 = null;
    target.tvExchangeRecord4 = null;
    target.tvExchangeRecord5 = null;
    target.tvSetting = null;
    target.tvRemark = null;
    target.cardtype = null;
    target.rest = null;
    target.detail = null;
    target.hintImg = null;

    // Detaching the listener stops it holding the activity through the view after unbinding.
    settingView.setOnClickListener(null);
    settingView = null;

    this.target = null;
  }
}
