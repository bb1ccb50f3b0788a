/*
 * Shows MenuItem entries as grid cells and lets a drag reorder them, saving the new order to the
 * local database. getView reuses each inflated cell through a ViewHolder and hands the icon to
 * loadIcon, which highlights the item whose id equals selectedId. moveItem reorders the caller's
 * list in place, writes the new customSort of every shifted item through FinalDb, then redraws.
 * During a drag, DragGridView calls setSelectedPosition, then moveItem once per crossed cell, then
 * resetSelection.
 */
package com.ralritor.libview.draggridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.model.MenuItem;
import com.ralritor.util.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.tsz.afinal.FinalDb;

import java.util.List;

/**
 * Adapter for the draggable menu grid. It reorders the caller's list in place and rewrites each
 * moved item's customSort (the order the home menu is read in) to its new place.
 */
public class DragGridAdapter extends BaseAdapter {
	private final String className = getClass().getSimpleName();
	private Context context;
	private int selectedPosition = -1;
	private List<MenuItem> items;
	/**
	 * Id of the MenuItem drawn in its pressed state. It is compared against MenuItem.getId, not
	 * against a list position, so the highlight follows the item when it moves.
	 */
	private long selectedId = 1;
	private ImageLoader imageLoader;
	private DisplayImageOptions pressOptions;
	private DisplayImageOptions normalOptions;

	public DragGridAdapter(Context context, List<MenuItem> items,
			long selectedId) {
		super();
		this.context = context;
		this.items = items;
		this.selectedId = selectedId;
		this.imageLoader = ImageLoader.getInstance();
		// Both option sets come from the same helper with different drawables, one for the normal
		// icon and one for the pressed icon.
		this.normalOptions = ImageOptions.getOptions(R.drawable.func_mr);
		this.pressOptions = ImageOptions.getOptions(R.drawable.func_mr_press);
	}

	public class ViewHolder {
		public ImageView icon;
		public TextView title;
	}

	/**
	 * Chooses between a remote icon and a local one. A non-null iconPath of at least 5 characters
	 * goes through ImageLoader; anything shorter falls back to imageResourceId. An item is
	 * highlighted only when its id equals selectedId, its openType is not 3 and its code is not
	 * "ViolationReport". For example, id 7 with openType 1 and selectedId 7 is highlighted, while
	 * the same item with openType 3 is not.
	 */
	private void loadIcon(ImageView icon, MenuItem menuItem, long selectedId) {
		// 加载图标
		String isPathItem = menuItem.getIconPath();
		   int openType = menuItem.getOpenType();
		if (isPathItem != null && isPathItem.length() >= 5) {
			
			String iconPath = menuItem.getIconPath();
			ImageLoader.getInstance().displayImage(iconPath, icon,
					normalOptions);
			//点击item选中的颜色。
			if ( openType!=3&&!"ViolationReport".equals(menuItem.getCode())&&selectedId == menuItem.getId()) {
				String pressIcon = menuItem.getIconPathPress();
				ImageLoader.getInstance().displayImage(pressIcon, icon,
						pressOptions);
			}

		} else {
			icon.setImageResource(menuItem.imageResourceId);
			// Cells are recycled, so the selected state is cleared first. Without this, a reused
			// view would keep the highlight of the item it showed before.
			icon.setSelected(false);
			if (selectedId == menuItem.getId() && openType != 3&& !("ViolationReport".equals(menuItem.getCode()))) {
				icon.setSelected(true);
			}
		}

	}

	public MenuItem getMenuItem(int position) {
		return (MenuItem) items.get(position);
	}

	public void resetSelection() {
		this.selectedPosition = -1;
		super.notifyDataSetChanged();
	}

	/**
	 * Moves the item at startPosition to endPosition and shifts the items between by one. Example:
	 * [a,b,c,d] moving 1 to 3 gives [a,c,d,b], with customSorts a's + 3 for b, + 1 for c and + 2 for
	 * d. Both indexes must be in range. Equal indexes change only that item's customSort.
	 */
	public void moveItem(int startPosition, int endPosition) {
		// The database is opened on every move, and each shifted item is written with its own
		// update call.
		FinalDb finalDb = FinalDb.create(context, "cqjt.db", true);
		// A page holds consecutive places of the whole menu, from its first item's.
		int firstSort = items.get(0).getCustomSort();
		MenuItem item = items.get(startPosition);
		// The dragged item gets its final place before the others shift, counted from the first
		// item's customSort.
		item.setCustomSort(firstSort + endPosition);
		finalDb.update(item);
		if (startPosition < endPosition) {
			// Moving forward, every item after the start up to the end moves back one place. For
			// [a,b,c,d] moved from 1 to 3, c goes to index 1 and d to index 2.
			for (int i = startPosition + 1; i <= endPosition; i++) {
				item = items.get(i);
				item.setCustomSort(firstSort + i - 1);
				finalDb.update(item);
			}
			// The insert happens before the removal, while the dragged item is still at
			// startPosition, so it goes in at endPosition + 1. Removing startPosition afterwards
			// shifts it back to endPosition: [a,b,c,d] becomes [a,b,c,d,b], then [a,c,d,b].
			items.add(endPosition + 1,
					(MenuItem) getItem(startPosition));
			items.remove(startPosition);
		} else if (startPosition > endPosition) {
			// Moving backward, the items from the end up to just before the start each move
			// forward one place.
			for (int i = endPosition; i < startPosition; i++) {
				item = items.get(i);
				item.setCustomSort(firstSort + i + 1);
				finalDb.update(item);
			}
			// Inserting at endPosition pushes the original item one slot right, so it is removed
			// at startPosition + 1. For example, 3 to 1 gives [a,d,b,c,d] and then [a,d,b,c].
			items.add(endPosition,
					(MenuItem) getItem(startPosition));
			items.remove(startPosition + 1);
		}
		// The recorded position follows the dragged item, so the next move starts from where it
		// now sits.
		this.selectedPosition = endPosition;
		super.notifyDataSetChanged();
	}

	public void selectItem(MenuItem item) {
		this.selectedId = item.getId();
		super.notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMenuItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, not the MenuItem id, so it changes whenever items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.drag_grid_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MenuItem item = (MenuItem) items.get(position);
		holder.title.setText(item.title);

		loadIcon(holder.icon, item, selectedId);

		// The cell's view id is set to its current position and is reassigned each time the cell
		// is bound.
		convertView.setId(position);

		return convertView;
	}
}
