/*
 * Connects OnlineServiceActivity's annotated fields to views found by id in the source view, and
 * routes clicks on the send button, picture icon, location icon and map to its onClick through
 * debouncing listeners. The four clicked views are kept in fields so unbind can detach their
 * listeners. unbind clears every bound field and listener and then the target, so a second call
 * throws IllegalStateException.
 */
package com.ralritor.activity;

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

import com.amap.api.maps.MapView;
import com.ralritor.R;

public class OnlineServiceActivity_ViewBinding<T extends OnlineServiceActivity> implements Unbinder {
  protected T target;

  private View viewSendMessage;

  private View viewImgPic;

  private View viewImgLocation;

  private View viewMap;

  @UiThread
  public OnlineServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.Etsendmessage = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'Etsendmessage'", EditText.class);
    // findRequiredView is used instead of findRequiredViewAsType because the plain view is also
    // needed for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sendmessage, "field 'Btnsendmessage' and method 'onClick'");
    target.Btnsendmessage = Utils.castView(view, R.id.btn_sendmessage, "field 'Btnsendmessage'", TextView.class);
    viewSendMessage = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aos_img_pic, "field 'ImgPic' and method 'onClick'");
    target.ImgPic = Utils.castView(view, R.id.aos_img_pic, "field 'ImgPic'", ImageView.class);
    viewImgPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aos_img_location, "field 'ImgLoc' and method 'onClick'");
    target.ImgLoc = Utils.castView(view, R.id.aos_img_location, "field 'ImgLoc'", ImageView.class);
    viewImgLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aos_map, "field 'mMapView' and method 'onClick'");
    target.mMapView = Utils.castView(view, R.id.aos_map, "field 'mMapView'", MapView.class);
    viewMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeView = null;
    target.listView = null;
    target.Etsendmessage = null;
    target.Btnsendmessage = null;
    target.ImgPic = null;
    target.ImgLoc = null;
    target.mMapView = null;

    // Removing each listener drops the anonymous listener's reference to target.
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewImgPic.setOnClickListener(null);
    viewImgPic = null;
    viewImgLocation.setOnClickListener(null);
    viewImgLocation = null;
    viewMap.setOnClickListener(null);
    viewMap = null;

    this.target = null;
  }
}
