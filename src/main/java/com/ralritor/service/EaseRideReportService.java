/*
 * Uploads queued reports to a server over a socket, one request at a time, keeping each report's
 * progress in the LitePal database and announcing status changes on EventBus. Start intents are
 * handled on the service's worker thread. They load a report and its pending pictures, videos,
 * audio and trace records into the shared reportList, and start the head of that list when nothing
 * is in flight. The first request for a report carries only its fields and returns a batch number;
 * each later request adds one item: picture or video first, then audio, then the trace text.
 * Server replies and socket failures arrive on the main thread through EventBus, advance or fail
 * the head report and start the next step, so the list order and the head's upload status
 * coordinate the two threads. Teardown waits until the list is empty, and a static reference
 * routes new starts to the instance that is still sending.
 */
package com.ralritor.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ralritor.event.UploadStatusEvent;
import com.ralritor.ffmpeg.FFmpeg;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.BitmapFileUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.FileUtils;
import com.ralritor.location.LogHelper;
import com.ralritor.socket.SocketClient;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.EaseRideReport;
import com.ralritor.model.db.EaseRideReportAudioFile;
import com.ralritor.model.db.EaseRideReportFile;
import com.ralritor.model.db.TraceRecord;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.luck.picture.lib.config.PictureMimeType;
import com.lorrito.cqjw.request.SaveEaseRideReportRequest;
import com.lorrito.cqjw.response.SaveEaseRideReportResponse;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 安心乘车举报上传服务，依次上传举报的图片、视频、语音和轨迹文本
 * 9020.正在上传
 * 9030.上传成功
 * 03.上传失败
 */
public class EaseRideReportService extends IntentService {

    /**
     * Action and extra key used by startUpload; the extra holds the report's tempId, not the
     * report itself.
     */
    private static final String ACTION_UPLOAD = "com.ralritor.service.action.easeride.Upload";
    private static final String EXTRA_REPORT = "com.ralritor.service.extra.easeride.Report";
    private File dataDir;
    private int uploadCount = 0;
    private int failCount = 0;
    private long startTime = 0;
    private long elapsedTime = 0;
    /**
     * Video duration in milliseconds as given by MediaMetadataRetriever, stored by getUploadPath.
     */
    private int duration = 0;     // 长度
    /**
     * Upload queue whose index 0 is the report being sent. onHandleIntent changes it on the worker
     * thread and the EventBus handlers change it on the main thread, hence the synchronized
     * wrapper. Entries are matched by equals against rows reloaded from the database.
     */
    private List<EaseRideReport> reportList = Collections.synchronizedList(new ArrayList<EaseRideReport>());
    /**
     * True only while onHandleIntent runs, so that failUpload does not call onDestroy in the
     * middle of intent handling.
     */
    private boolean handlingIntent = false;
    // the instance whose queue is being sent
    private static volatile EaseRideReportService sending;
    /**
     * Kind of the last item sent (picture, video, voice or text); the reply handler reads it to
     * know which list of the head report to advance. Volatile because it can be written on the
     * worker thread and read on the main thread.
     */
    private volatile String currentFileType = "";
    /**
     * The what code of the per-report timeout message handled by uploadHandler.
     */
    private static final int UPLOAD_TIME_OUT = 0x01;
    /**
     * Action that requeues every report whose upload status is not 9030.
     */
    private static final String ACTION_CHECK_NOT_COMPLETED = "com.ralritor.service.action.easeride.CHECK_NOT_COMPLETED";
    /**
     * Registers with EventBus at construction so replies reach onEventMainThread; onDestroy
     * unregisters only once the queue is empty.
     */
    public EaseRideReportService() {
        super("EaseRideReportService");
        EventBus.getDefault().register(this);
    }

