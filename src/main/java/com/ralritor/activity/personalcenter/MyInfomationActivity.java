/*
 * Shows the logged-in user's profile from AppPrefs, lets the user edit and submit it, and replaces
 * the avatar. showUserInfo fills the views and sets the camera output uri, and the head_edit label
 * carries the edit state that setEditMode writes and onClick reads. Saving sends command 21, and
 * its reply writes the edited values back to prefs and refreshes the views. An avatar comes from
 * the gallery (request 0) or the camera (request 1), passes through cropImage to the crop screen
 * (request 2), and the cropped bitmap is shown and uploaded as command 40. Replies to both
 * commands arrive in onEventMainThread.
 */
package com.ralritor.activity.personalcenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.BitmapUtils;
import com.ralritor.util.FileUtils;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.LogUtil;
import com.ralritor.util.ValidationUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.request.UpdateMyInfoRequest;
import com.lorrito.cqjw.request.UploadFileRequest;
import com.lorrito.cqjw.response.UpdateMyInfoResponse;
import com.lorrito.cqjw.response.UploadFileResponse;

import de.greenrobot.event.EventBus;

import java.io.File;

public class MyInfomationActivity extends BaseActivity {
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.nick_name)
    EditText nick_name;
    @BindView(R.id.mail)
    EditText mail;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.sex_group)
    RadioGroup sex_group;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.head_edit)
    TextView edit;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.btn_modify_ensure)
    TextView btn_modify_ensure;
    @BindView(R.id.ico_user)
    ImageView ico_user;


    /**
     * Holds the text of the checked sex radio button; the update request sends the checked button's
     * text. It is seeded from prefs in showUserInfo.
     */
    String selectedSex = "";

    /**
     * Camera output target, a head.jpg file in the external storage root, set by showUserInfo. It
     * is passed as EXTRA_OUTPUT to the camera and then read back as the crop source for request 1,
     * so the camera option relies on showUserInfo having run first.
     */
    private Uri cameraImageUri;
    /**
     * Last uri handed to the crop screen. Being static, it is shared by every instance, and
     * handleCropResult passes it to BitmapUtils.adjustBitmap together with the cropped bitmap.
     */
    protected static Uri pickedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_infomation);
        hideAppBar();
        // Binding has to come before setEditMode and showUserInfo, because both touch the bound
        // views.
        ButterKnife.bind(this);
        setTitle(R.string.left_info);
        // The screen opens read-only. showUserInfo runs before the listener below is set, so its
        // radio check during onCreate does not reach the listener and selectedSex is assigned
        // directly instead.
        setEditMode(false);
        showUserInfo();

        // Keeps selectedSex in step with the radio group by re-reading the checked button's label.
        // The sex_group.check call in showUserInfo can also trigger this listener.
        sex_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // id is the button that just became checked, so its label becomes the stored
                // value.
                RadioButton uRadioButton = (RadioButton) findViewById(id);
                selectedSex = uRadioButton.getText().toString();
            }
        });
    }

    /**
     * Switches every profile field between read-only and editable. The head_edit label is the only
     * record of the mode ("取消" while editing, "编辑" otherwise), and onClick decides the next mode
     * by reading it back.
     */
    private void setEditMode(boolean isEdit){
        edit.setText(isEdit?"取消":"编辑");
        account.setEnabled(isEdit);
        nick_name.setEnabled(isEdit);
        mail.setEnabled(isEdit);
        address.setEnabled(isEdit);
        // Exactly one of the radio group and the plain sex text is visible: the group while
        // editing and the text otherwise.
        sex_group.setVisibility(isEdit?View.VISIBLE:View.GONE);
        sex.setVisibility(isEdit?View.GONE:View.VISIBLE);
        btn_modify_ensure.setVisibility(isEdit?View.VISIBLE:View.GONE);
        // Errors left by a failed submit are cleared on every switch, in either direction.
        nick_name.setError(null);
        mail.setError(null);
        address.setError(null);
        if(isEdit){
            nick_name.setTextColor(Color.argb(255, 192, 190, 191));
            mail.setTextColor(Color.argb(255, 192, 190, 191));
            address.setTextColor(Color.argb(255, 192, 190, 191));
            male.setTextColor(Color.argb(255, 192, 190, 191));
            female.setTextColor(Color.argb(255, 192, 190, 191));
            // Setting the selection at the text length puts each cursor at the end of the existing
            // value. nick_name also takes focus and selects all on later focus.
            nick_name.setSelection(nick_name.getText().length());
            nick_name.setSelectAllOnFocus(true);
            nick_name.requestFocus();
            mail.setSelection(mail.getText().length());
            address.setSelection(address.getText().length());
        }
        else{
            // Back to read-only colours. The radio buttons are not recoloured, since the group is
            // hidden in this mode.
            nick_name.setTextColor(Color.parseColor("#636363"));
            mail.setTextColor(Color.parseColor("#636363"));
            address.setTextColor(Color.parseColor("#636363"));
            sex.setTextColor(Color.parseColor("#636363"));
            nick_name.setError(null);
            mail.setError(null);
            address.setError(null);
        }
    }

    @OnClick({R.id.ico_user, R.id.head_edit})
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.head_edit:
                // A "取消" label means editing is on, so the click leaves edit mode; any other label
                // turns it on.
                if("取消".equals(edit.getText()))
                    setEditMode(false);
                else
                    setEditMode(true);
                break;
            case R.id.ico_user://修改头像
                showHeadImageMenu();
                break;
        }

    }

    /**
     * Prefers the avatar file stored at userHeadPath and only falls back to loading the remote
     * logo url, with ico_user_head as the default image. The other fields are copied from prefs on
     * each call, so calling it again after a save redisplays the stored values.
     */
    private void showUserInfo() {
        File file=new File(AppConstants.StoragePaths.userHeadPath);
        if(file.exists()) {
            ico_user.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
        else {
            ImageLoader.getInstance().displayImage(AppPrefs.LoginUserPrefs.getUserLogo(), ico_user, ImageOptions.create(R.drawable.ico_user_head));
        }
        selectedSex = AppPrefs.LoginUserPrefs.getSex(context);
        account.setText(AppPrefs.LoginUserPrefs.getAccount());
        nick_name.setText(AppPrefs.LoginUserPrefs.getUserName());
        mail.setText(AppPrefs.LoginUserPrefs.getEmail(context));
        address.setText(AppPrefs.LoginUserPrefs.getAddress(context));
        sex.setText(selectedSex);
        // Only the exact text "女" selects the female button. Anything else, including an empty
        // value from prefs, checks male, so one of the two buttons is checked afterwards.
        int checkID = sex.getText().equals("女") ? R.id.female : R.id.male;
        sex_group.check(checkID);
        edit.setVisibility(View.VISIBLE);
        // Recomputed on every call. The camera branch of showHeadImageMenu and request 1 in
        // onActivityResult both use this uri.
        cameraImageUri = Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "head.jpg"));



    }

    /**
     * Item positions map to request codes: position 0 opens the gallery with request 0 and
     * position 1 opens the camera with request 1. These must stay in step with the cases in
     * onActivityResult.
     */
    private void showHeadImageMenu() {
        String[] menus = { "上传头像", "拍照" };
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setItems(menus, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                        albumIntent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(albumIntent, 0);
                        break;
                    case 1:
                        Intent cameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes its picture to cameraImageUri, so the request 1 result
                        // does not use the returned intent.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        startActivityForResult(cameraIntent, 1);
                        break;

                    default:
                        break;
                }
            }

        }).show();
    }

    /**
     * A null uri, such as a gallery result with no data, only shows a retry toast. Otherwise the
     * uri is remembered for handleCropResult, and the crop screen is asked under request 2 for a
     * square 1:1 result of 150 by 150, returned inline through return-data rather than as a file.
     */
    protected void cropImage(Uri uri) {
        if (uri == null) {
            LogUtil.logInfo("tag", "The uri is not exist.");
            showToast("图片未读取成功，请重试！");
            return;
        }

        pickedImageUri = uri;
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 150);
        cropIntent.putExtra("outputY", 150);
        cropIntent.putExtra("return-data", true);
        startActivityForResult(cropIntent, 2);
    }

    /**
     * Results other than RESULT_OK, such as a cancelled pick, are ignored. Request 0 crops the
     * gallery uri from data, request 1 crops the camera file, and request 2 hands a non-null
     * result to handleCropResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    cropImage(data.getData());
                    break;
                case 1:
                    cropImage(cameraImageUri);
                    break;
                case 2:
                    if (data != null)
                        handleCropResult(data);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 处理裁剪过后返回的结果
     */
    protected void handleCropResult(Intent result) {
        Bitmap photo = null;
        // The cropped bitmap sits in the extras under "data" because cropImage set return-data.
        // Without extras, nothing is shown or uploaded.
        Bundle extras = result.getExtras();
        if (extras != null) {
            photo = extras.getParcelable("data");
            photo= BitmapUtils.adjustBitmap(photo,pickedImageUri);
            ico_user.setImageBitmap(photo);
            uploadHeadImage(photo, result);

        }
    }

    // 上传头像
    private void uploadHeadImage(Bitmap bitmap, Intent intent) {
        // The upload payload is built from the in-memory bitmap; the file saved below only
        // supplies the name sent with it.
        byte[] bytes = FileUtils.bitmapToBytes(bitmap);
        ByteString data = ByteString.copyFrom(bytes);
        System.out.println(data);
        String path = BitmapUtils.saveBitmap(bitmap,AppConstants.StoragePaths.cqjtDir,"user_head");
        String fileName="";
        // The name is the text after the last '/', so "/a/b/user_head.jpg" gives "user_head.jpg".
        // A path with no '/' gives lastIndexOf -1, so the whole path is used.
        if(path != null && path.length()>1)
        {
            fileName=path.substring(path.lastIndexOf("/")+1);
        }
        System.err.println(String.format("剪切保存文件后：%s,文件：%s",path,fileName));
        // A null path skips the upload entirely: no loading dialog is shown and no request is
        // sent.
        if (path != null) {
            // The dialog stays up until the command 40 reply dismisses it in onEventMainThread.
            loadingDialog.show("头像上传中,请稍后...");
            UploadFileRequest.UploadFileRequestMessage request = UploadFileRequest.UploadFileRequestMessage
                    .newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                    .setFileName(fileName)
                    .setDatas(data)
                    .setModule("violationReport")
                    .setUserid(AppPrefs.LoginUserPrefs.getUserId(context))
                    .build();

            // Command 40 pairs with the upload case in onEventMainThread.
            sendPacket(40, request.toByteArray(), false);
            System.out.println(String.format("上传文件：%s,路径：%s",fileName,path));
        }
    }


    /**
     * 返回键
     */
    @OnClick(R.id.header_left_ll)
    public void backClick(View view) {
        finish();
    }





    @OnClick(R.id.btn_modify_ensure)
    public void modify_ensureClick(View view) {
        // The nickname is required, and the email is checked only when non-empty; the address is
        // not validated. When both checks fail, focusView ends on mail because it is assigned
        // last: an empty nickname with "abc" as email marks both fields and focuses mail.
        final int userId = AppPrefs.LoginUserPrefs.getUserId(context);
        final String account_str = account.getText().toString();
        final String nickName_str = nick_name.getText().toString();
        final String mail_str = mail.getText().toString();
        final String address_str = address.getText().toString();

        // Reset errors.
        nick_name.setError(null);
        mail.setError(null);
        address.setError(null);

        boolean cancel = false;
        View focusView = null;

        // Check for valid message.
        if (TextUtils.isEmpty(nickName_str)) {
            nick_name.setError(getString(R.string.prompt_not_null));
            focusView = nick_name;
            cancel = true;
        }

		if (!TextUtils.isEmpty(mail_str)) {
			if (!ValidationUtils.isEmail(mail_str)) {
				mail.setError(getString(R.string.error_invalid_email));
				focusView = mail;
				cancel = true;
			}
		}

        // 设置地址编辑时不再校验

        if (TextUtils.isEmpty(address_str)) {

        }

        if (cancel) {
            // There was an error; focus the form field with the error.
            focusView.requestFocus();
        } else {
            UpdateMyInfoRequest.UpdateMyInfoRequestMessage request = UpdateMyInfoRequest.UpdateMyInfoRequestMessage
                    .newBuilder().setVersion("1.0")
                    .setPlatform(AppConstants.platformName).setUserID(userId)
                    .setAccount(account_str).setUserName(nickName_str)
                    .setSex(((RadioButton) findViewById(sex_group.getCheckedRadioButtonId())).getText().toString()).setEmail(mail_str)
                    .setAddress(address_str).build();
            // Command 21; its reply case in onEventMainThread saves the values and leaves edit
            // mode.
            sendPacketWithTip(21, request.toByteArray(), true,request.toString());
        }
    }



    @Override
    protected boolean isPageStatsEnabled()
    {
    	return false;
    }
    /**
     * 这里统一处理数据
     */
    @Override
    public void onEventMainThread(SocketAppPacket event) {
        super.onEventMainThread(event);
        // Only commands 21 and 40 are handled here; other ids get only the superclass call above.
        switch (event.getCommandId()) {
            // 修改个人信息
            case 21:
                try {
                    UpdateMyInfoResponse.UpdateMyInfoResponseMessage resp = UpdateMyInfoResponse.UpdateMyInfoResponseMessage
                            .parseFrom(event.getCommandData());
                    LogUtil.logCode(21, resp.toString());
                    // Success needs an errorMsg with code 0. A reply without errorMsg counts as a
                    // failure here, while the upload case below treats it as success.
                    if (resp.hasErrorMsg() && resp.getErrorMsg().getErrorCode() == 0) {
                        setEditMode(false);
                        btn_modify_ensure.setVisibility(View.GONE);
                        showLongToast(getString(R.string.czcg));
                        // The saved sex is read from the checked radio button, not from
                        // selectedSex. All prefs are written before showUserInfo re-reads them.
                        AppPrefs.LoginUserPrefs.setSex(context,((RadioButton) findViewById(sex_group.getCheckedRadioButtonId())).getText().toString());
                        AppPrefs.LoginUserPrefs.setUserName(nick_name.getText().toString());
                        AppPrefs.LoginUserPrefs.setEmail(context,mail.getText().toString());
                        AppPrefs.LoginUserPrefs.setAddress(context,address.getText().toString());
                        // Runs after all the prefs writes, so the views redisplay what was just
                        // stored. It also reloads the avatar and resets cameraImageUri.
                        showUserInfo();

                    } else {
                        showToast(resp.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    // An unparsable reply is only logged, with no message to the user.
                    e.printStackTrace();
                }
                break;
            case 40:
                // Dismissed before parsing, so the loading dialog closes even when the reply
                // cannot be parsed.
                loadingDialog.dismiss();
                try {
                    UploadFileResponse.UploadFileResponseMessage resp = UploadFileResponse.UploadFileResponseMessage
                            .parseFrom(event.getCommandData());
                    LogUtil.logCode(40, resp.toString());
                    if (resp.hasErrorMsg() && resp.getErrorMsg().getErrorCode() != 0) {
                        showToast(String.format("error_code:%s,error_msg:%s",
                                resp.getErrorMsg().getErrorCode(), resp
                                        .getErrorMsg().getErrorMsg()));
                    } else {
                        // Success is announced on the default EventBus with code -256 and a
                        // success text, for any subscribers that listen for it.
                        MessageEvent msgEvent = new MessageEvent(-256, "头像修改成功！", "");
                        EventBus.getDefault().post(msgEvent);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
