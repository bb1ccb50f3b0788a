/*
 * List view for nesting inside a scroll container: the constructors only forward to ListView, and
 * onMeasure keeps the width while swapping the height for a large AT_MOST bound, so the list
 * reports the height of all its rows.
 */
package com.ralritor.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 嵌套的列表视图.
 *
 */

public class NestedListView extends ListView {
    public NestedListView(Context context) {
        super(context);
    }

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Four-argument form exists only on API 21 and later, which the annotation records.
     */
    @TargetApi(21)
    public NestedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量, 使其在滚动容器中完整展开
        int MeasureHeight = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 leaves room for the two mode bits in the packed spec; under
        // AT_MOST the list measures every row and returns their total height.
        super.onMeasure(widthMeasureSpec, MeasureHeight);
    }
}
