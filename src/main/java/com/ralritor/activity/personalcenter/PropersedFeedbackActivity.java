/*
 * Runs the feedback screen: the user enters text (counted against 500), an optional phone number,
 * and up to three images, then submits. A picked image is compressed and sent as command 40. The
 * id the server returns is stored on a new attachment. On submit, the text is validated and sent
 * as command 19 with the stored ids joined by commas, and a successful reply closes the screen.
 * The attachments list and imageFile are shared between the pick, upload and reply steps. A red,
 * clickable service number in the footer dials through the CALL_PHONE permission.
 */
package com.ralritor.activity.personalcenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.adapter.AttachmentAdapter;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.upload.Attachment;
import com.ralritor.model.upload.AttachmentType;
import com.ralritor.util.BitmapUtils;
import com.ralritor.util.DialogUtils;
import com.ralritor.util.FileUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.ToastUtil;
import com.ralritor.util.ValidationUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.AdviseRequest;
import com.lorrito.cqjw.request.UploadFileRequest;
import com.lorrito.cqjw.response.AdviseResponse;
import com.lorrito.cqjw.response.UploadFileResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的--建议反馈页面，校验，提交
 */
public class PropersedFeedbackActivity extends BaseActivity {
	@BindView(R.id.input_advice)
	TextView input_advice;
	@BindView(R.id.input_phone)
	TextView input_phone;
	@BindView(R.id.text_num)
	TextView text_num;
	@BindView(R.id.gv_img)
	GridView gvImg; // 上传图片
	@BindView(R.id.btn_commit)
	Button btnCommit;
	@BindView(R.id.img_num)
	TextView imgNum;
	@BindView(R.id.service_phone)
	TextView servicePhone;// 客服电话
	private Dialog submitDialog,uploadDialog;
	/**
	 * Holds the picked attachments followed by a trailing null, which stands for the add button;
	 * that null is present only while there are fewer than three attachments, so the list never
	 * holds more than three.
	 */
	private List<Attachment> attachments = new ArrayList<>();
	private AttachmentAdapter imageAdapter;
	/**
	 * Set by uploadImageFile and read when the command 40 reply arrives, so each reply is paired
	 * with whichever file was picked most recently.
	 */
	private File imageFile=null;
	/**
	 * The footer text is split at the full-width colon: the part up to and including it is
	 * coloured, and the part after it is the number to dial.
	 */
	String servicePhoneText="客服电话：023 - 96096";
	@Override
	protected boolean isPageStatsEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_propersed_feedback);
		ButterKnife.bind(this);
		setTitle(R.string.proposed_feedback);
		input_advice.addTextChangedListener(new TextCountWatcher());

		// Seeds the list with the add placeholder; addAttachmentWithId later removes the last
		// element on the assumption that it is this null.
		attachments.add(null);
		imageAdapter = new AttachmentAdapter(attachments);
		imageAdapter.setListener(imageListener);
		gvImg.setAdapter(imageAdapter);
		submitDialog = DialogUtils.createLoadingDialog(context,"提交中，请稍后。。。");
		uploadDialog = DialogUtils.createLoadingDialog(context,"文件上传中，请稍后。。。");
		// A logged-in user's account is pre-filled as the contact phone, and it still goes through
		// the phone check on submit.
		if (AppPrefs.LoginUserPrefs.isLogin()){
			input_phone.setText(AppPrefs.LoginUserPrefs.getAccount());
		}

		//将调起手机拨打通话界面的文本消息作为参数传给超链接Span，这样可以将Span消息和String消息结合起来定义点击显示文本和点击后的反应
		servicePhone.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableString spannable = new SpannableString(servicePhoneText);
		// Red colour spans from 0 up to one past the colon; with the colon at index 4, the span
		// covers indexes 0–4.
		spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, servicePhoneText.indexOf("：")+1,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// The clickable span starts right after the colon and receives the remaining text, which
		// may carry surrounding spaces that the click handler trims.
		spannable.setSpan(new PhoneClickableSpan(servicePhoneText.substring(servicePhoneText.indexOf("：")+1)),
				servicePhoneText.indexOf("：")+1, servicePhoneText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		servicePhone.setText(spannable);
	}

	private AttachmentAdapter.AttachmentListener imageListener = new AttachmentAdapter.AttachmentListener() {

		@Override
		public boolean onAddItem() {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_PICK);
			intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			PropersedFeedbackActivity.this.startActivityForResult(intent, 1);
			return false;
		}

		@Override
		public boolean onDeleteItem(int index) {
			// After removal, the add placeholder is restored when there is room, e.g. [a,b,c]
			// minus b becomes [a,c] and then [a,c,null], while [a,b,null] minus a stays [b,null].
			attachments.remove(index);
			if (attachments.size() < 3) {
				Attachment t = attachments.get(attachments.size() - 1);
				if (t != null) {
					attachments.add(null);
				}
			}
			imageAdapter.notifyDataSetChanged();
			return false;
		}

		@Override
		public boolean onItemCountChanged(int size) {
			// Shows the count passed in by the adapter over the adapter's own count.
			imgNum.setText(String.format("%s/%s", size, imageAdapter.getCount()));
			return false;
		}
	};

	/**
	 * Adds a file with an empty server id; only the request code 2 and 0 results use this path, so
	 * those attachments contribute empty ids on submit.
	 */
	private void addAttachment(File file, AttachmentType type) {
		addAttachmentWithId(file,type,"");
	}
	private void addAttachmentWithId(File file, AttachmentType type,String fileId) {
		if (type == AttachmentType.Image) {
			// Images are recompressed into a new PNG named with the current time, and the
			// compressed file, not the original, is stored.
			String photoName = "a" + System.currentTimeMillis() + ".png";
			file = BitmapUtils.compressToFile(context, file, photoName);
		}
		Attachment a = new Attachment();
		a.setAttachment(file);
		a.setType(type);
		a.setFileId(fileId);
		// 先移除，防止重复添加空按钮
		attachments.remove(attachments.size() - 1);
		attachments.add(a);
		if (attachments.size() < 3) {
			Attachment t = attachments.get(attachments.size() - 1);
			if (t != null) {
				attachments.add(null);
			}
		}
		System.err.println("图片列表" + attachments.size());
		imageAdapter.notifyDataSetChanged();

	}

	/**
	 * 拨打电话
	 */
	private void dialPhone(String phone) {
		// Empty or null numbers are ignored here; checkAndDial repeats the check and would show a
		// toast.
		if (phone != null && phone.length() > 0) {
			checkAndDial(phone);
		}
	}
	private void checkAndDial(String number) {
		if (number == null || number.length() == 0) {
			showToast("电话号码为空");
			return;
		}
		String scheme = "tel:";
		String telUri = number.toLowerCase();
		// The tel: prefix is tested case-insensitively but added to the unchanged number, e.g.
		// 12345 becomes tel:12345.
		if (!telUri.startsWith(scheme)) {
			telUri = scheme + number;
		}

		// When CALL_PHONE is not yet granted, this only asks for it with request code 0 and does
		// not dial; a call is placed only on a tap made while the permission is held.
		if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
			//请求用户授予电话权限
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0);
		} else {
			// 已获取"电话"权限
			startCall(telUri);
		}
	}

	public void startCall(String number) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
		// The permission is checked again right before ACTION_CALL, and if it is missing the call
		// is silently skipped.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		startActivity(intent);
	}

	class PhoneClickableSpan extends ClickableSpan {
		String phone=null;
		public PhoneClickableSpan(String text) {
			// Stores the text after the colon; onClick trims it and passes it to dialPhone.
			phone=text;
		}
		@Override
		public void onClick(View widget) {
			if (phone!=null){
				dialPhone(phone.trim());
			}
		}
	}

	class TextCountWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			int len = s.length();
			// Shows the current length over 500, e.g. 12/500; this watcher only displays the count
			// and does not cut the text.
			text_num.setText(len+"/500");
		}
	}

	/**
	 * 上传照片
	 */
	public void uploadImageFile(String file) {
		// The trimmed path is used only to take the file name; the File itself is built from the
		// untrimmed argument.
		String path = file.trim();
		imageFile = new File(file);
		if (!imageFile.exists()){
			showToast("文件选择失败，请重试！");
			return;
		}
		// The name is everything after the last slash, e.g. /sdcard/DCIM/x.jpg gives x.jpg.
		String fileName=path.substring(path.lastIndexOf("/") + 1);// 选择文件名
		System.out.println("选择文件名：fileName = " + fileName);
		// A null bitmap means decoding or compression failed, and nothing is sent.
		Bitmap butmap = BitmapUtils.compressBitmap(BitmapUtils.decodeFile(file));
		if (butmap==null){
			showToast("图片选择失败，请重试！");
			return;
		}
		byte[] bytes = FileUtils.bitmapToBytes(butmap);
		ByteString datas =ByteString.copyFrom(bytes);
		System.out.println(datas);
		// Sends the bytes of the compressed bitmap, not the file on disk, together with the
		// session and user id; the reply arrives as command 40 in onEventMainThread.
		sendPacket(40, UploadFileRequest.UploadFileRequestMessage.newBuilder()
				.setVersion("1.0")
				.setPlatform(AppConstants.platformName)
				.setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
				.setFileName(fileName)
				.setDatas(datas)
				.setUserid((AppPrefs.LoginUserPrefs.getUserId(context)))
				.build().toByteArray(), true);
		System.out.println(String.format("上传文件：%s,路径：%s", fileName, file));
		// The bitmap can be recycled here because ByteString.copyFrom has already copied its
		// bytes.
		if (!butmap.isRecycled()){
			butmap.recycle();
			System.gc();
		}
	}

	/**
	 * 提交反馈
	 */
	@OnClick(R.id.btn_commit)
	public void commitClick(View v) {
		// Content is required; the phone is optional but must pass ValidationUtils when given.
		// Both checks run, so when both fail, focus goes to the phone field.
		String content = input_advice.getText().toString();
		String phone = input_phone.getText().toString();
		// Reset errors.
		input_advice.setError(null);
		View focusView = null;
		boolean cancel = false;
		if (TextUtils.isEmpty(content)) {
			input_advice.setError(getString(R.string.prompt_not_null));
			focusView = input_advice;
			cancel = true;
		}
		if (TextUtils.isEmpty(phone)) {
			// An empty phone is sent as an empty string.
			phone="";
		}else if (!ValidationUtils.isPhoneNumber(phone)) {
			input_phone.setError(getString(R.string.error_invalid_phone));
			focusView = input_phone;
			cancel = true;
		}
		if (cancel) {
			// There was an error; don't submit and focus the field with an error.
			focusView.requestFocus();
		} else {
			StringBuilder stringBuilder=new StringBuilder();
			// Joins the server ids and skips the null placeholder, e.g. ids 11 and 12 give
			// "11,12,", which is trimmed to "11,12". A single id gives "7," and then "7"; with no
			// attachments the result stays "".
			for (Attachment attachment:attachments) {
				if (attachment!=null){
					stringBuilder.append(attachment.getFileId()).append(",");
				}
			}
			String files="";
			if (stringBuilder.length()>1){
				files=stringBuilder.substring(0,stringBuilder.length()-1);
			}
			// 反馈请求
			AdviseRequest.AdviseRequestMessage request = AdviseRequest.AdviseRequestMessage.newBuilder()
					.setVersion("1.0")
					.setPlatform(AppConstants.platformName)
					.setFileIds(files)
					.setContent(content)
					.setUserID(AppPrefs.LoginUserPrefs.getUserId(context))
					.setPhone(phone)
					.build();
			// The reply comes back as command 19 and is handled in onEventMainThread.
			sendPacketWithTip(19, request.toByteArray(), true, request.toString());
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.err.println("return ：" + requestCode + resultCode);
		// Cancelled results are ignored. Request code 1 comes from onAddItem and goes through the
		// upload; codes 2 and 0 add the file directly with no server id.
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				File file = FileUtils.getFileFromIntent(context, data, 0);
				if (file == null) {
					ToastUtil.show(context, "系统发生错误");
					return;
				}
				if (FileUtils.isImageFile(file)) {
					addAttachment(file, AttachmentType.Image);
				}
			} else if (requestCode == 0) {
				// Code 0 reads a fixed image.png from the root of external storage.
				File f = new File(Environment.getExternalStorageDirectory(), "image.png");
				addAttachment(f, AttachmentType.Image);
			} else if (requestCode == 1) {
				Uri u = data.getData();// content://media/external/images/media/655
				// 查询字段
				String[] column = {MediaStore.Images.Media.DATA};
				// Maps the content URI to a file path through the DATA column, and the cursor is
				// closed in finally even when the column lookup throws.
				Cursor cursor = context.getContentResolver().query(u, column, null, null, null);
				if (cursor == null) {
					showToast("文件选择失败，请重试！");
					return;
				}
				String imgPath = null;
				try {
					int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					if (cursor.moveToFirst()) {
						imgPath = cursor.getString(columnIndex);//这就是路径了
					}
				} finally {
					cursor.close();
				}
				if (imgPath == null) {
					showToast("文件选择失败，请重试！");
					return;
				}
				System.err.println("选择文件：" + imgPath);
				uploadImageFile(imgPath);
			}

		}

	}

	@Override
	public void onEventMainThread(SocketAppPacket packet) {
		// Replies with a non-zero error code show the code and message and change nothing; replies
		// that fail to parse are only printed.
		super.onEventMainThread(packet);
		switch (packet.getCommandId()) {
			case 19:
				try {
					AdviseResponse.AdviseResponseMessage msg = AdviseResponse.AdviseResponseMessage.parseFrom(packet.getCommandData());
					LogUtil.logCode(19, msg.toString());
					if (msg.hasErrorMsg() && msg.getErrorMsg().getErrorCode() != 0) {
						showToast(String.format("error_code:%s,error_msg:%s", msg.getErrorMsg().getErrorCode(),
								msg.getErrorMsg().getErrorMsg()));
						return;
					}
					showLongToast(getString(R.string.czcg));
					// A successful submit closes the screen.
					finish();
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
				break;
			case 40:
				try {
					UploadFileResponse.UploadFileResponseMessage msg = UploadFileResponse.UploadFileResponseMessage.parseFrom(packet.getCommandData());
					LogUtil.logCode(40, msg.toString());
					if (msg.hasErrorMsg() && msg.getErrorMsg().getErrorCode() != 0) {
						showToast(String.format("error_code:%s,error_msg:%s", msg.getErrorMsg().getErrorCode(),
								msg.getErrorMsg().getErrorMsg()));
						return;
					}
					long fileId=msg.getFileId();
					// The server id is stored as a decimal string with imageFile, and
					// addAttachmentWithId compresses that file again into a new PNG before storing
					// it.
					addAttachmentWithId(imageFile, AttachmentType.Image,fileId+"");
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
				break;
		}
	}

}
