/*
 * Downloads an APK update with the system DownloadManager and opens the package installer when it
 * finishes. onCreate cancels any download id left in preferences by an earlier run and registers a
 * receiver for download-complete broadcasts. onStartCommand reads the url extra and, if the url
 * has more than one character, empties the update folder and enqueues a new request, saving its
 * id. When a completion broadcast carries that id, the fixed file path goes to installApk, which
 * opens the installer for a non-empty file and then stops the service.
 */
package com.ralritor.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.ralritor.util.LogUtil;
import com.ralritor.util.SpUtil;

import java.io.File;

public class DownloadAPKService extends Service {
    private DownloadManager downloadManager;
    /**
     * Stays 0 until startDownload enqueues a request, so completions that arrive before then are
     * not matched.
     */
    private long downloadId;
    private String downloadUrl = "";
    private DownloadCompleteReceiver downloadCompleteReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logWarning("TAG", "onCreate() 启动服务1");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // 0L is the default and means no earlier download id was recorded.
        long id = (long) SpUtil.get(this, "download_ID", 0L);
        if (id != 0L) {
            // Cancels the earlier download and removes its file, so only one update download is
            // ever tracked.
            downloadManager.remove(id);
        }
        downloadCompleteReceiver = new DownloadCompleteReceiver();
        //动态注册下载完毕后接收广播
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    //收到下载完毕的广播之后触发
    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.logWarning("TAG", "DownloadFinish 广播接受完毕");
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // if the downloadId exists
            if (downloadId == completeDownloadId) {
                LogUtil.logWarning("TAG", "DownloadFinish downloadId == completeDownloadId");
                // This must equal the destination set in startDownload, which is the cqjtupdateapk
                // folder and the cqjtupdate.apk file under external storage.
                String uri = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .append(File.separator).append("cqjtupdateapk")
                        .append(File.separator).append("cqjtupdate.apk").toString();
                installApk(context,uri);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data=null==intent?null:intent.getExtras();
        // Without extras the url is empty and no download starts; the length check below also
        // skips a url of one character.
        downloadUrl=null==data?"":data.getString("url");
        System.out.println("重庆交通app更新地址："+downloadUrl);
        if (downloadUrl.length()>1)
        {
            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.logWarning("TAG", "onDestroy()");
        super.onDestroy();
        // The receiver is unregistered only if onCreate got far enough to create it.
        if (downloadCompleteReceiver != null)
            unregisterReceiver(downloadCompleteReceiver);

    }

    /**
     * 开始下载apk文件
     */
    private void startDownload() {
        LogUtil.logWarning("TAG", "initData() 执行了~");
        //删除app更新目录下已下载的文件
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cqjtupdateapk");
        // Empties the update folder so the file that installApk later opens can only come from
        // this download.
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
        }
        if (!file.exists()||!file.isDirectory())//文件不存在/不是一个文件夹目录创建更新目录
       {
           file.mkdirs();
       }
       //执行下载逻辑
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setDestinationUri(Uri.fromFile(new File(file, "cqjtupdate.apk")));
        request.setTitle("重庆交通");
        request.setDescription("应用正在下载");
        // When the wifi_download_switch preference is on, the notification appears only on
        // completion; otherwise it shows during the download and stays afterwards.
        if ((boolean) SpUtil.get(DownloadAPKService.this, "wifi_download_switch", false))
        {
            LogUtil.logWarning("TAG", "下载完才显示");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        }
        else
        {
            LogUtil.logWarning("TAG", "正在下载时显示");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // Keeps the download out of the system Downloads list.
        request.setVisibleInDownloadsUi(false);
        request.setMimeType("application/vnd.android.package-archive");
        downloadId = downloadManager.enqueue(request);
        // Stored so the next onCreate can cancel this download if it is still pending.
        SpUtil.put(this,"download_ID",downloadId);
    }

    /**
     * 安装应用程序
     * @url 本地apk地址
     */
    private void installApk(Context context,String url) {
        LogUtil.logWarning("TAG", "install() 安装:"+url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(url);
        // Only an existing, non-empty regular file starts an install; in every case the service
        // stops afterwards.
        if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
            if (Build.VERSION.SDK_INT >= 24) {
                //在AndroidManifest中的android:authorities值
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uriForFile = FileProvider.getUriForFile(context, "com.ralritor.provider", file);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // Runs even when no install started, so the service ends after each completion that
        // matches.
        stopSelf();
    }
}
