/*
 * Gives every RecyclerView item the same offsets on each side, converted to pixels once in the
 * constructor. getItemOffsets only copies them into the item's rect, whatever the item's position.
 */
package com.ralritor.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 列表项间距: the same gap (or a gap per side) around every item of a RecyclerView.
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Unit of the values given to the constructors.
     */
    public enum SpacingUnit {
        dp
    }

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacingItemDecoration(Context context, int spacing, SpacingUnit unit) {
        this(context, spacing, spacing, spacing, spacing, unit);
    }

    public SpacingItemDecoration(Context context, int left, int top, int right, int bottom, SpacingUnit unit) {
        this.left = toPixels(context, left, unit);
        this.top = toPixels(context, top, unit);
        this.right = toPixels(context, right, unit);
        this.bottom = toPixels(context, bottom, unit);
    }

    /**
     * With dp the value is scaled by the screen density and rounded, so 8 at density 3 gives 24.
     * With a null unit the value is used as pixels.
     */
    private static int toPixels(Context context, int value, SpacingUnit unit) {
        if (unit == SpacingUnit.dp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics()));
        }
        return value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets all four offsets, so the gap between two stacked items is bottom plus
        // top.
        outRect.set(left, top, right, bottom);
    }
}
