/*
 * Wires the views of a ride report detail screen into fields of an EaseRideReportDetailActivity
 * and routes clicks on seven of them to that activity's onClickView method. The constructor looks
 * up every view by resource id in the given root view, casts it to its declared type and stores it
 * on the target; for clickable views it also keeps the raw view in a private field of this
 * binding. unbind reverses this: it nulls the target's view fields, removes the seven listeners
 * and drops the target, so the binding can be used for exactly one bind–unbind cycle.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralritor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Implements Butter Knife's Unbinder so the owner can release all view references with one unbind
 * call, typically when the activity is destroyed; the type parameter lets subclasses of the
 * activity reuse this binding.
 */
public class EaseRideReportDetailActivity_ViewBinding<T extends EaseRideReportDetailActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the bound fields; it also serves as the bound/unbound flag, since
   * unbind sets it to null and checks for null on entry.
   */
  protected T target;

  /**
   * This and the six fields below hold the views that received click listeners, so unbind can
   * detach each listener even though the activity's own field for that view is already nulled;
   * appBarBackView has no matching activity field at all.
   */
  private View delView;

  private View carnoProvinceView;

  private View commitView;

  private View videoThumbnailsView;

  private View videoBtnView;

  private View viewZoomView;

  private View appBarBackView;

  /**
   * Must run on the UI thread with source already holding the inflated layout; every lookup is
   * required, so a missing id throws an IllegalStateException naming the field and stops binding
   * partway, leaving earlier fields set.
   */
  @UiThread
  public EaseRideReportDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.tipTimeout = Utils.findRequiredViewAsType(source, R.id.tip_timeout, "field 'tipTimeout'", TextView.class);
    View view;
    // Clickable views are fetched untyped first so the same View can be both cast into the
    // activity field and remembered here for listener removal; castView throws if the view is not
    // of the expected type.
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClickView'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    delView = view;
    // All seven listeners call the same onClickView, so that method has to tell the sources apart,
    // most simply by v.getId(); the debouncing base class drops a second click that arrives before
    // the first one has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.lyGoback = Utils.findRequiredViewAsType(source, R.id.ly_goback, "field 'lyGoback'", FrameLayout.class);
    target.rl1Tv = Utils.findRequiredViewAsType(source, R.id.rl1_tv, "field 'rl1Tv'", TextView.class);
    // Bound as a plain View with no cast, so the layout may use any view class for this id.
    target.rl1L1 = Utils.findRequiredView(source, R.id.rl1_l1, "field 'rl1L1'");
    // Only the reference is stored here; the map view's own lifecycle calls are not made by this
    // binding and have to be driven by the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.lyMapView = Utils.findRequiredViewAsType(source, R.id.ly_map_view, "field 'lyMapView'", RelativeLayout.class);
    target.violationRoad = Utils.findRequiredViewAsType(source, R.id.violation_road, "field 'violationRoad'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.violationRoadStart = Utils.findRequiredViewAsType(source, R.id.violation_road_start, "field 'violationRoadStart'", TextView.class);
    target.violationRoadEnd = Utils.findRequiredViewAsType(source, R.id.violation_road_end, "field 'violationRoadEnd'", TextView.class);
    target.lySectionView = Utils.findRequiredViewAsType(source, R.id.ly_section_view, "field 'lySectionView'", LinearLayout.class);
    target.videoThumbnails = Utils.findRequiredViewAsType(source, R.id.video_thumbnails, "field 'videoThumbnails'", ImageView.class);
    target.violationTime = Utils.findRequiredViewAsType(source, R.id.violation_time, "field 'violationTime'", TextView.class);
    // Same three-step pattern as del: look up, cast to TextView, remember the raw view and attach
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.carno_province, "field 'carnoProvince' and method 'onClickView'");
    target.carnoProvince = Utils.castView(view, R.id.carno_province, "field 'carnoProvince'", TextView.class);
    carnoProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.carnoContentView = Utils.findRequiredViewAsType(source, R.id.carno_content_view, "field 'carnoContentView'", MaterialEditText.class);
    target.addCarnoView = Utils.findRequiredViewAsType(source, R.id.add_carno_view, "field 'addCarnoView'", ImageView.class);
    // The four plate-colour radio buttons are bound individually as well as through their group on
    // the next lines, so the activity can either check one directly or read the group's checked
    // id.
    target.chePaiYanSeBlueView = Utils.findRequiredViewAsType(source, R.id.che_pai_yan_se_blue_view, "field 'chePaiYanSeBlueView'", RadioButton.class);
    target.chePaiYanSeBlackView = Utils.findRequiredViewAsType(source, R.id.che_pai_yan_se_black_view, "field 'chePaiYanSeBlackView'", RadioButton.class);
    target.chePaiYanSeWhiteView = Utils.findRequiredViewAsType(source, R.id.che_pai_yan_se_white_view, "field 'chePaiYanSeWhiteView'", RadioButton.class);
    target.chePaiYanSeYellowView = Utils.findRequiredViewAsType(source, R.id.che_pai_yan_se_yellow_view, "field 'chePaiYanSeYellowView'", RadioButton.class);
    target.chePaiColorView = Utils.findRequiredViewAsType(source, R.id.che_pai_color_view, "field 'chePaiColorView'", RadioGroup.class);
    // Like rl1L1 and rl2L1, this divider is bound as an untyped View.
    target.chePaiDividerView = Utils.findRequiredView(source, R.id.che_pai_divider_view, "field 'chePaiDividerView'");
    target.violationType = Utils.findRequiredViewAsType(source, R.id.violation_type, "field 'violationType'", TextView.class);
    target.violationReason = Utils.findRequiredViewAsType(source, R.id.violation_reason, "field 'violationReason'", EditText.class);
    target.maxCountView = Utils.findRequiredViewAsType(source, R.id.max_count_view, "field 'maxCountView'", TextView.class);
    target.lyDes = Utils.findRequiredViewAsType(source, R.id.ly_des, "field 'lyDes'", LinearLayout.class);
    target.cbIsexposure = Utils.findRequiredViewAsType(source, R.id.cb_isexposure, "field 'cbIsexposure'", CheckBox.class);
    target.rl2Tv = Utils.findRequiredViewAsType(source, R.id.rl2_tv, "field 'rl2Tv'", TextView.class);
    target.rl2L1 = Utils.findRequiredView(source, R.id.rl2_l1, "field 'rl2L1'");
    target.violationResult = Utils.findRequiredViewAsType(source, R.id.violation_result, "field 'violationResult'", TextView.class);
    target.llDealResult = Utils.findRequiredViewAsType(source, R.id.ll_deal_result, "field 'llDealResult'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.violationStatus = Utils.findRequiredViewAsType(source, R.id.violation_status, "field 'violationStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llStateInfo = Utils.findRequiredViewAsType(source, R.id.ll_state_info, "field 'llStateInfo'", LinearLayout.class);
    // The commit button is bound both as a TextView field and as a click source for onClickView.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClickView'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.commentTypes = Utils.findRequiredViewAsType(source, R.id.comment_types, "field 'commentTypes'", RecyclerView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.recordType = Utils.findRequiredViewAsType(source, R.id.record_type, "field 'recordType'", TextView.class);
    // The thumbnail container, not the ImageView inside it bound earlier, is the click target, so
    // taps anywhere on the frame reach onClickView.
    view = Utils.findRequiredView(source, R.id.ly_video_thumbnails, "field 'lyVideoThumbnails' and method 'onClickView'");
    target.lyVideoThumbnails = Utils.castView(view, R.id.ly_video_thumbnails, "field 'lyVideoThumbnails'", FrameLayout.class);
    videoThumbnailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.lyPhotoRecyclerview = Utils.findRequiredViewAsType(source, R.id.ly_photo_recyclerview, "field 'lyPhotoRecyclerview'", RecyclerView.class);
    target.violationLocation = Utils.findRequiredViewAsType(source, R.id.violation_location, "field 'violationLocation'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.cacheStatusImageView = Utils.findRequiredViewAsType(source, R.id.cacheStatusImageView, "field 'cacheStatusImageView'", ImageView.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.pbInfo = Utils.findRequiredViewAsType(source, R.id.pb_info, "field 'pbInfo'", TextView.class);
    target.progressbarView = Utils.findRequiredViewAsType(source, R.id.progressbar_view, "field 'progressbarView'", LinearLayout.class);
    target.lyVideo = Utils.findRequiredViewAsType(source, R.id.ly_video, "field 'lyVideo'", FrameLayout.class);
    target.violationLocationView = Utils.findRequiredViewAsType(source, R.id.violation_location_view, "field 'violationLocationView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'videoBtn' and method 'onClickView'");
    target.videoBtn = Utils.castView(view, R.id.video_btn, "field 'videoBtn'", ImageView.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Although named progressBar, this is a SeekBar, while the ProgressBar type is held in
    // pbProgressbar; callers must use the SeekBar API on it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.view_zoom, "field 'viewZoom' and method 'onClickView'");
    target.viewZoom = Utils.castView(view, R.id.view_zoom, "field 'viewZoom'", ImageView.class);
    viewZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.lyMediacontroller = Utils.findRequiredViewAsType(source, R.id.ly_mediacontroller, "field 'lyMediacontroller'", LinearLayout.class);
    // This view is bound only for its click; no activity field is assigned, so unbind has nothing
    // to null for it apart from the listener and appBarBackView.
    view = Utils.findRequiredView(source, R.id.app_bar_back, "method 'onClickView'");
    appBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Marked CallSuper so any subclass that adds bindings must still call this to clear the ones set
   * up here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the first failed partway, hits this check because target is
    // cleared only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 56 view fields on the activity are set to null so the activity no longer keeps the view
    // hierarchy alive; any activity code that runs after unbind must expect these to be null.
    target.endTime = null;
    target.tipTimeout = null;
    target.del = null;
    target.lyGoback = null;
    target.rl1Tv = null;
    target.rl1L1 = null;
    target.mapView = null;
    target.lyMapView = null;
    target.violationRoad = null;
    target.textView6 = null;
    target.violationRoadStart = null;
    target.violationRoadEnd = null;
    target.lySectionView = null;
    target.videoThumbnails = null;
    target.violationTime = null;
    target.carnoProvince = null;
    target.carnoContentView = null;
    target.addCarnoView = null;
    target.chePaiYanSeBlueView = null;
    target.chePaiYanSeBlackView = null;
    target.chePaiYanSeWhiteView = null;
    target.chePaiYanSeYellowView = null;
    target.chePaiColorView = null;
    target.chePaiDividerView = null;
    target.violationType = null;
    target.violationReason = null;
    target.maxCountView = null;
    target.lyDes = null;
    target.cbIsexposure = null;
    target.rl2Tv = null;
    target.rl2L1 = null;
    target.violationResult = null;
    target.llDealResult = null;
    target.img1 = null;
    target.violationStatus = null;
    target.tvDes = null;
    target.llStateInfo = null;
    target.commit = null;
    target.llCommit = null;
    target.commentTypes = null;
    target.llComment = null;
    target.recordType = null;
    target.lyVideoThumbnails = null;
    target.lyPhotoRecyclerview = null;
    target.violationLocation = null;
    target.videoView = null;
    target.cacheStatusImageView = null;
    target.pbProgressbar = null;
    target.pbInfo = null;
    target.progressbarView = null;
    target.lyVideo = null;
    target.violationLocationView = null;
    target.videoBtn = null;
    target.progressBar = null;
    target.viewZoom = null;
    target.lyMediacontroller = null;

    // Listeners are removed from the views held here rather than through the activity's fields,
    // which were nulled above; clearing them breaks the reference each anonymous listener holds to
    // the target.
    delView.setOnClickListener(null);
    delView = null;
    carnoProvinceView.setOnClickListener(null);
    carnoProvinceView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    videoThumbnailsView.setOnClickListener(null);
    videoThumbnailsView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    viewZoomView.setOnClickListener(null);
    viewZoomView = null;
    appBarBackView.setOnClickListener(null);
    appBarBackView = null;

    // Cleared last so that state after unbind is fully released and a later call is rejected by
    // the null check above.
    this.target = null;
  }
}
