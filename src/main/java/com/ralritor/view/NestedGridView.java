/*
 * Grid view for nesting inside a scroll container: it passes the width through unchanged and
 * measures the height under a loose upper bound, so the grid reports the full height of all its
 * rows.
 */
package com.ralritor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 嵌套的网格视图.
 *
 */

public class NestedGridView extends GridView {
    public NestedGridView(Context context) {
        super(context);
    }

    public NestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量, 使其在滚动容器中完整展开
        int MeasureHeight = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The shift by 2 keeps the size within the bits a MeasureSpec allows next to its mode;
        // AT_MOST lets the grid take its content height, which is then far below that limit.
        super.onMeasure(widthMeasureSpec, MeasureHeight);
    }
}
