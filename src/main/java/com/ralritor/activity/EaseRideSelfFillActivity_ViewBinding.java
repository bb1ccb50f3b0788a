/*
 * Connects the self-fill form's views to the target activity and sends their clicks back to it.
 * The constructor looks up each view by id and assigns it to a target field. For sixteen clickable
 * views it also keeps a private reference and attaches a debouncing listener. Fifteen of those
 * listeners forward to target.onClick(v); the send-code view instead calls onSendValicodeClick().
 * unbind undoes this in a fixed order: it nulls every target field, then detaches each listener
 * through the private references, then drops the target. After that a second unbind throws.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ralritor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * T is bounded by the activity so the binding can write its view fields and call its click
 * handlers directly. The target stays set from construction until unbind.
 */
public class EaseRideSelfFillActivity_ViewBinding<T extends EaseRideSelfFillActivity> implements Unbinder {
  protected T target;

  /**
   * These private references to the clickable views are needed because unbind nulls the target's
   * fields before it removes the listeners. At that point these copies are the only remaining
   * handles on the views.
   */
  private View uploadImageView;

  private View uploadAudioView;

  private View uploadVideoView;

  private View uploadStrokeView;

  private View carnoProvinceView;

  private View carnoColorView;

  private View violationLocationAddressView;

  private View mapContainerView;

  private View selectSectionView;

  private View selectStartLineView;

  private View selectEndLineView;

  private View sendValicodeView;

  private View saveView;

  private View uploadView;

  private View locationRequestView;

  private View selectTimeView;

