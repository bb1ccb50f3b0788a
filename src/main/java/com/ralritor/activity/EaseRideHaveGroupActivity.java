/*
 * Shows the signed-in user's ride chat groups in a list and lets the user join a group by password
 * or create a new one, talking to a socket server with protobuf messages keyed by command ids.
 * Requests are built in loadChatRooms (71), joinChatRoom (70) and createChatRoom (69), and the
 * replies come back through onEventMainThread(SocketAppPacket), which switches on the same ids. A
 * list reply replaces both the local ChatGroup table and the groups list that GroupAdapter draws.
 * A join or create reply stores one record and opens a group screen. The list is reloaded on every
 * resume, after any returned activity result, on an idle scroll to the end and when the chat SDK
 * reports a destroyed room.
 */
package com.ralritor.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.chat.permission.PermissionCallback;
import com.ralritor.chat.permission.PermissionHelper;
import com.ralritor.dialog.PasswordInputDialog;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.model.db.ChatGroupUser;
import com.ralritor.socket.MessageEvent;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseChatRoomListener;
import com.lorrito.cqjw.request.CreateChatRoomRequest;
import com.lorrito.cqjw.request.GetChatRoomListRequest;
import com.lorrito.cqjw.request.JoinChatRoomRequest;
import com.lorrito.cqjw.response.CreateChatRoomResponse;
import com.lorrito.cqjw.response.GetChatRoomListResponse;
import com.lorrito.cqjw.response.JoinChatRoomResponse;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class EaseRideHaveGroupActivity extends BaseActivity {

    private ProgressBar loadingBar;
    private TextView loadingText;
    private ChatRoomAdapter searchAdapter;
    private GroupAdapter groupAdapter;
    @BindView(R.id.enterGroupChatByPwd)
    TextView mEnterGroupChatByPwd;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Registered with the chat SDK in initViews and removed in onDestroy, so the same instance
     * must be kept between the two calls.
     */
    private ChatRoomListener roomListener;
    /**
     * Backing list that ChatRoomAdapter's filter reads and rewrites through its activity field.
     */
    private ArrayList<EMChatRoom> chatRooms;
    private int page = 0;
    private final int pageSize = 20;
    /**
     * Starts at -1, which is not 0, so the idle-scroll check in initViews goes on to test hasMore
     * and isLoading.
     */
    private int lastCount = -1;
    private boolean initialized = true;
    private boolean isLoading;
    private boolean hasMore = true;
    private LinearLayout footerLayout;
    PasswordInputDialog joinDialog;
    /**
     * GroupAdapter keeps a reference to this first list instance. The list reply later points this
     * field at a new list, and setGroups copies that list's contents into the adapter's own list.
     */
    List<ChatGroup> groups = new ArrayList<>();

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result, without checking requestCode or resultCode, for example on
        // return from the group manager screen opened by a row's detail button.
        loadChatRooms(1, 1000);
    }

    /**
     * Passed to EaseRideGroupManagerActivity.launch from each row, so finishing that screen comes
     * back through onActivityResult.
     */
    final int requestCode = 0x1235;

    /**
     * Every caller in this class passes page 1 and size 1000, so the whole list comes in one
     * reply, and that reply replaces the list instead of appending to it. The pageSize parameter
     * hides the field of the same name.
     */
    private void loadChatRooms(int pageIndex, int pageSize) {
        GetChatRoomListRequest.GetChatRoomListRequestMessage message = GetChatRoomListRequest.GetChatRoomListRequestMessage.newBuilder()
                .setVersion("1.0")
                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                .setAccount(AppPrefs.LoginUserPrefs.getAccount())
                .setPageIndex(pageIndex)
                .setPageSize(pageSize)
                .build();
        // The reply is handled in case 71 of onEventMainThread(SocketAppPacket).
        sendPacketWithTip(71, message.toByteArray(), true, "聊天室列表请求：" + message.toString());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_have_group);
        ButterKnife.bind(this);
        setTitleText("一路同行");
        backText.setText(R.string.back);
        // A password passed in through startWithPassword starts a join straight away. Its reply
        // arrives later through onEventMainThread, by which time joinDialog below has been built,
        // so the join can start before the dialog exists.
        String pwd = getIntent().getStringExtra("pwd");
        if (!TextUtils.isEmpty(pwd)) {
            joinChatRoom(pwd);
        }
        joinDialog = new PasswordInputDialog(context);
        joinDialog.setListener(new PasswordInputDialog.OnPasswordEnteredListener() {
            @Override
            public void onPasswordEntered(String password) {
                joinChatRoom(password);
            }
        });
        initViews();
        // Both callbacks are empty, so a denied permission does not change this screen.
        requestMissingPermissions();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EaseRideHaveGroupActivity.class));
    }

    /**
     * Puts the "pwd" extra that onCreate reads to join at once.
     */
    public static void startWithPassword(Context context, String password) {
        Intent intent = new Intent(context, EaseRideHaveGroupActivity.class);
        intent.putExtra("pwd", password);
        context.startActivity(intent);
    }

    private void joinChatRoom(String pwd) {
        JoinChatRoomRequest.JoinChatRoomRequestMessage packet = JoinChatRoomRequest.JoinChatRoomRequestMessage.newBuilder()
                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                .setVersion("1.0")
                .setMemberAccount(AppPrefs.LoginUserPrefs.getAccount())
                .setCode(pwd)
                .build();
        LogUtil.logStatus(70, "输入群口令请求：" + packet.toString());
        // Unlike the list and create requests, this one logs and sends directly with a 10-second
        // timeout. The loading dialog it shows is dismissed at the top of the packet handler when
        // any reply arrives.
        SocketClient.getInstance().sendCommandWithTimeout(70, packet.toByteArray(), 10 * 1000);
        loadingDialog.show();
    }

    /**
     * The rl_group click calls this with an empty name and description. The reply is handled in
     * case 69.
     */
    private void createChatRoom(String title, String desc) {
        CreateChatRoomRequest.CreateChatRoomRequestMessage message = CreateChatRoomRequest.CreateChatRoomRequestMessage.newBuilder()
                .setChatRoomName(title)
                .setChatRoomDesc(desc)
                .setOwner(AppPrefs.LoginUserPrefs.getAccount())
                .setVersion("1.0")
                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                .build();
        sendPacketWithTip(69, message.toByteArray(), true, "创建聊天室请求：" + message.toString());
    }

    private void initViews() {
        roomListener = new ChatRoomListener();
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(roomListener);
        chatRooms = new ArrayList<>();

        // The footer is inflated against listView without attaching it. It is added as
        // non-selectable and hidden, so it takes no item clicks but still counts in
        // listView.getCount().
        View view = getLayoutInflater().inflate(R.layout.em_listview_footer_view, listView, false);
        footerLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
        loadingBar = (ProgressBar) view.findViewById(R.id.loading_bar);
        loadingText = (TextView) view.findViewById(R.id.loading_text);
        listView.addFooterView(view, null, false);
        footerLayout.setVisibility(View.GONE);

        groupAdapter = new GroupAdapter(context, groups);
        // The adapter is set after addFooterView.
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // There is no header view and the footer cannot be selected, so position indexes
                // groups directly.
                ChatGroup group = groupAdapter.getGroup(position);
                EaseRideGroupMapActivity.start(context, 2, group.getGroupId(), group.getGroupName(), group.getPassword(), group);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A reload runs only when scrolling stops with the footer visible. With 5 groups
                // the list count is 6, so lastVisibleItem must be 5.
                if (scrollState == SCROLL_STATE_IDLE && lastCount != 0) {
                    int lastVisibleItem = view.getLastVisiblePosition();
                    if (hasMore && !isLoading && lastVisibleItem == listView.getCount() - 1) {
                        loadChatRooms(1, 1000);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Bindings for both ids are set up in EaseRideHaveGroupActivity_ViewBinding.
     */
    @OnClick({R.id.enterGroupChatByPwd, R.id.rl_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterGroupChatByPwd:
                joinDialog.show();
                break;
            case R.id.rl_group:
                createChatRoom("", "");
                break;
        }
    }

    @TargetApi(23)
    private void requestMissingPermissions() {
        PermissionHelper.getInstance().requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the paging flags and reloads. onResume also follows onCreate, so this is what
        // loads the list on first display.
        page = 0;
        initialized = true;
        hasMore = true;
        loadChatRooms(1, 1000);
    }

    /**
     * Reloads the whole list when the chat SDK reports a destroyed room. The reload is posted with
     * runOnUiThread, and the adapter is checked again inside the Runnable because the Runnable
     * runs later.
     */
    private class ChatRoomListener extends EaseChatRoomListener {

        @Override
        public void onChatRoomDestroyed(final String roomId, String roomName) {
            if (groupAdapter != null) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (groupAdapter != null) {
                            loadChatRooms(1, 1000);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in initViews so the SDK no longer calls back into this
        // finished activity.
        EMClient.getInstance().chatroomManager().removeChatRoomListener(roomListener);
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT).show();
        switch (event.getCommandId()) {
            case 69:
                loadingDialog.dismiss();
                break;
        }
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        // Dismissing here ends the spinner for any reply, whatever its command id.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        int commandId = packet.getCommandId();
        switch (commandId) {
            case 71:
                loadingDialog.dismiss();
                try {
                    GetChatRoomListResponse.GetChatRoomListResponseMessage response =
                            GetChatRoomListResponse.GetChatRoomListResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(commandId, "聊天室列表响应：" + response.toString());

                    // A reply counts as success only when it carries an error block whose code is
                    // 0. Otherwise the list is left unchanged with no message.
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() == 0) {
                        List<GetChatRoomListResponse.ChatRoom> chatRoomList = response.getChatRoomList();
                        groups = new ArrayList<>();
                        // Wipes every stored ChatGroup row, including rows saved by join and
                        // create replies, so the table mirrors only the latest list reply.
                        DataSupport.deleteAll(ChatGroup.class);
                        for (int i = 0; i < chatRoomList.size(); i++) {
                            GetChatRoomListResponse.ChatRoom chatRoom = chatRoomList.get(i);
                            ChatGroup group = new ChatGroup();
                            group.setRid(chatRoom.getId());
                            group.setGroupId(chatRoom.getRoomId());
                            group.setGroupName(chatRoom.getRoomName());
                            group.setPassword(chatRoom.getCode());
                            group.setOwner(chatRoom.getOwner());
                            group.setCreateDt(chatRoom.getCreateDt());
                            group.setExpiredDt(chatRoom.getExpiredDt());
                            group.setCount(chatRoom.getMemberCount());
                            groups.add(group);
                            group.save();
                        }
                        // Clears the adapter's list, copies the new groups into it and redraws.
                        groupAdapter.setGroups(groups);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // Shown only when the reply bytes fail to parse as a list response.
                    showToast("检查登陆失败！");
                }
                break;
            case 70:
                try {
                    JoinChatRoomResponse.JoinChatRoomResponseMessage potbookresponse =
                            JoinChatRoomResponse.JoinChatRoomResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(commandId, "输入群口令响应：" + potbookresponse.toString());

                    if (potbookresponse.hasErrorMsg() && potbookresponse.getErrorMsg().getErrorCode() == 0) {
                        String account = potbookresponse.getMemberAccount();
                        String groupId = potbookresponse.getRoomId();
                        String pwd = potbookresponse.getCode();
                        String name = potbookresponse.getRoomName();
                        ChatGroup group = new ChatGroup();
                        group.setRid(potbookresponse.getRid());
                        group.setGroupId(potbookresponse.getRoomId());
                        group.setGroupName(potbookresponse.getRoomName());
                        group.setPassword(potbookresponse.getCode());
                        group.setOwner(potbookresponse.getOwner());
                        group.setCreateDt(potbookresponse.getCreateDt());
                        group.setExpiredDt(potbookresponse.getExpiredDt());
                        group.setCount(potbookresponse.getMemberCount());
                        // destination is "lng,lat"
                        if (potbookresponse.getDestination() != null && !TextUtils.isEmpty(potbookresponse.getDestination()) && potbookresponse.getDestination().contains(",")) {
                            String[] ens = potbookresponse.getDestination().split(",", -1);
                            try {
                                // Latitude is set first, so a bad longitude leaves latitude set,
                                // while a bad latitude leaves both unset.
                                group.setEndLat(parseCoordinate(ens[1]));
                                group.setEndLng(parseCoordinate(ens[0]));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Keyed by groupId, so joining the same group again updates its row
                        // instead of adding a duplicate.
                        group.saveOrUpdate("groupId = ?", groupId);
                        Toast.makeText(context, "加入聊天室成功！", Toast.LENGTH_SHORT).show();
                        joinDialog.dismiss();
                        EaseRideGroupMapActivity.start(context, 2, groupId, name, pwd, group);
                    } else {
                        // Also reached when the error block is missing. In that case the protobuf
                        // getter returns a default message.
                        Toast.makeText(context, potbookresponse.getErrorMsg().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "加入聊天室失败！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 69:
                try {
                    CreateChatRoomResponse.CreateChatRoomResponseMessage potbookresponse =
                            CreateChatRoomResponse.CreateChatRoomResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(commandId, "环信创建聊天室响应：" + potbookresponse.toString());

                    if (potbookresponse.hasErrorMsg() && potbookresponse.getErrorMsg().getErrorCode() == 0) {
                        String groupId = potbookresponse.getChatRoomID();
                        String groupName = potbookresponse.getChatRoomName();
                        String pwd = potbookresponse.getCode();
                        ChatGroup group = new ChatGroup();
                        group.setGroupId(groupId);
                        group.setGroupName(groupName);
                        group.setPassword(potbookresponse.getCode());
                        String ownerAccount = potbookresponse.getOwner();
                        // A missing or empty owner falls back to BaseApplication.appSecret, the
                        // same value stored as the member account below.
                        if(ownerAccount == null || ownerAccount.length() == 0) {
                            ownerAccount = BaseApplication.appSecret;
                        }
                        group.setOwner(ownerAccount);
                        // A plain save inserts a new row, unlike the saveOrUpdate used for joins.
                        group.save();

                        // Records the current user as a member of the new group before opening the
                        // create screen.
                        ChatGroupUser user = new ChatGroupUser();
                        user.setGroupId(groupId);
                        user.setGroupName(groupName);
                        user.setAccount(BaseApplication.appSecret);
                        user.setNickName(AppPrefs.LoginUserPrefs.getUserName());
                        user.save();


                        EaseRideCreateGroupActivity.start(context, 2, groupId, pwd, group);
                    } else
                        showToast(potbookresponse.getErrorMsg().getErrorMsg());
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    showToast("创建聊天室失败！");
                }
                break;
        }

    }

    /**
     * Null or empty input gives 0. Any other text goes to Double.parseDouble, whose
     * NumberFormatException the caller catches.
     */
    private double parseCoordinate(String arg) {
        if (arg != null && !TextUtils.isEmpty(arg)) {
            return Double.parseDouble(arg);
        }
        return 0;
    }

    /**
     * ArrayAdapter of chat SDK rooms with a name filter that works on the activity's chatRooms
     * list.
     */
    private class ChatRoomAdapter extends ArrayAdapter<EMChatRoom> {
        EaseRideHaveGroupActivity activity;
        private LayoutInflater inflater;

        protected ChatRoomAdapter() {
            super(null, 0);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        private ChatRoomFilter filter;

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new ChatRoomFilter();
            }
            return filter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_chatroom_item, parent, false);
            }

            ((ImageView) convertView.findViewById(R.id.image_view)).setImageResource(R.drawable.em_group_icon);
            EMChatRoom room = getItem(position);
            ((TextView) convertView.findViewById(R.id.groupName)).setText(room.getName());
            ((TextView) convertView.findViewById(R.id.groupDes)).setText(room.getDescription());
            return convertView;
        }

        private class ChatRoomFilter extends Filter {

            @Override
            protected Filter.FilterResults performFiltering(CharSequence prefix) {
                FilterResults filterResults = new FilterResults();
                if (prefix == null || prefix.length() == 0) {
                    filterResults.values = activity.chatRooms;
                    filterResults.count = activity.chatRooms.size();
                } else {
                    List<EMChatRoom> newValues = new ArrayList<EMChatRoom>();
                    for (EMChatRoom ecGroup : activity.chatRooms) {
                        if (ecGroup.getName().contains(prefix))
                            newValues.add(ecGroup);
                    }
                    filterResults.values = newValues;
                    filterResults.count = newValues.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                activity.chatRooms.clear();
                activity.chatRooms.addAll((List<EMChatRoom>) results.values);
                notifyDataSetChanged();
            }

        }

    }

    /**
     * Draws the list given to the constructor and changes it in place in setGroups, so the
     * instance passed in stays the one shown.
     */
    private class GroupAdapter extends BaseAdapter {
        private List<ChatGroup> groups;
        private LayoutInflater inflater;

        public GroupAdapter(Context ctx, List<ChatGroup> data) {
            groups = data;
            inflater = LayoutInflater.from(ctx);
        }

        public ChatGroup getGroup(int position) {
            return groups.get(position);
        }

        public void setGroups(List<ChatGroup> data) {
            groups.clear();
            groups.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return getGroup(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, because ChatGroup ids are not used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            // A new row caches its child views in a holder stored as the tag. A recycled row
            // reuses that holder.
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.adapter_chatroom_item, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.image_view);
                holder.name = (TextView) convertView.findViewById(R.id.groupName);
                holder.description = (TextView) convertView.findViewById(R.id.groupDes);
                holder.detail = (TextView) convertView.findViewById(R.id.detail);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            final ChatGroup group = getGroup(position);
            String name = group.getGroupName();
            int count = group.getCount();

            holder.image.setImageResource(R.drawable.em_group_icon);
            // Shows the name followed by the member count, for example "Ride" with 5 members
            // becomes "Ride[5人]".
            holder.name.setText(String.format("%s[%s人]", name, count));
            String description = "本群过期时间：" + group.getExpiredDt();
            holder.description.setText(description);
            // The listener is set again on every call because rows are recycled, so each click
            // captures the group now bound to this row.
            holder.detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EaseRideGroupManagerActivity.launch(context, group.getGroupId(), group, requestCode);
                }
            });
            return convertView;
        }

        class GroupViewHolder {
            ImageView image;
            TextView name;
            TextView description;
            TextView detail;
        }
    }
}
