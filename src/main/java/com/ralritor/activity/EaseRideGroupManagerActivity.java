/*
 * Runs the management screen for one chat group, showing its entry password, its name, the user's
 * nickname, its announcement and a grid of members. onCreate takes the group from the intent
 * extras, or falls back to the first local database row with the same groupId. It then prepares
 * the grid and sends a group-info request. Every server reply comes back through
 * onEventMainThread(SocketAppPacket), which switches on the command id to update views, store
 * members or finish with RESULT_OK. The owner flag set in initMemberGrid decides whether the exit
 * button dissolves or leaves the group and whether renaming is offered. Announcement edits go
 * through the EMClient group manager with a callback instead of the socket.
 */
package com.ralritor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.socket.MessageEvent;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.model.db.ChatGroupUser;
import com.ralritor.util.LogUtil;
import com.ralritor.view.InputEditText;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseExpandGridView;
import com.hyphenate.util.EMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.request.DeleteChatRoomMemberRequest;
import com.lorrito.cqjw.request.DeleteChatRoomRequest;
import com.lorrito.cqjw.request.GetChatRoomInfoRequest;
import com.lorrito.cqjw.request.PushRequest;
import com.lorrito.cqjw.request.UpdateChatRoomRequest;
import com.lorrito.cqjw.request.UpdateMyInfoRequest;
import com.lorrito.cqjw.response.DeleteChatRoomMemberResponse;
import com.lorrito.cqjw.response.GetChatRoomInfoResponse;
import com.lorrito.cqjw.response.UpdateChatRoomResponse;
import com.lorrito.cqjw.response.UpdateMyInfoResponse;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Requests are sent with sendPacketWithTip from BaseActivity, and replies are matched only by
 * command id in onEventMainThread. There are no per-request callbacks, so only one outstanding
 * request per command id can be told apart.
 */
public class EaseRideGroupManagerActivity extends BaseActivity {

    /**
     * Created lazily by getProgressDialog and used only while an announcement update is in flight.
     */
    ProgressDialog progressDialog;
    /**
     * Filled in onCreate, which finishes the activity when it stays null, so every later method
     * reads it without a null check.
     */
    private ChatGroup chatGroup;
    private String groupId;
    private EMGroup emGroup;
    @BindView(R.id.enter_pwd)
    TextView mEnterPwd;
    @BindView(R.id.group_members)
    EaseExpandGridView mGroupMembers;
    @BindView(R.id.exit_group)
    TextView mExitGroup;
    @BindView(R.id.groupNickName)
    TextView mGroupNickName;
    @BindView(R.id.group_name)
    TextView mGroupName;
    @BindView(R.id.groupAnnouncement)
    TextView mGroupAnnouncement;
    private MemberAdapter memberAdapter;
    /**
     * Each id is sent as the packet command and also used as a case label in onEventMainThread, so
     * the reply must carry the same id as its request. Changing one value changes both sides.
     */
    final int getInfoCommand = 75;
    final int dissolveCommand = 74;
    final int exitCommand = 76;
    final int renameCommand = 77;
    /**
     * Set in initMemberGrid. The exit dialog and the group-name click read it, and the member loop
     * in the 75 reply shadows it with a local String of the same name.
     */
    boolean isOwner = false;

