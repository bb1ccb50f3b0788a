/*
 * Full-screen camera for a violation report. It captures photos (type 1) or one video of up to 8
 * seconds (type 2), stores the files in a folder for this session and passes the resulting
 * ViolationReport to ViolationReportCommitActivity. onCreate reads the mode and an optional tempId
 * from the intent, starts location updates, and opens the preview once camera, storage and audio
 * permissions are all granted. onTouch on the shutter drives three actions: single shots, burst
 * capture through a delayed handler message, or the video start/stop toggle. The first capture
 * builds the shared report with createReport, and fetchReportTimes then fills in network time and
 * server time asynchronously. Location fixes and the onEventMainThread callbacks also write into
 * the report and the size fields. finishWithReport ends the screen on every path; the ok button
 * and the end of a video save the report to the local database first.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs.LoginUserPrefs;
import com.ralritor.base.AppPrefs.PushPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.event.PictureSize;
import com.ralritor.event.PictureSizes;
import com.ralritor.event.PreviewSize;
import com.ralritor.event.PreviewSizes;
import com.ralritor.event.ThumbnailItem;
import com.ralritor.location.LocationHelper;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ViolationReport;
import com.ralritor.network.ApiClient;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.FileUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.view.CameraPreview;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetApiTimeRequest;
import com.lorrito.cqjw.response.GetApiTimeResponse;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import net.tsz.afinal.FinalDb;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 自定义相机Activity
 */
public class CustomCameraActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener {
    private static final String TAG = CustomCameraActivity.class.getSimpleName();

    @BindView(R.id.back)
    TextView mBack;

