/*
 * Keeps one list of picked videos, taken from the launching intent or else empty, and shows each
 * with its file name and a thumbnail. The album picker is opened with the current list
 * preselected, and its result replaces the list whole, while a row's flag removes one entry in
 * place. After each change the list view is hidden when the list is empty. The list goes back to
 * the caller only when the upload button is pressed.
 */
package com.ralritor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.util.LogUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the videos picked for a report and returns them as "key_selected_list", like
 * EaseRideSelfFillImagesActivity does for images. The album picker edits the list, and tapping a
 * video's flag drops that video.
 */
public class EaseRideSelfFillVideosActivity extends BaseActivity {
    /**
     * Request code that ties the picker's result to onActivityResult.
     */
    private static final int TYPE_SELECT_VIDEO = 189;
    /**
     * At most three videos go with one report.
     */
    private static final int MAX_VIDEOS = 3;

    private RecyclerView videoListView;
    private VideoAdapter adapter;
    /**
     * Replaced whole by the intent extra or the picker result, so the adapter always reads this
     * field rather than a copy taken earlier.
     */
    private ArrayList<com.luck.picture.lib.entity.LocalMedia> selectedVideos = new ArrayList<>();

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_self_fill_videos);
        setTitleText("选取视频");
        // Unchecked cast: the caller must put an ArrayList of LocalMedia under this key; without
        // the extra the empty list stays.
        ArrayList<com.luck.picture.lib.entity.LocalMedia> given =
                (ArrayList<com.luck.picture.lib.entity.LocalMedia>) getIntent().getSerializableExtra("key_selected_list");
        if (given != null) {
            selectedVideos = given;
        }
        videoListView = (RecyclerView) findViewById(R.id.video_list_view);
        videoListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter();
        videoListView.setAdapter(adapter);
        // Launched with, say, two videos the list is shown; launched with none only the album
        // button remains visible.
        videoListView.setVisibility(selectedVideos.size() != 0 ? View.VISIBLE : View.GONE);

        findViewById(R.id.select_video_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current list goes to the picker so videos dropped here stay dropped there.
                com.luck.picture.lib.PictureSelector.create(EaseRideSelfFillVideosActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofVideo())
                        .maxSelectNum(MAX_VIDEOS)
                        .selectionMode(2)
                        .isCamera(true)
                        .selectionMedia(selectedVideos)
                        .forResult(TYPE_SELECT_VIDEO);
            }
        });
        findViewById(R.id.upload_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The current list is returned even when empty; leaving by the back key sets no
                // result, so the caller gets RESULT_CANCELED and no list.
                intent.putExtra("key_selected_list", selectedVideos);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current list untouched.
        if (resultCode == RESULT_OK && requestCode == TYPE_SELECT_VIDEO) {
            // Copied into a new ArrayList so the field keeps the ArrayList type that putExtra and
            // selectionMedia receive.
            selectedVideos = new ArrayList<>(com.luck.picture.lib.PictureSelector.obtainMultipleResult(data));
            LogUtil.logDebug("选择的视频", new Gson().toJson(selectedVideos));
            adapter.notifyDataSetChanged();
            // Recomputed here because the picker may return an empty selection.
            videoListView.setVisibility(selectedVideos.size() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    private class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailView;
        TextView nameView;
        ImageView selectedFlagView;

        VideoViewHolder(View itemView) {
            super(itemView);
            thumbnailView = (ImageView) itemView.findViewById(R.id.video_thumbnail);
            nameView = (TextView) itemView.findViewById(R.id.video_name);
            selectedFlagView = (ImageView) itemView.findViewById(R.id.selected_flag_view);
        }
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
        @Override
        public int getItemCount() {
            return selectedVideos.size();
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(getLayoutInflater().inflate(R.layout.item_ease_ride_self_fill_video, parent, false));
        }

        @Override
        public void onBindViewHolder(final VideoViewHolder holder, int position) {
            // The row shows only the last path segment, e.g. "/sdcard/DCIM/a.mp4" gives "a.mp4".
            String path = selectedVideos.get(position).getPath();
            holder.nameView.setText(new File(path).getName());
            // The thumbnail is decoded from the file on every bind; when no frame can be read the
            // call gives null and the placeholder is used.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (thumbnail != null) {
                holder.thumbnailView.setImageBitmap(thumbnail);
            } else {
                holder.thumbnailView.setImageResource(R.drawable.ease_ride_video_placeholder);
            }
            holder.selectedFlagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing one video shifts every later one, so the whole list is rebound.
                    int adapterPosition = holder.getAdapterPosition();
                    // The position is read at click time, not captured at bind time, because
                    // earlier removals shift rows; a holder not yet laid out gives NO_POSITION and
                    // the click is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedVideos.remove(adapterPosition);
                    notifyDataSetChanged();
                    // Removing the last video hides the list, the same rule as after a pick.
                    videoListView.setVisibility(selectedVideos.size() != 0 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
