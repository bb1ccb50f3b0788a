/*
 * Runs a self-service report form. It takes an EaseRideReport from the launching Intent and fills
 * the form from it and from LitePal rows keyed by the report's tempId. View listeners then write
 * each edit back into that same report object. The location comes from the report or from an AMap
 * location client, and it is shown as one marker on a map with every gesture turned off. Images,
 * videos, audio and recorded trips are picked in other activities and come back through
 * onActivityResult, EventBus events or fresh database queries. Socket packets handled in
 * onEventMainThread bring the server time and the SMS verification code, and a matching code must
 * be typed before save() persists the report and EaseRideReportService uploads it by tempId.
 */
package com.ralritor.activity;

import amap.com.android_path_record.RecordActivity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.VerifyCodeTimer;
import com.ralritor.dialog.CarnoBgcolorDialog;
import com.ralritor.dialog.CarnoDialog;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.dialog.KeyboardDialog;
import com.ralritor.event.StationSection;
import com.ralritor.location.LocationHelper;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.EaseRideReport;
import com.ralritor.model.db.EaseRideReportAudioFile;
import com.ralritor.model.db.EaseRideReportFile;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.model.db.TraceRecord;
import com.ralritor.network.ApiClient;
import com.ralritor.service.EaseRideReportService;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.MaskTransformationMethod;
import com.ralritor.util.NetworkUtils;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.util.ValidationUtils;
import com.ralritor.widget.TimePickerDialog;
import com.google.protobuf.InvalidProtocolBufferException;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lorrito.cqjw.request.GetApiTimeRequest;
import com.lorrito.cqjw.request.GetVerifyCodeRequest;
import com.lorrito.cqjw.response.CheckNeedValiCodeResponse;
import com.lorrito.cqjw.response.GetApiTimeResponse;
import com.lorrito.cqjw.response.GetVerifyCodeResponse;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class EaseRideSelfFillActivity extends BaseActivity {

    /**
     * Intent extra key for the EaseRideReport parcel. onCreate reads it and uses the result
     * without a null check, so a launch must always carry it.
     */
    public static String reportExtraKey = "key_ease_ride_report";
    /**
     * Intent extra key for a boolean. When it is true, the stored occurrence time is kept if
     * present, and the retry-location row stays hidden for a report that already has a location.
     */
    public static String fromRecordExtraKey = "key_from_record";
    /**
     * Copy of the report taken in onCreate after the fields are filled. onBackPressed compares it
     * with report through equalsAll to decide whether there are edits to keep.
     */
    private EaseRideReport initialReport;
    /**
     * Province picker, built on first use and reused afterwards, so its province list is read from
     * the database only once.
     */
    private CarnoDialog provinceDialog;
    private CarnoBgcolorDialog colorDialog;
    /**
     * Non-null only once RECEIVE_SMS is granted and the receiver is registered. onDestroy
     * unregisters it only in that case.
     */
    private SmsInterceptReceiver smsReceiver;
    /**
     * Shallow clone of selectedImages made in onCreate, used only by the unsaved-changes check in
     * onBackPressed. The video and audio snapshots below work the same way.
     */
    private ArrayList<com.luck.picture.lib.entity.LocalMedia> initialImages;
    @BindView(R.id.flowNo)
    MaterialEditText flowNo;
    private ArrayList<com.luck.picture.lib.entity.LocalMedia> initialVideos;
    private ArrayList<EaseRideReportAudioFile> initialAudios;
    /**
     * Countdown on the send-code button, created near the end of onCreate. It starts as soon as a
     * code is requested, and it is cancelled by an error reply or in onDestroy.
     */
    private CountDownTimer valicodeTimer;
    /**
     * Custom plate keyboard, shown instead of the system soft keyboard whenever the plate field is
     * touched.
     */
    private KeyboardDialog carnoKeyboard;
    /**
     * Map taken from mMapView in onCreate. showReportLocation adds the marker and the tap
     * listeners to it.
     */
    private AMap aMap;

    @BindView(R.id.carno_color)
    TextView mCarnoColor;
    @BindView(R.id.carno_content_view)
    MaterialEditText mCarnoContentView;
    @BindView(R.id.carno_province)
    TextView mCarnoProvince;
    @BindView(R.id.imageView3)
    ImageView mImageView3;
    @BindView(R.id.imput_valicode)
    MaterialEditText mImputValicode;
    @BindView(R.id.location_address_container_view)
    RelativeLayout mLocationAddressContainerView;
    @BindView(R.id.location_error_view)
    TextView mLocationErrorView;
    @BindView(R.id.location_request_container_view)
    RelativeLayout mLocationRequestContainerView;
    @BindView(R.id.location_request_view)
    TextView mLocationRequestView;
    @BindView(R.id.map_container_view)
    RelativeLayout mMapContainerView;
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.materialEditText)
    MaterialEditText mMaterialEditText;

    @BindView(R.id.phone_number_view)
    MaterialEditText mPhoneNumberView;
    @BindView(R.id.phone_validate_number_container_view)
    LinearLayout mPhoneValidateNumberContainerView;
    @BindView(R.id.progress_bar_view)
    ProgressBar mProgressBarView;
    @BindView(R.id.save_view)
    TextView mSaveView;
    @BindView(R.id.section_container_view)
    LinearLayout mSectionContainerView;
    @BindView(R.id.select_end_arrow)
    ImageView mSelectEndArrow;
    @BindView(R.id.select_end_content_view)
    TextView mSelectEndContentView;
    @BindView(R.id.select_end_line_view)
    LinearLayout mSelectEndLineView;
    @BindView(R.id.select_section_content_view)
    TextView mSelectSectionContentView;
    @BindView(R.id.select_section_view)
    TextView mSelectSectionView;
    @BindView(R.id.select_start_arrow)
    ImageView mSelectStartArrow;
    @BindView(R.id.select_start_content_view)
    TextView mSelectStartContentView;
    @BindView(R.id.select_start_line_view)
    LinearLayout mSelectStartLineView;
    @BindView(R.id.select_time_view)
    ImageView mSelectTimeView;

    @BindView(R.id.selected_stroke_count_view)
    TextView mSelectedStrokeCountView;
    @BindView(R.id.selected_video_count_view)
    TextView mSelectedVideoCountView;
    @BindView(R.id.send_valicode)
    TextView mSendValicode;
    @BindView(R.id.textView5)
    TextView mTextView5;
    @BindView(R.id.time_view)
    TextView mTimeView;
    @BindView(R.id.traffic_tool_view)
    Spinner mTrafficToolView;

    @BindView(R.id.upload_line_view)
    LinearLayout mUploadLineView;
    @BindView(R.id.upload_stroke_view)
    LinearLayout mUploadStrokeView;
    @BindView(R.id.upload_video_view)
    LinearLayout mUploadVideoView;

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
    /**
     * Created only when the report arrives without a location, and null otherwise. For that reason
     * the retry click and onDestroy both test it before use.
     */
    private AMapLocationClient locationClient;
    /**
     * The report under edit. Every listener writes into this one instance and save() persists it,
     * so it must be set before any listener can fire.
     */
    private EaseRideReport report;
    /**
     * Road section handed to the section and station pickers. While it is null, tapping a start or
     * end station shows a toast and opens nothing.
     */
    private HighwaySection highwaySection;
    @BindView(R.id.selected_image_count_view)
    TextView mSelectedImageCountView;
    @BindView(R.id.selected_audio_count_view)
    TextView mSelectedAudioCountView;
    @BindView(R.id.upload_audio_view)
    LinearLayout mUploadAudioView;
    @BindView(R.id.upload_image_view)
    LinearLayout mUploadImageView;
    @BindView(R.id.plateLin)
    LinearLayout plateLin;
    /**
     * Stations picked for the two ends of the section. pickTarget decides which one the next
     * StationSection event fills.
     */
    private HighwayStation startStation;
    private HighwayStation endStation;
    @BindView(R.id.roadLine_lin)
    LinearLayout roadLine_lin;
    /**
     * Dialog that asks whether to save before leaving. It is built on the first back press that
     * finds pending edits, then reused.
     */
    private CustomDialog exitDialog;

    private TimePickerDialog timePicker;
    /**
     * Copied from the fromRecordExtraKey extra in onCreate, with false when the extra is missing.
     */
    private boolean fromRecord;
    /**
     * Request code passed to requestPermissions for RECEIVE_SMS and matched again in
     * onRequestPermissionsResult.
     */
    private final int SMS_PERMISSION_REQUEST_CODE = 10000;
    /**
     * Current media selections. Images and videos come back from their pickers as whole lists,
     * while audios and trips are re-read from the database; each refresh*Count method shows the
     * size of one list.
     */
    private ArrayList<com.luck.picture.lib.entity.LocalMedia> selectedImages = new ArrayList<>();
    private ArrayList<EaseRideReportAudioFile> selectedAudios = new ArrayList<>();
    private ArrayList<com.luck.picture.lib.entity.LocalMedia> selectedVideos = new ArrayList<>();
    private ArrayList<TraceRecord> selectedStrokes = new ArrayList<>();
    /**
     * Code returned by the server for the last request. It stays empty until a successful reply
     * and is cleared again at the start of every reply; onUploadViewClick requires the typed code
     * to equal it.
     */
    String verifyCode = "";
    /**
     * Which station the next StationSection event fills: 1 for the start, 2 for the end. It is set
     * just before the station picker opens.
     */
    private int pickTarget = 1;
    /**
     * The app-bar OK action, labelled as history in onCreate, opens the report record list on top
     * of this screen without finishing it.
     */
    @Override
    protected void onAppBarClick(View viewHolder) {
        startActivity(new Intent(this, EaseRideReportRecordActivity.class));
    }


    /**
     * Shows the report's location as a single marker, and makes taps on the marker or the map open
     * ViolationReportMapActivity with the same location string. The stored string is
     * "longitude,latitude", so index 1 is used as latitude and index 0 as longitude: "106.5,29.6"
     * becomes LatLng(29.6, 106.5). Callers run this only after a location string has been set.
     */
    private void showReportLocation() {
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        MarkerOptions m = new MarkerOptions();
        m.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_me1));
        m.position(new LatLng(Double.parseDouble(report.getReportLocation().split(",")[1]), Double.parseDouble(report.getReportLocation().split(",")[0])));
        markerOptionsList.add(m);
        // The true flag asks AMap to move the camera so the added markers are in view, which
        // centres the fixed preview on the report point.
        aMap.addMarkers(markerOptionsList, true);

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                ViolationReportMapActivity.start(EaseRideSelfFillActivity.this, report.getReportLocation());
                // Returning true consumes the tap, so AMap's default marker handling does not also
                // run.
                return true;
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                ViolationReportMapActivity.start(EaseRideSelfFillActivity.this, report.getReportLocation());
            }
        });
    }

    /**
     * The send button and the code row are shown or hidden together, following the per-phone
     * request interval.
     */
    private void refreshValicodeVisibility() {
        setValicodeVisible(canRequestVerifyCode());
    }

    /**
     * Checks the typed phone number, then asks the server for a code with command id 2 and type
     * "report"; onEventMainThread case 2 handles the reply. An empty number and a malformed number
     * each show their own snackbar, and both return focus to the phone field without sending
     * anything.
     */
    @OnClick(R.id.send_valicode)
    public void onSendValicodeClick() {
        boolean gotError = false;
        String phoneNumber = mPhoneNumberView.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            gotError = true;
            SnackbarUtils.makeLongSnackbar(rootView, getString(R.string.prompt_not_null), 1).show();
        } else if (!ValidationUtils.isPhoneNumber(phoneNumber)) {
            gotError = true;
            SnackbarUtils.makeLongSnackbar(rootView, getString(R.string.error_invalid_phone), 1).show();

        }
        if (gotError) {
            mPhoneNumberView.requestFocus();
        } else {
            GetVerifyCodeRequest.GetVerifyCodeRequestMessage request = GetVerifyCodeRequest.GetVerifyCodeRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setTelephone(phoneNumber)
                    .setType("report").build();
            sendPacketWithTip(2, request.toByteArray(), false, request.toString());
            // Focus moves to the code field and the countdown starts right after sending, before
            // any reply arrives. An error reply cancels the countdown again.
            mImputValicode.requestFocus();
            valicodeTimer.start();
        }

    }

    /**
     * True once at least the interval read from an integer resource, in milliseconds, has passed
     * since the time AppPrefs holds for this exact phone number. Because of Math.abs, a stored
     * time in the future counts the same as one that far in the past. Example: stored 30000 ms ago
     * with a limit of 60000 gives false, so the code row stays hidden.
     */
    private boolean canRequestVerifyCode() {
        long interval = Math
                .abs(System.currentTimeMillis() -
                        AppPrefs.ViolationTempPrefs.getTimeByKey(mPhoneNumberView.getText().toString()));
        return interval >= getResources()
                .getInteger(R.integer.upload_violation_report_verify_code_time_interval);//允许多少毫秒获取一次
    }


    /**
     * Shows the image count with the number in red, through Html.fromHtml. The next three methods
     * do the same for trips, videos and audio.
     */
    private void refreshImageCount() {
        mSelectedImageCountView.setText(Html.fromHtml(String.format("已选择 <font color='red'>%s</font> 张照片",
                selectedImages.size())));
    }

    private void refreshStrokeCount() {
        mSelectedStrokeCountView.setText(Html.fromHtml(String.format("已选择 <font color='red'>%s</font> 段行程",
                selectedStrokes.size())));
    }

    private void refreshVideoCount() {
        mSelectedVideoCountView.setText(Html.fromHtml(String.format("已选择 <font color='red'>%s</font> 段视频",
                selectedVideos.size())));
    }

    private void refreshAudioCount() {
        mSelectedAudioCountView.setText(Html.fromHtml(String.format("已选择 <font color='red'>%s</font> 段录音",
                selectedAudios.size())));

    }

    /**
     * Upload path. It checks the plate, the phone and the verification code in that order,
     * stopping at the first failure with an error on that field. The plate is checked only while
     * plateLin is visible, which the traffic-tool spinner sets for the bus and taxi types. On
     * success the report is saved before the service starts, because the service is handed only
     * the tempId.
     */
    private void onUploadViewClick() {
        if ((plateLin.getVisibility() == View.VISIBLE) && !ValidationUtils.isLicensePlate(report.getPlateNumber())) {
            mCarnoContentView.setError("请输入正确的车牌号");
            mCarnoContentView.requestFocus();
        } else if (!ValidationUtils.isPhoneNumber(report.getReportUserPhone())) {
            mPhoneNumberView.setError("请输入正确的手机号");
            mPhoneNumberView.requestFocus();
        } else if (TextUtils.isEmpty(verifyCode) || !verifyCode.equals(mImputValicode.getText().toString())) {
            mImputValicode.setError("请输入正确的验证码");
            mImputValicode.requestFocus();
        } else {
            save();
            EaseRideReportService.startUpload(this, report.getTempId());
            startActivity(new Intent(this, EaseRideReportRecordActivity.class));
            finish();
        }
    }

    /**
     * One flag drives both views, so hiding the send button also hides the field where the code is
     * typed.
     */
    private void setValicodeVisible(boolean visible) {
        mSendValicode.setVisibility(visible ? View.VISIBLE : View.GONE);
        mPhoneValidateNumberContainerView
                .setVisibility(visible ? View.VISIBLE : View.GONE);//验证码

    }

    /**
     * Sets up the occurrence time. A new report, or a record without a time, gets the current time
     * in both the view and the report, while a record that has a time keeps it. The picker allows
     * only values from the fixed 2010 start up to the moment this runs, and each pick updates the
     * view and the report together.
     */
    private void initTimePicker() {
        // Uses the same yyyy-MM-dd HH:mm:ss pattern as the picker bounds, so a default value and a
        // picked value look alike in the report.
        String currentTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());//获取当前时间

        if (!fromRecord || TextUtils.isEmpty(report.getOccurrenceTime())) {
            mTimeView.setText(currentTimeString);
            report.setOccurrenceTime(currentTimeString);
        }
        timePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String dateTime) {
                mTimeView.setText(dateTime);
                report.setOccurrenceTime(dateTime);
            }
        }, "2010-01-01 00:00:00", currentTimeString);

        timePicker.setHourMinuteVisible(true);// 显示时和分
        timePicker.setScrollLoop(true);
    }

    /**
     * Replaces selectedAudios with the audio rows flagged as selected. With a non-empty tempId
     * only rows tied to this report are taken; otherwise every selected row is taken, whatever
     * report it belongs to. The cast relies on LitePal's find returning an ArrayList.
     */
    private void loadSelectedAudios() {
        if (report != null && StringUtils.isNotEmpty(report.getTempId())){
            selectedAudios = (ArrayList<EaseRideReportAudioFile>) DataSupport.where("isSelected = 1 and tempid = ?", report.getTempId()).find(EaseRideReportAudioFile.class);
        }else {
            selectedAudios = (ArrayList<EaseRideReportAudioFile>) DataSupport.where("isSelected = ?", "1").find(EaseRideReportAudioFile.class);
        }
        refreshAudioCount();
    }

    /**
     * Re-reads the selected trips from the database: those no report owns yet (tempId null or
     * empty) plus those this report owns.
     */
    private void loadSelectedStrokes() {
        // a trip picked for another saved report stays with it
        selectedStrokes = (ArrayList<TraceRecord>) DataSupport.where("isSelected = ? and (tempId is null or tempId = ? or tempId = ?)", "1", "", report.getTempId()).find(TraceRecord.class);
        refreshStrokeCount();
    }

    /**
     * Connects each form field to report so typed values reach it as they change, which save() and
     * onBackPressed depend on. onCreate calls this after filling the fields, so those first
     * setText calls do not pass through these watchers.
     */
    private void bindInputListeners() {

        //手机号输入框
        mPhoneNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows an error and keeps the old phone in the report, and so does a
                // full 11-character number that fails validation. Anything else, including a
                // partial number such as 5 digits, clears the error and is stored;
                // onUploadViewClick rejects it later.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mPhoneNumberView.setError("请填写手机号");
                } else if (s.toString().trim().length() == 11
                        && !ValidationUtils.isPhoneNumber(s.toString().trim())) {
                    mPhoneNumberView.setError("非法手机号");
                } else {
                    mPhoneNumberView.setError(null);
                    // Checked again on every accepted change, because the request interval is kept
                    // separately for each phone number.
                    refreshValicodeVisibility();
                    report.setReportUserPhone(s.toString().trim());

                }
            }
        });
