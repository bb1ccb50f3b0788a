/*
 * Plays one video, given as a path or URL in the launching intent, in a VideoView with a seek bar
 * that shows both playback and cache progress. Paths starting with "http" go through the shared
 * HttpProxyCacheServer, so cached percentages arrive in onCacheAvailable and fill the bar's
 * secondary progress, while any other path is shown as fully available at once. Between onResume
 * and onPause, a Handler posts a message to itself every 500 ms and copies the playback position
 * into the bar as a percentage. Releasing the bar seeks to that same percentage of the duration.
 * When the player is prepared, the screen orientation is set from the video's width and height,
 * and completion and errors reset the controls.
 */
package com.ralritor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.blankj.utilcode.util.LogUtils;
import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.util.SnackbarUtils;

import java.io.File;

/**
 * 播放视频
 */

public class VideoPlayActivity extends BaseActivity implements CacheListener {
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.progressbar_view)
    LinearLayout progressbarView;
    @BindView(R.id.cacheStatusImageView)
    ImageView cacheStatusImageView;
    @BindView(R.id.view_zoom)
    ImageView viewZoom;
    @BindView(R.id.pb_info)
    TextView pbInfo;
    @BindView(R.id.progressBar)
    SeekBar seekBar;
    @BindView(R.id.video_btn)
    ImageView videoBtn;

    /**
     * Read from the "videoPath" extra in onCreate. It is also the key the cache listener is
     * registered under in setupVideoSource.
     */
    private String videoPath;
    /**
     * One shared instance, so startUpdates and stopUpdates act on the same queued messages.
     */
    private final ProgressUpdateHandler progressHandler = new ProgressUpdateHandler();

    /**
     * cxt is cast to Activity, so a non-Activity context throws ClassCastException. The caller
     * gets RESULT_OK only when the zoom view is tapped; the back button finishes without setting a
     * result.
     */
    public static void startForResult(Context cxt, String videoUrl, int requestCode, boolean isLandscape) {
        Intent intent = new Intent(cxt, VideoPlayActivity.class);
        intent.putExtra("videoPath", videoUrl);
        intent.putExtra("isLandscape", isLandscape);
        ((Activity) cxt).startActivityForResult(intent, requestCode);
    }

    /**
     * Puts the same two extras as startForResult, so onCreate reads both entry points the same
     * way.
     */
    public static void start(Context cxt, String videoUrl, boolean isLandscape) {
        Intent intent = new Intent(cxt, VideoPlayActivity.class);
        intent.putExtra("videoPath", videoUrl);
        intent.putExtra("isLandscape", isLandscape);
        cxt.startActivity(intent);
    }

    private void updateCacheStatus(boolean isCached) {
        int cacheIcon = isCached ? R.drawable.ic_cloud_done : R.drawable.ic_cloud_download;
        cacheStatusImageView.setImageResource(cacheIcon);
    }

    /**
     * Does nothing when videoPath is null. The "http" prefix test also matches "https" URLs.
     */
    private void setupVideoSource() {
        if (videoPath != null) {
            if (videoPath.startsWith("http")) {
                HttpProxyCacheServer proxy = BaseApplication.getVideoProxy(this);
                // This activity is passed as the CacheListener along with videoPath. onDestroy
                // passes it to the client's unregisterCacheListener.
                proxy.registerCacheListener(this, videoPath);
                // If the proxy already holds the whole file, the secondary bar is filled up front
                // rather than waiting for a cache callback.
                boolean isCached = proxy.isCached(videoPath);
                updateCacheStatus(isCached);

                if (isCached) {
                    seekBar.setSecondaryProgress(100);
                }

                // The VideoView reads from the local proxy URL rather than the original, which
                // lets the proxy cache the stream while it plays.
                String url = proxy.getProxyUrl(videoPath);
                videoView.setVideoPath(url);
                LogUtils.d(TAG, "Use proxy url " + url + " instead of original url " + videoPath);
            } else {
                // Local files need no download, so they get the cached icon and a full secondary
                // bar.
                updateCacheStatus(true);
                seekBar.setSecondaryProgress(100);
                videoView.setVideoPath(videoPath);
            }
        }
    }

    /**
     * VideoView.seekTo takes milliseconds. onCreate and the error listener both pass 0, so
     * playback starts from the beginning.
     */
    protected void startPlayback(int currentIndex) {
        LogUtils.i(TAG, "开始播放");
        videoView.start();
        videoView.seekTo(currentIndex);
    }

    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {
        // percentsAvailable runs from 0 to 100 and is used directly as the bar's secondary
        // progress. The icon switches to "done" only at exactly 100.
        seekBar.setSecondaryProgress(percentsAvailable);
        updateCacheStatus(percentsAvailable == 100);
        LogUtils.d(TAG, String.format("onCacheAvailable. percents: %d, file: %s, url: %s", percentsAvailable, file, url));
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected boolean isAppBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before anything touches them. The loading overlay stays visible
        // until onPrepared hides it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        setTitleText("视频播放");
        cacheStatusImageView.bringToFront();
        cacheStatusImageView.setVisibility(View.GONE);

        progressbarView.setVisibility(View.VISIBLE);

        videoView.requestFocus();
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");

        File file = new File(videoPath);
        System.out.println(file.exists());
        // The orientation from the extra only holds until onPrepared resets it from the video's
        // own width and height.
        boolean isLandscape = intent.getBooleanExtra("isLandscape", false);
        setRequestedOrientation(isLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The video source and the listeners are set before startPlayback starts the player.
        setupVideoSource();
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        startPlayback(0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener that setupVideoSource added. It is called for local paths too,
        // where nothing was registered.
        super.onDestroy();
        if (videoView != null) videoView.stopPlayback();
        BaseApplication.getVideoProxy(this).unregisterCacheListener(this);
    }

    @Override
    public void onPause() {
        // Stopping updates here ends the 500 ms polling while the activity is not in the
        // foreground.
        super.onPause();
        System.out.println(TAG + "updateVideoProgress:onPause");
        if (videoView.canPause()) {
            videoView.pause();
        }
        progressHandler.stopUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startUpdates removes any pending message first, so repeated resumes never run two
        // polling chains.
        progressHandler.startUpdates();
        System.out.println(TAG + "updateVideoProgress:onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Also runs on first launch right after onCreate. The button shows the pause icon to match
        // a playing video.
        videoView.start();
        System.out.println(TAG + "updateVideoProgress:onStart:" + videoView.isPlaying());
        videoBtn.setImageResource(R.drawable.mediacontroller_pause);
    }

    @OnClick({R.id.app_bar_back, R.id.view_zoom, R.id.video_btn})
    public void onViewClicked(View view) {
        // Back finishes with no result set. Zoom returns RESULT_OK to a startForResult caller. The
        // play button toggles playback, and resuming also restarts progress polling.
        switch (view.getId()) {
            case R.id.app_bar_back:
                finish();
                break;
            case R.id.view_zoom:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.video_btn:
                if (videoView.isPlaying()) {
                    videoView.pause();
                    ((ImageView) view).setImageResource(R.drawable.mediacontroller_play);
                } else {
                    videoView.start();
                    progressHandler.startUpdates();
                    ((ImageView) view).setImageResource(R.drawable.mediacontroller_pause);
                }
                break;
        }
    }

    /**
     * The field is built while the activity is constructed on the main thread, so messages are
     * handled on the UI thread. Only message code 0 is used.
     */
    private final class ProgressUpdateHandler extends Handler {

        /**
         * Used only in the log output.
         */
        int messageCount = 0;

        public void startUpdates() {
            // Clearing first keeps at most one pending message, so calling this twice does not
            // double the update rate.
            removeMessages(0);
            sendEmptyMessage(0);
        }

        public void stopUpdates() {
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            // Update and rejoin the queue.
            System.out.println(TAG + (++messageCount) + " updateVideoProgress:" + videoView.isPlaying());
            // While paused the bar is left alone, but the message is still re-posted, so polling
            // keeps running until stopUpdates.
            if (videoView.isPlaying()) {
                // Update current progress.
                int pro = (videoView.getCurrentPosition() * 100) / videoView.getDuration();
                System.out.println(TAG + "updateVideoProgress:" + pro);
                seekBar.setProgress(pro);
            }
            // Re-posting itself is what makes this a repeating 500 ms loop.
            sendEmptyMessageDelayed(0, 500);
        }
    }

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        //停止滑动
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Only the end of a drag seeks, and only while playing. For example, progress 40 of a
            // 90000 ms video seeks to 40 * 90000 / 100 = 36000 ms. A drag released while paused
            // does not move the video.
            int startseach = seekBar.getProgress();
            System.out.println(TAG + "onStopTrackingTouch:" + videoView.isPlaying());
            if (videoView != null && videoView.isPlaying()) {
                // progress is a percentage of the duration
                videoView.seekTo(startseach * videoView.getDuration() / 100);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    };

    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Hides the loading overlay that onCreate showed.
            progressbarView.setVisibility(View.GONE);
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            System.out.println(String.format(TAG + "W*H=%s*%s", videoWidth, videoHeight));
            // A wider-than-tall video, such as 1920x1080, asks for landscape. A square or taller
            // video asks for portrait. The request is changed only when it differs from the
            // current one.
            if (videoWidth > videoHeight) {
                // 视频播放时改为横屏
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                System.out.println(String.format(TAG + "横屏"));
            } else {
                // 视频播放时改为竖屏
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                System.out.println(String.format(TAG + "竖屏"));
            }
        }
    };

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            System.out.println(TAG + "OnCompletionListener:" + videoView.isPlaying());
            // Polling stops updating once playback ends, so the bar may stop short of the end. It
            // is set to 100 here and the button shows play again.
            videoBtn.setImageResource(R.drawable.mediacontroller_play);
            seekBar.setProgress(100);
        }
    };

    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Restarts from 0, hides the overlay and shows a long snackbar. Returning false leaves
            // the error unhandled, so the player's default error handling still runs.
            startPlayback(0);
            progressbarView.setVisibility(View.GONE);
            SnackbarUtils.makeLongSnackbar(videoView,"加载视频失败，请重试！",3);
            return false;
        }
    };

}
