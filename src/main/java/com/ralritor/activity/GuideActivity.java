/*
 * Shows the guide as full-screen image pages in a ViewPager, with skip and enter buttons that both
 * clear the first-run and version-update flags and open MainActivity. An int "GuideType" extra
 * chooses the mode: type 1 shows the app bar and a title and hides both buttons, while type 0
 * starts with the skip button visible. When a page is selected in type 0, the enter button
 * replaces the skip button on the last page. initViews() must run after the pages are built,
 * because the cursor offset depends on the page count, and the page-change listener reads that
 * offset when it is created.
 */
package com.ralritor.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.view_pager) ViewPager view_pager;
    @BindView(R.id.go_next) TextView go_next;
    @BindView(R.id.over_next) TextView over_next;
    /**
     * One LinearLayout per guide image, built once and shared with the pager adapter, which adds
     * and removes these same instances.
     */
    List<View> pageViews = new ArrayList<>();
    int[] guideImages;// 图片资源的ID
    private int currentPage;// 记录当前选中位置
    /**
     * Pixel shift that centers the logo inside one page's share of the screen width.
     */
    private int cursorOffset;// 图片偏移量
    private ImageView cursorView;// 光标图片
    private int logoWidth;
    /**
     * 0 unless the launching intent carries "GuideType"; any value other than 0 keeps both buttons
     * hidden when pages change.
     */
    int guideType = 0;

    // 界面数据初始化
    private void createPageViews() {
        // Each image is set as a layout background, so it stretches to fill the page.
        pageViews = new ArrayList<>();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < guideImages.length; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(params);
            layout.setBackgroundResource(guideImages[i]);
            pageViews.add(layout);
        }
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @OnClick(R.id.go_next)
    public void go_nextClick(View view) {
        // Clearing both flags before leaving tells the rest of the app that the guide has been
        // shown.
        AppPrefs.setRunFirstFlag(context, false);
        AppPrefs.setVersionUpdateFlag(context, false);
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    // 光标图片效果设置
    public void initViews() {
        // Starts at 1 so the width division below cannot divide by zero when there are no pages.
        int cursorWidth = 1;
        if (pageViews.size() != 0)
            cursorWidth = pageViews.size();
        // 这个是底部的移动条View
        cursorView = (ImageView) findViewById(R.id.cursor);
        // 这个是logo图片的宽度，单位px
        @SuppressWarnings("deprecation")
        int circleWidth = BitmapFactory.decodeResource(getResources(),
                R.drawable.ico_logo_qq).getWidth();
        this.logoWidth = circleWidth;
        // 获取当前设备的宽度
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Integer math: with a 1080 px screen, 1 page and a 100 px logo, the offset is (1080 −
        // 100) / 2 = 490; with 3 pages it is (360 − 100) / 2 = 130.
        cursorOffset = (dm.widthPixels / cursorWidth - circleWidth) / 2; // 获得当前设备上每个item能占的x轴空间，再减掉logo的宽度，就是两边宽度
        Matrix matrix = new Matrix();
        // An ImageView applies an image matrix only when its scale type is MATRIX.
        matrix.postTranslate(cursorOffset, 0);// 将logo放到合适的位置
        cursorView.setImageMatrix(matrix);// 设置初始位置
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        ButterKnife.bind(this);
        // Both buttons start hidden, and the guide type below decides which one, if any, becomes
        // visible.
        go_next.setVisibility(View.GONE);
        over_next.setVisibility(View.GONE);
        hideAppBar();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            guideType = bundle.getInt("GuideType");
        }
        if (guideType == 1) {
            showAppBar();
            guideImages = new int[]{
                    R.drawable.introduce2
            };
            go_next.setVisibility(View.GONE);
            over_next.setVisibility(View.GONE);
            setTitleText(getString(R.string.bbsm));
        } else {
            guideImages = new int[]{
                    R.drawable.introduce2
            };
            over_next.setVisibility(View.VISIBLE);
        }
        // This order matters: the pages must exist before initViews() counts them, and the
        // listener must be created after initViews(), because its field initializer reads
        // cursorOffset and logoWidth.
        createPageViews();
        initViews();
        view_pager.setAdapter(new GuidePagerAdapter());
        view_pager.setOnPageChangeListener(new PageChangeListener());
    }

    @OnClick(R.id.over_next)
    public void over_nextClick(View view) {
        // Does the same as go_nextClick, so skipping and finishing the guide leave the same state.
        AppPrefs.setRunFirstFlag(context, false);
        AppPrefs.setVersionUpdateFlag(context, false);
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Distance from one page's logo position to the next; with the 490 px offset and 100 px
         * logo above, this is 490 × 2 + 100 = 1080.
         */
        private int cursorSpacing = cursorOffset * 2 + logoWidth;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Asks the parent not to take over the touch while the pager is scrolling.
            view_pager.getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            int current = currentPage + 1;
            if(guideType != 0) {
                go_next.setVisibility(View.GONE);
                over_next.setVisibility(View.GONE);
            }
            else {
                // position + 1 equal to the page count means the last page, where the enter button
                // replaces the skip button.
                if (current == pageViews.size()) {
                    go_next.setVisibility(View.VISIBLE);
                    over_next.setVisibility(View.GONE);
                } else {
                    go_next.setVisibility(View.GONE);
                    over_next.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
            // Removes the same instance that instantiateItem added for this position.
            arg0.removeView(pageViews.get(arg1));
        }

        @Override
        public Object instantiateItem(ViewGroup arg0, int arg1) {
            arg0.addView(pageViews.get(arg1));

            return pageViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
