/*
 * Records microphone audio as a series of 3GP/AMR-NB segment files in a started service, driven by
 * the action of each start intent. An audioRecord intent sets the folder id and starts a fresh
 * segment. audioStop stops the segment. audioComplete stops it, finalises it, posts it and starts
 * the next one. audioPause does the same but does not restart. finishRecording measures each
 * segment's length with a MediaPlayer and saves it. The same EaseRideReportAudioFile object is
 * posted to EventBus for progress ticks and for completion. A handler message repeats every 500 ms
 * while a recorder exists.
 */
package com.ralritor.activity;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.ralritor.base.AppConstants;
import com.ralritor.model.db.EaseRideReportAudioFile;
import timber.log.Timber;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class EaseRideAudioRecordService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service is controlled only through start intents.
        return null;
    }

    /**
     * Non-null only while a segment is recording. The progress handler stops ticking once it
     * becomes null.
     */
    private MediaRecorder recorder = null;

    /**
     * Replaced by every startRecording call, so finishRecording always acts on the most recent
     * segment.
     */
    private EaseRideReportAudioFile audioFile;
    private String filePath;

    /**
     * The first segment goes to <external storage>/cqjt/ease_ride/<tempId>/audio/<millis>.3gp.
     * Later segments reuse that folder with a new timestamp, e.g. .../audio/1000.3gp then
     * .../audio/2500.3gp.
     */
    private void startRecording() {
        if (TextUtils.isEmpty(filePath)) {
            filePath = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "cqjt/ease_ride/" + tempId + "/audio/" + System.currentTimeMillis() + ".3gp";
        } else {
            filePath = new File(filePath).getParent() + File.separator + System.currentTimeMillis() + ".3gp";
        }
        // If the file cannot be created, no recorder starts and audioFile still refers to the
        // previous segment.
        if (!FileUtils.createOrExistsFile(filePath)) {
            return;
        }
        // Setup runs only on a fresh recorder; releaseRecorder nulls it, so each segment gets one.
        // Source, then format, then encoder is the order MediaRecorder requires.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // MediaRecorder reads the maximum duration in milliseconds.
            recorder.setMaxDuration(AppConstants.requestTimeout);
        }

        audioFile = new EaseRideReportAudioFile();
        audioFile.setPath(filePath);
        audioFile.setStartMillisecond(System.currentTimeMillis());

        recorder.setOutputFile(filePath);

        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                switch (what) {
                    // When the time limit is reached, the current segment is finalised and posted,
                    // and a new segment is started in the same folder. This matches the
                    // audioComplete path.
                    case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                        setRecording(false);
                        // The pending tick is removed so that startRecording's hasMessages check
                        // schedules a fresh one.
                        progressHandler.removeMessages(1);
                        finishRecording();
                        // 录音达到最大时间
                        EventBus.getDefault().post(audioFile);
                        setRecording(true);
                        break;

                    default:
                        Timber.d(String.format("info what = %s, extra = %s", what, extra));
                        break;
                }
            }
        });
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                Timber.d(String.format("error what = %s, extra = %s", what, extra));
            }
        });
        // If prepare fails, the recorder is released and nulled, so no tick is scheduled.
        // audioFile is already replaced by then.
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
        // The check keeps only one tick chain running at a time.
        if (!progressHandler.hasMessages(1))
            progressHandler.sendEmptyMessageDelayed(1, 500);

    }

    private MediaPlayer player;

    private void setRecording(boolean recording) {
        if (recording) {
            startRecording();
        } else {
            releaseRecorder();
        }
    }

    private void finishRecording() {
        audioFile.setRecordFinish(true);
        audioFile.setEndMillisecond(System.currentTimeMillis());
        // One player is reused across segments; reset returns it to the idle state before the new
        // data source is set.
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
        }
        try {
            player.setDataSource(audioFile.getPath());
            player.prepare();
            // If prepare fails, the duration stays unset, but the segment is still saved below.
            audioFile.setDuration(player.getDuration());
        } catch (IOException e) {
            e.printStackTrace();
        }
        audioFile.save();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }


    private String tempId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String action = intent.getAction();
            // Clearing filePath makes the next path use the new tempId folder rather than the
            // previous one.
            if ("com.ralritor.service.action.ease_ride.audioRecord".equals(action)) {
                tempId = intent.getStringExtra("com.ralritor.service.extra.TEMP_ID");
                filePath = null;
                // Any running segment is stopped without being finalised or posted before the new
                // one starts.
                setRecording(false);
                setRecording(true);
            } else if ("com.ralritor.service.action.ease_ride.audioStop".equals(action)) {
                setRecording(false);
                if (progressHandler != null)
                    progressHandler.removeMessages(1);
            } else if ("com.ralritor.service.action.ease_ride.audioComplete".equals(action)) {
                setRecording(false);
                if (progressHandler != null)
                    progressHandler.removeMessages(1);
                finishRecording();
                EventBus.getDefault().post(audioFile);
                setRecording(true);
            } else if ("com.ralritor.service.action.ease_ride.audioPause".equals(action)) {
                setRecording(false);
                if (progressHandler != null)
                    progressHandler.removeMessages(1);
                finishRecording();
                EventBus.getDefault().post(audioFile);
            } else if ("com.ralritor.service.action.ease_ride.audioReStart".equals(action)) {
                // restart is not handled
            }
        }
        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        // Ticks are cancelled before the recorder is stopped, so no progress event follows
        // destruction.
        if (progressHandler != null)
            progressHandler.removeMessages(1);
        setRecording(false);
        if (player != null)
            player.release();
        super.onDestroy();
    }

    // reports recording progress every 500 ms while recording
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each tick adds 500 ms to the progress count and posts the file. After three ticks,
            // progress has grown by 1500.
            switch (msg.what) {
                case 1:
                    // The chain ends by itself once the recorder is nulled, because no further
                    // delayed message is sent.
                    if (recorder != null) {
                        audioFile.setPropress(audioFile.getPropress() + 500);
                        EventBus.getDefault().post(audioFile);
                        progressHandler.sendEmptyMessageDelayed(1, 500);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

}
