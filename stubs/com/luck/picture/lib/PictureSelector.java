// Small replacement for PictureSelector (2.1.x names): opens its gallery screen
// (PictureSelectorActivity) for a result and reads the chosen media back from that result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The result Intent's extra: an ArrayList of LocalMedia. */
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** @param mimeType PictureMimeType.ofImage() or ofVideo() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The media chosen on the gallery screen, in the order they were chosen; empty when none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            @SuppressWarnings("unchecked")
            ArrayList<LocalMedia> result = (ArrayList<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (result != null) {
                return result;
            }
        }
        return new ArrayList<>();
    }
}
