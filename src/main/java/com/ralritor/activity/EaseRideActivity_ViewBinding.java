/*
 * Wires an EaseRideActivity to its layout: the constructor stores three required views in the
 * activity's fields and puts a debouncing click listener on seven more views, each of which calls
 * the activity's single onViewClicked handler. The seven clickable views are kept in fields so
 * that unbind can later detach their listeners. unbind undoes all of this and is meant to run
 * once, after the constructor.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralritor.R;

public class EaseRideActivity_ViewBinding<T extends EaseRideActivity> implements Unbinder {
  /**
   * Also works as the "still bound" flag: unbind sets it to null, and a second unbind checks it.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener. The same holds for the six view fields
   * below.
   */
  private View viewBtnGoRelieve;

  private View viewMapOverview;

  private View viewMapLocation;

  private View viewMapPointLast;

  private View viewGoTogether;

  private View viewSendView;

  private View viewBtnGoTogether;

  @UiThread
  public EaseRideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup fails at once if the layout lacks this id or the view is not of the
    // given type. The quoted text names the field in that failure message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    target.mLyInfo = Utils.findRequiredViewAsType(source, R.id.ly_info, "field 'mLyInfo'", RelativeLayout.class);
    // One local variable is reused for each clickable view. Its reference is saved before the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_go_relieve, "method 'onViewClicked'");
    viewBtnGoRelieve = view;
    // The debouncing listener drops a repeated click that comes in before it re-enables, so a
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven views share this handler, so the activity must tell them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_overview, "method 'onViewClicked'");
    viewMapOverview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location, "method 'onViewClicked'");
    viewMapLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_point_last, "method 'onViewClicked'");
    viewMapPointLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goTogether, "method 'onViewClicked'");
    viewGoTogether = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_view, "method 'onViewClicked'");
    viewSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_together, "method 'onViewClicked'");
    viewBtnGoTogether = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mTvCenter = null;
    target.mLyInfo = null;

    // Clearing each listener matters because the anonymous listeners capture the activity. Without
    // this, the views would keep it reachable.
    viewBtnGoRelieve.setOnClickListener(null);
    viewBtnGoRelieve = null;
    viewMapOverview.setOnClickListener(null);
    viewMapOverview = null;
    viewMapLocation.setOnClickListener(null);
    viewMapLocation = null;
    viewMapPointLast.setOnClickListener(null);
    viewMapPointLast = null;
    viewGoTogether.setOnClickListener(null);
    viewGoTogether = null;
    viewSendView.setOnClickListener(null);
    viewSendView = null;
    viewBtnGoTogether.setOnClickListener(null);
    viewBtnGoTogether = null;

    // Set last, so a second call is caught by the check above.
    this.target = null;
  }
}
