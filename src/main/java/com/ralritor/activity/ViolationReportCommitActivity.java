/*
 * Runs the screen where a user reviews, edits and submits one traffic-violation report. onCreate
 * loads the ViolationReport from the launch intent or from the FinalDb table by tempId, fills the
 * plate rows, type, section, phone and photo or video views from it, and starts an AMap location
 * lookup when the report has no location. fillReportFromViews copies the views back into the
 * shared report object, and saveReport upserts it by tempId. Submitting runs submitReport's checks
 * and a confirmation dialog, then asks the server (command 56) whether a verify code is needed.
 * The reply arrives in onEventMainThread(SocketAppPacket), which sends owner SMS, saves and starts
 * the upload service.
 */
package com.ralritor.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralritor.R;
import com.ralritor.adapter.ViolationReportImageAdapter;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.VerifyCodeTimer;
import com.ralritor.dialog.CarnoDialog;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.dialog.KeyboardDialog;
import com.ralritor.dialog.WfjbCarInfoDialog;
import com.ralritor.event.StationSection;
import com.ralritor.event.TextFlag;
import com.ralritor.location.LocationHelper;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.CarInfo;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.model.db.ViolationReport;
import com.ralritor.model.db.ViolationType;
import com.ralritor.service.ViolationReportService;
import com.ralritor.util.BitmapFileUtils;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.FileUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.MaskTransformationMethod;
import com.ralritor.util.Md5Util;
import com.ralritor.util.NetworkUtils;
import com.ralritor.util.ScreenUtils;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.util.ValidationUtils;
import com.ralritor.util.VideoCacheUtils;
import com.ralritor.view.NestedGridView;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lorrito.cqjw.request.CheckNeedValiCodeRequest;
import com.lorrito.cqjw.request.GetVerifyCodeRequest;
import com.lorrito.cqjw.request.GetViolationMileageAndVehicleRequest;
import com.lorrito.cqjw.request.SmsSendRequest;
import com.lorrito.cqjw.response.CheckNeedValiCodeResponse;
import com.lorrito.cqjw.response.GetVerifyCodeResponse;
import com.lorrito.cqjw.response.GetViolationMileageAndVehicleResponse;
import com.lorrito.cqjw.response.SmsSendResponse;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.apache.commons.lang.StringUtils;
import org.litepal.crud.DataSupport;

public class ViolationReportCommitActivity extends BaseActivity {

