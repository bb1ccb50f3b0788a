/*
 * Shows stored audio clips from the LitePal database in a list, drives the recording service, and
 * returns the clips the user selected. onCreate reads tempId from the intent, and loadAudioFiles
 * uses it to fill audioFiles and selectedFiles. EventBus events posted on the main thread update
 * the timer, progress bar and tape animation, and finished recordings are added at the top of the
 * list. Tapping a row's flag adds or removes that clip from selectedFiles. Upload and the back
 * arrow first untag every row tagged with tempId, then save selectedFiles and return them under
 * "key_selected_list" with RESULT_OK. The pause button's own text is the recording state: onClick,
 * playRecording and onResume all read or set it.
 */
package com.ralritor.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.db.EaseRideReportAudioFile;
import com.ralritor.service.EaseRideAudioRecordService;
import com.ralritor.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class EaseRideSelfFillAudioActivity extends BaseActivity {

    /**
     * Rows shown by the adapter; loadAudioFiles replaces the list, and each finished-recording
     * event inserts a clip at index 0.
     */
    private List<EaseRideReportAudioFile> audioFiles = new ArrayList<>();
    /**
     * Clips chosen for this tempId, matched by getId when toggled. It must be an ArrayList because
     * putParcelableArrayListExtra requires one.
     */
    private ArrayList<EaseRideReportAudioFile> selectedFiles = new ArrayList<>();
    /**
     * Read from the launching intent's "tempId" extra; it ties clips to this selection in every
     * query, update and tag.
     */
    private String tempId;
    private AudioAdapter adapter;
    @BindView(R.id.recorded_list_view)
    RecyclerView mRecordedListView;
    @BindView(R.id.recording_pause)
    TextView mRecordingPause;
    @BindView(R.id.sc_tape_view)
    ImageView mScTapeView;
    @BindView(R.id.progress_time_view)
    TextView mProgressTimeView;
    @BindView(R.id.progress_bar_view)
    ProgressBar mProgressBarView;
    @BindView(R.id.recording_over_view)
    TextView mRecordingOverView;
    @BindView(R.id.delete_view)
    TextView mDeleteView;
    @BindView(R.id.upload_view)
    TextView uploadView;
    @BindView(R.id.upload_line_view)
    LinearLayout uploadLineView;
    /**
     * frameIndex picks frames modulo 3, so events 0, 1, 2 and 3 show b1, b2, b3, then b1 again.
     */
    private int[] tapeFrames = new int[]{R.drawable.sc_tape_b1, R.drawable.sc_tape_b2, R.drawable.sc_tape_b3};
    private int frameIndex = 0;
    /**
     * Set in onCreate before the adapter exists, because bindAudioItem formats each clip's start
     * time with it.
     */
    private SimpleDateFormat timeFormat;

    //播放上段录音，录制操作会被默认暂停；播放结束后会自动继续录制操作
    private void playRecording(String path) {
        //暂停录制操作
        EaseRideAudioRecordService.pauseRecording(EaseRideSelfFillAudioActivity.this);
        // The label shows the resume text during playback, so a tap on it restarts recording
        // instead of pausing again.
        mRecordingPause.setText("开始");
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepare() is synchronous, so the main thread waits until the file is ready; on any
            // failure the player is released and the error is logged.
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.logMessage("录音文件播放失败");
            e.printStackTrace();
            player.release();
        }

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player, restores the running-state label and resumes recording
                // under tempId.
                mp.release();
                mRecordingPause.setText("暂停");
                EaseRideAudioRecordService.startRecording(EaseRideSelfFillAudioActivity.this, tempId);
            }
        });
    }

    @OnClick({R.id.delete_view, R.id.recording_over_view, R.id.recording_pause, R.id.upload_view})
    void onClick(View view) {
        LogUtil.logMessage(tempId);
        switch (view.getId()) {
            case R.id.delete_view:
                onBackPressed();
                break;
            case R.id.recording_over_view:
                // Completing a recording puts the label back to its running-state text.
                mRecordingPause.setText("暂停");
                EaseRideAudioRecordService.completeRecording(EaseRideSelfFillAudioActivity.this);
                break;
            case R.id.recording_pause:
                // If the label reads the pause text, recording is running and this tap pauses it;
                // otherwise recording restarts under a new random UUID.
                if ("暂停".equals(mRecordingPause.getText().toString())) {
                    mRecordingPause.setText("开始");
                    EaseRideAudioRecordService.pauseRecording(EaseRideSelfFillAudioActivity.this);
                } else {
                    mRecordingPause.setText("暂停");
                    EaseRideAudioRecordService.startRecording(EaseRideSelfFillAudioActivity.this, UUID.randomUUID().toString());
                }
                break;
            case R.id.upload_view:
                //将被选中的录音文件保存到数据库
                ContentValues values = new ContentValues();
                // Every row tagged with tempId loses its tag and selected flag before saveAll
                // stores the current selection. Clips the user deselected are freed this way.
                // Reversing the two steps would wipe the rows just saved.
                values.put("tempId", "");
                values.put("isselected", 0);
                DataSupport.updateAll(EaseRideReportAudioFile.class, values, "tempId = ?", "" + tempId);
                LogUtil.logMessage(selectedFiles.size() + "");
                DataSupport.saveAll(selectedFiles);
                // The caller receives the selection as parcelables under "key_selected_list".
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("key_selected_list", selectedFiles);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any use, and tempId is read before loadAudioFiles because both
        // queries filter on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_self_fill_audios);
        ButterKnife.bind(this);
        setTitleText("选取录音");

        // Registration lets onEaseRideReportAudioFile receive progress events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        tempId = intent.getStringExtra("tempId");

        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA);
        loadAudioFiles();
        adapter = new AudioAdapter();
        mRecordedListView.setLayoutManager(new LinearLayoutManager(this));
        mRecordedListView.setAdapter(adapter);

        //为返回按钮添加监听器，返回时需要给Activity设置返回值
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same untag, save and return steps as the upload button, so leaving
                // through the back arrow also keeps the selection.
                ContentValues values = new ContentValues();
                values.put("tempId", "");
                values.put("isselected", 0);
                DataSupport.updateAll(EaseRideReportAudioFile.class, values, "tempId = ?", "" + tempId);
                DataSupport.saveAll(selectedFiles);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("key_selected_list", selectedFiles);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The first query finds untagged clips (tempId null or empty) plus clips tagged with this
     * tempId. The second finds only the tagged ones with isSelected = 1. The cast assumes
     * LitePal's find returns an ArrayList.
     */
    private void loadAudioFiles() {
        audioFiles = DataSupport.where("tempId is null or tempId = '' or tempId = ?", tempId + "").find(EaseRideReportAudioFile.class);

        selectedFiles = (ArrayList<EaseRideReportAudioFile>) DataSupport.where("tempId = ? and isSelected = 1", tempId + "").find(EaseRideReportAudioFile.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEaseRideReportAudioFile(EaseRideReportAudioFile recordFile) {

        int mSecond = recordFile.getPropress();
        int minute = mSecond / 1000 / 60;
        int second = mSecond / 1000 % 60;
        mProgressTimeView.setText(String.format("%s:%s", minute < 10 ? "0" + minute : minute, second < 10 ? "0" + second : second));

        mProgressBarView.setMax(AppConstants.requestTimeout);
        mProgressBarView.setProgress(mSecond);

        // Only finished clips join the list; notifyDataSetChanged rebinds every row.
        if (recordFile.isRecordFinish()) {
            audioFiles.add(0, recordFile);
            adapter.notifyDataSetChanged();
        }

        mScTapeView.setImageResource(tapeFrames[(frameIndex++) % tapeFrames.length]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label starts out matching the auto-record preference: the pause text when recording
        // starts on its own, otherwise the start text.
        if (AppPrefs.AutoRecordPrefs.isAutoRecord()) {
            mRecordingPause.setText("暂停");
        } else {
            mRecordingPause.setText("开始");
        }
    }

    /**
     * Caches the four row views so binding avoids repeated lookups.
     */
    private class AudioViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedFlagView;
        TextView timeView;
        TextView durationView;
        ImageView reListenView;

        public AudioViewHolder(View itemView) {
            super(itemView);
            selectedFlagView = (ImageView) itemView.findViewById(R.id.selected_flag_view);
            timeView = (TextView) itemView.findViewById(R.id.time_view);
            durationView = (TextView) itemView.findViewById(R.id.audio_duration_view);
            reListenView = (ImageView) itemView.findViewById(R.id.re_listen_view);
        }
    }


    /**
     * Backed directly by audioFiles, so any change to that list needs a notify call.
     */
    private class AudioAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return audioFiles.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAudioViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindAudioItem((AudioViewHolder) holder, position);
        }

        public void bindAudioItem(AudioViewHolder holder, int position) {
            final EaseRideReportAudioFile audioFile = audioFiles.get(position);
            // Integer division truncates, so 4999 ms shows as "4s".
            holder.durationView.setText(String.format("%ds", audioFile.getDuration() / 1000));
            holder.selectedFlagView.setSelected(audioFile.isSelected());
            holder.timeView.setText(timeFormat.format(audioFile.getStartMillisecond()));
            holder.reListenView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.logMessage("录音回放：" + audioFile.getPath());
                    playRecording(audioFile.getPath());
                }
            });

            // Flips the clip's selected flag and tags it with tempId. If a clip with the same id
            // is already in selectedFiles, it is removed and the handler returns; otherwise the
            // clip is added.
            holder.selectedFlagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    audioFile.setSelected(!audioFile.isSelected());//切换选中状态
                    audioFile.setTempId(tempId);
                    Iterator<EaseRideReportAudioFile> iterator = selectedFiles.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getId() == audioFile.getId()) {
                            iterator.remove();
                            notifyDataSetChanged();
                            return;
                        }
                    }
                    selectedFiles.add(audioFile);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
         */
        public AudioViewHolder createAudioViewHolder(ViewGroup parent, int viewType) {
            return new AudioViewHolder(getLayoutInflater().inflate(R.layout.item_ease_ride_self_fill_audio, parent, false));
        }
    }
}
