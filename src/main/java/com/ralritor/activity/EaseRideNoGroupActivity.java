/*
 * Lets the user either create a chat room or join one by its code, exchanging protobuf messages
 * with the server through the socket client. Tapping create calls createChatRoom, which sends
 * command 69; tapping join opens the password dialog built in onCreate, whose listener sends
 * command 70 and shows the loading dialog. Replies come back through
 * onEventMainThread(SocketAppPacket): a successful 69 saves the new ChatGroup and its
 * ChatGroupUser, then opens the create screen and finishes. A successful 70 saves or updates the
 * group, including a parsed destination, and opens the map screen.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.dialog.PasswordInputDialog;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.model.db.ChatGroupUser;
import com.ralritor.socket.MessageEvent;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.CreateChatRoomRequest;
import com.lorrito.cqjw.request.JoinChatRoomRequest;
import com.lorrito.cqjw.response.CreateChatRoomResponse;
import com.lorrito.cqjw.response.JoinChatRoomResponse;

/**
 * 一路同行
 */
public class EaseRideNoGroupActivity extends BaseActivity {


    /**
     * Join button, assigned and cleared by the view binder.
     */
    @BindView(R.id.into_group_chat)
    TextView intoGroupChat;
    /**
     * Built in onCreate. onClick relies on it already existing, and its listener sends the join
     * request.
     */
    PasswordInputDialog inputDialog;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Starts the screen with no extras; nothing here reads the intent.
     */
    public static void start(Context context) {
        Intent it = new Intent(context, EaseRideNoGroupActivity.class);
        context.startActivity(it);
    }

    /**
     * Both buttons share this handler. Create sends its request at once with empty name and
     * description, while join only opens the dialog, and the request leaves when a code is
     * entered.
     */
    @OnClick({R.id.create_group, R.id.into_group_chat})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_group:

