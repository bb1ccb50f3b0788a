/*
 * Shows messages in two modes that the toggle switches between. Collapsed mode is a tabbed
 * ViewPager with three pages; expanded mode is a four-column grid of six menu entries plus a
 * content area. Tapping a grid cell posts a MenuSelectedEvent through EventBus. onEventMainThread
 * then moves the selection flag, redraws the grid and swaps a MessageItemFragment for the chosen
 * entry into the content area. The expanded flag and selectedItem are the shared state that
 * decides what is visible. onDestroy unregisters from EventBus.
 */
package com.ralritor.activity.personalcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.fragment.MessageItemFragment;
import com.ralritor.model.message.PagerItem;
import com.ralritor.view.SlidingTabLayout;
import com.ralritor.view.SpacingItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    final String tag = getClass().getSimpleName();
    @BindView(R.id.ly_head_expand)
    LinearLayout lyHeadExpand;
    @BindView(R.id.id_tab)
    SlidingTabLayout idTab;
    @BindView(R.id.ly_head_collapse)
    LinearLayout lyHeadCollapse;
    @BindView(R.id.iv_toggle)
    ImageView ivToggle;
    @BindView(R.id.ly_toggle)
    LinearLayout lyToggle;
    @BindView(R.id.ly_head)
    View lyHead;
    @BindView(R.id.expand_menu_recycler)
    RecyclerView expandMenuRecycler;
    @BindView(R.id.ly_content_expand)
    LinearLayout lyContentExpand;
    @BindView(R.id.collapse_content_viewpager)
    ViewPager collapseContentViewpager;
    @BindView(R.id.ly_content_collapse)
    LinearLayout lyContentCollapse;
    @BindView(R.id.show_channelid)
    TextView showChannelid;
    @BindView(R.id.expand_content)
    FrameLayout expandContent;
    /**
     * The three entries behind the ViewPager; TabPagerAdapter reads the page count, fragments and
     * titles from this list.
     */
    private List<PagerItem> tabItems = new ArrayList<>();
    /**
     * The six entries behind the expanded grid. onEventMainThread rewrites each entry's selected
     * flag so that only the entry matching selectedItem is marked.
     */
    private List<PagerItem> menuItems = new ArrayList<>();
    /**
     * Starts false, so onCreate first shows the collapsed tab view.
     */
    boolean expanded = false;

    /**
     * Shows one header/content pair and hides the other with GONE, and turns the toggle image 180
     * degrees when expanded or 0 when collapsed. Expanding also reloads the selected entry's
     * fragment.
     */
    private void applyExpandState() {
        if (expanded) {
            lyHeadCollapse.setVisibility(View.GONE);
            lyContentCollapse.setVisibility(View.GONE);
            lyHeadExpand.setVisibility(View.VISIBLE);
            lyContentExpand.setVisibility(View.VISIBLE);
            ivToggle.setRotation(180f);
            showSelectedItem();
        } else {
            lyHeadCollapse.setVisibility(View.VISIBLE);
            lyContentCollapse.setVisibility(View.VISIBLE);
            lyHeadExpand.setVisibility(View.GONE);
            lyContentExpand.setVisibility(View.GONE);
            ivToggle.setRotation(0f);
        }
    }

    /**
     * The entry whose fragment fills expand_content. It is null only if menuItems is empty, and
     * showSelectedItem then does nothing.
     */
    private PagerItem selectedItem;
    private void showSelectedItem() {
        if (selectedItem != null) {
            // replace rather than add, so each new selection or re-expansion swaps out the
            // previous MessageItemFragment instead of stacking another.
            getSupportFragmentManager().beginTransaction().replace(R.id.expand_content, MessageItemFragment.newInstance(selectedItem)).commit();
        }
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        setTitle(R.string.left_message);
        // config[2] is shown as the push channel id, so the array needs at least three entries or
        // the indexing throws.
        String[] config = AppPrefs.PushPrefs.getPushConfig(context);
        TextView showChannelid = (TextView) findViewById(R.id.show_channelid);
        showChannelid.setText(String.format("您的百度推送channelid为:%s", config[2]));

        tabItems.add(new PagerItem("系统消息", 0));
        tabItems.add(new PagerItem("违章查询", 1));
        tabItems.add(new PagerItem("活动消息", 2));
        collapseContentViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        idTab.setViewPager(collapseContentViewpager);


        // Only the first entry starts selected, matching the selectedItem chosen below.
        menuItems.add(new PagerItem("系统消息", 0, true));
        menuItems.add(new PagerItem("违章查询", 1));
        menuItems.add(new PagerItem("活动消息", 2));
        menuItems.add(new PagerItem("路况消息", 3));
        menuItems.add(new PagerItem("交通消息", 4));
        menuItems.add(new PagerItem("活动消息", 5));
        // With four columns, the six entries fill one row of four and a second row of two.
        expandMenuRecycler.setLayoutManager(new GridLayoutManager(this,4));
        expandMenuRecycler.setAdapter(new MessageMenuAdapter());
        expandMenuRecycler.addItemDecoration(new SpacingItemDecoration(this, 5, SpacingItemDecoration.SpacingUnit.dp));
        // The list has six entries here, so the first entry is chosen.
        selectedItem = menuItems.size()>0 ? menuItems.get(0) : null;
        // Applies the collapsed layout because expanded is false; showSelectedItem runs only after
        // the user expands.
        applyExpandState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Carries the tapped position and entry from a grid cell to onEventMainThread, which reads
     * only the entry.
     */
    class MenuSelectedEvent {
        int index;
        PagerItem item;
        public MenuSelectedEvent(int index, PagerItem item) {
            this.index = index;
            this.item = item;
        }
    }
    /**
     * Entries are compared by identity, so the two entries with the same title, at indexes 2 and
     * 5, stay distinct. After the flags change, the whole grid is rebound and the matching
     * fragment replaces the content.
     */
    public void onEventMainThread(MenuSelectedEvent event) {
        selectedItem = event.item;
        for (PagerItem item: menuItems) {
            if (item== selectedItem) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        expandMenuRecycler.getAdapter().notifyDataSetChanged();
        showSelectedItem();
    }

    @OnClick(R.id.ly_toggle)
    public void onViewClicked(View view) {
        // Flipping the flag and reapplying applyExpandState is the only way the layout changes.
        expanded = !expanded;
        applyExpandState();
    }

    /**
     * Builds each page's fragment with PagerItem.createFragment and gives SlidingTabLayout the tab
     * titles through TabTitleProvider.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter implements SlidingTabLayout.TabTitleProvider {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            PagerItem pagerItem = tabItems.get(position);
            return pagerItem.createFragment();
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public String getPageTitle(int position) {
            return tabItems.get(position).getTitle();
        }
    }

    /**
     * Draws menuItems in the grid. Each cell is inflated from adapter_message_center_menu_item and
     * handled as a TextView.
     */
    private class MessageMenuAdapter extends RecyclerView.Adapter<MessageMenuAdapter.MenuViewHolder> {
        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Button button = new Button(parent.getContext());
            View view = getLayoutInflater().inflate(R.layout.adapter_message_center_menu_item, null);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            holder.bindItem(position);
        }

        @Override
        public int getItemCount() {
            return menuItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        class MenuViewHolder extends RecyclerView.ViewHolder {
            private View view;

            public MenuViewHolder(View view) {
                super(view);
                this.view = view;
            }

            /**
             * The cell's root view must be a TextView for the casts below to succeed. The entry is
             * stored as the view's tag so the listener posts the entry currently bound.
             */
            private void bindItem(final int position) {
                PagerItem pagerItem = menuItems.get(position);
                view.setTag(pagerItem);
                ((TextView) view).setText(pagerItem.getTitle());
                if (pagerItem.isSelected()) {
                    ((TextView) view).setSelected(true);
                } else {
                    ((TextView) view).setSelected(false);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selection goes through EventBus rather than a direct call, and
                        // onEventMainThread then updates every flag and the content.
                        EventBus.getDefault().post(new MenuSelectedEvent(position, (PagerItem) view.getTag()));
                    }
                });
            }
        }
    }
}
