/*
 * Runs the ride help and report screen: it builds one draft report and offers self report, an
 * online service page, a dial prompt and a friends page. While the auto switch is checked, it also
 * records audio and GPS fixes. Each successful fix goes into a path recorder, a grey polyline and
 * a capped trace buffer. When the buffer reaches thirty fixes, the current segment is saved
 * through the repository with its distance, duration and speed, and a new segment opens. startTime
 * and endTime bound the current segment, and the report must exist before recording starts because
 * audio is started with its temp id.
 */
package com.ralritor.activity;

import amap.com.android_path_record.RecordActivity;
import amap.com.record.PathRecordItem;
import amap.com.repository.TraceRecordRepository;
import amap.com.util.PathConverter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.TraceLocation;
import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.location.LocationHelper;
import com.ralritor.model.db.EaseRideReport;
import com.ralritor.service.EaseRideAudioRecordService;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.NetworkUtils;
import com.ralritor.util.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * 乘车求助举报页面
 */


public class EaseRideHelpActivity extends BaseActivity {
    /**
     * Single AMap client; each time locating restarts, the old one is destroyed and replaced.
     */
    private AMapLocationClient locationClient;
    /**
     * Grey line, 10 wide, that receives every successful fix across all segments.
     */
    private PolylineOptions trackLine;
    private PolylineOptions highlightLine;
    /**
     * Collects the fixes of the open segment; startNewRecord replaces it, and finishRecord and the
     * thirty-fix split read it.
     */
    private PathRecordItem trackRecorder;
    /**
     * Bounds of the current segment in epoch milliseconds; the elapsed time and average speed both
     * come from their difference.
     */
    private long startTime = 0;
    private long endTime = 0;

    final String recordingMessage = "当前正在记录您的录音和GPS定位";
    final String idleMessage = "当前未记录您的录音和GPS定位,请打开";

    /**
     * Converted fixes that act as the split counter: when the buffer holds maxPoints entries it is
     * cut back to its last fix and the segment is saved.
     */
    private List<TraceLocation> tracePoints = new ArrayList<>();
    /**
     * With 30, the first segment holds 30 fixes; the buffer then restarts at one, so each later
     * recorder holds 29 fixes when it is split.
     */
    private int maxPoints = 30;

    /**
     * Created anew on each save.
     */
    private TraceRecordRepository recordSaver;
    @BindView(R.id.message_show_txt)
    TextView mMessageShowTxt;
    @BindView(R.id.ly_message_show)
    LinearLayout mLyMessageShow;
    @BindView(R.id.help_report_self_iv)
    ImageView mHelpReportSelfIv;
    @BindView(R.id.help_report_self)
    RelativeLayout mHelpReportSelf;
    @BindView(R.id.help_report_online_iv)
    ImageView mHelpReportOnlineIv;
    @BindView(R.id.help_report_online)
    RelativeLayout mHelpReportOnline;
    @BindView(R.id.help_report_phone_iv)
    ImageView mHelpReportPhoneIv;
    @BindView(R.id.help_report_phone)
    RelativeLayout mHelpReportPhone;
    @BindView(R.id.help_friends_iv)
    ImageView mHelpFriendsIv;
    @BindView(R.id.help_self_report_tv)
    TextView mHelpSelfReportTv;
    @BindView(R.id.help_friends)
    RelativeLayout mHelpFriends;
    @BindView(R.id.help_auto_switch)
    CheckBox mHelpAutoSwitch;
    @BindView(R.id.help_auto)
    RelativeLayout mHelpAuto;

    /**
     * Draft report shared by the self-report screen and the audio recorder; built only while null
     * in initReport.
     */
    private EaseRideReport report;

