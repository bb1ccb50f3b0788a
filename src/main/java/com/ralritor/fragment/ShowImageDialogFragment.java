/*
 * Shows a list of report images as a full-screen swipeable dialog, one page per list entry, with a
 * dot row and a "n/total" counter tracking the selected page. The static factory packs the list
 * and start index into the arguments and shows the dialog at once. onCreateView reads them back,
 * builds one dot and one pre-inflated page view per entry, and hands the views to the inner pager
 * adapter. The adapter loads each page's image through the shared image loader when the page is
 * instantiated. When download is enabled, a loaded image can be saved to external storage.
 */
package com.ralritor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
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
import com.ralritor.util.BitmapFileUtils;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.LogUtil;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.model.db.ViolationReportFile;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ShowImageDialogFragment extends DialogFragment {


    /**
     * Read only when a page finishes loading, so a change through the setter affects pages whose
     * load completes after it.
     */
    private boolean downloadEnabled;
    private Activity activity;
    private ImageLoader imageLoader;
    /**
     * Holds the deserialized argument list; only entries that are ViolationReportFile get an
     * image, others show an empty page.
     */
    private List<Object> imageFiles;
    /**
     * One dot per list entry, indexed like the pages, recoloured by updateDots.
     */
    private ImageView[] dotViews;

    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewdot)
    LinearLayout viewdot;
    @BindView(R.id.app_bar_title)
    TextView appBarTitle;
    @BindView(R.id.app_bar_back)
    TextView appBarBack;
    @BindView(R.id.curr_page)
    TextView currPage;
    @BindView(R.id.progressbar_view)
    LinearLayout progressbarView;

    /**
     * The list's runtime class must implement Serializable or the cast throws; position is the
     * zero-based page shown first.
     */
    public static ShowImageDialogFragment newInstance(Context context, FragmentManager fm, List<ViolationReportFile> imageFiles, int position) {
        ShowImageDialogFragment fragment = new ShowImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putSerializable("list", (Serializable) imageFiles);
        fragment.setArguments(bundle);
        // Showing here means callers get back a fragment that is already being added through the
        // given manager.
        fragment.show(fm, null);
        return fragment;
    }

    private void updatePageIndicator(int position) {
        // Converts the zero-based position to one-based, e.g. position 1 of 3 images gives "2/3";
        // both the footer and the title get the same text.
        currPage.setText(String.format("%s/%s", position + 1, imageFiles.size()));
        appBarTitle.setText(String.format("%s/%s", position + 1, imageFiles.size()));

    }

    /**
     * Loads the full image into the page's large view, showing the thumbnail in the small view
     * meanwhile and swapping them on completion.
     */
    private void loadPageImage(View view, final ViolationReportFile file) {
        final ImageView largeView = (ImageView) view.findViewById(R.id.large);
        final ImageView smallView = (ImageView) view.findViewById(R.id.small);
        final ImageView downloadView = (ImageView) view.findViewById(R.id.download_view);
        imageLoader.displayImage(file.getPath(), largeView, ImageOptions.getDefault(), new ImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String arg0, View arg1) {
                // progressbarView is a single view shared by all pages, so whichever page's load
                // reports last sets its visibility.
                progressbarView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                progressbarView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingStarted(String arg0, View arg1) {
                progressbarView.setVisibility(View.VISIBLE);
                // show the thumbnail while the full image is loading
                if (file.getThumbnailPath() != null) {
                    imageLoader.displayImage(file.getThumbnailPath(), smallView, ImageOptions.getDefault());
                }
                largeView.setVisibility(View.GONE);
                smallView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String arg0, View v, final Bitmap bitmap) {
                // Hides the thumbnail and reveals the full image; the download button is only
                // offered once the bitmap is available to save.
                progressbarView.setVisibility(View.GONE);
                largeView.setVisibility(View.VISIBLE);
                smallView.setVisibility(View.GONE);
                if (downloadEnabled) {
                    downloadView.setVisibility(View.VISIBLE);
                    downloadView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // save into the public Downloads/cqjt folder
                            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                    + File.separator + "cqjt" + File.separator + new File(file.getPath())
                                    .getName();
                            File savePathDir = new File(savePath);
                            if (!savePathDir.getParentFile().exists()) {
                                // Creates the folder on first save so saveBitmap has a place to
                                // write.
                                savePathDir.getParentFile().mkdirs();
                            }
                            boolean result = BitmapFileUtils.saveBitmap(bitmap, savePath);
                            // The message reports whether saveBitmap returned true.
                            SnackbarUtils.makeSnackbar(viewpager, "保存" + (result ? "成功" : "失败"), 1)
                                    .show();
                            if (result) {
                                // let the media scanner pick up the saved image
                                activity.sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePathDir)));
                            }
                        }
                    });
                } else {
                    downloadView.setVisibility(View.GONE);
                }
            }


        }, new ImageLoadingProgressListener() {

            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Max is reset on each update because total is only known from the loader's
                // callback.
                pbProgressbar.setMax(total);
                LogUtil.logInfo("图片当前加载进度", "current" + current);
                pbProgressbar.setProgress(current);
                LogUtil.logInfo("图片总大小", "total" + total);
            }

        });

    }

    public void setDownloadEnabled(boolean downloadEnabled) {
        this.downloadEnabled = downloadEnabled;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for sendBroadcast after a save, which runs outside any lifecycle callback.
        this.activity = activity;
    }

    @OnClick({R.id.app_bar_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.app_bar_back:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no-frame style with a translucent theme
        setStyle(2, android.R.style.Theme_Translucent);
        // Lets back press and outside taps dismiss the dialog as well as the back button.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int position = bundle.getInt("index");
        // Must run before updatePageIndicator and the loop below, which both use the list size.
        imageFiles = (List<Object>) bundle.getSerializable("list");
        View view = inflater.inflate(R.layout.dialog_show_image, null, false);
        ButterKnife.bind(this, view);
        // Placeholder that updatePageIndicator immediately replaces with the real counter.
        appBarTitle.setText("-/-");
        imageLoader = ImageLoader.getInstance();
        updatePageIndicator(position);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // Equal weight plus horizontal margins spaces the dots evenly across the row.
        params.setMargins(11, 0, 11, 0);
        int pageCount = imageFiles.size();
        dotViews = new ImageView[pageCount];
        View[] imageViews = new View[pageCount];
        // Clears any dots left from an earlier view creation so the row matches the current list.
        viewdot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(10, 10);
            imageView.setLayoutParams(dotParams);
            dotViews[i] = imageView;
            // The starting page's dot is highlighted up front because setCurrentItem does not
            // necessarily trigger onPageSelected.
            if (i == position) {
                dotViews[i].setImageResource(R.drawable.ico_dot_foucs);
            } else {
                dotViews[i].setImageResource(R.drawable.ico_dot_normal);
            }
            viewdot.addView(imageView, params);
            // Each page view is inflated once here and reused by the adapter every time that page
            // is instantiated.
            View itemView = inflater.inflate(R.layout.dialog_show_image_item, null);
            imageViews[i] = itemView;
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), imageViews);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean scrolling = false;

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // viewpager is nulled when the bindings are cleared, so a late scroll callback
                // must not touch it.
                if (viewpager != null) {
                    viewpager.invalidate();
                }

            }

            @Override
            public void onPageSelected(int arg0) {
                updatePageIndicator(arg0);
                // With one page per entry, the modulo leaves any in-range index unchanged, e.g.
                // page 2 of 3 stays 2.
                updateDots(arg0 % imageFiles.size());
            }
        });
        return view;
    }


    private void updateDots(int position) {
        for (int i = 0; i < imageFiles.size(); i++) {
            if (i == position) {
                dotViews[i].setImageResource(R.drawable.ico_dot_foucs);
            } else {
                dotViews[i].setImageResource(R.drawable.ico_dot_normal);
            }
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {
        private Context context;

        private View[] views;

        public ImagePagerAdapter(Context context, View[] views) {
            this.context = context;
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the same instance is re-added by instantiateItem later.
            container.removeView(views[position]);
        }

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // Each instantiation reloads the image, since the view is reused rather than
                // rebuilt.
                View view = views[position];
                container.addView(view);
                Object file = imageFiles.get(position);
                if (file instanceof ViolationReportFile) {
                    ViolationReportFile imageFile = (ViolationReportFile) file;
                    loadPageImage(view, imageFile);
                }
            } catch (Exception e) {
                // Any failure while adding or loading a page is logged and the page view is still
                // returned.
                LogUtil.logWarning("e_pager", e.toString());
            }
            return views[position];
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity works because instantiateItem returns the page view itself as its key.
            return arg0 == arg1;
        }
    }
}
