/*
 * Lays out menu items as pages of eight, each led by a numbered header row, and lets the user
 * reorder them by long-press drag. The flat items list mixes Integer page numbers (header rows,
 * view type 1) with MenuItem entries (view type 2). On each drag step the callback moves the
 * entry, pulls the MenuItems back out in order with getMenuItems, regroups them into pages of
 * eight, and tells the adapter about the item move and each shifted header. Icons come from
 * resource ids or from image URLs, chosen once in the constructor from the first item. Dragging
 * works only after attachToRecyclerView.
 */
package com.ralritor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.model.MenuItem;
import com.ralritor.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int columns = 2;
    private Context context;
    /**
     * Display list with headers interleaved. For example, ten menu items give [1, m0..m7, 2, m8,
     * m9].
     */
    private ArrayList<Object> items = new ArrayList<>();

    private DragCallback dragCallback = new DragCallback();
    /**
     * The helper has no effect until attachToRecyclerView hands it a RecyclerView.
     */
    private ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
    /**
     * Holds the list as passed to the constructor; drag reordering changes only items, not this
     * list.
     */
    private List<MenuItem> menuItems;

    /**
     * When true, icons are set from getImageResourceId; when false, getIconPath is loaded through
     * ImageLoader.
     */
    private boolean useResourceIcons = true;

    class GroupViewHolder extends RecyclerView.ViewHolder {

        View divider;
        TextView title;

        public GroupViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.recycler_group_item_title);
            divider = (View) itemView.findViewById(R.id.hor_view);
        }
    }

    class SubItemViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        View shadow;

        SubItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) this.itemView.findViewById(R.id.recycler_sub_item_img);
            shadow = (View) this.itemView.findViewById(R.id.recycler_sub_item_shadow);
            title = (TextView) this.itemView.findViewById(R.id.recycler_sub_item_text);
        }
    }

    class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Shows the drag shadow on menu rows only, for as long as a drag or swipe is
                // active.
                if (viewHolder instanceof SubItemViewHolder) {
                    ((SubItemViewHolder) viewHolder).shadow.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // clearView runs when the touch interaction ends, so the shadow is hidden again there.
            if (viewHolder instanceof SubItemViewHolder) {
                ((SubItemViewHolder) viewHolder).shadow.setVisibility(View.GONE);
            }
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            int swipeFlags = 0;
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // A grid allows dragging in all four directions and no swipe. A linear list allows
            // vertical drag plus start/end swipe. Any other layout manager allows no movement at
            // all.
            if (manager instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                        ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            } else if (manager instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            boolean res = true;
            if (viewHolder == null || target == null)
                return false;
            // Header rows can neither be dragged nor dropped onto; returning false refuses the
            // move.
            if (viewHolder.getItemViewType() == 1 || target.getItemViewType() == 1) {
                res = false;
            } else {
                // Adapter positions count header rows too, so they index the flat items list
                // directly.
                final int fromPos = viewHolder.getAdapterPosition();
                final int toPos = target.getAdapterPosition();
                if (items != null) {
                    final Object fromObj = items.get(fromPos);
                    items.remove(fromPos);
                    items.add(toPos, fromObj);
                }

                // 重新按每页8个分组
                ArrayList<Object> temp = getMenuItems();
                // Pages are rounded up with integer division. Nine items give (9-1)/8+1 = 2 pages,
                // and eight items give 7/8+1 = 1. An empty list still gives one header.
                int pageCount = (temp.size() - 1) / 8 + 1;
                ArrayList<Object> newItems = new ArrayList<Object>();
                for (int page = 1; page <= pageCount; ++page) {
                    newItems.add(page);
                    for (int i = (page - 1) * 8; i < page * 8 && i < temp.size(); ++i) {
                        newItems.add(temp.get(i));
                    }
                }
                // A copy of the list as the RecyclerView last saw it, already including the item
                // move. It lets every header move below be mirrored step by step, so each
                // notifyItemMoved index matches the view's state.
                ArrayList<Object> shown = new ArrayList<Object>(MenuAdapter.this.items);
                MenuAdapter.this.items = newItems;

                MenuAdapter.this.notifyItemMoved(fromPos, toPos);
                // Regrouping may shift page headers; each shifted header is moved to its place.
                for (int i = 0; i < newItems.size(); ++i) {
                    if (newItems.get(i) instanceof Integer) {
                        // Headers are unique Integer page numbers, so indexOf finds each one by
                        // value.
                        int old = shown.indexOf(newItems.get(i));
                        if (old != i) {
                            // The move is applied to the copy as well, so later old indexes stay
                            // correct.
                            shown.add(i, shown.remove(old));
                            MenuAdapter.this.notifyItemMoved(old, i);
                        }
                    }
                }
            }
            return res;
        }
    }

    public MenuAdapter(Context mContext, List<MenuItem> items) {
        this.menuItems = items;

        // Uses the same paging rule as onMove: eight items per page, each page led by its number.
        int pageCount = (items.size() - 1) / 8 + 1;
        for (int page = 1; page <= pageCount; ++page) {
            this.items.add(page);
            for (int i = (page - 1) * 8; i < page * 8 && i < items.size(); ++i) {
                this.items.add(items.get(i));
            }
        }

        // The list must hold at least one item, since get(0) throws on an empty list.
        String iconUrl = items.get(0).getIconPath();
        // Only the first item decides. A null path or one shorter than five characters means every
        // row uses resource icons.
        if (iconUrl != null && iconUrl.length() >= 5) {
            useResourceIcons = false;
        } else {
            useResourceIcons = true;
        }

        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // group and sub
    @Override
    public int getItemViewType(int position) {
        // 1 marks a header and 2 marks a menu item. onMove relies on 1 to reject header moves.
        return items.get(position) instanceof Integer ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder;
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_group_item, parent, false);
                viewholder = new GroupViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.recycler_sub_item, parent, false);
                viewholder = new SubItemViewHolder(view);
                break;
            default:
                viewholder = new SubItemViewHolder(parent);
        }
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object item = items.get(position);
        if (holder instanceof GroupViewHolder) {
            if (((GroupViewHolder) holder).title != null && item instanceof Integer) {
                ((GroupViewHolder) holder).title.setText("第" + item + "页");
                // The first header sits at position 0 and gets no divider; every later header is
                // at position 9 or beyond and shows one.
                if (position > 1)
                    ((GroupViewHolder) holder).divider.setVisibility(View.VISIBLE);
                else
                    ((GroupViewHolder) holder).divider.setVisibility(View.GONE);
            }
        } else if (holder instanceof SubItemViewHolder) {
            if (((SubItemViewHolder) holder).icon != null && item instanceof MenuItem) {

                if (useResourceIcons) {
                    ((SubItemViewHolder) holder).icon.setImageResource(((MenuItem) item).getImageResourceId());
                } else {
                    String iconUrl = ((MenuItem) item).getIconPath();
                    // Loads each item's own path asynchronously into the icon, with options built
                    // from the func_mr drawable.
                    ImageLoader.getInstance().displayImage(iconUrl, ((SubItemViewHolder) holder).icon, ImageOptions.withDefaultImage(R.drawable.func_mr));
                }

                ((SubItemViewHolder) holder).title.setText(((MenuItem) item).getTitle());
            }
        }
    }

    public void attachToRecyclerView(RecyclerView view) {
        // A null view is ignored, leaving dragging disabled.
        if (touchHelper != null && view != null)
            touchHelper.attachToRecyclerView(view);
    }


    @NonNull
    public ArrayList<Object> getMenuItems() {
        ArrayList<Object> temp = new ArrayList<>();
        for (Object object : items) {
            if (object instanceof MenuItem) {
                temp.add(object);
            }
        }
        return temp;
    }
}
