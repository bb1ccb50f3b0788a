/*
 * Records ride audio into a series of 3GP segment files from an Android started service. Static
 * helpers send action intents, and onStartCommand maps each action to starting or stopping a
 * MediaRecorder. Each segment gets an EaseRideReportAudioFile whose progress a Handler raises
 * every 500 ms and posts on EventBus. On pause, complete or maximum duration, the segment is
 * finished: its duration is read with a MediaPlayer, then it is saved and posted. The tempId and
 * filePath fields persist between starts so later segments land in the same folder, and most
 * methods return at once while disabled is set.
 */
package com.ralritor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.model.db.EaseRideReportAudioFile;
import com.ralritor.util.LogUtil;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class EaseRideAudioRecordService extends Service {

    /**
     * Set true only after recorder.start() succeeds and false in stopRecorder; the static helpers
     * read it to drop a start while already recording, or a stop when nothing is recording.
     */
    private static boolean recording = false;
    private MediaRecorder recorder = null;

    /**
     * Record for the current segment, replaced on every successful start; it is nulled when
     * prepare fails, so finishRecording then does nothing.
     */
    private EaseRideReportAudioFile reportAudio;

    /**
     * Reused across segments only to read file durations, and released only in onDestroy.
     */
    private MediaPlayer player;

    private String tempId;

    /**
     * Path of the latest segment; onStartCommand clears it when a different tempId arrives, so the
     * next start builds a new folder.
     */
    private String filePath;

    private static boolean disabled = false;

    // Publishes the recording progress every 500 ms while the recorder is running
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 reschedules itself only while recorder is non-null, so removing the
            // message or nulling the recorder ends the loop; after three ticks progress has grown
            // by 1500.
            switch (msg.what) {
                case 1:
                    if (recorder != null) {
                        reportAudio.setPropress(reportAudio.getPropress() + 500);
                        EventBus.getDefault().post(reportAudio);

                        progressHandler.sendEmptyMessageDelayed(1, 500);
                    }
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Closes the current segment and at once begins a new one in the same folder; unlike
     * stopRecording it does not check recording.
     */
    public static void completeRecording(Context context) {
        if (disabled) {
            return;
        }
        Intent intent = new Intent(context, EaseRideAudioRecordService.class);
        intent.setAction("com.ralritor.service.action.ease_ride.audioComplete");
        context.startService(intent);
    }

    /**
     * Clears the auto-record preference before the intent is sent; the stop action does not finish
     * or save the segment.
     */
    public static void stopRecording(Context context) {
        if (disabled) {
            return;
        }
        if (!recording) {
            return;
        }
        AppPrefs.AutoRecordPrefs.setAutoRecord(false);
        Intent intent = new Intent(context, EaseRideAudioRecordService.class);
        intent.setAction("com.ralritor.service.action.ease_ride.audioStop");
        context.startService(intent);
    }

    public static void startRecording(Context context, String tempId) {
        if (disabled) {
            return;
        }
        if (recording) {
            return;
        }
        AppPrefs.AutoRecordPrefs.setAutoRecord(true);
        Intent intent = new Intent(context, EaseRideAudioRecordService.class);
        intent.setAction("com.ralritor.service.action.ease_ride.audioRecord");
        intent.putExtra("com.ralritor.service.extra.TEMP_ID", tempId);
        context.startService(intent);
    }

    /**
     * Finishes and saves the current segment without starting another.
     */
    public static void pauseRecording(Context context) {
        if (disabled) {
            return;
        }
        Intent intent = new Intent(context, EaseRideAudioRecordService.class);
        intent.setAction("com.ralritor.service.action.ease_ride.audioPause");
        context.startService(intent);
    }

    private void switchRecorder(boolean start) {
        if (disabled) {
            return;
        }
        if (start) {
            startRecorder();
        } else {
            stopRecorder();
        }
    }

    private void startRecorder() {
        if (disabled) {
            return;
        }
        // The first start of a ride builds <external
        // storage>/cqjt/ease_ride/<tempId>/audio/<millis>.3gp.
        if (TextUtils.isEmpty(filePath)) {
            filePath = Environment.getExternalStorageDirectory().getPath()
                    + File.separator
                    + "cqjt/ease_ride/" + tempId
                    + "/audio/" + System.currentTimeMillis() + ".3gp";
        } else {
            // Later segments reuse the previous file's folder with a new timestamp name, so only
            // the first start of a ride uses tempId to choose the folder. For example, ".../audio/1000.3gp"
            // becomes ".../audio/<now>.3gp".
            filePath = new File(filePath).getParent() + File.separator + System.currentTimeMillis() + ".3gp";
        }

        // If the file cannot be created, no recorder starts and recording keeps its old value.
        if (!FileUtils.createOrExistsFile(filePath)) {
            return;
        }
        // stopRecorder always nulls the recorder, so each segment gets a fresh instance with
        // source, format and encoder set in that order, as MediaRecorder requires; the maximum
        // duration is in milliseconds.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setMaxDuration(AppConstants.requestTimeout);
        }
        reportAudio = new EaseRideReportAudioFile();
        reportAudio.setPath(filePath);
        reportAudio.setStartMillisecond(System.currentTimeMillis());
        recorder.setOutputFile(filePath);
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                switch (what) {
                    // Stops and saves the full segment, then starts a new file, which also builds
                    // a new reportAudio and restarts the ticks.
                    case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                        // Save the finished segment and continue in a new file
                        switchRecorder(false);
                        progressHandler.removeMessages(1);
                        finishRecording();
                        EventBus.getDefault().post(reportAudio);

                        switchRecorder(true);
                        break;
                    default:
                        Timber.d(String.format("info what = %s, extra = %s", what, extra));
                        break;
                }
            }
        });
        // On error the recorder and ticks stop but the segment is not saved; reportAudio remains,
        // so a later pause or complete can still finish it.
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                Timber.d(String.format("error what = %s, extra = %s", what, extra));
                switchRecorder(false);
                progressHandler.removeMessages(1);
            }
        });
        try {
            // A prepare failure releases the recorder but leaves recording and the tick loop
            // untouched.
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            reportAudio = null;
            return;
        }
        recorder.start();

        recording = true;

        // The guard keeps a second tick chain from starting, which would count progress twice.
        if (!progressHandler.hasMessages(1)) {
            progressHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    private void stopRecorder() {
        if (disabled) {
            return;
        }
        if (recorder != null) {
            try {
                // Listeners are detached first so no callback fires during teardown; stop() can
                // throw when too little audio was captured, and release still runs after the
                // catch.
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                recorder.stop();
            } catch (IllegalStateException e) {
                LogUtil.logMessage(Log.getStackTraceString(e));
            } catch (RuntimeException e) {
                LogUtil.logMessage(Log.getStackTraceString(e));
            } catch (Exception e) {
                LogUtil.logMessage(Log.getStackTraceString(e));
            }

            recorder.release();
            recorder = null;
        }
        recording = false;
    }

    private void finishRecording() {
        if (disabled) {
            return;
        }
        if (reportAudio == null) {
            return;
        }
        // Duration is measured by preparing a MediaPlayer on the written file; reset lets the same
        // player take a new source, and on IOException the duration stays unset but the record is
        // still saved.
        reportAudio.setRecordFinish(true);
        reportAudio.setEndMillisecond(System.currentTimeMillis());
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
        }
        try {
            player.setDataSource(reportAudio.getPath());
            player.prepare();
            reportAudio.setDuration(player.getDuration());
        } catch (IOException e) {
            e.printStackTrace();
        }
        reportAudio.save();
    }

    @Override
    public void onDestroy() {
        // Stops the ticks and the recorder without finishing or saving the open segment.
        if (disabled) {
            return;
        }
        if (progressHandler != null) {
            progressHandler.removeMessages(1);
        }
        switchRecorder(false);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped.
        if (intent != null) {
            String action = intent.getAction();
            if ("com.ralritor.service.action.ease_ride.audioRecord".equals(action)) {
                String newTempId = intent.getStringExtra("com.ralritor.service.extra.TEMP_ID");
                // For example, restarting with the same tempId after a pause keeps the folder,
                // while a new tempId starts a new folder.
                if (!TextUtils.equals(newTempId, tempId)) {
                    filePath = null;
                }
                tempId = newTempId;
                switchRecorder(true);
            } else if ("com.ralritor.service.action.ease_ride.audioPause".equals(action)) {
                switchRecorder(false);
                if (progressHandler != null) {
                    progressHandler.removeMessages(1);
                }
                if (reportAudio != null) {
                    finishRecording();
                    EventBus.getDefault().post(reportAudio);
                }
            } else if ("com.ralritor.service.action.ease_ride.audioReStart".equals(action)) {
            } else if ("com.ralritor.service.action.ease_ride.audioComplete".equals(action)) {
                // Same as pause, followed by an immediate new segment.
                switchRecorder(false);
                if (progressHandler != null) {
                    progressHandler.removeMessages(1);
                }
                if (reportAudio != null) {
                    finishRecording();
                    EventBus.getDefault().post(reportAudio);
                }

                switchRecorder(true);
            } else if ("com.ralritor.service.action.ease_ride.audioStop".equals(action)) {
                // Unlike pause, the open segment is not finished or saved.
                switchRecorder(false);
                if (progressHandler != null) {
                    progressHandler.removeMessages(1);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