    /**
     * The context is cast to Activity, so it must be one. The group is read back in onCreate with
     * getSerializable, so the ChatGroup passed here has to travel as a Serializable extra.
     */
    public static void launch(Context context, String groupId, ChatGroup group, int requestCode) {
        Intent intent = new Intent(context, EaseRideGroupManagerActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("group", group);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The new nickname is shown before the server answers. The command 21 reply either saves this
     * text to the prefs or puts back the stored user name.
     */
    private void updateNickname(String nickname) {
        mGroupNickName.setText(nickname);
        final UpdateMyInfoRequest.UpdateMyInfoRequestMessage cmd = UpdateMyInfoRequest.UpdateMyInfoRequestMessage.newBuilder()
                .setVersion("1.0")
                .setPlatform(AppConstants.platformName)
                .setUserID(AppPrefs.LoginUserPrefs.getUserId(context))
                .setAccount(AppPrefs.LoginUserPrefs.getAccount())
                .setUserName(nickname)
                .build();
        // The reply to 21 is handled in onEventMainThread, which also sends a fresh group-info
        // request afterwards.
        sendPacketWithTip(21, cmd.toByteArray(), true, cmd.toString());
    }

    /**
     * The phone comes from the picker's "newmembers" extra and the tag is the group password, both
     * passed in by onActivityResult. The description embeds the login user name twice and the tag
     * once.
     */
    private void pushInvite(String phone, final String tag) {
        PushRequest.PushRequestMessage cmd = PushRequest.PushRequestMessage
                .newBuilder()
                .setPhone(phone)
                .setTag(tag)
                .setDescription("你的好友" + AppPrefs.LoginUserPrefs.getUserName()
                        + "请你加群，请点击https://invite.example/group进入聊天界面_你的好友"
                        + AppPrefs.LoginUserPrefs.getUserName() + "请你加群，群号" + tag + "请加入")
                .setType(3)
                .build();
        // Command 79 has no case in onEventMainThread, so its reply only dismisses the loading
        // dialog there.
        sendPacketWithTip(79, cmd.toByteArray(), true, cmd.toString());
    }

    private void updateAnnouncement(final String announcement) {
        // Called for its side effect of creating the field. The return value is ignored and the
        // field is used directly afterwards.
        getProgressDialog();
        progressDialog.setMessage("更新 ...");
        progressDialog.show();
        // Both callbacks post to the UI thread with runOnUiThread before they touch the dialog or
        // views, because Android views may only be changed on the main thread.
        EMClient.getInstance().groupManager().asyncUpdateGroupAnnouncement(chatGroup.getGroupId(),
                announcement, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                // The announcement text changes only on success. On error the old
                                // text stays and the SDK message is shown in a toast.
                                mGroupAnnouncement.setText(announcement);
                            }
                        });
                    }

                    @Override
                    public void onError(int i, final String s) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(context, "update fail," + s, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
    }

    /**
     * Sends the group info request (75), whose reply fills the member grid.
     */
    private void requestGroupInfo() {
        // The reply carries the full member list that case getInfoCommand turns into ChatGroupUser
        // rows.
        GetChatRoomInfoRequest.GetChatRoomInfoRequestMessage cmd = GetChatRoomInfoRequest.GetChatRoomInfoRequestMessage
                .newBuilder()
                .setVersion("1.0")
                .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                .setRoomId(groupId)
                .setRId(chatGroup.getRid())
                .build();
        sendPacketWithTip(getInfoCommand, cmd.toByteArray(), true, "获取群详细请求：" + cmd.toString());
    }

