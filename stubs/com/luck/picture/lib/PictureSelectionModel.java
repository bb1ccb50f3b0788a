// Small replacement for PictureSelector's PictureSelectionModel: collects the gallery's settings
// and starts the gallery screen. The screen uses the kind, the limit, the columns, the mode, GIFs
// and the media already chosen; preview, camera, zoom, size, crop, sound and egg settings are kept
// but change nothing here.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    /** selectionMode: one file, returned at once. */
    static final int SINGLE = 1;
    /** selectionMode: several files, returned with the done button. */
    static final int MULTIPLE = 2;

    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_MAX_SELECT_NUM = "picture_max_select_num";
    static final String EXTRA_SPAN_COUNT = "picture_span_count";
    static final String EXTRA_SELECTION_MODE = "picture_selection_mode";
    static final String EXTRA_IS_GIF = "picture_is_gif";
    static final String EXTRA_SELECTED = "picture_selected";

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int imageSpanCount = 4;
    private int selectionMode = MULTIPLE;
    private boolean isGif;
    private ArrayList<LocalMedia> selectionMedia = new ArrayList<>();
    private boolean previewImage;
    private boolean isCamera;
    private boolean zoomAnim;
    private float sizeMultiplier = 1f;
    private boolean enableCrop;
    private boolean openClickSound;
    private boolean previewEggs;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        this.openClickSound = openClickSound;
        return this;
    }

    /** The media chosen before; they start chosen. null means none. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        this.previewEggs = previewEggs;
        return this;
    }

    /** Opens the gallery; the choice comes back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SPAN_COUNT, imageSpanCount);
        intent.putExtra(EXTRA_SELECTION_MODE, selectionMode);
        intent.putExtra(EXTRA_IS_GIF, isGif);
        intent.putExtra(EXTRA_SELECTED, selectionMedia);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
