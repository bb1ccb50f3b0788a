/*
 * Shows a paged list of traffic news in a RecyclerView, with pages requested by command 62 and
 * replies delivered as a SocketAppPacket. onViewCreated sets up the list and adapter, resets the
 * shared page counter and calls loadMore. loadMore either builds the next page request or, once
 * the server's total is reached, shows a "no more" snackbar. The reply arrives in
 * onEventMainThread(SocketAppPacket), which parses it, starts a new list for page 1 or appends
 * otherwise, and hands the list to TrafficNewsAdapter. The adapter draws one row per item with the
 * title, the date part and an optional image, and a tap opens the item's id in
 * TrafficNewsWebViewActivity.
 */
package com.ralritor.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralritor.R;
import com.ralritor.activity.TrafficNewsWebViewActivity;
import com.ralritor.base.BaseFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.ItemClickSupport;
import com.ralritor.util.LogUtil;
import com.ralritor.util.SnackbarUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.request.GetNewsTrafficListRequest;
import com.lorrito.cqjw.response.GetNewsTrafficListResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrafficNewsFragment extends BaseFragment {

    /**
     * Filled by TrafficNewsFragment_ViewBinding in onCreateView and cleared again in
     * onDestroyView; it is null outside that span.
     */
    @BindView(R.id.traffic_news_list_view)
    RecyclerView mTrafficNewsListView;
    /**
     * The binding returned by ButterKnife.bind; onDestroyView unbinds it once for each created
     * view.
     */
    Unbinder unbinder;

    private LinearLayoutManager layoutManager;
    private TrafficNewsAdapter adapter;
    private int newsCount = 0;//本页返回的新闻数量
    /**
     * Items requested per page; with 5, page 3 covers items 11 to 15.
     */
    private final int pageSize = 5;//每页显示多少条信息
    /**
     * This is static, so every instance shares it. A new list view sets it back to 0, and
     * loadMore() increments it before building the request, so the first request asks for page 1.
     */
    public static int pageIndex = 0;//已请求的页码(0表示尚未请求)
    //新闻的数据列表
    private List<GetNewsTrafficListResponse.NewsInfoVio> newsList = new ArrayList<>();
    /**
     * Latest parsed reply. It is stored before its error code is checked, so loadMore's end test
     * reads the count from the most recent reply, whether that reply succeeded or not.
     */
    private GetNewsTrafficListResponse.GetNewsTrafficListResponseMessage response;

    /**
     * 加载更多数据
     */
    public void loadMore() {
        // The end is reached once the server's total count is at most the number of items already
        // held. For example, count 12 with 12 items stops here, while count 12 with 10 items
        // requests page 3 with pageSize 5. A refresh (page index set back to 0) always asks again.
        if (pageIndex != 0 && response != null && response.getCount() <= newsList.size()) {
            //没有更多了
            Snackbar snackbar = Snackbar.make(mTrafficNewsListView, "没有更多了", Snackbar.LENGTH_SHORT);
            // snackbar_text is the message TextView inside the design library's snackbar layout,
            // looked up so its alignment can be changed.
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            TextView textView = (TextView) snackbar.getView()
                    .findViewById(R.id.snackbar_text);
            // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1); older devices center the
            // text through gravity instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            snackbar.show();
            // Returning here leaves pageIndex unchanged, so a later call repeats the same check.
            return;
        }
        //没有到最后则继续加载
        GetNewsTrafficListRequest.GetNewsTrafficListRequestMessage request
                = GetNewsTrafficListRequest.GetNewsTrafficListRequestMessage.newBuilder()
                .setPageSize(pageSize)
                .setPageIndex(++pageIndex)
                .build();
        // The same id 62 is matched in onEventMainThread(SocketAppPacket), where the reply to this
        // request is handled.
        sendRequest(62, request.toByteArray(), true, "交通新闻请求:" + request.toString(), 10000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_traffic_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mTrafficNewsListView after the superclass call; the next onCreateView binds a
        // fresh view.
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Shows the event's message text over the list in a long snackbar.
        SnackbarUtils.makeLongSnackbar(mTrafficNewsListView, event.getMessage(), 1)
                .show();
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        switch (packet.getCommandId()) {
            case 62://交通新闻列表
                // The dialog is dismissed before parsing, so it closes on success, on a server
                // error and on a parse failure alike.
                loadingDialog.dismiss();
                try {
                    // parseFrom throws InvalidProtocolBufferException on malformed bytes. The
                    // catch below then only prints the trace, leaving response, newsList and the
                    // adapter unchanged.
                    response = GetNewsTrafficListResponse.GetNewsTrafficListResponseMessage.parseFrom(packet.getCommandData());
                    System.out.println("交通新闻列表响应:" + response.toString());
                    // Error code 0 means success here; any other code shows the server's error
                    // text and keeps the current list.
                    if (response.getErrorMsg().getErrorCode() == 0) {
                        newsCount = response.getNewsInfoCount();
                        // The reply to page 1 (a first load or a refresh) starts a fresh list when
                        // it arrives, so an earlier reply still on its way is not shown twice. Later
                        // pages are appended. The same list object is then handed to the adapter.
                        if (pageIndex == 1) {
                            newsList = new ArrayList<>();
                        }
                        newsList.addAll(response.getNewsInfoList());
                        // Called even when the list object is unchanged, because setNewsList also
                        // triggers the redraw after addAll.
                        adapter.setNewsList(newsList);
                    } else {
                        SnackbarUtils.makeSnackbar(mTrafficNewsListView, response.getErrorMsg().getErrorMsg(), 1)
                                .show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //数据列表适配器
        layoutManager = new LinearLayoutManager(activity);
        mTrafficNewsListView.setLayoutManager(layoutManager);
        // Turns off nested scrolling for this list, so it does not pass scroll deltas to a
        // scrolling parent.
        mTrafficNewsListView.setNestedScrollingEnabled(false);
        // The adapter starts with the fragment's current newsList, which outlives view recreation,
        // so old items show until the page 1 reply replaces the list.
        adapter = new TrafficNewsAdapter(activity, newsList);
        mTrafficNewsListView.setAdapter(adapter);
        // Must come before loadMore: with 0 the end test is bypassed, and it is the page 1 reply
        // that clears the list.
        pageIndex = 0;
        loadMore();//加载数据
        ItemClickSupport.attach(mTrafficNewsListView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Reads the fragment's newsList at click time. It is the same object the
                        // adapter draws, so position maps to the tapped item.
                        TrafficNewsWebViewActivity.start(activity, newsList.get(position).getId());
                    }
                });

        mTrafficNewsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only logs on each scroll step; further pages are not requested from here.
                LogUtil.logMessage("新闻在刷新");
            }
        });
    }

    /**
     * Holds its own reference to the list; the fragment replaces it through setNewsList so that
     * both point at one object.
     */
    static class TrafficNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<GetNewsTrafficListResponse.NewsInfoVio> newsList;

        public TrafficNewsAdapter(Context context, List<GetNewsTrafficListResponse.NewsInfoVio> newsList) {
            this.context = context;
            this.newsList = newsList;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports type 0, so onCreateViewHolder inflates the single-item layout
            // for each row.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new SingleViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_traffic_news_single, parent, false));
            } else {
                return new MultiViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_traffic_news_multi, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                if (holder instanceof SingleViewHolder) {
                    GetNewsTrafficListResponse.NewsInfoVio news = newsList.get(position);
                    ((SingleViewHolder) holder).mTitleView.setText(Html.fromHtml(news.getTitle()));
                    // TextUtils.isEmpty treats null and "" alike. The else branch blanks the date
                    // so that a recycled row does not keep the previous item's text.
                    if (!TextUtils.isEmpty(news.getAuditTime())) {
                        // 只显示日期部分;没有时间部分时显示整个字符串
                        int spaceIndex = news.getAuditTime().indexOf(" ");
                        ((SingleViewHolder) holder).mDateNewsView.setText(spaceIndex < 0
                                ? news.getAuditTime()
                                : news.getAuditTime().substring(0, spaceIndex));
                    } else {
                        ((SingleViewHolder) holder).mDateNewsView.setText("");
                    }
                    GetNewsTrafficListResponse.NewsFileVio file = news.getNewsFiles();
                    // No file or an empty path hides the image. The VISIBLE branch restores it
                    // because holders are reused for rows that had no image.
                    if (file == null || TextUtils.isEmpty(file.getPath())) {
                        ((SingleViewHolder) holder).mImageView.setVisibility(View.GONE);
                    } else {
                        ((SingleViewHolder) holder).mImageView.setVisibility(View.VISIBLE);
                        // The shared ImageLoader loads the path into this view with options built
                        // from ImageOptions' builder.
                        ImageLoader.getInstance().displayImage(file.getPath(), ((SingleViewHolder) holder)
                                .mImageView, ImageOptions.getOptionsBuilder().build());
                    }
                }
            } else if (getItemViewType(position) == 1) {
                if (holder instanceof MultiViewHolder) {
                    ((MultiViewHolder) holder).mTitleView.setText("标题....");
                    ((MultiViewHolder) holder).mDateView.setText(new Date().toString());
                    ((MultiViewHolder) holder).mImageView.setImageResource(R.drawable.amap_bus);
                    ((MultiViewHolder) holder).mTrafficNewsListView
                            .setLayoutManager(new LinearLayoutManager(context));
                    ((MultiViewHolder) holder).mTrafficNewsListView.setAdapter(new MultiItemAdapter());
                }

            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return newsList != null ? newsList.size() : 0;
        }

        public void setNewsList(List<GetNewsTrafficListResponse.NewsInfoVio> newsList) {
            this.newsList = newsList;
            // Redraws every row, since the change may be a whole new list or items appended to the
            // same one.
            super.notifyDataSetChanged();
        }

        /**
         * 单布局实体viewHolder
         */
        static class SingleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title_view)
            TextView mTitleView;
            @BindView(R.id.date_news_view)
            TextView mDateNewsView;
            @BindView(R.id.image_view)
            ImageView mImageView;

            SingleViewHolder(View itemView) {
                super(itemView);
                // Fills the three @BindView fields through SingleViewHolder_ViewBinding; a missing
                // id in item_traffic_news_single throws here.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * 多布局实体viewHolder
         */
        static class MultiViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title_view)
            TextView mTitleView;
            @BindView(R.id.image_view)
            ImageView mImageView;
            @BindView(R.id.date_view)
            TextView mDateView;
            @BindView(R.id.traffic_news_list_view)
            RecyclerView mTrafficNewsListView;

            MultiViewHolder(View itemView) {
                super(itemView);
                // Binds all four fields, including a nested RecyclerView, through
                // MultiViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * 多布局item显示文本和图标定义adapter
         */
        static class MultiItemAdapter extends RecyclerView.Adapter {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            /**
             * Each row shows its own index, so rows 0, 1 and 2 read "title 0" to "title 2".
             */
            public void bindItem(MultiItemAdapter.MultiItemViewHolder holder, int position) {
                holder.mTitleView.setText("title " + position);
                holder.mImageView.setImageResource(R.drawable.amap_through);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because createItemViewHolder is the only source of holders for
                // this adapter.
                bindItem((MultiItemViewHolder) holder, position);
            }

            @Override
            public int getItemCount() {
                // A fixed count of three rows, independent of any news data.
                return 3;
            }

            public MultiItemAdapter.MultiItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                // Inflates with the parent's own context, since this adapter keeps no Context
                // field.
                return new MultiItemAdapter.MultiItemViewHolder(LayoutInflater.from(parent
                        .getContext()).inflate(R.layout
                        .item_traffic_news_multi_item, parent, false));
            }

            static class MultiItemViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.title_view)
                TextView mTitleView;
                @BindView(R.id.image_view)
                ImageView mImageView;

                public MultiItemViewHolder(View itemView) {
                    super(itemView);
                    // Binding goes through MultiItemViewHolder_ViewBinding, which requires both
                    // ids in item_traffic_news_multi_item.
                    ButterKnife.bind(this, itemView);
                }
            }
        }
    }
}
