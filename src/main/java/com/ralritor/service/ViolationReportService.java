/*
 * Keeps a queue of violation-report temp IDs and uploads them one after another, each with its
 * image or video files, recording each status change in the local FinalDb database. startUpload
 * and startCheckNotCompleted send intents to onHandleIntent, which queues IDs through queueReport;
 * loadNextPendingReport then starts the head entry with uploadReportFiles, which checks file MD5s
 * and builds the protobuf request that sendUploadRequest sends. Replies, send failures and the
 * delayed timeout message all run on the main thread, take the next queued ID and tear the service
 * down once the queue is empty. pendingTempIds, currentReport and thumbnailCache are shared
 * between the worker thread and those callbacks, which all lock on the service instance.
 */
package com.ralritor.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ralritor.base.AppConstants;
import com.ralritor.event.ViolationUploadStatusEvent;
import com.ralritor.socket.MessageEvent;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.FileUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.Md5Util;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ViolationReport;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.request.SaveViolationReportRequest;
import com.lorrito.cqjw.response.SaveViolationReportResponse;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalDb;

/**
 * Uploads violation reports one at a time over the socket as command 48. pendingTempIds is the
 * queue, and its head is the report in flight. Statuses written here are 9021 waiting, 9020
 * submitting, 9030 uploaded and 03 failed, each also posted as a ViolationUploadStatusEvent.
 */
public class ViolationReportService extends IntentService {
    /**
     * Also the name of the IntentService worker thread, passed to super in the constructor.
     */
    private static final String TAG = ViolationReportService.class.getSimpleName();
    private static final String ACTION_Upload = "com.ralritor.service.action.violation.Upload";
    private static final String ACTION_Check = "com.ralritor.service.action.violation.CHECK_NOT_COMPLETED";
    /**
     * The extra carries only the report's tempId string; the full row is read back from the
     * database.
     */
    private static final String EXTRA_ViolationReport = "com.ralritor.service.extra.violation.ViolationReport";

    /**
     * Assigned in onCreate and used by every lookup and status update below.
     */
    private FinalDb database;
    /**
     * Ordered queue of tempIds. Index 0 is the report in flight, and an entry leaves only on a
     * reply, a timeout or a failure. Duplicates are kept out by the contains checks in queueReport
     * and onHandleIntent.
     */
    private List<String> pendingTempIds = new ArrayList<>();
    /**
     * The last row loaded by loadNextPendingReport. sendUploadRequest reads every request field
     * from it, and it is compared with the queue head so that one upload is never started twice.
     */
    private ViolationReport currentReport;
    /**
     * Set only while onHandleIntent runs, so that markReportFailed leaves teardown to the system
     * in that case.
     */
    private boolean handlingIntent = false;

    private int successCount = 0;
    private int failureCount = 0;
    private long lastSentTime = 0;
    private long lastTimeoutMillis = 0;
    private int retryCount = 0;
    /**
     * Maps each image path, exactly as split from reportFile, to its decoded Bitmap, so the bitmap
     * can be recycled once the report succeeds or fails.
     */
    private Map<String, Bitmap> thumbnailCache = new HashMap<>();

