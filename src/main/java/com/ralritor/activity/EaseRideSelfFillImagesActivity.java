/*
 * Shows the images the user has chosen in a four-column grid and returns them to the caller.
 * onCreate restores selectedImages from the intent. The album button opens the PictureSelector
 * gallery with that same list preselected. onActivityResult replaces the list with the gallery's
 * result. Tapping an image's flag removes it, and both the delete and upload buttons return the
 * current list under "key_selected_list" with RESULT_OK.
 */
package com.ralritor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.LogUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class EaseRideSelfFillImagesActivity extends BaseActivity {
    @BindView(R.id.image_list_view)
    RecyclerView imageListView;
    @BindView(R.id.upload_view)
    TextView uploadView;
    @BindView(R.id.upload_line_view)
    LinearLayout uploadLineView;
    private ImageAdapter adapter;
    /**
     * Shared by the adapter, the picker call and the returned result; it is replaced, not merged,
     * when the picker returns.
     */
    private ArrayList<com.luck.picture.lib.entity.LocalMedia> selectedImages = new ArrayList<>();

    @OnClick({R.id.select_image_from_album, R.id.delete_view, R.id.upload_view})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Delete and upload return the same result, so either one hands the current list back
            // to the caller.
            case R.id.delete_view:
                intent = new Intent();
                intent.putExtra("key_selected_list", selectedImages);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.select_image_from_album:// 图片选择
                // Opens the image gallery with at most 9 picks, 4 per row, a camera entry, GIFs
                // allowed, no cropping and half-size thumbnails. Passing selectedImages shows the
                // current picks as already selected, including any removed here since. The result
                // arrives with request code TYPE_SELECT_IMAGE.
                com.luck.picture.lib.PictureSelector.create(this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(false)
                        .isGif(true)
                        .openClickSound(true)
                        .selectionMedia(selectedImages)//刷新已删除的图片
                        .previewEggs(true)
                        .forResult(TYPE_SELECT_IMAGE);
                break;
            case R.id.upload_view:
                intent = new Intent();
                intent.putExtra("key_selected_list", selectedImages);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int TYPE_SELECT_IMAGE = 188;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_SELECT_IMAGE:
                    selectedImages = (ArrayList<com.luck.picture.lib.entity.LocalMedia>) com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    LogUtil.logDebug("选择的图片", new Gson().toJson(selectedImages));
                    adapter.notifyDataSetChanged();
                    // Visibility is only ever set to visible here, so an empty result keeps the
                    // grid in whatever state it had.
                    if (selectedImages.size() != 0) imageListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_self_fill_images);
        ButterKnife.bind(this);
        setTitleText("选取照片");
        //保存已选择的图片的状态
        selectedImages = (ArrayList<com.luck.picture.lib.entity.LocalMedia>) getIntent().getSerializableExtra("key_selected_list");
        if (selectedImages.size() != 0) {
            imageListView.setVisibility(View.VISIBLE);
            LogUtil.logMessage(selectedImages.toString());
        }
        adapter = new ImageAdapter();
        // Spacing of 20 between 4 columns, with no spacing at the outer edges.
        imageListView.addItemDecoration(new com.luck.picture.lib.decoration.GridSpacingItemDecoration(4, 20, false));
        imageListView.setLayoutManager(new GridLayoutManager(this, 4));
        imageListView.setAdapter(adapter);

    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Holds the thumbnail view and the remove flag for one grid cell.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView selectedFlagView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            selectedFlagView = (ImageView) itemView.findViewById(R.id.selected_flag_view);
        }
    }

    /**
     * Backed directly by selectedImages.
     */
    private class ImageAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return selectedImages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createImageViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindImageItem((ImageViewHolder) holder, position);
        }

        public void bindImageItem(final ImageViewHolder imageHolder, int position) {

            //使用UIL加载图片
            ImageLoader.getInstance().displayImage("file://" + selectedImages.get(position).getPath(),
                    imageHolder.imageView, ImageOptions.defaultBuilder().build());
            imageHolder.selectedFlagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the live adapter position instead of the bound one, because removals
                    // shift items. After index 1 of 3 is removed, the former index 2 is at 1.
                    // NO_POSITION means a layout is pending, so the tap is ignored.
                    int pos = imageHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    selectedImages.remove(pos);
                    adapter.notifyDataSetChanged();

                }
            });
        }

        public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {

            return new ImageViewHolder(getLayoutInflater().inflate(R.layout.item_ease_ride_self_fill_image, parent, false));
        }
    }
}