//举报信息输入框
        mMaterialEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed while typing. save() later copies the untrimmed field text over
                // it.
                report.setReportInfo(s.toString().trim());
            }
        });
//线路、车次输入框
        flowNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed here as well, while save() writes the raw field text.
                report.setFlowNo(s.toString().trim());
            }
        });
        // 手机号输入框判断
        mPhoneNumberView.setOnFocusChangeListener(new View.OnFocusChangeListener() {//手机号输入框获取焦点监听
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the error. An invalid number then returns early, while a
                // valid one falls through to refresh the code row and store the number.
                if (hasFocus) {
                    mPhoneNumberView.setError(null);

                    if (!ValidationUtils.isPhoneNumber(mPhoneNumberView.getText().toString().trim())) {
                        return;
                    }
                } else {
                    // When focus leaves, empty and invalid numbers each get their own error and
                    // are not stored.
                    if (mPhoneNumberView.getText().toString().trim().equals("")) {
                        mPhoneNumberView.setError("请填写手机号");
                        return;
                    }
                    if (!ValidationUtils.isPhoneNumber(mPhoneNumberView.getText().toString().trim())) {
                        mPhoneNumberView.setError("非法手机号");

                        return;
                    }
                }

                refreshValicodeVisibility();
                report.setReportUserPhone(mPhoneNumberView.getText().toString().trim());

            }
        });

        //车牌号码输入框
        mCarnoContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored plate is the province text followed by the typed part, upper-cased.
                // For example, the province plus "a12345" gives a 7-character upper-case plate.
                String carNo = (mCarnoProvince.getText() + s.toString()).toUpperCase();
                // Empty input only resets the hint and leaves the stored plate as it was. Input
                // under 7 characters in total is not checked here and is stored as it is. At 7 or
                // more it must pass isLicensePlate, or an error is shown and the report keeps its
                // earlier plate.
                if (TextUtils.isEmpty(s.toString())) {
                    mCarnoContentView.setHint("请输入车牌号码");
                } else if (carNo.length() >= 7 && !ValidationUtils.isLicensePlate(carNo)) {
                    mCarnoContentView.setError("车牌输入不合法");
                }

                else {
                    mCarnoContentView.setError(null);
                    report.setPlateNumber(carNo);
                    Timber.d("carNo-----" + report.toString());

                }
            }
        });

        //车牌号码
        mCarnoContentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Applies the same plate rule on focus changes. Gaining focus clears the error and
                // stores only a valid plate; losing focus flags empty or invalid input and stores
                // only a valid plate.
                String carNo = (mCarnoProvince.getText()
                        + mCarnoContentView.getText().toString().trim()).toUpperCase();
                if (hasFocus) {
                    mCarnoContentView.setError(null);

                    if (!ValidationUtils.isLicensePlate(carNo)) {
                        return;
                    }
                } else {
                    if (mCarnoContentView.getText().toString().trim().equals("")) {
                        mCarnoContentView.setError("请填写车牌号码");
                        return;
                    }
                    if (!ValidationUtils.isLicensePlate(carNo)) {
                        mCarnoContentView.setError("车牌输入不合法");

                        return;
                    }

                }

                report.setPlateNumber(carNo);
            }
        });
    }


    /**
     * Asks the server for its time with command id 54, sending the session number and user id from
     * prefs along with the device number. onEventMainThread case 54 stores the answer as the
     * report's apiTime.
     */
    private void requestServerTime() {
        String version = "1.0";
        String platform = AppConstants.platformName;
        String session = AppPrefs.LoginUserPrefs.getSessionNo(context);
        int userId = AppPrefs.LoginUserPrefs.getUserId(context);
        String deviceNo = DeviceUtils.getDeviceNo(context);

        GetApiTimeRequest.GetApiTimeRequestMessage request = GetApiTimeRequest.GetApiTimeRequestMessage
                .newBuilder()
                .setVersion(version)
                .setPlatform(platform)
                .setSession(session)
                .setUserid(userId)
                .setDeviceNo(deviceNo)
                .build();

        sendPacketWithTip(54,
                request.toByteArray(), false, "请求服务器时间："+request.toString());
    }


    /**
     * Goes straight back to the help screen when the report and the image, video and audio lists
     * all equal their onCreate snapshots. Otherwise a dialog offers three choices: cancel, save
     * and leave, or leave without saving. On the no-save path only the audio selections are
     * undone, because those live in database rows rather than only in this activity.
     */
    @Override
    public void onBackPressed() {
        if (initialReport.equalsAll(report)
                && initialImages.equals(selectedImages)
                && initialVideos.equals(selectedVideos)
                && initialAudios.equals(selectedAudios)) {
            startActivity(new Intent(this, EaseRideHelpActivity.class));
            finish();
        } else {
            if (exitDialog == null) {
                exitDialog = new CustomDialog(this);
                exitDialog.setTitleText("提示")
                        .setMessageText("是否保存后退出")
                        .setButton1("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setButton2("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EaseRideSelfFillActivity.this.save();
                        dialog.dismiss();
                        startActivity(new Intent(EaseRideSelfFillActivity.this, EaseRideHelpActivity.class));
                        finish();
                    }
                }).setButton3("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //将之前选择的内容置空，等待下次 重新选择
                        ContentValues values = new ContentValues();
                        // Unflags the audio rows this report selected and detaches them from its
                        // tempId, so the next report starts with no audio chosen.
                        values.put("isSelected", false);
                        values.put("tempId", "");

                        DataSupport.updateAll(EaseRideReportAudioFile.class, values, "tempId = ? and isSelected = 1", report.getTempId());

                        dialog.dismiss();
                        startActivity(new Intent(EaseRideSelfFillActivity.this, EaseRideHelpActivity.class));
                        finish();
                    }
                });
            }
            exitDialog.show();
        }
    }

    /**
     * Persists the report and its attachments. The phone, line number and report text are re-read
     * from the views, every EaseRideReportFile row for this tempId is deleted, and one row per
     * selected image and video is written again, so media removed from the selection do not
     * linger. Calling it twice still leaves a single set of file rows, because the delete runs
     * before the inserts.
     */
    private void save() {
        report.setReportUserPhone(mPhoneNumberView.getText().toString().trim());
        report.setFlowNo(flowNo.getText().toString());
        report.setReportInfo(mMaterialEditText.getText().toString());
        // The report's in-memory file list. A new file that EaseRideReportFile.equals finds
        // already in it is neither added nor saved again.
        List<EaseRideReportFile> files = report.getReportFile();
        DataSupport.deleteAll(EaseRideReportFile.class, "tempid=?", report.getTempId());
        //图片文件
        if (selectedImages.size() >0){
        for (int i = 0; i <selectedImages.size(); i++) {
            // Each media item becomes a file row holding its path, file name, MIME type and the
            // report's tempId. onCreate finds these rows again through that tempId.
            EaseRideReportFile f = new EaseRideReportFile();
            f.setFileUrl(selectedImages.get(i).getPath());
            f.setFileName(new File(selectedImages.get(i).getPath()).getName());
            f.setMimeType(selectedImages.get(i).getMimeType());
            f.setTempId(report.getTempId());
            if (files.indexOf(f) <= 0) {
                files.add(f);
                f.save();
            }

        }
        }
        //视频文件
        if (selectedVideos.size() >0){
            for (int i = 0; i <selectedVideos.size(); i++) {
                EaseRideReportFile f = new EaseRideReportFile();
                f.setFileUrl(selectedVideos.get(i).getPath());
                f.setFileName(new File(selectedVideos.get(i).getPath()).getName());
                f.setMimeType(selectedVideos.get(i).getMimeType());
                f.setTempId(report.getTempId());
                if (files.indexOf(f) < 0) {
                    files.add(f);
                    f.save();
                }

            }
        }
        //行程：新选取的归入本举报
        ContentValues strokeValues = new ContentValues();
        // Trips that are selected but owned by no report are claimed for this report here. Trips
        // already owned by a report keep their tempId.
        strokeValues.put("tempId", report.getTempId());
        DataSupport.updateAll(TraceRecord.class, strokeValues, "isSelected = ? and (tempId is null or tempId = ?)", "1", "");
        // Looks for an existing row with this tempId to choose between update and insert, so one
        // tempId keeps a single saved report.
        List<EaseRideReport> reportsList = DataSupport.where("tempId = ?", report.getTempId()).find(EaseRideReport.class);
        if (reportsList.size() > 0) {
            report.update(report.getId());
        } else {
            logInfo("开始保存：" + report);
            logInfo("保存结果：" + report.save());
        }
    }

    /**
     * Takes the Date header of an HTTP response as the network time. The connection runs on an io
     * thread and the result is stored in the report as networkTime on the main thread. The URL
     * comes from ApiClient.serverUrl applied to a fixed host string. URLConnection.getDate returns
     * 0 when there is no Date header, which formats as the epoch in the device time zone, and any
     * exception is only printed and leaves networkTime unchanged.
     */
    private void fetchNetworkTime() {
        Observable
                .just("http://www.baidu.com")
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String ip) throws Exception {

                        URL url = new URL(ApiClient.serverUrl(ip));
                        URLConnection uc = url.openConnection();
                        uc.connect();
                        long ld = uc.getDate();//百度服务器时间
                        Date date = new Date(ld);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                Locale.CHINA);

                        return Observable.just(formatter.format(date));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void setNetworkTime(String networkTime){
                        report.setNetworkTime(networkTime);
                    }

                    @Override
                    public void onNext(Object o) {
                        setNetworkTime((String)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * A single ButterKnife handler for all the listed views, switched on view id.
     */
    @OnClick({R.id.carno_province, R.id.carno_color, R.id.select_time_view,
            R.id.map_container_view, R.id.violation_location_address_view, R.id.location_request_view,
            R.id.select_section_view, R.id.select_start_line_view, R.id.select_end_line_view, R.id.save_view,
            R.id.upload_stroke_view, R.id.upload_video_view, R.id.upload_image_view, R.id.upload_view, R.id.upload_audio_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_view:
                onUploadViewClick();
                break;
            case R.id.carno_province: {//点击选择车辆省份按钮
                showProvinceDialog();
                break;
            }
            case R.id.carno_color: {//点击选择车辆颜色按钮
                showColorDialog();
                break;
            }
            case R.id.select_time_view: {//点击选择违法时间
                // The picker opens on the time currently shown.
                timePicker.show(mTimeView.getText().toString());
                break;
            }
            case R.id.map_container_view:
            case R.id.violation_location_address_view: //点击显示地图
                // Toggles the map preview, but only once a location exists.
                if (!TextUtils.isEmpty(report.getReportLocation())) {
                    mMapView.setVisibility(mMapView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.location_request_view: //重新获取位置信息
                if (locationClient != null) {
                    // Retries with the same client. locationClient is set only when onCreate began
                    // without a location.
                    locationClient.startLocation();
                }


                break;
            case R.id.select_section_view: {//选择路段
                Intent lineIntent = new Intent(this, HighwayLineSelectForViolationReportCommitActivity.class);
                // The current section is passed along so the picker can show it as already chosen.
                lineIntent.putExtra("selected_section", highwaySection);
                startActivityForResult(lineIntent, 0x5);
                break;
            }
            case R.id.select_start_line_view: {//选择起点站
                // A station can be picked only after a section is chosen. Without one a toast is
                // shown and the picker does not open.
                if (highwaySection == null) {
                    showToast("请填写违法路段");
                    return;
                }
                // Set before launching, so the StationSection event that comes back fills the
                // start station. This picker is started without a request code.
                pickTarget = 1;
                Intent stationIntent = new Intent(this, HighwayStationSelectActivity.class);
                stationIntent.putExtra("selected_section", highwaySection);
                stationIntent.putExtra("selected_station", startStation);
                startActivity(stationIntent);
                break;
            }
            case R.id.select_end_line_view: {//选择终点站
                if (highwaySection == null) {
                    showToast("请填写违法路段");
                    return;
                }
                pickTarget = 2;
                Intent stationIntent = new Intent(this, HighwayStationSelectActivity.class);
                stationIntent.putExtra("selected_section", highwaySection);
                stationIntent.putExtra("selected_station", endStation);
                startActivity(stationIntent);
                break;
            }
            case R.id.upload_image_view: {//选择图片
                Intent imagesIntent = new Intent(this, EaseRideSelfFillImagesActivity.class);
                // Images and videos hand over the current list, and the whole new list comes back
                // under the same key in onActivityResult, with codes 0x1 and 0x2.
                imagesIntent.putExtra("key_selected_list", selectedImages);
                startActivityForResult(imagesIntent, 0x1);
                break;
            }
            case R.id.upload_video_view: {
                Intent imagesIntent = new Intent(this, EaseRideSelfFillVideosActivity.class);
                imagesIntent.putExtra("key_selected_list", selectedVideos);
                startActivityForResult(imagesIntent, 0x2);
                break;
            }
            case R.id.upload_audio_view: {
                Intent audiosIntent = new Intent(this, EaseRideSelfFillAudioActivity.class);
                // The audio and trip pickers get the tempId instead of a list, and their results
                // are read back from the database.
                audiosIntent.putExtra("tempId", report.getTempId());
                startActivityForResult(audiosIntent, 0x3);
                break;
            }
            case R.id.upload_stroke_view: {
                Intent strokesIntent = new Intent(this, RecordActivity.class);
                strokesIntent.putExtra("temp_id", report.getTempId());
                startActivityForResult(strokesIntent, 0x4);
                break;
            }
            case R.id.save_view:
                // Saves a draft without the plate, phone and code checks that upload requires,
                // then moves to the record list.
                save();
                startActivity(new Intent(this, EaseRideReportRecordActivity.class));
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Matches the request codes used in onClick: 1 for images, 2 for videos, 3 for audio, 4 for
     * trips. Any result other than RESULT_OK keeps the current selection. Images and videos are
     * taken from the returned extra, while audio and trips are reloaded from the database.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                selectedImages = (ArrayList<com.luck.picture.lib.entity.LocalMedia>) data.getSerializableExtra
                        ("key_selected_list");
                refreshImageCount();
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                loadSelectedAudios();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                selectedVideos = (ArrayList<com.luck.picture.lib.entity.LocalMedia>) data.getSerializableExtra
                        ("key_selected_list");
                refreshVideoCount();
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                selectedStrokes = data.getParcelableArrayListExtra("key_selected_list");
                // The returned list is replaced at once by the database query, so the database
                // rows decide which trips end up shown.
                loadSelectedStrokes();
            }
        }
    }

    /**
     * Builds the screen in a fixed order. It binds views, registers with EventBus, reads the
     * report and the fromRecord flag, sends the server-time and network-time requests, then sets
     * up the map, loads media and fills the fields. Next it snapshots the starting state, and only
     * after that attaches the listeners, SMS handling, the plate keyboard, location, the
     * traffic-tool spinner and the time picker. Because the listeners come after the fields are
     * filled, filling them does not change the report that the snapshot is taken from.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_self_fill);
        ButterKnife.bind(this);//绑定butterknife库
        setTitleText("自助填单举报");
        setOkText("历史记录");
        // Registered early so that replies to the requests sent a few lines below are received.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        report = intent.getParcelableExtra(reportExtraKey);
        // The report is used here, so a launch without the report extra fails at this point.
        LogUtil.logWarning("com.ralritor", report.toString());
        fromRecord = intent.getBooleanExtra(fromRecordExtraKey, false);
        requestServerTime();
        fetchNetworkTime();
        // The map view's onCreate with the saved state must run before getMap. onDestroy calls its
        // matching onDestroy.
        mMapView.onCreate(savedInstanceState);

        aMap = mMapView.getMap();
        // Every gesture and control is turned off so the map acts as a fixed preview. Taps go to
        // the listeners set in showReportLocation.
        UiSettings mUiSettings = aMap.getUiSettings();
        //旋转手势不显示
        mUiSettings.setRotateGesturesEnabled(false);
        //隐藏缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏所有手势
        mUiSettings.setZoomGesturesEnabled(false);
        mUiSettings.setScrollGesturesEnabled(false);

        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setZoomInByScreenCenter(false);

        refreshImageCount();
        loadSelectedAudios();
        refreshVideoCount();
        loadSelectedStrokes();

        carnoKeyboard = new KeyboardDialog(rootView.getContext());

        mPhoneNumberView.setText(report.getReportUserPhone());
        mTimeView.setText(report.getOccurrenceTime());
        // Splits the stored plate into its first character for the province view and the rest for
        // the content field. A null or empty plate falls back to the default province and an empty
        // field; for example, a 7-character plate gives one character and six.
        String province = report.getPlateNumber() == null ? "渝" : (report.getPlateNumber().length() > 0 ? report.getPlateNumber()
                .substring(0, 1) : "渝");
        String carno = report.getPlateNumber() == null ? "" : (report.getPlateNumber().length() > 0 ? report.getPlateNumber()
                .substring(1) : report.getPlateNumber());
        mCarnoContentView.setText(carno);
        mCarnoProvince.setText(province);
        // Finds the spinner index of the report's traffic tool; with several matches the last one
        // wins. No match leaves index 0, and the spinner selection at the end of onCreate writes
        // that type back into the report.
        int selectedPosition = 0;
        for (int i = 0; i < AppConstants.transportTypes.length; i++) {
            if (AppConstants.transportTypes[i].equals(report.getTrafficTool())) {
                selectedPosition = i;
            }
        }

        mMaterialEditText.setText(report.getReportInfo());
        flowNo.setText(report.getFlowNo());
        mCarnoColor.setText(report.getColor());
        // Rebuilds the image and video lists from this report's saved file rows, split by the
        // mimetype column values 1 and 2.
        selectedImages.clear();
        List<EaseRideReportFile> imageFiles = DataSupport.where("mimetype=1 and tempId=?", report.getTempId()).find(EaseRideReportFile.class);
        for (int i = 0; i < imageFiles.size(); i++) {
            com.luck.picture.lib.entity.LocalMedia media = imageFiles.get(i).toMedia();
            selectedImages.add(media);
        }

        selectedVideos.clear();
        List<EaseRideReportFile> videoFiles = DataSupport.where("mimetype=2 and tempId=?", report.getTempId()).find(EaseRideReportFile.class);
        for (int i = 0; i < videoFiles.size(); i++) {
            com.luck.picture.lib.entity.LocalMedia media = videoFiles.get(i).toMedia();
            selectedVideos.add(media);
        }
        refreshImageCount();
        refreshVideoCount();
        // Snapshots for onBackPressed. The list clones are shallow, so they share the same
        // LocalMedia objects with the live lists.
        initialReport = report.clone();
        initialImages = (ArrayList<com.luck.picture.lib.entity.LocalMedia>) selectedImages.clone();
        initialVideos = (ArrayList<com.luck.picture.lib.entity.LocalMedia>) selectedVideos.clone();
        initialAudios = (ArrayList<EaseRideReportAudioFile>) selectedAudios.clone();
        if (!TextUtils.isEmpty(mPhoneNumberView.getText().toString())) {
            mPhoneNumberView.setError(null);
        }
        bindInputListeners();
        //判断是否允许接收短信权限
        int res = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);
        if (res != PackageManager.PERMISSION_GRANTED) {
            //用户拒绝过这个权限了，应该提示用户，为什么需要这个权限；
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS)) {
                showToast("接收短信权限未开启，请到权限设置页面手动开启！");
            } else {
                ActivityCompat.requestPermissions(EaseRideSelfFillActivity.this, new String[]{Manifest.permission.RECEIVE_SMS}, SMS_PERMISSION_REQUEST_CODE);
            }
        } else {//有权限
            LogUtil.logMessage("短信拦截=已获取权限");
            smsReceiver = new SmsInterceptReceiver();
            registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        }
        // Built with 60 and 1000L. It must exist before the send button is tapped, because
        // onSendValicodeClick starts it without a null check.
        valicodeTimer = new VerifyCodeTimer(mSendValicode, 60, 1000L);
        mCarnoContentView.setTransformationMethod(new MaskTransformationMethod(true));
        // Every touch is consumed, so the plate field never gets the default EditText touch
        // handling. On finger-up the custom keyboard is bound to the field and shown, the system
        // keyboard is kept closed, and the cursor moves to the end.
        mCarnoContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_UP:
                        carnoKeyboard.setInput(mCarnoContentView);
                        if (!carnoKeyboard.isShowing()) {
                            carnoKeyboard.show();
                        }
                        //不弹出系统软键盘
                        if (Build.VERSION.SDK_INT <= 10) {
                            //如果版本比API11版本小的
                            mCarnoContentView.setInputType(InputType.TYPE_NULL);
                        } else {
                            try {
                                //提高版本兼容性
                                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                                method.setAccessible(true);
                                method.invoke(mCarnoContentView, false);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        mCarnoContentView.setSelection(mCarnoContentView.length());
                        mCarnoContentView.requestFocus();
                        break;
                }


                return true;
            }

        });
        // A report that already has a location shows it directly and starts no location client.
        // The retry row is shown only when the report was not opened from a record.
        if (!TextUtils.isEmpty(report.getReportLocation())) {
            mProgressBarView.setVisibility(View.GONE);
            mSectionContainerView.setVisibility(View.GONE);
            if (fromRecord) {
                mLocationRequestContainerView.setVisibility(View.GONE);
            } else {
                mLocationRequestContainerView.setVisibility(View.VISIBLE);
            }
            mLocationAddressContainerView.setVisibility(View.VISIBLE);
            mViolationLocationAddressView.setText(report.getReportAddress());
            showReportLocation();
        } else {
            mProgressBarView.setVisibility(View.VISIBLE);
            mSectionContainerView.setVisibility(View.GONE);

            AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
            locationClientOption.setNeedAddress(true);
            // When getNetworkType returns -1 the client uses device sensors only; otherwise it
            // uses high-accuracy mode. Mock locations are refused and the HTTP timeout is 10000
            // ms.
            if (NetworkUtils.getNetworkType(context) == -1) {
                locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            } else {
                locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            }
            locationClientOption.setMockEnable(false);
            locationClientOption.setHttpTimeOut(10000L);
            // Kept so the listener can log how long each callback took since this point.
            final long startTime = System.currentTimeMillis();
            locationClient = LocationHelper.createLocationClientWithOption(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    LogUtil.logWarning(TAG, "onLocationChanged: " + (System.currentTimeMillis() - startTime));
                    LogUtil.logError(TAG, "onLocationChanged: " + LocationHelper.describeLocation(amapLocation));
                    if (amapLocation != null) {
                        // A success with a POI name stops locating, stores the position as
                        // "longitude,latitude" (the order showReportLocation parses) together with
                        // the address, and shows the marker. A success without a POI name changes
                        // nothing and waits for the next callback. An error code stops locating
                        // and shows the retry row.
                        if (amapLocation.getErrorCode() == 0) {
                            //可在其中解析amapLocation获取相应内容。
                            if (!TextUtils.isEmpty(amapLocation.getPoiName())) {
                                locationClient.stopLocation();
                                mProgressBarView.setVisibility(View.GONE);
                                mSectionContainerView.setVisibility(View.GONE);
                                mLocationRequestContainerView.setVisibility(View.GONE);
                                mLocationAddressContainerView.setVisibility(View.VISIBLE);

                                report.setReportLocation(LocationHelper.getLongitude(amapLocation)
                                        + "," + LocationHelper.getLatitude(amapLocation));
                                report.setReportAddress(amapLocation.getAddress());

                                mViolationLocationAddressView.setText(report.getReportAddress());

                                showReportLocation();
                            }
                        } else {
                            //定位失败,可在其中获取帮助手册定位失败原因码,信息
                            LogUtil.logWarning("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                            mLocationRequestContainerView.setVisibility(View.VISIBLE);
                            mProgressBarView.setVisibility(View.GONE);
                            mLocationAddressContainerView.setVisibility(View.GONE);
                            locationClient.stopLocation();
                        }
                    }
                }
            }, locationClientOption);
        }

        // The spinner items are the AppConstants.transportTypes strings. Each getView call
        // inflates a fresh row and does not reuse convertView.
        mTrafficToolView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return AppConstants.transportTypes.length;
            }

            @Override
            public Object getItem(int position) {
                return AppConstants.transportTypes[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = LayoutInflater.from(EaseRideSelfFillActivity.this).inflate(R.layout.view_traffic_tool, parent, false);
                TextView tv = (TextView) v.findViewById(R.id.text_view);
                tv.setText(AppConstants.transportTypes[position]);
                return v;
            }
        });
        // Each type label decides which rows show. Bus shows the route row and the plate row; taxi
        // hides the route row and shows the plate; long-distance, rail and train show the route
        // row and hide the plate. Trips stay enabled for bus, taxi and long-distance, and are
        // disabled and greyed with #cecece for rail and train.
        mTrafficToolView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (AppConstants.transportTypes[position].toString().equals("公交")){
                    roadLine_lin.setVisibility(View.VISIBLE);
                    mTextView5.setText("公交线路");
                    flowNo.setHint("请输入公交线路");
                    plateLin.setVisibility(View.VISIBLE);
                    mUploadStrokeView.setEnabled(true);
                }else if (AppConstants.transportTypes[position].toString().equals("出租")){
                    roadLine_lin.setVisibility(View.GONE);
                    plateLin.setVisibility(View.VISIBLE);
                    mUploadStrokeView.setEnabled(true);
                }else if (AppConstants.transportTypes[position].toString().equals("长途")){
                    roadLine_lin.setVisibility(View.VISIBLE);
                    mTextView5.setText("长途线路");
                    flowNo.setHint("起点-终点");
                    plateLin.setVisibility(View.GONE);
                    mUploadStrokeView.setEnabled(true);
                }else if (AppConstants.transportTypes[position].toString().equals("轨道")){
                    roadLine_lin.setVisibility(View.VISIBLE);
                    mTextView5.setText("轨道线路");
                    flowNo.setHint("请输入轨道路线");
                    plateLin.setVisibility(View.GONE);
                    mUploadStrokeView.setEnabled(false);
                }else if (AppConstants.transportTypes[position].toString().equals("火车")){
                    roadLine_lin.setVisibility(View.VISIBLE);
                    mTextView5.setText("火车车次");
                    flowNo.setHint("请输入火车车次");
                    plateLin.setVisibility(View.GONE);
                    mUploadStrokeView.setEnabled(false);
                }
                // The background follows whichever enabled state the branches above left. A label
                // matching no branch keeps the previous rows and state, yet it is still stored as
                // the report's traffic tool.
                if (mUploadStrokeView.isEnabled()){
                    mUploadStrokeView.setBackgroundColor(Color.WHITE);
                }else {
                    mUploadStrokeView.setBackgroundColor(Color.parseColor("#cecece"));
                }
                report.setTrafficTool(AppConstants.transportTypes[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Set after the listener is attached, so the listener also handles the starting selection,
        // which writes the traffic tool and sets the rows for it.
        mTrafficToolView.setSelection(selectedPosition);
        mTimeView.setText(report.getOccurrenceTime());
        // Runs last. For a new report it overwrites the time set on the line above with the
        // current time.
        initTimePicker();

    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Releases what onCreate set up: EventBus, keyboard, countdown, location client, map, SMS
     * receiver and exit dialog. Each is released only when it exists, and all of this happens
     * before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        if (carnoKeyboard != null) {
            carnoKeyboard.dismiss();
        }
        if (valicodeTimer != null) {
            valicodeTimer.cancel();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Looks up the province row whose short name matches the current province, to preselect it.
     * The dialog is built once with all province rows. A pick updates the province view and
     * rewrites the plate as province plus typed text, upper-cased, without the length or format
     * check the text watcher applies.
     */
    private void showProvinceDialog() {
        ProvinceCode currentItem = DataSupport.where("shortName = ?", mCarnoProvince.getText().toString().trim()).findFirst(ProvinceCode.class);
        if (provinceDialog == null) {
            provinceDialog = new CarnoDialog(this, DataSupport.findAll(ProvinceCode.class),
                    new CarnoDialog.OnProvinceSelectListener() {
                        @Override
                        public void onProvinceSelected(ProvinceCode item) {
                            mCarnoProvince.setText(item.getShortName());
                            String carNo = (mCarnoProvince.getText().toString() + mCarnoContentView.getText()
                                    .toString()).toUpperCase();
                            report.setPlateNumber(carNo);
                        }
                    });
        }
        provinceDialog.selectProvince(currentItem);
        provinceDialog.show();
    }

    /**
     * Colours come from AppConstants.plateColors. The dialog preselects the colour shown, and a
     * pick writes to both the view and the report.
     */
    private void showColorDialog() {
        if (colorDialog == null) {
            colorDialog = new CarnoBgcolorDialog(this,
                    Arrays.asList(AppConstants.plateColors),
                    new CarnoBgcolorDialog.OnColorSelectListener() {
                        @Override
                        public void onColorSelected(String item) {
                            mCarnoColor.setText(item);
                            report.setColor(item);
                        }
                    });
        }
        colorDialog.selectColor(mCarnoColor.getText().toString().trim());
        colorDialog.show();
    }

    /**
     * Handles socket replies by command id. Data that fails to parse is printed, and that reply
     * then has no further effect.
     */
    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        int packetCommandId = packet.getCommandId();

        switch (packetCommandId) {
            case 2: {//验证码请求响应
                // Cleared before parsing, so an error reply or a bad packet leaves no usable code
                // and upload stays blocked.
                verifyCode = "";
                try {
                    GetVerifyCodeResponse.GetVerifyCodeResponseMessage response = GetVerifyCodeResponse
                            .GetVerifyCodeResponseMessage
                            .parseFrom(packet.getCommandData());
                    LogUtil.logCode(2, response.toString());
                    // A reply counts as failed only when it carries an error message with a
                    // non-zero code. Here that stops the countdown and shows the server's text.
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                        if (valicodeTimer != null) {
                            valicodeTimer.cancel();
                        }
                        showToast(response.getErrorMsg().getErrorMsg());

                    } else {
                        // The returned code is kept only when the countdown exists.
                        if (valicodeTimer != null) {
                            verifyCode = response.getVerifyCode();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Dismisses the loading dialog. A needValidate of 1 shows the code row; any other
            // value goes straight to onUploadViewClick, which still demands a matching code.
            case 56: {
                loadingDialog.dismiss();
                try {
                    CheckNeedValiCodeResponse.CheckNeedValiCodeResponseMessage response =
                            CheckNeedValiCodeResponse.CheckNeedValiCodeResponseMessage
                                    .parseFrom(packet.getCommandData());

                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                        SnackbarUtils.makeLongSnackbar(rootView, response.getErrorMsg().getErrorMsg(), 1).show();
                    } else {
                        if (response.getNeedValidate() == 1) {
                            SnackbarUtils.makeLongSnackbar(rootView, "需要填写验证码", 1).show();
                            setValicodeVisible(true);
                        } else {
                            onUploadViewClick();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 54: {
                loadingDialog.dismiss();
                try {
                    GetApiTimeResponse.GetApiTimeResponseMessage response = GetApiTimeResponse.GetApiTimeResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(54, response.toString());
                    // An error reply shows its message and leaves apiTime as it was; otherwise the
                    // server's sysTime is stored on the report.
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                        showToast(response.getErrorMsg().getErrorMsg());
                    } else {
                        report.setApiTime(response.getSysTime());
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * When the RECEIVE_SMS request comes back granted, registers the receiver that onCreate
     * skipped. A denial, or an empty result array, shows a toast and leaves smsReceiver null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case SMS_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    System.err.println("已获取权限2");
                    smsReceiver = new SmsInterceptReceiver();
                    registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
                } else {
                    Toast.makeText(this, "您拒绝了接收短信的权限,请手动设置", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }


    /**
     * Fills the code field from incoming SMS. Each PDU in the broadcast is decoded, and when a
     * body contains the fixed marker text, its last four characters become the code; for example,
     * a body ending in "code 4821" puts "4821" in the field. A broadcast without pdus is ignored.
     */
    private class SmsInterceptReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.logMessage("短信拦截1 onReceive");
            Bundle bundle = intent.getExtras();
            //通过pdus可以获得接收到的所有短信消息
            Object[] objs = (Object[]) bundle.get("pdus");

            if (objs != null) {
                for (Object obj : objs) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) obj);
                    String smsBody = sms.getDisplayMessageBody();//获取短信内容

                    LogUtil.logMessage("短信拦截1 onReceive: " + smsBody);
                    if (smsBody.contains("重庆交通")) {
                        mImputValicode.setText(smsBody.substring(smsBody.length() - 4, smsBody.length()));
                    }
                }
            }
        }
    }

    /**
     * Any TraceRecord posted on EventBus reloads the trips from the database. The posted record
     * itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrokeSelectedEventListener(TraceRecord traceRecord){
        loadSelectedStrokes();
    }

    /**
     * Fills the start or the end station from the event according to pickTarget, showing the
     * station name. Any other pickTarget value is ignored.
     */
    public void onEventMainThread(StationSection stationSection) {
        switch (pickTarget) {
            case 1:
                startStation = stationSection.getStation();
                mSelectStartContentView.setText(startStation.getName());
                break;
            case 2:
                endStation = stationSection.getStation();
                mSelectEndContentView.setText(endStation.getName());
                break;
        }
    }
}
