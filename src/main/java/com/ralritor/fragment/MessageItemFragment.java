/*
 * Shows the stored message items of one pager type as a paged list read from the local database
 * ten rows at a time, and refreshes that store from the server over a socket. onViewCreated reads
 * the PagerItem argument, loads page 1, sends command 81 with a push channel id, and installs the
 * adapter plus an endless-scroll listener that appends the next page. When the command-81 reply
 * reaches onEventMainThread, all stored items are replaced by the pushed news and page 1 is
 * re-read through reloadHandler. The fields messages, page and adapter are shared by the loader,
 * the scroll listener, pull-to-refresh and the row delete buttons.
 */
package com.ralritor.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import butterknife.Unbinder;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.message.MessageItem;
import com.ralritor.model.message.PagerItem;
import com.ralritor.scroll.EndlessScrollListener;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.LogUtil;
import com.ralritor.view.SpacingItemDecoration;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetPushNewsRequest;
import com.lorrito.cqjw.response.GetPushNewsResponse;

import java.util.List;

public class MessageItemFragment extends BaseFragment {

    /**
     * Filled by the ButterKnife binding in onCreateView and set back to null by unbinder in
     * onDestroyView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.id_text_msg)
    TextView idTextMsg;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Prefix for the console log lines below.
     */
    private final String tag = getClass().getSimpleName();

    /**
     * Bundle key that newInstance writes the PagerItem under and onViewCreated reads it back from.
     */
    private static String dataKey = "data";

    /**
     * Supplies the type used to filter stored rows and the title shown on every row.
     */
    PagerItem pagerItem;

    private MessageItemAdapter adapter;

    /**
     * Rows per page, used by loadMessages to turn a page number into a row offset.
     */
    int pageSize = 10;
    /**
     * One-based number of the last page that returned rows; only load-more advances it, and
     * reloads reset it to 1.
     */
    int page = 1;

    /**
     * Reassigned by every loadMessages call, so after a scroll load it holds only the latest page,
     * not everything the adapter shows.
     */
    List<MessageItem> messages;