  /**
   * The target is final because every anonymous listener below captures it. Any lookup failure
   * throws, so a layout missing one of these ids cannot be bound at all.
   */
  @UiThread
  public EaseRideSelfFillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This looks up and casts in one step. It throws if the id is absent from the layout or the
    // view is not a TextView.
    target.mSelectedImageCountView = Utils.findRequiredViewAsType(source, R.id.selected_image_count_view, "field 'mSelectedImageCountView'", TextView.class);
    // Clickable views use two steps: first a plain View lookup kept in the private field for
    // unbind, then a cast into the typed target field. The description mentions both the field and
    // the method so a failure names both uses.
    uploadImageView = Utils.findRequiredView(source, R.id.upload_image_view, "field 'mUploadImageView' and method 'onClick'");
    target.mUploadImageView = Utils.castView(uploadImageView, R.id.upload_image_view, "field 'mUploadImageView'", LinearLayout.class);
    // The clicked view is passed through, so the activity's single onClick can tell the sources
    // apart by id. The debouncing base class lets a rapid double tap run the handler only once.
    uploadImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectedAudioCountView = Utils.findRequiredViewAsType(source, R.id.selected_audio_count_view, "field 'mSelectedAudioCountView'", TextView.class);
    uploadAudioView = Utils.findRequiredView(source, R.id.upload_audio_view, "field 'mUploadAudioView' and method 'onClick'");
    target.mUploadAudioView = Utils.castView(uploadAudioView, R.id.upload_audio_view, "field 'mUploadAudioView'", LinearLayout.class);
    uploadAudioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectedVideoCountView = Utils.findRequiredViewAsType(source, R.id.selected_video_count_view, "field 'mSelectedVideoCountView'", TextView.class);
    // Only bound; this binding attaches no listener to this image.
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
    uploadVideoView = Utils.findRequiredView(source, R.id.upload_video_view, "field 'mUploadVideoView' and method 'onClick'");
    target.mUploadVideoView = Utils.castView(uploadVideoView, R.id.upload_video_view, "field 'mUploadVideoView'", LinearLayout.class);
    uploadVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectedStrokeCountView = Utils.findRequiredViewAsType(source, R.id.selected_stroke_count_view, "field 'mSelectedStrokeCountView'", TextView.class);
    uploadStrokeView = Utils.findRequiredView(source, R.id.upload_stroke_view, "field 'mUploadStrokeView' and method 'onClick'");
    target.mUploadStrokeView = Utils.castView(uploadStrokeView, R.id.upload_stroke_view, "field 'mUploadStrokeView'", LinearLayout.class);
    uploadStrokeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without any listener from this class. The activity has to attach its own selection
    // handling if it needs it.
    target.mTrafficToolView = Utils.findRequiredViewAsType(source, R.id.traffic_tool_view, "field 'mTrafficToolView'", Spinner.class);
    target.mMaterialEditText = Utils.findRequiredViewAsType(source, R.id.materialEditText, "field 'mMaterialEditText'", MaterialEditText.class);
    // The province and colour views are clickable TextViews, and both feed the shared onClick. The
    // content field at 159 is bound without a listener.
    carnoProvinceView = Utils.findRequiredView(source, R.id.carno_province, "field 'mCarnoProvince' and method 'onClick'");
    target.mCarnoProvince = Utils.castView(carnoProvinceView, R.id.carno_province, "field 'mCarnoProvince'", TextView.class);
    carnoProvinceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    carnoColorView = Utils.findRequiredView(source, R.id.carno_color, "field 'mCarnoColor' and method 'onClick'");
    target.mCarnoColor = Utils.castView(carnoColorView, R.id.carno_color, "field 'mCarnoColor'", TextView.class);
    carnoColorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCarnoContentView = Utils.findRequiredViewAsType(source, R.id.carno_content_view, "field 'mCarnoContentView'", MaterialEditText.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
    target.roadLine_lin = Utils.findRequiredViewAsType(source, R.id.roadLine_lin, "field 'roadLine_lin'", LinearLayout.class);
    target.mViolationLocationView = Utils.findRequiredViewAsType(source, R.id.violation_location_view, "field 'mViolationLocationView'", TextView.class);
    // The arrow image gets no listener. Only the address text below reacts to taps.
    target.mViolationLocationAddressArrowView = Utils.findRequiredViewAsType(source, R.id.violation_location_address_arrow_view, "field 'mViolationLocationAddressArrowView'", ImageView.class);
    violationLocationAddressView = Utils.findRequiredView(source, R.id.violation_location_address_view, "field 'mViolationLocationAddressView' and method 'onClick'");
    target.mViolationLocationAddressView = Utils.castView(violationLocationAddressView, R.id.violation_location_address_view, "field 'mViolationLocationAddressView'", TextView.class);
    violationLocationAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViolationLocationContainerView = Utils.findRequiredViewAsType(source, R.id.violation_location_container_view, "field 'mViolationLocationContainerView'", LinearLayout.class);
    // The map view itself receives no listener. Taps are taken by the enclosing container bound at
    // 175, which is cast as a RelativeLayout.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mProgressBarView = Utils.findRequiredViewAsType(source, R.id.progress_bar_view, "field 'mProgressBarView'", ProgressBar.class);
    mapContainerView = Utils.findRequiredView(source, R.id.map_container_view, "field 'mMapContainerView' and method 'onClick'");
    target.mMapContainerView = Utils.castView(mapContainerView, R.id.map_container_view, "field 'mMapContainerView'", RelativeLayout.class);
    mapContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The section picker follows the same pattern. The content text is display-only, and the
    // separate TextView at 184 carries the click.
    target.mSelectSectionContentView = Utils.findRequiredViewAsType(source, R.id.select_section_content_view, "field 'mSelectSectionContentView'", TextView.class);
    selectSectionView = Utils.findRequiredView(source, R.id.select_section_view, "field 'mSelectSectionView' and method 'onClick'");
    target.mSelectSectionView = Utils.castView(selectSectionView, R.id.select_section_view, "field 'mSelectSectionView'", TextView.class);
    selectSectionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectStartContentView = Utils.findRequiredViewAsType(source, R.id.select_start_content_view, "field 'mSelectStartContentView'", TextView.class);
    target.mSelectStartArrow = Utils.findRequiredViewAsType(source, R.id.select_start_arrow, "field 'mSelectStartArrow'", ImageView.class);
    // For both the start and end pickers the whole LinearLayout row is clickable. The content text
    // and arrow inside it are bound only as plain fields.
    selectStartLineView = Utils.findRequiredView(source, R.id.select_start_line_view, "field 'mSelectStartLineView' and method 'onClick'");
    target.mSelectStartLineView = Utils.castView(selectStartLineView, R.id.select_start_line_view, "field 'mSelectStartLineView'", LinearLayout.class);
    selectStartLineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectEndContentView = Utils.findRequiredViewAsType(source, R.id.select_end_content_view, "field 'mSelectEndContentView'", TextView.class);
    target.mSelectEndArrow = Utils.findRequiredViewAsType(source, R.id.select_end_arrow, "field 'mSelectEndArrow'", ImageView.class);
    selectEndLineView = Utils.findRequiredView(source, R.id.select_end_line_view, "field 'mSelectEndLineView' and method 'onClick'");
    target.mSelectEndLineView = Utils.castView(selectEndLineView, R.id.select_end_line_view, "field 'mSelectEndLineView'", LinearLayout.class);
    selectEndLineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSectionContainerView = Utils.findRequiredViewAsType(source, R.id.section_container_view, "field 'mSectionContainerView'", LinearLayout.class);
    target.mPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number_view, "field 'mPhoneNumberView'", MaterialEditText.class);
    // This is the only binding that calls a handler without arguments. The clicked view v is
    // ignored. Renaming or changing the signature of onSendValicodeClick means changing the call
    // at 219.
    sendValicodeView = Utils.findRequiredView(source, R.id.send_valicode, "field 'mSendValicode' and method 'onSendValicodeClick'");
    target.mSendValicode = Utils.castView(sendValicodeView, R.id.send_valicode, "field 'mSendValicode'", TextView.class);
    sendValicodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendValicodeClick();
      }
    });
    // flowNo and the code input are plain MaterialEditText fields with no listeners. Their values
    // are read by whatever the activity's handlers do.
    target.flowNo = Utils.findRequiredViewAsType(source, R.id.flowNo, "field 'flowNo'", MaterialEditText.class);
    target.mImputValicode = Utils.findRequiredViewAsType(source, R.id.imput_valicode, "field 'mImputValicode'", MaterialEditText.class);
    target.mPhoneValidateNumberContainerView = Utils.findRequiredViewAsType(source, R.id.phone_validate_number_container_view, "field 'mPhoneValidateNumberContainerView'", LinearLayout.class);
    // Save and upload both go to onClick. The activity has to branch on save_view versus
    // upload_view to give them different actions.
    saveView = Utils.findRequiredView(source, R.id.save_view, "field 'mSaveView' and method 'onClick'");
    target.mSaveView = Utils.castView(saveView, R.id.save_view, "field 'mSaveView'", TextView.class);
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    uploadView = Utils.findRequiredView(source, R.id.upload_view, "field 'mUploadView' and method 'onClick'");
    target.mUploadView = Utils.castView(uploadView, R.id.upload_view, "field 'mUploadView'", TextView.class);
    uploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUploadLineView = Utils.findRequiredViewAsType(source, R.id.upload_line_view, "field 'mUploadLineView'", LinearLayout.class);
    // The location-request text is clickable. The error text and the two containers bound next are
    // not, so toggling between them is left to the activity.
    locationRequestView = Utils.findRequiredView(source, R.id.location_request_view, "field 'mLocationRequestView' and method 'onClick'");
    target.mLocationRequestView = Utils.castView(locationRequestView, R.id.location_request_view, "field 'mLocationRequestView'", TextView.class);
    locationRequestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLocationAddressContainerView = Utils.findRequiredViewAsType(source, R.id.location_address_container_view, "field 'mLocationAddressContainerView'", RelativeLayout.class);
    target.mLocationErrorView = Utils.findRequiredViewAsType(source, R.id.location_error_view, "field 'mLocationErrorView'", TextView.class);
    target.mLocationRequestContainerView = Utils.findRequiredViewAsType(source, R.id.location_request_container_view, "field 'mLocationRequestContainerView'", RelativeLayout.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", TextView.class);
    // The clickable part here is the ImageView. The time text at 253 is display-only.
    selectTimeView = Utils.findRequiredView(source, R.id.select_time_view, "field 'mSelectTimeView' and method 'onClick'");
    target.mSelectTimeView = Utils.castView(selectTimeView, R.id.select_time_view, "field 'mSelectTimeView'", ImageView.class);
    selectTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding. Each field set in this constructor has a matching null assignment
    // in unbind, and a new field needs both.
    target.plateLin = Utils.findRequiredViewAsType(source, R.id.plateLin, "field 'plateLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and checked first, so a second unbind throws before touching
    // any view.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbind. A field bound in the
    // constructor but left out here would stay referenced.
    target.mSelectedImageCountView = null;
    target.mUploadImageView = null;
    target.mSelectedAudioCountView = null;
    target.mUploadAudioView = null;
    target.mSelectedVideoCountView = null;
    target.mImageView3 = null;
    target.mUploadVideoView = null;
    target.mSelectedStrokeCountView = null;
    target.mUploadStrokeView = null;
    target.mTrafficToolView = null;
    target.mMaterialEditText = null;
    target.mCarnoProvince = null;
    target.mCarnoColor = null;
    target.mCarnoContentView = null;
    target.mTextView5 = null;
    target.roadLine_lin = null;
    target.mViolationLocationView = null;
    target.mViolationLocationAddressArrowView = null;
    target.mViolationLocationAddressView = null;
    target.mViolationLocationContainerView = null;
    target.mMapView = null;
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
    target.mPhoneNumberView = null;
    target.mSendValicode = null;
    target.flowNo = null;
    target.mImputValicode = null;
    target.mPhoneValidateNumberContainerView = null;
    target.mSaveView = null;
    target.mUploadView = null;
    target.mUploadLineView = null;
    target.mLocationRequestView = null;
    target.mLocationAddressContainerView = null;
    target.mLocationErrorView = null;
    target.mLocationRequestContainerView = null;
    target.mTimeView = null;
    target.mSelectTimeView = null;
    target.plateLin = null;

    // Listeners are removed through the private copies, since the target fields were just nulled.
    // Each anonymous listener captures the target, so detaching it breaks the link from the view
    // back to the activity.
    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
    uploadAudioView.setOnClickListener(null);
    uploadAudioView = null;
    uploadVideoView.setOnClickListener(null);
    uploadVideoView = null;
    uploadStrokeView.setOnClickListener(null);
    uploadStrokeView = null;
    carnoProvinceView.setOnClickListener(null);
    carnoProvinceView = null;
    carnoColorView.setOnClickListener(null);
    carnoColorView = null;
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
    sendValicodeView.setOnClickListener(null);
    sendValicodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    locationRequestView.setOnClickListener(null);
    locationRequestView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;

    // The target is cleared last, so a later unbind call hits the null check at 269.
    this.target = null;
  }
}