    public ViolationReportService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Database and EventBus registration are set up when the service is created, so socket replies can
        // reach this instance before any intent is handled.
        database = FinalDb.create(this, "cqjt.db", false);
        EventBus.getDefault().register(this);
    }


    /**
     * The service is constructed on the main thread, so this Handler binds to the main Looper and
     * its callback runs there alongside the EventBus handlers.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = false;
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    // Reads the String stored under this key in uploadReportFiles, which is the
                    // report's tempId.
                    String tempId = data.getString("key_time_out");
                    synchronized (ViolationReportService.this) {
                        // If a reply or an earlier failure already removed the ID, the late
                        // timeout does nothing.
                        if (pendingTempIds.contains(tempId)) {
                            markReportFailed(tempId, "提交超时");
                        }
                    }
                    result = true;
                    break;
            }
            return result;
        }
    });

    private void loadNextPendingReport() {
        //如果有等待上传的数据,继续下一条
        if (pendingTempIds != null && pendingTempIds.size() > 0) {
            // Reads the row for the queue head. If no row matches, reports.get(0) throws
            // IndexOutOfBoundsException.
            List<ViolationReport> reports = database.findAllByWhere(ViolationReport.class, "tempId = '" + escapeSql(pendingTempIds.get(0)) + "'");
            // An upload starts only when the head differs from currentReport. Example: with queue
            // [A, B] and A in flight, a call does nothing; after A is removed, the head B differs
            // from A, so B is uploaded.
            if (currentReport == null || !currentReport.getTempId().equals(reports.get(0).getTempId())) {
                currentReport = reports.get(0);
                /************************** 上传 **************************/
                uploadReportFiles(currentReport);
            }
        }
    }

    /**
     * 此方法检测没有完成的上传
     *
     * @param context
     */
    public static void startCheckNotCompleted(Context context) {
        // Use this after a restart to pick up reports left in the submitting state.
        Intent intent = new Intent(context, ViolationReportService.class);
        intent.setAction(ACTION_Check);
        context.startService(intent);
    }

    /**
     * 开始上传指定临时ID的举报
     *
     * @param context
     */
    public static void startUpload(Context context, String report_tempId) {
        // The tempId must match an existing row; the upload itself happens later on the worker
        // thread.
        Intent intent = new Intent(context, ViolationReportService.class);
        intent.setAction(ACTION_Upload);
        intent.putExtra(EXTRA_ViolationReport, report_tempId);
        context.startService(intent);
    }

    /**
     * 检测 获取图片 进行上传
     */
    private void uploadReportFiles(ViolationReport report) {
        // The status is written and posted before any file work, so the UI shows progress even
        // when the file checks below fail.
        report.setUploadStatus("9020");
        report.setErroMsg("正在提交");
        database.update(report);
        EventBus.getDefault().post(new ViolationUploadStatusEvent("9020", report.getTempId()));
        //设置超时
        Message message = timeoutHandler.obtainMessage(1);
        Bundle bundle = new Bundle();
        bundle.putInt("key_time_out", AppConstants.networkTimeout);
        // This putString uses the same key as the putInt above and replaces it, so only the tempId
        // reaches the timeout callback.
        bundle.putString("key_time_out", report.getTempId());
        message.setData(bundle);
        // The timeout is armed for every attempt, so a report that never sends anything is still
        // marked failed once the delay ends.
        timeoutHandler.sendMessageDelayed(message, AppConstants.networkTimeout);

        // reportFile and reportFileMd5 are comma-separated lists with entries in matching order.
        String imageFilePaths = report.getReportFile();
        String fileMd5 = report.getReportFileMd5();

        List<String> stringList = new ArrayList<>();
        // Example: "a.jpg,b.jpg" gives [a.jpg, b.jpg], and "a.jpg" gives [a.jpg]. The result of
        // Arrays.asList is fixed-size, which is fine because it is only read.
        if (imageFilePaths.contains(",")) {
            stringList = Arrays.asList(imageFilePaths.split(","));
        } else {
            //如果没有逗号分隔 就是单独的文件
            stringList.add(imageFilePaths);
        }

        //MD5列表用于校验
        List<String> fileMD5List = new ArrayList<>();
        if (fileMd5.contains(",")) {
            fileMD5List = Arrays.asList(fileMd5.split(","));
        } else {
            //如果没有逗号分隔 就是单独的文件
            fileMD5List.add(fileMd5);
        }

        Bitmap bitmap;
        //创建构建器
        SaveViolationReportRequest.SaveViolationReportRequestMessage.Builder message2 = SaveViolationReportRequest.SaveViolationReportRequestMessage.newBuilder();
        //判断文件类型 图片1 视频2
        if (report.getFileType().equals("1")) {
            boolean isAdded = true;
            // Each image path needs a stored MD5 at the same index, plus a non-empty computed MD5
            // found anywhere in the stored list. A miss clears isAdded, but the loop goes on.
            // Example: paths [a, b] with MD5s [m1] fail at i=1.
            for (int i = 0; i < stringList.size(); i++) {
                String path = stringList.get(i);
                //进行MD5校验
                if (fileMD5List.size() > i && !TextUtils.isEmpty(Md5Util.getFileMd5(path)) && !TextUtils.isEmpty(fileMD5List.get(i))) {

                    if (containsFile(Md5Util.getFileMd5(path), fileMD5List)) {
                        //解码图片并缓存以便之后回收
                        bitmap = BitmapFactory.decodeFile(path);
                        ByteString imageBytes = ByteString.copyFrom(FileUtils.bitmapToBytes(bitmap));
                        thumbnailCache.put(path, bitmap);
                        // The file name sent is the text after the last path separator.
                        SaveViolationReportRequest.ReportFile file = SaveViolationReportRequest.ReportFile.newBuilder()
                                .setFileName(path.substring(path.lastIndexOf(File.separator) + 1))
                                .setDatas(imageBytes)
                                .build();
                        message2.addReportFile(file);
                    } else {
                        isAdded = false;
                    }

                } else {
                    isAdded = false;
                }
            }
            // Sends only when every image passed the checks; otherwise none of them is sent.
            if (isAdded) {
                sendUploadRequest(message2);
            } else {
                // Removes the report from the queue and moves on to the next one; the image
                // loader's disk and memory caches are then cleared.
                markReportFailed(report.getTempId(), "文件被修改无法上传！");
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().clearMemoryCache();
            }

        } else if ("2".equals(report.getFileType())) {
            // For video, reportFile holds a single path. If that file is missing, or fileType is
            // neither "1" nor "2", nothing is sent and the timeout later marks the report failed.
            String imageDuringFile = report.getReportFile();
            boolean exists = new File(imageDuringFile).exists();
            if (exists) {
                LogUtil.logWarning("ffmpeg", "Success file:" + imageDuringFile);
                // currentReport is the same object as report here, because the only caller passes
                // currentReport.
                currentReport.setErroMsg("压缩完成");
                database.update(currentReport);
                // Both thumbnails are read as raw bytes and sent alongside the video under their
                // own file names.
                ByteString thumbnailImageBytes = ByteString.copyFrom(FileUtils.readFileBytes(currentReport.getThumbnailFile()));
                ByteString playThumbnailBytes = ByteString.copyFrom(FileUtils.readFileBytes(currentReport.getPlayThumbnailName()));
                ByteString imageBytes = ByteString.copyFrom(FileUtils.readFileBytes(imageDuringFile));
                SaveViolationReportRequest.ReportFile viteoFile = SaveViolationReportRequest.ReportFile.newBuilder()
                        .setFileName(new File(imageDuringFile).getName())
                        .setDatas(imageBytes)
                        .setThumbnailName(new File(currentReport.getThumbnailFile()).getName())
                        .setThumbnailDatas(thumbnailImageBytes)
                        .setPlayThumbnailName(new File(currentReport.getPlayThumbnailName()).getName())
                        .setPlayThumbnailDatas(playThumbnailBytes)
                        .build();
                // Index 0 puts the video entry first in the request's file list.
                message2.addReportFile(0, viteoFile);

                sendUploadRequest(message2);
            }
        }
    }

    /**
     * Uses currentReport, not a parameter, so it must run after loadNextPendingReport has set it.
     */
    private void sendUploadRequest(SaveViolationReportRequest.SaveViolationReportRequestMessage.Builder message2) {
        currentReport.setUploadStatus("9020");
        currentReport.setErroMsg("正在上传");
        database.update(currentReport);
        EventBus.getDefault().post(new ViolationUploadStatusEvent("9020", currentReport.getTempId()));
        LogUtil.logWarning(TAG, "doUpload:上传数据 " + currentReport.toString());
        // Optional strings are mapped from null to "" because generated protobuf setters throw
        // NullPointerException on null. Fields passed without that guard must already be non-null
        // in the row.
        SaveViolationReportRequest.SaveViolationReportRequestMessage build = message2.setSession(currentReport.getSession())
                .setReportUserId(currentReport.getReportUserId())
                .setId(currentReport.getId())
                .setTempId(currentReport.getTempId())
                .setReportUserChannelid(currentReport.getReportUserChannelid())
                .setViolationTime(currentReport.getViolationTime())
                .setViolationRoadSectionCode(currentReport.getViolationRoadSectionCode() == null ? "" : currentReport.getViolationRoadSectionCode())
                .setViolationRoadSectionName(currentReport.getViolationRoadSectionName() == null ? "" : currentReport.getViolationRoadSectionName())
                .setStartFeesStationCode(currentReport.getStartFeesStationCode() == null ? "" : currentReport.getStartFeesStationCode())
                .setStartFeesStationName(currentReport.getStartFeesStationName() == null ? "" : currentReport.getStartFeesStationName())
                .setEndFeesStationCode(currentReport.getEndFeesStationCode() == null ? "" : currentReport.getEndFeesStationCode())
                .setEndFeesStationName(currentReport.getEndFeesStationName() == null ? "" : currentReport.getEndFeesStationName())
                .setReportAddress(currentReport.getReportAddress() == null ? "" : currentReport.getReportAddress())
                .setReportLocation(currentReport.getReportLocation() == null ? "" : currentReport.getReportLocation())
                .setPlateNumbers(currentReport.getPlateNumbers())
                .setViolationTypeId(currentReport.getViolationTypeId())
                .setReportInfo(currentReport.getReportInfo())
                .setReportFrom(currentReport.getReportFrom())
                .setIsexposure(currentReport.getIsexposure())
                .setReportUserPhone(currentReport.getReportUserPhone())
                .setVersion(currentReport.getVersion())
                .setBatchNo(currentReport.getBatchNo())
                .setPlatform(currentReport.getPlatform())
                .setDeviceNo(currentReport.getDeviceNo()==null?"":currentReport.getDeviceNo())
                .setColor(currentReport.getColor()==null?"":currentReport.getColor())
                .setApiTime(currentReport.getApiTime()==null?"":currentReport.getApiTime())
                .setNetworkTime(currentReport.getNetworkTime()==null?"":currentReport.getNetworkTime())
                .setMileage(currentReport.getMileage()==null?"":currentReport.getMileage())
                .setCxVehicleInfoId(currentReport.getCxVehicleInfoId()==null?"":currentReport.getCxVehicleInfoId())
                .setRewardPhoneNumber(currentReport.getRewardPhoneNumber()==null?"":currentReport.getRewardPhoneNumber())
                .setCommunicateTime(currentReport.getCommunicateTime()==null?"":currentReport.getCommunicateTime())
                .setInformationSources(currentReport.getInformationSources()==null?"":currentReport.getInformationSources())
                .build();
        //发送上传请求
        SocketClient.getInstance().sendCommandWithTag(48, build.toByteArray(), currentReport.getTempId());
    }

    /**
     * 添加到队列 探查有没有执行的
     *
     * @param tempId
     */
    private void queueReport(String tempId) {
        // Only new IDs are queued. The row is set to waiting only when exactly one row matches;
        // with zero or several matches the ID is still queued, but no status is written.
        if (!pendingTempIds.contains(tempId)) {
            pendingTempIds.add(tempId);
            List<ViolationReport> reports = database.findAllByWhere(ViolationReport.class, "tempId = '" + escapeSql(tempId) + "'");
            if (reports != null && reports.size() == 1) {
                ViolationReport report = reports.get(0);
                report.setUploadStatus("9021");
                report.setErroMsg("等待提交");
                database.update(report);
                EventBus.getDefault().post(new ViolationUploadStatusEvent("9021", report.getTempId()));
            }
        }
    }

    /**
     * 提交失败后标记结果
     *
     * @param tempId
     */
    private void markReportFailed(String tempId, String message) {
        // Expects a row for tempId; reports2.get(0) throws if none exists.
        List<ViolationReport> reports2 = database.findAllByWhere(ViolationReport.class, "tempId = '" + escapeSql(tempId) + "'");
        ViolationReport report2 = reports2.get(0);
        report2.setUploadStatus("03");
        report2.setErroMsg(message);
        database.update(report2);
        EventBus.getDefault().post(new ViolationUploadStatusEvent("03", tempId));
        // Removal must come before loadNextPendingReport, or the same head would stay at index 0.
        pendingTempIds.remove(tempId);
        LogUtil.logWarning(TAG, "上传失败 " + report2.toString());
        recycleBitmaps(report2.getReportFile());
        //加载下一个待上传的报告
        loadNextPendingReport();
        // onDestroy only tears down when the queue is empty, so this is a no-op while other
        // reports wait. During intent handling the system calls it once the intent is done.
        if (!handlingIntent) {
            onDestroy();
        }
    }

    /**
     * Tests membership only, ignoring position, and an empty computed MD5 never matches. Example:
     * "x" against ["y", "x"] is true.
     */
    private boolean containsFile(String fileMD5, List<String> fileMD5List) {
        boolean result = false;
        if (!TextUtils.isEmpty(fileMD5)) {
            for (String md5 : fileMD5List) {
                if (fileMD5.equals(md5)) {
                    result = true;
                    break;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    //转义单引号,防止拼接查询条件时被注入
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside the quoted literal; for example,
        // O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Splits the path list the same way uploadReportFiles does, so the keys match thumbnailCache.
     * Paths that were never decoded, such as a video, are skipped.
     */
    private void recycleBitmaps(String stringFiles) {
        String[] files;
        if (stringFiles.contains(",")) {
            files = stringFiles.split(",");
        } else {
            //如果没有逗号分隔 就是单独的文件
            files = new String[]{stringFiles};
        }
        for (String key : files) {
            if (thumbnailCache.containsKey(key)) {
                Bitmap bitmap = thumbnailCache.get(key);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                thumbnailCache.remove(key);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown happens only when no report is queued. While others wait, this returns without
        // unregistering or calling super.
        if (pendingTempIds.size() == 0) {
            for (String key : thumbnailCache.keySet()) {
                Bitmap bitmap = thumbnailCache.get(key);
                if (bitmap == null) {
                    thumbnailCache.remove(key);
                } else {
                    bitmap.recycle();
                    thumbnailCache.remove(key);
                }
            }
            // Unregistering stops this instance from receiving socket events after it has stopped.
            EventBus.getDefault().unregister(this);
            // Drops any pending timeout messages so none fire after teardown.
            timeoutHandler.removeMessages(1);
            super.onDestroy();
            LogUtil.logWarning(TAG, "onDestroy: ");
        }
    }

    /**
     * A MessageEvent for command 48 reports that the send failed. It is acted on only if its
     * tempId is still queued.
     */
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCommandId()) {
            case 48:
                synchronized (this) {
                    if (pendingTempIds.contains(event.getTempId())) {
                        markReportFailed(event.getTempId(), "未连接网络");
                        // A second teardown attempt, which does nothing while other reports are
                        // queued.
                        onDestroy();
                    }
                }
                break;
        }
    }

    public void onEventMainThread(SocketAppPacket packet) {

        switch (packet.getCommandId()) {
            case 48:
                synchronized (this) {
                    try {
                        // A parse failure goes to the catch block and leaves the queue untouched,
                        // so the timeout later marks the report failed.
                        SaveViolationReportResponse.SaveViolationReportResponseMessage message1 = SaveViolationReportResponse.SaveViolationReportResponseMessage.parseFrom(packet.getCommandData());
                        LogUtil.logCode(48, "上传违法举报返回 " + message1.toString());
                        LogUtil.logWarning(TAG, "onEventMainThread: " + message1.getErrorMsg().getErrorMsg());
                        // A non-zero error code marks the report failed with the server's message.
                        // Otherwise it is marked uploaded and the server's batch number is stored.
                        if (message1.hasErrorMsg() && message1.getErrorMsg().getErrorCode() != 0) {
                            // When the reply has no tempId, no row is changed, and removing it
                            // leaves the head in place. currentReport then still equals the head,
                            // so nothing is resent until the timeout fails it.
                            if (message1.getTempId() != null && message1.getTempId().length() > 0) {
                                List<ViolationReport> sms = database.findAllByWhere(ViolationReport.class, "tempId = '" + escapeSql(message1.getTempId()) + "'");
                                ViolationReport report = sms.get(0);
                                report.setUploadStatus("03");
                                report.setErroMsg(message1.getErrorMsg().getErrorMsg());
                                database.update(report);
                                EventBus.getDefault().post(new ViolationUploadStatusEvent("03", message1.getTempId()));
                                recycleBitmaps(report.getReportFile());
                            }
                        } else {
                            // Expects a row for the returned tempId; sms.get(0) throws if none
                            // exists.
                            List<ViolationReport> sms = database.findAllByWhere(ViolationReport.class, "tempId = '" + escapeSql(message1.getTempId()) + "'");
                            ViolationReport report = sms.get(0);
                            report.setUploadStatus("9030");
                            report.setErroMsg("上传成功");
                            report.setBatchNo(message1.getBatchNo());
                            database.update(report);
                            EventBus.getDefault().post(new ViolationUploadStatusEvent("9030", message1.getTempId()));
                            recycleBitmaps(report.getReportFile());
                        }
                        // Runs for both outcomes, so the next report starts whether this one
                        // succeeded or failed.
                        pendingTempIds.remove(message1.getTempId());
                        //加载下一个待上传的报告
                        loadNextPendingReport();
                        onDestroy();
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Runs on the worker thread and is synchronized on the service, like the main-thread handlers,
     * so queue changes never interleave.
     */
    @Override
    protected synchronized void onHandleIntent(Intent intent) {
        handlingIntent = true;
        LogUtil.logWarning(TAG, "onHandleIntent: " + Thread.currentThread().getName());
        if (intent != null) {
            final String action = intent.getAction();

            if (ACTION_Upload.equals(action)) {
                String report_tempId = intent.getStringExtra(EXTRA_ViolationReport);
                if (!pendingTempIds.contains(report_tempId)) {
                    queueReport(report_tempId);
                }
            } else if (ACTION_Check.equals(action)) {
                //查看没有完成的上传
                List<ViolationReport> sms = database.findAllByWhere(ViolationReport.class, "uploadStatus = '9020'");
                for (ViolationReport report : sms) {
                    if (!pendingTempIds.contains(report.getTempId())) {
                        queueReport(report.getTempId());
                    }
                }
            }
            // Starts the queue head unless it is already in flight.
            loadNextPendingReport();
        }
        // Cleared afterwards so that callbacks arriving later can tear the service down
        // themselves.
        handlingIntent = false;
    }

}
