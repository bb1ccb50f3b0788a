/*
 * Gives a RecyclerView item clicks by putting one shared click listener on every row view and
 * turning the clicked view into its adapter position. attach keeps the instance in the list's tag
 * under R.id.item_click_support and returns it on later calls. A list therefore has a single
 * support, whose callback setOnItemClickListener replaces.
 */
package com.ralritor.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralritor.R;

/**
 * 列表项点击: RecyclerView has no item click listener; this one sets a click listener on each row
 * as it is attached and reports the row's adapter position. One instance a list (kept in its tag).
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is looked up at click time because rows are recycled and rebound to
            // other items. NO_POSITION, given for a row not tied to an adapter item, is dropped.
            int position = recyclerView.getChildAdapterPosition(v);
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag lets attach return this instance instead of registering a second attach listener
        // on the same list.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Rows attached before this constructor ran get no attach callback, so they are wired
        // here.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(onClickListener);
        }
    }

    public static ItemClickSupport attach(RecyclerView recyclerView) {
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
