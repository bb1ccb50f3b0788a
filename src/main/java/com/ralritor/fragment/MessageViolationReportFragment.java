/*
 * Lists all stored message items, newest id first, ten per page from the local database, with
 * pull-to-refresh and endless scrolling that appends later pages. Unlike the per-type message list
 * it applies no type filter, sends no server request, and its rows have no delete action.
 * onCreateView loads page 1 and wires the adapter, spacing, refresh and scroll listener; reload
 * and the scroll listener share the page and items fields. A MessageEvent shows its title and
 * content in a toast and reloads page 1.
 */
package com.ralritor.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.base.BaseFragment;
import com.ralritor.event.MessageEvent;
import com.ralritor.model.message.MessageItem;
import com.ralritor.scroll.EndlessScrollListener;
import com.ralritor.util.map.AmapErrorHandler;
import com.ralritor.view.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MessageViolationReportFragment extends BaseFragment {
    private final String tag = getClass().getSimpleName();

    private MessageReportAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    int pageSize = 10;
    /**
     * One-based number of the last page that returned rows; reload resets it to 1.
     */
    int page = 1;

    public List<MessageItem> items;

    public Activity activity2;

    /**
     * The fragment is not attached during construction, so getActivity() returns null and
     * activity2 starts as null.
     */
    public MessageViolationReportFragment() {

        items = new ArrayList<>();
        activity2=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_message_violatonreport, null);

        ButterKnife.bind(this, rootView);

        // Loaded before the adapter is built so it starts with page 1.
        items = loadMessages(1);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new MessageReportAdapter(activity, items));
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity, 0, 0, 0, 5, SpacingItemDecoration.SpacingUnit.dp));

        swipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.green, R.color.red, R.color.yellow);
        // Replaces the scheme set just above, so the spinner cycles red and blue only.
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                System.out.println(tag + ":当前页" + (page + 1));

                swipeRefreshLayout.setRefreshing(true);

                // page only advances when rows come back; an empty result keeps it, so the next
                // scroll retries the same offset.
                int _page = page + 1;
                List<MessageItem> _messages = loadMessages(_page);

                swipeRefreshLayout.setRefreshing(false);
                if (_messages.size() == 0) {

                    if (page == 1) {
                        System.out.println(tag + "没有数据");
                    } else {
                        System.out.println(tag + "没有更多数据");
                    }

                } else {
                    page = _page;
                    System.out.println(tag + "当前数据页" + page);
                    adapter.appendData(_messages);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        return rootView;
    }

    /**
     * Newest first with no type filter: page 2 gives startIndex 10 and reads the 11th to 20th rows
     * by descending id.
     */
    private List<MessageItem> loadMessages(int page) {

        int endIndex = pageSize * page;

        int startIndex = endIndex - pageSize;


        return finalDb.findAll(MessageItem.class, String.format("id desc limit %s,%s", startIndex, pageSize));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 下拉刷新监听
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            System.out.println(tag + ":refresh");
            reload();
        }
    };

    Handler reloadHandler = new Handler();

    /**
     * Stops the spinner, clears the shown rows, resets page to 1 and re-reads page 1 one
     * millisecond later on reloadHandler.
     */
    private void reload() {

        System.out.println(tag + ":refresh2");
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);

        items.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        reloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // items now points to the fresh page, while setData copies it into the list the
                // adapter was built with.
                items = loadMessages(1);
                adapter.setData(items);

                //swipeRefreshLayout调用关闭刷新动画
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1);
    }

    /**
     * Toasts the event's title and content on two lines, then reloads page 1 so the list shows
     * rows stored since.
     */
    public void onEventMainThread(MessageEvent event) {

        AmapErrorHandler.showToastMessage(activity, event.getTitle()+"\n"+event.getContent());
        reload();
    }

    class MessageReportAdapter extends RecyclerView.Adapter {

        private Context context;

        /**
         * Stores the list handed to the constructor itself, not a copy.
         */
        private List items;

        public MessageReportAdapter(Context context, List items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return newViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            bindViewHolder((MessageReportViewHolder) holder, position);
        }

        public void bindViewHolder(MessageReportViewHolder holder, int position) {

            holder.bind(items.get(position));
        }

        /**
         * clear() runs before addAll, so list must not be the adapter's own list.
         */
        public void setData(List<MessageItem> list) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }

        public void appendData(List<MessageItem> list) {
            this.items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * recyclerView only supplies layout parameters; attachToRoot false leaves adding the row
         * to RecyclerView.
         */
        public MessageReportViewHolder newViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_message_center_item, recyclerView, false);

            return new MessageReportViewHolder(itemView);
        }
    }

    class MessageReportViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        ImageView deleteView;

        TextView titleView;

        TextView contentView;

        TextView dateView;

        public MessageReportViewHolder(View itemView) {

            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.title_ico);
            titleView = (TextView) itemView.findViewById(R.id.title_txt);
            contentView = (TextView) itemView.findViewById(R.id.content);
            dateView = (TextView) itemView.findViewById(R.id.date);
            deleteView = (ImageView) itemView.findViewById(R.id.del);
        }

        /**
         * Entries that are not MessageItem leave the row's views unchanged.
         */
        public void bind(Object object) {

            if (object instanceof MessageItem) {

                MessageItem item = (MessageItem) object;

                // Appending an empty string turns a null title into the text null instead of
                // passing null to setText.
                titleView.setText(item.getTitle() + "");

                contentView.setText(item.getContent() + "");

                dateView.setText(item.getDate());
            }
        }
    }
}
