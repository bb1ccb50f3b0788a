/*
 * Two steps share the screen. The send button validates the phone and asks for a code; the reply
 * to command 2 stores that code and starts the resend countdown. The reset button validates all
 * four fields against the stored code and sends command 18. Replies arrive through
 * onEventMainThread, chosen by command id, and on success the user confirms a dialog and goes back
 * to the login screen with the reply.
 */
package com.ralritor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.VerifyCodeTimer;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;
import com.ralritor.util.ValidationUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetVerifyCodeRequest;
import com.lorrito.cqjw.request.ResetPasswordRequest;
import com.lorrito.cqjw.response.GetVerifyCodeResponse;
import com.lorrito.cqjw.response.ResetPasswordResponse;

/**
 * 忘记密码: the user proves the phone number with an SMS code (command 2, type "forget") and
 * sets a new password. The protocol has no reset-by-code command; the nearest is ResetPassword
 * (command 18), which carries the account, a credential and the new password. Here the
 * credential is the SMS code, sent where a change of password sends the old password. The reply
 * is handed back to the login screen as "data".
 */
public class ForgetPWDActivity extends BaseActivity {
    private Button send_valicode;
    private TextView input_phone;
    private TextView imput_valicode;
    private TextView input_new_pwd;
    private TextView input_new_pwd_again;
    private int codeCountdownSeconds = 60;
    private CountDownTimer countDownTimer;
    /**
     * The code the server sent for the phone; the one typed must match it.
     */
    String verifyCode = "";

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        setTitleText("找回密码");
        send_valicode = (Button) findViewById(R.id.send_valicode);
        input_phone = (TextView) findViewById(R.id.input_phone);
        imput_valicode = (TextView) findViewById(R.id.imput_valicode);
        input_new_pwd = (TextView) findViewById(R.id.input_new_pwd);
        input_new_pwd_again = (TextView) findViewById(R.id.input_new_pwd_again);
        // The timer is tied to the send button but not started here; it starts only once the
        // server accepts a code request.
        countDownTimer = new VerifyCodeTimer(send_valicode, codeCountdownSeconds, 1000);
        send_valicode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_valicodeClick();
            }
        });
        findViewById(R.id.btn_reset_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_reset_pwdClick();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled so ticks stop arriving for the button of a screen that is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void send_valicodeClick() {
        // The old mark is cleared first, so a corrected number shows no stale error.
        input_phone.setError(null);
        String phoneNumber = input_phone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            input_phone.setError(getString(R.string.prompt_not_null));
            input_phone.requestFocus();
        } else if (!ValidationUtils.isPhoneNumber(phoneNumber)) {
            input_phone.setError(getString(R.string.error_invalid_phone));
            input_phone.requestFocus();
        } else {
            GetVerifyCodeRequest.GetVerifyCodeRequestMessage message
                    = GetVerifyCodeRequest.GetVerifyCodeRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setTelephone(phoneNumber)
                    .setType("forget")
                    .build();
            // The countdown is not started on the click; it waits for the command 2 reply.
            sendPacketWithTip(2, message.toByteArray(), true, message.toString());
        }
    }

    /**
     * Checks the fields in form order and marks the first that fails.
     */
    private void btn_reset_pwdClick() {
        // All four marks are cleared so that only this run's first failure is shown.
        input_phone.setError(null);
        imput_valicode.setError(null);
        input_new_pwd.setError(null);
        input_new_pwd_again.setError(null);
        String phoneNumber = input_phone.getText().toString();
        String code = imput_valicode.getText().toString();
        String password = input_new_pwd.getText().toString();
        String passwordAgain = input_new_pwd_again.getText().toString();
        TextView errorView = null;
        String error = null;
        // Checks stop at the first failure, e.g. a valid phone with an empty code marks only the
        // code field and leaves both password fields unchecked.
        if (TextUtils.isEmpty(phoneNumber)) {
            errorView = input_phone;
            error = getString(R.string.prompt_not_null);
        } else if (!ValidationUtils.isPhoneNumber(phoneNumber)) {
            errorView = input_phone;
            error = getString(R.string.error_invalid_phone);
        } else if (TextUtils.isEmpty(code)) {
            errorView = imput_valicode;
            error = getString(R.string.prompt_not_null);
        } else if (!code.equalsIgnoreCase(verifyCode)) {
            errorView = imput_valicode;
            error = getString(R.string.error_validate_code);
        } else if (TextUtils.isEmpty(password)) {
            errorView = input_new_pwd;
            error = getString(R.string.prompt_not_null);
        } else if (!ValidationUtils.hasMinLength(password)) {
            errorView = input_new_pwd;
            error = getString(R.string.error_short_password);
        } else if (!password.equals(passwordAgain)) {
            errorView = input_new_pwd_again;
            error = getString(R.string.prompt_two_pwd_dif);
        }
        if (errorView != null) {
            errorView.setError(error);
            errorView.requestFocus();
        } else {
            ResetPasswordRequest.ResetPasswordRequestMessage message = ResetPasswordRequest.ResetPasswordRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setAccount(phoneNumber)
                    .setPassword(code)
                    .setNewPassword(password)
                    .build();
            // Sent only when every check passed; the reply is handled under case 18.
            sendPacketWithTip(18, message.toByteArray(), true, message.toString());
        }
    }

    @Override
    public void onEventMainThread(SocketAppPacket event) {
        super.onEventMainThread(event);
        switch (event.getCommandId()) {
            case 2:
                try {
                    // Cleared before parsing, so a failed or unreadable reply leaves no earlier
                    // code usable by the reset check.
                    verifyCode = "";
                    GetVerifyCodeResponse.GetVerifyCodeResponseMessage response = GetVerifyCodeResponse.GetVerifyCodeResponseMessage.parseFrom(event.getCommandData());
                    LogUtil.logCode(2, response.toString());
                    // Accepted when there is no error block or its code is 0; only then is the
                    // code stored and the countdown started.
                    if (!response.hasErrorMsg() || response.getErrorMsg().getErrorCode() == 0) {
                        verifyCode = response.getVerifyCode();
                        countDownTimer.start();
                    } else {
                        // Cancelled on a refusal so the button does not stay counting down for a
                        // code that never came.
                        countDownTimer.cancel();
                        showToast(response.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    // After an unreadable reply the stored code stays cleared, so the reset fails
                    // at the code check until a new code arrives.
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    final ResetPasswordResponse.ResetPasswordResponseMessage response = ResetPasswordResponse.ResetPasswordResponseMessage.parseFrom(event.getCommandData());
                    LogUtil.logCode(18, response.toString());
                    // Failure only when an error block is present with a non-zero code; any other
                    // reply counts as a completed reset.
                    if (response.hasErrorMsg() && response.getErrorMsg().getErrorCode() != 0) {
                        showToast(response.getErrorMsg().getErrorMsg());
                    } else {
                        // Not cancelable, so the user must press the button, and the result and
                        // navigation below always run.
                        new AlertDialog.Builder(context).setCancelable(false).setMessage("您的密码已重置，请使用新密码登录！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The result is set before finish so the caller receives the reply
                                // as "data".
                                setResult(RESULT_OK, new Intent().putExtra("data", response));
                                Intent intent = new Intent(context, LoginActivity.class);
                                // CLEAR_TOP with SINGLE_TOP returns to a login screen already on
                                // the stack and removes the screens above it instead of stacking a
                                // new one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