    /**
     * Request code for the informer screen started from the lin_gt click; onActivityResult matches
     * it to read back the reward phone number and contact time.
     */
    private final int rewardRequestCode = 10011;
    @BindView(R.id.avrc_gt_type)
    TextView gtType;
    @BindView(R.id.avrc_gt_mobile)
    TextView gtMobile;
    @BindView(R.id.avrc_gt_time)
    TextView gtTime;
    @BindView(R.id.avrc_remark)
    TextView avrcRemark;  //违法行为描述
    @BindView(R.id.avrc_zh_lin)
    LinearLayout zhLin;  //桩号容器
    @BindView(R.id.avrc_stakeMark)
    TextView zhstakeMark;   //桩号
    @BindView(R.id.avrc_cb_sendmsg)
    CheckBox cbSendMsg;
    @BindView(R.id.btn_over_camera)
    Button btnOverCamera;
    @BindView(R.id.video_line_view)
    FrameLayout mVideoLineView;
    @BindView(R.id.video_thumbnails_view)
    ImageView mVideoThumbnailsView;
    @BindView(R.id.play_video_view)
    ImageView mPlayVideoView;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.map_container_view)
    RelativeLayout mMapContainerView;
    @BindView(R.id.max_count_view)
    TextView mMaxCountView;
    @BindView(R.id.progress_bar_view)
    ProgressBar mProgressBarView;
    @BindView(R.id.save_view)
    TextView mSaveView;
    @BindView(R.id.select_section_view)
    TextView mSelectSectionView;
    @BindView(R.id.snackbar_container)
    LinearLayout mSnackbarContainer;
    @BindView(R.id.upload_line_view)
    LinearLayout mUploadLineView;
    @BindView(R.id.upload_view)
    TextView mUploadView;
    @BindView(R.id.violation_location_address_arrow_view)
    ImageView mViolationLocationAddressArrowView;
    @BindView(R.id.violation_location_address_view)
    TextView mViolationLocationAddressView;
    @BindView(R.id.violation_location_container_view)
    LinearLayout mViolationLocationContainerView;
    @BindView(R.id.violation_location_view)
    TextView mViolationLocationView;
    @BindView(R.id.violation_reason_input)
    MaterialEditText mViolationReasonInput;
    @BindView(R.id.violation_reasons_content_container_view)
    LinearLayout mViolationReasonsContentContainerView;
    @BindView(R.id.violation_reasons_title_container_view)
    LinearLayout mViolationReasonsTitleContainerView;
    @BindView(R.id.violation_reasons_view)
    TextView mViolationReasonsView;
    @BindView(R.id.isexposure_view)
    CheckBox mIsexposureView;
    @BindView(R.id.section_container_view)
    LinearLayout mSectionContainerView;
    @BindView(R.id.grid_view)
    NestedGridView mGridView;
    @BindView(R.id.select_start_line_view)
    LinearLayout mSelectStartLineView;
    @BindView(R.id.select_end_line_view)
    LinearLayout mSelectEndLineView;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb_son1)
    RadioButton rb_son1;  //非紧急情况
    @BindView(R.id.rb_son2)
    RadioButton rb_son2; //高速公路上下客
    @BindView(R.id.rb_son3)
    RadioButton rb_son3; //驾驶行为
    @BindView(R.id.lin_remark)
    LinearLayout mLinRemark;   //违法行为描述容器
    @BindView(R.id.lin_wf_address)
    LinearLayout mLinWfAddress;  //违法查询地址,地图显示的开关
    @BindView(R.id.text_your_violation_report_view)
    TextView mTextYourViolationReportView;
    @BindView(R.id.text_your_violation_report_container_view)
    RelativeLayout mTextYourViolationReportContainerView;
    @BindView(R.id.ly_mediacontroller)
    LinearLayout lyMediacontroller;
    @BindView(R.id.che_pai_container_view)
    LinearLayout mChePaiContainerView;
    @BindView(R.id.time_date)
    TextView mTimeDate;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.tip_video_view)
    TextView mTipVideoView;
    @BindView(R.id.video_btn)
    ImageView videoBtn;
    @BindView(R.id.view_zoom)
    ImageView viewZoom;
    @BindView(R.id.phone_number_view)
    MaterialEditText mPhoneNumberView;
    @BindView(R.id.send_valicode)
    TextView mSendValicode;
    @BindView(R.id.tip_image_view)
    TextView mTipImageView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.select_section_content_view)
    TextView mSelectSectionContentView;
    @BindView(R.id.select_start_content_view)
    TextView mSelectStartContentView;
    @BindView(R.id.select_end_content_view)
    TextView mSelectEndContentView;
    @BindView(R.id.progressBar)
    SeekBar progressBar;
    @BindView(R.id.select_start_arrow)
    ImageView mSelectStartArrow;
    @BindView(R.id.select_end_arrow)
    ImageView mSelectEndArrow;
    @BindView(R.id.imput_valicode)
    MaterialEditText mImputValicode;
    @BindView(R.id.phone_validate_number_container_view)
    LinearLayout mPhoneValidateNumberContainerView;
    /**
     * Code returned by the command 2 reply. It is cleared when a new reply arrives, and
     * submitReport and the code input's watcher compare it with the typed text.
     */
    String verifyCode = "";
    /**
     * Created only for image reports (file type "1"). submitReport's image branch and
     * onEventMainThread(TextFlag) both dereference it.
     */
    private ViolationReportImageAdapter imageAdapter;

    private AMapLocationClient locationClient;

    /**
     * Snapshot cloned at the end of onCreate, after fillReportFromViews has synced the views.
     * onBackPressed compares the live report with it to decide whether to offer saving.
     */
    private ViolationReport originalReport;

    /**
     * True when the intent carried no tempId, meaning the report arrived as a parcelable extra and
     * may not exist in the database yet.
     */
    private boolean isNewReport;

    private HighwayStation startStation;

    private HighwayStation endStation;

    /**
     * Which station the picker was opened for: 1 for the start station, 2 for the end station. It
     * must be set before HighwayStationSelectActivity is launched, because the result comes back
     * as a StationSection event rather than through onActivityResult.
     */
    private int stationPickType = 1;

    /**
     * Created in onCreate only after initCarnoKeyboard has built keyboardListener, so the dialog
     * receives a non-null listener.
     */
    private KeyboardDialog carnoKeyboard;

    private WfjbCarInfoDialog carInfoDialog;

    private CarnoDialog carnoDialog;

    private CountDownTimer validateCodeTimer;

    /**
     * Report file paths split from the comma-joined reportFile, in stored order; the image adapter
     * shows and selects from this list.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Province label of the plate row whose province was tapped last. The single CarnoDialog
     * writes its choice here, so ProvinceClickListener repoints it before each show.
     */
    private TextView provinceView;

    private SmsReceiver smsReceiver;

    /**
     * Location as "longitude,latitude", the same order report.getReportLocation uses. It is sent
     * with the mileage and vehicle lookup.
     */
    private String reportLocation;

    private AMap aMap;

    private FinalDb db;

    private String tempId;

    private KeyboardDialog.OnTextConfirmedListener keyboardListener;

    /**
     * Vehicles returned by lookups. getSelectedCarInfos matches report plates against this list by
     * exact plate number.
     */
    private List<CarInfo> carInfos = new ArrayList<>();

    /**
     * MD5 of each report file in file order, computed once by computeReportFileMd5. It is used to
     * detect files that changed after the screen opened.
     */
    private ArrayList<String> imageMd5s = new ArrayList<>();

    private final int permissionRequestCode = 10000;

    /**
     * Main-thread handler. A message with what == 1 puts its object's text into the code field,
     * and addPlateInputView posts its scroll runnable here so the scroll runs after the pending
     * layout pass.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                mImputValicode.setText(msg.obj.toString());
            }

        }
    };

    /**
     * Shows a snackbar on playback failure. Returning false tells MediaPlayer the error was not
     * handled, so its default handling, including the completion callback, still runs.
     */
    MediaPlayer.OnErrorListener videoErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            SnackbarUtils.makeLongSnackbar(mScrollView, "加载视频失败，请重试！", 3);
            return false;
        }
    };

    /**
     * Tags the VideoView with true for a landscape clip (width greater than height). The view_zoom
     * click passes this tag to VideoPlayActivity.
     */
    MediaPlayer.OnPreparedListener videoPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mVideoView.setTag(mp.getVideoWidth() > mp.getVideoHeight());
        }
    };



    /**
     * On completion, resets the control icon to play and pins the seek bar at 100 so it does not
     * stay at the last sampled percentage.
     */
    MediaPlayer.OnCompletionListener videoCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            videoBtn.setImageResource(R.drawable.mediacontroller_play);
            progressBar.setProgress(100);
        }
    };

    private ViolationReport report;

    private ViolationType violationType;

    /**
     * Drives seek bar updates; onResume starts it and onPause stops it.
     */
    private final VideoProgressHandler progressHandler = new VideoProgressHandler();

    /**
     * Places one marker at the report location and makes the map and the marker open the full map
     * screen. The stored string is "longitude,latitude", but LatLng takes latitude first, hence
     * index 1 before index 0: "106.5,29.5" becomes LatLng(29.5, 106.5). Passing true with the
     * markers asks AMap to centre on them.
     */
    private void showReportLocationOnMap() {
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_me1));
        LatLng reportLatlng = new LatLng(Double.parseDouble(report.getReportLocation().split(",")[1]), Double.parseDouble(report.getReportLocation().split(",")[0]));
        options.position(reportLatlng);
        markerOptions.add(options);
        aMap.addMarkers(markerOptions, true);
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener(){

            @Override
            public boolean onMarkerClick(Marker marker) {
                ViolationReportMapActivity.start(ViolationReportCommitActivity.this, report.getReportLocation());
                return true;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                ViolationReportMapActivity.start(ViolationReportCommitActivity.this, report.getReportLocation());
            }
        });
    }

    /**
     * The code is treated as expired when the time since the last successful submit from this
     * phone number, saved by finishAfterSubmit, reaches the interval in the integer resource.
     * Math.abs also counts a clock set backwards as elapsed time. Each phone number is tracked
     * under its own key.
     */
    private boolean isValidateCodeExpired() {
        return Math.abs(System.currentTimeMillis() - AppPrefs.ViolationTempPrefs.getTimeByKey(mPhoneNumberView.getText().toString())) >= getResources().getInteger(R.integer.upload_violation_report_verify_code_time_interval);
    }

    /**
     * Called whenever the phone number becomes valid, so switching to another number brings the
     * code input back if that number has no recent submit.
     */
    private void updateValidateCodeVisibility() {
        setValidateCodeVisible(isValidateCodeExpired());
    }

    /**
     * Preselects the province matching the row's current short name, then shows the picker. The
     * dialog is built once with all ProvinceCode rows and reused; its callback writes to the
     * provinceView field rather than a captured view, so each reuse targets the row tapped last.
     */
    private void showProvincePicker() {
        String provinceName = provinceView.getText().toString().trim();
        ProvinceCode provinceCode = DataSupport.where("shortName = ?", provinceName).findFirst(ProvinceCode.class);
        if (null == carnoDialog) {
            carnoDialog = new CarnoDialog(this, DataSupport.findAll(ProvinceCode.class), new CarnoDialog.OnProvinceSelectListener() {
                @Override
                public void onProvinceSelected(ProvinceCode provinceCode) {
                    provinceView.setText(provinceCode.getShortName());
                }
            });
        }

        carnoDialog.selectProvince(provinceCode);
        carnoDialog.show();
    }

    /**
     * Each plate row gets its own instance holding that row's province label, and copies it into
     * the activity field before opening the shared picker.
     */
    private class ProvinceClickListener implements View.OnClickListener {

        private TextView provinceView;

        public ProvinceClickListener(TextView provinceView) {
            this.provinceView = provinceView;
        }

        @Override
        public void onClick(View v) {
            ViolationReportCommitActivity.this.provinceView = provinceView;
            showProvincePicker();
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure, then saves and asks for
     * confirmation. A video report is rejected when its file's MD5 no longer matches the hash
     * taken when the screen opened.
     */
    private void submitReport() {
        if (report.getFileType().equals("2") && !imageMd5s.get(0).equals(Md5Util.getFileMd5(report.getReportFile()))) {
            Toast.makeText(this, R.string.tip_report_file_md5_not_equal, Toast.LENGTH_LONG).show();
            return;
        }

        // The section container is only made visible when location lookup fails, so section and
        // station choices are required only in that case.
        if (mSectionContainerView.getVisibility() == View.VISIBLE && section == null) {
            showToast("请选择违法路段");
            return;
        }

        if (mSectionContainerView.getVisibility() == View.VISIBLE && startStation == null) {
            showToast("请选择起点收费站");
            return;
        }

        if (mSectionContainerView.getVisibility() == View.VISIBLE && endStation == null) {
            showToast("请选择终点收费站");
            return;
        }

        // Every plate row needs non-empty content, a province plus content that passes the plate
        // check in upper case, and a checked colour; a RadioGroup with nothing checked returns -1.
        for (int i = 0; i < mChePaiContainerView.getChildCount(); i++) {
            View view = mChePaiContainerView.getChildAt(i);
            String carnoContent = ((TextView) view.findViewById(R.id.carno_content_view)).getText().toString().trim();
            if (TextUtils.isEmpty(carnoContent)) {
                SnackbarUtils.makeLongSnackbar(mSnackbarContainer, "请填写车牌号", 1).show();
                return;
            }
            String carNo = ((TextView) view.findViewById(R.id.carno_province)).getText() + carnoContent;

            if (!ValidationUtils.isLicensePlate(carNo.toUpperCase())) {
                SnackbarUtils.makeLongSnackbar(mSnackbarContainer, "车牌输入不合法，请重试！", 1).show();
                return;
            }

            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.che_pai_color_view);
            int id = radioGroup.getCheckedRadioButtonId();
            if (id <= 0) {
                showToast("请选择车牌颜色");
                return;
            }
        }

        if (TextUtils.isEmpty(mPhoneNumberView.getText().toString().trim())) {
            SnackbarUtils.makeLongSnackbar(mSnackbarContainer, "请填写手机号", 1).show();
            return;
        }

        if (!ValidationUtils.isPhoneNumber(mPhoneNumberView.getText().toString())) {
            SnackbarUtils.makeLongSnackbar(mSnackbarContainer, "非法手机号", 1).show();
            return;
        }

        // The code input is only forced open when the number's last submit is older than the
        // interval and no code has been fetched yet.
        if (isValidateCodeExpired() && TextUtils.isEmpty(verifyCode)) {
            setValidateCodeVisible(true);
            SnackbarUtils.makeLongSnackbar(mSnackbarContainer, "需要填写手机验证码", 1).show();
            return;
        }
        // Rejects a visible code box with no fetched code, or any mismatch between the fetched and
        // typed codes. With both empty and the box hidden, the equality test passes and submission
        // continues.
        if ((mPhoneValidateNumberContainerView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(verifyCode)) || !verifyCode.equals(mImputValicode.getText().toString())) {
            SnackbarUtils.makeLongSnackbar(mSnackbarContainer, "请填写正确的验证码", 1).show();
            return;
        }

        // Image reports need exactly three selected images, joined into reportFile with commas:
        // ["a.jpg","b.jpg","c.jpg"] becomes "a.jpg,b.jpg,c.jpg" once the trailing comma is cut.
        if ("1".equals(report.getFileType())) {
            List<String> selectedImages = imageAdapter.getSelectedImages();

            if (null == selectedImages || selectedImages.size() != 3) {
                showToast("请选择 3 张图片");

                return;
            }
            String reportFiles = "";
            for (String path : selectedImages) {
                reportFiles = reportFiles + path + ",";
            }

            reportFiles = reportFiles.substring(0, reportFiles.length() - 1);

            report.setReportFile(reportFiles);
        }


        // Re-checks the 200 character limit here even though the text watcher trims input, since
        // text restored from the report bypasses that path.
        if (mViolationReasonInput.getText().length() > 200) {
            showToast("违法事由最多只能输入 200 字");
            return;
        }

        // saveReport returns true in every case, so this branch runs whenever validation passed.
        // The dialog lists each row as its vehicle detail text when present, otherwise province
        // plus plate, followed by the checked colour.
        if (saveReport()) {

            List<String> cxVehicleInfoId = new ArrayList<>();    //车辆拼接信息
            List<String>cxVehicleInfoContent = new ArrayList<>(); //多辆车的颜色
            for (int i = 0; i < mChePaiContainerView.getChildCount(); i++) {
                TextView carnoProvinceView = (TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_province);
                TextView carnoContentView = (TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_content_view);
                TextView cheDetail = (TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_information_detail);
                //获取车辆拼接信息
                String carnoContent="";
                if(TextUtils.isEmpty(cheDetail.getText().toString().trim())){
                    carnoContent= carnoProvinceView.getText() + carnoContentView.getText().toString().trim();   //没数据时显示车牌号
                }else{
                    carnoContent=cheDetail.getText().toString().trim(); //有数据时显示车辆信息
                }
                cxVehicleInfoId.add(carnoContent);

                //获取颜色
                RadioGroup radioGroup = (RadioGroup) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_color_view);
                RadioButton radioButton = (RadioButton)mChePaiContainerView.getChildAt(i).findViewById(radioGroup.getCheckedRadioButtonId());
                String color=radioButton.getText()+"";
                cxVehicleInfoContent.add(color);
            }

            StringBuilder tipStringBuilder = new StringBuilder();
            tipStringBuilder.append("您的举报车牌信息为：\n");
            for(int i=0;i<cxVehicleInfoId.size();i++){
                tipStringBuilder.append("\"").append(cxVehicleInfoId.get(i).toUpperCase()).append(", ").append(cxVehicleInfoContent.get(i)).append("\"\n");
            }

            tipStringBuilder.append("请确认是否提交？");
            CustomDialog dialog = new CustomDialog(this);
            // On "yes": if the send-code button is hidden, the server is asked whether a code is
            // needed and the rest continues in the command 56 reply. If the button is shown, owner
            // SMS, save and finish run directly.
            dialog.setTitleText("提示").setMessageText(tipStringBuilder.toString()).setButton3("是", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int paramInt) {
                    dialog.dismiss();
                    if (mSendValicode.getVisibility() != View.VISIBLE) {
                        CheckNeedValiCodeRequest.CheckNeedValiCodeRequestMessage request = CheckNeedValiCodeRequest.CheckNeedValiCodeRequestMessage.newBuilder()
                                .setVersion("1.0")
                                .setPhone(mPhoneNumberView.getText().toString())
                                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(ViolationReportCommitActivity.this))
                                .build();

                        ViolationReportCommitActivity.this.sendPacket(56, request.toByteArray(), true);
                        dialog.dismiss();
                    } else {
                        sendSmsToOwners(getSelectedCarInfos());
                        saveReport();
                        finishAfterSubmit();
                    }
                }
            }).setButton2("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Rebuilds the plate and colour strings from the rows in order, one slot per row. A row
     * without a checked colour adds an empty slot so positions stay aligned: rows (P1, blue) and
     * (P2, none) give "P1,P2" and "blue,". Station, section and type are copied only when chosen.
     */
    private void fillReportFromViews() {
        String carNo = "";
        String carColor = "";
        for (int i = 0; i < mChePaiContainerView.getChildCount(); i++) {
            TextView carnoProvinceView = (TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_province);
            TextView carnoContentView = (TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_content_view);
            TextView plateInfo = (TextView)mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_information_detail);  //车辆信息

            String carnoContent = carnoContentView.getText().toString().trim();
            carNo = carNo + carnoProvinceView.getText() + carnoContent + ",";

            RadioGroup radioGroup = (RadioGroup) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_color_view);
            RadioButton radioButton = (RadioButton)mChePaiContainerView.getChildAt(i).findViewById(radioGroup.getCheckedRadioButtonId());
            if (null != radioButton) {
                carColor = carColor + radioButton.getText() + ",";
            } else {
                carColor = carColor + ",";
            }
        }

        // The contains check leaves the empty string alone when there are no rows; otherwise the
        // one trailing comma is dropped.
        if (carNo.contains(",")) {
            carNo = carNo.substring(0, carNo.length() - 1);
        }

        if (carColor.contains(",")) {
            carColor = carColor.substring(0, carColor.length() - 1);
        }

        // Plates are stored upper-case, and getSelectedCarInfos compares this string exactly with
        // lookup plates.
        report.setPlateNumbers(carNo.toUpperCase());
        report.setViolationTypeId(violationType.getId());
        report.setReportInfo(mViolationReasonInput.getText().toString().trim());
        report.setReportUserPhone(mPhoneNumberView.getText().toString().trim());
        if (null != startStation) {
            report.setStartFeesStationCode(startStation.getCode());
            report.setStartFeesStationName(startStation.getName());
        }
        if (null != endStation) {
            report.setEndFeesStationCode(endStation.getCode());
            report.setEndFeesStationName(endStation.getName());
        }
        if (null != section) {
            report.setViolationRoadSectionCode(section.getCode());
            report.setViolationRoadSectionName(section.getName());
        }
        report.setIsexposure(mIsexposureView.isChecked() ? 1 : 0);

        report.setDeviceNo(DeviceUtils.getDeviceNo(this));

        // The batch number is reset to empty on every fill.
        report.setBatchNo("");

        report.setColor(carColor);
    }

    /**
     * Syncs the views into the report, attaches vehicle ids and descriptions, and inserts or
     * updates by tempId. It returns true in every case, so callers' success branches always run.
     */
    private boolean saveReport() {
        fillReportFromViews();
        //车辆id/车牌号
        String cxvehicleId="";  //车辆信息id
        String cxvehicleInfo="";  //车辆信息
        // getSelectedCarInfos returns one entry per plate that it could resolve, using a blank
        // CarInfo for unknown plates. A blank entry adds an empty slot, so ids and descriptions
        // stay position-aligned with the plates.
        for (CarInfo carInfo : getSelectedCarInfos()) {
            if (StringUtils.isEmpty(carInfo.getId())) {
                cxvehicleId = cxvehicleId + ",";
                cxvehicleInfo=cxvehicleInfo + ",";
            } else {
                cxvehicleId = cxvehicleId + carInfo.getId() + ",";
                cxvehicleInfo=cxvehicleInfo + carInfo.getCarStr() + ",";
            }
        }
        // Only written when at least one entry exists, so a report with no resolved entries keeps
        // its previous values.
        if(cxvehicleId.length()>0){
            report.setCxVehicleInfoId(cxvehicleId.substring(0, cxvehicleId.length() - 1));
            report.setCxVehicleInfoContent(cxvehicleInfo.substring(0, cxvehicleInfo.length() - 1));
        }
        // Upsert keyed on tempId: no row means insert, any existing row means update.
        List<ViolationReport> reports = db.findAllByWhere(ViolationReport.class, "tempId = '" + report.getTempId() + "'");

        if (null == reports || reports.size() == 0) {
            db.save(report);
        } else {
            db.update(report);
        }

        return true;
    }

    /**
     * Appends one plate row, up to three. The first row's icon adds another row; icons of later
     * rows remove their own row. Each row wires the province picker, the custom plate keyboard and
     * validation watchers.
     */
    private void addPlateInputView() {
        if (mChePaiContainerView.getChildCount() >= 3) {
            showToast("最多只能选择 3 个车牌号");
            return;
        }

        // The inflate call passes the container as parent for layout parameters, but with false it
        // does not attach; addView at the end attaches the row.
        final View carnoView = getLayoutInflater().inflate(R.layout.view_che_pai, mChePaiContainerView, false);
        ImageView addCarnoView = (ImageView) carnoView.findViewById(R.id.add_carno_view);
        // Rows after the first switch the icon to the remove graphic, matching the click action
        // assigned below.
        if (mChePaiContainerView.getChildCount() != 0) {
            addCarnoView.setImageResource(R.drawable.ico_js);    //改变显示加号的图标
        }

        //判断视图容器车牌布局视图数
        if (mChePaiContainerView.getChildCount() == 0) {
            addCarnoView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    addPlateInputView();   //点击加号重新获取车牌布局视图
                }
            });
        } else {
            addCarnoView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    mChePaiContainerView.removeView(carnoView); //移除车牌号视图
                }
            });
        }

        //车辆信息
        final TextView carOwnerDetail = (TextView) carnoView.findViewById(R.id.che_pai_information_detail);


        final TextView carnoProvinceView = (TextView) carnoView.findViewById(R.id.carno_province);
        ProvinceClickListener provinceClickListener = new ProvinceClickListener(carnoProvinceView);
        carnoProvinceView.setOnClickListener(provinceClickListener);

        final EditText carnoContentView = (EditText) carnoView.findViewById(R.id.carno_content_view);
        carnoContentView.setTransformationMethod(new MaskTransformationMethod(true));
        // Replaces the system keyboard with the plate keyboard dialog. Returning true consumes
        // every touch event, so the EditText's own touch handling never runs.
        carnoContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        // The keyboard is rebound to this row on each tap, so one dialog can serve
                        // all rows; the current text is loaded only when the dialog is not already
                        // open.
                        carnoKeyboard.setInput(carnoContentView);

                        if (!carnoKeyboard.isShowing()) {
                            carnoKeyboard.setText(carnoContentView.getText().toString().trim());
                            carnoKeyboard.show();
                        }

                        // Stops the system soft keyboard from appearing. API 10 and below clear
                        // the input type; newer versions call setShowSoftInputOnFocus(false) by
                        // reflection, and a failed lookup is only logged.
                        if (Build.VERSION.SDK_INT <= 10) { // Android 3.0 以下
                            carnoContentView.setInputType(InputType.TYPE_NULL);
                        } else {
                            try {
                                Method setSoftInputShownOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                                setSoftInputShownOnFocus.setAccessible(true);
                                setSoftInputShownOnFocus.invoke(carnoContentView, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Moves the cursor to the end so the keyboard's text continues after the
                        // existing characters.
                        carnoContentView.setSelection(carnoContentView.length());

                        //将ScrollView滚动到底
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });

                        // Hides the map while a plate is typed; the keyboard's confirm listener
                        // shows it again.
                        mLinWfAddress.setVisibility(View.GONE);//扫描车牌时隐藏地图
                        break;
                }
                return true;
            }
        });
        // Checks the combined province and content in upper case. Validation is skipped below 7
        // characters so partial input is not flagged, for example a province plus 5 characters is
        // 6.
        carnoContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String carno = ((TextView) carnoView.findViewById(R.id.carno_province)).getText() + s.toString();
                carno = carno.toUpperCase();


                // Valid or still-short input clears the error and stores this row's full plate in
                // the report; fillReportFromViews later rebuilds the string from all rows.
                if (TextUtils.isEmpty(s.toString())) {
                    carnoContentView.setHint("请输入车牌号码");
                } else if (carno.length() >= 7 && !ValidationUtils.isLicensePlate(carno)) {
                    carnoContentView.setError("车牌输入不合法");
                } else {
                    carnoContentView.setError(null);
                    report.setPlateNumbers(carno);
                }
            }
        });
        // On losing focus, reports an empty or invalid plate. A valid plate, on losing or gaining
        // focus, stores the content text without the province prefix in the report.
        carnoContentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String carno = ((TextView) carnoView.findViewById(R.id.carno_province)).getText() + carnoContentView.getText().toString().trim();
                carno = carno.toUpperCase();
                if (!hasFocus) {
                    if (carnoContentView.getText().toString().trim().equals("")) {
                        carnoContentView.setError("请填写车牌号码");
                    } else if (!ValidationUtils.isLicensePlate(carno)) {
                        carnoContentView.setError("车牌输入不合法");
                    } else {
                        report.setPlateNumbers(carnoContentView.getText().toString().trim());
                    }
                } else {
                    carnoContentView.setError(null);
                    if (ValidationUtils.isLicensePlate(carno)) {
                        report.setPlateNumbers(carnoContentView.getText().toString().trim());
                    }
                }
            }
        });

        // Image reports hide the row divider.
        if (report.getFileType().equals("1")) {
            carnoView.findViewById(R.id.che_pai_divider_view).setVisibility(View.GONE);
        }

        // The row is appended last, so getChildAt(index) in onCreate finds it right after this
        // call.
        mChePaiContainerView.addView(carnoView);
    }

    /**
     * Saves the submit time under the phone number, which keeps isValidateCodeExpired false for
     * the configured interval. It then starts the upload service for this tempId, opens the record
     * list and closes the screen.
     */
    private void finishAfterSubmit() {
        AppPrefs.ViolationTempPrefs.saveTime(mPhoneNumberView.getText().toString(), System.currentTimeMillis());
        ViolationReportService.startUpload(this, report.getTempId());
        ViolationReportRecordActivity.launch(this, 1);
        finish();
    }

    /**
     * Maps each comma-separated plate in the report to the first CarInfo with an equal plate
     * number. For a plate with no match it adds a blank CarInfo, checked when the inner loop
     * reaches its last index.
     */
    private List<CarInfo> getSelectedCarInfos() {
        List<CarInfo> selectedCarInfos = new ArrayList<>();
        String plateNumbers = report.getPlateNumbers();

        String[] plateNumberArray = plateNumbers.split(",");

        if (null != plateNumberArray && plateNumberArray.length > 0) {
            for (int i = 0; i < plateNumberArray.length; i++) {
                // Plates "A,B" with lookups [B] give [blank, B]. With no lookups at all the inner
                // loop never runs, so the result is empty.
                for (int j = 0; j < carInfos.size(); j++) {
                    CarInfo carInfo = carInfos.get(j);
                    if (carInfo.getPlateNumber().equals(plateNumberArray[i])) {
                        selectedCarInfos.add(carInfo);
                        break;
                    }

                    if (j == carInfos.size() - 1) {
                        selectedCarInfos.add(new CarInfo());
                    }
                }
            }
        }

        return selectedCarInfos;
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Opens the screen for a report that has not been stored yet; with no tempId extra, onCreate
     * treats it as new.
     */
    static public void startWithReport(Context context, ViolationReport report) {
        Intent intent = new Intent(context, ViolationReportCommitActivity.class);
        intent.putExtra("key_violation_report", report);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a stored report, loaded from the database by this temporary id.
     */
    static public void startWithTempId(Context context, String tempId) {
        Intent intent = new Intent(context, ViolationReportCommitActivity.class);
        intent.putExtra("key_tempid", tempId);
        context.startActivity(intent);
    }

    /**
     * Highway section chosen in the section picker or restored from the report's section code.
     */
    private HighwaySection section;

    @Override
    protected boolean isAppBarEnabled() {
        return true;
    }

    /**
     * -1 is Activity.RESULT_OK. Request code 1 is the section picker started from onClick(); its
     * result carries the section and is shown as code followed by name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (-1 == resultCode) {
            if (requestCode == 1) {
                section = data.getParcelableExtra("selected_section");
                mSelectSectionContentView.setText(String.format("%s%s", section.getCode(), section.getName()));
            } else if (requestCode == rewardRequestCode) {   //判断是否返回号码
                if (data != null) {
                    gtMobile.setText(data.getStringExtra("RewardPhoneNumber"));
                    gtTime.setText(data.getStringExtra("CommunicateTime"));
                    report.setRewardPhoneNumber(data.getStringExtra("RewardPhoneNumber"));
                    report.setCommunicateTime(data.getStringExtra("CommunicateTime"));
                }
            }
        }

    }

    /**
     * Sends the mileage and vehicle lookup (command 78) only when both plate and location are
     * non-empty. Before a location is found, or when no row matched the plate, nothing is sent.
     */
    public void requestMileageAndVehicle(String plateNumbers, String reportLocation) {
        if(!TextUtils.isEmpty(plateNumbers)&&!TextUtils.isEmpty(reportLocation)){
        //获取桩号
        GetViolationMileageAndVehicleRequest.GetViolationMileageAndVehicleRequestMessage msg = GetViolationMileageAndVehicleRequest.GetViolationMileageAndVehicleRequestMessage.newBuilder()
                .setPlateNumbers(plateNumbers)
                .setReportLocation(reportLocation)
                .setUuid(AppPrefs.LoginUserPrefs.getId(this))
                .setIsThreeTeam(AppPrefs.LoginUserPrefs.getType(this))
                .build();
        LogUtil.logMessage("经纬度："+reportLocation);
        sendPacketWithTip(78, msg.toByteArray(), true,msg.toString());
    }
    }

    @Override
    public void onBackPressed() {
        // The back key first closes an open plate keyboard. Otherwise a new report always offers
        // saving, and a stored one offers it only when the synced report differs from the
        // snapshot.
        if (null != carnoKeyboard && carnoKeyboard.isShowing()) {
            carnoKeyboard.dismiss();
        } else {
            // The lookup result is passed on so the dialog can choose between insert and update,
            // or delete the unsaved files.
            List<ViolationReport> reports = db.findAllByWhere(ViolationReport.class, "tempId = '" + report.getTempId() + "'");
            if (isNewReport) {
                showSaveChangesDialog(reports);
            } else {
                fillReportFromViews();
                if (!originalReport.equalsAll(report)) {
                    showSaveChangesDialog(reports);
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Opens the section picker with the current choice; request code 1 routes its result in
     * onActivityResult.
     */
    @OnClick(R.id.select_section_view)
    public void onClick() {
        Intent intent = new Intent(this, HighwayLineSelectForViolationReportCommitActivity.class);
        intent.putExtra("selected_section", section);
        startActivityForResult(intent, 1);
    }

    /**
     * 起、终点站选择及违法类型、拍摄、举报人信息点击
     */
    @OnClick({R.id.select_start_line_view,
            R.id.select_end_line_view,
            R.id.btn_over_camera,
          R.id.rb1,
            R.id.rb2,
            R.id.lin_gt})
    public void onClick(View v) {
        // Stations need a section first. stationPickType records which end is being chosen,
        // because HighwayStationSelectActivity returns through a StationSection event.
        switch (v.getId()) {
            case R.id.select_start_line_view://起点站
                if (section == null) {
                    showToast("请填写违法路段");
                    return;
                }
                stationPickType = 1;

                Intent startIntent = new Intent(ViolationReportCommitActivity.this, HighwayStationSelectActivity.class);
                startIntent.putExtra("selected_section", section);
                startIntent.putExtra("selected_station", startStation);
                startActivity(startIntent);
                break;
            case R.id.select_end_line_view://终点站
                if (section == null) {
                    showToast("请填写违法路段");
                    return;
                }
                stationPickType = 2;
                Intent endIntent = new Intent(ViolationReportCommitActivity.this, HighwayStationSelectActivity.class);
                endIntent.putExtra("selected_section", section);
                endIntent.putExtra("selected_station", endStation);
                startActivity(endIntent);

                break;

            // Passes the current reward number to the informer screen, falling back to the
            // reporter's phone when the label is empty.
            case R.id.lin_gt:
                Intent intent = new Intent(this, ViolationInformerActivity.class);
                if(!TextUtils.isEmpty(gtMobile.getText().toString().trim())){
                    intent.putExtra("RewardPhoneNumber", gtMobile.getText().toString().trim());
                }else{
                    intent.putExtra("RewardPhoneNumber", mPhoneNumberView.getText().toString().trim());
                }

                startActivityForResult(intent,rewardRequestCode);
                break;
            // Saves first so the camera screen, keyed by tempId, works on the stored report. It
            // then opens mode 1 for images or mode 2 for video and closes this screen.
            case R.id.btn_over_camera:
                saveReport();
                if ("1".equals(report.getFileType())) {
                    CustomCameraActivity.start(this, 1, report.getTempId(), report.getViolationTypeId());
                } else {
                    CustomCameraActivity.start(this, 2, report.getTempId(), report.getViolationTypeId());
                }

                finish();
                break;

            // Top-level type choice: rb1 offers only sub-type 1 and rb2 offers sub-types 2 and 3.
            // The remark appears only if a shown sub-type is already checked.
            case R.id.rb1: //非紧急选中按钮
                rb_son1.setVisibility(View.VISIBLE);
                rb_son2.setVisibility(View.GONE);
                rb_son3.setVisibility(View.GONE);
                if (rb_son1.isChecked()) {
                    mLinRemark.setVisibility(View.VISIBLE);
                    avrcRemark.setText("非紧急情况在应急车道行驶");
                } else {
                    mLinRemark.setVisibility(View.GONE);
                }

                break;
            case R.id.rb2://客运车辆违法选中按钮
                rb_son1.setVisibility(View.GONE);
                rb_son2.setVisibility(View.VISIBLE);
                rb_son3.setVisibility(View.VISIBLE);

                if (rb_son2.isChecked()) {
                    mLinRemark.setVisibility(View.VISIBLE);
                    avrcRemark.setText("客运车车辆在高速公路封闭路段内上、下客");
                } else if (rb_son3.isChecked()) {
                    mLinRemark.setVisibility(View.VISIBLE);
                    avrcRemark.setText("客运车辆行驶时，驾驶人员有接听电话、吃东西、玩手机等行为");
                }else{
                    mLinRemark.setVisibility(View.GONE);
                }

                break;

        }
    }

    /**
     * The order matters: the keyboard listener exists before KeyboardDialog is built, the map is
     * initialised before any marker is added, and the report is loaded before any view is filled
     * from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_report_commit);
        ButterKnife.bind(this);

        initViews();

        initCarnoKeyboard();

        initMap(savedInstanceState);

        View view = findViewById(android.R.id.content);
        carnoKeyboard = new KeyboardDialog(view.getContext(), keyboardListener);

        mTextYourViolationReportContainerView.setVisibility(View.GONE);

        // Opens the local database; every lookup, save, update and delete on this screen goes
        // through this FinalDb instance.
        db = FinalDb.create(this, "cqjt.db", false);

        Intent intent = getIntent();
        //获取举报信息
        tempId = intent.getStringExtra("key_tempid");
        // A missing tempId marks a new report coming from the intent. Otherwise the stored row is
        // loaded with single quotes doubled inside the SQL literal, and its type radios are
        // restored.
        isNewReport = TextUtils.isEmpty(tempId);
        // Starts from the first stored ViolationType row. Only its id is changed afterwards, by
        // the sub-type radios or by updateViolationTypeViews.
        violationType = (ViolationType) db.findAll(ViolationType.class).get(0);
        if (isNewReport) {
            report = intent.getParcelableExtra("key_violation_report");
        } else {
            List<ViolationReport> reports = db.findAllByWhere(ViolationReport.class, "tempId = '" + tempId.replace("'", "''") + "'");
            if (null != reports && reports.size() > 0) {
                report = reports.get(0);
                updateViolationTypeViews();
            }
        }

        // A report that is neither in the intent nor in the database closes the screen before any
        // view depends on it.
        if (null == report) {
            showToast("没有找到该条记录");
            finish();
            return;
        }
        //文件的md5
        computeReportFileMd5();

        // Reward phone and contact time are reset from the login profile on each open, and the
        // information source is taken from the user type.
        report.setRewardPhoneNumber(AppPrefs.LoginUserPrefs.getPhone(this));
        report.setCommunicateTime("工作日 9:00 - 18:00");
        report.setInformationSources(AppPrefs.LoginUserPrefs.getType(this));

        setTitleText("举报提交");
        mTimeDate.setText(report.getViolationTime());
        initContactInfo();
        // The first-report hint shows once; the preference is flipped to "1" right away so later
        // reports skip it.
        if(AppPrefs.ViolationTempPrefs.getFirstViolationReport().equals("0")){
            tishi.setVisibility(View.VISIBLE);  //第一次举报弹出提示
            AppPrefs.ViolationTempPrefs.setFirstViolationReport("1");  //防止下次举报显示提示
        }

        // Video report: prefers a cached copy of the file and persists that path. When no
        // thumbnail exists, it saves a full mini thumbnail as "play_<millis>.jpg" for the preview
        // and a copy scaled to 240 pixels high as the list thumbnail.
        if ("2".equals(report.getFileType())) {

            File cache = VideoCacheUtils.findCachedFile(report.getReportFile());
            if (null != cache) {
                report.setReportFile(cache.getAbsolutePath());
                db.update(report);
            }
            mTipImageView.setVisibility(View.GONE);

            if (TextUtils.isEmpty(report.getThumbnailFile())) {
                Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(report.getReportFile(), MediaStore.Images.Thumbnails.MINI_KIND);
                String playbackFileName = new File(report.getReportFile()).getParent() + File.separator + "play_" + System.currentTimeMillis() + ".jpg";
                BitmapFileUtils.saveBitmap(videoThumbnail, playbackFileName);
                report.setPlayThumbnailName(playbackFileName);
                Bitmap bitmap = ThumbnailUtils.extractThumbnail(videoThumbnail, videoThumbnail.getWidth(), 240);
                String thumbnailFile = new File(report.getReportFile()).getParent() + File.separator + System.currentTimeMillis() + ".jpg";
                BitmapFileUtils.saveBitmap(bitmap, thumbnailFile);
                report.setThumbnailFile(thumbnailFile);
            }

            // The height is screen height divided by width/height, that is height squared over
            // width: 1080x1920 gives ratio 0.5625 and a height of 3413.
            ViewGroup.LayoutParams layoutParams = mVideoLineView.getLayoutParams();
            float ratio = Float.valueOf(ScreenUtils.getScreenWidth(context)) / ScreenUtils.getScreenHeight(context);
            layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) / ratio);
            mVideoLineView.setLayoutParams(layoutParams);
            mVideoLineView.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage("file://" + report.getPlayThumbnailName(), mVideoThumbnailsView);

            mVideoView.setOnErrorListener(videoErrorListener);
            mVideoView.setOnPreparedListener(videoPreparedListener);

            // Only the URI is set here; playback starts when the preview or its play icon is
            // tapped.
            mVideoView.setVideoURI(Uri.parse(report.getReportFile()));

            btnOverCamera.setVisibility(View.GONE);
        } else if ("1".equals(report.getFileType())) {

            // Image report: reportFile holds one path or a comma-joined list, both loaded into
            // imagePaths.
            btnOverCamera.setVisibility(View.VISIBLE);
            mTipVideoView.setVisibility(View.GONE);

            if (report.getReportFile().contains(",")) {
                String[] reportFiles = report.getReportFile().split(",");
                for (String file : reportFiles) {
                    imagePaths.add(file);
                }
            } else {
                imagePaths.add(report.getReportFile());
            }

            mGridView.setVisibility(View.VISIBLE);
            imageAdapter = new ViolationReportImageAdapter(imagePaths, true, imageMd5s);
            // With exactly three images, only those whose current MD5 matches the hash recorded at
            // open are preselected; the tip stays hidden. Any other count shows the tip and
            // selects nothing.
            if (imagePaths.size() == 3) {
                mTipImageView.setVisibility(View.GONE);
                ArrayList<String> md5s = new ArrayList<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (Md5Util.getFileMd5(imagePaths.get(i)).equals(imageMd5s.get(i))) {
                        md5s.add(imagePaths.get(i));
                    }
                }

                imageAdapter.setSelectedImages(md5s);
            } else {
                mTipImageView.setVisibility(View.VISIBLE);
            }

            mGridView.setAdapter(imageAdapter);
        }

        // Countdown attached to the send-code button; onSendValicodeClick starts it, and onDestroy
        // or a failed code request cancels it.
        validateCodeTimer = new VerifyCodeTimer(mSendValicode, 60, 1000L);

        mMaxCountView.setText(mViolationReasonInput.getText().length() + "/200");

        mViolationReasonInput.setHint("请输入您的情况说明（选填）");

        mViolationReasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Deleting a character inside afterTextChanged fires the watcher again, so pasting 205
            // characters trims one at a time until 200 remain. The else branch then updates the
            // "n/200" counter.
            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.logWarning(TAG, "afterTextChanged: " + editable);
                if (mViolationReasonInput.getText().length() > 200) {
                    showToast("违法事由最多只能输入 200 个字");
                    SnackbarUtils.makeLongSnackbar(mViolationReasonInput, "违法事由最多只能输入 200 个字", 3);

                    editable.delete(editable.length() - 1, editable.length());
                } else {
                    mMaxCountView.setText(mViolationReasonInput.getText().length() + "/200");
                }
            }
        });

        // Restores section and stations by the stored code, taking the first matching row, and
        // shows the stored names.
        if (!TextUtils.isEmpty(report.getViolationRoadSectionName())) {
            List<HighwaySection> sectionList = db.findAllByWhere(HighwaySection.class, "code = '" + report.getViolationRoadSectionCode() + "'");
            section = sectionList.get(0);
            mSelectSectionContentView.setText(report.getViolationRoadSectionName());
        }

        if (!TextUtils.isEmpty(report.getStartFeesStationName())) {
            List<HighwayStation> stationList = db.findAllByWhere(HighwayStation.class, "code = '" + report.getStartFeesStationCode() + "'");
            startStation = stationList.get(0);
            mSelectStartContentView.setText(report.getStartFeesStationName());
        }

        if (!TextUtils.isEmpty(report.getEndFeesStationName())) {
            List<HighwayStation> stationList = db.findAllByWhere(HighwayStation.class, "code = '" + report.getEndFeesStationCode() + "'");
            endStation = stationList.get(0);
            mSelectEndContentView.setText(report.getEndFeesStationName());
        }

        if (!TextUtils.isEmpty(report.getReportInfo())) {
            mViolationReasonInput.setText(report.getReportInfo());
            mViolationReasonsView.setText(report.getReportInfo());
        }

        // A stored phone wins; otherwise the login phone is used.
        if (!TextUtils.isEmpty(report.getReportUserPhone())) {
            mPhoneNumberView.setText(report.getReportUserPhone());
            mPhoneNumberView.setError(null);
        } else {
            mPhoneNumberView.setText(AppPrefs.LoginUserPrefs.getPhone(this));
        }

        mIsexposureView.setChecked((report.getIsexposure() == 1) ? true : false);

        // With neither plates nor colours stored, a single empty row is added. Otherwise as many
        // rows are created as the longer of the plate and colour lists.
        String plateNumbers = report.getPlateNumbers();

        if (TextUtils.isEmpty(plateNumbers) && TextUtils.isEmpty(report.getColor())) {
            addPlateInputView();
        } else {
            String[] carnoArray;
            if (plateNumbers == null) {
                carnoArray = new String[0];
            } else {
                carnoArray = plateNumbers.split(",");
            }

            String[] colorArray;
            if (null != report.getColor()) {
                colorArray = report.getColor().split(",");
            } else {
                colorArray = new String[0];
            }

            //车辆信息获取
            String[] carOwnerInfo;
            if(report.getCxVehicleInfoContent()!=null&&!TextUtils.isEmpty(report.getCxVehicleInfoContent())){
                carOwnerInfo=report.getCxVehicleInfoContent().split(",");
            }else{
                carOwnerInfo = new String[0];
            }

            for (int i = 0; i < Math.max(carnoArray.length, colorArray.length); i++) {
                addPlateInputView();

                // The first character of a stored plate goes to the province label and the rest to
                // the input: "XA12345" becomes "X" and "A12345". Vehicle detail for the same
                // position is shown when present.
                if (carnoArray.length > i && !TextUtils.isEmpty(carnoArray[i])) {
                    ((TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_content_view)).setText(carnoArray[i].substring(1));
                    ((TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_province)).setText(carnoArray[i].substring(0, 1));
                    if(i<carOwnerInfo.length && !TextUtils.isEmpty(carOwnerInfo[i])){
                        ((LinearLayout) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_lin_info)).setVisibility(View.VISIBLE);
                        ((TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_information_detail)).setText(carOwnerInfo[i]);
                    }

                }

                // Stored colours are matched to the row's radio buttons by their Chinese names; an
                // empty or unknown value leaves the group unchecked.
                if (colorArray.length > i) {
                    if (!TextUtils.isEmpty(colorArray[i])) {
                        switch (colorArray[i]) {
                            case "黑色":
                                ((RadioButton) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_yan_se_black_view)).setChecked(true);
                                break;
                            case "白色":
                                ((RadioButton) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_yan_se_white_view)).setChecked(true);
                                break;
                            case "蓝色":
                                ((RadioButton) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_yan_se_blue_view)).setChecked(true);
                                break;
                            case "黄色":
                                ((RadioButton) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_yan_se_yellow_view)).setChecked(true);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        // When the upload status equals "9040", the upload row is hidden.
        if (report.getUploadStatus().equals("9040")) {
            mUploadLineView.setVisibility(View.GONE);
        }


        // A stored location is shown at once and the section pickers stay hidden. Without one, a
        // progress bar shows while a single location request runs.
        reportLocation = report.getReportLocation();
        if (!TextUtils.isEmpty(reportLocation)) {
            mProgressBarView.setVisibility(View.GONE);
            mMapContainerView.setVisibility(View.VISIBLE);
            mSectionContainerView.setVisibility(View.GONE);
            mViolationLocationAddressView.setText(report.getReportAddress());
            showReportLocationOnMap();

        } else {
            mProgressBarView.setVisibility(View.VISIBLE);
            mMapContainerView.setVisibility(View.VISIBLE);
            mSectionContainerView.setVisibility(View.GONE);

            AMapLocationClientOption option = new AMapLocationClientOption();

            // The address is requested. With no network (type -1) only device sensors are used,
            // otherwise high-accuracy mode. Mock locations are refused and HTTP requests time out
            // after 10000 ms.
            option.setNeedAddress(true);
            // 无网络时仅使用设备传感器定位
            if (NetworkUtils.getNetworkType(context) == -1) {
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            } else {
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            }
            option.setMockEnable(false);

            option.setHttpTimeOut(10000);

            final long startTime = System.currentTimeMillis();
            // Seeds reportLocation from the map's own fix if it already has one; the report itself
            // is only updated by the listener below.
            if (null != aMap.getMyLocation()) {
                reportLocation = aMap.getMyLocation().getLongitude() + "," + aMap.getMyLocation().getLatitude();
            }
            locationClient = LocationHelper.createLocationClientWithOption(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    LogUtil.logWarning(TAG, "onLocationChanged: " + (System.currentTimeMillis() - startTime));
                    LogUtil.logError(TAG, "onLocationChanged: " + LocationHelper.describeLocation(aMapLocation));
                    // A fix counts only when its POI name is non-empty. Then updates stop and the
                    // location is stored as "longitude,latitude" together with the address, and
                    // shown on the map.
                    if (null != aMapLocation) {
                        if (aMapLocation.getErrorCode() == 0) {
                            //可在其中解析amapLocation获取相应内容。
                            // 判断是否获取到定位信息
                            if (!TextUtils.isEmpty(aMapLocation.getPoiName())) {
                                locationClient.stopLocation();

                                mProgressBarView.setVisibility(View.GONE);
                                mMapContainerView.setVisibility(View.VISIBLE);
                                mSectionContainerView.setVisibility(View.GONE);

                                reportLocation = LocationHelper.getLongitude(aMapLocation) + "," + LocationHelper.getLatitude(aMapLocation);
                                report.setReportLocation(LocationHelper.getLongitude(aMapLocation) + "," + LocationHelper.getLatitude(aMapLocation));
                                report.setReportAddress(aMapLocation.getAddress());
                                mViolationLocationAddressView.setText(report.getReportAddress());
                                showReportLocationOnMap();
                            }
                        } else {
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                            LogUtil.logWarning("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());

                            // A location error swaps the map for the manual section and station
                            // pickers, which submitReport then requires, and stops further
                            // updates.
                            mMapContainerView.setVisibility(View.GONE);
                            mSectionContainerView.setVisibility(View.VISIBLE);
                            showToast("定位失败，请手动选择路段");
                            locationClient.stopLocation();
                        }
                    }
                }
            }, option);

        }

        // Image reports hide the first row's add icon, so they keep a single plate row.
        if ("1".equals(report.getFileType())) {
            mChePaiContainerView.getChildAt(0).findViewById(R.id.add_carno_view).setVisibility(View.GONE);
        }

        // Syncs the report from the freshly filled views before cloning, so the snapshot used by
        // onBackPressed reflects the screen, not the raw stored values.
        fillReportFromViews();
        originalReport = report.clone();

        mPhoneNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty field is flagged, and an invalid number is flagged only at 11 characters.
            // Any other text, including a partial number, is stored and refreshes code visibility.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mPhoneNumberView.setError("请填写手机号");
                } else if (s.toString().trim().length() == 11 && !ValidationUtils.isPhoneNumber(s.toString().trim())) {
                    mPhoneNumberView.setError("非法手机号");
                } else {
                    report.setReportUserPhone(s.toString().trim());
                    mPhoneNumberView.setError(null);
                    updateValidateCodeVisibility();
                }
            }
        });

        // Leaving the field reports empty or invalid numbers. With a valid number, either focus
        // change stores it and refreshes code visibility.
        mPhoneNumberView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mPhoneNumberView.getText().toString().trim())) {
                        mPhoneNumberView.setError("请填写手机号");
                    } else if (!ValidationUtils.isPhoneNumber(mPhoneNumberView.getText().toString().trim())) {
                        mPhoneNumberView.setError("非法手机号");
                    } else {
                        updateValidateCodeVisibility();
                        report.setReportUserPhone(mPhoneNumberView.getText().toString().trim());
                    }
                } else {
                    mPhoneNumberView.setError(null);
                    if (ValidationUtils.isPhoneNumber(mPhoneNumberView.getText().toString().trim())) {
                        updateValidateCodeVisibility();
                        report.setReportUserPhone(mPhoneNumberView.getText().toString().trim());
                    }
                }
            }
        });

        mImputValicode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows an error until the typed code equals a fetched code; with no fetched code,
            // every input shows the error.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(verifyCode) || !verifyCode.equals(mImputValicode.getText().toString())) {
                    mImputValicode.setError("请填写正确的验证码");
                } else {
                    mImputValicode.setError(null);
                }
            }
        });

        // Sets the initial code-input visibility for the phone number filled in above.
        updateValidateCodeVisibility();

        // Checking the exposure option shows an explanatory dialog; unchecking does nothing extra.
        mIsexposureView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CustomDialog dialog = new CustomDialog(ViolationReportCommitActivity.this);
                    dialog.setTitleText("提示").setMessageText(ViolationReportCommitActivity.this.getString(R.string.tip_exposure)).setButton3("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

        // The SMS receiver is registered only with RECEIVE_SMS granted. If a rationale is due, the
        // user is told to enable it manually; otherwise the permission is requested and
        // onRequestPermissionsResult registers the receiver.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {//如果没有获取权限，那么可以使用ActivityCompat.requestPermissions方法申请权限

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS)) {//是否应该显示权限请求
                showToast("接收短信权限未开启，请到权限设置页面手动开启！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, permissionRequestCode);
            }
        } else {
            System.err.println("短信拦截=已获取权限");
            smsReceiver = new SmsReceiver();
            registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        }

        //违法类型子项选择
        rb_son1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinRemark.setVisibility(View.VISIBLE);
                // Sub-type radios set the type id directly: 1, 2 or 3. sendSmsToOwners and
                // updateViolationTypeViews use the same numbering.
                violationType.setId(1L);
                avrcRemark.setText("非紧急情况在应急车道行驶");
            }
        });
        rb_son2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinRemark.setVisibility(View.VISIBLE);
                violationType.setId(2L);
                avrcRemark.setText("客运车车辆在高速公路封闭路段内上、下客");
            }
        });

        rb_son3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLinRemark.setVisibility(View.VISIBLE);
                violationType.setId(3L);
                avrcRemark.setText("客运车辆行驶时，驾驶人员有接听电话、吃东西、玩手机等行为");
            }
        });


        // The upload button is the only entry point to submitReport.
        mUploadView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitReport();
            }
        });

    }

    //举报类型选中描述同步
    private void updateViolationTypeViews() {
        // Restores the radio state and remark from the stored type id: 3 and 2 select the second
        // group, and any other id, including 1, selects the first. The working type's id is then
        // set to the stored id.
        mLinRemark.setVisibility(View.VISIBLE);
        if ("3".equals(String.valueOf(report.getViolationTypeId()))) {
            rb_son1.setVisibility(View.GONE);
            rb_son2.setVisibility(View.VISIBLE);
            rb_son3.setVisibility(View.VISIBLE);
            rb_son1.setChecked(false);
            rb_son2.setChecked(false);
            rb_son3.setChecked(true);
            avrcRemark.setText("客运车辆行驶时，驾驶人员有接听电话、吃东西、玩手机等行为");
            rb1.setChecked(false);
            rb2.setChecked(true);

        } else if ("2".equals(String.valueOf(report.getViolationTypeId()))) {
            rb_son1.setVisibility(View.GONE);
            rb_son2.setVisibility(View.VISIBLE);
            rb_son3.setVisibility(View.VISIBLE);
            rb_son1.setChecked(false);
            rb_son2.setChecked(true);
            rb_son3.setChecked(false);
            avrcRemark.setText("客运车车辆在高速公路封闭路段内上、下客");
            rb1.setChecked(false);
            rb2.setChecked(true);
        } else {
            rb_son1.setVisibility(View.VISIBLE);
            rb_son2.setVisibility(View.GONE);
            rb_son3.setVisibility(View.GONE);
            rb_son1.setChecked(true);
            rb_son2.setChecked(false);
            rb_son3.setChecked(false);
            avrcRemark.setText("非紧急情况在应急车道行驶");
            rb1.setChecked(true);
            rb2.setChecked(false);
        }
        violationType.setId(report.getViolationTypeId());
    }

    /**
     * Back reuses onBackPressed so the save prompt applies. The reasons header toggles the editor
     * and copies its text into the summary when collapsing.
     */
    @OnClick({R.id.app_bar_back, R.id.map_container_view, R.id.violation_location_address_view, R.id.save_view
            , R.id.video_btn, R.id.view_zoom, R.id.video_line_view, R.id.play_video_view, R.id.violation_reasons_title_container_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.app_bar_back:
                onBackPressed();
                break;
            case R.id.violation_reasons_title_container_view:
                if (mViolationReasonsContentContainerView.getVisibility() == View.VISIBLE) {
                    mViolationReasonsContentContainerView.setVisibility(View.GONE);
                    mViolationReasonsView.setText(mViolationReasonInput.getText().toString());
                } else {
                    mViolationReasonsContentContainerView.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping the preview hides the thumbnail, shows the controls and starts playback,
            // attaching the listeners again right before start.
            case R.id.play_video_view:
            case R.id.video_line_view:
                mVideoView.requestFocus();
                mVideoThumbnailsView.setVisibility(View.GONE);
                mPlayVideoView.setVisibility(View.GONE);
                lyMediacontroller.setVisibility(View.VISIBLE);
                mVideoView.setOnErrorListener(videoErrorListener);
                mVideoView.setOnPreparedListener(videoPreparedListener);
                mVideoView.setOnCompletionListener(videoCompletionListener);
                mVideoView.start();
                videoBtn.setImageResource(R.drawable.mediacontroller_pause);
                break;
            case R.id.view_zoom:
                VideoPlayActivity.start(this, report.getReportFile(), Boolean.TRUE.equals(mVideoView.getTag()));
                break;
            // Toggles play and pause and swaps the tapped icon to match the new state.
            case R.id.video_btn:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    ((ImageView) view).setImageResource(R.drawable.mediacontroller_play);
                } else {
                    mVideoView.start();
                    ((ImageView) view).setImageResource(R.drawable.mediacontroller_pause);
                }
                break;
            // Manual save goes to the record list; since saveReport returns true, this path always
            // closes the screen.
            case R.id.save_view:
                if (saveReport()) {
                    showToast("保存成功");
                    ViolationReportRecordActivity.launch(this, 1);
                    finish();
                }
                break;
            case R.id.violation_location_address_view:
            case R.id.map_container_view:
                // Tapping the address or the map container shows or hides the map.
                mMapView.setVisibility(mMapView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Switches off every gesture and control so the map is a static preview; taps go to the click
     * listeners set in showReportLocationOnMap. mMapView.onCreate must receive the saved state
     * before the map is shown.
     */
    private void initMap(Bundle savedInstanceState) {
        aMap = mMapView.getMap();

        UiSettings settings = aMap.getUiSettings();

        settings.setRotateGesturesEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setZoomGesturesEnabled(false);
        settings.setScrollGesturesEnabled(false);
        settings.setScaleControlsEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setZoomInByScreenCenter(false);

        mMapView.onCreate(savedInstanceState);
    }


    /**
     * Builds one entry per returned vehicle, labelled with type and label. The dialog is created
     * once with the first vehicle and the mileage, and later calls only replace its list; with no
     * dialog and no vehicles nothing is shown.
     */
    private void showCarSelectDialog(final GetViolationMileageAndVehicleResponse.GetViolationMileageAndVehicleResponseMessage response) {
        List<CarInfo> carInfos = new ArrayList<>();
        for (GetViolationMileageAndVehicleResponse.ViolationVehicle v : response.getViolationVehicleList()) {
            CarInfo carInfo = new CarInfo(v.getVehicleType() + " " + v.getLabel(), v.getId() + "");
            carInfo.setPlateNumber(v.getPlateNumber());
            carInfo.setCarOwerPhone(v.getOwnerPhone());
            carInfos.add(carInfo);
        }

        if (null == carInfoDialog && carInfos.size() > 0) {
            carInfoDialog = new WfjbCarInfoDialog(context, carInfos, carInfos.get(0),response.getMileage());
        } else if (null != carInfoDialog) {
            carInfoDialog.setCarInfos(carInfos);
        } else {
            return;
        }
        carInfoDialog.show();
        // Choosing a vehicle shows the mileage, fills the matching plate row's detail and records
        // the mileage. The vehicle is added to carInfos unless isPlateAlreadyAdded finds its
        // plate.
        carInfoDialog.setListener(new WfjbCarInfoDialog.OnCarInfoSelectedListener() {
            @Override
            public void onCarInfoSelected(CarInfo vehicle) {
                //显示路段桩号
                zhstakeMark.setText(response.getMileage());

                fillPlateInfo(vehicle.getPlateNumber(),vehicle.getCarStr());

                report.setMileage(response.getMileage());

                if (!isPlateAlreadyAdded(vehicle.getPlateNumber())) {
                    ViolationReportCommitActivity.this.carInfos.add(vehicle);
                }
            }
        });
    }

    /**
     * Releases what this screen started: keyboard listener, countdown, location client, map view,
     * SMS receiver and video playback. Each is null-checked because onCreate can finish early or
     * skip creating them.
     */
    @Override
    protected void onDestroy() {
        if (null != carnoKeyboard) {
            carnoKeyboard.setListener(null);
            carnoKeyboard.dismiss();
        }
        if (null != validateCodeTimer) {
            validateCodeTimer.cancel();
        }
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        if(null!=smsReceiver){
            unregisterReceiver(smsReceiver);
        }
        if(null != mVideoView){
            mVideoView.stopPlayback();
        }

        super.onDestroy();
    }

    /**
     * "Yes" inserts or updates the report. "No" for a report that was never stored deletes the
     * folder of its first file and the record: "/x/r1/a.jpg,/x/r1/b.jpg" deletes "/x/r1". "Cancel"
     * keeps the screen open.
     */
    private void showSaveChangesDialog(final List<ViolationReport> reports) {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitleText("提示").setMessageText("是否保存对该条记录的更改?").setButton3("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int paramInt) {
                dialog.dismiss();
                // Mirrors saveReport's upsert without re-reading the views; onBackPressed has
                // already synced them for stored reports.
                if (null == reports || reports.size() == 0) {
                    db.save(report);
                } else {
                    db.update(report);
                }

                showToast("保存成功");
                finish();
            }
        }).setButton2("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only a report with no stored row loses its files, so discarding edits to an
                // existing report keeps its media.
                if (null == reports || reports.size() == 0) {
                    String reportFiles = report.getReportFile();
                    if (null != reportFiles && !TextUtils.isEmpty(reportFiles.trim())) {
                        File file;
                        if (reportFiles.contains(",")) {
                            String[] files = reportFiles.split(",");

                            file = new File(files[0]).getParentFile();
                        } else {
                            file = new File(reportFiles).getParentFile();
                        }

                        boolean isSuccess = FileUtils.deleteFileOrDirectory(file);
                        LogUtil.logError(TAG, String.format("删除 %s %s", file.getPath(), isSuccess ? "成功" : "失败"));
                    }

                    db.delete(report);
                }
                finish();
            }
        }).setButton1("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Routes the picked station to the start or end slot according to stationPickType; any other
     * value ignores the event.
     */
    public void onEventMainThread(StationSection event) {
        switch (stationPickType) {
            case 1:
                startStation = event.getStation();
                mSelectStartContentView.setText(startStation.getName());
                break;
            case 2:
                endStation = event.getStation();
                mSelectEndContentView.setText(endStation.getName());
                break;
            default:
                break;
        }
    }

    /**
     * The image grid reports each toggle as a path plus a flag: true adds it to the selection,
     * false removes it, and the updated list is pushed back to the adapter.
     */
    public void onEventMainThread(TextFlag event) {
        ArrayList<String> selectedImages = imageAdapter.getSelectedImages();
        if (event.isFlag()) {
            selectedImages.add(event.getText());
        } else {
            selectedImages.remove(event.getText());
        }
        imageAdapter.setSelectedImages(selectedImages);
    }

    /**
     * Socket replies for this screen, by command id. Each parses its protobuf payload, and a parse
     * failure is only logged.
     */
    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        switch (packet.getCommandId()) {
            case 78: // 桩号及车辆信息
                // Exactly one vehicle fills its plate row and joins carInfos directly. Zero or
                // several go through showCarSelectDialog, which returns at once when there are
                // none and no dialog exists yet.
                loadingDialog.dismiss();
                try {
                    GetViolationMileageAndVehicleResponse.GetViolationMileageAndVehicleResponseMessage response = GetViolationMileageAndVehicleResponse.GetViolationMileageAndVehicleResponseMessage.parseFrom(packet.getCommandData());
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                        showToast(response.getErrorMsg().getErrorMsg());
                    } else {
                        if (response.getViolationVehicleList() != null && response.getViolationVehicleList().size()==1) {
                            CarInfo carInfo = new CarInfo(response.getViolationVehicleList().get(0).getPlateNumber() + " " + response.getViolationVehicleList().get(0).getVehicleType()+" "+response.getViolationVehicleList().get(0).getLabel(), response.getViolationVehicleList().get(0).getId() + "");
                            carInfo.setPlateNumber(response.getViolationVehicleList().get(0).getPlateNumber());
                            carInfo.setCarOwerPhone(response.getViolationVehicleList().get(0).getOwnerPhone());

                            fillPlateInfo(carInfo.getPlateNumber(),carInfo.getCarStr());

                            carInfos.add(carInfo);
                        } else {
                            showCarSelectDialog(response);
                        }
                    }
                    // Mileage is shown and stored after every reply that parses, including error
                    // replies, whose mileage field may be empty.
                    LogUtil.logMessage("桩号：" + response.getMileage());
                    //显示路段桩号
                    zhstakeMark.setText(response.getMileage());
                    report.setMileage(response.getMileage());

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case 2: // 验证码
                // The old code is cleared first so it cannot validate against a new request. An
                // error cancels the countdown; a success stores the code.
                verifyCode = "";
                try {
                    GetVerifyCodeResponse.GetVerifyCodeResponseMessage response = GetVerifyCodeResponse.GetVerifyCodeResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(2, response.getErrorMsg().toString());
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                        if (null != validateCodeTimer) {
                            validateCodeTimer.cancel();
                        }

                        showToast(response.getErrorMsg().getErrorMsg());
                    } else {
                        if (null != validateCodeTimer) {
                            verifyCode = response.getVerifyCode();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case 79: // 短信发送
                try {
                    SmsSendResponse.SmsSendResponseMessage response = SmsSendResponse.SmsSendResponseMessage.parseFrom(packet.getCommandData());
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                        if (null != validateCodeTimer) {
                            validateCodeTimer.cancel();
                        }

                        showToast(response.getErrorMsg().getErrorMsg());
                    } else {
                        // On success the toast echoes the reply's error code and message together
                        // with the stored verify code.
                        showToast(String.format("error_code:%s,error_msg:%s，verify_code:%s", response.getErrorMsg().getErrorCode(), response.getErrorMsg().getErrorMsg(), verifyCode));
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case 56: // 是否需要验证码
                loadingDialog.dismiss();
                try {
                    CheckNeedValiCodeResponse.CheckNeedValiCodeResponseMessage result = CheckNeedValiCodeResponse.CheckNeedValiCodeResponseMessage.parseFrom(packet.getCommandData());
                    if (result.hasErrorMsg() && result.getErrorMsg().getErrorCode() != 0) {
                        SnackbarUtils.makeLongSnackbar(mSnackbarContainer, result.getErrorMsg().getErrorMsg(), 1).show();
                    } else if (result.getNeedValidate() == 1) {
                        SnackbarUtils.makeLongSnackbar(mSnackbarContainer, "需要填写验证码", 1).show();
                        setValidateCodeVisible(true);
                    } else {
                        sendSmsToOwners(getSelectedCarInfos());
                        String ids = "";
                        for (CarInfo carInfo : getSelectedCarInfos()) {
                            ids = carInfo.getId() + "," + ids;
                        }
                        if(ids.length()>0){
                            report.setCxVehicleInfoId(ids.substring(0, ids.length() - 1));
                        }
                        saveReport();
                        finishAfterSubmit();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void sendSmsToOwners(List<CarInfo> carInfos) {
        // The text combines the report's plates, address and a phrase for type 1, 2 or 3; other
        // type ids get no phrase.
        String message = "您好，你的车辆" + report.getPlateNumbers() + "被举报在" + report.getReportAddress() + "被举报存在";
        switch ((int) report.getViolationTypeId()) {
            case 1:
                message += "违法占用应急车道行为";
                break;
            case 2:
                message += "高速公路违法上下客行为";
                break;
            case 3:
                message += "妨碍安全驾驶行为";
                break;
        }

        // A request is sent for each vehicle only when the send-message box is checked and the
        // owner phone passes validation.
        for (CarInfo carInfo : carInfos) {
            if (cbSendMsg.isChecked() && ValidationUtils.isPhoneNumber(carInfo.getCarOwerPhone())) {
                showToast("向" + carInfo.getCarOwerPhone() + "发送短信" + message);
                SmsSendRequest.SmsSendRequestMessage smsMessage = SmsSendRequest.SmsSendRequestMessage.newBuilder()
                        .setPhoneNumber(carInfo.getCarOwerPhone())
                        .setMessage(message)
                        .build();
                sendPacketWithTip(79, smsMessage.toByteArray(), true, smsMessage.toString());
            }
        }
    }

    /**
     * With fewer than two rows it returns false. Otherwise it does a substring search over known
     * vehicles, so "A123" matches a stored "XA1234" because indexOf returns 1.
     */
    private boolean isPlateAlreadyAdded(String plate){
        if(mChePaiContainerView.getChildCount()<2){
            return false;
        }else{
            for (CarInfo carInfo : carInfos) {
                int index=carInfo.getPlateNumber().indexOf(plate);
                if(index>-1){
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 填写车牌号信息
     */
    private String  fillPlateInfo(String plate,String plateInfo){

        // Finds the first row whose province plus content contains the plate and is a valid plate.
        // It shows the detail text there and returns that row's full plate; with no such row it
        // returns "".
        String carNo="";
        for (int i = 0; i < mChePaiContainerView.getChildCount(); i++) {
            TextView carnoProvinceView = (TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_province);
            TextView carnoContentView = (TextView) mChePaiContainerView.getChildAt(i).findViewById(R.id.carno_content_view);
            TextView plateInfo2 = (TextView)mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_information_detail);
            LinearLayout carInfo = (LinearLayout) mChePaiContainerView.getChildAt(i).findViewById(R.id.che_pai_lin_info);//车辆信息容器

            String carnoContent = carnoContentView.getText().toString().trim();
            carNo = carnoProvinceView.getText() + carnoContent;
            if (carNo.contains(plate)) {
                if (ValidationUtils.isLicensePlate(carNo)) {
                    carInfo.setVisibility(View.VISIBLE);
                    plateInfo2.setText(plateInfo);
                    return carNo;
                }
            }
        }
        return "";
    }

    /**
     * 通过车牌号获取车辆信息
     */
    private void queryVehicleByPlate(String carnos){
        // Converts the keyboard text into the full plate of its row; a "" result makes
        // requestMileageAndVehicle skip the request, while the mileage row is still shown.
        AppPrefs.LoginUserPrefs.getType(this);
        //获取车辆桩号
        carnos=fillPlateInfo(carnos,"");
        requestMileageAndVehicle(carnos,reportLocation);
        zhLin.setVisibility(View.VISIBLE);  //显示桩号
    }

    private void computeReportFileMd5() {
        String md5 = "";
        // Hashes each file in order; "a.jpg,b.jpg" produces "md5(a),md5(b)" in the report and two
        // entries in imageMd5s.
        if (report.getReportFile().contains(",")) {
            String[] reportFiles = report.getReportFile().split(",");
            for (String reportFile : reportFiles) {
                String md5String = Md5Util.getFileMd5(reportFile);
                imageMd5s.add(md5String);
                md5 = md5 + md5String + ",";
            }

            md5 = md5.substring(0, md5.length() - 1);
        } else {
            String md5String = Md5Util.getFileMd5(report.getReportFile());
            imageMd5s.add(md5String);
            md5 = md5 + md5String;
        }

        report.setReportFileMd5(md5);
    }

    /**
     * Shows or hides the send button and the code input together; submitReport's checks depend on
     * the container's visibility.
     */
    private void setValidateCodeVisible(boolean visible) {
        mSendValicode.setVisibility(visible ? View.VISIBLE : View.GONE);
        mPhoneValidateNumberContainerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The send-message box is shown only to users whose login type is "1".
     */
    private void initViews() {
        showAppBar();
        setTitleText("违法举报");
        if (!TextUtils.isEmpty(AppPrefs.LoginUserPrefs.getType(this))&&AppPrefs.LoginUserPrefs.getType(this).equals("1")) {
            cbSendMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prefills the reward phone from the login profile and shows fixed working hours.
     */
    private void initContactInfo(){
        if(TextUtils.isEmpty(AppPrefs.LoginUserPrefs.getPhone(this))){
            gtMobile.setText("");
        }else{
            gtMobile.setText(AppPrefs.LoginUserPrefs.getPhone(this));
        }
        gtTime.setText("工作日: 9:00 - 18:00 ");
    }

    private void initCarnoKeyboard() {
        keyboardListener = new KeyboardDialog.OnTextConfirmedListener() {
            @Override
            public void onTextConfirmed(String text) {
                // Only 6 or 7 characters trigger a lookup. A duplicate plate clears the keyboard
                // and returns before the map is shown again; other input shows the map.
                if (!TextUtils.isEmpty(text) && (text.length() == 6 || text.length() == 7)) {
                    if (isPlateAlreadyAdded(text)) {
                        showToast("重复车牌号，请重新填写！");
                        carnoKeyboard.setText("");
                        return;
                    } else {
                        queryVehicleByPlate(text);
                    }
                }

                mLinWfAddress.setVisibility(View.VISIBLE);//输入完成后显示地图
            }

        };
    }

    /**************************
     *视频播放进度更新
     *************************/
    private final class VideoProgressHandler extends Handler {

        /**
         * Removing pending messages first keeps a single update loop even when onResume runs
         * repeatedly.
         */
        public void startProgressUpdates() {
            removeMessages(0);
            sendEmptyMessage(0);
        }

        public void stopProgressUpdates() {
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            // While playing, progress is position over duration as a percentage, for example 15000
            // ms of 60000 ms gives 25. The loop reposts itself every 500 ms until
            // stopProgressUpdates runs.
            if (mVideoView.isPlaying()) {
                int progress = 100 * mVideoView.getCurrentPosition() / mVideoView.getDuration();
                System.out.println(TAG + "updateVideoProgress:" + progress);
                progressBar.setProgress(progress);
            }
            sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Stops the progress loop and forwards pause to the map view, which needs the activity
     * lifecycle calls.
     */
    @Override
    public void onPause() {
        super.onPause();
        progressHandler.stopProgressUpdates();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        switch (requestCode) {
            // Registers the SMS receiver only if the requested permission was granted; a denial
            // just shows a toast.
            case permissionRequestCode:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    System.err.println("已获取权限2");
                    smsReceiver = new SmsReceiver();
                    registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
                } else {
                    Toast.makeText(this, "您拒绝了接收短信的权限,请手动设置", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Restarts the progress loop and resumes the map view.
     */
    @Override
    public void onResume() {
        super.onResume();
        progressHandler.startProgressUpdates();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    /**
     * The map view stores its own state in the same bundle that onCreate later passes to initMap.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Checks the phone number, then requests a code of type "report" (command 2), moves focus to
     * the code input and starts the countdown; the reply sets verifyCode.
     */
    @OnClick(R.id.send_valicode)
    public void onSendValicodeClick() {
        boolean cancel = false;
        String phone = mPhoneNumberView.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            cancel = true;
            SnackbarUtils.makeLongSnackbar(mSnackbarContainer, getString(R.string.prompt_not_null), 1).show();
        } else if (!ValidationUtils.isPhoneNumber(phone)) {
            cancel = true;
            SnackbarUtils.makeLongSnackbar(mSnackbarContainer, getString(R.string.error_invalid_phone), 1).show();
        }

        if (cancel) {
            mPhoneNumberView.requestFocus();
        } else {
            GetVerifyCodeRequest.GetVerifyCodeRequestMessage request = GetVerifyCodeRequest.GetVerifyCodeRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setTelephone(phone)
                    .setType("report")
                    .build();

            sendPacketWithTip(2, request.toByteArray(), false, request.toString());
            mImputValicode.requestFocus();
            validateCodeTimer.start();
        }
    }

    /**
     * Restores the thumbnail and play icon and hides the controls, so returning to the screen
     * shows the preview instead of a half-played video.
     */
    @Override
    protected void onStop() {
        mVideoThumbnailsView.setVisibility(View.VISIBLE);
        mPlayVideoView.setVisibility(View.VISIBLE);
        lyMediacontroller.setVisibility(View.GONE);
        super.onStop();
    }


    /**
     * 广播接收器
     */
    private class SmsReceiver extends BroadcastReceiver {

        /**
         * Reads the raw PDUs from the SMS broadcast and parses each one. When a body contains the
         * fixed marker text, its last four characters go into the code field, so a body ending in
         * "1234" fills in "1234".
         */
        @Override
        //重写onReceive()，接收到短信时做出响应
        public void onReceive(Context context, Intent intent) {
            //获取到短信内容
            LogUtil.logWarning("短信拦截1", "onReceive");
            Bundle bundle = intent.getExtras();
            Object messages[] = (Object[]) bundle.get("pdus");

            if (null != messages) {
                for (Object message : messages) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) message);
                    //获取短信内容
                    String smsBody = sms.getDisplayMessageBody();
                    LogUtil.logWarning("短信拦截1", "onReceive: message received");
                    if (smsBody.contains("示例出行")) {
                        mImputValicode.setText(smsBody.substring(smsBody.length() - 4, smsBody.length()));
                    }
                }
            }
        }
    }

}
