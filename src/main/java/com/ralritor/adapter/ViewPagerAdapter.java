/*
 * Pages a fixed array of prebuilt views through a ViewPager. It also holds one DragGridAdapter per
 * page so a MenuItem can be forwarded to all of them.
 */
package com.ralritor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.ralritor.libview.draggridview.DragGridAdapter;
import com.ralritor.model.MenuItem;

public class ViewPagerAdapter extends PagerAdapter{
    private Context context;
    private View[] pages;
    private final DragGridAdapter[] gridViews;

    public ViewPagerAdapter(Context context, View[] pages, DragGridAdapter[] gridViews) {
        this.context = context;
        this.pages = pages;
        this.gridViews = gridViews;
    }

    public void addMenuItem(MenuItem item) {

        // Every grid adapter receives the same item through selectItem.
        for(DragGridAdapter gridView: gridViews) {
            gridView.selectItem(item);
        }
    }
    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == (object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If adding the page fails, the exception is logged under the tag e_pager and the page is
        // still returned as the key.
        try {
            container.addView(pages[position]);
        } catch (Exception e) {
            LogUtils.e("e_pager",e.toString());
        }
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages[position]);
    }
}
