/*
 * Shows one violation report passed in the launching Intent and, in rewrite mode, lets the user
 * edit the plate, plate colour, explanation and exposure flag and send them again. onCreate binds
 * the views and reads the media type and rewrite flag. It then calls populateRecord to fill the
 * fields, the map and the photo grid or video thumbnail, and setupRecordView to set visibility and
 * enabled state. Requests are protobuf messages sent through sendPacketWithTip: command id 0x30
 * carries a save, 0x36 a server-time request and 0x37 a delete. The replies arrive in
 * onEventMainThread and update the loading dialog, the commit button and the expiry tip. Video
 * plays through a caching proxy, a polling handler moves the seek bar while the screen is resumed,
 * and lifecycle calls are forwarded to the MapView.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.dialog.CarnoDialog;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.dialog.KeyboardDialog;
import com.ralritor.fragment.ShowImageDialogFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.model.db.ViolationCommentType;
import com.ralritor.model.db.ViolationReportFile;
import com.ralritor.model.db.ViolationReportRecord;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.LogUtil;
import com.ralritor.util.MaskTransformationMethod;
import com.ralritor.util.ScreenUtils;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.util.ValidationUtils;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lorrito.cqjw.request.DeleteViolationReportRequest;
import com.lorrito.cqjw.request.GetApiTimeRequest;
import com.lorrito.cqjw.request.SaveViolationReportRequest;
import com.lorrito.cqjw.response.DeleteViolationReportResponse;
import com.lorrito.cqjw.response.GetApiTimeResponse;
import com.lorrito.cqjw.response.SaveViolationReportResponse;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Screen state lives in the bound views plus a few fields: record is the report shown, isRewrite
 * picks edit mode, and timeoutSubmit decides whether a save reply is shown to the user. Fields
 * annotated with BindView are null until ButterKnife.bind runs in onCreate, so anything touching
 * them must run after that call.
 */
public class ViolationReportDetailActivity extends BaseActivity {

