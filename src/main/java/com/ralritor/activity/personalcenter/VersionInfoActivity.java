/*
 * Shows the installed app version and three rows: a guide screen, an about page and an update
 * check. The update row builds a protobuf version request and sends it as command 1 through the
 * base class. The reply comes back through onEventMainThread, which parses it and, on error code
 * 0, opens a download dialog. The dialog's download button picks an APK file name with
 * baseFileName, first from the response's app name and then from its URL, before handing the URL
 * to the base class's download routine.
 */
package com.ralritor.activity.personalcenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.ralritor.R;
import com.ralritor.activity.GuideActivity;
import com.ralritor.base.AppConstants;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.AppVersionRequest;
import com.lorrito.cqjw.response.AppVersionResponse;

public class VersionInfoActivity extends BaseActivity {
    //当前版本
    @BindView(R.id.curr_version)
    TextView curr_version;

    /**
     * Dispatches on the clicked row's id; ButterKnife binds this to the three rows, each through a
     * debounced listener.
     */
    @OnClick({R.id.ll_bbsm, R.id.ll_gywm, R.id.ll_bbgx})
    public void itemClick(View view){
        switch (view.getId()){
            case R.id.ll_bbsm:
                Intent intent=new Intent(context,GuideActivity.class);
                // GuideType 1 is passed so the guide screen can tell this entry point apart.
                intent.putExtra("GuideType",1);
                startActivity(intent);
                break;
            case R.id.ll_gywm:
                startActivity(new Intent(context,AboutUsActivity.class));
                break;
            case R.id.ll_bbgx:
                // The request reports a fixed protocol version "1.0" together with the app and
                // platform names from AppConstants.
                AppVersionRequest.AppVersionRequestMessage appversionRequestMessage= AppVersionRequest.AppVersionRequestMessage.newBuilder().
                        setVersion("1.0").
                        setAppVersion(AppConstants.appName).
                        setPhoneType(AppConstants.platformName).
                        build();
                // Command id 1 must match the case 1 branch in onEventMainThread, which handles
                // the reply.
                sendPacketWithTip(1,appversionRequestMessage.toByteArray(),true,appversionRequestMessage.toString());
                break;
        }
    }
    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Keeps only the text after the last '/' or '\', e.g. "dl/x\app.apk" gives "app.apk". With no
     * separator both lastIndexOf calls give -1, so the whole name is kept. A name ending in a
     * separator gives "", and null gives "" as well.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return "";
        }
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        // Rejects "." and ".." so the result can never name the current or parent directory.
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        ButterKnife.bind(this);
        setTitle(R.string.version_info);
        curr_version.setText(String.format("当前版本号：%s", BaseApplication.getVersionName()));
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        // Every incoming packet closes the loading dialog first, whatever its command id.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        switch (packet.getCommandId()){
            case 1:
                try {
                    final AppVersionResponse.AppVersionResponseMessage response= AppVersionResponse.AppVersionResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(1,response.toString());
                    // A download is offered only when the error message is present and its code is
                    // 0; any other reply shows the server's error text as a toast.
                    if (response.hasErrorMsg()&&response.getErrorMsg().getErrorCode()==0){
                        final View view = getLayoutInflater().inflate(R.layout.dialog_app_version_update, null);
                        // Not cancelable, so only the two buttons can close it.
                        final AlertDialog dialog = new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setView(view)
                                .create();
                        AQuery finder = new AQuery(view);
                        final TextView tvUpdate = finder.id(R.id.dlg_btn_right).getTextView();
                        final TextView tvCancel = finder.id(R.id.dlg_btn_left).getTextView();
                        tvUpdate.setText("下载");
                        tvUpdate.setTextColor(Color.RED);
                        tvUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The app name is preferred; an empty result, e.g. a null name,
                                // falls back to the last segment of the download URL.
                                String fileName = baseFileName(response.getAppName());
                                if (TextUtils.isEmpty(fileName)) {
                                    fileName = baseFileName(response.getUrl());
                                }
                                downloadAndInstallApk(response.getUrl(), fileName);

                                dialog.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }else {
                        showToast(response.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A reply that fails to parse is only printed, so the user sees neither a
                    // dialog nor a toast.
                    e.printStackTrace();
                }
                break;
        }
    }
}
