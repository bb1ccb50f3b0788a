/*
 * Lets a logged-in user change their password. On the confirm tap it checks the fields in order:
 * old password, new password, repeat, then whether new and repeat match. It marks and focuses only
 * the first failure it finds. When every check passes, it builds a ResetPasswordRequest for the
 * stored account and sends it as command 18. The reply arrives as a SocketAppPacket on the main
 * thread: a non-zero error code is shown as a toast, and otherwise a dialog that cannot be
 * cancelled sends the user back to LoginActivity.
 */
package com.ralritor.activity.personalcenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.activity.LoginActivity;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.ResetPasswordRequest;
import com.lorrito.cqjw.response.ResetPasswordResponse;

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.input_old_pwd)
    TextView input_old_pwd;
    @BindView(R.id.input_new_pwd)
    TextView input_new_pwd;
    @BindView(R.id.input_new_pwd_again)
    TextView input_new_pwd_again;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        setTitle(R.string.modify_password);
    }
    /**
     * 修改密码--提交
     */
    @OnClick(R.id.btn_ensure_modify) public void btn_ensure_modifyClick(View v) {
        // Set only in the failing branches below, so it is non-null whenever blCancel is true.
        View vFocusError = null;
        boolean blCancel = false;
        // Errors from an earlier attempt are cleared first, so only the current failure is shown.
        input_old_pwd.setError(null);
        input_new_pwd.setError(null);
        input_new_pwd_again.setError(null);
        String old_pwd = input_old_pwd.getText().toString();
        String new_pwd = input_new_pwd.getText().toString();
        String new_pwd_again = input_new_pwd_again.getText().toString();

        // The else-if chain stops at the first problem. With the old password filled, the new one
        // empty and the repeat different, only the new-password field gets an error.
        if (TextUtils.isEmpty(old_pwd)) {
            blCancel = true;
            input_old_pwd.setError(getString(R.string.prompt_not_null));
            vFocusError =input_old_pwd;

        } else if (TextUtils.isEmpty(new_pwd)) {
            blCancel = true;
            input_new_pwd.setError(getString(R.string.prompt_not_null));
            vFocusError =input_new_pwd;

        } else if (TextUtils.isEmpty(new_pwd_again)) {
            blCancel = true;
            input_new_pwd_again.setError(getString(R.string.prompt_not_null));
            vFocusError =input_new_pwd_again;

        } else if ( !new_pwd.equals(new_pwd_again)) {
            blCancel = true;
            input_new_pwd_again.setError(getString(R.string.prompt_two_pwd_dif));
            vFocusError =input_new_pwd_again;

        }
        if (blCancel) {
            vFocusError.requestFocus();
        } else {
            String account = AppPrefs.LoginUserPrefs.getAccount();
            // The version is fixed at "1.0"; the old password goes into setPassword and the new
            // one into setNewPassword.
            ResetPasswordRequest.ResetPasswordRequestMessage pb = ResetPasswordRequest.ResetPasswordRequestMessage.newBuilder()
                    .setVersion("1.0").setPlatform(AppConstants.platformName)
                    .setAccount(account).setPassword(old_pwd).setNewPassword(new_pwd).build();
            // 18 is the command id that onEventMainThread below switches on. The request's text
            // form is passed along with its bytes.
            sendPacketWithTip(18, pb.toByteArray(), true, pb.toString());
        }
    }
    @Override
    public void onEventMainThread(SocketAppPacket appPacket) {
        // The base class handles the packet first; this override then acts only on command 18 and
        // ignores every other id.
        super.onEventMainThread(appPacket);
        int cmd = appPacket.getCommandId();
        switch (cmd) {
            case 18: {
                try {
                    ResetPasswordResponse.ResetPasswordResponseMessage pb = ResetPasswordResponse.ResetPasswordResponseMessage.parseFrom(appPacket.getCommandData());
                    LogUtil.logCode(18, pb.toString());
                    // A missing error message and an error code of 0 both count as success.
                    if (pb.hasErrorMsg() && pb.getErrorMsg().getErrorCode() != 0) {
                        showToast(pb.getErrorMsg().getErrorMsg());
                    } else {
                        new AlertDialog.Builder(context).setCancelable(false).setMessage("您的密码修改成功，需要重新登陆！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                // CLEAR_TOP removes any activities above an existing LoginActivity
                                // in the task, and finish closes this screen as well.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