    @BindView(R.id.bottom)
    LinearLayout mBottom;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.ok)
    TextView mOkView;

    /**
     * 预览尺寸
     */
    private Camera.Size previewSize;
    /**
     * 预览尺寸适配器
     */
    private PreviewSizeAdapter previewSizeAdapter;
    /**
     * 预览尺寸列表
     */
    private List<Camera.Size> previewSizes;
    /**
     * 照片大小
     */
    private Camera.Size pictureSize;
    /**
     * 图片大小适配器
     */
    private PictureSizeAdapter pictureSizeAdapter;
    /**
     * 图片大小列表
     */
    private List<Camera.Size> pictureSizes;

    @BindView(R.id.preview_size_view)
    Spinner mPreviewSizeView;

    @BindView(R.id.picture_size_view)
    Spinner mPictureSizeView;

    private Spinner previewSizeSpinner;
    private Spinner pictureSizeSpinner;

    @BindView(R.id.button_recording)
    ImageView mButtonRecording;

    @BindView(R.id.progress_bar_view)
    ProgressBar mProgressBarView;

    @BindView(R.id.time_counter_view)
    TextView mTimeCounterView;

    @BindView(R.id.image_view)
    ImageView mImageView;

    @BindView(R.id.upload_view)
    TextView mUploadView;

    private CameraPreview cameraView;

    /**
     * True between starting and stopping a video; onBackPressed refuses to exit while it is set,
     * and toggleVideoRecording reads it to choose between starting and stopping.
     */
    private boolean recording = false;

    // 录像倒计时定时器
    private Timer timer = new Timer();

    /**
     * Output of the current video, set when recording starts; onBackPressed deletes its parent
     * folder, and finishVideoRecording stores its path as the report file.
     */
    private File videoFile;

    /**
     * Every photo path handed to the camera, in capture order, burst frames included; its size
     * drives the 20-photo cap, the counter text, the burst's remaining count and the 3-photo
     * minimum in onClick.
     */
    private List<File> photoFiles = new ArrayList<>();

    /**
     * Blocks a second single shot until a ThumbnailItem with index 1001 arrives and sets it back
     * to true; burst capture does not check it.
     */
    private boolean canCapture = true;

    /**
     * Folder name taken once from the creation time in milliseconds and shared by every file of
     * this screen instance, so all photos and the video of one session land in the same folder.
     */
    private String captureDirName = System.currentTimeMillis() + "";

    /**
     * Thumbnails shown in mImageView; each new thumbnail recycles all earlier ones before it is
     * added, and onDestroy recycles whatever remains.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Permission/camera failure dialog, built once and reused by both failure branches of
     * openCameraPreview; onDestroy dismisses it.
     */
    private CustomDialog dialog;

    private AMapLocationClient locationClient;
    /**
     * Latest successful fix that has a non-empty POI name; createReport copies its address and
     * coordinates when it is set.
     */
    private AMapLocation location;
    /**
     * Report under construction; it stays null until the first capture calls createReport, and
     * fetchReportTimes, the time callbacks and finishVideoRecording all write into it.
     */
    private ViolationReport report;
    /**
     * Local database opened in onCreate; reports are written to it with update.
     */
    private FinalDb database2;
    /**
     * Set by the first capture. Once true, a later location fix goes straight into the report and
     * location updates stop.
     */
    private boolean hasCaptured;

    /**
     * True once a long press has started burst capture, so the following ACTION_UP ends the burst
     * instead of taking a single photo.
     */
    private boolean recordingStarted;

    /**
     * type=1 拍照，type=2 录视频
     */
    private int type;

    /**
     * Id of an existing report being continued, from the key_tempid extra. When it is set, the
     * photo minimum is skipped, createReport reuses it, and every exit goes to the commit screen
     * by this id.
     */
    private String tempId;
    /**
     * Read from key_temp_violationType, defaulting to 1 when the extra is absent; copied into the
     * report on every save.
     */
    private Long violationTypeId;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Consumes both the down and up events of the back key and calls onBackPressed only on the up
     * event, so one press triggers it once; other keys go through the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            ret = true;
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    @Override
    protected boolean isAppBarEnabled() {
        return false;
    }

    /**
     * Exit guard. While a video records, the exit is refused with a snackbar. With photos taken, a
     * confirm dialog deletes the capture folders on yes. Otherwise the screen leaves directly.
     * finishWithReport(false) reopens the commit screen only when tempId is set.
     */
    @Override
    public void onBackPressed() {
        if (recording) {
            SnackbarUtils.makeLongSnackbar(mImageView, "拍摄视频过程中不允许退出", 1).show();
        } else if (photoFiles != null && photoFiles.size() != 0 || photoFiles != null
                && photoFiles.size() != 0) {
            new CustomDialog(this)
                    .setTitleText("提示")
                    .setMessageText("直接退出后拍摄的照片和视频将被删除，确定要退出直接退出吗？")
                    .setButton2("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setButton3("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Deletes the whole session folder, which holds every photo because
                            // all of them share captureDirName; the result is only logged.
                            if (photoFiles != null && photoFiles.size() > 0) {
                                File parentDir = photoFiles.get(0).getParentFile();
                                boolean flag = FileUtils.deleteFileOrDirectory(parentDir);
                                LogUtil.logError(TAG, String.format("删除 %s %s", parentDir.getPath(), flag ? "成功" : "失败"));
                            }
                            // The video sits in the same captureDirName folder; its delete result
                            // is likewise only logged.
                            if (videoFile != null) {
                                File parentDir = videoFile.getParentFile();
                                boolean flag = FileUtils.deleteFileOrDirectory(parentDir);
                                LogUtil.logError(TAG, String.format("删除 %s %s", parentDir.getPath(), flag ? "成功" : "失败"));
                            }

                            finishWithReport(false);
                        }
                    })
                    .setButton3TextColor(Color.RED)
                    .show();
        } else {
            finishWithReport(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With a tempId the user goes back to that report's commit screen; otherwise
            // BaseActivity's back handling runs.
            case R.id.back:
                if (!TextUtils.isEmpty(tempId)) {
                    ViolationReportCommitActivity.startWithTempId(this, tempId);
                    finish();
                } else {
                    super.onBackClick(v);
                }
                break;
            // Switches mode by restarting this screen with the other type. start passes
            // only the type, so tempId is not carried over.
            case R.id.upload_view:
                if(type == 1) {
                    start(context, 2);
                    finish();
                }
                else if(type == 2){
                    start(context, 1);
                    finish();
                }
                break;
            // Saves the photos into the report and moves on. The 3-photo minimum applies only to
            // new reports, so a continued report may add fewer.
            case R.id.ok:
                if (TextUtils.isEmpty(tempId) && (photoFiles == null || photoFiles.size() < 3)) {
                    showToast("至少要拍 3 张照片");
                    return;
                }
                // Joins the photo paths with commas; for example [a.jpg, b.jpg] becomes
                // "a.jpg,b.jpg" once the trailing comma is trimmed.
                String buffer = "";
                for (int i = 0; i < photoFiles.size(); i++) {
                    buffer += photoFiles.get(i).getPath() + ",";
                }
                if (buffer.endsWith(",")) {
                    buffer = buffer.substring(0, buffer.length() - 1);
                }

                // The report's current reportFile is put in front only when it already holds more
                // than one path, that is, when it contains a comma.
                if (report.getReportFile() != null && !TextUtils.isEmpty(report.getReportFile()) && report.getReportFile().contains(",")) {
                    buffer = report.getReportFile() + "," + buffer;
                }

                // The stored list of the first database row with the same tempId, plus a trailing
                // comma, goes before everything; when no row matches, the prefix is empty.
                String reportFiles = getExistingReportFiles();
                report.setReportFile(reportFiles + buffer);
                report.setFileType("1");
                report.setViolationTypeId(violationTypeId);
                // Written with fileType 1 for photos. finishWithReport(true) then passes the
                // report on for a new report, or reopens the commit screen by tempId.
                database2.update(report);
                finishWithReport(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);
        ButterKnife.bind(this);
        mBack.setOnClickListener(this);
        mUploadView.setVisibility(View.VISIBLE);

        mUploadView.setOnClickListener(this);

        // Opens the local report database used by the ok handler, finishVideoRecording and
        // getExistingReportFiles.
        database2 = FinalDb.create(this, "cqjt.db", false);

        mUploadView.setVisibility(View.INVISIBLE);

        // Location updates start at once. Fixes without a POI name are ignored. Before any
        // capture, a good fix is only kept for createReport; after one, it is written into the
        // report and updates stop.
        locationClient = LocationHelper.createLocationClient(this,
                new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        LogUtil.logError(TAG, "onLocationChanged: " + LocationHelper.describeLocation(amapLocation));
                        if (amapLocation != null) {
                            if (amapLocation.getErrorCode() == 0) {
                                if (TextUtils.isEmpty(amapLocation.getPoiName())) {
                                    return;
                                }
                                location = amapLocation;

                                if(hasCaptured){
                                    report.setReportLocation(String.format("%s,%s", LocationHelper.getLongitude(location), LocationHelper.getLatitude(location)));
                                    report.setReportAddress(location.getAddress());
                                    locationClient.stopLocation();
                                }
                            } else {
                                //定位失败时，记录错误码和错误信息
                                LogUtil.logWarning("AmapError", "location Error, ErrCode:"
                                        + amapLocation.getErrorCode() + ", errInfo:"
                                        + amapLocation.getErrorInfo());
                            }
                        }
                    }
                });

        Intent intent = getIntent();
        // The mode defaults to photo (1) when the extra is missing.
        type = intent.getIntExtra("KEY_TYPE", 1);
        String key_tempid = intent.getStringExtra("key_tempid");
        violationTypeId = intent.getLongExtra("key_temp_violationType", 1);

        if (!TextUtils.isEmpty(key_tempid)) {
            tempId = key_tempid;
        }
        // The title and mode-switch label depend on the mode and on whether an existing report is
        // being continued.
        if (type == 1 && TextUtils.isEmpty(tempId)) {
            mTitle.setText("必须拍3-20张，长按快门可连拍");
            mUploadView.setText("录像");
        } else if (type == 1 && !TextUtils.isEmpty(tempId)) {
            mTitle.setText("请继续拍照，长按快门可连拍");
            mUploadView.setText("录像");
        }else if (type == 2) {
            mTitle.setText("拍摄时间限制3-8秒");
            mUploadView.setText("拍照");
        }
        // The preview view is created before the permission check so that openCameraPreview can
        // open and attach it either now or after the permission result.
        cameraView = new CameraPreview(this, 0);

        // All three permissions must be granted before the camera opens here. Otherwise the
        // request with code 1 leads back to openCameraPreview through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            openCameraPreview();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.CAMERA)) {

            // When the system asks for a rationale for the camera, this branch makes no request:
            // the user either goes to settings or the screen closes.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("请允许访问相机及本地磁盘，以获取更好的体验!")
                    .setCancelable(true).setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openAppSettings(CustomCameraActivity.this);
                    finish();
                }
            }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();

        } else {
            //动态申请权限
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO}, 1);
        }

        // These are the same views as mPreviewSizeView and mPictureSizeView, looked up again by
        // id.
        previewSizeSpinner = (Spinner) findViewById(R.id.preview_size_view);
        pictureSizeSpinner = (Spinner) findViewById(R.id.picture_size_view);

        // Both adapters read their size lists on each call and show nothing until the size-list
        // events fill those lists.
        previewSizeAdapter = new PreviewSizeAdapter();
        previewSizeSpinner.setAdapter(previewSizeAdapter);

        pictureSizeAdapter = new PictureSizeAdapter();
        pictureSizeSpinner.setAdapter(pictureSizeAdapter);

        // Choosing a preview size pushes it to the preview and requests a new layout so the view
        // can be sized for it.
        previewSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                previewSize = previewSizes.get(position);
                cameraView.setPreviewSize(previewSize);
                cameraView.requestLayout();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a picture size only updates the camera setting; the layout is unaffected.
        pictureSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pictureSize = pictureSizes.get(position);
                cameraView.setPictureSize(pictureSize);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // 长按快门后开始连拍
    Handler handler = new Handler(new Handler.Callback() {

        // Runs 300 ms after ACTION_DOWN unless ACTION_UP has removed message 9001 first, so only a
        // shutter held that long starts a burst.
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = false;
            if (msg.what == 9001) {

                // A burst can be the first capture, so the report is created here when missing.
                if (report == null) {
                    createReport();
                }
                recordingStarted = true;
                fetchReportTimes();
                // The burst asks the supplier for one file per frame; the supplier records the
                // file and updates the counter. The last argument is the room left, for example 20
                // minus 5 taken gives 15.
                cameraView.takeBurstPictures(new CameraPreview.OutputFileSupplier() {
                    @NonNull
                    @Override
                    public File getOutputFile() {
                        File picture = createMediaFile(1);
                        photoFiles.add(picture);

                        if (mTimeCounterView.getVisibility() != View.VISIBLE) {
                            mTimeCounterView.setVisibility(View.VISIBLE);
                        }
                        mTimeCounterView.setText(String.format("%s 张", photoFiles.size()));
                        return picture;
                    }
                }, 200, 20 - photoFiles.size());

                hasCaptured = true;
                if (mOkView.getVisibility() != View.VISIBLE) {
                    mOkView.setVisibility(View.VISIBLE);
                }
                result = true;
            }
            return result;
        }
    });

    /**
     * Builds the output path for type 1 (jpg) or 3 (mp4) under com.ralritor/<captureDirName>. It
     * prefers the app's external pictures directory and falls back to internal files when that
     * folder cannot be made. It returns null if storage is not mounted, no folder can be made, or
     * the type is anything else. For example, preview 1280x720 and picture 1920x1080 give
     * IMG_1280x720_<millis>_1920x1080.jpg, so previewSize and pictureSize must already be set.
     */
    private File createMediaFile(int type) {
        File mediaStorageDir;
        File mediaFile = null;
        //判断是否插入了SDCard
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "com.ralritor" + File.separator + captureDirName);
        } else {
            LogUtil.logWarning(TAG, "SDCard 没有加载，无法存储图片");
            return null;
        }
        //判断如果文件夹不存在，就创建文件夹
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            // The fallback applies only when the external folder is missing and mkdirs fails; the
            // next check retries the creation on the internal path.
            mediaStorageDir = new File(getFilesDir(), "com.ralritor" + File.separator + captureDirName);
        }

        //创建文件夹
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            LogUtil.logWarning(TAG, "failed to create directory");
            return null;
        } else {
            // .nomedia is placed in the parent com.ralritor folder, so every session folder under
            // it is hidden from media scanning.
            File nomedia = new File(mediaStorageDir.getParent() + File.separator + ".nomedia");
            if (!nomedia.exists()) {
                LogUtil.logMessage(nomedia.getPath() + "不存在");
                try {
                    nomedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logMessage(e.getMessage());
                }
            }
            LogUtil.logMessage(nomedia.getPath() + "存在");
        }

        switch (type) {
            //如果是图片
            case 1:
                //生成文件
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"
                        + previewSize.width + "x" + previewSize.height + "_" + System.currentTimeMillis()
                        + "_" + pictureSize.width + "x" + pictureSize.height + ".jpg");
                break;
            //如果是视频
            case 3:
                //生成文件
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_"
                        + previewSize.width + "x" + previewSize.height + "_" + System.currentTimeMillis()
                        + "_" + pictureSize.width + "x" + pictureSize.height + ".mp4");
                break;
            default:
                return null;
        }
        LogUtil.logInfo(TAG, "文件保存目录 " + mediaFile);

        return mediaFile;
    }

    //用户授权后执行以下方法
    private void openCameraPreview() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (dialog == null) {
                dialog = new CustomDialog(this)
                        .setTitleText("提示")
                        .setMessageText("使用相机需要授予拍照、录制视频、存储权限，请在系统的设置中开通");
                dialog.setCancelable(false);
                dialog.setButton2("去设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(CustomCameraActivity.this);
                        finish();
                    }
                });
                dialog.setButton3("知道了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
            dialog.show();
            return;
        }
        if (cameraView.openCamera(this, 0)) {

            FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
            preview.addView(cameraView);
            mButtonRecording.setOnTouchListener(this);

            if (type == 1) {
                mUploadView.setOnClickListener(this);
                mImageView.setVisibility(View.VISIBLE);
                mOkView.setOnClickListener(this);
            }
        } else {
            if (dialog == null) {
                dialog = new CustomDialog(this)
                        .setTitleText("提示")
                        .setMessageText("使用相机需要授予拍照、录制视频、存储权限，请在系统的设置中开通");
                dialog.setCancelable(false);
                dialog.setButton2("去设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(CustomCameraActivity.this);
                        finish();
                    }
                });
                dialog.setButton3("知道了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
            dialog.show();
        }
    }

    /**
     * Sets pictureSize from a PreviewSize event and selects the matching entry in the picture
     * spinner by its position in pictureSizes.
     */
    public void onEventMainThread(PreviewSize item) {
        pictureSize = item.getSize();
        pictureSizeSpinner.setSelection(pictureSizes.indexOf(item.getSize()));
    }

    /**
     * Sets previewSize from a PictureSize event and selects the matching entry in the preview
     * spinner by its position in previewSizes.
     */
    public void onEventMainThread(PictureSize item) {
        previewSize = item.getSize();
        previewSizeSpinner.setSelection(previewSizes.indexOf(item.getSize()));
    }

    /**
     * Replaces the picture size list from a PreviewSizes event; the adapter reads the field on
     * every call, so notifying it is enough to refresh the spinner.
     */
    public void onEventMainThread(PreviewSizes item) {
        pictureSizes = item.getSizes();
        if (pictureSizeAdapter != null) {
            pictureSizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the preview size list from a PictureSizes event and refreshes that spinner the same
     * way.
     */
    public void onEventMainThread(PictureSizes item) {
        previewSizes = item.getSizes();
        if (previewSizeAdapter != null) {
            previewSizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示拍照的缩略图
     */
    public void onEventMainThread(ThumbnailItem item) {
        if (item.getIndex() == 1001) {
            canCapture = true;
            mButtonRecording.setImageResource(R.drawable.camera_capture_normal);
        }

        // All earlier thumbnails are recycled before the new one is stored and shown, so only the
        // latest bitmap is in use.
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.add(item.getBitmap());
        mImageView.setImageBitmap(item.getBitmap());
    }

    /**
     * 服务器时间返回
     */
    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        switch (packet.getCommandId()) {
            case 54:
                loadingDialog.dismiss();
                try {
                    final GetApiTimeResponse.GetApiTimeResponseMessage response = GetApiTimeResponse.GetApiTimeResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(54, response.toString());
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                        showToast(response.getErrorMsg().getErrorMsg());
                    } else {
                        report.setApiTime(response.getSysTime());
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
     * Only the exact text "拍满了" is handled here, and it is shown as the 20-photo limit.
     */
    public void onEventMainThread(String str) {
        if ("拍满了".equals(str)) {
            showToast("最多只能拍 20 张照片");
        }
    }

    /**
     * Releases the thumbnails, the location client, the countdown timer and the dialog before the
     * base class cleanup.
     */
    @Override
    protected void onDestroy() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }

        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        //停止定时器
        if (timer != null) {
            timer.cancel();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Code 1 is the request made in onCreate. openCameraPreview checks the grants itself, so a
     * denial ends in its dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                openCameraPreview();
                break;
            default:
                break;
        }
    }

    /**
     * Shutter handling. In photo mode, ACTION_DOWN schedules the burst start 300 ms later while
     * fewer than 20 photos exist. ACTION_UP then either ends a running burst or, if no burst
     * started, takes one photo. In video mode only ACTION_UP matters, and it toggles recording.
     * The event is always consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (type == 1) {
                    if (photoFiles.size() < 20) {
                        Message message = handler.obtainMessage();
                        message.what = 9001;
                        handler.sendMessageDelayed(message, 300);
                    } else {
                        showToast("最多只能拍 20 张照片");
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {

                if (type == 2) {
                    toggleVideoRecording();
                } else if (type == 1) {
                    // Removing the pending message before the 300 ms pass turns the press into a
                    // single shot.
                    if (handler.hasMessages(9001)) {
                        handler.removeMessages(9001);
                    }
                    // Ending a burst hides the progress bar and clears the preview callback; no
                    // extra photo is taken.
                    if (recordingStarted) {
                        recordingStarted = false;

                        mProgressBarView.setVisibility(View.INVISIBLE);
                        cameraView.clearPreviewCallback();
                    } else if (canCapture) {
                        canCapture = false;
                        if (photoFiles.size() < 20) {
                            if (report == null) {
                                createReport();
                            }

                            // The file is recorded before the picture is taken, so the counter
                            // shows requested shots; for example the third tap shows "3 张".
                            File picture = createMediaFile(1);
                            photoFiles.add(picture);

                            fetchReportTimes();

                            mButtonRecording.setImageResource(R.drawable.camera_capture_photo);
                            cameraView.takePicture(picture);
                            hasCaptured = true;
                            if (mTimeCounterView.getVisibility() != View.VISIBLE) {
                                mTimeCounterView.setVisibility(View.VISIBLE);
                            }
                            mTimeCounterView.setText(String.format("%s 张", photoFiles.size()));

                            if (mOkView.getVisibility() != View.VISIBLE) {
                                mOkView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showToast("最多只能拍 20 张照片");
                        }
                    }
                }
                break;
            }
        }
        return true;
    }

    // 网络时间和服务器时间未获取时去获取
    private void fetchReportTimes() {
        if (TextUtils.isEmpty(report.getNetworkTime())) {
            fetchNetworkTime();
        }

        if (TextUtils.isEmpty(report.getApiTime())) {
            requestApiTime();
        }
    }

    /**
     * 从网页响应头中读取网络时间
     */
    private void fetchNetworkTime() {
        Observable.just("http://www.baidu.com")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String url) throws Exception {
                        URL url2 = new URL(ApiClient.serverUrl(url));
                        URLConnection uc = url2.openConnection();
                        uc.connect();
                        long ld = uc.getDate();
                        Date date = new Date(ld);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        return Observable.just(sdf.format(date));
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String netTime) {
                        report.setNetworkTime(netTime);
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
     * 校准服务器时间
     */
    private void requestApiTime() {
        GetApiTimeRequest.GetApiTimeRequestMessage requestMessage = GetApiTimeRequest.GetApiTimeRequestMessage.newBuilder()
                .setVersion("1.0")
                .setPlatform(AppConstants.platformName)
                .setSession(LoginUserPrefs.getSessionNo(context))
                .setUserid(LoginUserPrefs.getUserId(context))
                .setDeviceNo(DeviceUtils.getDeviceNo(context))
                .build();
        sendPacketWithTip(54, requestMessage.toByteArray(), false, "请求服务器时间：" + requestMessage.toString());
    }

    /**
     * 获取同一 tempId 下已保存的举报文件
     */
    private String getExistingReportFiles() {
        String escapedTempId = String.valueOf(report.getTempId()).replace("'", "''");
        List<ViolationReport> r = database2.findAllByWhere(
                ViolationReport.class, "tempId = '" + escapedTempId + "'");
        String existingReportFiles = "";
        if (r != null && r.size() >= 1) {
            ViolationReport existingReport = r.get(0);
            existingReportFiles = existingReport.getReportFile() + ",";
        }

        return existingReportFiles;
    }

    /**
     * Starts or stops the single video. Starting hides the shutter, builds a fresh report, creates
     * the file, and records with an 8000 ms limit while a countdown task runs. Stopping saves the
     * report and leaves through finishVideoRecording.
     */
    private void toggleVideoRecording() {
        if (recording) {
            recording = false;
            finishVideoRecording();

            mButtonRecording.setVisibility(View.VISIBLE);
        }
        else {
            mButtonRecording.setVisibility(View.INVISIBLE);

            createReport();
            fetchReportTimes();

            mProgressBarView.setVisibility(View.VISIBLE);
            // 录制视频最长8秒
            final int recordTimeSeconds = 8;
            // The counter is held in an array so the anonymous task can decrement it.
            final int[] countDown = {recordTimeSeconds};
            videoFile = createMediaFile(3);

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 倒计时
                            int count = countDown[0]--;
                            if(count <= recordTimeSeconds) {
                                if (mTimeCounterView.getVisibility() != View.VISIBLE) {
                                    mTimeCounterView.setVisibility(View.VISIBLE);
                                }

                                if (count >= 0) {
                                    mTimeCounterView.setText(String.format("%s s", count));
                                } else {
                                    timer.cancel();
                                }

                                if (count == 5) {
                                    mButtonRecording.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            };

            // Only MAX_DURATION_REACHED stops the recording; the shutter is disabled first so it
            // cannot toggle again. The listed informational codes are ignored, and any other code
            // shows an error and ends the screen without passing this report on.
            cameraView.startRecording(videoFile, recordTimeSeconds * 1000, timer, timerTask, new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    switch (what) {
                        case MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN:
                        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
                        case 895:
                        case 1998:
                            break;
                        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                            mButtonRecording.setEnabled(false);
                            toggleVideoRecording();
                            timer.cancel();
                            break;
                        default:
                            LogUtil.logError(TAG, "录制视频出错 " + what);
                            showToast("录制视频出错 " + what);

                            finishWithReport(false);
                            break;
                    }
                }
            });

            // Set after startRecording returns, so the next ACTION_UP stops the video.
            hasCaptured = true;
            recording = true;
        }
    }

    /**
     * Stops the timer and recorder, then stores the video path as the report file with fileType 2
     * and an empty thumbnail, updates the database and leaves with the report. It needs the report
     * and videoFile that were set when recording started.
     */
    private void finishVideoRecording() {
        if (timer != null) {
            timer.cancel();
        }
        cameraView.stopRecording();

        report.setThumbnailFile("");
        report.setReportFile(videoFile.toString());
        report.setFileType("2");
        report.setViolationTypeId(violationTypeId);
        database2.update(report);

        finishWithReport(true);
    }

    /**
     * Builds a fresh report for this capture. It holds session, user id, phone and push channel
     * id, and a temp id: a new random UUID unless tempId is being continued. It also sets the
     * current time as violation time, fixed source, version, platform and status values, and the
     * last location when one exists. The file list and the two times are filled in later.
     */
    private void createReport() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        report = new ViolationReport();
        report.setSession(LoginUserPrefs.getSessionNo(this));
        report.setReportUserId(LoginUserPrefs.getUserId(this));

        if (TextUtils.isEmpty(tempId)) {
            report.setTempId(UUID.randomUUID().toString());
        }
        else{
            report.setTempId(tempId);
        }

        // The third entry of the push config is used as the channel id.
        report.setReportUserChannelid(PushPrefs.getPushConfig(this)[2]);
        report.setViolationTime(sdf.format(new Date()));
        if(location != null) {
            report.setReportAddress(location.getAddress());
            report.setReportLocation(LocationHelper.getLongitude(location) + "," + LocationHelper.getLatitude(location));
            locationClient.stopLocation();
        }
        report.setReportFrom("app");
        report.setIsexposure(0);
        report.setReportUserPhone(LoginUserPrefs.getPhone(this));
        report.setVersion("1.0");
        report.setPlatform("Android");
        report.setUploadStatus("9010");
    }

    /**
     * With a tempId the commit screen is always reopened by that id. Otherwise it opens with the
     * report only when isReport is true. The screen finishes in every case.
     */
    private void finishWithReport(boolean isReport) {
        if(TextUtils.isEmpty(tempId)) {
            if (isReport) {
                ViolationReportCommitActivity.startWithReport(this, report);
            }
        }
        else{
            ViolationReportCommitActivity.startWithTempId(this, tempId);
        }

        finish();
    }

    /**
     * Spinner adapter over previewSizes. Each row is a new TextView, not a reused one, and the
     * entry equal to the current previewSize is drawn green.
     */
    private class PreviewSizeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return previewSizes == null ? 0 : previewSizes.size();
        }

        @Override
        public Object getItem(int position) {
            return previewSizes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Camera.Size item = (Camera.Size) getItem(position);
            TextView textView = new TextView(parent.getContext());
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.RED);
            textView.setPadding(20, 20, 20, 20);
            textView.setText(String.format("预览大小 %s x %s", item.width, item.height));
            if (previewSize != null) {
                if (item.equals(previewSize)) {
                    textView.setBackgroundColor(Color.GREEN);
                } else {
                    textView.setBackgroundColor(Color.WHITE);
                }
            }

            return textView;
        }
    }

    /**
     * Same adapter pattern over pictureSizes; the current pictureSize is drawn green.
     */
    private class PictureSizeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pictureSizes == null ? 0 : pictureSizes.size();
        }

        @Override
        public Object getItem(int position) {
            return pictureSizes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Camera.Size item = (Camera.Size) getItem(position);
            TextView textView = new TextView(parent.getContext());
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.RED);
            textView.setPadding(20, 20, 20, 20);
            textView.setText(String.format("图片大小 %s x %s", item.width, item.height));
            if (pictureSize != null) {
                if (item.equals(pictureSize)) {
                    textView.setBackgroundColor(Color.GREEN);
                } else {
                    textView.setBackgroundColor(Color.WHITE);
                }
            }

            return textView;
        }
    }

    /**
     * 打开设置权限界面
     */
    private void openAppSettings(Context context) {
        Intent intent = null;
        PackageManager packageManager = context.getPackageManager();
        intent = packageManager.getLaunchIntentForPackage("com.iqoo.secure");
        if (intent != null) {
            context.startActivity(intent);
        } else {
            intent = packageManager.getLaunchIntentForPackage("com.oppo.safe");
            if (intent != null) {
                context.startActivity(intent);
            } else {
                intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Starts a new capture in the given mode without a tempId, so the first capture makes a fresh
     * report id.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CustomCameraActivity.class);
        intent.putExtra("KEY_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Continues an existing report; the tempId and violation type are passed as extras that
     * onCreate reads.
     */
    public static void start(Context context, int type, String tempId, Long violationType) {
        Intent intent = new Intent(context, CustomCameraActivity.class);
        intent.putExtra("KEY_TYPE", type);
        intent.putExtra("key_tempid", tempId);
        intent.putExtra("key_temp_violationType", violationType);
        context.startActivity(intent);
    }
}
