package com.ralritor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.activity.personalcenter.ModifyPasswordActivity;
import com.ralritor.activity.personalcenter.SettingsActivity;
import com.ralritor.backend.TestBackend;
import com.ralritor.backend.TestUsers;
import com.ralritor.base.AppPrefs.LoginUserPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, log out, sign up, a forgotten and a changed password: through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ScreenTest {

    @Test
    public void logInFromTheMainScreenThenLogOut() throws Exception {
        // After this login the stored account, the user name and the nick-name label all equal the
        // phone number itself.
        String phone = newPhone();
        MainActivity main = loggedInMain(phone);
        assertTrue(LoginUserPrefs.isLogin());
        assertEquals(phone, LoginUserPrefs.getAccount());
        assertEquals(phone, LoginUserPrefs.getUserName());
        assertEquals(phone, text(main, R.id.nick_name));

        // Logging out goes through a confirmation prompt; only once it is confirmed does the main
        // screen finish, the login screen start and the stored account become an empty string.
        click(main, R.id.ico_user);
        confirm("当前帐号是否要退出登录？");
        assertTrue(main.isFinishing());
        openNext(main, LoginActivity.class);
        assertFalse(LoginUserPrefs.isLogin());
        assertEquals("", LoginUserPrefs.getAccount());
    }

    @Test
    public void signUpWithTheSmsCodeThenUseTheOnlineServiceAndLogIn() throws Exception {
        String phone = newPhone();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.register);
        RegisterActivity register = openNext(login, RegisterActivity.class);

        type(register, R.id.input_phone, phone);
        click(register, R.id.send_valicode);
        TextView send = register.findViewById(R.id.send_valicode);
        // The send button turns disabled once the code request is under way, so the test waits on
        // that state rather than on a fixed time, and the button's text then shows a countdown.
        TestBackend.idleUntil(() -> !send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后可重发"));
        type(register, R.id.imput_valicode, TestUsers.smsCode("register", phone));
        type(register, R.id.imput_password, "secret2");
        click(register, R.id.btn_register);
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注册成功", shadowOf(done).getMessage().toString());
        assertTrue(LoginUserPrefs.isLogin());
        // The countdown text is captured before the success dialog is dismissed. After 60 s of
        // main-looper time it must be unchanged and the button still disabled, so the countdown
        // does not go on ticking once registration has succeeded.
        String countdown = send.getText().toString();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(countdown, send.getText().toString());
        assertFalse(send.isEnabled());
        MainActivity main = openNext(register, MainActivity.class);
        HomeScreen.tap(main, "在线客服");
        // The online-service page opened from the home menu carries openId=app followed by the
        // logged-in phone number.
        assertTrue(HomeScreen.started(main, WebViewActivity.class).getStringExtra("url").contains("openId=app" + phone));

        // A fresh login screen accepts the new password; the prefs check that follows looks
        // through every value in the LoginUserConfig file.
        assertTrue(signIn(open(LoginActivity.class, null), phone, "secret2"));
        // signed up and in, the password is in no file of the phone's
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("LoginUserConfig", 0).getAll().containsValue("secret2"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String phone = newPhone();
        TestUsers.add(phone, "forgotten");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.forget_pwd);
        ForgetPWDActivity forget = openNext(login, ForgetPWDActivity.class);

        type(forget, R.id.input_phone, phone);
        click(forget, R.id.send_valicode);
        TestBackend.idleUntil(() -> !forget.findViewById(R.id.send_valicode).isEnabled());
        type(forget, R.id.imput_valicode, TestUsers.smsCode("forget", phone));
        type(forget, R.id.input_new_pwd, "renewed");
        type(forget, R.id.input_new_pwd_again, "renewed");
        click(forget, R.id.btn_reset_pwd);
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm("您的密码已重置，请使用新密码登录！");

        assertEquals("renewed", TestUsers.get(phone, "password"));
        assertTrue(signIn(openNext(forget, LoginActivity.class), phone, "renewed"));
    }

    @Test
    public void aChangedPasswordAsksForANewLoginAndTheOldOneFails() throws Exception {
        String phone = newPhone();
        TestUsers.add(phone, "oldpass");
        // Logs in first so that the settings screen's change-password flow has a user to act for.
        assertTrue(signIn(open(LoginActivity.class, null), phone, "oldpass"));
        SettingsActivity settings = open(SettingsActivity.class, null);
        click(settings, R.id.ly_modify_pwd);
        ModifyPasswordActivity modify = openNext(settings, ModifyPasswordActivity.class);

        type(modify, R.id.input_old_pwd, "oldpass");
        type(modify, R.id.input_new_pwd, "newpass");
        type(modify, R.id.input_new_pwd_again, "newpass");
        click(modify, R.id.btn_ensure_modify);
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm("您的密码修改成功，需要重新登陆！");
        LoginActivity login = openNext(modify, LoginActivity.class);

        // The old password is refused with the password field marked, and the same login screen
        // then accepts the new one, so signIn can be retried on a single screen.
        assertFalse(signIn(login, phone, "oldpass"));
        assertEquals("密码错误", error(login, R.id.password).toString());
        assertTrue(signIn(login, phone, "newpass"));
    }

    @Test
    public void theScreensMarkTheFieldsThatFail() throws Exception {
        String phone = newPhone();
        TestUsers.add(phone, "rightpw");

        LoginActivity login = open(LoginActivity.class, null);
        // Clicking sign in with nothing typed marks the username field as empty.
        click(login, R.id.btn_sign_in);
        assertEquals("此项不能为空", error(login, R.id.username).toString());
        assertFalse(signIn(login, phone, "wrongpw"));
        assertEquals("密码错误", error(login, R.id.password).toString());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // An empty password is reported as a wrong password, not as an empty field.
        assertFalse(signIn(login, phone, ""));
        assertEquals("密码错误", error(login, R.id.password).toString());

        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.input_phone, phone);
        click(register, R.id.send_valicode);
        // The number added above is already registered, so the code request is refused with a
        // toast.
        TestBackend.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A new number gets its code sent, so the failures that follow come only from the typed
        // code "x" and the empty password.
        type(register, R.id.input_phone, newPhone());
        click(register, R.id.send_valicode);
        TestBackend.idleUntil(() -> !register.findViewById(R.id.send_valicode).isEnabled());
        type(register, R.id.imput_valicode, "x");
        type(register, R.id.imput_password, "");
        click(register, R.id.btn_register);
        assertEquals("验证码不正确", error(register, R.id.imput_valicode).toString());
        assertEquals("此项不能为空", error(register, R.id.imput_password).toString());

        ForgetPWDActivity forget = open(ForgetPWDActivity.class, null);
        type(forget, R.id.input_phone, newPhone());
        click(forget, R.id.send_valicode);
        // An unregistered number is refused when the reset code is requested.
        TestBackend.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.input_phone, phone);
        // 1234 is typed for the registered number without a code having been requested for it, and
        // it is marked wrong.
        type(forget, R.id.imput_valicode, "1234");
        click(forget, R.id.btn_reset_pwd);
        assertEquals("验证码不正确", error(forget, R.id.imput_valicode).toString());

        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, null);
        type(modify, R.id.input_old_pwd, "rightpw");
        type(modify, R.id.input_new_pwd, "newpass");
        // The two new passwords differ in their last letter.
        type(modify, R.id.input_new_pwd_again, "newpasz");
        click(modify, R.id.btn_ensure_modify);
        assertEquals("两次输入的密码不一致", error(modify, R.id.input_new_pwd_again).toString());
        assertEquals("rightpw", TestUsers.get(phone, "password"));
    }
}