    /**
     * Arguments are used because the framework restores them when it recreates the fragment, so
     * the PagerItem is still there for onViewCreated.
     */
    public static Fragment newInstance(final PagerItem data) {
        final MessageItemFragment f = new MessageItemFragment();
        final Bundle bdl = new Bundle();
        bdl.putParcelable(dataKey, data);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView  = inflater.inflate(R.layout.fragment_message_pager, null);

        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Converts a one-based page into a row offset: page 3 gives endIndex 30 and startIndex 20, so
     * rows 21 to 30 by id order are read.
     */
    private List<MessageItem> loadMessages(int page) {

        int endIndex = pageSize * page;

        int startIndex = endIndex - pageSize;

        LogUtil.logMessage(page + ":" + startIndex + ":" + endIndex);

        // The limit clause is appended to the order-by text with the offset first and the count
        // second, as SQLite LIMIT offset,count expects.
        messages = finalDb.findAllByWhere(MessageItem.class, "type = " + pagerItem.getType(),
                String.format("id limit %s,%s", startIndex, pageSize));

        // Every non-null row has its stored title replaced by the pager's title, so that title is
        // what the list shows.
        for (MessageItem item : messages) {
            item.setTitle(item!= null ? pagerItem.getTitle() : "--");
        }
        return messages;
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the view fields stay valid until the base class is done with the
        // view.
        unbinder.unbind();
    }

    /**
     * Receives socket packets on the main thread; only command 81, the reply to the request sent
     * from onViewCreated, is handled.
     */
    @Override
    public void onEventMainThread(SocketAppPacket event) {
        switch (event.getCommandId()) {
            case 81:
                LogUtil.logMessage("请求消息成功："+ new String(event.getCommandData()));
                try {
                    //解析服务器返回信息
                    GetPushNewsResponse.GetPushNewsResponseMessage msg = GetPushNewsResponse.GetPushNewsResponseMessage.parseFrom(event.getCommandData());
                    List<GetPushNewsResponse.PushLog> pushLog = msg.getPushlogList();

                    //把之前存入数据库的消息清除
                    finalDb.deleteAll(MessageItem.class);

                    //把拉取到的消息存放到数据库
                    for (int i = 0; i < pushLog.size(); i++) {
                        MessageItem item = new MessageItem();
                        // Every pushed entry is stored as type 0, so only a pager whose type is 0
                        // lists them.
                        item.setType(0);
                        item.setTitle(pushLog.get(i).getTitle());
                        item.setContent(pushLog.get(i).getContent());
                        item.setDate(pushLog.get(i).getCreateDate());
                        item.setDel(false);
                        finalDb.save(item);
                    }

                    System.out.println(tag + ":refresh2");
                    if (null != swipeRefreshLayout)
                        swipeRefreshLayout.setRefreshing(false);

                    // Reloads page 1, resetting page as reload() does.
                    messages.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    // The re-query runs on a later pass of the message loop, after the cleared
                    // list has been notified.
                    reloadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // setData copies this page into the adapter's own list and shows the
                            // empty-list text when nothing came back.
                            messages = loadMessages(1);
                            ((MessageItemAdapter) recyclerView.getAdapter()).setData(messages);

                            //swipeRefreshLayout调用关闭刷新动画
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 1);

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                } finally {
                    // Logged whether or not parsing succeeded.
                    LogUtil.logMessage("请求消息：执行停止服务");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle bdl = getArguments();

        // Requires the fragment to have been created through newInstance; without arguments bdl is
        // null and this line throws.
        pagerItem = bdl.getParcelable(dataKey);

        // Loaded before the adapter exists so the adapter can start with page 1.
        messages = loadMessages(1);

        /**获取消息*/
        swipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.green, R.color.red, R.color.yellow);
        // Replaces the scheme set just above, so the spinner cycles red and blue only.
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //配置GetPushNewsRequest通信数据
        String ChannelID = AppPrefs.PushPrefs.getPushConfig(getContext())[2];
        GetPushNewsRequest.GetPushNewsRequestMessage msg = GetPushNewsRequest.GetPushNewsRequestMessage.newBuilder()
                .setChannelID(ChannelID)
                .build();
        // The reply comes back as a SocketAppPacket to onEventMainThread, which rewrites the store
        // and reloads page 1.
        SocketClient.getInstance().sendCommand(81, msg.toByteArray());

        // The adapter keeps this list object itself, and setData and appendData later change it in
        // place.
        recyclerView.setAdapter(adapter = new MessageItemAdapter(getContext(), messages));
        // 暂无消息 only over an empty list
        idTextMsg.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), 5, SpacingItemDecoration.SpacingUnit.dp));
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                System.out.println(tag + ":当前页" + (page + 1));

                swipeRefreshLayout.setRefreshing(true);

                // page only advances when rows come back, so an empty result keeps it, and the
                // next scroll asks for the same offset again: with page 2, page 3 (offset 20) is
                // tried each time.
                int _page = page + 1;
                List<MessageItem> _messages = loadMessages(_page);

                swipeRefreshLayout.setRefreshing(false);
                if (_messages.size() == 0) {

                    // With page still 1 no second page was ever found; otherwise the end of a
                    // longer list was reached.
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

    /**
     * A Handler made this way is bound to the looper of the thread that constructs the fragment,
     * and reload's runnables run there.
     */
    Handler reloadHandler = new Handler();

    /**
     * Stops the spinner, empties the list, resets page to 1, and re-reads page 1 one millisecond
     * later through reloadHandler.
     */
    public void reload() {

        System.out.println(tag + ":refresh2");
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);

        messages.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        reloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messages = loadMessages(1);
                ((MessageItemAdapter) recyclerView.getAdapter()).setData(messages);

                //swipeRefreshLayout调用关闭刷新动画
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1);
    }

    /**
     * 适配器
     */
    class MessageItemAdapter extends RecyclerView.Adapter {

        private Context context;

        private List items;

        /**
         * Stores the given list itself, not a copy.
         */
        public MessageItemAdapter(Context context, List items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // recyclerView is passed only to supply layout parameters; attachToRoot false leaves
            // adding the row to RecyclerView.
            View items = LayoutInflater.from(context).inflate(R.layout.adapter_message_center_item, recyclerView, false);

            return new MessageItemViewHolder(items);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MessageItemViewHolder holder1 = ((MessageItemViewHolder) holder);
            holder1.bind(position);
        }

        /**
         * The passed list must be a different object from items, because clear() runs before
         * addAll and would otherwise empty both.
         */
        public void setData(List<MessageItem> list) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
            idTextMsg.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }

        /**
         * Adds to the end and redraws the whole list; the empty-list text is not changed here.
         */
        public void appendData(List<MessageItem> list) {
            this.items.addAll(list);
            notifyDataSetChanged();
        }

        class MessageItemViewHolder extends RecyclerView.ViewHolder {

            ImageView iconView;
            ImageView deleteView;

            TextView titleView;

            TextView contentView;

            TextView dateView;


            public MessageItemViewHolder(View itemView) {

                super(itemView);

                iconView = (ImageView) itemView.findViewById(R.id.title_ico);
                titleView = (TextView) itemView.findViewById(R.id.title_txt);
                dateView = (TextView) itemView.findViewById(R.id.date);
                contentView = (TextView) itemView.findViewById(R.id.content);
                deleteView = (ImageView) itemView.findViewById(R.id.del);
            }

            /**
             * Reads the entry from the adapter's list at bind time, so the delete listener
             * captures the item that was shown in this row.
             */
            public void bind(int position) {

                final Object object = items.get(position);

                if (object instanceof MessageItem) {

                    final MessageItem item = (MessageItem) object;

                    titleView.setText(item.getTitle());

                    contentView.setText(item.getContent());

                    dateView.setText(item.getDate());

                    deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //删除
                            finalDb.deleteById(MessageItem.class, item.getId());

                            LogUtil.logMessage("删除id:" + item.getId());
                            LogUtil.logMessage(messages.toString());
                            for (int i = 0; i <messages.size(); i++) {
                                if (messages.get(i).getId() == item.getId()) {
                                    messages.remove(i);

                                    LogUtil.logMessage("删除:" + i);
                                }
                            }
                            // the list shows what is stored
                            reload();
                        }
                    });
                }
            }
        }

    }

}
