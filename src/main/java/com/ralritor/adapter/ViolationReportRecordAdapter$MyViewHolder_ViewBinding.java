/*
 * Binds the twelve views of a report record row onto the holder's fields through ButterKnife, and
 * nulls them again on unbind. Each lookup is by id and expected type, and all of them are
 * required. ImageView is expected for price, recordType and progressBar; TextView is expected for
 * the rest. The quoted field names appear in the failure message when a view is absent or of
 * another type.
 */
package com.ralritor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class ViolationReportRecordAdapter$MyViewHolder_ViewBinding<T extends ViolationReportRecordAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ViolationReportRecordAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field list and types here must stay in step with the @BindView fields of MyViewHolder.
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", ImageView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.recordType = Utils.findRequiredViewAsType(source, R.id.record_type, "field 'recordType'", ImageView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carNum = null;
    target.state = null;
    target.place = null;
    target.time = null;
    target.action = null;
    target.price = null;
    target.del = null;
    target.endTime = null;
    target.orderNum = null;
    target.recordType = null;
    target.reason = null;
    target.progressBar = null;

    // Dropping the target marks these bindings as cleared.
    this.target = null;
  }
}