    /**
     * Sums the straight-line distances, in metres from AMapUtils, between consecutive fixes. Null
     * or empty input gives 0, and a single fix also gives 0 because the loop needs two. Example:
     * three fixes 100 m and 50 m apart give 150.
     */
    private float calculateTotalDistance(List<AMapLocation> points) {
        float distance = 0;
        int size = points == null ? 0 : points.size();

        if (0 == size) {
            return distance;
        }

        for (int i = 0; i < points.size() - 1; i++) {
            AMapLocation point = points.get(i);
            AMapLocation next = points.get(i + 1);
            distance += AMapUtils.calculateLineDistance(new LatLng(point.getLatitude(), point.getLongitude()),
                    new LatLng(next.getLatitude(), next.getLongitude()));
        }
        return distance;
    }

    /**
     * Divides metres by the millisecond difference of the segment bounds, so 300 m over 60000 ms
     * yields "0.005". Equal bounds give Infinity, or NaN when the distance is also 0.
     */
    private String formatAverageSpeed(float distance) {
        return String.valueOf(distance / ((endTime - startTime)));
    }

    @SuppressLint("SimpleDateFormat")
    private String formatTime(long time) {
        // A new formatter is made on each call and uses the device's default time zone; the
        // pattern has two spaces before the hour and a trailing space.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss ");
        return sdf.format(new Date(time));
    }

    private String getElapsedSeconds() {
        // Seconds as a float string: bounds 1000 and 4500 give "3.5".
        return String.valueOf((endTime - startTime) / 1000f);
    }

    /**
     * Joins each fix with ';' and then drops the final separator. Null or empty input returns ""
     * early, so the substring never runs on an empty string.
     */
    private String locationsToString(List<AMapLocation> mapLocationList) {
        String pointsNull = "";
        if (mapLocationList == null || mapLocationList.size() == 0) {
            return pointsNull;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mapLocationList.size(); i++) {
            AMapLocation mapLocation = mapLocationList.get(i);
            sb.append(locationToString(mapLocation)).append(";");
        }
        String pointsStr = sb.toString();
        return pointsStr.substring(0, pointsStr.length() - 1);
    }

    /**
     * Six comma-separated fields per fix: latitude, longitude, provider, fix time, speed and
     * bearing. saveRecord uses the same format for its start and end points.
     */
    private String locationToString(AMapLocation aMapLocation) {
        StringBuffer sb = new StringBuffer();
        sb.append(aMapLocation.getLatitude()).append(",");
        sb.append(aMapLocation.getLongitude()).append(",");
        sb.append(aMapLocation.getProvider()).append(",");
        sb.append(aMapLocation.getTime()).append(",");
        sb.append(aMapLocation.getSpeed()).append(",");
        sb.append(aMapLocation.getBearing());
        return sb.toString();
    }

