/*
 * Shows report photos from file paths through Universal Image Loader and, when checkable, lets the
 * user tick up to three of them. A tick is kept only if the file's current MD5 equals the md5List
 * entry at the same index, so both lists must stay aligned. Ticked paths collect in
 * selectedImages, which is also passed to the photo viewer opened when a cell is clicked. An
 * add-photo cell goes to OnAddPhotoClickListener when a position equals the path count.
 */
package com.ralritor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.activity.ViolationReportPhotoViewActivity;
import com.ralritor.location.LogHelper;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.Md5Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class ViolationReportImageAdapter extends BaseAdapter {

    /**
     * Called when the add-photo cell is clicked; while null, such clicks do nothing.
     */
    private OnAddPhotoClickListener listener;
    /**
     * Both lists are kept by reference, so changes the caller makes show after the next
     * notifyDataSetChanged.
     */
    private ArrayList<String> imagePaths;
    private ArrayList<String> md5List;
    private ArrayList<String> selectedImages = new ArrayList<>();
    private boolean checkable;

    public ViolationReportImageAdapter(ArrayList<String> imagePaths, boolean checkable, ArrayList<String> md5List) {
        this.imagePaths = imagePaths;
        this.checkable = checkable;
        this.md5List = md5List;
    }

    /**
     * Returns the live list, so a caller that changes it changes the adapter's selection too.
     */
    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Replaces the selection and redraws so every check box reflects the new list.
     */
    public void setSelectedImages(ArrayList<String> selectedImages) {
        this.selectedImages = selectedImages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null path list counts as empty instead of throwing.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public Object getItem(int i) {
        return imagePaths.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids shift when paths are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder holder;
        // A fresh view inflates and stores its holder in the tag; a recycled view reuses the
        // stored one.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_violation_report_image, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (position == imagePaths.size()) {
            holder.mImageView.setImageResource(R.drawable.icon_add_photo);
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.mCheckImageView.setVisibility(View.GONE);
            // The grey background sets the add cell apart from photo cells.
            holder.mImageView.setBackgroundColor(Color.parseColor("#efefef"));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddPhotoClick();
                    }
                }
            });

        } else {
            File f = new File(imagePaths.get(position));
            // The file is opened only to log its last-modified time.
            LogHelper.warn("imgdebug", "" + new Date(f.lastModified()));
            ImageLoader.getInstance().displayImage("file://" + imagePaths.get(position), holder.mImageView,
                    ImageOptions.getOptionsBuilder().build());

            if (checkable) {
                holder.mCheckImageView.setVisibility(View.VISIBLE);
                // The check state is recomputed from selectedImages on each bind, because a
                // recycled check box may still show another position's state.
                holder.mCheckImageView.setChecked(selectedImages.contains(imagePaths.get(position)));
                holder.mCheckImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox c = (CheckBox) v;
                        if (c.isChecked()) {
                            // With three paths already selected, a fourth tick is undone and a
                            // toast is shown, so the list never grows past three here.
                            if (selectedImages.size() >= 3) {
                                Toast.makeText(parent.getContext(), "最多只能选择 3 张图片", Toast.LENGTH_LONG).show();
                                c.setChecked(false);
                            } else {
                                // md5判断
                                if (md5List.get(position).equals(Md5Util.getFileMd5(imagePaths.get(position)))) {
                                    // Reached only when the stored MD5 matches the file's current
                                    // MD5; a mismatch, for example a file changed since recording,
                                    // unticks and shows a toast.
                                    selectedImages.add(imagePaths.get(position));
                                } else {
                                    c.setChecked(false);
                                    Toast.makeText(parent.getContext(), R.string.tip_report_file_md5_not_equal, Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // Unticking removes by path, so if a path appears twice only its first
                            // copy leaves the selection.
                            selectedImages.remove(imagePaths.get(position));
                        }
                    }
                });
            } else {
                // Without checkable the box stays hidden, and the photo viewer below is told the
                // same.
                holder.mCheckImageView.setVisibility(View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the live path, MD5 and selection lists with the limit 3, so the
                    // viewer works on the same selection.
                    ViolationReportPhotoViewActivity.start(parent.getContext(), imagePaths, md5List, position,
                            selectedImages, 3, checkable);
                }
            });
        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.check_image_view)
        CheckBox mCheckImageView;

        public ViewHolder(View view) {
            // Binds the two views in the constructor, so every holder set as a tag is ready to
            // use.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAddPhotoClickListener {
        void onAddPhotoClick();
    }
}
