/*
 * Validates a phone number and password, sends them as a command-16 packet, and handles the reply
 * in onEventMainThread. On success it stores the returned profile in AppPrefs and deletes local
 * chat users for that account. It then opens either the class passed to start() or MainActivity,
 * and finishes. At creation, initViews reads the stored account into the username field before
 * clearLoginInfo wipes the stored login data, so that order matters. The register and
 * forgot-password screens are opened for a result, and the account they send back refills the
 * username field.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatUser;
import com.ralritor.util.LogUtil;
import com.ralritor.util.ValidationUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.LoginRequest;
import com.lorrito.cqjw.response.LoginResponse;
import com.lorrito.cqjw.response.PivotResponse;
import com.lorrito.cqjw.response.RegistResponse;
import com.lorrito.cqjw.response.ResetPasswordResponse;

import java.io.File;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {
    /**
     * Written only by start(). When non-null, a successful login opens this class instead of
     * MainActivity. Being static, the value from the last start() call applies to every later
     * instance of this screen.
     */
    private static Class targetClass = null;
    // UI references.
    @BindView(R.id.username)
    AutoCompleteTextView usernameView;
    @BindView(R.id.password)
    EditText passwordView;
    @BindView(R.id.login_progress)
    View mProgressView;
    @BindView(R.id.login_other)
    View mOtherFormView;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget_pwd)
    TextView forget_pwd;

    //注册页requestCode
    public final int registerRequestCode = 0;
    //忘记密码页requestCode
    public final int forgetPwdRequestCode = 1;
    boolean loggedIn = false;


    /**
     * 此页面是否统计
     *
     * @return
     */
    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder windowToken) {
        // The token comes from the focused view and may be null. HIDE_NOT_ALWAYS hides the
        // keyboard unless it was shown with SHOW_FORCED.
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 存储登录信息
     *
     * @param login
     */
    private void saveLoginInfo(LoginResponse.Login login) {
        // Copies each field of the server's Login record into LoginUserPrefs. Called only after
        // the reply carried no nonzero error code.
        AppPrefs.LoginUserPrefs.setUserId(context, login.getUserID());//用户ID
        AppPrefs.LoginUserPrefs.setUserName(login.getUserName());//用户名
        AppPrefs.LoginUserPrefs.setPassword(login.getPassword());//登录密码
        AppPrefs.LoginUserPrefs.setUserLogo(login.getUserLogo());//用户头像
        AppPrefs.LoginUserPrefs.setPoints(context, login.getPoints());//积分值
        AppPrefs.LoginUserPrefs.setMsgQty(context, login.getMsgQty());//消息数量
        AppPrefs.LoginUserPrefs.setAccount(login.getAccount());//电话号码
        AppPrefs.LoginUserPrefs.setSex(context, login.getSex());//性别
        AppPrefs.LoginUserPrefs.setEmail(context, login.getEmail());//电子邮箱
        AppPrefs.LoginUserPrefs.setAddress(context, login.getAddress());//家庭住址
        AppPrefs.LoginUserPrefs.setSessionNo(context, login.getSession());
        // Flags the session as logged in. clearLoginInfo sets this back to false when the screen
        // is next created.
        AppPrefs.LoginUserPrefs.setLogin(true);
        //存储phone
        AppPrefs.LoginUserPrefs.setPhone(context, login.getAccount());
    }

    /**
     * Receives socket packets on the main thread. The base handler runs first, then the packet is
     * routed by command ID.
     */
    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        super.onEventMainThread(packet);

        switch (packet.getCommandId()) {
            // Command 16 is the reply to the request that sendLoginRequest sends with the same ID.
            case 16:
                //登录：手机验证登录
                try {
                    LoginResponse.LoginResponseMessage proto = LoginResponse.LoginResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(16, proto.toString());

                    // A reply counts as a failure only when it has an error message with a nonzero
                    // code. A missing error message, or code 0, goes to the success branch.
                    if (proto.hasErrorMsg() && proto.getErrorMsg().getErrorCode() != 0) {
                        showToast(proto.getErrorMsg().getErrorMsg());
                        passwordView.setError(getString(R.string.error_incorrect_password));
                        passwordView.requestFocus();
                    } else {
                        // Only the first Login entry of the reply is used.
                        LoginResponse.Login login = proto.getLoginList().get(0);
                        //存储登录信息
                        saveLoginInfo(login);
                        //存储登录车辆信息（三彩/非三彩，状态）
                        AppPrefs.LoginUserPrefs.setType(this, login.getIsThreeTeam());
                        //删除本地聊天用户记录
                        ChatUser.deleteByAccount(AppPrefs.LoginUserPrefs.getAccount());

                        // 跳转主页面
                        if (targetClass != null) {
                            // finish() removes the login screen, so Back from the target does not
                            // return here.
                            startActivity(new Intent(this, targetClass));
                            finish();
                        } else {
                            // Without a start() target, this path also deletes the cached head
                            // image before opening MainActivity.
                            openMainActivity();
                        }
                    }

                } catch (InvalidProtocolBufferException e) {
                    // A reply that fails to parse is only printed, and the form stays as it was.
                    e.printStackTrace();
                }
                break;

            // The hub-point reply is parsed and only its error message is logged; nothing on
            // screen changes.
            case 32:
                //枢纽点
                try {
                    PivotResponse.PivotResponseMessage response = PivotResponse.PivotResponseMessage.parseFrom(packet.getCommandData());
                    response.getPivotsList();
                    LogUtil.logDebug("response:msg-%s,listcount-", response.getErrorMsg().toString());
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 发送登录数据(手机登录)
     * @param phone
     * @param psw
     */
    private void sendLoginRequest(String phone, String psw) {
        // The account and password are sent as trimmed by attemptLogin. The channel ID is element
        // 2 of the push config array.
        final LoginRequest.LoginRequestMessage message = LoginRequest.LoginRequestMessage.newBuilder()
                .setAccount(phone)
                .setPassword(psw)
                .setVersion("1.0")
                .setAppVersion(AppConstants.appName)//版本号
                .setPlatform(AppConstants.platformName)//平台：Android/IOS
                .setChannelId(AppPrefs.PushPrefs.getPushConfig(this)[2])
                .build();

        // Sends with command ID 16, so the answer arrives in the case 16 branch of
        // onEventMainThread.
        sendPacketWithTip(16, message.toByteArray(), true, message.toString());
    }

    /**
     * Checks the password first and the account second. When both fail, focusView ends on the
     * username field, so the field higher in the form takes focus. An empty password skips the
     * length check and is sent as is. Example: an empty account with a too-short password sets
     * both errors and focuses the username field.
     */
    private void attemptLogin() {
        // Reset errors.
        usernameView.setError(null);
        passwordView.setError(null);

        // Store values at the time of the login attempt.
        String account = usernameView.getText().toString().trim();
        String password = passwordView.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(password) && !ValidationUtils.hasMinLength(password)) {
            passwordView.setError(getString(R.string.error_short_password));
            focusView = passwordView;
            cancel = true;
        }

        // Check for a valid phone number.
        if (TextUtils.isEmpty(account)) {
            usernameView.setError(getString(R.string.prompt_not_null));
            focusView = usernameView;
            cancel = true;
        } else if (!ValidationUtils.isPhoneNumber(account)) {
            usernameView.setError(getString(R.string.error_invalid_phone));
            focusView = usernameView;
            cancel = true;
        }

        // Any error stops the request. focusView is non-null here because each branch that sets
        // cancel also sets it.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // 发送登录接口请求数据
            sendLoginRequest(account, password);
        }
    }

    /**
     * Same path as the keyboard's login action set up in bindClickListeners.
     */
    @OnClick(R.id.btn_sign_in)
    public void sign_inClick(View view) {
        attemptLogin();
    }

    /**
     * Both social-login icons show only the not_dev toast.
     */
    @OnClick(R.id.ico_wx)
    public void ico_wxClick(View view) {
        //点击微信登录跳转
        showToast(getString(R.string.not_dev));
    }

    @OnClick(R.id.ico_qq)
    public void ico_qqClick(View view) {
        //点击QQ登录跳转
        showToast(getString(R.string.not_dev));
    }

    @OnClick(R.id.register)
    public void registerClick(View view) {
        //点击注册跳转
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, RegisterActivity.class);
        // The request code tells onActivityResult which response type to read from the "data"
        // extra.
        startActivityForResult(intent, registerRequestCode);
    }

    @OnClick(R.id.forget_pwd)
    public void forget_pwdClick(View view) {
        //点击忘记密码跳转
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, ForgetPWDActivity.class);
        // Result handled by the forgetPwdRequestCode case in onActivityResult.
        startActivityForResult(intent, forgetPwdRequestCode);
    }














    /**
     * Records where to go after a successful login, then launches this screen with no extras, so
     * initViews shows the title bar.
     */
    public static void start(Context context, Class targetClass) {
        LoginActivity.targetClass = null;
        LoginActivity.targetClass = targetClass;

        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 点击屏幕外面输入框失去焦点，隐藏键盘
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only finger-down events are checked. The event is always passed to super, so taps still
        // reach their views after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 是否触摸在指定view外
     *
     * @param view  要检查的view
     * @param event
     * @return
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        // Only a focused EditText counts. The comparison uses strict inequalities against the
        // view's window rectangle. Example: a field at (40,200) sized 300x60 keeps the keyboard
        // only for 40<x<340 and 200<y<260, so a tap exactly at x=40 counts as outside.
        if ((view != null) && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The bar is hidden and then shown again only when the intent has no extras, so it stays
     * hidden only for launches that carry extras.
     */
    private void initViews() {
        // 隐藏标题栏
        hideAppBar();

        if (getIntent().getExtras() == null || getIntent().getExtras().isEmpty()) {
            // 没有跳转参数，显示"登录"标题栏
            showAppBar();
        }

        setTitle(R.string.title_login);

        // Must be read before clearLoginInfo, which sets the stored account to "".
        String userName = AppPrefs.LoginUserPrefs.getAccount();
        // 清空登录信息(本地)
        clearLoginInfo();
        //设置phone
        usernameView.setText(userName);
        passwordView.setText("");
    }

    private void bindClickListeners() {
        // Pressing the IME action with id R.id.login, or a hardware Enter that reports IME_NULL,
        // submits the form. Returning true consumes the action.
        passwordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Deletes the stored head image file, if present, before opening MainActivity, so a different
     * user's avatar is not reused.
     */
    private void openMainActivity() {
        //删除头像
        File file=new File(AppConstants.StoragePaths.userHeadPath);
        if(file.exists()){
            file.delete();
        }
        // 跳转主页面
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before initViews,
        // which reads usernameView and passwordView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
        // 绑定监听器
        bindClickListeners();
    }

    /**
     * 清空登录信息(本地)
     */
    private void clearLoginInfo() {
        //清空登录信息
        AppPrefs.LoginUserPrefs.setUserId(context, 0);//用户ID
        // Resets the stored profile to 0 or empty strings and marks the user logged out. Runs from
        // initViews each time this screen is created.
        AppPrefs.LoginUserPrefs.setPassword("");//登录密码
        AppPrefs.LoginUserPrefs.setUserLogo("");//用户头像
        AppPrefs.LoginUserPrefs.setPoints(context, 0);//积分值
        AppPrefs.LoginUserPrefs.setMsgQty(context, 0);//消息数量
        AppPrefs.LoginUserPrefs.setAccount("");//电话号码
        AppPrefs.LoginUserPrefs.setSex(context, "");//性别
        AppPrefs.LoginUserPrefs.setEmail(context, "");//电子邮箱
        AppPrefs.LoginUserPrefs.setAddress(context, "");//家庭住址
        AppPrefs.LoginUserPrefs.setLogin(false);
        AppPrefs.LoginUserPrefs.setSessionNo(context, "");
        //清空phone
        AppPrefs.LoginUserPrefs.setPhone(context,"");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are read. Both cases take a Serializable "data" extra, cast to
        // the type that matches the request code. The returned account goes into the username
        // field and the password is blanked.
        super.onActivityResult(requestCode, resultCode, data);
        //获取注册/重置密码返回值
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case registerRequestCode:
                    RegistResponse.Regist regist = (RegistResponse.Regist) data.getSerializableExtra("data");
                    // Concatenating with "" turns the account value into the String that setText
                    // receives.
                    usernameView.setText(regist.getAccount() + "");
                    passwordView.setText("");
                    break;
                case forgetPwdRequestCode:
                    ResetPasswordResponse.ResetPasswordResponseMessage reset = (ResetPasswordResponse.ResetPasswordResponseMessage) data.getSerializableExtra("data");
                    usernameView.setText(reset.getAccount() + "");
                    passwordView.setText("");
                    break;
            }
        }
    }
}
