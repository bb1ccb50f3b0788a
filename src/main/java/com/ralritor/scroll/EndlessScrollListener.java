/*
 * Detects when a RecyclerView has been scrolled to its end and then calls onLoadMore, which
 * subclasses override to load more items. onScrolled records the highest visible adapter position
 * for the current layout manager. onScrollStateChanged checks that position once scrolling settles
 * to idle. The two callbacks share lastVisibleItem, so the end test depends on onScrolled having
 * run first.
 */
package com.ralritor.scroll;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
	private int scrollState = 0;

	/**
	 * Holds the position found by the latest onScrolled call and starts at 0.
	 */
	private int lastVisibleItem;
	private String tag = getClass().getSimpleName();
	/**
	 * A buffer sized to the span count, created on the first staggered scroll and reused after
	 * that.
	 */
	private int[] lastPositions;
	/**
	 * Set once on the first onScrolled call and kept from then on.
	 */
	protected LayoutType layoutType;

	/**
	 * Expects a non-empty array. For spans ending at positions {17, 19, 18} it returns 19.
	 */
	private int findMax(int[] lastPositions) {
		int max = lastPositions[0];
		for (int value : lastPositions) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		scrollState = newState;
		RecyclerView.LayoutManager layoutManager = recyclerView
				.getLayoutManager();
		int totoalChildCount = layoutManager.getChildCount();

		// This is the last adapter position: 20 items give 19. An empty list gives -1, but the
		// child-count check below stops that case from loading.
		int totalItemCount = layoutManager.getItemCount() - 1;
		// Scrolling stopped with the last item visible
		if (totoalChildCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE
				&& lastVisibleItem >= totalItemCount) {
			onLoadMore();
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		RecyclerView.LayoutManager layoutManager = recyclerView
				.getLayoutManager();
		if (layoutType == null) {
			if (layoutManager instanceof LinearLayoutManager) {
				layoutType = LayoutType.LINEAR;
			} else if (layoutManager instanceof GridLayoutManager) {
				layoutType = LayoutType.GRID;
			} else if (layoutManager instanceof StaggeredGridLayoutManager) {
				layoutType = LayoutType.STAGGERED_GRID;
			} else {
				throw new RuntimeException(
						"Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
			}
		}

		switch (layoutType) {
		case LINEAR:
			lastVisibleItem = ((LinearLayoutManager) layoutManager)
					.findLastVisibleItemPosition();
			break;
		case GRID:
			lastVisibleItem = ((GridLayoutManager) layoutManager)
					.findLastVisibleItemPosition();
			break;
		case STAGGERED_GRID:
			StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
			// Allocated only once, so later calls reuse the first span count.
			if (lastPositions == null) {
				lastPositions = new int[staggeredManager.getSpanCount()];
			}
			staggeredManager.findLastVisibleItemPositions(lastPositions);

			lastVisibleItem = findMax(lastPositions);
			break;

		default:
			break;
		}

	}

	// Called when the list comes to rest at its end; subclasses load more items here
	public void onLoadMore() {

	}

	public enum LayoutType {
		LINEAR, GRID, STAGGERED_GRID

	}

}
