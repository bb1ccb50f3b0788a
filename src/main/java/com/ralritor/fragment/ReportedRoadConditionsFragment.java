/*
 * Runs a road-condition report form: the user enters name, phone and a description, attaches up to
 * four images, and submits everything in one POST. Picking a gallery image (request 1) resolves
 * its file path through MediaStore and uploads it with uploadImage; only after the server answers
 * code "0" with a fileId does addAttachmentWithFileId put it in the grid. The attachments list is
 * shared with AttachmentAdapter and keeps a trailing null as the "add" cell while fewer than four
 * entries exist. commitClick later joins the non-null fileIds into repoImgUrl. Views are bound in
 * onCreateView, and onViewCreated creates the adapter, so both must run before any list or adapter
 * callback.
 */
package com.ralritor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.adapter.AttachmentAdapter;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.upload.Attachment;
import com.ralritor.model.upload.AttachmentType;
import com.ralritor.network.ApiClient;
import com.ralritor.util.BitmapUtils;
import com.ralritor.util.DialogUtils;
import com.ralritor.util.FileUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.ToastUtil;
import com.ralritor.util.ValidationUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.response.GetActivityUrlResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportedRoadConditionsFragment extends BaseFragment {


    @BindView(R.id.input_name)
    TextView input_name;
    @BindView(R.id.input_phone)
    TextView input_phone;
    @BindView(R.id.input_description)
    TextView input_description;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.gv_img)
    GridView gv_img;
    @BindView(R.id.img_num)
    TextView img_num;

    /**
     * Backing list for the image grid, handed to the adapter in onViewCreated; a null entry is the
     * placeholder cell, and every change here is followed by notifyDataSetChanged.
     */
    private List<Attachment> attachments = new ArrayList<>();
    private AttachmentAdapter adapter;
    /**
     * Both dialogs are rebuilt for each request, shown in onStart and dismissed in onSuccess or
     * onFailure.
     */
    private Dialog commitDialog;
    private Dialog uploadDialog;

    private AttachmentAdapter.AttachmentListener adapterListener = new AttachmentAdapter.AttachmentListener() {
        @Override
        public boolean onAddItem() {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 1 matches the gallery branch in onActivityResult, which resolves the
            // path and uploads the image.
            int PHOTO_REQUEST_GALLERY = 1;
            startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            return false;
        }

        @Override
        public boolean onDeleteItem(int position) {
            // E.g. [a,b,c,d] with position 1 deleted gives [a,c,d]; its size is 3 and its last
            // entry is non-null, so a placeholder is appended: [a,c,d,null].
            attachments.remove(position);
            if (attachments.size() < 4) {
                if (attachments.get(attachments.size() - 1) != null) {
                    attachments.add(null);
                }
            }
            adapter.notifyDataSetChanged();
            return false;
        }

        @Override
        public boolean onItemCountChanged(int count) {
            // Shows the count reported by the adapter over adapter.getCount().
            img_num.setText(String.format("%s/%s", count, adapter.getCount()));
            return false;
        }
    };

    /**
     * Uses an empty fileId, so an entry added this way contributes an empty segment to repoImgUrl
     * on submit.
     */
    private void addAttachment(File attachmentFileName, AttachmentType attachmentType) {
        addAttachmentWithFileId(attachmentFileName, attachmentType, "");
    }

    private void addAttachmentWithFileId(File attachmentFileName, AttachmentType attachmentType, String fileId) {
        //如果是拍照上传，文件名肯定是image.png，会导致重名，所以先重命名
        if (attachmentType == AttachmentType.Image) {
            // The name is "a" plus the current time in milliseconds, so each copied image gets its
            // own file.
            String fileName = "a" + System.currentTimeMillis() + ".png";
            attachmentFileName = BitmapUtils.copyImage(getActivity(), attachmentFileName, fileName);
        }
        Attachment tmp = new Attachment();
        tmp.setAttachment(attachmentFileName);
        tmp.setType(attachmentType);
        tmp.setFileId(fileId);

        // Drops the last entry, expected to be the null placeholder, so the new attachment takes
        // its slot.
        attachments.remove(attachments.size() - 1);
        attachments.add(tmp);
        /* 没有达到最大图片数，在最后一个item后添加一个空的Attachment作为占位图*/
        if (attachments.size() < 4) {
            // E.g. [a,b,null] becomes [a,b,c] of size 3, so a placeholder is appended:
            // [a,b,c,null]; the next image gives [a,b,c,d] of size 4 and no add cell.
            if (attachments.get(attachments.size() - 1) != null) {
                attachments.add(null);
            }
        }

        System.err.println("图片列表" + attachments.size());
        adapter.notifyDataSetChanged();
    }

    public static ReportedRoadConditionsFragment newInstance() {

        return new ReportedRoadConditionsFragment();
    }

    @Override
    public void onEventMainThread(SocketAppPacket info) {
        // Only command id 4 is handled; other packets fall through the switch.
        switch (info.getCommandId()) {
            case 4: {
                LogUtil.logCode(4, "获取活动链接" + info.toString());

                try {
                    // A parse failure is only printed; the user sees no message.
                    GetActivityUrlResponse.GetActivityUrlResponseMessage.parseFrom(info.getCommandData());

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }

    /**
     * Name and phone are kept for the next report; the list is reset to a single placeholder.
     */
    private void clearForm() {
        input_description.setText("");
        attachments.clear();
        //重置占位图
        attachments.add(null);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_commit)
    public void commitClick(View view) {
        String name = "" + input_name.getText();
        String phone = "" + input_phone.getText();
        String content = "" + input_description.getText();
        View focusView = null;
        boolean cancel = false;

        // Clears earlier errors so that only failures from this attempt show.
        input_name.setError(null);
        input_phone.setError(null);
        input_description.setError(null);

        // Each failing check overwrites focusView, so focus goes to the last invalid field in the
        // order name, phone, description; e.g. an empty name with a 2-character description
        // focuses the description.
        if (TextUtils.isEmpty(name)) {
            input_name.setError(getString(R.string.prompt_not_null));
            cancel = true;
            focusView = input_name;

        }
        if (TextUtils.isEmpty(phone)) {
            input_phone.setError(getString(R.string.prompt_not_null));
            cancel = true;
            focusView = input_phone;

        } else if (!ValidationUtils.isPhoneNumber(phone)) {
            input_phone.setError(getString(R.string.error_invalid_phone));
            cancel = true;
            focusView = input_phone;
        }

        // Fewer than 4 characters fails: "abc" is rejected, "abcd" passes.
        if (content.length() < 4) {
            input_description.setError(getString(R.string.text_short_4));
            cancel = true;
            focusView = input_description;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {

            FinalHttp http = new FinalHttp();
            // 定义参数类
            AjaxParams params = new AjaxParams();
            // repoType is always sent as "1".
            params.put("repoType", "1");
            params.put("repoUserName", name);
            params.put("repoUserPhone", phone);
            params.put("repoDetails", content);
            StringBuffer sb = new StringBuffer();
            for (Attachment s : attachments) {
                // Skips placeholder nulls so only real attachments contribute ids.
                if (s == null) continue;
                sb.append(s.getFileId()).append(",");
            }
            // Trims the trailing comma: ids 12 and 34 build "12,34," and send "12,34"; with no
            // attachments the field is "".
            params.put("repoImgUrl", sb.length() > 1 ? sb.substring(0, sb.length() - 1) : "");

            final String url = ApiClient.serverUrl("https://www.roadservice.example/activity/insert");
            System.out.println("请求：" + url + "?" + params.toString());
            // Replaces the dialog created in onViewCreated; onStart shows it.
            commitDialog = DialogUtils.createLoadingDialog(activity, "提交中，请稍后。。。");
            http.post(url, params, new AjaxCallBack<Object>() {
                @Override
                public void onStart() {
                    super.onStart();
                    commitDialog.show();
                }

                @Override
                public void onLoading(long count, long current) {
                    super.onLoading(count, current);
                }

                @Override
                public void onSuccess(Object respanse) {
                    commitDialog.dismiss();
                    System.out.println("返回：" + respanse.toString());
                    try {
                        JSONObject o = new JSONObject(respanse.toString());
                        // The code is compared as text, so both numeric 0 and string "0" count as
                        // success; only then is the form cleared.
                        if (o.has("code") && "0".equals(o.opt("code") + "")) {
                            ToastUtil.show(activity, "路况提交成功！");
                            clearForm();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not JSON shows the failure toast.
                        ToastUtil.show(activity, "路况提交失败，请重试！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    commitDialog.dismiss();
                    // Network or HTTP failure: the dialog is closed and the user is asked to
                    // retry.
                    ToastUtil.show(activity, "路况提交失败，请重试！");
                }

            });
        }
    }

    /**
     * Checks that the path exists, compresses the image and posts it as the multipart field
     * "file"; on success the compressed file becomes an attachment.
     */
    public void uploadImage(String path) {
        FinalHttp http = new FinalHttp();
        // 定义参数类
        AjaxParams params = new AjaxParams();
        File file = null;
        try {
            file = new File(path);
            if (!file.exists()) {
                showShortToast("文件选择失败，请重试！");
                return;
            }
            // The compressed copy replaces the original, so it is what is both uploaded and shown
            // in the grid.
            file = BitmapUtils.compressImage(activity, file, file.getName());
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Returns without sending a request when no file is available.
        if (file == null) {
            return;
        }
        final String url = ApiClient.serverUrl("https://www.roadservice.example/fileUpload/saveActivityImage");
        System.out.println("请求：" + url + "?" + params.toString());
        uploadDialog = DialogUtils.createLoadingDialog(this.activity, "文件上传中，请稍后。。。", true);
        // Effectively-final copy so the callback can add the uploaded file.
        final File uploadFile = file;
        http.post(url, params, new AjaxCallBack<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                uploadDialog.show();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                // Logs progress as a percentage and the raw current/total byte counts.
                System.out.println(String.format("上传进度：%s[%s/%s]", FileUtils.formatPercent(current, count), current, count));
            }

            @Override
            public void onSuccess(Object respanse) {
                uploadDialog.dismiss();
                System.out.println("返回：" + respanse.toString());
                try {
                    JSONObject o = new JSONObject(respanse.toString());
                    if (o.has("code") && "0".equals(o.opt("code") + "")) {
                        // The fileId is read as text whether the server sends a number or a
                        // string.
                        String fileId = o.opt("fileId") + "";
                        // Adds the uploaded file to the grid; as an Image it is copied again under
                        // a time-based name.
                        addAttachmentWithFileId(uploadFile, AttachmentType.Image, fileId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(activity, "上传失败，请重试！");
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                uploadDialog.dismiss();
                ToastUtil.show(activity, "上传失败，请重试！");
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        System.err.println("return ：" + requestCode + resultCode);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Request 2: a file taken from the intent is added only if it is an image, without
            // upload and with an empty fileId.
            if (requestCode == 2) {
                /*文件选择*/
                File attachmentFile = FileUtils.getFileFromIntent(getActivity(), result, 0);
                if (attachmentFile == null) {
                    ToastUtil.show(getContext(), "系统发生错误");
                } else {
                    if (FileUtils.isImageFile(attachmentFile)) {
                        addAttachment(attachmentFile, AttachmentType.Image);
                    }
                }
            } else if (requestCode == 0) {
                // Request 0: reads the fixed image.png on external storage, which
                // addAttachmentWithFileId copies under a unique name.
                File file = new File(Environment.getExternalStorageDirectory(), "image.png");
                addAttachment(file, AttachmentType.Image);
            } else if (requestCode == 1) {
                // 照片的原始资源地址
                Uri uri = result.getData();
                // Asks MediaStore for the DATA column, which holds the file path of the picked
                // image.
                String[] proj = {MediaStore.Images.Media.DATA};
                // 查询android多媒体数据库
                Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                // A null cursor means the lookup failed, so nothing is uploaded.
                if (cursor == null) {
                    showShortToast("文件选择失败，请重试！");
                    return;
                }
                String selectedImagePath = null;
                try {
                    // 获得图片路径所在列的索引值
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                    if (cursor.moveToFirst()) {
                        // 最后根据索引值获取图片路径
                        selectedImagePath = cursor.getString(column_index);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the cursor on every path, including when the column is missing.
                    cursor.close();
                }
                // No row or no DATA column leaves the path null.
                if (selectedImagePath == null) {
                    showShortToast("文件选择失败，请重试！");
                    return;
                }
                System.err.println("选择文件：" + selectedImagePath);

                // The image reaches the grid only after this upload succeeds.
                uploadImage(selectedImagePath);

            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        View fragmentLayout = layoutInflater.inflate(R.layout.fragment_reported_road_conditions, container, false);
        // Fills the @BindView fields and wires btn_commit to commitClick through
        // ReportedRoadConditionsFragment_ViewBinding.
        ButterKnife.bind(this, fragmentLayout);
        return fragmentLayout;
    }

    /**
     * 对给出的控件进行事件初始化
     */
    @Override
    public void onViewCreated(final View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Updates text_num with the description length on each edit.
        input_description.addTextChangedListener(new CharCountWatcher());

        // The placeholder is added before the adapter is built, so the grid starts with one add
        // cell.
        attachments.add(null);
        adapter = new AttachmentAdapter(attachments);
        adapter.setListener(adapterListener);
        gv_img.setAdapter(adapter);

        // Created early; commitClick replaces it on each submit.
        commitDialog = DialogUtils.createLoadingDialog(activity, "提交中，请稍后。。。");

        // For a logged-in user, name and phone are prefilled; the phone comes from the account
        // value.
        if (AppPrefs.LoginUserPrefs.isLogin()){
            input_name.setText(AppPrefs.LoginUserPrefs.getUserName());
            input_phone.setText(AppPrefs.LoginUserPrefs.getAccount());
        }

    }


    /**
     * Shows the current length against 200; it does not limit what can be typed.
     */
    class CharCountWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            int count = s.length();
            text_num.setText(count + "/200");

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }
    }

}
