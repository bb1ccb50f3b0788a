/*
 * Runs the screen shown after a ride group is created. It fills six boxes with the room password
 * and shares an invitation through WeChat chat, WeChat moments or SMS. It can also open the group
 * map. onCreate binds the views, registers with WeChat, then reads userId and roomPwd from the
 * extras written by start. The share paths all build their text from buildShareMessage, so they
 * rely on roomPwd having been read first.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.db.ChatGroup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class EaseRideCreateGroupActivity extends BaseActivity {

    @BindView(R.id.tip_view)
    TextView tipView;
    @BindView(R.id.password_text_view)
    TextView passwordTextView;
    @BindView(R.id.into_group_view)
    TextView intoGroupView;
    @BindView(R.id.pw1)
    TextView mPw1;
    @BindView(R.id.pw2)
    TextView mPw2;
    @BindView(R.id.pw3)
    TextView mPw3;
    @BindView(R.id.pw4)
    TextView mPw4;
    @BindView(R.id.pw5)
    TextView mPw5;
    @BindView(R.id.pw6)
    TextView mPw6;
    /**
     * Read from the "chatType" extra in onCreate, falling back to 2 when the extra is absent.
     */
    int chatType;
    private IWXAPI wxApi;
    /**
     * Appends the current millisecond clock to the prefix, so "text" at clock 12345 gives
     * "text12345". A null prefix yields just "12345".
     */
    private String createTransactionId(final String prefix) {
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * type is a WeChat scene constant, session or timeline. The invitation text is wrapped in a
     * text object inside a media message, and the request is tagged with a fresh transaction id.
     */
    private void shareToWeixin(int type) {
        WXTextObject o = new WXTextObject();
        o.text = buildShareMessage();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = o;
        msg.description = "示例出行APP,安心乘车群";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("text");
        req.message = msg;
        req.scene = type;
        // wxApi is only set in registerWeChat, which onCreate calls before any button can be
        // clicked.
        wxApi.sendReq(req);
    }

    /**
     * Both start empty and are replaced in onCreate. Bundle.getString returns null for a missing
     * key, which is why showRoomPassword checks for null.
     */
    String userId = "";
    String roomPwd = "";

    /**
     * Packs the arguments into extras under the keys that onCreate reads back.
     */
    public static void start(Context context,int chatType,String id,String roomPwd,ChatGroup room) {
        Intent intent = new Intent(context, EaseRideCreateGroupActivity.class);
        intent.putExtra("chatType",chatType);
        intent.putExtra("userId",id);
        intent.putExtra("roomPwd",roomPwd);
        intent.putExtra("rommGroup",roomPwd);
        context.startActivity(intent);
    }

    // Creates the WeChat API and registers the app with it.
    private void registerWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    // Shows the room password one character per box.
    private void showRoomPassword() {

        if(roomPwd == null)
          return;

        // Character i goes into box i, so "4821" fills pw1 to pw4 with 4, 8, 2 and 1 and leaves
        // pw5 and pw6 unchanged.
        TextView[] textViews = new TextView[]{mPw1,mPw2,mPw3,mPw4,mPw5,mPw6};
        char[] charArray = roomPwd.toCharArray();
        for(int i=0; i<charArray.length; i++){
            textViews[i].setText(charArray[i] +"");
        }
    }
    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Opens the system message composer with the invitation as the prefilled body. The recipient
     * is left blank, and the result returns under request code 1002.
     */
    private void shareBySms() {
        String smsBody = buildShareMessage();

        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivityForResult(sendIntent, 1002);
    }

    // Builds the invitation text shared with friends.
    public String buildShareMessage(){
        // The first %s takes the logged-in user's name and the second takes roomPwd. A null value
        // is formatted as the text "null".
        String shareMessage = String.format("#同行口令#长按复制这条信息，打开示例出行APP即可看到【%s邀请你加入一路同行群组，进群口令%s】记得更新到最新版的示例出行哦。您也可以点击链接，查看好友位置http://203.0.113.52:8080/uploadFiles/private/chat.jpg。",
                AppPrefs.LoginUserPrefs.getUserName(), roomPwd);

        return shareMessage;
    }

    /**
     * The generated binding forwards clicks from these four views here, and the view id picks the
     * action.
     */
    @OnClick({R.id.shareWeixin, R.id.sharePengYouQuan, R.id.shareShortMsg, R.id.into_group_view})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareWeixin:
                shareToWeixin(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.sharePengYouQuan:
                shareToWeixin(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.shareShortMsg:
                shareBySms();
                break;
            case R.id.into_group_view:
                // Opens the group map with type 2, this user's id, an empty string and the room
                // password.
                EaseRideGroupMapActivity.start(context, 2, userId, "", roomPwd, null);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_create_group);
        // Must follow setContentView so the bound views exist. showRoomPassword below writes into
        // them.
        ButterKnife.bind(this);
        setTitleText("创建群组");
        setOkText("添加群友");
        backText.setText(R.string.back);
        registerWeChat();
        // getExtras is dereferenced directly, so this screen expects to be launched through start,
        // which always puts extras.
        chatType = getIntent().getExtras().getInt("chatType",2);
        userId = getIntent().getExtras().getString("userId");
        roomPwd  = getIntent().getExtras().getString("roomPwd");
        showRoomPassword();
    }


}