    /**
     * Built during construction, so it posts to the looper of the thread that creates the service.
     * A timeout message carries the report's tempId under key_time_out.
     */
    private Handler uploadHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_TIME_OUT:
                    String tempId = msg.getData().getString("key_time_out");
                    LogUtil.logVerbose("liu", "mHandler-UPLOAD_TIME_OUT---------tempId:" + tempId + "------mEaseRideReportList.size:" + reportList.size());
                    // Reloads the report with its associations and fails it only if it is still
                    // queued, so a report that already finished or failed is left alone.
                    EaseRideReport easeRideReport = DataSupport.where("tempId = ?", tempId).findFirst(EaseRideReport.class, true);
                    if (reportList.contains(easeRideReport)) {
                        failUpload(tempId, "提交超时");
                    }
                    return true;
            }
            return false;
        }
    });

    /**
     * Reads the source video's metadata, stores its duration, records the data directory, and
     * returns where the compressed copy goes: the same folder with an upload_ prefix, e.g.
     * /a/b/clip.mp4 gives /a/b/upload_clip.mp4.
     */
    private String getUploadPath(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        // Integer.parseInt throws if the duration entry is missing, since extractMetadata then
        // returns null; uploadVideo catches that and fails the report.
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int width = Integer.parseInt(retriever.extractMetadata(18));
        int height = Integer.parseInt(retriever.extractMetadata(19));
        String degreesValue = "";
        // The rotation key exists from API 17; below that the logged value stays empty.
        if (Build.VERSION.SDK_INT >= 17) {
            degreesValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getMediaInfo: ");
        sb.append(degreesValue);
        Timber.d(sb.toString());
        this.duration = duration;
        String fileName = new File(filePath).getName();
        String outPath = new File(filePath).getParent() + File.separator + "upload_" + fileName;

        ApplicationInfo appInfo = getApplicationInfo();
        dataDir = new File(appInfo.dataDir);

        return outPath;
    }

    /**
     * Runs the next step for the head report: marks it 9020, then sends the bare report to get a
     * batch number, completes it when no items remain, or sends its first remaining item.
     */
    private void handleUpload() {
        LogUtil.logVerbose("liu", "handleActionUpload---------mEaseRideReportList.size:" + reportList.size());
        EaseRideReport easeRideReport = reportList.get(0);

        easeRideReport.setUploadStatus("9020");
        easeRideReport.setErroMsg("正在提交");

        // The 9020 status written here is what onHandleIntent reads to decide that an upload is in
        // flight.
        easeRideReport.save();
        easeRideReport.update(easeRideReport.getId());
        EventBus.getDefault().post(new UploadStatusEvent("9020", easeRideReport.getTempId()));


        SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage.Builder newBuilder = SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage.newBuilder();
        // No batch number means the server has not seen this report yet: the first request carries
        // only its fields, and the reply stores the batch number.
        if (TextUtils.isEmpty(easeRideReport.getBatchNo())) {
            LogUtil.logVerbose("liu", "doUpload(newBuilder)-----BatchNo:empty");
            doUpload(newBuilder);
        } else {
            LogUtil.logVerbose("liu", "BatchNo:" + easeRideReport.getBatchNo() + "-----report:" + easeRideReport.toString());
            // Everything has been sent, so the report is marked 9030 and moved from the head to
            // the tail, which makes the next report the head. The reply handler then drops it from
            // the tail; e.g. [A, B] becomes [B, A] and then [B].
            if (easeRideReport.getReportFile().size() == 0 && easeRideReport.getReportAudioFile().size() == 0 && easeRideReport.getReportTraceRecord().size() == 0) {
                easeRideReport.setUploadStatus("9030");
                easeRideReport.setStatus("9030");
                easeRideReport.setErroMsg("上传成功");

                easeRideReport.save();
                easeRideReport.update(easeRideReport.getId());
                EventBus.getDefault().post(new UploadStatusEvent("9030", easeRideReport.getTempId()));

                reportList.remove(0);
                reportList.add(easeRideReport);
                LogUtil.logVerbose("liu", "上传成功---------mEaseRideReportList.size:" + reportList.size());
            } else {
                // One item goes per request, in the order picture or video, then audio, then trace
                // text; the reply removes that item and calls back here for the next.
                if (easeRideReport.getReportFile().size() != 0) {
                    // 图片信息
                    EaseRideReportFile fileItem = easeRideReport.getReportFile().get(0);
                    // The first file's mime type chooses the path; a type matching neither sends
                    // nothing this round.
                    if (fileItem.getMimeType() == PictureMimeType.ofImage()) {
                        LogUtil.logVerbose("liu", "doUploadImage(newBuilder)");
                        uploadPicture(newBuilder);
                    } else if (fileItem.getMimeType() == PictureMimeType.ofVideo()) {
                        LogUtil.logVerbose("liu", "doUploadVideo(newBuilder)");
                        uploadVideo(newBuilder);
                    }
                } else if (easeRideReport.getReportAudioFile().size() != 0) {
                    // 音频信息
                    uploadAudio(newBuilder);
                } else if (easeRideReport.getReportTraceRecord().size() != 0) {
                    // 轨迹文本
                    uploadTrace(newBuilder);
                }
            }
        }
    }

    /**
     * Starts this service to upload the report with the given temp id. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startUpload(Context context, String tempId) {
        // Only the tempId travels in the intent; onHandleIntent reloads the report and its files
        // from the database.
        LogUtil.logVerbose("liu", "startActionUpload");
        Intent intent = new Intent(context, EaseRideReportService.class);
        intent.setAction(ACTION_UPLOAD);
        intent.putExtra(EXTRA_REPORT, tempId);
        context.startService(intent);
    }

    /**
     * Sends the head report's first selected audio file, read whole into memory and named by the
     * last part of its path.
     */
    private void uploadAudio(SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage.Builder newBuilder) {

        EaseRideReportAudioFile reportAudioFile = reportList.get(0).getReportAudioFile().get(0);
        newBuilder.addReportFile(SaveEaseRideReportRequest.ReportFile42.newBuilder()
                .setFileName(new File(reportAudioFile.getPath()).getName())
                .setDatas(ByteString.copyFrom(FileUtils.readFileBytes(reportAudioFile.getPath())))
                .setFileType("voice").build());
        // Set before sending so the reply removes an audio entry.
        currentFileType = "voice";
        doUpload(newBuilder);
    }

    /**
     * Marks the report 03 with the given message in the database, announces it and drops it from
     * the queue. A row with this tempId must exist, since get(0) on an empty result throws.
     */
    private void failUpload(String tempId, String failMsg) {
        EaseRideReport easeRideReport = DataSupport.where("tempId = ?", tempId).find(EaseRideReport.class).get(0);
        if (easeRideReport != null) {
            easeRideReport.setUploadStatus("03");
            easeRideReport.setStatus("03");
            easeRideReport.setErroMsg(failMsg);
            easeRideReport.update(easeRideReport.getId());
        }
        EventBus.getDefault().post(new UploadStatusEvent("03", tempId));
        reportList.remove(easeRideReport);
        LogUtil.logVerbose("liu", "onEventMainThread---------COMMAND_ID_SAVE_EASE_RIDE----mEaseRideReportList.size:" + reportList.size());

        Timber.d("上传失败 " + easeRideReport.toString());
        // This tears down only if the failed report was the last one queued. During intent
        // handling the system calls it once the intent is done.
        if (!handlingIntent) {
            onDestroy();
        }
    }

    /**
     * Starts the head report if the queue has any; an empty queue does nothing here and leaves
     * teardown to onDestroy's own empty check.
     */
    private void startNextUpload() {
        LogUtil.logVerbose("liu", "startNextUpload-----");
        if (reportList == null || reportList.size() == 0) {
            LogUtil.logVerbose("liu", "没有需要上传的----mEaseRideReportList.size = 0");
        } else {
            handleUpload();
        }
    }

    /**
     * Joins every selected trace record's pathline with no separator and sends the result as one
     * UTF-8 text item with no file name.
     */
    private void uploadTrace(SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage.Builder newBuilder) {
        try {
            String traceStr = "";
            List<TraceRecord> traceList = reportList.get(0).getReportTraceRecord();
            if (traceList.size() > 0) {
                for (TraceRecord record : traceList) {
                    traceStr += record.getPathline();
                }
            }
            LogUtil.logInfo("mxm", traceStr);

            newBuilder.addReportFile(SaveEaseRideReportRequest.ReportFile42.newBuilder()
                    .setDatas(ByteString.copyFrom(traceStr, "UTF-8"))
                    .setFileType("text").build());
            currentFileType = "text";
            doUpload(newBuilder);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the head report's first file as a picture, using its stored file name and the bytes at
     * its file URL.
     */
    private void uploadPicture(SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage.Builder newBuilder) {
        EaseRideReportFile fileItem = reportList.get(0).getReportFile().get(0);
        newBuilder.addReportFile(SaveEaseRideReportRequest.ReportFile42.newBuilder()
                .setFileName(fileItem.getFileName())
                .setDatas(ByteString.copyFrom(FileUtils.readFileBytes(fileItem.getFileUrl()))).setFileType("picture").build());
        currentFileType = "picture";
        doUpload(newBuilder);
    }

    /**
     * Compresses the head report's first video with FFmpeg, makes two thumbnails and sends the
     * compressed bytes with both; any exception along the way fails the report and moves on to the
     * next one.
     */
    private void uploadVideo(SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage.Builder newBuilder) {
        try {
            EaseRideReportFile videoFile = reportList.get(0).getReportFile().get(0);
            String uploadPath = getUploadPath(videoFile.getFileUrl());
            // 压缩视频的命令参数
            String[] command = {"-y", "-i", videoFile.getFileUrl(), "-s", "160x120", "-r", "25", "-vcodec", "mpeg4", "-b:v", "150k", "-b:a", "48000", "-ac", "2", "-ar", "22050", uploadPath};
            FFmpeg.run(command);
            String filePath = uploadPath;
            // The video is sent once the compressed file exists at uploadPath.
            if (new File(uploadPath).exists()) {
                Timber.d("压缩后 文件大小 = %s = %sM", new File(uploadPath).length(), new File(uploadPath).length() / 1024L / 1024L);
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getFileUrl(), MediaStore.Images.Thumbnails.MINI_KIND);
                // The list thumbnail is cut to the source thumbnail's width and 240 pixels high;
                // the play thumbnail made below keeps the unscaled frame.
                Bitmap bitmap_scale = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), 240);

                // Both thumbnails are written beside the source video under names that include the
                // current time in milliseconds.
                String thumbnailUrl = new File(videoFile.getFileUrl()).getParent() + File.separator + "thumbnail_" + System.currentTimeMillis() + ".jpg";
                BitmapFileUtils.saveBitmap(bitmap_scale, thumbnailUrl);

                bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getFileUrl(), MediaStore.Images.Thumbnails.MINI_KIND);
                String playThumbnailUrl = new File(videoFile.getFileUrl()).getParent() + File.separator + "thumbnail_play_" + System.currentTimeMillis() + ".jpg";
                BitmapFileUtils.saveBitmap(bitmap, playThumbnailUrl);

                videoFile.setThumbnailUrl(thumbnailUrl);
                videoFile.setThumbnailName(new File(thumbnailUrl).getName());
                videoFile.setPlayThumbnailUrl(playThumbnailUrl);
                videoFile.setPlayThumbnailName(new File(playThumbnailUrl).getName());
                // Saving stores the thumbnail paths and names on the file row before those files
                // are read back into the request.
                videoFile.save();
                ByteString thumbnailByteStr = ByteString.copyFrom(FileUtils.readFileBytes(videoFile.getThumbnailUrl()));
                ByteString playThumbnailByteStr = ByteString.copyFrom(FileUtils.readFileBytes(videoFile.getPlayThumbnailUrl()));
                ByteString videoByteStr = ByteString.copyFrom(FileUtils.readFileBytes(filePath));
                newBuilder.addReportFile(0, SaveEaseRideReportRequest.ReportFile42.newBuilder()
                        .setFileName(new File(filePath).getName())
                        .setDatas(videoByteStr)
                        .setThumbnailName(videoFile.getThumbnailName())
                        .setThumbnailDatas(thumbnailByteStr)
                        .setPlayThumbnailName(videoFile.getPlayThumbnailName())
                        .setPlayThumbnailDatas(playThumbnailByteStr)
                        .setFileType("video").build());
                currentFileType = "video";
                doUpload(newBuilder);
            } else {
                throw new IllegalStateException(uploadPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The head is removed here, before failUpload looks the report up by tempId and marks
            // its row 03.
            EaseRideReport failedReport = reportList.remove(0);
            failUpload(failedReport.getTempId(), "提交失败");
            // No reply will come for this report, so the following one is started here.
            startNextUpload();
        }
    }

    /**
     * Marks the head 9020, fills the request with its fields and sends it as command 66 tagged
     * with the tempId, so a send failure can be matched back to the report in
     * onEventMainThread(MessageEvent). Optional text fields are sent as empty strings when null.
     */
    private void doUpload(SaveEaseRideReportRequest.SaveEaseRideReportRequestMessage.Builder newBuilder) {

        LogUtil.logVerbose("liu", "doUpload-正在上传--------mEaseRideReportList.size:" + reportList.size());
        EaseRideReport easeRideReport = reportList.get(0);

        easeRideReport.setUploadStatus("9020");
        easeRideReport.setErroMsg("正在上传");

        easeRideReport.save();
        easeRideReport.update(easeRideReport.getId());
        EventBus.getDefault().post(new UploadStatusEvent("9020", easeRideReport.getTempId()));

        Timber.d("上传数据 " + easeRideReport.toString());
        // reportUserId and isexposure must hold numeric text, or parsing throws
        // NumberFormatException here.
        newBuilder.setSession(easeRideReport.getSession())
                .setReportUserId(Long.parseLong(easeRideReport.getReportUserId()))
                .setReportUserPhone(easeRideReport.getReportUserPhone())
                .setTempId(easeRideReport.getTempId())
                .setReportUserChannelid(easeRideReport.getReportUserChannelid())
                .setOccurrenceTime(easeRideReport.getOccurrenceTime())
                .setOccurrenceRoadSectionCode(easeRideReport.getOccurrenceRoadSectionCode() == null ? "" : easeRideReport.getOccurrenceRoadSectionCode())
                .setOccurrenceRoadSectionName(easeRideReport.getOccurrenceRoadSectionName() == null ? "" : easeRideReport.getOccurrenceRoadSectionName())
                .setReportAddress(easeRideReport.getReportAddress() == null ? "" : easeRideReport.getReportAddress())
                .setReportLocation(easeRideReport.getReportLocation() == null ? "" : easeRideReport.getReportLocation())
                .setReportInfo(easeRideReport.getReportInfo() == null ? "" : easeRideReport.getReportInfo())
                .setReportFrom(easeRideReport.getReportFrom())
                .setIsexposure(Integer.parseInt(easeRideReport.getIsexposure()))
                .setVersion("22")
                .setBatchNo(easeRideReport.getBatchNo() == null ? "" : easeRideReport.getBatchNo())
                .setPlatform(easeRideReport.getPlatform())
                .setDeviceNo(easeRideReport.getDeviceNo() == null ? "" : easeRideReport.getDeviceNo())
                .setApiTime(easeRideReport.getApiTime() == null ? "" : easeRideReport.getApiTime())
                .setNetworkTime(easeRideReport.getNetworkTime() == null ? "" : easeRideReport.getNetworkTime())
                .setColor(easeRideReport.getColor());
        // The plate number is sent trimmed and only when non-empty; otherwise the field stays
        // unset.
        if (!TextUtils.isEmpty(easeRideReport.getPlateNumber()))
            newBuilder.setPlateNumber(easeRideReport.getPlateNumber().trim());
        // Flags the final item: a batch number exists and exactly one item remains across the
        // three lists, e.g. one picture, no audio and no trace give 1 + 0 + 0 = 1. Items are
        // removed only after the reply, so the count still includes the one being sent.
        if (!TextUtils.isEmpty(easeRideReport.getBatchNo()) && easeRideReport.getReportAudioFile().size() + easeRideReport.getReportFile().size() + easeRideReport.getReportTraceRecord().size() == 1) {
            newBuilder.setLastUpload("1");
            // 日志中不输出 session
            LogHelper.debug("liu", "newBuilder.setLastUpload(\"1\")-----" + newBuilder.clone().clearSession().build().toString());
        }
        // No reply is awaited here; the result arrives later on the main thread as a
        // SocketAppPacket or a MessageEvent for command 66.
        SocketClient.getInstance().sendCommandWithTag(66, newBuilder.build().toByteArray(), easeRideReport.getTempId());
    }

    /**
     * Runs when the system destroys the service and also when this class calls it after replies
     * and failures. Teardown happens only once the queue is empty, so an instance the system has
     * destroyed still receives replies while reports remain. Clearing sending lets the next start
     * run on a fresh instance.
     */
    @Override
    public void onDestroy() {
        LogUtil.logVerbose("liu", "onDestroy-mEaseRideReportList.size:" + reportList.size());
        if (reportList.size() == 0) {
            if (sending == this) {
                sending = null;
            }
            EventBus.getDefault().unregister(this);
            // Pending timeout messages are dropped along with the EventBus registration.
            uploadHandler.removeMessages(UPLOAD_TIME_OUT);
            super.onDestroy();
            Timber.d("onDestroy");
        }
    }

    /**
     * EventBus delivers this on the main thread. A MessageEvent for command 66 carries the tempId
     * tag given to sendCommandWithTag; if that report is still queued it is failed, the next one
     * is started and teardown is tried.
     */
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getCommandId()) {
            case 66:
                EaseRideReport report = DataSupport.where("tempId = ?", messageEvent.getTag()).findFirst(EaseRideReport.class);
                if (reportList.contains(report)) {
                    failUpload(messageEvent.getTag(), "未连接网络");
                    startNextUpload();
                    onDestroy();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the server's reply to command 66 on the main thread, taking it to belong to the head
     * report. An error is a reply with an error message whose code is nonzero and whose text is
     * not success; for example, code 0 counts as success whatever the text.
     */
    public void onEventMainThread(SocketAppPacket socketAppPacket) {
        switch (socketAppPacket.getCommandId()) {
            case 66:
                try {
                    SaveEaseRideReportResponse.SaveEaseRideReportResponseMessage saveEaseRideResponse = SaveEaseRideReportResponse.SaveEaseRideReportResponseMessage.parseFrom(socketAppPacket.getCommandData());
                    Timber.d("%s\t上传安心乘车举报返回: %s, 提示 errorCode = %s, errorMsg =  %s", 66, saveEaseRideResponse.toString(), saveEaseRideResponse.getErrorMsg().getErrorCode(), saveEaseRideResponse.getErrorMsg().getErrorMsg());
                    LogUtil.logVerbose("liu", "onEventMainThread---------COMMAND_ID_SAVE_EASE_RIDE----mEaseRideReportList.size:" + reportList.size());
                    if (saveEaseRideResponse.hasErrorMsg() && saveEaseRideResponse.getErrorMsg().getErrorCode() != 0 && !"success".equals(saveEaseRideResponse.getErrorMsg().getErrorMsg())) {
                        // On error the head is marked 03 with the server's message, announced
                        // under the reply's tempId and removed.
                        reportList.get(0).setUploadStatus("03");
                        reportList.get(0).setStatus("03");
                        reportList.get(0).setErroMsg(saveEaseRideResponse.getErrorMsg().getErrorMsg());
                        reportList.get(0).save();
                        reportList.get(0).update(reportList.get(0).getId());
                        EventBus.getDefault().post(new UploadStatusEvent("03", saveEaseRideResponse.getTempId()));
                        reportList.remove(0);

                    }else {
                        // This is the reply to the bare first request: the server's batch number
                        // and flow number are kept so that handleUpload moves on to the items
                        // next.
                        if (TextUtils.isEmpty(reportList.get(0).getBatchNo())) {
                            reportList.get(0).setBatchNo(saveEaseRideResponse.getBatchNo());
                            reportList.get(0).setFlowNo(saveEaseRideResponse.getFlowno());
                            reportList.get(0).save();
                        } else {
                            // Advances the list matching the item just sent. Trace records are
                            // deleted from the database; picture, video and audio rows are kept
                            // with status 9030 and only dropped from the in-memory list, so the
                            // pending-file queries in onHandleIntent skip them later.
                            if (currentFileType.equals("text")) { // 文本轨迹
                                List<TraceRecord> traceRecordList = reportList.get(0).getReportTraceRecord();
                                for (TraceRecord record : traceRecordList) {
                                    record.delete();
                                }
                                reportList.get(0).getReportTraceRecord().clear();
                                LogUtil.logVerbose("liu", "mCurrentReportFileType.equals(UPLOAD_FILE_TYPE_TEXT");
                            } else if (currentFileType.equals("voice")) { // 音频
                                List<EaseRideReportAudioFile> reportAudioFileList = reportList.get(0).getReportAudioFile();
                                reportAudioFileList.get(0).setUploadStatus("9030");
                                reportAudioFileList.get(0).save();
                                reportAudioFileList.remove(0);
                                LogUtil.logVerbose("liu", "mCurrentReportFileType.equals(UPLOAD_FILE_TYPE_AUDIO");
                            } else { // 图片或视频
                                List<EaseRideReportFile> reportFileList1 = reportList.get(0).getReportFile();
                                reportFileList1.get(0).setUploadStatus("9030");
                                reportFileList1.get(0).save();
                                reportFileList1.remove(0);
                                LogUtil.logVerbose("liu", "mCurrentReportFileType.equals(" + currentFileType + ")");
                            }

                            // All lists are empty: handleUpload marks the head 9030 and moves it
                            // to the tail, and the tail is removed right after, taking the
                            // finished report out of the queue.
                            if (reportList.get(0).getReportAudioFile().size() == 0 && reportList.get(0).getReportFile().size() == 0 && reportList.get(0).getReportTraceRecord().size() == 0) {
                                handleUpload();
                                reportList.remove(reportList.size() - 1);
                                LogUtil.logVerbose("liu", " mEaseRideReportList.remove(0)----size:" + reportList.size() + ")");
                            }
                        }

                    }

                    // Starts the next step for the new head, whether that is the same report's
                    // next item or the following report, then tears down if nothing is left.
                    startNextUpload();
                    onDestroy();
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // The system makes a new instance for each start once it has destroyed the last one, while
        // that one still sends its queue; the start goes to that queue, and this instance ends.
        EaseRideReportService current = sending;
        if (current != null && current != this) {
            current.onHandleIntent(intent);
            return;
        }
        // From here this instance is the sender until its onDestroy finds the queue empty.
        sending = this;
        handlingIntent = true;
        if (intent != null) {
            // a report sent in full that is still at the head does not hold up the next one
            if (reportList.size() > 0 && "9030".equals(reportList.get(0).getUploadStatus())) {
                reportList.remove(0);
            }
            // Idle means nothing is in flight: the queue is empty or the head is not marked 9020.
            // Only then does this intent start an upload; otherwise the new report waits until the
            // running upload's replies reach it.
            final boolean idle = reportList.size() == 0 || !"9020".equals(reportList.get(0).getUploadStatus());
            final String action = intent.getAction();
            if (ACTION_UPLOAD.equals(action)) {
                final String tempId = intent.getStringExtra(EXTRA_REPORT);
               // Only a report not yet at 9030 and not already queued is loaded. Its pending
               // picture and video files, its selected pending audio files and its selected trace
               // records are attached from their own tables.
               EaseRideReport temp =DataSupport.where("tempId = ? and (uploadStatus is null or uploadStatus != ?)", tempId, "9030").findFirst(EaseRideReport.class);
                if (temp != null && !reportList.contains(temp) ) {
                    List<EaseRideReportFile> reportFiles = DataSupport.where("tempId = ? and (uploadStatus is null or uploadStatus != ?)", tempId, "9030").find(EaseRideReportFile.class);
                    List<EaseRideReportAudioFile> audioFiles = DataSupport.where("tempId = ? and (uploadStatus is null or uploadStatus != ?) and isSelected = ?", temp.getTempId() + "", "9030", "1").find(EaseRideReportAudioFile.class);
                    List<TraceRecord> traceRecords = DataSupport.where("isSelected = ? and tempId = ?", "1", tempId).find(TraceRecord.class);
                    temp.setReportFile(reportFiles);
                    temp.setReportTraceRecord(traceRecords);
                    temp.setReportAudioFile(audioFiles);
                    // A report with anything left to send joins the tail of the queue.
                    if (((temp.getReportFile() != null && temp.getReportFile().size() > 0))
                            || ((temp.getReportAudioFile() != null && temp.getReportAudioFile().size() > 0))
                            || ((temp.getReportTraceRecord() != null && temp.getReportTraceRecord().size() > 0))
                            ) {
                        reportList.add(temp);
                    } else {
                        Timber.d("没有要提交的文件了，修改状态 tempId = " + tempId);
                        // With nothing left to send, the status is set on the in-memory object
                        // only, with no save here, and the report is queued so handleUpload can
                        // settle it when it reaches the head.
                        temp.setErroMsg("上传成功");
                        temp.setStatus("9030");
                        temp.setUploadStatus("9030");
                        if (reportList.size() > 0 && "9030".equals(reportList.get(0).getUploadStatus())) {
                            reportList.remove(0);
                        }
                        reportList.add(temp);
                    }
                }
                LogUtil.logVerbose("liu", "ACTION_UPLOAD---------tempId:" + tempId + "------mEaseRideReportList.size:" + reportList.size());
            } else if (ACTION_CHECK_NOT_COMPLETED.equals(action)) {
                LogUtil.logVerbose("liu", "ACTION_CHECK_NOT_COMPLETED---------mEaseRideReportList.size:" + reportList.size());
                // This picks every report not yet at 9030. find with true also loads its
                // associated file lists.
                List<EaseRideReport> easeRideReportList = EaseRideReport.where("uploadStatus is null or uploadStatus != ?", "9030").find(EaseRideReport.class, true);

                // Reports already in the queue, compared by equals, are not added again.
                for (EaseRideReport report : easeRideReportList) {
                    if (!reportList.contains(report)) {
                        reportList.add(report);
                    }
                }
            }
            // Uses idle from before this intent's changes, so a queue that was busy before this
            // intent is not restarted here.
            if (idle) {
                startNextUpload();
            }
        }
        // Cleared at the end even for a null intent, which lets failUpload call onDestroy directly
        // again for failures on the main thread.
        handlingIntent = false;
    }
}
