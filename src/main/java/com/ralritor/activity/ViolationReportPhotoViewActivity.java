/*
 * Pages through local photos in a ViewPager, one fragment per path, and lets the user pick up to a
 * set number of them with a check box on each page. Fragments report their check box changes by
 * posting a CheckChangeEvent to EventBus. onEventMainThread then either accepts the change, by
 * updating the shared selectedPaths list and posting a TextFlag, or reverts the box. A pick is
 * accepted only if the file's current MD5 still matches the one passed in for that position.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.event.TextFlag;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.Md5Util;
import com.ralritor.view.ViewPagerFixed;
import com.github.chrisbanes.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ViolationReportPhotoViewActivity extends BaseActivity {

    /**
     * paths and md5List are indexed by the same position, so they must have the same length and
     * order. selectedPaths is the list that is changed in place as pages are checked.
     */
    public static void start(Context context, ArrayList<String> paths, ArrayList<String> md5List, int position, ArrayList<String> selectedPaths, int maxSelectNumber, boolean isAllowSelected) {
        Intent intent = new Intent(context, ViolationReportPhotoViewActivity.class);
        intent.putExtra("key_data", paths);
        intent.putExtra("key_md5", md5List);
        intent.putExtra("key_selected_data", selectedPaths);
        intent.putExtra("key_max_select_number", maxSelectNumber);
        intent.putExtra("key_position", position);
        intent.putExtra("key_is_allow_selected", isAllowSelected);
        context.startActivity(intent);
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @BindView(R.id.view_pager_view)
    ViewPagerFixed mViewPagerView;

    private ArrayList<String> paths;
    private ArrayList<String> md5List;
    private ArrayList<String> selectedPaths;
    private int maxSelectNumber;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_report_photo);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // If the extra is missing, the limit falls back to 3 selectable images.
        maxSelectNumber = intent.getIntExtra("key_max_select_number", 3);
        selectedPaths = (ArrayList<String>) intent.getSerializableExtra("key_selected_data");
        paths = (ArrayList<String>) intent.getSerializableExtra("key_data");
        md5List = (ArrayList<String>) intent.getSerializableExtra("key_md5");
        position = intent.getIntExtra("key_position", 0);

        // Each page gets a fresh fragment, which reads its checked state from selectedPaths when
        // its view is made.
        mViewPagerView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new ViolationReportPhotoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_path", paths.get(position));
                // The page index is stored so that the fragment's events can point back into paths
                // and md5List.
                bundle.putSerializable("key_position", position);
                // The flag is read from the intent for each page, so every page shows or hides its
                // check box the same way.
                bundle.putBoolean("key_is_allow_selected", intent.getBooleanExtra("key_is_allow_selected", false));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return paths.size();
            }
        });

        // The title is one-based: opening at index 0 of 5 paths shows "1/5".
        setTitleText(String.format("%s/%s", intent.getIntExtra("key_position", 0) + 1, paths.size()));


        mViewPagerView.setCurrentItem(position);
        mViewPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title is refreshed on each page change; for example, selecting index 2 of 5
                // shows "3/5".
                setTitleText(String.format("%s/%s", position + 1, paths.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Each fragment shows one image. Its check box only posts events, and the activity decides
     * whether a change is kept.
     */
    public static class ViolationReportPhotoFragment extends Fragment {

        @BindView(R.id.image_view)
        PhotoView mImageView;
        @BindView(R.id.check_image_view)
        CheckBox mCheckImageView;

        private String path;
        private boolean selected;
        private int position;
        private boolean allowSelect;


        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return LayoutInflater.from(getContext()).inflate(R.layout.fragment_violation_report_photo, container, false);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ButterKnife.bind(this, view);
            Bundle args = getArguments();
            path = args.getString("key_path");
            // The initial checked state is read from the host activity's live list rather than
            // from the arguments, so a page that is made again reflects earlier picks. This cast
            // requires the fragment to be hosted by this activity.
            selected = ((ViolationReportPhotoViewActivity) getActivity()).selectedPaths.contains(path);
            position = args.getInt("key_position");
            allowSelect = args.getBoolean("key_is_allow_selected");

            if (allowSelect) {
                mCheckImageView.setVisibility(View.VISIBLE);
                // Turning off state saving means a restored checked state cannot overwrite the
                // value just taken from selectedPaths, or fire the listener again when it is
                // restored.
                mCheckImageView.setSaveEnabled(false);
                mCheckImageView.setChecked(selected);
                mCheckImageView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Every toggle is posted, including a programmatic setChecked(false) done
                        // by the activity, which arrives back as an unchecked event.
                        EventBus.getDefault().post(new CheckChangeEvent(buttonView, isChecked, position));
                    }
                });
            } else {
                mCheckImageView.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage("file://" + path, mImageView, ImageOptions.defaultBuilder().build());
        }

    }

    /**
     * Handles the check box events posted by the fragments. By EventBus's onEventMainThread
     * naming, it is delivered on the main thread, where touching the CheckBox and showing a Toast
     * are allowed.
     */
    public void onEventMainThread(CheckChangeEvent event) {
        // The limit is checked before the MD5. With a limit of 3 and three paths already picked, a
        // fourth check is reverted at once without reading the file.
        if (event.checked && selectedPaths.size() >= maxSelectNumber) {
            Toast.makeText(this, "最多只能选择 " + maxSelectNumber + " 张图片", Toast.LENGTH_LONG).show();
            // Unchecking the box fires its listener again, which posts an unchecked event; that
            // event goes through the removal branch, which finds nothing to remove but still posts
            // a TextFlag with false.
            event.button.setChecked(false);
        } else if (event.checked) {
            // 判断md5
            if (md5List.get(event.position).equals(Md5Util.getFileMd5(paths.get(event.position)))) {
                selectedPaths.add(paths.get(event.position));
                EventBus.getDefault().post(new TextFlag(paths.get(event.position), event.checked));
            } else {
                Toast.makeText(this, R.string.tip_report_file_md5_not_equal, Toast.LENGTH_LONG).show();
                event.button.setChecked(false);
            }

        } else {
            // ArrayList.remove drops only the first matching entry and leaves the list unchanged
            // if the path is absent.
            selectedPaths.remove(paths.get(event.position));
            EventBus.getDefault().post(new TextFlag(paths.get(event.position), event.checked));
        }

    }

    /**
     * Carries the button itself, so that the handler can revert it, along with the new state and
     * the page index.
     */
    private static class CheckChangeEvent {
        private CompoundButton button;
        private boolean checked;
        private int position;

        public CheckChangeEvent(CompoundButton buttonView, boolean isChecked, int position) {
            this.button = buttonView;
            this.checked = isChecked;
            this.position = position;
        }
    }
}
