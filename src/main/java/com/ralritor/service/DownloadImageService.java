/*
 * Downloads one image from the url extra of a start command and writes it over a fixed user-head
 * path, then posts a MessageEvent with code -256 over EventBus. The old file is removed, or its
 * folder created, on the calling thread. The network fetch runs on a new background thread, which
 * stops the service whether the download worked or not.
 */
package com.ralritor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.ralritor.base.AppConstants;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadImageService extends Service {
    private final String logTag = DownloadImageService.class.getSimpleName() + "";
    private String imageUrl = "";

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logWarning(logTag, "onCreate() 启动服务");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data=null==intent?null:intent.getExtras();
        // A missing url falls back to empty, and the length check then skips the download and
        // leaves the service running.
        imageUrl=null==data?"":data.getString("url","");
        System.out.println("重庆交通文件下载地址："+imageUrl);
        if (imageUrl.length()>1)
        {
            downloadImage();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.logWarning(logTag, "onDestroy()");
        super.onDestroy();
    }
    /**
     * 开始下载图片文件
     */
    private void downloadImage() {
        LogUtil.logWarning(logTag, "initData() 执行了~");
        File file = new File(AppConstants.StoragePaths.userHeadPath);
        // Deleting first means a failed download leaves no image at this path rather than the old
        // one.
        if (file.exists()) {
            file.delete();
        }
        else
        {
            // On a first run the parent folders are created so FileOutputStream can open the file.
            if (!file.getParentFile().exists())
            {
                file.getParentFile().mkdirs();
            }
        }

        //执行下载逻辑
        new Thread(new Runnable() {//启用线程下载图片
            @Override
            public void run() {
                FileOutputStream fos=null;
                HttpURLConnection urlConnection=null;
                InputStream inputStream=null;
                try {
                    urlConnection=(HttpURLConnection)new URL(imageUrl).openConnection();
                    // The connection must open within 3000 ms; a timeout surfaces as an
                    // IOException that is only printed.
                    urlConnection.setConnectTimeout(3000);
                    urlConnection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
                    inputStream=urlConnection.getInputStream();
                    // 1024 shifted left by 2 gives a 4096-byte read buffer.
                    byte[] bytes=new byte[1024<<2];
                    ByteArrayOutputStream baos=new ByteArrayOutputStream();
                    int len=0;
                    // The whole body is collected in memory before the file is opened, so the file
                    // is written only after a complete read.
                    while ((len=inputStream.read(bytes))!=-1)
                    {
                        baos.write(bytes,0,len);
                    }
                    bytes=baos.toByteArray();//得到字节数组
                    baos.close();
                    fos=new FileOutputStream(file);
                    fos.write(bytes);
                    if (fos!=null)
                    {
                        fos.close();
                    }
                    if (inputStream!=null)
                    {
                        inputStream.close();
                    }
                    // Posted from the background thread, and only after the file has been written
                    // without an exception.
                    EventBus.getDefault().post(new MessageEvent(-256,"头像下载完成！",""));
                } catch (MalformedURLException e)
                {
                    e.printStackTrace();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }finally {
                    // Closes whatever an exception left open before the try could close it.
                    if (null != fos) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (null != inputStream) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (null != urlConnection) {
                        urlConnection.disconnect();
                    }
                    //停止服务
                    stopSelf();
                }
            }
        }).start();
    }
}
