/*
 * Registers a new account by phone number in two round trips over the socket. The send-code button
 * validates the phone and sends command 2. Its reply stores the server's verify code in the
 * verifyCode field and starts the countdown on that button. The register button validates the
 * phone, the password and the typed code against the stored code, then sends command 17. A
 * successful reply writes the new user into AppPrefs, and after the user confirms a dialog,
 * clearCacheAndOpenMain opens MainActivity and finishes.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.VerifyCodeTimer;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;
import com.ralritor.util.ValidationUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetVerifyCodeRequest;
import com.lorrito.cqjw.request.RegistRequest;
import com.lorrito.cqjw.response.GetVerifyCodeResponse;
import com.lorrito.cqjw.response.RegistResponse;

import java.io.File;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.send_valicode)
    Button send_valicode;
    @BindView(R.id.input_phone)
    TextView input_phone;
    @BindView(R.id.imput_valicode)
    TextView imput_valicode;
    @BindView(R.id.imput_password)
    TextView imput_password;
    /**
     * Passed to VerifyCodeTimer together with a 1000 interval; that timer drives the countdown
     * shown on send_valicode.
     */
    private int codeCountdownSeconds = 60;
    private CountDownTimer countDownTimer;
    String pendingPhone = "";
    /**
     * Holds the code from the last command-2 reply. It is empty until then and reset on every
     * reply, so registering fails the code check until a fresh code has arrived.
     */
    String verifyCode = "";

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle(R.string.yhzc);
        // Created once per activity and reused for every send. onEventMainThread starts or cancels
        // it, and clearCacheAndOpenMain cancels it before leaving.
        countDownTimer = new VerifyCodeTimer(send_valicode, codeCountdownSeconds, 1000);
    }

    @OnClick({R.id.send_valicode})
    public void send_valicodeClick(View sender) {
        View postFocusView = null;
        // Clears any earlier error so only the result of this check is shown.
        input_phone.setError(null);
        String phoneNumber = input_phone.getText().toString();
        boolean hasError = false;
        if (TextUtils.isEmpty(phoneNumber)) {
            input_phone.setError(getString(R.string.prompt_not_null));
            postFocusView = input_phone;
            hasError = true;
        } else if (!ValidationUtils.isPhoneNumber(phoneNumber)) {
            input_phone.setError(getString(R.string.error_invalid_phone));
            postFocusView = input_phone;
            hasError = true;
        }
        if (hasError) {
            postFocusView.requestFocus();
        } else {
            // The request is tagged with type "register" and sent as command 2, the ID
            // onEventMainThread handles for its reply.
            GetVerifyCodeRequest.GetVerifyCodeRequestMessage message
                    = GetVerifyCodeRequest.GetVerifyCodeRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setTelephone(phoneNumber)
                    .setType("register")
                    .build();
            sendPacketWithTip(2, message.toByteArray(), true, message.toString());
        }
    }

    @OnClick({R.id.btn_register})
    public void btn_registerClick(View sender) {
        View postFocusView = null;
        String phoneNumber = input_phone.getText().toString();
        String password = "" + imput_password.getText();
        // This local variable shadows the verifyCode field. The comparison below uses
        // this.verifyCode for the server's code.
        String verifyCode = imput_valicode.getText() + "";
        input_phone.setError(null);
        imput_valicode.setError(null);
        imput_password.setError(null);
        boolean hasError = false;
        // All three fields are checked even after one fails, so every error is shown at once.
        // postFocusView keeps the last failing field: with a bad phone and a short password, focus
        // goes to the password, and a code error wins over both.
        if (TextUtils.isEmpty(phoneNumber)) {
            input_phone.setError(getString(R.string.prompt_not_null));
            postFocusView = input_phone;
            hasError = true;
        } else if (!ValidationUtils.isPhoneNumber(phoneNumber)) {
            input_phone.setError(getString(R.string.error_invalid_phone));
            postFocusView = input_phone;
            hasError = true;
        }
        if (TextUtils.isEmpty(password)) {
            imput_password.setError(getString(R.string.prompt_not_null));
            postFocusView = imput_password;
            hasError = true;
        } else if (!ValidationUtils.hasMinLength(password)) {
            imput_password.setError(getString(R.string.error_short_password));
            postFocusView = imput_password;
            hasError = true;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            imput_valicode.setError(getString(R.string.prompt_not_null));
            postFocusView = imput_valicode;
            hasError = true;
        } else if (!verifyCode.equalsIgnoreCase(this.verifyCode)) {
            imput_valicode.setError(getString(R.string.error_validate_code));
            postFocusView = imput_valicode;
            hasError = true;
        }

        if (hasError) {
            postFocusView.requestFocus();
        } else {
            RegistRequest.RegistRequestMessage message
                    = RegistRequest.RegistRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setAccount(phoneNumber)
                    .setPassword(password)
                    .setVerifyCode(verifyCode)
                    .build();
            // Sent as command 17, matching the registration case in onEventMainThread.
            sendPacketWithTip(17, message.toByteArray(), true, message.toString());
        }
    }

    @Override
    public void onEventMainThread(SocketAppPacket event) {
        // The base class sees every packet first, before this screen handles its own two commands.
        super.onEventMainThread(event);
        RegistResponse.RegistResponseMessage registResponseMessage;
        GetVerifyCodeResponse.GetVerifyCodeResponseMessage verifyCodeResponseMessage;

        switch (event.getCommandId()) {
            case 2:
                try {
                    // Cleared before parsing, so a failed or unparsable reply leaves no earlier
                    // code usable.
                    verifyCode = "";
                    verifyCodeResponseMessage = GetVerifyCodeResponse.GetVerifyCodeResponseMessage.parseFrom(event.getCommandData());
                    LogUtil.logCode(2, verifyCodeResponseMessage.toString());
                    // A reply counts as success when it carries no error message at all, or when
                    // its error code is 0.
                    if (!verifyCodeResponseMessage.hasErrorMsg() || verifyCodeResponseMessage.getErrorMsg().getErrorCode() == 0) {
                        if (countDownTimer != null) {
                            verifyCode = verifyCodeResponseMessage.getVerifyCode();
                        }
                        countDownTimer.start();
                    } else {
                        if (countDownTimer != null) {
                            // On failure any running countdown is stopped and the server's message
                            // is shown.
                            countDownTimer.cancel();
                        }
                        showToast(verifyCodeResponseMessage.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    registResponseMessage = RegistResponse.RegistResponseMessage.parseFrom(event.getCommandData());
                    LogUtil.logCode(17, registResponseMessage.toString());
                    if (!registResponseMessage.hasErrorMsg() || registResponseMessage.getErrorMsg().getErrorCode() == 0) {
                        // Only the first entry of the registration list is used. Its fields become
                        // the logged-in user in AppPrefs, with an empty session number and the
                        // login flag set last.
                        final RegistResponse.Regist regist = registResponseMessage.getRegistList().get(0);
                        AppPrefs.LoginUserPrefs.setUserId(context, regist.getUserID());
                        AppPrefs.LoginUserPrefs.setUserName(regist.getUserName());
                        AppPrefs.LoginUserPrefs.setPassword(regist.getPassword());
                        AppPrefs.LoginUserPrefs.setUserLogo(regist.getUserLogo());
                        AppPrefs.LoginUserPrefs.setPoints(context, regist.getPoints());
                        AppPrefs.LoginUserPrefs.setMsgQty(context, regist.getMsgQty());
                        AppPrefs.LoginUserPrefs.setAccount(regist.getAccount());
                        // The account value is stored as the phone too, matching the request,
                        // which sent the phone number as the account.
                        AppPrefs.LoginUserPrefs.setPhone(context, regist.getAccount());
                        AppPrefs.LoginUserPrefs.setSessionNo(context, "");
                        AppPrefs.LoginUserPrefs.setLogin(true);

                        String loginMessage = registResponseMessage.getErrorMsg().getErrorMsg();
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage(loginMessage.replace("\\n", "\n"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        clearCacheAndOpenMain(regist);
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    } else {
                        showToast(registResponseMessage.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void clearCacheAndOpenMain(RegistResponse.Regist regist) {
        // Deletes any file at the user head image path before MainActivity opens.
        File old = new File(AppConstants.StoragePaths.userHeadPath);
        if (old.exists()) {
            old.delete();
        }
        // Stops the countdown so it does not keep ticking against this activity's button after
        // finish().
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so back from MainActivity does not
        // return to the registration form.
        finish();
    }
}