    private void initMemberGrid() {

        // The adapter must exist before requestGroupInfo sends command 75, because the 75
        // response calls memberAdapter.setMembers.
        memberAdapter = new MemberAdapter(this, R.layout.em_grid_owner, new ArrayList<ChatGroupUser>());
        mGroupMembers.setAdapter(memberAdapter);
        // Ownership is decided by comparing BaseApplication.appSecret with the stored group owner.
        // The same value is sent as the account in the dissolve, exit and rename requests.
        if (BaseApplication.appSecret.equals(chatGroup.getOwner())) {
            isOwner = true;
            mExitGroup.setText("解散群组");
        } else {
            isOwner = false;
            mExitGroup.setText("退出群组");
        }

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // Shows the event's message and closes the loading dialog that sendPacketWithTip opened.
        super.onEventMainThread(event);
        Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    @Override
    public void onEventMainThread(SocketAppPacket event) {
        // Dismissed before the switch, so every reply closes the dialog, including ids with no
        // case such as 79.
        loadingDialog.dismiss();
        int commandId = event.getCommandId();
        switch (commandId) {
            case 21:
                try {
                    UpdateMyInfoResponse.UpdateMyInfoResponseMessage cmd = UpdateMyInfoResponse.UpdateMyInfoResponseMessage
                            .parseFrom(event.getCommandData());
                    LogUtil.logCode(21, cmd.toString());
                    // Success needs the errorMsg field to be present and its code to be 0. A reply
                    // without errorMsg falls into the failure branch.
                    if (cmd.hasErrorMsg() && cmd.getErrorMsg().getErrorCode() == 0) {
                        // Saves the text currently in the view, which is the value updateNickname
                        // set just before sending.
                        AppPrefs.LoginUserPrefs.setUserName(mGroupNickName.getText().toString());
                        showLongToast(getString(R.string.czcg));
                    } else {
                        // On failure the optimistic text set in updateNickname is reset to
                        // the login user name, the value onCreate shows first.
                        mGroupNickName.setText(AppPrefs.LoginUserPrefs.getUserName());
                        showToast(cmd.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                // Runs after success, failure and parse errors alike, so the grid is reloaded
                // after every nickname attempt.
                requestGroupInfo();
                break;
            case dissolveCommand:  //解散群组
                try {
                    DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage cmd = DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage
                            .parseFrom(event.getCommandData());
                    LogUtil.logCode(commandId, "解散群组响应：" + cmd.toString());
                    // RESULT_OK lets the caller that used launch react once the group is gone, and
                    // finish closes this screen.
                    if (cmd.hasErrorMsg() && cmd.getErrorMsg().getErrorCode() == 0) {
                        Toast.makeText(context, "解散群组成功！", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(context, cmd.getErrorMsg().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "解散群组失败！", Toast.LENGTH_SHORT).show();
                }
                break;
            case getInfoCommand:  //获取群详细
                try {
                    GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage cmd = GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage
                            .parseFrom(event.getCommandData());
                    LogUtil.logCode(commandId, "获取群详细响应：" + cmd.toString());
                    if (cmd.hasErrorMsg() && cmd.getErrorMsg().getErrorCode() == 0) {
                        String chatRoomName = cmd.getChatRoomName();
                        String roomId = cmd.getRoomId();
                        List<GetChatRoomInfoResponse.EasemobUser4b> easemobUserList = cmd.getEasemobUserList();
                        String owner = cmd.getOwner();  //群主
                        // The field list is rebuilt from scratch on each reply, so members dropped
                        // on the server disappear from the grid.
                        members.clear();
                        for (int i = 0; i < easemobUserList.size(); i++) {
                            GetChatRoomInfoResponse.EasemobUser4b user = easemobUserList.get(i);
                            String isOwner = "0";  // 等于0不是群主，等于1是群主。
                            // The numeric account is turned into a String before comparing. For
                            // example, account 1001 becomes "1001" and matches an owner value of
                            // "1001", which sets "1".
                            if (owner.equals(user.getAccount() + "")) {
                                isOwner = "1";
                            }

                            ChatGroupUser groupUser = new ChatGroupUser();
                            groupUser.setNickName(user.getNickName());
                            groupUser.setAccount(user.getAccount());
                            groupUser.setHeadUrl(user.getHead());
                            groupUser.setGroupId(roomId);
                            groupUser.setIsOwner(isOwner);
                            // Matches rows by account and group. An existing row for the account in
                            // this group is updated, otherwise a new row is inserted, so there is
                            // one stored row per account per group.
                            groupUser.saveOrUpdate("account = ? and groupId = ?", String.valueOf(user.getAccount()), roomId);
                            members.add(groupUser);
                        }
                        // The adapter copies these rows into its own list and notifies the grid,
                        // so the field list stays separate from the adapter's data.
                        memberAdapter.setMembers(members);
                    } else {
                        Toast.makeText(context, cmd.getErrorMsg().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "获取群详细信息失败！", Toast.LENGTH_SHORT).show();
                }
                break;
            case exitCommand:  //退出群组
                try {
                    DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage cmd = DeleteChatRoomMemberResponse.DeleteChatRoomMemberResponseMessage
                            .parseFrom(event.getCommandData());
                    LogUtil.logCode(commandId, "退出群组响应：" + cmd.toString());
                    if (cmd.hasErrorMsg() && cmd.getErrorMsg().getErrorCode() == 0) {
                        Toast.makeText(context, "退出群组成功！", Toast.LENGTH_SHORT).show();
                        // Same outcome as dissolving: the caller gets RESULT_OK and this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(context, cmd.getErrorMsg().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "退出群组失败！", Toast.LENGTH_SHORT).show();
                }
                break;
            case renameCommand:  //修改群名称
                try {
                    UpdateChatRoomResponse.UpdateChatRoomResponseMessage cmd = UpdateChatRoomResponse.UpdateChatRoomResponseMessage
                            .parseFrom(event.getCommandData());
                    LogUtil.logCode(commandId, "修改群名称响应：" + cmd.toString());
                    if (cmd.hasErrorMsg() && cmd.getErrorMsg().getErrorCode() == 0) {
                        Toast.makeText(context, "修改群名称成功！", Toast.LENGTH_SHORT).show();
                        // The tag holds the name typed in the last rename dialog. It is stored
                        // before the request is sent, so the label changes only after the server
                        // confirms.
                        mGroupName.setText(mGroupName.getTag() + "");
                    } else {
                        Toast.makeText(context, cmd.getErrorMsg().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "修改群名称失败！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showAnnouncementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.group_announcement);
        // Editing is allowed when the current EMClient user is the SDK group's owner or one of its
        // admins. This check is independent of the isOwner field. Everyone else gets a read-only
        // message with an OK button.
        if (emGroup.getOwner().equals(EMClient.getInstance().getCurrentUser()) ||
                emGroup.getAdminList().contains(EMClient.getInstance().getCurrentUser())) {
            final EditText input = new EditText(this);
            input.setText(emGroup.getAnnouncement());
            builder.setView(input);
            builder.setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String newAnnouncement = input.getText().toString();
                            // Saving unchanged text sends nothing, and the positive button still
                            // closes the dialog.
                            if (!newAnnouncement.equals(emGroup.getAnnouncement())) {
                                dialog.dismiss();
                                updateAnnouncement(newAnnouncement);
                            }
                        }
                    });

        } else {
            builder.setMessage(emGroup.getAnnouncement());
            builder.setPositiveButton(R.string.ok, null);
        }
        builder.show();
    }

    /**
     * Keeps a single dialog that cannot be closed by a touch outside it, and reuses it for every
     * announcement update.
     */
    private ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        return progressDialog;
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK return with data sends an invite. Both
        // the inviteFriends button and the grid's add cell start the picker with code 101.
        if (resultCode == RESULT_OK && null != data) {
            String people = data.getStringExtra("newmembers");
            pushInvite(people,chatGroup.getPassword());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_group_manager);
        ButterKnife.bind(this);
        setTitleText("群管理");
        backText.setText(R.string.back);
        // Both extras are put by launch. Without them getExtras() returns null and this line
        // throws.
        groupId = getIntent().getExtras().getString("groupId");
        chatGroup = (ChatGroup) getIntent().getExtras().getSerializable("group");
        if (null == chatGroup) {
            // Only the first matching row is used when the database holds more than one for the
            // id.
            List<ChatGroup> chatGroups = DataSupport.where("groupId = ?", groupId).find(ChatGroup.class);
            if (chatGroups.size() > 0) {
                chatGroup = chatGroups.get(0);
            }
        }

        if (null != chatGroup) {
            mEnterPwd.setText(String.format("进群口令：%s", chatGroup.getPassword()));
            mGroupName.setText(chatGroup.getGroupName());
        } else {
            // Returning right after finish stops the rest of onCreate. That is what lets later
            // code treat chatGroup as non-null.
            finish();
            return;
        }

        // Read from the SDK's local group cache by groupId. showAnnouncementDialog reads its
        // owner, admins and announcement.
        emGroup = EMClient.getInstance().groupManager().getGroup(groupId);
        // Starts with the account-wide login user name. The 21 reply puts this same value back
        // when a change fails.
        mGroupNickName.setText(AppPrefs.LoginUserPrefs.getUserName());
        //修改昵称
        mGroupNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(EaseRideGroupManagerActivity.this);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(EaseRideGroupManagerActivity.this);
                alertDialog.setTitle(R.string.setting_nickname).setIcon(android.R.drawable.ic_dialog_info).setView(input)
                        .setPositiveButton(R.string.dl_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String edittext = input.getText().toString();
                                // Empty input only shows a toast. Any non-empty text, including
                                // spaces only, goes to updateNickname.
                                if (TextUtils.isEmpty(edittext)) {
                                    Toast.makeText(EaseRideGroupManagerActivity.this, getString(R.string.toast_nick_not_isnull), Toast.LENGTH_SHORT).show();
                                } else {
                                    updateNickname(edittext);
                                }
                            }

                        }).setNegativeButton(R.string.dl_cancel, null).show();
            }
        });

        // initMemberGrid must run first because it creates the adapter that the info reply fills.
        initMemberGrid();
        requestGroupInfo();
    }

    @OnClick({R.id.enter_pwd, R.id.exit_group, R.id.inviteFriends, R.id.group_name, R.id.groupAnnouncement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter_pwd:
                // Passes the mode value 2 with the group's id, password and object to the
                // create-group screen.
                EaseRideCreateGroupActivity.start(context, 2, chatGroup.getGroupId(), chatGroup.getPassword(), chatGroup);
                break;
            case R.id.exit_group:
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("您是否要" + (isOwner ? "解散群组?" : "退出群组?"))
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                if (isOwner) {  //解散群组
                                    DeleteChatRoomRequest.DeleteChatRoomRequestMessage cmd = DeleteChatRoomRequest.DeleteChatRoomRequestMessage
                                            .newBuilder()
                                            .setVersion("1.0")
                                            .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                                            .setAccount(BaseApplication.appSecret)
                                            .setRoomId(chatGroup.getGroupId())
                                            .setRId(chatGroup.getRid())
                                            .build();
                                    sendPacketWithTip(dissolveCommand, cmd.toByteArray(), true, "解散群组请求：" + cmd.toString());
                                } else {  //退出群组
                                    DeleteChatRoomMemberRequest.DeleteChatRoomMemberRequestMessage cmd = DeleteChatRoomMemberRequest.DeleteChatRoomMemberRequestMessage
                                            .newBuilder()
                                            .setVersion("1.0")
                                            .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                                            .setMemberAccount(BaseApplication.appSecret)
                                            .setRoomId(chatGroup.getGroupId())
                                            .setRId(chatGroup.getRid())
                                            .build();
                                    sendPacketWithTip(exitCommand, cmd.toByteArray(), true, "退出群组请求：" + cmd.toString());
                                }
                                // The request is already sent when the dialog closes. Its outcome
                                // arrives later in onEventMainThread under dissolveCommand or
                                // exitCommand.
                                dialog.dismiss();
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {//添加返回按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.inviteFriends:
                Intent intent = new Intent(this, GroupPickContactsActivity.class)
                        .putExtra("groupId", chatGroup.getGroupId());
                // The picker's result returns through onActivityResult, which turns the chosen
                // members into a push invite.
                startActivityForResult(intent, 101);
                break;
            case R.id.group_name: //修改群名称
                // For non-owners a click on the group name does nothing.
                if (isOwner) {
                    final EditText input = new InputEditText(this);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("修改群名称").setIcon(android.R.drawable.ic_dialog_info).setView(input)
                            .setNegativeButton("取消", null);
                    builder.setPositiveButton("修改", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty name sends nothing, and the dialog still closes.
                            if (input.getText().length() != 0) {
                                String group = input.getText().toString();
                                // Holds the pending name until the renameCommand reply shows it in
                                // the label.
                                mGroupName.setTag(group);
                                UpdateChatRoomRequest.UpdateChatRoomRequestMessage cmd = UpdateChatRoomRequest.UpdateChatRoomRequestMessage
                                        .newBuilder()
                                        .setVersion("1.0")
                                        .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                                        .setAccount(BaseApplication.appSecret)
                                        .setChatRoomName(group)
                                        .setRoomId(chatGroup.getGroupId())
                                        .setRId(chatGroup.getRid())
                                        .build();
                                sendPacketWithTip(renameCommand, cmd.toByteArray(), true, "修改群名称请求：" + cmd.toString());
                            }
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.groupAnnouncement:
                showAnnouncementDialog();
                break;
        }
    }

    /**
     * A scratch list refilled on each group-info reply and then copied into the adapter. It is not
     * the adapter's own list.
     */
    List<ChatGroupUser> members = new ArrayList<>();

    /**
     * Caches the avatar and name views in the row's tag, so a recycled row skips findViewById for
     * them.
     */
    private static class ViewHolder {
        ImageView avatar;
        TextView name;
    }

    /**
     * Shows one cell per member followed by one extra add-member cell, which starts the contact
     * picker.
     */
    private class MemberAdapter extends BaseAdapter {
        private int layoutResId;
        private List<ChatGroupUser> members;
        private Context context;

        public MemberAdapter(Context context, int rowResourceId, List<ChatGroupUser> members) {
            this.layoutResId = rowResourceId;
            this.members = members;
            this.context = context;
        }

        public ChatGroupUser getMember(int position) {
            return members.get(position);
        }

        /**
         * Clears and refills the adapter's own list, so later changes to the passed list do not
         * show until the next call.
         */
        public void setMembers(List<ChatGroupUser> members1) {
            members.clear();
            members.addAll(members1);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The extra cell is the add button. With 3 members the count is 4: positions 0 to 2
            // are members and position 3 is the add cell.
            return members.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return getMember(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                holder = new ViewHolder();
                // Inflated without a parent, so the grid sets the layout params when it adds the
                // row.
                convertView = LayoutInflater.from(context).inflate(layoutResId, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Looked up on every call because the ViewHolder does not cache it.
            LinearLayout btnContainer = (LinearLayout) convertView.findViewById(R.id.button_avatar);

            if (position == getCount() - 1) {
                // 添加成员 按钮
                holder.name.setText("");
                holder.avatar.setImageResource(R.drawable.em_smiley_add_btn);
                // Visibility is set again because recycled views can come back in any state.
                convertView.setVisibility(View.VISIBLE);
                btnContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String st2 = getResources().getString(R.string.Add_a_button_was_clicked);
                        EMLog.d(TAG, st2);
                        //选择人加入群
                        Intent intent = new Intent(EaseRideGroupManagerActivity.this, GroupPickContactsActivity.class)
                                .putExtra("groupId", chatGroup.getGroupId());
                        startActivityForResult(intent, 101);
                    }
                });
            } else {
                // A recycled former add cell would otherwise keep launching the picker when a
                // member cell is tapped.
                btnContainer.setOnClickListener(null);
                ChatGroupUser chatUser = getMember(position);
                EaseUserUtils.setUserNick(chatUser.getNickName(), holder.name);
                // EaseUserUtils.setUserAvatar and ImageLoader both receive the same head URL for
                // this ImageView.
                EaseUserUtils.setUserAvatar(context, chatUser.getHeadUrl(), holder.avatar);
                ImageLoader.getInstance().displayImage(chatUser.getHeadUrl(), holder.avatar);
            }
            return convertView;
        }
    }
}
