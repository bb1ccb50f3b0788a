/*
 * Binds the widgets of a violation-report form layout onto fields of a
 * ViolationReportCommitActivity and forwards clicks on some of them to the activity's handlers.
 * The constructor finds each view by resource id inside the given source view, casts it to the
 * declared widget type and stores it on the target. For clickable views it also keeps its own
 * reference and attaches a debounced listener that calls onClickView, onClick or
 * onSendValicodeClick. unbind undoes this: it nulls every field the constructor set, detaches each
 * listener it attached and clears the target, so each instance can be unbound only once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ralritor.R;
import com.ralritor.view.NestedGridView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ViolationReportCommitActivity_ViewBinding<T extends ViolationReportCommitActivity> implements Unbinder {
  /**
   * Activity whose fields receive the bound views; set in the constructor and cleared by unbind,
   * which uses null here to detect a second unbind.
   */
  protected T target;

  /**
   * These private references exist only so unbind can detach the click listeners; the target's own
   * fields are nulled separately, and two of these views (back button and lin_gt) have no target
   * field at all.
   */
  private View videoLineView;

  private View violationLocationAddressView;

  private View mapContainerView;

  private View selectSectionView;

  private View selectStartLineView;

  private View selectEndLineView;

  private View violationReasonsTitleContainerView;

  private View sendValicodeView;

  private View saveView;

  private View playVideoView;

  private View videoBtnView;

  private View viewZoomView;

  private View rb1View;

  private View rb2View;

  private View btnOverCameraView;

  private View appBarBackView;

  private View linGtView;

  /**
   * Must run on the UI thread because it reads the view hierarchy and installs listeners. Every
   * lookup is a required one, so a layout missing any of these ids, or holding one with a
   * different widget class, stops binding with an exception whose message is built from the
   * description string. Fields assigned before the failing lookup stay set on the target.
   */
  @UiThread
  public ViolationReportCommitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mVideoThumbnailsView = Utils.findRequiredViewAsType(source, R.id.video_thumbnails_view, "field 'mVideoThumbnailsView'", ImageView.class);
    // Reused holder for each clickable view between lookup, cast, storage in a private field and
    // listener setup.
    View view;
    // Clickable views are looked up untyped first so the same instance can be cast for the field
    // and also kept as a plain View for detaching later.
    view = Utils.findRequiredView(source, R.id.video_line_view, "field 'mVideoLineView' and method 'onClickView'");
    target.mVideoLineView = Utils.castView(view, R.id.video_line_view, "field 'mVideoLineView'", FrameLayout.class);
    videoLineView = view;
    // A debounced listener drops a further click that arrives before the main thread has finished
    // with the previous one, so a fast double tap runs the handler once. Each anonymous listener
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, so onClickView can branch on its id; the same handler serves
        // every view wired to onClickView below.
        target.onClickView(clickedView);
      }
    });
    target.mTipImageView = Utils.findRequiredViewAsType(source, R.id.tip_image_view, "field 'mTipImageView'", TextView.class);
    // NestedGridView is the project's own grid class; the cast fails if the layout declares a
    // plain GridView under this id.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", NestedGridView.class);
    target.mTextYourViolationReportView = Utils.findRequiredViewAsType(source, R.id.text_your_violation_report_view, "field 'mTextYourViolationReportView'", TextView.class);
    target.mTextYourViolationReportContainerView = Utils.findRequiredViewAsType(source, R.id.text_your_violation_report_container_view, "field 'mTextYourViolationReportContainerView'", RelativeLayout.class);
    target.mChePaiContainerView = Utils.findRequiredViewAsType(source, R.id.che_pai_container_view, "field 'mChePaiContainerView'", LinearLayout.class);
    target.mTipVideoView = Utils.findRequiredViewAsType(source, R.id.tip_video_view, "field 'mTipVideoView'", TextView.class);
    target.mTimeDate = Utils.findRequiredViewAsType(source, R.id.time_date, "field 'mTimeDate'", TextView.class);
    target.mViolationLocationView = Utils.findRequiredViewAsType(source, R.id.violation_location_view, "field 'mViolationLocationView'", TextView.class);
    target.mViolationLocationAddressArrowView = Utils.findRequiredViewAsType(source, R.id.violation_location_address_arrow_view, "field 'mViolationLocationAddressArrowView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.violation_location_address_view, "field 'mViolationLocationAddressView' and method 'onClickView'");
    target.mViolationLocationAddressView = Utils.castView(view, R.id.violation_location_address_view, "field 'mViolationLocationAddressView'", TextView.class);
    violationLocationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.mViolationLocationContainerView = Utils.findRequiredViewAsType(source, R.id.violation_location_container_view, "field 'mViolationLocationContainerView'", LinearLayout.class);
    target.mProgressBarView = Utils.findRequiredViewAsType(source, R.id.progress_bar_view, "field 'mProgressBarView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.map_container_view, "field 'mMapContainerView' and method 'onClickView'");
    target.mMapContainerView = Utils.castView(view, R.id.map_container_view, "field 'mMapContainerView'", RelativeLayout.class);
    mapContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.mSelectSectionContentView = Utils.findRequiredViewAsType(source, R.id.select_section_content_view, "field 'mSelectSectionContentView'", TextView.class);
    // The description names method 'onClick' but the listener below calls the no-argument
    // overload, unlike the start and end line views.
    view = Utils.findRequiredView(source, R.id.select_section_view, "field 'mSelectSectionView' and method 'onClick'");
    target.mSelectSectionView = Utils.castView(view, R.id.select_section_view, "field 'mSelectSectionView'", TextView.class);
    selectSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // No view is passed here, so this handler cannot tell which view was clicked and needs no
        // id check.
        target.onClick();
      }
    });
    target.mSelectStartContentView = Utils.findRequiredViewAsType(source, R.id.select_start_content_view, "field 'mSelectStartContentView'", TextView.class);
    target.mSelectStartArrow = Utils.findRequiredViewAsType(source, R.id.select_start_arrow, "field 'mSelectStartArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_start_line_view, "field 'mSelectStartLineView' and method 'onClick'");
    target.mSelectStartLineView = Utils.castView(view, R.id.select_start_line_view, "field 'mSelectStartLineView'", LinearLayout.class);
    selectStartLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, so one onClick(View) handler can tell the start-line row from
        // the end-line row and the other views wired to it by id.
        target.onClick(clickedView);
      }
    });
    target.mSelectEndContentView = Utils.findRequiredViewAsType(source, R.id.select_end_content_view, "field 'mSelectEndContentView'", TextView.class);
    target.mSelectEndArrow = Utils.findRequiredViewAsType(source, R.id.select_end_arrow, "field 'mSelectEndArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_end_line_view, "field 'mSelectEndLineView' and method 'onClick'");
    target.mSelectEndLineView = Utils.castView(view, R.id.select_end_line_view, "field 'mSelectEndLineView'", LinearLayout.class);
    selectEndLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSectionContainerView = Utils.findRequiredViewAsType(source, R.id.section_container_view, "field 'mSectionContainerView'", LinearLayout.class);
    target.mViolationReasonsView = Utils.findRequiredViewAsType(source, R.id.violation_reasons_view, "field 'mViolationReasonsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.violation_reasons_title_container_view, "field 'mViolationReasonsTitleContainerView' and method 'onClickView'");
    target.mViolationReasonsTitleContainerView = Utils.castView(view, R.id.violation_reasons_title_container_view, "field 'mViolationReasonsTitleContainerView'", LinearLayout.class);
    violationReasonsTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // MaterialEditText comes from the materialedittext library; the phone number and code inputs
    // below use the same type, so the activity can read text from all three the same way.
    target.mViolationReasonInput = Utils.findRequiredViewAsType(source, R.id.violation_reason_input, "field 'mViolationReasonInput'", MaterialEditText.class);
    target.mMaxCountView = Utils.findRequiredViewAsType(source, R.id.max_count_view, "field 'mMaxCountView'", TextView.class);
    target.mViolationReasonsContentContainerView = Utils.findRequiredViewAsType(source, R.id.violation_reasons_content_container_view, "field 'mViolationReasonsContentContainerView'", LinearLayout.class);
    target.mIsexposureView = Utils.findRequiredViewAsType(source, R.id.isexposure_view, "field 'mIsexposureView'", CheckBox.class);
    target.mPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number_view, "field 'mPhoneNumberView'", MaterialEditText.class);
    // Here the id send_valicode and the description use the 'mSendValicode' field name, while the
    // private holder is sendValicodeView; unbind detaches the listener through that holder.
    view = Utils.findRequiredView(source, R.id.send_valicode, "field 'mSendValicode' and method 'onSendValicodeClick'");
    target.mSendValicode = Utils.castView(view, R.id.send_valicode, "field 'mSendValicode'", TextView.class);
    sendValicodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike most clickable views this one calls a dedicated handler with no arguments, so the
        // activity does not need an id check to recognise it.
        target.onSendValicodeClick();
      }
    });
    target.mImputValicode = Utils.findRequiredViewAsType(source, R.id.imput_valicode, "field 'mImputValicode'", MaterialEditText.class);
    target.mPhoneValidateNumberContainerView = Utils.findRequiredViewAsType(source, R.id.phone_validate_number_container_view, "field 'mPhoneValidateNumberContainerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_view, "field 'mSaveView' and method 'onClickView'");
    target.mSaveView = Utils.castView(view, R.id.save_view, "field 'mSaveView'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.mUploadView = Utils.findRequiredViewAsType(source, R.id.upload_view, "field 'mUploadView'", TextView.class);
    target.mUploadLineView = Utils.findRequiredViewAsType(source, R.id.upload_line_view, "field 'mUploadLineView'", LinearLayout.class);
    target.mSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.snackbar_container, "field 'mSnackbarContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // TextureMapView is the map widget from the AMap SDK; only the reference is stored here, and
    // its lifecycle calls are left to the activity.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.play_video_view, "field 'mPlayVideoView' and method 'onClickView'");
    target.mPlayVideoView = Utils.castView(view, R.id.play_video_view, "field 'mPlayVideoView'", ImageView.class);
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'videoBtn' and method 'onClickView'");
    target.videoBtn = Utils.castView(view, R.id.video_btn, "field 'videoBtn'", ImageView.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // Although named progressBar, this field is typed SeekBar, so a plain ProgressBar under
    // R.id.progressBar makes the cast fail; it is separate from mProgressBarView, bound earlier as
    // a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.view_zoom, "field 'viewZoom' and method 'onClickView'");
    target.viewZoom = Utils.castView(view, R.id.view_zoom, "field 'viewZoom'", ImageView.class);
    viewZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.lyMediacontroller = Utils.findRequiredViewAsType(source, R.id.ly_mediacontroller, "field 'lyMediacontroller'", LinearLayout.class);
    // rb1 and rb2 are clickable and routed to onClick(View), while rb_son1 to rb_son3 below are
    // bound without listeners, so any reaction to them must be set up by the activity itself.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onClick'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onClick'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rb_son1 = Utils.findRequiredViewAsType(source, R.id.rb_son1, "field 'rb_son1'", RadioButton.class);
    target.rb_son2 = Utils.findRequiredViewAsType(source, R.id.rb_son2, "field 'rb_son2'", RadioButton.class);
    target.rb_son3 = Utils.findRequiredViewAsType(source, R.id.rb_son3, "field 'rb_son3'", RadioButton.class);
    target.avrcRemark = Utils.findRequiredViewAsType(source, R.id.avrc_remark, "field 'avrcRemark'", TextView.class);
    // Field names and ids differ from here on: for example gtTime is read from avrc_gt_time and
    // zhstakeMark from avrc_stakeMark, so renaming an id means editing the id argument, not the
    // field.
    target.gtTime = Utils.findRequiredViewAsType(source, R.id.avrc_gt_time, "field 'gtTime'", TextView.class);
    target.gtMobile = Utils.findRequiredViewAsType(source, R.id.avrc_gt_mobile, "field 'gtMobile'", TextView.class);
    target.gtType = Utils.findRequiredViewAsType(source, R.id.avrc_gt_type, "field 'gtType'", TextView.class);
    target.zhLin = Utils.findRequiredViewAsType(source, R.id.avrc_zh_lin, "field 'zhLin'", LinearLayout.class);
    target.zhstakeMark = Utils.findRequiredViewAsType(source, R.id.avrc_stakeMark, "field 'zhstakeMark'", TextView.class);
    target.cbSendMsg = Utils.findRequiredViewAsType(source, R.id.avrc_cb_sendmsg, "field 'cbSendMsg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_over_camera, "field 'btnOverCamera' and method 'onClick'");
    target.btnOverCamera = Utils.castView(view, R.id.btn_over_camera, "field 'btnOverCamera'", Button.class);
    btnOverCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLinWfAddress = Utils.findRequiredViewAsType(source, R.id.lin_wf_address, "field 'mLinWfAddress'", LinearLayout.class);
    target.mLinRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'mLinRemark'", LinearLayout.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    // This view is only wired for clicks; no target field is set, so the activity cannot reach it
    // through a field and the description names just the method.
    view = Utils.findRequiredView(source, R.id.app_bar_back, "method 'onClickView'");
    appBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // Like the back button, lin_gt gets a listener but no target field; its click reaches
    // onClick(View), which must recognise it by id.
    view = Utils.findRequiredView(source, R.id.lin_gt, "method 'onClick'");
    linGtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and all the clearing below work on one value,
    // with this.target cleared only at the end.
    T target = this.target;
    // A second call, or a call after the object has already released its target, fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity fields drops its references to the view tree, so code in the activity
    // that runs after unbind and touches these fields gets a NullPointerException instead of a
    // stale view.
    target.mVideoThumbnailsView = null;
    target.mVideoLineView = null;
    target.mTipImageView = null;
    target.mGridView = null;
    target.mTextYourViolationReportView = null;
    target.mTextYourViolationReportContainerView = null;
    target.mChePaiContainerView = null;
    target.mTipVideoView = null;
    target.mTimeDate = null;
    target.mViolationLocationView = null;
    target.mViolationLocationAddressArrowView = null;
    target.mViolationLocationAddressView = null;
    target.mViolationLocationContainerView = null;
    target.mProgressBarView = null;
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
    target.mMaxCountView = null;
    target.mViolationReasonsContentContainerView = null;
    target.mIsexposureView = null;
    target.mPhoneNumberView = null;
    target.mSendValicode = null;
    target.mImputValicode = null;
    target.mPhoneValidateNumberContainerView = null;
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
    target.rb1 = null;
    target.rb2 = null;
    target.rb_son1 = null;
    target.rb_son2 = null;
    target.rb_son3 = null;
    target.avrcRemark = null;
    target.gtTime = null;
    target.gtMobile = null;
    target.gtType = null;
    target.zhLin = null;
    target.zhstakeMark = null;
    target.cbSendMsg = null;
    target.btnOverCamera = null;
    target.mLinWfAddress = null;
    target.mLinRemark = null;
    target.tishi = null;

    // Removing each listener breaks the link from the view to the anonymous listener and through
    // it to the target, so a view that outlives the activity does not keep it in memory. The
    // private holder is then nulled so this binding no longer references the view.
    videoLineView.setOnClickListener(null);
    videoLineView = null;
    violationLocationAddressView.setOnClickListener(null);
    violationLocationAddressView = null;
    mapContainerView.setOnClickListener(null);
    mapContainerView = null;
    selectSectionView.setOnClickListener(null);
    selectSectionView = null;
    selectStartLineView.setOnClickListener(null);
    selectStartLineView = null;
    selectEndLineView.setOnClickListener(null);
    selectEndLineView = null;
    violationReasonsTitleContainerView.setOnClickListener(null);
    violationReasonsTitleContainerView = null;
    sendValicodeView.setOnClickListener(null);
    sendValicodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    viewZoomView.setOnClickListener(null);
    viewZoomView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    btnOverCameraView.setOnClickListener(null);
    btnOverCameraView = null;
    // The back button and lin_gt have no target field, so these holders are the only references
    // through which their listeners can be removed.
    appBarBackView.setOnClickListener(null);
    appBarBackView = null;
    linGtView.setOnClickListener(null);
    linGtView = null;

    // Cleared last, after all listeners are gone; a later unbind call then hits the null check at
    // the top and throws.
    this.target = null;
  }
}
