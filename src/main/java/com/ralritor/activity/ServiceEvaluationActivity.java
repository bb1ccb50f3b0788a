/*
 * Collects a star rating and an optional comment, builds one text from them and sends it in an
 * AdviseRequest. The answer arrives later through onEventMainThread, which handles only command
 * 19. A non-zero error code shows the server's message and keeps the screen open; otherwise the
 * user is thanked and the screen closes.
 */
package com.ralritor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.AdviseRequest;
import com.lorrito.cqjw.response.AdviseResponse;

/**
 * 服务评价: the user rates the service with one to five stars and may add a comment. The
 * protocol has no rating command, so the rating goes to the server as feedback (command 19,
 * the same as 建议反馈), its content starting with the stars.
 */
public class ServiceEvaluationActivity extends BaseActivity {

    private RatingBar ratingBar;
    private EditText commentView;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_evaluation);
        setTitleText("服务评价");
        ratingBar = (RatingBar) findViewById(R.id.evaluation_rating);
        commentView = (EditText) findViewById(R.id.evaluation_comment);
        findViewById(R.id.evaluation_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Math.round turns a fractional rating into whole stars: 2.5 becomes 3, and anything below
        // 0.5 becomes 0 and is refused.
        int stars = Math.round(ratingBar.getRating());
        if (stars < 1) {
            showToast("请先为服务评分");
            return;
        }
        // Four stars with the comment "好" give "服务评价：4星；好"; with no comment, only the star part is
        // sent.
        String content = String.format("服务评价：%s星", stars);
        String comment = commentView.getText().toString().trim();
        if (!TextUtils.isEmpty(comment)) {
            content += "；" + comment;
        }
        // The phone field is the logged-in account, or empty for a guest.
        String phone = AppPrefs.LoginUserPrefs.isLogin() ? AppPrefs.LoginUserPrefs.getAccount() : "";
        AdviseRequest.AdviseRequestMessage request = AdviseRequest.AdviseRequestMessage.newBuilder()
                .setVersion("1.0")
                .setPlatform(AppConstants.platformName)
                .setFileIds("")
                .setContent(content)
                .setUserID(AppPrefs.LoginUserPrefs.getUserId(context))
                .setPhone(phone)
                .build();
        sendPacketWithTip(19, request.toByteArray(), true, "服务评价：" + request.toString());
    }

    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        // The base class sees every packet first; only command 19 is handled here.
        super.onEventMainThread(packet);
        switch (packet.getCommandId()) {
            case 19:
                try {
                    AdviseResponse.AdviseResponseMessage msg = AdviseResponse.AdviseResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(19, msg.toString());
                    // A reply with no error object, or one with code 0, both count as success.
                    if (msg.hasErrorMsg() && msg.getErrorMsg().getErrorCode() != 0) {
                        showToast(msg.getErrorMsg().getErrorMsg());
                    } else {
                        showToast("评价成功，感谢您的支持！");
                        finish();
                    }
                } catch (InvalidProtocolBufferException e) {
                    // An unparsable reply only prints a stack trace; no toast is shown and the
                    // screen stays open.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
