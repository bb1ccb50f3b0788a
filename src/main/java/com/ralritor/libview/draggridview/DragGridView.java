/*
 * Lets the user reorder grid cells with a long press followed by a drag. The long press copies the
 * cell into a bitmap and shows it in a floating window centred on the last touch-down point. Each
 * move repositions that window, and when the finger enters another cell the adapter's moveItem
 * shifts the items. Up or cancel removes the window and ends the drag. downX and downY,
 * dragPosition and the attached flag held in dragImage's tag are shared between onTouchEvent and
 * the long-click listener.
 */
package com.ralritor.libview.draggridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralritor.util.LogUtil;

/**
 * Grid view whose items can be reordered by long-pressing and dragging them.
 */
public class DragGridView extends GridView {
	/**
	 * True only between a long press and the next ACTION_UP or ACTION_CANCEL; MOVE and UP are ignored for dragging
	 * while it is false.
	 */
	private boolean isDragging = false;
	/**
	 * The adapter index where the dragged item currently sits, updated after every moveItem so the
	 * next swap starts from it.
	 */
	private int dragPosition = -1;
	/**
	 * Raw screen coordinates of the last ACTION_DOWN. The long-click listener uses them to centre
	 * the floating image.
	 */
	private int downX;
	private int downY;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private ImageView dragImage;//被拖动的图像
	
	public DragGridView(Context context) {
		super(context);
		init();
	}
	
	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init(){
		setOnItemLongClickListener(longClickListener);
		dragImage = new ImageView(getContext());
		// The tag is 1 while dragImage is attached to the window manager and 0 otherwise. It is
		// checked before every add or remove so the view is never added twice or removed while
		// detached.
		dragImage.setTag(0);
		windowParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int)ev.getRawX();
			downY = (int)ev.getRawY();
		}else if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
			LogUtil.logInfo("DragGridView", ev.getRawX()+" "+ev.getRawY());
			// The floating window is placed in screen coordinates, so the raw point is used,
			// offset by half the image size to centre it under the finger.
			windowParams.x = (int)(ev.getRawX()-dragImage.getWidth()/2);
			windowParams.y = (int)(ev.getRawY()-dragImage.getHeight()/2);
			windowManager.updateViewLayout(dragImage, windowParams);
			// Hit-testing needs coordinates relative to the grid, hence getX/getY here rather than
			// the raw values. It returns -1 between cells or outside the grid, and then nothing
			// moves.
			int position = pointToPosition((int)ev.getX(), (int)ev.getY());
			if (position!=-1) {
				// A move is made only on entering a different cell. Each one writes to the
				// database through the adapter.
				if (position!=dragPosition) {
					((DragGridAdapter)getAdapter()).moveItem(dragPosition, position);
					dragPosition = position;
				}
			}
		}else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && isDragging) {
			((DragGridAdapter)getAdapter()).resetSelection();
			// The window is removed only if the long press actually attached it.
			if((Integer)dragImage.getTag()==1){
				windowManager.removeView(dragImage);
				dragImage.setTag(0);
			}
			isDragging = false;
		}
		// Every event still reaches GridView, so scrolling and click handling keep working
		// alongside the drag.
		return super.onTouchEvent(ev);
	}
	
	private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			dragPosition = position;
			// The old cache is cleared first so the snapshot reflects the cell as it looks now.
			// The bitmap is then copied so it does not depend on the view's cache.
			view.destroyDrawingCache();
			view.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
			windowParams.gravity = Gravity.TOP|Gravity.LEFT;
			// The floating copy is 1.2 times the cell size. A 100x80 cell gives 120x96, placed at
			// downX - 60 and downY - 48.
			windowParams.width = (int)(bitmap.getWidth()*1.2F);
			windowParams.height = (int)(bitmap.getHeight()*1.2F);
			windowParams.x = downX-windowParams.width/2;
			windowParams.y = downY-windowParams.height/2;
			// FLAG_NOT_TOUCHABLE lets touches pass through the floating window, so the grid keeps
			// receiving the MOVE and UP events that drive the drag.
			windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
			windowParams.format = PixelFormat.TRANSLUCENT;
			windowParams.windowAnimations = 0;
			
			// Clears a floating image left from an earlier drag before the new one is added.
			if((Integer)dragImage.getTag()==1){
				windowManager.removeView(dragImage);
				dragImage.setTag(0);
			}
			dragImage.setImageBitmap(bitmap);
			windowManager.addView(dragImage, windowParams);
			dragImage.setTag(1);
			isDragging = true;
			// The pager and the scroll view around the grid would take the moves; the drag keeps them to its drop.
			getParent().requestDisallowInterceptTouchEvent(true);
			((DragGridAdapter)getAdapter()).setSelectedPosition(position);
			// Returning true consumes the long press, so no item click follows it.
			return true;
		}
		
	};
}
