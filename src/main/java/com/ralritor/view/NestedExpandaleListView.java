/*
 * Expandable list for nesting inside a scroll container: it keeps the given width and replaces the
 * height constraint so that every row is measured.
 */
package com.ralritor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 嵌套的可伸缩列表.
 *
 */

public class NestedExpandaleListView extends ExpandableListView {
    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量, 使其在滚动容器中完整展开
        int MeasureHeight = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, the largest size that fits in the 30 low bits a
        // MeasureSpec keeps once its two mode bits are packed in.
        super.onMeasure(widthMeasureSpec, MeasureHeight);
    }
}