                createChatRoom("", "");
                break;
            case R.id.into_group_chat:
                //输入群口令
                inputDialog.show();
                break;
        }
    }

    /**
     * The first argument goes into the room name and the second into the description, with owner
     * and session taken from the saved login. The request goes out as command 69, and its reply is
     * handled in case 69 of onEventMainThread(SocketAppPacket).
     */
    private void createChatRoom(String desc, String deadTime) {
        CreateChatRoomRequest.CreateChatRoomRequestMessage.Builder builder = CreateChatRoomRequest.CreateChatRoomRequestMessage.newBuilder();
        builder.setChatRoomName(desc);
        builder.setChatRoomDesc(deadTime);
        builder.setOwner(AppPrefs.LoginUserPrefs.getAccount());
        builder.setVersion("1.0");
        builder.setSession(AppPrefs.LoginUserPrefs.getSessionNo(context));
        CreateChatRoomRequest.CreateChatRoomRequestMessage requestMessage = builder.build();
        sendPacketWithTip(69, requestMessage.toByteArray(), true, "创建聊天室请求：" + requestMessage.toString());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_no_group);
        ButterKnife.bind(this);
        setTitleText("一路同行");
        backText.setText(R.string.back);
        // Built after binding so onClick can show it; the text the user enters becomes the join
        // code.
        inputDialog = new PasswordInputDialog(context);
        inputDialog.setListener(new PasswordInputDialog.OnPasswordEnteredListener() {
            @Override
            public void onPasswordEntered(String password) {
                JoinChatRoomRequest.JoinChatRoomRequestMessage.Builder builder = JoinChatRoomRequest.JoinChatRoomRequestMessage.newBuilder();
                builder.setSession(AppPrefs.LoginUserPrefs.getSessionNo(EaseRideNoGroupActivity.this.context));
                builder.setVersion("1.0");
                builder.setMemberAccount(AppPrefs.LoginUserPrefs.getAccount());
                builder.setCode(password);
                JoinChatRoomRequest.JoinChatRoomRequestMessage requestMessage = builder.build();
                LogUtil.logStatus(70, "输入群口令请求：" + requestMessage.toString());
                // Sent as command 70 with a 10000 ms timeout; the loading dialog shown next stays
                // up until the packet handler's case 70 dismisses it.
                SocketClient.getInstance().sendCommandWithTimeout(70, requestMessage.toByteArray(), 10000);
                EaseRideNoGroupActivity.this.loadingDialog.show();
            }
        });
    }


    /**
     * Every event shows its message as a toast; only command 69 also closes the loading dialog.
     */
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

    /**
     * Dispatches replies by command id; ids other than 69 and 70 are ignored.
     */
    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        int commandId = packet.getCommandId();
        switch (commandId) {
            case 69: {//创建聊天室
                try {
                    CreateChatRoomResponse.CreateChatRoomResponseMessage responseMessage = CreateChatRoomResponse.CreateChatRoomResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(commandId, "环信创建聊天室响应：" + responseMessage.toString());
                    // Success needs both an errorMsg present and error code 0; a reply without
                    // errorMsg takes the else branch.
                    if (responseMessage.hasErrorMsg() && responseMessage.getErrorMsg().getErrorCode() == 0) {
                        String chatRoomID = responseMessage.getChatRoomID();
                        String chatRoomName = responseMessage.getChatRoomName();//可用于群名称
                        String code = responseMessage.getCode();
                        ChatGroup group = new ChatGroup();
                        group.setGroupId(chatRoomID);
                        group.setGroupName(chatRoomName);
                        group.setPassword(responseMessage.getCode());
                        String owner = responseMessage.getOwner();
                        // A null or empty owner falls back to BaseApplication.appSecret, the same
                        // value stored as the member account below.
                        group.setOwner(owner == null || owner.length() == 0 ? BaseApplication.appSecret : owner);
                        group.save();

                        // Records the current user as a member of the new room, using the saved
                        // user name as nickname.
                        ChatGroupUser user = new ChatGroupUser();
                        user.setGroupId(chatRoomID);
                        user.setGroupName(chatRoomName);
                        user.setAccount(BaseApplication.appSecret);
                        user.setNickName(AppPrefs.LoginUserPrefs.getUserName());
                        user.save();


                        // Passes room id, join code and the saved group to the create screen, then
                        // finishes so Back does not return here.
                        EaseRideCreateGroupActivity.start(context, 2, chatRoomID, code, group);
                        finish();
                    } else {
                        showToast(responseMessage.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    showToast("创建聊天室失败！");
                }
                break;
            }
            case 70: {//输入群口令响应
                // Dismissed before parsing, so the loading dialog closes even when the reply
                // cannot be parsed.
                loadingDialog.dismiss();
                try {
                    JoinChatRoomResponse.JoinChatRoomResponseMessage responseMessage = JoinChatRoomResponse.JoinChatRoomResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(commandId, "输入群口令响应：" + responseMessage.toString());
                    if (responseMessage.hasErrorMsg() && responseMessage.getErrorMsg().getErrorCode() == 0) {
                        responseMessage.getMemberAccount();
                        String roomId = responseMessage.getRoomId();
                        String code = responseMessage.getCode();
                        String roomName = responseMessage.getRoomName();
                        ChatGroup group = new ChatGroup();
                        group.setRid(responseMessage.getRid());
                        group.setGroupId(responseMessage.getRoomId());
                        group.setGroupName(responseMessage.getRoomName());
                        group.setPassword(responseMessage.getCode());
                        group.setOwner(responseMessage.getOwner());
                        group.setCreateDt(responseMessage.getCreateDt());
                        group.setExpiredDt(responseMessage.getExpiredDt());
                        group.setCount(responseMessage.getMemberCount());
                        // Destination is read as "lng,lat": "106.5,29.5" sets lng 106.5 and lat
                        // 29.5. Text without a comma leaves the end point unset.
                        if (responseMessage.getDestination() != null && !TextUtils.isEmpty(responseMessage.getDestination())) {
                            if (responseMessage.getDestination().contains(",")) {
                                // Limit -1 keeps trailing empty parts, so "106.5," yields dest[1]
                                // as an empty string, which parseCoordinate turns into 0 instead
                                // of the array being one element short.
                                String dest[] = responseMessage.getDestination().split(",", -1);
                                try {
                                    // Latitude is set first. If dest[1] is not a number, neither
                                    // value is set; if only dest[0] fails, latitude is kept and
                                    // longitude stays unset.
                                    group.setEndLat(parseCoordinate(dest[1]));
                                    group.setEndLng(parseCoordinate(dest[0]));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        // Uses roomId as the match condition, so an existing row for this room is
                        // updated rather than a second one stored.
                        group.saveOrUpdate("groupId = ?", roomId);

                        Toast.makeText(context, "加入聊天室成功！", Toast.LENGTH_SHORT).show();
                        // Closes the password dialog before opening the map; this activity is not
                        // finished, so Back returns here.
                        inputDialog.dismiss();
                        EaseRideGroupMapActivity.start(context, 2, roomId, roomName, code, group);
                    } else {
                        Toast.makeText(context, responseMessage.getErrorMsg().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "加入聊天室失败！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Null or empty input gives 0; other non-numeric text throws NumberFormatException, which the
     * caller catches.
     */
    private double parseCoordinate(String coordinate) {
        if (coordinate == null || TextUtils.isEmpty(coordinate)) return 0;
        return Double.parseDouble(coordinate);
    }


}
