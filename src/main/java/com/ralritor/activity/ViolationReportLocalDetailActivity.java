/*
 * Shows one locally stored violation report as a read-only form. onCreate finds the record by the
 * temp id passed through start, fills in its time, type, phone, video or images, road section,
 * toll stations, plate rows and map marker, and then disables the inputs. For a video report, an
 * embedded VideoView plays the file; ProgressHandler polls its position every 500 ms between
 * onResume and onPause, and the three listener fields react to prepare, completion and error. The
 * lifecycle overrides forward their calls to the MapView. onCreate ends by copying the displayed
 * values back into the in-memory report.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.ralritor.adapter.ViolationReportImageAdapter;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.ViolationReport;
import com.ralritor.model.db.ViolationType;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.ScreenUtils;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.util.VideoCacheUtils;
import com.ralritor.view.NestedGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;

import net.tsz.afinal.FinalDb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的举报记录详情
 */

public class ViolationReportLocalDetailActivity extends BaseActivity {

    @BindView(R.id.che_pai_container_view)
    LinearLayout mChePaiContainerView;
    @BindView(R.id.time_date)
    TextView mTimeDate;
    @BindView(R.id.video_thumbnails_view)
    ImageView mVideoThumbnailsView;
    @BindView(R.id.play_video_view)
    ImageView mPlayVideoView;
    @BindView(R.id.tip_video_view)
    TextView mTipVideoView;
    @BindView(R.id.video_line_view)
    FrameLayout mVideoLineView;
    @BindView(R.id.grid_view)
    NestedGridView mGridView;
    @BindView(R.id.upload_line_view)
    LinearLayout mUploadLineView;
    @BindView(R.id.upload_view)
    TextView mUploadView;
    @BindView(R.id.section_container_view)
    LinearLayout mSectionContainerView;
    @BindView(R.id.select_section_view)
    TextView mSelectSectionView;
    @BindView(R.id.select_section_content_view)
    TextView mSelectSectionContentView;
    @BindView(R.id.map_container_view)
    RelativeLayout mMapContainerView;
    @BindView(R.id.select_start_line_view)
    LinearLayout mSelectStartLineView;
    @BindView(R.id.select_start_arrow)
    ImageView mSelectStartArrow;
    @BindView(R.id.select_start_content_view)
    TextView mSelectStartContentView;
    @BindView(R.id.select_end_line_view)
    LinearLayout mSelectEndLineView;
    @BindView(R.id.select_end_arrow)
    ImageView mSelectEndArrow;
    @BindView(R.id.select_end_content_view)
    TextView mSelectEndContentView;
    @BindView(R.id.violation_reasons_view)
    TextView mViolationReasonsView;
    @BindView(R.id.save_view)
    TextView mSaveView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.snackbar_container)
    LinearLayout mSnackbarContainer;
    @BindView(R.id.violation_location_view)
    TextView mViolationLocationView;
    @BindView(R.id.violation_location_address_view)
    TextView mViolationLocationAddressView;
    @BindView(R.id.violation_location_container_view)
    LinearLayout mViolationLocationContainerView;
    @BindView(R.id.text_your_violation_report_view)
    TextView mTextYourViolationReportView;
    @BindView(R.id.text_your_violation_report_container_view)
    RelativeLayout mTextYourViolationReportContainerView;
    @BindView(R.id.violation_reasons_title_container_view)
    LinearLayout mViolationReasonsTitleContainerView;
    @BindView(R.id.violation_reasons_content_container_view)
    LinearLayout mViolationReasonsContentContainerView;
    @BindView(R.id.violation_reason_input)
    MaterialEditText mViolationReasonInput;
    @BindView(R.id.phone_number_view)
    MaterialEditText mPhoneNumberView;
    @BindView(R.id.isexposure_view)
    CheckBox mIsexposureView;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.video_btn)
    ImageView videoBtn;
    @BindView(R.id.progressBar)
    SeekBar progressBar;
    @BindView(R.id.view_zoom)
    ImageView viewZoom;
    @BindView(R.id.ly_mediacontroller)
    LinearLayout lyMediacontroller;

    /**
     * FinalDb handle opened in onCreate; every lookup here and the one update of a cached video
     * path go through it.
     */
    FinalDb database4;
    /**
     * Taken from mMapView in initMapView, which onCreate calls before any marker is added or
     * listener set.
     */
    AMap map;
    @BindView(R.id.mapView)
    MapView mMapView;
    /**
     * These four lookups stay null when their query matches nothing; fillReportFromViews copies
     * back only those that were found.
     */
    private ViolationType violationType;
    private HighwaySection roadSection;
    private HighwayStation startStation, endStation;
    /**
     * Set from the first record matching the temp id; onCreate finishes the activity when none
     * matches.
     */
    private ViolationReport violationReport;
    /**
     * Image paths for a fileType "1" report, split from the comma-separated reportFile, in stored
     * order.
     */
    private ArrayList<String> reportFiles = new ArrayList<>();
    private ViolationReportImageAdapter imageAdapter;

    /**
     * Puts the temp id under "key_tempid", the key onCreate reads back and matches against the
     * tempId column.
     */
    public static void start(Context context, String tempId) {
        Intent intent = new Intent(context, ViolationReportLocalDetailActivity.class);
        intent.putExtra("key_tempid", tempId);
        context.startActivity(intent);

    }

    /**
     * Returning false leaves the error unhandled, so VideoView's default error handling still runs
     * after the snackbar is shown.
     */
    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            SnackbarUtils.showSnackbar(mScrollView, "加载视频失败，请重试！", 3);
            return false;
        }
    };
    /**
     * Stores a landscape flag in the view tag: true when the frame is wider than tall, e.g.
     * 1920x1080 gives true. The zoom click reads it.
     */
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mVideoView.setTag(mediaPlayer.getVideoWidth() > mediaPlayer.getVideoHeight());
        }
    };
    /**
     * At the end of playback, switches the button back to the play icon and pins the bar at its
     * full value of 100.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            videoBtn.setImageResource(R.drawable.mediacontroller_play);
            progressBar.setProgress(100);
        }
    };

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected boolean isAppBarEnabled() {
        return false;
    }

    /**
     * Created during field initialisation on the main thread, so its messages are handled on the
     * UI thread where the views are touched.
     */
    private final ProgressHandler progressHandler = new ProgressHandler();

    /**
     * Runs a self-rescheduling loop on message code 0, the only code it uses, polling the video
     * position into the 0..100 seek bar.
     */
    private final class ProgressHandler extends Handler {

        /**
         * Removing pending messages first keeps repeated onResume calls from starting a second,
         * parallel loop chain.
         */
        public void startProgressUpdates() {
            removeMessages(0);
            sendEmptyMessage(0);
        }

        /**
         * Dropping the queued message ends the loop, because handleMessage is the only place that
         * reschedules it.
         */
        public void stopProgressUpdates() {
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {

            // The position is read only while playing, so the bar keeps its last value when paused
            // or after completion has set it to 100.
            if (mVideoView.isPlaying()) {
                // Multiplying before dividing keeps integer precision: 15000 ms into a 60000 ms
                // clip gives 100*15000/60000 = 25.
                int pos = 100 * mVideoView.getCurrentPosition() / mVideoView.getDuration(); //0-100
                System.out.println(TAG + "updateVideoProgress:" + pos);
                progressBar.setProgress(pos);
            }

            // Reschedules unconditionally, so polling continues while paused until
            // stopProgressUpdates is called.
            sendEmptyMessageDelayed(0, 500);
        }

    }

    @OnClick({R.id.video_btn, R.id.view_zoom, R.id.video_thumbnails_view, R.id.play_video_view, R.id.app_bar_back})
    public void onClickView(View view) {
        // A single ButterKnife handler serves all five views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.video_btn:
                // Toggles playback and swaps the button icon so it always shows the action that
                // the next tap will perform.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    ((ImageView) view).setImageResource(R.drawable.mediacontroller_play);
                } else {
                    mVideoView.start();
                    ((ImageView) view).setImageResource(R.drawable.mediacontroller_pause);
                }
                break;
            case R.id.view_zoom:
                // Boolean.TRUE.equals treats a missing tag (video not yet prepared) as portrait,
                // avoiding a cast of null.
                boolean isLandscape = Boolean.TRUE.equals(mVideoView.getTag());
                // Passes reportFile, which onCreate may already have replaced with the absolute
                // path of a cached copy.
                VideoPlayActivity.start(this, violationReport.getReportFile(), isLandscape);
                break;
            case R.id.video_thumbnails_view:
            case R.id.play_video_view:
                // The first tap on the thumbnail or play overlay hides the overlay, shows the
                // custom controller row and starts playback; onStop restores the overlay.
                mVideoView.requestFocus();
                mVideoThumbnailsView.setVisibility(View.GONE);
                mPlayVideoView.setVisibility(View.GONE);
                lyMediacontroller.setVisibility(View.VISIBLE);
                mVideoView.start();
                videoBtn.setImageResource(R.drawable.mediacontroller_pause);
                break;
            case R.id.app_bar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_report_local_detail);
        // Binding must come before any @BindView field is used; every line below depends on it.
        ButterKnife.bind(this);

        mPhoneNumberView.setHint(null);
        mTextYourViolationReportView.setText("您的举报信息");
        // Called with the saved state so the MapView can restore itself; it also sets map, which
        // the marker code below needs.
        initMapView(savedInstanceState);

        database4 = FinalDb.create(this, "cqjt.db", false);

        String tempId = getIntent().getStringExtra("key_tempid");
        // 转义单引号，避免拼接查询条件时被注入
        if (tempId != null) {
            tempId = tempId.replace("'", "''");
        }
        // findAllByWhere takes a raw where clause; only the first matching record is used.
        List<ViolationReport> reports = database4.findAllByWhere(ViolationReport.class, "tempId = '" + tempId + "'");
        if (reports != null && reports.size() > 0) {
            violationReport = reports.get(0);
            LogUtil.logError(TAG, violationReport.toString());
        }

        // Finishing and returning here keeps the rest of onCreate from dereferencing a null
        // report.
        if (violationReport == null) {
            showToast("没有找到该条记录");
            finish();
            return;
        }
        setTitleText("举报提交");
        mTimeDate.setText(violationReport.getViolationTime());

        // Resolves the type name by id; if no type matches, the reason view keeps its layout text
        // and violationType stays null.
        List<ViolationType> violationTypeList = database4.findAllByWhere(ViolationType.class, "id = '" + violationReport.getViolationTypeId() + "'");
        if (violationTypeList != null && violationTypeList.size() > 0) {
            violationType = violationTypeList.get(0);
            mViolationReasonsView.setText(violationType.getName());
        }
        // The logged-in user's phone is only a default; it is overwritten below when the report
        // stores its own phone.
        mPhoneNumberView.setText(AppPrefs.LoginUserPrefs.getPhone(this));

        // fileType "2" takes the video path and "1" takes the image path; any other value shows
        // neither.
        if ("2".equals(violationReport.getFileType())) {
            // When a cached local copy exists, the path is swapped and saved to the database, so
            // the next open uses the local file.
            File file = VideoCacheUtils.findCachedFile(violationReport.getReportFile());
            if (file != null) {
                violationReport.setReportFile(file.getAbsolutePath());
                database4.update(violationReport);
            }

            ViewGroup.LayoutParams layoutParams = mVideoLineView.getLayoutParams();
            // Sizes the video box as width divided by the screen's height/width ratio, e.g.
            // 1080x1920 gives 1920/1080 = 1.7778 and a height of 1080/1.7778 = 607 px.
            float radio = Float.valueOf(ScreenUtils.getScreenHeight(context)) / ScreenUtils.getScreenWidth(context);
            int newVideoHeight = (int) (ScreenUtils.getScreenWidth(context) / radio);
            layoutParams.height = newVideoHeight;
            mVideoLineView.setLayoutParams(layoutParams);

            mVideoLineView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("file://" + violationReport.getPlayThumbnailName(), mVideoThumbnailsView);
            mVideoView.setMediaController(new MediaController(this));
            mVideoView.setOnErrorListener(errorListener);
            mVideoView.setOnPreparedListener(preparedListener);
            mVideoView.setOnCompletionListener(completionListener);
            // Only sets the source; playback starts when the thumbnail or play overlay is tapped.
            mVideoView.setVideoURI(Uri.parse(violationReport.getReportFile()));

        } else if ("1".equals(violationReport.getFileType())) {
            mTipVideoView.setVisibility(View.GONE);
            // A path list such as "a.jpg,b.jpg" becomes two entries; a value without a comma
            // becomes one entry.
            if (violationReport.getReportFile().contains(",")) {
                for (String fileName : violationReport.getReportFile().split(",")) {
                    reportFiles.add(fileName);
                }
            } else {
                reportFiles.add(violationReport.getReportFile());
            }
            mGridView.setVisibility(View.VISIBLE);
            imageAdapter = new ViolationReportImageAdapter(reportFiles, false, new ArrayList<String>());
            // Only when there are exactly three images are all of them passed to the adapter as
            // selected; otherwise the selected list stays empty.
            if (reportFiles.size() == 3) {
                ArrayList<String> files = new ArrayList<>();
                for (String reportFile : reportFiles) {
                    files.add(reportFile);
                }
                imageAdapter.setSelectedImages(files);
            }
            mGridView.setAdapter(imageAdapter);
        }

        // Each station and section is looked up by code only when its stored name is non-empty;
        // the stored name is shown even if the lookup finds nothing.
        if (!TextUtils.isEmpty(violationReport.getViolationRoadSectionName())) {
            List<HighwaySection> roadSections = database4.findAllByWhere(HighwaySection.class, "code = '" + violationReport.getViolationRoadSectionCode() + "'");
            if (roadSections != null && roadSections.size() > 0) {
                roadSection = roadSections.get(0);
            }
            mSelectSectionContentView.setText(violationReport.getViolationRoadSectionName());
        }

        if (!TextUtils.isEmpty(violationReport.getStartFeesStationName())) {
            List<HighwayStation> startFeesStations = database4.findAllByWhere(HighwayStation.class, "code = '" + violationReport.getStartFeesStationCode() + "'");
            if (startFeesStations != null && startFeesStations.size() > 0) {
                startStation = startFeesStations.get(0);
            }
            mSelectStartContentView.setText(violationReport.getStartFeesStationName());
        }

        if (!TextUtils.isEmpty(violationReport.getEndFeesStationName())) {
            List<HighwayStation> endFeesStations = database4.findAllByWhere(HighwayStation.class, "code = '" + violationReport.getEndFeesStationCode() + "'");
            if (endFeesStations != null && endFeesStations.size() > 0) {
                endStation = endFeesStations.get(0);
            }
            mSelectEndContentView.setText(violationReport.getEndFeesStationName());
        }

        if (!TextUtils.isEmpty(violationReport.getReportInfo())) {
            mViolationReasonInput.setText(violationReport.getReportInfo());
        }

        if (!TextUtils.isEmpty(violationReport.getReportUserPhone())) {
            mPhoneNumberView.setText(violationReport.getReportUserPhone());
        }

        // Exposure is stored as an int; only 1 counts as checked.
        mIsexposureView.setChecked(violationReport.getIsexposure() == 1);

        String plateNumbers = violationReport.getPlateNumbers();
        // Rows are built when either list is present. Their count is the longer list's length, so
        // "A123,B456" with color "蓝色" gives two rows, the second with no color.
        if (!TextUtils.isEmpty(plateNumbers) || !TextUtils.isEmpty(violationReport.getColor())) {
            String[] numbers;
            if (plateNumbers == null) {
                numbers = new String[0];
            } else {
                numbers = plateNumbers.split(",");
            }

            String[] colors;
            if (violationReport.getColor() != null) {
                colors = violationReport.getColor().split(",");
            } else {
                colors = new String[0];
            }

            for (int i = 0; i < Math.max(numbers.length, colors.length); i++) {
                // addPlateInputView creates the row that getChildAt(i) reads just below, and it
                // adds at most three rows.
                addPlateInputView();
                // The first character goes to the province field and the rest to the number field:
                // "A123" becomes "A" and "123".
                if (numbers.length > i && !TextUtils.isEmpty(numbers[i])) {
                    ((TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_content_view)).setText(numbers[i].substring(1));
                    ((TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_province)).setText(numbers[i].substring(0, 1));
                }
                if (colors.length > i && !TextUtils.isEmpty(colors[i])) {
                    // Only these four stored color names check a button; any other value leaves
                    // the row with no color selected.
                    switch (colors[i]) {
                        case "黑色":
                            ((RadioButton) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_yan_se_black_view)).setChecked(true);
                            break;
                        case "白色":
                            ((RadioButton) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_yan_se_white_view)).setChecked(true);
                            break;
                        case "黄色":
                            ((RadioButton) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_yan_se_yellow_view)).setChecked(true);
                            break;
                        case "蓝色":
                            ((RadioButton) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_yan_se_blue_view)).setChecked(true);
                            break;
                    }
                }
                // Each row is made read-only: text fields disabled, add button hidden, and the
                // group and each of its radio buttons disabled.
                mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_content_view).setEnabled(false);
                mChePaiContainerView.getChildAt(i).findViewById(R.id.add_carno_view).setVisibility(View.GONE);
                mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_color_view).setEnabled(false);
                disableChildren((RadioGroup) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_color_view));
                mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_province).setEnabled(false);
            }
        }

        // Hides the upload and selection affordances and disables the remaining inputs so the
        // whole form is view-only.
        mUploadLineView.setVisibility(View.GONE);
        mSelectSectionView.setVisibility(View.GONE);
        mUploadLineView.setVisibility(View.GONE);
        mSelectStartArrow.setVisibility(View.GONE);
        mSelectEndArrow.setVisibility(View.GONE);
        mSelectStartLineView.setEnabled(false);
        mSelectEndLineView.setEnabled(false);
        mViolationReasonInput.setEnabled(false);
        mIsexposureView.setEnabled(false);
        mPhoneNumberView.setEnabled(false);

        // 有位置信息
        String reportLocation = violationReport.getReportLocation();
        if (!TextUtils.isEmpty(reportLocation)) {
            // The location is stored as "longitude,latitude", so split[1] is passed as the
            // latitude and split[0] as the longitude to LatLng.
            String[] split = reportLocation.split(",");
            ArrayList<MarkerOptions> options = new ArrayList<>();
            options.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_me1)).position(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]))));
            // The true argument asks the map to move its view to the added marker.
            map.addMarkers(options, true);
            mMapContainerView.setVisibility(View.VISIBLE);
            // When a location exists, the map replaces the road-section block.
            mSectionContainerView.setVisibility(View.GONE);
            mViolationLocationAddressView.setText(violationReport.getReportAddress());
        }

        if ("1".equals(violationReport.getFileType()) && mChePaiContainerView.getChildCount() > 0) {
            mChePaiContainerView.getChildAt(0).findViewById(R.id.add_carno_view).setVisibility(View.GONE);
        }

        // Click handling is attached only when the map is shown; both map and marker taps open the
        // full map screen with the raw location string.
        if (mMapContainerView.getVisibility() == View.VISIBLE) {
            map.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    ViolationReportMapActivity.start(ViolationReportLocalDetailActivity.this, violationReport.getReportLocation());
                }
            });
            map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    ViolationReportMapActivity.start(ViolationReportLocalDetailActivity.this, violationReport.getReportLocation());
                    // Returning true consumes the marker click, so the map's default marker
                    // behaviour does not run.
                    return true;
                }
            });
        }
        // Writes the displayed values back into violationReport in memory only; nothing is saved
        // to the database here.
        fillReportFromViews();
    }

    /**
     * mMapView.onCreate has to run before getMap. Turning off every gesture and control makes the
     * map a static preview, so taps reach the click listeners.
     */
    private void initMapView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        map = mMapView.getMap();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomInByScreenCenter(false);
    }

    /**
     * Joins each plate row into a comma list and trims the trailing comma. Rows "A123" blue and
     * "B456" with no color give "A123,B456" and "蓝色,", keeping empty color slots aligned with
     * their plates.
     */
    private void fillReportFromViews() {
        String plateNos = "";
        String plateColor = "";
        for (int i = 0; i < mChePaiContainerView.getChildCount(); i++) {
            TextView carno_province = (TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_province);
            String carno = ((TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_content_view)).getText().toString().trim();
            String plateNo = carno_province.getText() + carno;
            plateNos += plateNo + ",";
            RadioGroup che_pai_color_view = (RadioGroup) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_color_view);
            // With no button checked, getCheckedRadioButtonId is -1 and findViewById returns null,
            // so only a separator is appended.
            RadioButton button = (RadioButton) mChePaiContainerView.getChildAt(i).findViewById(che_pai_color_view.getCheckedRadioButtonId());
            plateColor += (button != null ? button.getText() + "," : ",");
        }
        // With no rows both strings stay empty, the comma check fails and no character is cut.
        if (plateNos.contains(",")) {
            plateNos = plateNos.substring(0, plateNos.length() - 1);
        }
        if (plateColor.contains(",")) {
            plateColor = plateColor.substring(0, plateColor.length() - 1);
        }
        // Plates are upper-cased; colors keep their stored text.
        violationReport.setPlateNumbers(plateNos.toUpperCase());
        if (violationType != null) {
            violationReport.setViolationTypeId(violationType.getId());
        }
        violationReport.setReportInfo(mViolationReasonInput.getText().toString().trim());
        violationReport.setReportUserPhone(mPhoneNumberView.getText().toString().trim());
        if (startStation != null) {
            violationReport.setStartFeesStationCode(startStation.getCode());
            violationReport.setStartFeesStationName(startStation.getName());
        }
        if (endStation != null) {
            violationReport.setEndFeesStationCode(endStation.getCode());
            violationReport.setEndFeesStationName(endStation.getName());
        }
        if (roadSection != null) {
            violationReport.setViolationRoadSectionCode(roadSection.getCode());
            violationReport.setViolationRoadSectionName(roadSection.getName());
        }
        violationReport.setIsexposure(mIsexposureView.isChecked() ? 1 : 0);
        // The device number and an empty batch number are always set, whatever the record held
        // before.
        violationReport.setDeviceNo(DeviceUtils.getDeviceNo(this));
        violationReport.setBatchNo("");

        violationReport.setColor(plateColor);
    }

    /**
     * Adds a plate row only while there are fewer than three; every row after the first gets the
     * ico_js icon instead of the layout's default, and a fourth call shows a toast instead.
     */
    private void addPlateInputView() {
        if (mChePaiContainerView.getChildCount() < 3) {
            View view = getLayoutInflater().inflate(R.layout.view_che_pai, mChePaiContainerView, false);
            ImageView addCarnoNameView = (ImageView) view.findViewById(R.id.add_carno_view);
            if (mChePaiContainerView.getChildCount() != 0) {
                addCarnoNameView.setImageResource(R.drawable.ico_js);
            }
            mChePaiContainerView.addView(view);
        } else {
            showToast("最多只能选择 3 个车牌号");
        }
    }

    /**
     * Disabling the RadioGroup alone does not disable its buttons, so each child is disabled
     * separately.
     */
    public void disableChildren(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops playback and destroys the map so the player and map resources end with the
        // activity.
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling loop while the activity is in the background; onResume restarts it.
        progressHandler.stopProgressUpdates();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling; handleMessage leaves the bar unchanged until the video is playing.
        progressHandler.startProgressUpdates();
        mMapView.onResume();
    }

    /**
     * 保存当前的状态
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Forwarding the bundle lets mMapView.onCreate restore its state when the activity is
        // recreated.
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStop() {
        // Restores the thumbnail and play overlay and hides the controller, so returning to the
        // screen shows the preview again; playback itself is not stopped here.
        mVideoThumbnailsView.setVisibility(View.VISIBLE);
        mPlayVideoView.setVisibility(View.VISIBLE);
        lyMediacontroller.setVisibility(View.GONE);
        super.onStop();
    }
}
