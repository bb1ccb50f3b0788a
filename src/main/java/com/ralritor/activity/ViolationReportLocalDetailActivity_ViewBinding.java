/*
 * Binds the local violation report detail screen's views to the activity's fields and routes
 * clicks on five of those views to the activity's onClickView handler. The constructor must run
 * after the activity's layout is in place, because every lookup is required: a missing id or a
 * view of the wrong type stops binding with an IllegalStateException that carries the description
 * string. The five clickable views are also kept in this object so that unbind can later detach
 * their listeners. Calling unbind clears every bound field on the activity, and after that this
 * object cannot be used again.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralritor.R;
import com.ralritor.view.NestedGridView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ViolationReportLocalDetailActivity_ViewBinding<T extends ViolationReportLocalDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind recognises
   * that it has already run.
   */
  protected T target;

  /**
   * This field and the four below hold the views that got click listeners, so that unbind can
   * detach those listeners after the activity's fields are gone.
   */
  private View thumbnailsView;

  private View playVideoView;

  private View videoBtnView;

  private View viewZoomView;

  private View appBarBackView;

  /**
   * Binding follows the order of the lookups below, and it stops at the first id that is missing
   * or has the wrong type, so later fields are left unset.
   */
  @UiThread
  public ViolationReportLocalDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error message covers both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.video_thumbnails_view, "field 'mVideoThumbnailsView' and method 'onClickView'");
    target.mVideoThumbnailsView = Utils.castView(view, R.id.video_thumbnails_view, "field 'mVideoThumbnailsView'", ImageView.class);
    thumbnailsView = view;
    // Rapid repeated taps are debounced before they reach onClickView, so one quick double tap is
    // not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; it is used for views that need
    // a field but no click handler.
    target.mVideoLineView = Utils.findRequiredViewAsType(source, R.id.video_line_view, "field 'mVideoLineView'", FrameLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", NestedGridView.class);
    target.mTextYourViolationReportView = Utils.findRequiredViewAsType(source, R.id.text_your_violation_report_view, "field 'mTextYourViolationReportView'", TextView.class);
    target.mTextYourViolationReportContainerView = Utils.findRequiredViewAsType(source, R.id.text_your_violation_report_container_view, "field 'mTextYourViolationReportContainerView'", RelativeLayout.class);
    target.mChePaiContainerView = Utils.findRequiredViewAsType(source, R.id.che_pai_container_view, "field 'mChePaiContainerView'", LinearLayout.class);
    target.mTipVideoView = Utils.findRequiredViewAsType(source, R.id.tip_video_view, "field 'mTipVideoView'", TextView.class);
    target.mTimeDate = Utils.findRequiredViewAsType(source, R.id.time_date, "field 'mTimeDate'", TextView.class);
    target.mViolationLocationView = Utils.findRequiredViewAsType(source, R.id.violation_location_view, "field 'mViolationLocationView'", TextView.class);
    target.mViolationLocationAddressView = Utils.findRequiredViewAsType(source, R.id.violation_location_address_view, "field 'mViolationLocationAddressView'", TextView.class);
    target.mViolationLocationContainerView = Utils.findRequiredViewAsType(source, R.id.violation_location_container_view, "field 'mViolationLocationContainerView'", LinearLayout.class);
    target.mMapContainerView = Utils.findRequiredViewAsType(source, R.id.map_container_view, "field 'mMapContainerView'", RelativeLayout.class);
    target.mSelectSectionContentView = Utils.findRequiredViewAsType(source, R.id.select_section_content_view, "field 'mSelectSectionContentView'", TextView.class);
    target.mSelectSectionView = Utils.findRequiredViewAsType(source, R.id.select_section_view, "field 'mSelectSectionView'", TextView.class);
    target.mSelectStartContentView = Utils.findRequiredViewAsType(source, R.id.select_start_content_view, "field 'mSelectStartContentView'", TextView.class);
    target.mSelectStartArrow = Utils.findRequiredViewAsType(source, R.id.select_start_arrow, "field 'mSelectStartArrow'", ImageView.class);
    target.mSelectStartLineView = Utils.findRequiredViewAsType(source, R.id.select_start_line_view, "field 'mSelectStartLineView'", LinearLayout.class);
    target.mSelectEndContentView = Utils.findRequiredViewAsType(source, R.id.select_end_content_view, "field 'mSelectEndContentView'", TextView.class);
    target.mSelectEndArrow = Utils.findRequiredViewAsType(source, R.id.select_end_arrow, "field 'mSelectEndArrow'", ImageView.class);
    target.mSelectEndLineView = Utils.findRequiredViewAsType(source, R.id.select_end_line_view, "field 'mSelectEndLineView'", LinearLayout.class);
    target.mSectionContainerView = Utils.findRequiredViewAsType(source, R.id.section_container_view, "field 'mSectionContainerView'", LinearLayout.class);
    target.mViolationReasonsView = Utils.findRequiredViewAsType(source, R.id.violation_reasons_view, "field 'mViolationReasonsView'", TextView.class);
    target.mViolationReasonsTitleContainerView = Utils.findRequiredViewAsType(source, R.id.violation_reasons_title_container_view, "field 'mViolationReasonsTitleContainerView'", LinearLayout.class);
    target.mViolationReasonInput = Utils.findRequiredViewAsType(source, R.id.violation_reason_input, "field 'mViolationReasonInput'", MaterialEditText.class);
    target.mViolationReasonsContentContainerView = Utils.findRequiredViewAsType(source, R.id.violation_reasons_content_container_view, "field 'mViolationReasonsContentContainerView'", LinearLayout.class);
    target.mIsexposureView = Utils.findRequiredViewAsType(source, R.id.isexposure_view, "field 'mIsexposureView'", CheckBox.class);
    target.mPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number_view, "field 'mPhoneNumberView'", MaterialEditText.class);
    target.mSaveView = Utils.findRequiredViewAsType(source, R.id.save_view, "field 'mSaveView'", TextView.class);
    target.mUploadView = Utils.findRequiredViewAsType(source, R.id.upload_view, "field 'mUploadView'", TextView.class);
    target.mUploadLineView = Utils.findRequiredViewAsType(source, R.id.upload_line_view, "field 'mUploadLineView'", LinearLayout.class);
    target.mSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.snackbar_container, "field 'mSnackbarContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // The play overlay follows the same pattern as the thumbnail: it gets a field, a stored
    // reference and a listener that calls the same onClickView, which must tell the views apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.play_video_view, "field 'mPlayVideoView' and method 'onClickView'");
    target.mPlayVideoView = Utils.castView(view, R.id.play_video_view, "field 'mPlayVideoView'", ImageView.class);
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The video button is also routed to onClickView.
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'videoBtn' and method 'onClickView'");
    target.videoBtn = Utils.castView(view, R.id.video_btn, "field 'videoBtn'", ImageView.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SeekBar.class);
    // The zoom view is also routed to onClickView.
    view = Utils.findRequiredView(source, R.id.view_zoom, "field 'viewZoom' and method 'onClickView'");
    target.viewZoom = Utils.castView(view, R.id.view_zoom, "field 'viewZoom'", ImageView.class);
    viewZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.lyMediacontroller = Utils.findRequiredViewAsType(source, R.id.ly_mediacontroller, "field 'lyMediacontroller'", LinearLayout.class);
    // The back button has no field on the activity, only a click binding, so this stored reference
    // is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.app_bar_back, "method 'onClickView'");
    appBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Tears down everything the constructor set up; it is meant to run once, when the activity's
   * views are being discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than dereferencing the stored views, which are null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from holding on to views after unbinding; code that
    // uses these fields afterwards will see null.
    target.mVideoThumbnailsView = null;
    target.mVideoLineView = null;
    target.mGridView = null;
    target.mTextYourViolationReportView = null;
    target.mTextYourViolationReportContainerView = null;
    target.mChePaiContainerView = null;
    target.mTipVideoView = null;
    target.mTimeDate = null;
    target.mViolationLocationView = null;
    target.mViolationLocationAddressView = null;
    target.mViolationLocationContainerView = null;
    target.mMapContainerView = null;
    target.mSelectSectionContentView = null;
    target.mSelectSectionView = null;
    target.mSelectStartContentView = null;
    target.mSelectStartArrow = null;
    target.mSelectStartLineView = null;
    target.mSelectEndContentView = null;
    target.mSelectEndArrow = null;
    target.mSelectEndLineView = null;
    target.mSectionContainerView = null;
    target.mViolationReasonsView = null;
    target.mViolationReasonsTitleContainerView = null;
    target.mViolationReasonInput = null;
    target.mViolationReasonsContentContainerView = null;
    target.mIsexposureView = null;
    target.mPhoneNumberView = null;
    target.mSaveView = null;
    target.mUploadView = null;
    target.mUploadLineView = null;
    target.mSnackbarContainer = null;
    target.mScrollView = null;
    target.mMapView = null;
    target.mVideoView = null;
    target.mPlayVideoView = null;
    target.videoBtn = null;
    target.progressBar = null;
    target.viewZoom = null;
    target.lyMediacontroller = null;

    // Each listener is an inner class that captures the activity, so detaching it removes the
    // views' reference back to the activity.
    thumbnailsView.setOnClickListener(null);
    thumbnailsView = null;
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    viewZoomView.setOnClickListener(null);
    viewZoomView = null;
    appBarBackView.setOnClickListener(null);
    appBarBackView = null;

    // This is cleared last so that the check at the top only trips once the whole teardown has
    // finished.
    this.target = null;
  }
}
