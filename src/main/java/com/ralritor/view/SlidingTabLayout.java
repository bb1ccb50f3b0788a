/*
 * Puts one text tab per page of a ViewPager in a horizontally scrolling row and keeps the row in
 * step with the pager. setViewPager rebuilds the tabs inside a TabStrip and registers a
 * PageListener on the pager. While pages are dragged, the listener passes the page position and
 * fraction to the strip, which redraws its bar, and it scrolls the row. When a page is chosen, the
 * listener recolours the tabs. The click handlers read the viewPager field when a tab is clicked,
 * so they follow whichever pager was set last.
 */
package com.ralritor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 滑动标签栏: one tab per page of a ViewPager, titled by the pager's adapter. Tapping a tab shows
 * its page, and a bar under the tabs follows the pages as they are swiped.
 */

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Implemented by a pager adapter that names its tabs. Any PagerAdapter satisfies it with
     * getPageTitle.
     */
    public interface TabTitleProvider {
        CharSequence getPageTitle(int position);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#1E6FD9");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private final PageListener pageListener = new PageListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first.
     */
    public void setViewPager(ViewPager pager) {
        tabStrip.removeAllViews();
        if (viewPager != null) {
            // Detach from the previous pager so its swipes stop moving this row.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        // The field is kept even when null or without an adapter; the tabs were already cleared
        // above, so no click can reach it.
        viewPager = pager;
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter instanceof TabTitleProvider
                    ? ((TabTitleProvider) adapter).getPageTitle(i) : adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = dp(12);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time rather than capturing the pager argument.
                    viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 makes the tabs split the strip's width evenly.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // The listener fires only when the pager moves, so the bar and colours are set here for
        // the starting page.
        tabStrip.onPageScrolled(pager.getCurrentItem(), 0f);
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    /**
     * Keeps the tab being swiped to in view.
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab, shifted by the swipe fraction; e.g. left 300, width 100, offset
            // 0.5, row width 400 gives 300 + 50 - 150 = 200.
            int x = tab.getLeft() + Math.round(offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            // Near the first tab x goes negative, so it is held at 0.
            scrollTo(Math.max(0, x), 0);
        }
    }

    /**
     * Rounds to whole pixels; 12 dp at density 2 gives 24.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Only the colours change here; the bar moves through onPageScrolled.
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The row of tabs; it draws the bar under the selected one, sliding with the pager.
     */
    private class TabStrip extends LinearLayout {
        private final Paint barPaint = new Paint();
        /**
         * Page index and swipe fraction from the last onPageScrolled, read by onDraw.
         */
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout normally skips onDraw, which would hide the bar.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            barPaint.setColor(SELECTED_COLOR);
        }

        void onPageScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            // No tab at that index, for example with an empty adapter, means no bar.
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(position + 1);
            // Slides both edges toward the next tab; e.g. tab 0..100, next 100..250, offset 0.4
            // gives 40..160.
            if (next != null && offset > 0f) {
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            // A 3 dp bar along the bottom edge.
            canvas.drawRect(left, getHeight() - dp(3), right, getHeight(), barPaint);
        }
    }
}