    /**
     * Builds the two line styles; this must happen before a successful fix arrives, because the
     * location callback adds to trackLine.
     */
    private void initTraceLines() {
        trackLine = new PolylineOptions();
        trackLine.width(10);
        trackLine.color(Color.GRAY);

        highlightLine = new PolylineOptions();
        highlightLine.width(40);
        BitmapDescriptor p = BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line);
        highlightLine.setCustomTexture(p);
    }

    /**
     * Audio capture needs both permissions; request code 200 ties the answer back to
     * onRequestPermissionsResult.
     */
    private String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * If either permission is missing, it asks for both and returns; recording then starts from
     * onRequestPermissionsResult once the request is granted.
     */
    private void startAudioRecording() {
        if (!PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)
                || !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //请求服务必要的权限（录音权限和读写文件权限）
            PermissionUtils.requestPermissions(this, permissions, 200);
            return;
        }
        // The report's temp id is handed to the audio service, so report must already exist.
        EaseRideAudioRecordService.startRecording(this, report.getTempId());
    }

    /**
     * Does nothing while the switch is unchecked. Otherwise the order matters: the open segment is
     * stamped and saved first, then a fresh recorder and startTime are set before the new client
     * can deliver fixes into it, then audio starts.
     */
    private void restartAutoRecord() {
        if (mHelpAutoSwitch.isChecked()) {
            finishRecord();
            startNewRecord();
            startLocating();
            startAudioRecording();
        }
    }

    private void startLocating() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);//是否需要地址信息
        // A network type of -1 counts as offline, and then only device sensors are used; any other
        // value selects high-accuracy mode.
        boolean isConnect = NetworkUtils.getNetworkType(context) != -1;
        if (!isConnect) {
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        } else {
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        // Mock locations are accepted, and a fix is requested every 15000 ms.
        mLocationOption.setMockEnable(true);
        mLocationOption.setInterval(15000);

        // Destroying the previous client keeps two clients from feeding the same recorder after a
        // restart.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = LocationHelper.createLocationClientWithOption(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (null == amapLocation) {
                    return;
                }
                // Error code 0 marks a successful fix; only those reach the recorder, the line and
                // the buffer.
                if (amapLocation.getErrorCode() == 0) {
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    trackRecorder.addPoint(amapLocation);
                    trackLine.add(latLng);
                    tracePoints.add(PathConverter.toTraceLocation(amapLocation));
                    // Fires once the buffer holds 30 fixes. The buffer is cut to its last fix, the
                    // segment end is stamped, the recorder's path and date are saved, and a new
                    // recorder starts.
                    if (tracePoints.size() > maxPoints - 1) {
                        keepLastPoint();
                        endTime = System.currentTimeMillis();
                        saveRecord(trackRecorder.getPathLine(), trackRecorder.getDate());
                        startNewRecord();
                    }
                } else {
                    // Failed fixes are only logged, with their code and info text.
                    String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                    LogUtil.logWarning("AmapErr", errText);
                }
            }
        }, mLocationOption);
    }

    /**
     * Keeps the newest fix so the next count starts at one; it relies on the buffer being
     * non-empty, which holds when it is called after an add.
     */
    private void keepLastPoint() {
        TraceLocation lastPoint = tracePoints.get(tracePoints.size() - 1);
        tracePoints.clear();
        tracePoints.add(lastPoint);
    }

    /**
     * Opens an empty segment and stamps startTime along with a formatted start date, which
     * saveRecord later stores.
     */
    private void startNewRecord() {
        if (trackRecorder != null) {
            trackRecorder = null;
        }
        trackRecorder = new PathRecordItem();
        startTime = System.currentTimeMillis();
        trackRecorder.setDate(formatTime(startTime));
    }


    /**
     * Always stamps endTime, then saves the open segment if there is one; saveRecord shows a toast
     * instead when the segment holds no fixes.
     */
    private void finishRecord() {
        endTime = System.currentTimeMillis();
        if (trackRecorder != null) {
            saveRecord(trackRecorder.getPathLine(), trackRecorder.getDate());
        }
    }

    /**
     * Stops fixes and audio but leaves the open segment in place; the next restartAutoRecord or
     * onDestroy saves it.
     */
    private void stopLocatingAndRecording() {
        locationClient.stopLocation();
        EaseRideAudioRecordService.stopRecording(this);
    }

    /**
     * 保存轨迹记录
     */
    protected void saveRecord(List<AMapLocation> locationList, String date) {
        // Only non-empty lists are stored; the first and last fixes supply the start and end
        // strings and their POI names.
        if (locationList != null && locationList.size() > 0) {
            recordSaver = new TraceRecordRepository();
            // Duration and speed read startTime and endTime, so callers stamp endTime before
            // calling.
            String duration = getElapsedSeconds();
            float distance = calculateTotalDistance(locationList);
            String averageSpeed = formatAverageSpeed(distance);
            String gpsPoints = locationsToString(locationList);
            AMapLocation startPoint = locationList.get(0);
            AMapLocation endPoint = locationList.get(locationList.size() - 1);
            String startPointStr = locationToString(startPoint);
            String endPointStr = locationToString(endPoint);

            String bgName = startPoint.getPoiName();
            String endName = endPoint.getPoiName();
            recordSaver.insertRecord(String.valueOf(distance), duration, averageSpeed, gpsPoints, startPointStr, endPointStr, date, bgName, endName);
        } else {
            Toast.makeText(this, "没有记录到路径", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EaseRideHelpActivity.class);
        context.startActivity(starter);
    }

    /**
     * 获取手机的唯一标识符deviceID
     */
    public String getDeviceId(Context context) {
        // Returns null when READ_PHONE_STATE is not granted, so callers request it first.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(EaseRideHelpActivity.this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return tm.getDeviceId();
        }
        return null;
    }

    private CustomDialog backDialog;
    private CustomDialog callDialog;

    @Override
    public void onBackPressed() {
        // With the switch off nothing is recording, so back works as usual. Otherwise a prompt is
        // built once and reused; either button dismisses it and continues the normal back
        // handling, and onDestroy then stops recording and saves the open segment.
        if (!mHelpAutoSwitch.isChecked()) {
            super.onBackPressed();
        } else {
            if (backDialog == null) {
                backDialog = new CustomDialog(this)
                        .setTitleText("提示")
                        .setMessageText("是否保存录音和GPS定位")
                        .setButton1("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EaseRideHelpActivity.super.onBackPressed();
                            }
                        })
                        .setButton3("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EaseRideHelpActivity.super.onBackPressed();
                            }
                        });
            }
            backDialog.show();
        }
    }

    /**
     * One handler serves the five clickable views. A CheckBox has already flipped its checked
     * state when the click arrives, so the auto-switch branch reads the new state.
     */
    @OnClick({R.id.help_report_self, R.id.help_report_online, R.id.help_report_phone, R.id.help_friends, R.id.help_auto_switch})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_report_self:
                Intent intent = new Intent(this, EaseRideSelfFillActivity.class);
                // Hands the shared draft report to the self-fill screen.
                intent.putExtra(EaseRideSelfFillActivity.reportExtraKey, report);
                startActivity(intent);
                break;
            case R.id.help_report_online:
                // Without a stored login phone, the service page is keyed by the device id, which
                // needs READ_PHONE_STATE. If that is missing, it is requested with code 2336 and
                // the page opens from onRequestPermissionsResult. A blank user name is replaced by
                // a guest label and URI-encoded.
                if (StringUtils.isEmpty(AppPrefs.LoginUserPrefs.getPhone(this))) {
                    if (PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                        WebViewActivity.startWithType(this, "http://service.example/others/appOnline?openId=app" + getDeviceId(this) + "&userName=" + Uri.encode(StringUtils.isEmpty(AppPrefs.LoginUserPrefs.getUserName()) ? "游客" : AppPrefs.LoginUserPrefs.getUserName()),
                                "在线客服服务",
                                "3");
                    } else {
                        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 2336);
                    }
                } else {
                    WebViewActivity.startWithType(this, "http://service.example/others/appOnline?openId=app" + AppPrefs.LoginUserPrefs.getPhone(this) + "&userName=" + Uri.encode(StringUtils.isEmpty(AppPrefs.LoginUserPrefs.getUserName()) ? "游客" : AppPrefs.LoginUserPrefs.getUserName()),
                            "在线客服服务",
                            "3");
                }
                break;
            case R.id.help_report_phone:
                // The dial prompt is built once and reused; ACTION_DIAL only opens the dialer with
                // the number filled in, so no call permission is needed.
                if (callDialog == null) {
                    callDialog = new CustomDialog(this)
                            .setTitleText("提示")
                            .setMessageText("确定要拨打 000-00000 吗?")
                            .setButton1("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setButton3("拨打", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent
                                            (Intent.ACTION_DIAL, Uri.parse("tel:000-00000"));
                                    startActivity(intent);
                                }
                            });
                }
                callDialog.show();
                break;
            case R.id.help_friends:
                startActivity(new Intent(this, EaseRideHelpFromFriendsActivity.class));
                break;
            case R.id.help_auto_switch:
                // Checking the box restarts the whole cycle (save, new segment, locate, audio),
                // and unchecking stops fixes and audio. The choice is stored so onCreate and
                // onResume can restore it.
                String prefix = mHelpAutoSwitch.isChecked() ? recordingMessage : idleMessage;
                if (mHelpAutoSwitch.isChecked()) {
                    restartAutoRecord();
                } else {
                    stopLocatingAndRecording();
                }
                mMessageShowTxt.setText(prefix);
                AppPrefs.AutoRecordPrefs.setAutoRecord(mHelpAutoSwitch.isChecked());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easeride_help);
        ButterKnife.bind(this);
        setTitleText("乘车求助举报");
        // Must run before restartAutoRecord, which may start audio recording with the report's
        // temp id.
        initReport();
        // setChecked does not fire the click handler, so recording starts only through the
        // explicit restartAutoRecord call, which does nothing when the stored choice is off.
        mHelpAutoSwitch.setChecked(AppPrefs.AutoRecordPrefs.isAutoRecord());
        restartAutoRecord();
        initTraceLines();
        final String prefix = mHelpAutoSwitch.isChecked() ? recordingMessage : idleMessage;
        LogUtil.logMessage(prefix);
        mMessageShowTxt.setText(prefix);
    }

    private void initReport() {
        // Builds the draft only once; later calls keep the existing one. The temp id is a random
        // UUID passed to the audio service, and the occurrence time is stamped to the minute.
        if (report == null) {
            report = new EaseRideReport();
            report.setSession(AppPrefs.LoginUserPrefs.getSessionNo(context));
            report.setReportUserId(AppPrefs.LoginUserPrefs.getUserId(context) + "");
            report.setReportUserPhone(AppPrefs.LoginUserPrefs.getPhone(context));
            report.setDeviceNo(DeviceUtils.getDeviceNo(context));
            report.setTempId(UUID.randomUUID().toString());
            // Reads element 2 of the push config, so that array must hold at least three entries.
            report.setReportUserChannelid(AppPrefs.PushPrefs.getPushConfig(this)[2]);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            report.setOccurrenceTime(sdf.format(new Date()));
            report.setReportFrom("app");
            report.setIsexposure("1");
            report.setReportUserPhone(AppPrefs.LoginUserPrefs.getPhone(this));
            report.setVersion("22");
            report.setPlatform("Android");
            report.setDeviceNo(DeviceUtils.getDeviceNo(context));
            report.setColor("白色");
            report.setTrafficTool("公交");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops audio and locating, then saves the open segment through finishRecord; dismissing
        // the call prompt keeps its window from outliving the activity.
        EaseRideAudioRecordService.stopRecording(this);
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        finishRecord();
        if (callDialog != null) {
            callDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 is the audio request from startAudioRecording, and 2336 is the phone-state
        // request from the online service click. Only the first grant result is read, and 0 equals
        // PERMISSION_GRANTED.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    //录音权限和读写权限
                    EaseRideAudioRecordService.startRecording(this, report.getTempId());
                }
                break;
            case 2336:
                //读取手机状态权限
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    WebViewActivity.startWithType(this, "http://service.example/others/appOnline?openId=app" + getDeviceId(this) + "&userName=" + Uri.encode(StringUtils.isEmpty(AppPrefs.LoginUserPrefs.getUserName()) ? "游客" : AppPrefs.LoginUserPrefs.getUserName()),
                            "在线客服服务",
                            "3");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (report != null) {
            // Each resume gives the draft a fresh temp id, which later audio starts and the
            // self-report screen receive.
            report.setTempId(UUID.randomUUID().toString());
        }
        // Re-reads the stored choice without firing onClick, so recording is not restarted here.
        mHelpAutoSwitch.setChecked(AppPrefs.AutoRecordPrefs.isAutoRecord());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    /**
     * Opens RecordActivity with no extras.
     */
    public void record(View view) {
        startActivity(new Intent(this, RecordActivity.class));
    }
}
