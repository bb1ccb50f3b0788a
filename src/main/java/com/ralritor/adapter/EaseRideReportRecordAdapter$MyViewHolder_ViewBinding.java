/*
 * Binds the twelve views of a report record row onto MyViewHolder's fields. Each lookup is
 * required and type-checked, so a layout without one of these ids, or with a view of another type,
 * fails at construction. unbind nulls every field and then the target, which makes a second unbind
 * throw. Fields added to MyViewHolder with @BindView need a matching lookup here and a matching
 * null in unbind.
 */
package com.ralritor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralritor.R;

public class EaseRideReportRecordAdapter$MyViewHolder_ViewBinding<T extends EaseRideReportRecordAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EaseRideReportRecordAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups go in field order; each passes a description that shows up in the error message if
    // the view is missing.
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.linaction = Utils.findRequiredViewAsType(source, R.id.linaction, "field 'linaction'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", ImageView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row views.
    target.carNum = null;
    target.state = null;
    target.place = null;
    target.time = null;
    target.action = null;
    target.linaction = null;
    target.price = null;
    target.del = null;
    target.endTime = null;
    target.orderNum = null;
    target.reason = null;
    target.progressBar = null;

    this.target = null;
  }
}