    @BindView(R.id.carno_content_view)
    MaterialEditText carnoContentView;
    @BindView(R.id.max_count_view)
    TextView maxCountView;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.ly_goback)
    FrameLayout lyGoback;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.ly_des)
    LinearLayout lyDes;
    @BindView(R.id.record_type)
    TextView recordType;
    @BindView(R.id.ly_section_view)
    LinearLayout lySectionView;
    @BindView(R.id.ly_mediacontroller)
    LinearLayout lyMediacontroller;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ly_map_view)
    RelativeLayout lyMapView;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.progressBar)
    SeekBar progressBar;
    @BindView(R.id.che_pai_yan_se_black_view)
    RadioButton chePaiYanSeBlackView;
    @BindView(R.id.che_pai_yan_se_blue_view)
    RadioButton chePaiYanSeBlueView;
    @BindView(R.id.che_pai_yan_se_yellow_view)
    RadioButton chePaiYanSeYellowView;
    @BindView(R.id.che_pai_yan_se_white_view)
    RadioButton chePaiYanSeWhiteView;
    @BindView(R.id.che_pai_divider_view)
    View chePaiDividerView;
    @BindView(R.id.add_carno_view)
    ImageView addCarnoView;
    @BindView(R.id.che_pai_color_view)
    RadioGroup chePaiColorView;
    @BindView(R.id.cb_isexposure)
    CheckBox cbIsexposure;
    @BindView(R.id.progressbar_view)
    LinearLayout progressbarView;
    @BindView(R.id.cacheStatusImageView)
    ImageView cacheStatusImageView;
    @BindView(R.id.video_btn)
    ImageView videoBtn;
    @BindView(R.id.pb_info)
    TextView pbInfo;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tip_timeout)
    TextView tipTimeout;
    @BindView(R.id.ly_video_thumbnails)
    FrameLayout lyVideoThumbnails;
    @BindView(R.id.view_zoom)
    ImageView viewZoom;
    @BindView(R.id.ly_video)
    FrameLayout lyVideo;
    @BindView(R.id.rl1_tv)
    TextView rl1Tv;
    @BindView(R.id.rl1_l1)
    View rl1L1;
    @BindView(R.id.rl2_l1)
    View rl2L1;
    @BindView(R.id.rl2_tv)
    TextView rl2Tv;
    @BindView(R.id.ll_state_info)
    LinearLayout llStateInfo;
    @BindView(R.id.violation_reason)
    EditText violationReason;
    @BindView(R.id.comment_types)
    RecyclerView commentTypes;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.violation_time)
    TextView violationTime;
    @BindView(R.id.violation_road)
    TextView violationRoad;
    @BindView(R.id.violation_type)
    TextView violationType;
    @BindView(R.id.violation_status)
    TextView violationStatus;
    @BindView(R.id.carno_province)
    TextView carnoProvince;
    @BindView(R.id.violation_road_start)
    TextView violationRoadStart;
    @BindView(R.id.violation_road_end)
    TextView violationRoadEnd;
    @BindView(R.id.violation_location)
    TextView violationLocation;
    @BindView(R.id.violation_result)
    TextView violationResult;
    @BindView(R.id.ll_deal_result)
    LinearLayout llDealResult;
    @BindView(R.id.ly_photo_recyclerview)
    RecyclerView lyPhotoRecyclerview;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.violation_location_view)
    RelativeLayout violationLocationView;
    @BindView(R.id.video_thumbnails)
    ImageView videoThumbnails;
    @BindView(R.id.video_view)
    VideoView videoView;

    /**
     * Map controller from mapView.getMap(). It is assigned only in populateRecord when the report
     * has no road section name, which is also the only case in which the map click listeners are
     * attached.
     */
    private AMap aMap;
    private Handler handler = new Handler();
    public String placeholder = "";
    /**
     * The report being shown, taken from the "data" extra. populateRecord, setupRecordView, the
     * submit and delete requests and onResume all read it.
     */
    ViolationReportRecord record;
    /**
     * Read from the "isRewrite" extra before populateRecord runs. When true, the form is editable,
     * the length counter and exposure prompt are installed, and the commit bar is shown.
     */
    boolean isRewrite = false;
    /**
     * Upper bound enforced by the explanation TextWatcher in populateRecord. The hint and counter
     * strings show 200 as literal text, so changing this value means changing those strings too.
     */
    private final int maxReasonLength = 200;
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    /**
     * Checked when commit is tapped. While it is true, a "please wait" toast is shown instead of
     * sending another save request.
     */
    private boolean submitting = false;
    /**
     * Set true only by submitExpiredStatus and reset to false by submitRecord. While it is true,
     * the save reply handler skips both the success dialog and the error toast, so the automatic
     * expiry update stays silent.
     */
    private boolean timeoutSubmit = false;
    /**
     * Grid adapter for photo reports, created in populateRecord only when the media type is "01".
     */
    private PhotoAdapter photoAdapter;
    /**
     * Custom keyboard for the plate field. onBackPressed closes it before leaving the screen, and
     * onDestroy dismisses it.
     */
    private KeyboardDialog inputPanelDialog;
    /**
     * Province picker built on the first call to showProvincePicker and reused afterwards, so the
     * province list is loaded from the database once per screen.
     */
    private CarnoDialog carnoDialog;
    private List<ViolationCommentType> commentTypeList;
    /**
     * Attachment list of the record. The photo adapter uses it for its item count and binding, and
     * the video branch reads its first entry.
     */
    private List<ViolationReportFile> reportFiles;
    private ImageLoader imageLoader;
    /**
     * Target view for the province picker's callback. The click handler assigns it right before
     * calling showProvincePicker, which reads its text and so needs it non-null.
     */
    private TextView selectedProvinceView;
    /**
     * On a playback error, hides the loading spinner and shows a long snackbar. Returning false
     * leaves VideoView's own default error handling in place.
     */
    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            progressbarView.setVisibility(View.GONE);
            SnackbarUtils.makeLongSnackbar(videoView, "加载视频失败，请重试！", 3);
            return false;
        }
    };
    /**
     * When playback ends, the button goes back to the play icon and the seek bar is pinned at 100.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            videoBtn.setImageResource(R.drawable.mediacontroller_play);
            progressBar.setProgress(100);
        }
    };
    /**
     * Once the video is ready, the spinner is hidden and the controls are shown. The view's tag
     * becomes Boolean true for landscape video (width greater than height), and openVideoPlayer
     * later passes that flag to the full-screen player.
     */
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            progressbarView.setVisibility(View.GONE);
            videoView.setTag(mp.getVideoWidth() > mp.getVideoHeight());
            lyMediacontroller.setVisibility(View.VISIBLE);
            videoBtn.setImageResource(R.drawable.mediacontroller_pause);
        }
    };
    /**
     * Receives download progress from the cache proxy. percentsAvailable uses the same 0–100 scale
     * as the seek bar, so it is shown directly as secondary progress, and the cloud icon switches
     * to "done" at exactly 100.
     */
    CacheListener cacheListener = new CacheListener() {
        @Override
        public void onCacheAvailable(File file, String url, int percentsAvailable) {
            progressBar.setSecondaryProgress(percentsAvailable);
            updateCacheIcon(percentsAvailable == 100);
            LogUtil.logVerbose(TAG, String.format("onCacheAvailable. percents: %d, file: %s, url: %s", percentsAvailable, file, url));
        }
    };
    /**
     * Polls the playback position every 500 ms between onResume and onPause to move the seek bar.
     */
    private final ProgressHandler progressHandler = new ProgressHandler();
    /**
     * Request code for the full-screen player. onActivityResult resumes inline playback when a
     * result with this code comes back.
     */
    private final int videoRequestCode = 0x111;

    /**
     * Fills every field from the record and installs the edit-mode listeners. It chooses between
     * road-section text and a static map, and between a photo grid and a video thumbnail. It uses
     * imageLoader and isRewrite, so onCreate must set both before calling it; savedInstanceState
     * is handed to the MapView's onCreate.
     */
    private void populateRecord(ViolationReportRecord record, Bundle savedInstanceState) {

        violationTime.setText(record.getViolationTime());
        violationRoad.setText(record.getViolationRoadSectionName());
        violationRoadStart.setText(record.getStartFeesStationName());
        violationRoadEnd.setText(record.getEndFeesStationName());
        violationType.setText(record.getViolationType());
        String reportStatus = record.getUserReportStatus();
        AppConstants.ReportStatusHelper.applyStatusTextWithColor(violationStatus,
                reportStatus, "#56AF34");
        violationLocation.setText(record.getReportAddress());
        violationResult.setText(String.format("　　%s", record.getAuditRemark()));

        // The first character is treated as the province short name and the rest as the plate
        // body, so "京A12345" gives "京" and "A12345". A plate of length 0 or 1 leaves both fields
        // as they are.
        String carno = record.getPlateNumbers();
        if (carno.length() > 1) {
            carnoProvince.setText(carno.substring(0, 1));
            carnoContentView.setText(carno.substring(1));
        }
        // Colour names are matched as stored Chinese text (black, white, blue, yellow). Any other
        // value leaves no button checked, and submitRecord then refuses to send until one is
        // picked.
        switch (record.getColor()) {
            case "黑色":
                chePaiYanSeBlackView.setChecked(true);
                break;
            case "白色":
                chePaiYanSeWhiteView.setChecked(true);
                break;
            case "蓝色":
                chePaiYanSeBlueView.setChecked(true);
                break;
            case "黄色":
                chePaiYanSeYellowView.setChecked(true);
                break;
            default:
                break;
        }
        endTime.setText(String.format("退办修改截止时间：%s", record.getRepeatCommitEndTime()));
        cbIsexposure.setChecked(record.getIsexposure() == 1);
        // Only in rewrite mode does the counter appear (for example "37/200") and the watcher
        // enforce the limit; in read-only mode the counter is hidden.
        if (isRewrite) {
            maxCountView.setText(violationReason.getText().length() + "/200");
            violationReason.setHint("请输入您的情况说明，最多 200 字");
            violationReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    LogUtil.logWarning(TAG, "afterTextChanged: " + s);
                    // When the text exceeds maxReasonLength, one character is deleted from the end
                    // of the Editable. That edit fires afterTextChanged again, so the loop repeats
                    // until the length is back at 200, and the counter is updated on that last
                    // pass. For example, pasting 205 characters trims 5 and shows the toast 5
                    // times.
                    if (violationReason.getText().length() > maxReasonLength) {
                        showToast("违法事由最多只能输入 200 个字");
                        s.delete(s.length() - 1, s.length());
                    } else
                        maxCountView.setText(violationReason.getText().length() + "/200");
                }
            });
        } else {
            maxCountView.setVisibility(View.GONE);
        }
        // Empty report info is shown as "--" in the read-only view.
        violationReason.setText(record.getReportInfo().length() > 0 ? record.getReportInfo() : (isRewrite ? "" : "--"));

        // Shows the prize text with the prize level when getIsPrize() is 1, and a thank-you
        // message otherwise.
        String tip = record.getIsPrize() == 1 ? String.format("恭喜你中了%s，您的奖励已发至您的邮箱！", record.getPrizeLevel()) : "感谢您的参与！";
        tvDes.setText(tip);
        // 路段
        String violationRoadSectionName = record.getViolationRoadSectionName();
        // With no road section name, the section and station rows are hidden and a map is shown
        // with every gesture and control turned off. setupRecordView repeats this same visibility
        // rule.
        if (violationRoadSectionName == null || violationRoadSectionName == "" || violationRoadSectionName.length() == 0) {
            lySectionView.setVisibility(View.GONE);
            lyMapView.setVisibility(View.VISIBLE);
            // MapView needs onCreate before getMap. onResume, onPause, onSaveInstanceState and
            // onDestroy are forwarded from the matching activity callbacks.
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            UiSettings settings = aMap.getUiSettings();
            settings.setRotateGesturesEnabled(false);
            settings.setZoomControlsEnabled(false);
            settings.setZoomGesturesEnabled(false);
            settings.setScrollGesturesEnabled(false);
            settings.setScaleControlsEnabled(false);
            settings.setTiltGesturesEnabled(false);
            settings.setZoomInByScreenCenter(false);
            String reportLocation = record.getReportLocation();
            if (!TextUtils.isEmpty(reportLocation)) {
                // The location string is split as "longitude,latitude", and LatLng takes latitude
                // first. So "106.55,29.56" yields LatLng(29.56, 106.55). A value without a comma,
                // or with non-numeric parts, throws here.
                String[] arr = reportLocation.split(",");
                ArrayList<MarkerOptions> markers = new ArrayList<>();
                MarkerOptions me = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_me1))
                        .position(new LatLng(Double.parseDouble(arr[1]), Double.parseDouble(arr[0])));
                markers.add(me);
                // Passing true to addMarkers moves the camera to fit the markers, which centres
                // the map on the single report marker.
                aMap.addMarkers(markers, true);
            }
        } else {
            lySectionView.setVisibility(View.VISIBLE);
            lyMapView.setVisibility(View.GONE);
        }
        // This is the same condition as the branch that assigned aMap, so aMap is non-null here.
        // Tapping the map or the marker opens ViolationReportMapActivity with the raw location
        // string, and the marker handler returns true to consume the tap.
        if (lyMapView.getVisibility() == View.VISIBLE) {

            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    ViolationReportMapActivity.start(context, record.getReportLocation());
                }
            });
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    ViolationReportMapActivity.start(context, record.getReportLocation());
                    return true;
                }
            });

        }
        // 照片相关
        String mediaType = record.getMediaType();
        reportFiles = record.getReportFileList();
        // Media type "01" gets a three-column photo grid and "02" gets the video thumbnail; any
        // other value gets neither.
        if ("01".equals(mediaType)) {
            lyPhotoRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            lyPhotoRecyclerview.setAdapter(photoAdapter = new PhotoAdapter(context));

        } else {
            if ("02".equals(mediaType)) {
                FrameLayout ly = (FrameLayout) lyVideo.getParent();
                ViewGroup.LayoutParams layoutParams = ly.getLayoutParams();
                // Sizes the video container as the screen width divided by the screen's
                // height-to-width ratio. On a 1080x1920 screen the rate is about 1.78 and the
                // height becomes 607 px, a landscape box with the screen's own proportions.
                float rate = Float.valueOf(ScreenUtils.getScreenHeight(context)) / ScreenUtils.getScreenWidth(context);
                layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) / rate);
                ly.setLayoutParams(layoutParams);
                // Expects a video report to carry at least one file; only the first entry is used.
                if (reportFiles.get(0) instanceof ViolationReportFile) {
                    ViolationReportFile file = reportFiles.get(0);
                    String playThumbnailPath = file.getPlayThumbnailPath();
                    String thumbnailPath = file.getThumbnailPath();
                    // A play thumbnail path that is null or shorter than 6 characters is treated
                    // as missing, and the plain thumbnail path is shown instead.
                    if (playThumbnailPath == null || playThumbnailPath.length() < 6) {
                        playThumbnailPath = thumbnailPath;
                    }

                    imageLoader.displayImage(playThumbnailPath, videoThumbnails, ImageOptions.getDefaultOptions());
                    // The tag keeps the video URL. The thumbnail click handler and openVideoPlayer
                    // read it back with getTag() + "".
                    videoThumbnails.setTag(file.getPath());
                }
            }
        }

        // In rewrite mode, checking the exposure box immediately shows an explanation dialog;
        // unchecking it shows nothing.
        if (isRewrite) {
            // 退办时，勾选曝光立即提示
            cbIsexposure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        new CustomDialog(context).setTitleText("提示").setMessageText(getString(R.string.tip_exposure))
                                .setButton3("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
            });
        }
    }

    /**
     * Sets titles, visibility and enabled state for the media type and mode. Every editable
     * control is first disabled and then re-enabled only in rewrite mode, so read-only is the
     * default. onCreate calls this after populateRecord, so where both touch the same view, the
     * state set here is the one that remains.
     */
    private void setupRecordView(String mediaType, ViolationReportRecord record) {

        addCarnoView.setVisibility(View.GONE);
        disableColorOptions(chePaiColorView);
        cbIsexposure.setEnabled(false);
        violationReason.setEnabled(false);
        carnoProvince.setEnabled(false);
        carnoContentView.setEnabled(false);
        String reportStatus = record.getUserReportStatus();
        if ("01".equals(mediaType)) {
            setTitleText("图片举报详情");
            lyPhotoRecyclerview.setVisibility(View.VISIBLE);
            lyVideoThumbnails.setVisibility(View.GONE);
            lyVideo.setVisibility(View.GONE);
            recordType.setText("图片");
        } else {
            setTitleText("视频举报详情");
            lyPhotoRecyclerview.setVisibility(View.GONE);
            lyVideoThumbnails.setVisibility(View.VISIBLE);
            lyVideo.setVisibility(View.VISIBLE);
            recordType.setText("视频");
        }
        // Rewrite mode shows the back button, commit bar and deadline, hides the result, state and
        // delete views, and masks the plate body through MaskTransformationMethod.
        if (isRewrite) {
            setTitleText("举报退办处理");
            lyGoback.setVisibility(View.VISIBLE);
            llDealResult.setVisibility(View.GONE);
            llStateInfo.setVisibility(View.GONE);
            llCommit.setVisibility(View.VISIBLE);
            endTime.setVisibility(View.VISIBLE);
            del.setVisibility(View.GONE);
            cbIsexposure.setEnabled(true);
            carnoContentView.setEnabled(true);
            violationReason.setEnabled(true);
            tipTimeout.setVisibility(View.GONE);
            carnoProvince.setEnabled(true);
            carnoContentView.setTransformationMethod(new MaskTransformationMethod(true));
            enableColorOptions(chePaiColorView);
        } else {
            lyGoback.setVisibility(View.GONE);
            tipTimeout.setVisibility(View.GONE);
            // In read-only mode, status "05" shows the deadline, the expired tip and the delete
            // button. For other statuses the delete button keeps its visibility from the layout.
            if ("05".equals(reportStatus)) {
                endTime.setVisibility(View.VISIBLE);
                tipTimeout.setVisibility(View.VISIBLE);
                tipTimeout.setText("该退办记录已经超过重新提交截止时间，已失效。");
                del.setVisibility(View.VISIBLE);
            }
        }

        String violationRoadSectionName = record.getViolationRoadSectionName();
        if (violationRoadSectionName == null || violationRoadSectionName == "" || violationRoadSectionName.length() == 0) {
            lySectionView.setVisibility(View.GONE);
            lyMapView.setVisibility(View.VISIBLE);
        } else {
            lySectionView.setVisibility(View.VISIBLE);
            lyMapView.setVisibility(View.GONE);
        }

        // The result section is shown only for statuses "01", "02", "04" and "05". For these
        // statuses this re-shows the section even after rewrite mode hid it above.
        if ("01".equals(reportStatus) || "02".equals(reportStatus)
                || "04".equals(reportStatus) || "05".equals(reportStatus)) {
            llDealResult.setVisibility(View.VISIBLE);
        } else {
            llDealResult.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the cloud-done icon when the video is fully cached and the download icon otherwise.
     */
    private void updateCacheIcon(boolean cacheAvailable) {
        int icon = cacheAvailable ? R.drawable.ic_cloud_done : R.drawable.ic_cloud_download;
        cacheStatusImageView.setImageResource(icon);
    }


    /**
     * Opens the full-screen player for the tagged URL with videoRequestCode. The landscape flag is
     * false until onPrepared has tagged videoView, for example when zoom is tapped before the
     * video has loaded.
     */
    private void openVideoPlayer(View view) {
        VideoPlayActivity.startForResult(this, videoThumbnails.getTag() + "", videoRequestCode,
                Boolean.TRUE.equals(videoView.getTag()));
    }

    /**
     * Asks for confirmation, then sends a delete request with command id 0x37 carrying the user
     * id, session and record id. onEventMainThread handles the reply and closes the screen with
     * RESULT_OK on success.
     */
    private void confirmDeleteRecord() {
        new CustomDialog(context).setTitleText("提示")
                .setMessageText("是否删除该条记录?")
                .setButton2("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DeleteViolationReportRequest.DeleteViolationReportRequestMessage requestMessage = DeleteViolationReportRequest
                                .DeleteViolationReportRequestMessage.newBuilder()
                                .setVersion("1.0")
                                .setUserid(AppPrefs.LoginUserPrefs.getUserId(context))
                                .setPlatform(AppConstants.platformName)
                                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                                .setId(record.getId())
                                .build();
                        sendPacketWithTip(0x37, requestMessage.toByteArray(), true,
                                "请求退办或退办删除：" + requestMessage.toString());
                    }
                })
                .setButton1("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds the resubmission from the form and validates in this order: non-empty plate, plate
     * format, then colour. Each failure shows a toast and makes the commit button clickable again,
     * since onClickView disabled it. A form that passes is sent with command id 0x30 and status
     * "00".
     */
    private void submitRecord() {
        timeoutSubmit = false;
        // Joins province and body, so "京" + "a12345" gives "京a12345". The result is upper-cased to
        // "京A12345" before validation, which lets lower-case input pass the plate check.
        String plateNumbers = "" + carnoProvince.getText() + carnoContentView.getText();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so findViewById gives null
        // and color becomes an empty string; the id check below then stops the submission.
        RadioButton colorButton = (RadioButton) findViewById(chePaiColorView.getCheckedRadioButtonId());
        String color = colorButton == null ? "" : "" + colorButton.getText();
        String reason = "" + violationReason.getText();
        int isexposure = cbIsexposure.isChecked() ? 1 : 0;

        LogUtil.logWarning(TAG, "退办车牌：" + plateNumbers);
        if (TextUtils.isEmpty(plateNumbers)) {
            showToast("请填写车牌号");
            commit.setClickable(true);
        } else {
            plateNumbers = plateNumbers.toUpperCase();
            if (!ValidationUtils.isLicensePlate(plateNumbers)) {
                showToast(plateNumbers + " 车牌输入不合法，请重试！");
                commit.setClickable(true);
            } else if (chePaiColorView.getCheckedRadioButtonId() <= 0) {
                showToast("请选择车牌颜色");
                commit.setClickable(true);
            } else {
                SaveViolationReportRequest.SaveViolationReportRequestMessage packet = SaveViolationReportRequest.SaveViolationReportRequestMessage.newBuilder()
                        .setId(record.getId())
                        .setPlateNumbers(plateNumbers)
                        .setColor(color)
                        .setStatus("00")
                        .setReportInfo(reason)
                        .setIsexposure(isexposure)
                        .build();
                sendPacketWithTip(0x30, packet.toByteArray(), true,
                        "退办请求：" + packet.toString());
            }
        }
    }

    /**
     * Sent when the server-time reply finds the deadline has passed. It sets only the id and
     * status "05", and timeoutSubmit keeps the reply from showing any dialog or toast.
     */
    private void submitExpiredStatus() {
        timeoutSubmit = true;
        SaveViolationReportRequest.SaveViolationReportRequestMessage packet = SaveViolationReportRequest.SaveViolationReportRequestMessage.newBuilder()
                .setId(record.getId())
                .setStatus("05")
                .build();
        sendPacketWithTip(0x30, packet.toByteArray(), false,
                "退办本地验证超时后请求：" + packet.toString());
    }

    /**
     * Loads every stored comment type through the base class's database helper, replacing the
     * empty list created just before.
     */
    private void loadCommentTypes() {

        commentTypeList = new ArrayList<>();
        commentTypeList = database.findAll(ViolationCommentType.class);
    }

    /**
     * 禁用 RadioGroup 子控件
     */
    public void disableColorOptions(RadioGroup radioGroup) {
        // Only direct children of the group are disabled, which covers the colour radio buttons
        // and any other child views it holds.
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Counterpart of disableColorOptions, called in rewrite mode so the user can change the
     * colour.
     */
    public void enableColorOptions(RadioGroup radioGroup) {
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Looks up the short name currently shown to preselect it, builds the dialog on the first
     * call, then shows it. The selection callback writes the chosen short name into
     * selectedProvinceView.
     */
    private void showProvincePicker() {
        ProvinceCode code;
        code = null;
        // The text is trimmed before the query. No match leaves code null, and the dialog opens
        // without a preselection.
        List<ProvinceCode> list = DataSupport.where("shortName = ?", selectedProvinceView.getText().toString().trim()).find(ProvinceCode.class);
        if (list != null && list.size() > 0)
            code = list.get(0);
        if (carnoDialog == null) {
            carnoDialog = new CarnoDialog(this, DataSupport.findAll(ProvinceCode.class),
                    new CarnoDialog.OnProvinceSelectListener() {
                        @Override
                        public void onProvinceSelected(ProvinceCode code) {
                            selectedProvinceView.setText(code.getShortName());
                        }
                    });
        }
        if (code != null)
            carnoDialog.selectProvince(code);
        carnoDialog.show();

    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected boolean isAppBarEnabled() {
        return false;
    }

    /**
     * Any return from the full-screen player, whatever its result code, restarts inline playback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == videoRequestCode) {
            videoView.start();
        }
    }

    /**
     * Back first closes the plate keyboard if it is open; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (inputPanelDialog != null && inputPanelDialog.isShowing()) {
            inputPanelDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.app_bar_back, R.id.commit, R.id.ly_video_thumbnails, R.id.video_btn, R.id.view_zoom,
            R.id.carno_province, R.id.del})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.app_bar_back:
                finish();
                break;

            case R.id.del:
                confirmDeleteRecord();
                break;
            case R.id.carno_province: {
                selectedProvinceView = carnoProvince;
                showProvincePicker();
                break;
            }
            // Toggles inline playback and swaps the play/pause icon on the tapped button.
            case R.id.video_btn: {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    ((ImageView) view).setImageResource(R.drawable.mediacontroller_play);
                } else {
                    videoView.start();
                    ((ImageView) view).setImageResource(R.drawable.mediacontroller_pause);
                }
                break;
            }
            case R.id.view_zoom: {
                openVideoPlayer(view);
                break;
            }
            // Swaps the thumbnail for the VideoView and plays through the cache proxy. The
            // original URL is registered with cacheListener, the proxy URL is played, and the icon
            // shows whether the file is already cached. The listeners are attached before start so
            // that preparation and errors get reported.
            case R.id.ly_video_thumbnails: {
                lyVideoThumbnails.setVisibility(View.GONE);
                lyVideo.setVisibility(View.VISIBLE);
                cacheStatusImageView.setVisibility(View.GONE);
                String url = videoThumbnails.getTag() + "";
                HttpProxyCacheServer proxyServer = BaseApplication.getVideoProxy(this);
                proxyServer.registerCacheListener(cacheListener, url);
                String proxyUrl = proxyServer.getProxyUrl(url);
                updateCacheIcon(proxyServer.isCached(url));
                LogUtil.logVerbose(TAG, "Use proxy url " + proxyUrl + " instead of original url " + url);
                videoView.setVideoPath(proxyUrl);
                videoView.requestFocus();
                videoView.setOnErrorListener(errorListener);
                videoView.setOnPreparedListener(preparedListener);
                videoView.setOnCompletionListener(completionListener);
                videoView.start();
                videoBtn.setImageResource(R.drawable.mediacontroller_pause);
                progressbarView.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.commit: {
                // Disabled at once so repeated taps cannot send again. Validation failures and
                // server replies make it clickable again.
                commit.setClickable(false);
                String text = "关闭";
                // After a successful save the button reads "关闭" (close), so a tap then finishes
                // with RESULT_OK instead of submitting again.
                if (text.equals(commit.getText())) {
                    loadingDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                    break;
                }
                if (submitting) {
                    showToast("正在提交，请稍后！");
                    break;
                }
                submitRecord();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Order matters here. Views are bound first, the extras then set mediaType and isRewrite,
     * populateRecord fills the views using imageLoader, and setupRecordView applies the mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_report_detail);
        ButterKnife.bind(this);
        loadCommentTypes();
        loadingDialog.setMessage("正在提交数据。。。");
        imageLoader = ImageLoader.getInstance();
        Bundle bundle = getIntent().getExtras();
        // Defaults to photo mode when there are no extras; otherwise the "media_type" value is
        // used.
        String mediaType = "01";
        if (bundle != null) {
            mediaType = bundle.getString("media_type");
            isRewrite = bundle.getBoolean("isRewrite");
        }
        Serializable obj = bundle.getSerializable("data");
        // Only a ViolationReportRecord under "data" is shown. setupRecordView and onResume both
        // read record afterwards.
        if (obj instanceof ViolationReportRecord) {
            record = (ViolationReportRecord) obj;
            populateRecord(record, savedInstanceState);
        }

        setupRecordView(mediaType, record);
        final View contentView = findViewById(android.R.id.content);
        inputPanelDialog = new KeyboardDialog(contentView.getContext());
        // 0 is InputType.TYPE_NULL, used to block the system keyboard on API 10 and below.
        final int disableInput = 0;
        final int androidAPI = Build.VERSION.SDK_INT;
        // On release, attaches the custom keyboard to the plate field and shows it. The system
        // soft keyboard is suppressed, and the cursor moves to the end so typed keys append.
        carnoContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //设置输入框
                        inputPanelDialog.setInput(carnoContentView);
                        if (!inputPanelDialog.isShowing())
                            inputPanelDialog.show();
                        if (androidAPI <= 10) {
                            carnoContentView.setInputType(disableInput);
                        } else {
                            try {
                                // setShowSoftInputOnFocus is called through reflection so the
                                // field keeps focus and cursor without the system keyboard. If the
                                // lookup or the call fails, the exception is only printed.
                                Method setShowSoftInputOnFocus = EditText.class.getMethod(
                                        "setShowSoftInputOnFocus", boolean.class);
                                setShowSoftInputOnFocus.setAccessible(true);
                                setShowSoftInputOnFocus.invoke(carnoContentView, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        carnoContentView.setSelection(carnoContentView.length());
                        carnoContentView.requestFocus();
                }
                // Returning true consumes every touch event, so focus and cursor placement are
                // done by hand above rather than by the default handling.
                return true;
            }
        });
        // Seeks only while the video is not playing, mapping 0–100 to a position: 40 on a 30000 ms
        // video seeks to 12000 ms. While it plays, ProgressHandler's setProgress calls move the
        // bar without seeking.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!videoView.isPlaying())
                    videoView.seekTo(progress * videoView.getDuration() / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Releases the keyboard dialog, map and player, and unregisters cacheListener so the proxy no
     * longer reports to this activity.
     */
    @Override
    protected void onDestroy() {
        if (inputPanelDialog != null)
            inputPanelDialog.dismiss();
        mapView.destroyDrawingCache();
        mapView.onDestroy();
        videoView.stopPlayback();
        BaseApplication.getVideoProxy(this).unregisterCacheListener(cacheListener);
        super.onDestroy();
    }

    /**
     * Error path for the delete request (code 0x37). It hides the loader, shows the message
     * followed by "delete failed", and re-enables commit.
     */
    @Override
    public void onEventMainThread(MessageEvent socketAppPacket) {
        switch (socketAppPacket.getCode()) {
            case 0x37:
                loadingDialog.dismiss();
                showToast(String.format("%s删除记录失败。", socketAppPacket.getMessage()));
                commit.setClickable(true);
                break;
            default:
                break;
        }
    }

    /**
     * Handles replies to the three command ids this screen sends. Each case parses its protobuf
     * body; a parse failure is only printed.
     */
    @Override
    public void onEventMainThread(SocketAppPacket socketAppPacket) {
        switch (socketAppPacket.getCommandId()) {
            case 0x30:
                loadingDialog.dismiss();
                commit.setClickable(true);
                try {
                    SaveViolationReportResponse.SaveViolationReportResponseMessage response = SaveViolationReportResponse.SaveViolationReportResponseMessage.parseFrom(socketAppPacket.getCommandData());
                    LogUtil.logCode(0x30, "退办响应 " + response.toString());
                    LogUtil.logWarning(TAG, "onEventMainThread: " + response.getErrorMsg().getErrorMsg());
                    // A reply counts as a failure only when it carries an error message with a
                    // non-zero code. On success the commit label becomes "关闭", so the next tap
                    // closes the screen.
                    if (!timeoutSubmit) {
                        if (response.hasErrorMsg()
                                && response.getErrorMsg().getErrorCode() != 0) {
                            showToast("提交失败！" + response.getErrorMsg().getErrorMsg());
                            commit.setText("提交修改");
                        } else {
                            commit.setText("关闭");
                            new AlertDialog.Builder(context)
                                    .setMessage("您的举报已提交成功！")
                                    .setCancelable(false)
                                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case 0x36:
                loadingDialog.dismiss();
                try {
                    GetApiTimeResponse.GetApiTimeResponseMessage response = GetApiTimeResponse.GetApiTimeResponseMessage.parseFrom(socketAppPacket.getCommandData());
                    LogUtil.logCode(0x36, response.toString());
                    if (response.hasErrorMsg()
                            && response.getErrorMsg().getErrorCode() != 0) {
                        showToast(response.getErrorMsg().getErrorMsg());
                    } else {
                        String date = response.getSysTime();
                        // The deadline and server time are compared as strings, character by
                        // character, so the result follows time order only when both share one
                        // fixed-width format. A past deadline hides commit, shows the expired tip
                        // and sends status "05".
                        if (record.getRepeatCommitEndTime().compareTo(date) < 0) {
                            tipTimeout.setVisibility(View.VISIBLE);
                            tipTimeout.setText("该退办记录已经超过重新提交截止时间，已失效。");
                            commit.setVisibility(View.GONE);
                            submitExpiredStatus();
                        } else {
                            tipTimeout.setText("-----------");
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            // After a successful delete, the confirmation dialog's button closes the screen with
            // RESULT_OK.
            case 0x37:
                loadingDialog.dismiss();
                commit.setClickable(true);
                try {
                    DeleteViolationReportResponse.DeleteViolationReportResponseMessage response = DeleteViolationReportResponse.DeleteViolationReportResponseMessage.parseFrom(socketAppPacket.getCommandData());
                    LogUtil.logCode(0x30, "响应退办删除" + response.toString());
                    LogUtil.logWarning(TAG, "onEventMainThread: " + response.getErrorMsg().getErrorMsg());
                    if (response.hasErrorMsg()
                            && response.getErrorMsg().getErrorCode() != 0) {
                        showToast("删除失败！" + response.getErrorMsg().getErrorMsg());
                    } else {
                        new AlertDialog.Builder(context)
                                .setMessage("您的举报已删除！")
                                .setCancelable(false)
                                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                })
                                .show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops the progress polling and pauses playback, undoing what onResume starts.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        progressHandler.stopProgressUpdates();
        if (videoView.canPause())
            videoView.pause();
    }

    /**
     * Restarts the 500 ms polling. For status "04" it also asks the server for its time with
     * command id 0x36 on every resume, and the reply decides whether the deadline has passed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        progressHandler.startProgressUpdates();
        if ("04".equals(record.getUserReportStatus())) {
            GetApiTimeRequest.GetApiTimeRequestMessage requestMessage = GetApiTimeRequest.GetApiTimeRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                    .setUserid(AppPrefs.LoginUserPrefs.getUserId(context))
                    .setDeviceNo(DeviceUtils.getDeviceNo(context))
                    .build();
            sendPacketWithTip(0x36, requestMessage.toByteArray(), false,
                    "请求服务器时间：" + requestMessage.toString());
        }
    }

    /**
     * MapView keeps its own state, so it is saved alongside the activity's.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * A self-repeating Handler: each message schedules message 0 again after 500 ms, so polling
     * continues until stopProgressUpdates removes it. startProgressUpdates clears pending messages
     * first, so repeated resumes never run two loops.
     */
    private final class ProgressHandler extends Handler {
        public void startProgressUpdates() {
            removeMessages(0);
            sendEmptyMessage(0);
        }

        public void stopProgressUpdates() {
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            if (videoView.isPlaying()) {
                // Position as a percentage of duration: 15000 of 60000 ms gives 25. The
                // multiplication is done in int before the division.
                int percent = videoView.getCurrentPosition() * 100 / videoView.getDuration();
                System.out.println(TAG + "updateVideoProgress:" + percent);
                progressBar.setProgress(percent);
            }
            sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * RecyclerView adapter that shows reportFiles in the three-column grid. It reads the
     * activity's reportFiles and imageLoader directly.
     */
    class PhotoAdapter extends RecyclerView.Adapter {

        private final Context context;
        private final int screenWidth;
        private final int screenHeight;
        int columnWidth = 0;
        private ItemClickListener itemClickListener;
        int itemSize = 0;

        public PhotoAdapter(Context context) {
            this.context = context;
            screenWidth = ScreenUtils.getScreenWidth(context);
            screenHeight = ScreenUtils.getScreenHeight(context);
            // Each column gets a third of the screen width, e.g. 360 px on a 1080 px screen;
            // itemSize takes the same value.
            columnWidth = screenWidth / 3;
            itemSize = columnWidth;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPhoto((PhotoViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return reportFiles.size();
        }

        public void bindPhoto(final PhotoViewHolder holder, final int position) {
            if (reportFiles.get(position) instanceof ViolationReportFile) {
                ViolationReportFile file = (ViolationReportFile) reportFiles.get(position);
                final String path = file.getPath();
                final String thumbnailPath = file.getThumbnailPath();
                imageLoader.displayImage(thumbnailPath, holder.imageView, ImageOptions.getDefaultOptions());
                // Tapping a photo opens ShowImageDialogFragment over the whole list, starting at
                // that position. If an itemClickListener is set, the second setOnClickListener
                // below replaces this one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowImageDialogFragment.newInstance(context, getSupportFragmentManager(),
                                reportFiles, position);
                    }
                });
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(holder.itemView, position);
                        }
                    });
                }
            }
        }

        public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflated against the RecyclerView without attaching, so the item's layout params
            // match the parent type; RecyclerView attaches the view itself.
            View view = getLayoutInflater().inflate(R.layout.activity_violation_report_detail_item, lyPhotoRecyclerview, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            return new PhotoViewHolder(view, imageView);
        }
    }

    /**
     * Holds the thumbnail ImageView found once at creation, so binding does not search the view
     * tree again.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public PhotoViewHolder(View itemView, ImageView imageView) {
            super(itemView);
            this.imageView = imageView;
        }
    }

    /**
     * Callback for a photo tap with its adapter position. When one is set on PhotoAdapter, it
     * replaces the default preview.
     */
    interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
