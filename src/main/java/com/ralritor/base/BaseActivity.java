/*
 * Base screen for the app: each subclass gets a shared app bar, a loading dialog, a local database
 * handle, a network-change receiver, EventBus delivery of socket results and analytics hooks. In
 * onCreate it registers the receiver and EventBus and adds itself to AppConstants' activity list,
 * then inflates the app-bar frame; onDestroy undoes these registrations. The overridden
 * setContentView calls place the subclass layout inside that frame. Socket requests go out through
 * the sendPacket helpers, which can show the loading dialog; the EventBus handlers dismiss it when
 * a result or message arrives and handle the version-check and install-report replies.
 */
package com.ralritor.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.ralritor.R;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.service.DownloadAPKService;
import com.ralritor.socket.MessageEvent;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.DialogUtils;
import com.ralritor.util.LoadingDialog;
import com.ralritor.util.LocaleUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.NetworkUtils;
import com.ralritor.util.ScreenUtils;
import com.ralritor.util.ToastUtil;
import com.hyphenate.easeui.EaseUI;
import com.umeng.analytics.MobclickAgent;
import com.lorrito.cqjw.response.AppVersionResponse;
import com.lorrito.cqjw.response.InstallTotalResponse;
import com.zhy.autolayout.AutoLayoutActivity;

import de.greenrobot.event.EventBus;

import net.tsz.afinal.FinalDb;

import java.io.File;
import java.util.Locale;

/**
 * Subclasses must call super.onCreate before their own setContentView, because the app-bar views
 * and rootView are only looked up inside onCreate.
 */
public abstract class BaseActivity extends AutoLayoutActivity {
    protected static final String TAG = BaseActivity.class.getName();

    private LinearLayout appBarLayout;

    /**
     * Both fields are refreshed by networkReceiver on each connectivity broadcast, so they only
     * hold the state seen at the last broadcast.
     */
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;

    protected LinearLayout rootView;
    protected RelativeLayout backLayout;
    protected TextView backText;
    protected TextView titleView;
    protected TextView okView;

    /**
     * Shown by the sendPacket helpers when showLoading is true and dismissed by either
     * onEventMainThread handler; nulled in onDestroy.
     */
    protected LoadingDialog loadingDialog;
    protected ImageView rightImageView;
    protected Activity activity;
    /**
     * Set at field initialisation, so it is usable before onCreate runs, unlike activity, which is
     * assigned inside onCreate.
     */
    protected Context context = this;

    protected FinalDb database;

    protected Application application;
    protected InputMethodManager inputMethodManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ScreenUtils.adapt(this);
        // Each activity instance opens its own FinalDb handle on the same "cqjt.db" file.
        database = FinalDb.create(this, "cqjt.db", false);
        loadingDialog = LoadingDialog.createLoadingDialog(context, -861274108);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The receiver and EventBus registrations here are paired with the unregister calls in
        // onDestroy; each registers once per onCreate.
        registerNetworkReceiver();
        EventBus.getDefault().register(this);

        AppConstants.addActivity(this);
        // setAppLocale runs after LocaleUtils.setLocale, so its resource configuration update is
        // the one applied last.
        LocaleUtils.setLocale(this, Locale.SIMPLIFIED_CHINESE);
        setAppLocale();

        application = getApplication();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Calls super.setContentView directly to skip this class's override, which would otherwise
        // try to add the frame into a rootView that is still null.
        if (isAppBarEnabled()) {
            super.setContentView(R.layout.activity_base);
            initViews();
            bindClickListeners();
        }
    }

    private void initViews() {
        rootView = (LinearLayout) findViewById(R.id.root_view);
        appBarLayout = (LinearLayout) findViewById(R.id.app_bar_layout);
        backLayout = (RelativeLayout) findViewById(R.id.app_bar_back);
        backText = (TextView) findViewById(R.id.app_bar_back_text);
        titleView = (TextView) findViewById(R.id.app_bar_title);
        okView = (TextView) findViewById(R.id.app_bar_ok);
        rightImageView = (ImageView) findViewById(R.id.app_bar_right_img);
    }

    private void bindClickListeners() {
        rootView.setOnClickListener(clickListener);
        appBarLayout.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        titleView.setOnClickListener(clickListener);
        okView.setOnClickListener(clickListener);
        rightImageView.setOnClickListener(clickListener);
    }

    /**
     * Checked in onCreate and again in every layout, title and app-bar helper; subclasses that
     * return false get no frame, and the app-bar fields stay null.
     */
    protected boolean isAppBarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed before the reference is cleared, so any later event
        // handler that reaches loadingDialog finds it null.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        AppConstants.activities.remove(this);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkReceiver);
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so toasts and dialogs can
     * be shown here directly.
     */
    public void onEventMainThread(MessageEvent event) {
        showToast(event.getMessage());
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Any socket reply dismisses the loading dialog first, whatever its command id, and only ids 1
     * and 5 get further handling.
     */
    public void onEventMainThread(SocketAppPacket socketResponsePacket) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Id 1 carries an AppVersionResponse and id 5 an InstallTotalResponse; each is parsed from
        // getCommandData, and a parse failure is only printed.
        switch (socketResponsePacket.getCommandId()) {
            case 1: {
                try {
                    final AppVersionResponse.AppVersionResponseMessage response =
                            AppVersionResponse.AppVersionResponseMessage.parseFrom(
                                    socketResponsePacket.getCommandData());
                    LogUtil.logCode(1, response.toString());
                    // An error code of 0 inside the error message marks success, which here means
                    // a newer version is available to offer.
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() == 0) {
                        // The dialog cannot be dismissed by back or touch, so the user must pick
                        // one of its two buttons; literal backslash-n pairs in the update log are
                        // turned into real line breaks.
                        new AlertDialog.Builder(context).setCancelable(false)
                                .setTitle(String.format("新版本:%s", response.getVersion()))
                                .setMessage(response.getUpdateLog().replace("\\n", "\n")).
                                setPositiveButton("下载更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Wifi starts the download at once, the mobile types 2g,
                                        // 3g and 4g first ask for confirmation, and any other type
                                        // name leaves the click with no action.
                                        String type = NetworkUtils.getNetworkTypeName(context);
                                        if (type.equals("wifi")) {
                                            startDownloadService(response.getUrl());
                                        } else if ("2g".equals(type)|| "3g".equals(type)|| "4g".equals(type)) {
                                            new AlertDialog.Builder(context).setTitle("提示").setMessage
                                                    ("当前连接网络不是WIFI，是否继续下载？").setNegativeButton
                                                    ("以后再说", new DialogInterface
                                                            .OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveButton("土豪继续", new DialogInterface
                                                    .OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startDownloadService(response.getUrl());
                                                }
                                            }).create().show();
                                        }
                                    }
                                }).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else {
                        LogUtil.logCode(1,
                                response.getErrorMsg().getErrorMsg());
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            // A successful install-count reply clears the pending flag in AppPrefs; on failure the
            // flag is left set.
            case 5: {
                try {
                    final InstallTotalResponse.InstallTotalResponseMessage response = InstallTotalResponse.InstallTotalResponseMessage
                            .parseFrom(
                                    socketResponsePacket.getCommandData());
                    LogUtil.logCode(5, response.toString());
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() == 0) {
                        AppPrefs.setInstallReportPending(context, false);
                    } else {
                        LogUtil.logCode(5,
                                response.getErrorMsg().getErrorMsg());
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Hands the APK url to DownloadAPKService under the "url" extra; the service does the download
     * off this activity.
     */
    public void startDownloadService(String url) {
        Intent intent = new Intent(this, DownloadAPKService.class);
        intent.putExtra("url", url);
        startService(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end are tracked under TAG, the base class name, only when the subclass
        // returns false; MobclickAgent session pause and resume are reported either way.
        if (!isPageStatsEnabled()) {
            MobclickAgent.onPageEnd(TAG);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPageStatsEnabled()) {
            MobclickAgent.onPageStart(TAG);
        }
        MobclickAgent.onResume(this);
        // Resets the EaseUI notifier each time any screen returns to the foreground.
        EaseUI.getInstance().getNotifier().reset();
    }

    /**
     * Decides whether this base class records page start and end for the screen; returning true
     * skips them.
     */
    protected abstract boolean isPageStatsEnabled();

    protected void showToast(String message) {
        ToastUtil.showToast(context, message);
    }

    protected void showLongToast(String message) {
        ToastUtil.showToast(context, message, Toast.LENGTH_LONG);
    }

    protected void showAlert(String message) {
        showDialog(message, 1, null);
    }

    /**
     * type 1 gives a single confirm button that just closes the dialog, type 2 gives confirm with
     * the caller's listener plus a cancel that closes, and any other value gives a dialog with no
     * buttons.
     */
    protected void showDialog(String message, int type, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dlg_title_notify);
        builder.setMessage(message);
        if (type == 1) {
            builder.setPositiveButton(R.string.btn_txt_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (type == 2) {
            builder.setPositiveButton(R.string.btn_txt_confirm, onClickListener);
            builder.setNegativeButton(R.string.btn_txt_cancel, new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Touches outside never close the dialog, for all three types.
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    protected void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener) {
        showDialog(message, 2, onClickListener);
    }

    protected void logInfo(String message) {
        LogUtil.logDebug(getLogTag(), message);
    }

    protected String getLogTag() {
        return TAG;
    }

    /**
     * Default timeout is 10000 ms (1000 * 10) and the tip is empty, so no status line is logged.
     */
    protected void sendPacket(int command, byte[] data, boolean showLoading) {
        String tip = "";
        int timeout = 1000 * 10;
        sendPacketWithTipAndTimeout(command, data, showLoading, tip, timeout);
    }

    protected void sendPacketWithTimeout(int command, byte[] data, boolean showLoading, int timeout) {
        String tip = "";
        sendPacketWithTipAndTimeout(command, data, showLoading, tip, timeout);
    }

    protected void sendPacketWithTip(int command, byte[] data, boolean showLoading, String tip) {
        int timeout = 1000 * 10;
        sendPacketWithTipAndTimeout(command, data, showLoading, tip, timeout);
    }

    /**
     * The command is queued before the loading dialog is shown; the dialog stays up until an
     * onEventMainThread handler dismisses it.
     */
    protected void sendPacketWithTipAndTimeout(int command, byte[] data, boolean showLoading, String tip, int timeout) {
        SocketClient.getInstance().sendCommandWithTimeout(command, data, timeout);
        // tip must not be null, since its length is read; an empty tip skips the status log.
        if (tip.length() != 0)
            LogUtil.logStatus(command, tip);
        if (showLoading)
            loadingDialog.show();
    }

    /**
     * Same flow as sendPacketWithTipAndTimeout but uses sendCommandAsync and passes extraData
     * along with the command.
     */
    protected void sendPacketWithTipTimeoutAndTag(int command, byte[] data, boolean showLoading, String tip, int timeout, String extraData) {
        SocketClient.getInstance().sendCommandAsync(command, data, timeout, extraData);
        if (tip.length() != 0)
            LogUtil.logStatus(command, tip);
        if (showLoading)
            loadingDialog.show();
    }

    protected void sendPacketWithTipAndTag(int command, byte[] data, boolean showLoading, String tip, String
            extraData) {
        int timeout = 1000 * 10;
        sendPacketWithTipTimeoutAndTag(command, data, showLoading, tip, timeout, extraData);
    }

    /**
     * Invoked by the app-bar back area; subclasses may override it to intercept back from the bar
     * without changing the hardware back key.
     */
    protected void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Empty by default; both the ok text and the right image route here, so an override can tell
     * them apart by the view id.
     */
    protected void onAppBarClick(View view) {

    }

    /**
     * Only switches between VISIBLE and GONE; a bar set to INVISIBLE elsewhere is left alone by
     * both helpers.
     */
    protected void hideAppBar() {
        if (isAppBarEnabled() && appBarLayout != null && appBarLayout.getVisibility() ==
                View.VISIBLE)
            appBarLayout.setVisibility(View.GONE);
    }

    protected void showAppBar() {
        if (isAppBarEnabled() && appBarLayout != null && appBarLayout.getVisibility() ==
                View.GONE)
            appBarLayout.setVisibility(View.VISIBLE);
    }

    protected void showOkView() {
        if (okView.getVisibility() == View.GONE) {
            okView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The right image and ok text share the bar's right side: showing the image hides okView, and
     * setOkText hides the image. A null drawable changes nothing.
     */
    protected void showRightImage(Drawable rightImageDrawable) {
        if (rightImageDrawable != null) {
            okView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageDrawable(rightImageDrawable);
        }
    }

    protected void showTitleView() {
        if (titleView.getVisibility() == View.GONE) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    protected void setTitleText(String text) {
        if (isAppBarEnabled()) {
            showTitleView();
            titleView.setText(text);
        }
    }

    /**
     * Null or empty text is ignored, leaving the right side as it was.
     */
    protected void setOkText(String text) {
        if (!TextUtils.isEmpty(text)) {
            showOkView();
            okView.setVisibility(View.VISIBLE);
            rightImageView.setVisibility(View.GONE);
            okView.setText(text);
        }
    }

    /**
     * Root, bar and title also get this listener but fall to the default branch, so clicks on them
     * do nothing here.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_bar_back:
                    onBackClick(v);
                    break;
                case R.id.app_bar_ok:
                    onAppBarClick(v);
                    break;
                case R.id.app_bar_right_img:
                    onAppBarClick(v);
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * With the app bar on, the layout is inflated without a parent and passed to
     * setContentView(View) so it lands inside rootView.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (isAppBarEnabled()) {
            View view = View.inflate(this, layoutResID, null);
            setContentView(view);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (isAppBarEnabled()) {
            // Both -1 values are MATCH_PARENT, so the subclass view fills the width and the space
            // below the bar.
            rootView.addView(view, new LinearLayout.LayoutParams(-1, -1));
            // rootView is set as the content again on each call, and each call adds one more child
            // below the earlier ones.
            super.setContentView(rootView);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getText(titleId));
    }

    /**
     * Routes every title change to the app-bar title; with the bar off the call has no effect.
     */
    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title.toString());
    }

    /**
     * Stored language 0 maps to "zh" and any other value to "en", e.g. 1 gives an English Locale,
     * which is written into the resource configuration.
     */
    public void setAppLocale() {
        String languageToLoad = AppPrefs.getLanguage(context) == 0 ? "zh" : "en";
        Locale locale = new Locale(languageToLoad);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * On each connectivity broadcast it refetches the active network and calls one of the two
     * empty hooks below; a null network counts as unavailable.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    onNetworkAvailable();
                } else {
                    onNetworkUnavailable();
                }
            }
        }
    };

    /**
     * Empty hooks meant for subclasses; they run on every connectivity broadcast, so they may fire
     * several times for one change.
     */
    protected void onNetworkAvailable() {

    }

    protected void onNetworkUnavailable() {

    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Hides the keyboard only when the window's softInputMode is not 2 and some view holds focus,
     * using that view's window token.
     */
    protected void hideKeyboard(){
        if ((BaseActivity.this.getWindow().getAttributes().softInputMode) != 2) {
            if (BaseActivity.this.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(BaseActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Target file is external storage plus AppConstants.imageCacheDir plus fileName plus ".apk";
     * e.g. fileName "app" gives "<storage>/<imageCacheDir>app.apk". Without mounted storage the
     * target stays null.
     */
    protected void downloadAndInstallApk(String url, String fileName) {
        final ProgressDialog progressDialog = DialogUtils.createProgressDialog(context, "请稍后，上传中...", false);
        final File targetDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            targetDir = new File(Environment.getExternalStorageDirectory(),
                    AppConstants.imageCacheDir + fileName + ".apk");
        } else {
            targetDir = null;
        }
        new AQuery(context).progress(progressDialog).download(url, targetDir, new AjaxCallback<File>() {
            @Override
            public void callback(String url, File responseBody, AjaxStatus status) {
                // Success needs both HTTP 200 and a file; the file is then opened with the
                // package-archive MIME type so the system installer takes over, in a new task.
                if (status.getCode() == 200 && responseBody != null) {
                    logInfo("Http-->File:" + responseBody.length() + ":" + responseBody);
                    Uri uri = Uri.fromFile(responseBody);
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    startActivity(intent);
                } else {
                    logInfo("Http-->Failed");
                    Toast.makeText(context, "更新失败", Toast.LENGTH_SHORT).show();
                }
                // Closes the progress dialog after both success and failure.
                progressDialog.cancel();
            }
        });
        // Shown after the request is started; AQuery's progress binding and the callback above
        // handle its updates and closing.
        progressDialog.show();
    }

}
