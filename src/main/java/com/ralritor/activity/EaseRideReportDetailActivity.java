/*
 * Shows one violation report record, passed in the intent extras under "data", as either a
 * read-only detail page or an editable resubmission form, depending on the "isRewrite" extra.
 * onCreate binds the views, then calls showRecord to fill fields, the map or road section, and the
 * photo grid or video preview, then calls setupMode to lock or unlock inputs and show or hide
 * sections. Submitting sends command 48, deleting sends command 55, and a record with status "04"
 * asks for the server time (command 54) on every resume. Replies come back through
 * onEventMainThread and are dispatched by command id. The record, rewriteMode and the expired flag
 * are shared between the request senders and that reply handler.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.dialog.CarnoDialog;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.dialog.KeyboardDialog;
import com.ralritor.fragment.ShowImageDialogFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.model.db.ViolationCommentType;
import com.ralritor.model.db.ViolationReportFile;
import com.ralritor.model.db.ViolationReportRecord;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.LogUtil;
import com.ralritor.util.MaskTransformationMethod;
import com.ralritor.util.ScreenUtils;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.util.ValidationUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.lorrito.cqjw.request.DeleteViolationReportRequest;
import com.lorrito.cqjw.request.GetApiTimeRequest;
import com.lorrito.cqjw.request.SaveViolationReportRequest;
import com.lorrito.cqjw.response.DeleteViolationReportResponse;
import com.lorrito.cqjw.response.GetApiTimeResponse;
import com.lorrito.cqjw.response.SaveViolationReportResponse;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

@SuppressWarnings("FieldCanBeLocal")
public class EaseRideReportDetailActivity extends BaseActivity {

	@BindView(R.id.mapView)
	MapView mapView;
	@BindView(R.id.video_view)
	VideoView videoView;
	@BindView(R.id.violation_time)
	TextView violationTime;
	@BindView(R.id.violation_road)
	TextView violationRoad;
	@BindView(R.id.violation_road_start)
	TextView violationRoadStart;
	@BindView(R.id.violation_road_end)
	TextView violationRoadEnd;
	@BindView(R.id.violation_type)
	TextView violationType;
	@BindView(R.id.violation_status)
	TextView violationStatus;
	@BindView(R.id.violation_location)
	TextView violationLocation;
	@BindView(R.id.violation_location_view)
	RelativeLayout violationLocationView;
	@BindView(R.id.violation_result)
	TextView violationResult;
	@BindView(R.id.record_type)
	TextView recordType;
	@BindView(R.id.video_btn)
	ImageView videoBtn;
	@BindView(R.id.rl1_l1)
	View rl1L1;
	@BindView(R.id.rl1_tv)
	TextView rl1Tv;
	@BindView(R.id.rl2_l1)
	View rl2L1;
	@BindView(R.id.rl2_tv)
	TextView rl2Tv;
	@BindView(R.id.max_count_view)
	TextView maxCountView;
	@BindView(R.id.carno_province)
	TextView carnoProvince;
	@BindView(R.id.carno_content_view)
	MaterialEditText carnoContentView;
	@BindView(R.id.che_pai_divider_view)
	View chePaiDividerView;
	@BindView(R.id.che_pai_color_view)
	RadioGroup chePaiColorView;
	@BindView(R.id.che_pai_yan_se_blue_view)
	RadioButton chePaiYanSeBlueView;
	@BindView(R.id.che_pai_yan_se_black_view)
	RadioButton chePaiYanSeBlackView;
	@BindView(R.id.che_pai_yan_se_white_view)
	RadioButton chePaiYanSeWhiteView;
	@BindView(R.id.che_pai_yan_se_yellow_view)
	RadioButton chePaiYanSeYellowView;
	@BindView(R.id.ll_state_info)
	LinearLayout llStateInfo;
	@BindView(R.id.ll_deal_result)
	LinearLayout llDealResult;
	@BindView(R.id.ll_comment)
	LinearLayout llComment;
	@BindView(R.id.ll_commit)
	LinearLayout llCommit;
	@BindView(R.id.ly_video)
	FrameLayout lyVideo;
	@BindView(R.id.img1)
	ImageView img1;
	@BindView(R.id.add_carno_view)
	ImageView addCarnoView;
	@BindView(R.id.cb_isexposure)
	CheckBox cbIsexposure;
	@BindView(R.id.end_time)
	TextView endTime;
	@BindView(R.id.del)
	TextView del;
	@BindView(R.id.commit)
	TextView commit;
	@BindView(R.id.ly_photo_recyclerview)
	RecyclerView lyPhotoRecyclerview;
	@BindView(R.id.ly_goback)
	FrameLayout lyGoback;
	@BindView(R.id.ly_mediacontroller)
	LinearLayout lyMediacontroller;
	@BindView(R.id.textView6)
	TextView textView6;
	@BindView(R.id.progressBar)
	SeekBar progressBar;
	@BindView(R.id.pb_progressbar)
	ProgressBar pbProgressbar;
	@BindView(R.id.pb_info)
	TextView pbInfo;
	@BindView(R.id.progressbar_view)
	LinearLayout progressbarView;
	@BindView(R.id.view_zoom)
	ImageView viewZoom;
	@BindView(R.id.ly_video_thumbnails)
	FrameLayout lyVideoThumbnails;
	@BindView(R.id.video_thumbnails)
	ImageView videoThumbnails;
	@BindView(R.id.ly_section_view)
	LinearLayout lySectionView;
	@BindView(R.id.ly_map_view)
	RelativeLayout lyMapView;
	@BindView(R.id.tv_des)
	TextView tvDes;
	@BindView(R.id.ly_des)
	LinearLayout lyDes;
	@BindView(R.id.tip_timeout)
	TextView tipTimeout;
	// 事由说明
	@BindView(R.id.violation_reason)
	EditText violationReason;
	@BindView(R.id.cacheStatusImageView)
	ImageView cacheStatusImageView;
	@BindView(R.id.comment_types)
	RecyclerView commentTypes;
	/**
	 * The TextView that the province picker writes into. It must be assigned before
	 * showProvinceDialog runs, because that method reads its text to preselect the current
	 * province.
	 */
	private TextView provinceView;
	/**
	 * Built lazily on the first province click and reused afterwards, so its province list is
	 * loaded from the database only once.
	 */
	private CarnoDialog carnoDialog;
	/**
	 * Only assigned when the record has no road section name, which is the same condition that
	 * makes lyMapView visible. The map click listeners are attached only under that visibility
	 * check.
	 */
	private AMap aMap;
	// 退办编辑对象
	ViolationReportRecord record;
	private ImageLoader imageLoader;
	/**
	 * The custom plate keyboard that the plate field's touch listener opens. onBackPressed closes
	 * it before it lets the page close.
	 */
	private KeyboardDialog progressDialog;
	private Handler handler = new Handler();
	public String reportTag = "";
	/**
	 * Read from the "isRewrite" extra before showRecord and setupMode run, because both branch on
	 * it to decide between editable and read-only behaviour.
	 */
	boolean rewriteMode = false;
	/**
	 * Maximum reason length that the watcher enforces in rewrite mode; the counter and the hint
	 * text also show it.
	 */
	private final int maxReasonLength = 200;
	private List<ViolationCommentType> violationCommentTypes;
	private PhotoAdapter photoAdapter;
	/**
	 * Taken from the record in showRecord. PhotoAdapter reads it for its item count and its
	 * bindings, and the video branch uses only its first element.
	 */
	private List<ViolationReportFile> reportFiles;
	private Handler messageHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
		}
	};

	/**
	 * Copies the record's fields into the views and also builds the parts that depend on the data:
	 * the reason length limit, the map or section view, the photo grid or video thumbnail, and the
	 * exposure prompt. It reads imageLoader and mapView, so it must run after ButterKnife.bind and
	 * after imageLoader is assigned, as onCreate arranges.
	 */
	private void showRecord(final ViolationReportRecord record, Bundle savedInstanceState) {// 退办记录详情

		violationTime.setText(record.getViolationTime());// 违法时间
		violationRoad.setText(record.getViolationRoadSectionName());// 路段
		violationRoadStart.setText(record.getStartFeesStationName());// 起点收费站
		violationRoadEnd.setText(record.getEndFeesStationName());// 终点收费站
		violationType.setText(record.getViolationType());// 违法类型
		String violationStatusValue = record.getUserReportStatus();
		// 状态显示
		AppConstants.ReportStatusHelper.applyStatusTextWithColor(violationStatus, violationStatusValue, "#56AF34");
		violationLocation.setText(record.getReportAddress());// 违法地点
		violationResult.setText(String.format("　　%s", record.getAuditRemark()));// 处理结果

		// The first character is treated as the province short name and the rest as the plate
		// body; for example, a seven-character plate becomes one character in carnoProvince and
		// six in carnoContentView. A plate of one character or fewer leaves both views untouched.
		String allPlateNumbers = record.getPlateNumbers();
		if (allPlateNumbers.length() > 1) {
			carnoProvince.setText(allPlateNumbers.substring(0, 1));
			carnoContentView.setText(allPlateNumbers.substring(1));
		}
		String chePaiYanSe = record.getColor();
		// Matches the stored colour text against four fixed labels. Any other value leaves no
		// button checked, and submitReturn will then reject the form until the user picks a
		// colour.
		switch (chePaiYanSe) {
			case "黑色":
				chePaiYanSeBlackView.setChecked(true);
				break;
			case "白色":
				chePaiYanSeWhiteView.setChecked(true);
				break;
			case "蓝色":
				chePaiYanSeBlueView.setChecked(true);
				break;
			case "黄色":
				chePaiYanSeYellowView.setChecked(true);
				break;
		}
		
		// 退办修改截止时间
		endTime.setText(String.format("退办修改截止时间：%s", record.getRepeatCommitEndTime()));

		// Only the value 1 counts as exposed; any other number leaves the box unchecked.
		boolean isExposure = record.getIsexposure() == 1;
		cbIsexposure.setChecked(isExposure);
		if (rewriteMode) {// 可编辑时限制事由字数
			// At this point the reason text has not been set yet, so the counter first reads 0.
			// The watcher below is added before setText runs further down, so that setText fires
			// afterTextChanged and brings the counter up to the real length.
			maxCountView.setText(violationReason.getText().length() + "/" + maxReasonLength);
			violationReason.setHint("请输入您的情况说明，最多 " + maxReasonLength + " 字");
			violationReason.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				}

				@Override
				public void afterTextChanged(Editable editable) {
					LogUtil.logWarning(TAG, "afterTextChanged: " + editable);
					// Removes only the last character, not the text at the cursor. Deleting
					// re-enters afterTextChanged, so a paste that goes past the limit is trimmed
					// one character per nested call, with a toast each time, until the length is
					// back to 200. The else branch then refreshes the counter.
					if (violationReason.getText().length() > maxReasonLength) {
						showToast("违法事由最多只能输入 " + maxReasonLength + " 个字");
						editable.delete(editable.length() - 1, editable.length());
					} else {
						maxCountView.setText(violationReason.getText().length() + "/" + maxReasonLength);
					}
				}
			});
		} else {
			maxCountView.setVisibility(View.GONE);
		}
	
		String str = record.getReportInfo();
		// In read-only mode an empty reason is shown as "--". In rewrite mode the real text, even
		// if empty, is kept so the user never edits the placeholder.
		violationReason.setText(str.length() > 0 || rewriteMode ? str : "--");// 事由说明
		String reward;
		int isPrize = record.getIsPrize();
		// Only isPrize equal to 1 produces the prize message with the level; every other value
		// shows the thank-you text.
		if (isPrize == 1) {
			reward = String.format("恭喜你中了%s，您的奖励已发至您的邮箱！", record.getPrizeLevel());
		} else {
			reward = "感谢您的参与！";
		}
		
		tvDes.setText(reward);

		// 路段与地图二者选其一
		String section = record.getViolationRoadSectionName();
		// A null or empty section name shows the static map instead of the road section rows.
		if (section == null || section == "" || section.length() == 0) {
			lySectionView.setVisibility(View.GONE);
			lyMapView.setVisibility(View.VISIBLE);

			// 初始化地图
			mapView.onCreate(savedInstanceState);
			// 通过mapView 获取Map对象
			aMap = mapView.getMap();
			// Every gesture and on-screen control is turned off, so the map is a fixed preview;
			// interaction goes only through the click listeners attached below.
			UiSettings uiSettings = aMap.getUiSettings();
			uiSettings.setRotateGesturesEnabled(false);// 控制是否允许通过手势转动地图
			uiSettings.setZoomControlsEnabled(false);
			uiSettings.setZoomGesturesEnabled(false);
			uiSettings.setScrollGesturesEnabled(false);
			uiSettings.setScaleControlsEnabled(false);
			uiSettings.setTiltGesturesEnabled(false);

			uiSettings.setZoomInByScreenCenter(false);
			String location = record.getReportLocation();
			if (!TextUtils.isEmpty(location)) {
				// The location string is read as "x,y", with index 0 used as longitude and index 1
				// as latitude, so "x,y" becomes LatLng(y, x). A string without a comma, or with
				// non-numeric parts, throws here.
				String[] latlongStrList = location.split(",");
				ArrayList<MarkerOptions> list = new ArrayList<>();
				MarkerOptions mOverlayOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_me1)).position(new LatLng(Double.parseDouble(latlongStrList[1]), Double.parseDouble(latlongStrList[0])));
				list.add(mOverlayOption);
				// The true flag asks AMap to move the camera so that the added marker is in view.
				aMap.addMarkers(list, true);
			}
		} else {
			lySectionView.setVisibility(View.VISIBLE);
			lyMapView.setVisibility(View.GONE);

		}

		// This relies on the visibility set just above: when the map is visible, aMap has been
		// assigned in the same call. A tap on the map or on the marker opens the full map page,
		// and the marker listener returns true so that AMap's default marker handling does not
		// also run.
		if (lyMapView.getVisibility() == View.VISIBLE) {

			aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
				@Override
				public void onMapClick(LatLng latLng) {
					ViolationReportMapActivity.start(context, record.getReportLocation());
				}
			});
			aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
				@Override
				public boolean onMarkerClick(Marker marker) {
					ViolationReportMapActivity.start(context, record.getReportLocation());
					return true;
				}
			});
		}

		final String mediaType = record.getMediaType();
		reportFiles = record.getReportFileList();
		// "01" means photos, shown in a three-column grid that reads reportFiles directly. A media
		// type other than "01" or "02" sets up neither the grid nor the video.
		if ("01".equals(mediaType)) {// 图片记录

			lyPhotoRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));

			photoAdapter = new PhotoAdapter(context);
			lyPhotoRecyclerview.setAdapter(photoAdapter);
		} else if ("02".equals(mediaType)) {// 视频记录
			// Resizes the container that holds the video view. ratio is screen height divided by
			// width, so the height becomes width squared over screen height; for a 1080x1920
			// screen, 1080 / 1.7778 gives about 607 px, a landscape 16:9 box.
			FrameLayout flVideo = (FrameLayout) lyVideo.getParent();
			ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();

			float ratio = Float.valueOf(ScreenUtils.getScreenHeight(context)) / ScreenUtils.getScreenWidth(context);

			layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) / ratio);
			flVideo.setLayoutParams(layoutParams);

			// Only the first file is used for video; reportFiles.get(0) throws if the list is
			// empty.
			if (reportFiles.get(0) instanceof ViolationReportFile) {
				ViolationReportFile violationReportFile = reportFiles.get(0);
				//播放缩略图
				String playThumbnailPath = violationReportFile.getPlayThumbnailPath();
				String thumbnailPath = violationReportFile.getThumbnailPath();
				// Falls back to the plain thumbnail when the play thumbnail is null or shorter
				// than 6 characters. The video path stored in the tag is what the thumbnail click
				// and playVideo later stream.
				playThumbnailPath = playThumbnailPath == null || playThumbnailPath.length() < 6 ? thumbnailPath : playThumbnailPath;
				imageLoader.displayImage(playThumbnailPath, videoThumbnails, ImageOptions.getDisplayOptions());
				videoThumbnails.setTag(violationReportFile.getPath());
			}
		}

		// 可编辑时勾选曝光弹出提示
		if (rewriteMode) {
			// Only in rewrite mode, and only when the box is checked, an explanatory dialog
			// appears; unchecking does nothing.
			cbIsexposure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						new CustomDialog(context)
								.setTitleText("提示")
								.setMessageText(getString(R.string.tip_exposure))
								.setButton3("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
								.show();
					}
				}
			});
		}
	}

	/**
	 * Locks every editable input first, then unlocks them again only in rewrite mode, so read-only
	 * mode needs no separate disabling. The deal-result check at the end runs last and overrides
	 * the GONE set in the rewrite branch for statuses 01, 02, 04 and 05.
	 */
	private void setupMode(String mediaType, ViolationReportRecord dto) {// 根据模式设置界面
		addCarnoView.setVisibility(View.GONE);
		disableRadioGroup(chePaiColorView);
		cbIsexposure.setEnabled(false);
		violationReason.setEnabled(false);
		carnoProvince.setEnabled(false);
		carnoContentView.setEnabled(false);

		// The report status code, checked here for the expired "05" state and for deal-result
		// visibility.
		String ViolationStatus = dto.getUserReportStatus();

		if ("01".equals(mediaType)) {// 图片举报

			setTitleText("图片举报详情");
			lyPhotoRecyclerview.setVisibility(View.VISIBLE);
			lyVideoThumbnails.setVisibility(View.GONE);
			lyVideo.setVisibility(View.GONE);
			recordType.setText("图片");
		} else {

			setTitleText("视频举报详情");
			lyPhotoRecyclerview.setVisibility(View.GONE);
			lyVideoThumbnails.setVisibility(View.VISIBLE);
			lyVideo.setVisibility(View.VISIBLE);
			recordType.setText("视频");
		}

		if (rewriteMode) { // 可编辑

			// Overrides the title that was set by the media-type branch above.
			setTitleText("举报退办处理");

			lyGoback.setVisibility(View.VISIBLE);

			llDealResult.setVisibility(View.GONE);

			llStateInfo.setVisibility(View.GONE);

			llCommit.setVisibility(View.VISIBLE);

			endTime.setVisibility(View.VISIBLE);
			del.setVisibility(View.GONE);

			cbIsexposure.setEnabled(true);
			carnoContentView.setEnabled(true);
			violationReason.setEnabled(true);
			tipTimeout.setVisibility(View.GONE);

			carnoProvince.setEnabled(true);

			carnoContentView.setTransformationMethod(new MaskTransformationMethod(true));

			enableRadioGroup(chePaiColorView);

		} else { // 仅查看（包括退办超过有效时间的记录）

			lyGoback.setVisibility(View.GONE);

			// Hidden by default; only the expired status "05" below shows it, together with the
			// deadline and the delete button.
			tipTimeout.setVisibility(View.GONE);

			if ("05".equals(ViolationStatus)) { // 退办超过有效时间

				endTime.setVisibility(View.VISIBLE);

				tipTimeout.setVisibility(View.VISIBLE);
				tipTimeout.setText("该退办记录已经超过重新提交截止时间，已失效。");
				del.setVisibility(View.VISIBLE);
			}
		}

		// 路段与地图二者选其一
		String section = dto.getViolationRoadSectionName();
		// Same rule as in showRecord, applied again so that both methods leave the section and map
		// visibility in agreement.
		if (section == null || section == "" || section.length() == 0) {
			lySectionView.setVisibility(View.GONE);
			lyMapView.setVisibility(View.VISIBLE);

		} else {
			lySectionView.setVisibility(View.VISIBLE);
			lyMapView.setVisibility(View.GONE);

		}

		// Statuses 01, 02, 04 and 05 show the processing result; any other status hides it.
		if ("01".equals(ViolationStatus)
				|| "02".equals(ViolationStatus)
				|| "04".equals(ViolationStatus)
				|| "05".equals(ViolationStatus)) {
			llDealResult.setVisibility(View.VISIBLE);
		} else {
			llDealResult.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the done icon when the proxy has the whole file, and the download icon otherwise.
	 */
	private void updateCacheStatus(boolean complete) {
		int cacheStatusImageResource = complete ? R.drawable.ic_cloud_done : R.drawable.ic_cloud_download;
		cacheStatusImageView.setImageResource(cacheStatusImageResource);
	}

	/**
	 * The tag holds the video path, and concatenating with "" turns a missing tag into the text
	 * "null". videoView's tag is set in preparedListener; before that it is null, and
	 * Boolean.TRUE.equals treats it as not wide.
	 */
	private void playVideo(View view) {
		String url = videoThumbnails.getTag() + "";
		VideoPlayActivity.startForResult(this, url, videoRequestCode, Boolean.TRUE.equals(videoView.getTag()));
	}
	/**
	 * Request code for the full-screen player. onActivityResult resumes inline playback when that
	 * player returns, whatever its result code.
	 */
	private final int videoRequestCode = 0X111;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == videoRequestCode) {
			videoView.start();
		}
	}

	// 回退键执行返回时，如果键盘框还在显示，则让其消失，保留此页面
	@Override
	public void onBackPressed() {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * One handler for every listed view, dispatched by view id.
	 */
	@OnClick({
			R.id.app_bar_back,
			R.id.carno_province,
			R.id.del,
			R.id.video_btn,
			R.id.view_zoom,
			R.id.ly_video_thumbnails,
			R.id.commit,
	})
	public void onClickView(View view) {
		switch (view.getId()) {
			case R.id.app_bar_back:
				finish();
				break;

			case R.id.carno_province:// 省份控件
				// Points the picker at the province field before opening it, so the selected short
				// name is written there.
				provinceView = carnoProvince;
				showProvinceDialog();
				break;

			case R.id.del:// 退办删除
				confirmDelete();
				break;
			case R.id.video_btn:// 播放/暂停视频
				// Toggles between pause and play and swaps the button icon to match the new state.
				if (videoView.isPlaying()) {
					videoView.pause();
					((ImageView) view).setImageResource(R.drawable.mediacontroller_play);
				} else {
					videoView.start();
					((ImageView) view).setImageResource(R.drawable.mediacontroller_pause);
				}
				break;
			case R.id.view_zoom:// 全屏显示视频
				playVideo(view);
				break;
			case R.id.ly_video_thumbnails:// 播放远程视频
				// Replaces the thumbnail with the player and streams through the shared
				// HttpProxyCacheServer, which caches while it plays. The listener is registered
				// for this url, so onCacheAvailable updates the secondary progress. The spinner
				// stays visible until preparedListener or errorListener hides it.
				lyVideoThumbnails.setVisibility(View.GONE);
				lyVideo.setVisibility(View.VISIBLE);
				cacheStatusImageView.setVisibility(View.GONE);
				String url = videoThumbnails.getTag() + "";
				HttpProxyCacheServer proxy = BaseApplication.getVideoProxy(this);
				proxy.registerCacheListener(cacheListener, url);
				String proxyUrl = proxy.getProxyUrl(url);
				updateCacheStatus(proxy.isCached(url));

				LogUtil.logVerbose(TAG, "Use proxy url " + proxyUrl + " instead of original url " + url);
				videoView.setVideoPath(proxyUrl);
				videoView.requestFocus();
				videoView.setOnErrorListener(errorListener);
				videoView.setOnPreparedListener(preparedListener);       //视频加载完成事件
				videoView.setOnCompletionListener(completionListener);   //视频播放完成事件

				videoView.start();//相当于播放按钮
				videoBtn.setImageResource(R.drawable.mediacontroller_pause);
				progressbarView.setVisibility(View.VISIBLE);
				break;

			case R.id.commit://提交修改
				// Blocks repeated taps at once. The validation failures in submitReturn and the 48
				// and 55 response handlers make the button clickable again.
				commit.setClickable(false);
				// The button reads "关闭" only after a successful save, and the next tap then closes
				// the page with RESULT_OK.
				if ("关闭".equals(commit.getText())) {
					loadingDialog.dismiss();
					setResult(RESULT_OK);
					finish();
				} else {
					if (submitting) {
						showToast("正在提交，请稍后！");
					} else {
						submitReturn();
					}
				}

				break;
		}
	}

	/**
	 * Returning false leaves the error unhandled, so the platform's default VideoView error
	 * handling still runs after the snackbar.
	 */
	MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
			progressbarView.setVisibility(View.GONE);
			SnackbarUtils.makeLongSnackbar(videoView, "加载视频失败，请重试！", 3);
			return false;
		}
	};
	/**
	 * Resets the button to play and fills the bar, because the 500 ms loop may have stopped short
	 * of 100.
	 */
	MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			videoBtn.setImageResource(R.drawable.mediacontroller_play);
			progressBar.setProgress(100);
		}
	};
	/**
	 * Records whether the video is wider than it is tall in videoView's tag; playVideo passes that
	 * flag to the full-screen player.
	 */
	MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mediaPlayer) {
			progressbarView.setVisibility(View.GONE);
			boolean flag = mediaPlayer.getVideoWidth() > mediaPlayer.getVideoHeight(); // 判断视频是否为宽屏
			videoView.setTag(flag); // 设置当前的播放宽屏状态
			lyMediacontroller.setVisibility(View.VISIBLE);
			videoBtn.setImageResource(R.drawable.mediacontroller_pause);
		}
	};

	/**
	 * The third argument is a percentage; 100 switches the icon to done.
	 */
	CacheListener cacheListener = new CacheListener() {
		@Override
		public void onCacheAvailable(File file, String s, int i) {
			progressBar.setSecondaryProgress(i);
			updateCacheStatus(i == 100);
			LogUtil.logVerbose(TAG, String.format("onCacheAvailable. percents: %d, file: %s, url: %s", i, file, s));
		}
	};

	private final VideoProgressHandler progressUpdater = new VideoProgressHandler();
	/**
	 * A self-rescheduling loop that reads the playback position every 500 ms on the thread that
	 * created it, which is the main thread because the field is initialized with the activity.
	 * startUpdating removes any pending message first, so calling it again on resume never runs
	 * two loops at once.
	 */
	private final class VideoProgressHandler extends Handler {
		public void startUpdating() {
			removeMessages(0);
			sendEmptyMessage(0);
		}

		public void stopUpdating() {
			removeMessages(0);
		}

		@Override
		public void handleMessage(Message msg) {
			if(videoView.isPlaying()) {
				// Converts the position to a percentage: 30000 ms of a 120000 ms video gives 25.
				// setProgress fires onProgressChanged, but that listener seeks only while the
				// video is paused, so these updates do not cause a seek.
				int progress = videoView.getCurrentPosition() * 100 / videoView.getDuration();
				System.out.println(TAG + "updateVideoProgress:" + progress);
				progressBar.setProgress(progress);
			}
			sendEmptyMessageDelayed(0, 500);
		}
	}

	//删除违章记录
	private void confirmDelete() {
		// On "是", builds a delete request for the record's id and sends it as command 55; the
		// reply is handled in onEventMainThread.
		new CustomDialog(context)
				.setTitleText("提示")
				.setMessageText("是否删除该条记录?")
				.setButton2("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						DeleteViolationReportRequest.DeleteViolationReportRequestMessage message =
								DeleteViolationReportRequest.DeleteViolationReportRequestMessage.newBuilder()
										.setVersion("1.0")
										.setUserid(AppPrefs.LoginUserPrefs.getUserId(context))
										.setPlatform(AppConstants.platformName)
										.setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
										.setId(record.getId())
										.build();

						sendPacketWithTip(55, message.toByteArray(), true, "请求退办或退办删除：" + message.toString());
					}
				})
				.setButton1("否", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}

	private boolean submitting = false;
	private boolean expired = false;

	/**
	 * Validation runs in this order: plate present, plate format after upper-casing, colour
	 * chosen. Each failure shows a toast and makes the commit button clickable again. Clearing
	 * expired makes the 48 reply show its result to the user.
	 */
	private void submitReturn() { // 退办提交请求


		expired = false;

		String allCarno = String.format("%s%s", carnoProvince.getText(), carnoContentView.getText());
		int checkedColorId = chePaiColorView.getCheckedRadioButtonId();
		// getCheckedRadioButtonId returns -1 when no button is checked. The colour sent is the
		// checked button's label, the same kind of text that the switch in showRecord matches on.
		String chePaiYanSe = checkedColorId > 0 ? "" + ((RadioButton) findViewById(checkedColorId)).getText() : "";
		String reason = violationReason.getText()+"";

		boolean isExposure = cbIsexposure.isChecked();

		LogUtil.logWarning(TAG, "退办车牌：" + allCarno);

		if (TextUtils.isEmpty(allCarno)) {
			showToast("请填写车牌号");
			commit.setClickable(true);
		} else if (!ValidationUtils.isLicensePlate(allCarno.toUpperCase())) {
			showToast(allCarno.toUpperCase() + " 车牌输入不合法，请重试！");
			commit.setClickable(true);
		} else if (chePaiColorView.getCheckedRadioButtonId() <= 0) {
			showToast("请选择车牌颜色");
			commit.setClickable(true);
		} else {
			SaveViolationReportRequest.SaveViolationReportRequestMessage message = SaveViolationReportRequest.SaveViolationReportRequestMessage
					.newBuilder()
					.setId(record.getId())
					.setPlateNumbers(allCarno.toUpperCase())
					.setColor(chePaiYanSe)
					.setStatus("00")// 提交重新审核
					.setReportInfo(reason)//退办事由
					.setIsexposure(isExposure ? 1 : 0)
					.build();
			sendPacketWithTip(48, message.toByteArray(), true, "退办请求：" + message.toString());
		}
	}

	/**
	 * Sent after the server time shows the deadline has passed. It carries only the id and status
	 * "05", and setting expired makes the 48 reply handler skip all user feedback.
	 */
	private void submitExpiredRecord() {
		expired = true;
		SaveViolationReportRequest.SaveViolationReportRequestMessage message = SaveViolationReportRequest.SaveViolationReportRequestMessage
				.newBuilder()
				.setId(record.getId())
				.setStatus("05")
				.build();
		sendPacketWithTip(48, message.toByteArray(), false, "退办本地验证超时后请求：" + message.toString());
	}

	/**
	 * Looks up the province currently shown by its shortName through LitePal and preselects it
	 * when found; an unknown or empty value just opens the dialog without a selection.
	 */
	private void showProvinceDialog() {// 车牌地区
		String province = provinceView.getText().toString().trim();
		ProvinceCode currentCode = null;
		List<ProvinceCode> provinceCodes = DataSupport.where("shortName = ?", province).find(ProvinceCode.class);
		if(provinceCodes != null && provinceCodes.size() > 0){
			currentCode = provinceCodes.get(0);
		}

		if (carnoDialog == null) {
			carnoDialog = new CarnoDialog(this, DataSupport.findAll(ProvinceCode.class), new CarnoDialog.OnProvinceSelectListener() {
				@Override
				public void onProvinceSelected(ProvinceCode code) {
					provinceView.setText(code.getShortName());
				}
			});
		}
		if (currentCode != null) {
			carnoDialog.selectProvince(currentCode);
		}
		carnoDialog.show();
	}

	/**
	 * Loads every ViolationCommentType row into the list.
	 */
	private void loadCommentTypes(){
		violationCommentTypes = new ArrayList<>();
		violationCommentTypes = database.findAll(ViolationCommentType.class);
	}

	/**
	 * Disables each child button rather than the group, so no colour can be changed;
	 * enableRadioGroup reverses this.
	 */
	public void disableRadioGroup(RadioGroup radioGroup) {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			radioGroup.getChildAt(i).setEnabled(false);
		}
	}

	@Override
	protected boolean isPageStatsEnabled() {
		return false;
	}

	public void enableRadioGroup(RadioGroup radioGroup) {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			radioGroup.getChildAt(i).setEnabled(true);
		}
	}

	/**
	 * Optional click callback. When set, bindPhoto uses it in place of the default full-screen
	 * preview.
	 */
	interface ItemClickListener {
		void onItemClick(View view, int viewType);
	}

	/**
	 * Keeps the image view found when the holder is created, so binding does not need to look it
	 * up again.
	 */
	class PhotoViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;

		public PhotoViewHolder(View view, ImageView imageView) {
			super(view);
			this.imageView = imageView;
		}
	}

	/**
	 * Grid adapter over reportFiles. Its columnWidth and columnHeight are each a third of the
	 * screen width; a 1080 px screen gives 360 x 360.
	 */
	class PhotoAdapter extends RecyclerView.Adapter {
		private final Context context;
		private ItemClickListener itemClickListener;
		int columnWidth = 0;
		int columnHeight = 0;
		private final int screenWidth, screenHeight;

		public PhotoAdapter(Context context) {
			this.context = context;
			screenWidth = ScreenUtils.getScreenWidth(context);
			screenHeight =ScreenUtils. getScreenHeight(context);
			columnWidth = screenWidth / 3;
			columnHeight = columnWidth;
		}

		@Override
		public int getItemCount() {
			return reportFiles.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindPhoto((PhotoViewHolder) holder, position);
		}

		/**
		 * Loads the thumbnail and makes a tap open the full-screen viewer on the whole list at
		 * this position. A view holds only one click listener, so a set itemClickListener replaces
		 * that preview.
		 */
		public void bindPhoto(final  PhotoViewHolder holder, final int position) {
			if (reportFiles.get(position) instanceof ViolationReportFile) {
				ViolationReportFile reportFile = (ViolationReportFile) reportFiles.get(position);
				String path = reportFile.getPath();
				String url = reportFile.getThumbnailPath();
				imageLoader.displayImage(url, holder.imageView, ImageOptions.getDisplayOptions());
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ShowImageDialogFragment.newInstance(context, getSupportFragmentManager(), reportFiles, position);
					}
				});
				if (itemClickListener != null) {
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							itemClickListener.onItemClick(holder.itemView, position);
						}
					});
				}
			}
		}

		public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
			// Inflates with attachToRoot false, because the RecyclerView attaches item views
			// itself.
			View view = getLayoutInflater().inflate(R.layout.activity_violation_report_detail_item, lyPhotoRecyclerview, false);
			ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
			return new PhotoViewHolder(view, imageView);
		}
	}

	@Override
	public void onEventMainThread(MessageEvent event) {
		switch (event.getCode()) {
			case 55:
				loadingDialog.dismiss();
				showToast(String.format("%s删除记录失败。", event.getMessage()));
				commit.setClickable(true);
				break;
		}
	}

	@Override
	protected boolean isAppBarEnabled() {
		return false;
	}

	@Override
	public void onEventMainThread(SocketAppPacket socketAppPacket) {

		// Dispatches socket replies by command id: 48 is the save, 54 is the server time, 55 is
		// the delete. Each case first closes the loading dialog. A protobuf parse failure is only
		// printed and leaves the page as it is.
		switch (socketAppPacket.getCommandId()) {
			case 48: // 退办
				loadingDialog.dismiss();
				commit.setClickable(true);

				SaveViolationReportResponse.SaveViolationReportResponseMessage saveViolationReportResponseMessage;
				try {
					saveViolationReportResponseMessage = SaveViolationReportResponse.SaveViolationReportResponseMessage
							.parseFrom(socketAppPacket.getCommandData());

					LogUtil.logCode(48, "退办响应 " + saveViolationReportResponseMessage.toString());
					LogUtil.logWarning(TAG, "onEventMainThread: " + saveViolationReportResponseMessage.getErrorMsg().getErrorMsg());

					// Expired auto-submissions show nothing. Otherwise, only an error message with
					// a non-zero code counts as failure; a missing error message counts as
					// success.
					if (!expired) {
						if (saveViolationReportResponseMessage.hasErrorMsg()
								&& (saveViolationReportResponseMessage.getErrorMsg().getErrorCode() != 0)) {
							showToast("提交失败！" + saveViolationReportResponseMessage.getErrorMsg().getErrorMsg());
							commit.setText("提交修改");
						} else {
							// Switching the text to "关闭" changes what the next commit tap does in
							// onClickView.
							commit.setText("关闭");
							new AlertDialog.Builder(context)
									.setMessage("您的举报已提交成功！")
									.setCancelable(false)
									.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
									.show();
						}
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
				break;
			case 54: // 服务时间
				loadingDialog.dismiss();
				GetApiTimeResponse.GetApiTimeResponseMessage getApiTimeResponseMessage;
				try {
					getApiTimeResponseMessage = GetApiTimeResponse.GetApiTimeResponseMessage.parseFrom(socketAppPacket.getCommandData());
					LogUtil.logCode(54, getApiTimeResponseMessage.toString());
					if (getApiTimeResponseMessage.hasErrorMsg() && (getApiTimeResponseMessage.getErrorMsg().getErrorCode() != 0)) {
							showToast(getApiTimeResponseMessage.getErrorMsg().getErrorMsg());
					} else {
						String sysTime = getApiTimeResponseMessage.getSysTime();
						// Both times are compared as strings, so the order is correct only when
						// they share the same fixed-width format with the most significant fields
						// first. A deadline that sorts before the server time hides the commit
						// button and reports the record as expired.
						if (record.getRepeatCommitEndTime().compareTo(sysTime) < 0) {
							tipTimeout.setVisibility(View.VISIBLE);
							tipTimeout.setText("该退办记录已经超过重新提交截止时间，已失效。");
							commit.setVisibility(View.GONE);

							submitExpiredRecord();
						} else {
							// When the deadline has not passed, only the tip text changes; its
							// visibility stays as setupMode left it.
							tipTimeout.setText("-----------");
						}
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
				break;
			case 55:
				loadingDialog.dismiss();
				commit.setClickable(true);
				DeleteViolationReportResponse.DeleteViolationReportResponseMessage deleteViolationReportResponseMessage;
				try {
					deleteViolationReportResponseMessage = DeleteViolationReportResponse.DeleteViolationReportResponseMessage.parseFrom(socketAppPacket.getCommandData());
					LogUtil.logCode(48, "响应退办删除" + deleteViolationReportResponseMessage.toString());
					LogUtil.logWarning(TAG, "onEventMainThread: " + deleteViolationReportResponseMessage.getErrorMsg().getErrorMsg());
					// On success the dialog's only button closes the page with RESULT_OK.
					if (deleteViolationReportResponseMessage.hasErrorMsg()
							&& (deleteViolationReportResponseMessage.getErrorMsg().getErrorCode() != 0)) {
						showToast("删除失败！" + deleteViolationReportResponseMessage.getErrorMsg().getErrorMsg());
					} else {
						new AlertDialog.Builder(context)
								.setMessage("您的举报已删除！")
								.setCancelable(false)
								.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										setResult(RESULT_OK);
										finish();
									}
								})
								.show();
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
				break;
		}

	}

	/**
	 * The order matters: views are bound and imageLoader is assigned before showRecord, and
	 * setupMode runs after it. If media_type is missing, mediaType becomes null, showRecord sets
	 * up no media and setupMode takes its video branch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_report_detail);
		ButterKnife.bind(this);
		loadCommentTypes();

		loadingDialog.setMessage("正在提交数据。。。");
		imageLoader = ImageLoader.getInstance();

		String mediaType = "01";
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mediaType = bundle.getString("media_type");
			rewriteMode = bundle.getBoolean("isRewrite");
		}

		Serializable data = bundle.getSerializable("data");
		if (data instanceof ViolationReportRecord) {
			record = (ViolationReportRecord) data;

			showRecord(record, savedInstanceState);
		}
		setupMode(mediaType, record);// 恢复退办记录的状态

		View contentView = findViewById(android.R.id.content);
		// Built from the content view's context; onBackPressed and onDestroy both dismiss it.
		progressDialog = new KeyboardDialog(contentView.getContext());

		// 车牌号输入弹出自定义键盘
		carnoContentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// On finger-up, the plate field is handed to the custom keyboard, which is shown
				// if hidden, and the system keyboard is suppressed. The listener returns true for
				// every event, so the field never handles touches itself; the cursor is moved to
				// the end and focus is requested here instead.
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_UP:
						progressDialog.setInput(carnoContentView);// 将车牌控件传入dialog中

						if (!progressDialog.isShowing()) {
							progressDialog.show();
						}
						// 隐藏系统默认的软件盘，手机键盘
						if (Build.VERSION.SDK_INT <= 10) {
							// On API 10 and below, removing the input type keeps the system
							// keyboard from opening.
							carnoContentView.setInputType(InputType.TYPE_NULL);
						} else {
							try {
								// Called through reflection to turn off the soft keyboard on
								// focus; any exception is only printed.
								Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
								method.setAccessible(true);
								method.invoke(carnoContentView, false);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						carnoContentView.setSelection(carnoContentView.length());
						carnoContentView.requestFocus();
						break;
					default:
						break;
				}
				return true;
			}
		});

		// 进度条监听
		progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				// Seeks only while the video is paused, so user drags move playback and the loop's
				// own updates do not. The long cast keeps the multiplication from overflowing; for
				// example, 50 on a 120000 ms video seeks to 60000.
				if (!videoView.isPlaying()) {
					videoView.seekTo((int) ((long) i * videoView.getDuration() / 100));    //跳转到指定进度
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	@Override
	protected void onDestroy() {
		// Dismisses the keyboard dialog before the activity goes away.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// AMap's MapView must get onDestroy, matching the onCreate call in showRecord.
		mapView.destroyDrawingCache();
		mapView.onDestroy();

		videoView.stopPlayback();

		HttpProxyCacheServer proxy = BaseApplication.getVideoProxy(this);
		// Removes the listener that the thumbnail click registered, so the shared proxy stops
		// calling back into this activity.
		proxy.unregisterCacheListener(cacheListener);

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();

		// Stops the progress loop and pauses the video while the page is hidden; onResume restarts
		// the loop.
		progressUpdater.stopUpdating();
		if (videoView.canPause()) {
			videoView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();

		progressUpdater.startUpdating();

		// Status "04" asks for the server time on every resume, so the resubmission deadline is
		// checked again whenever the page returns to the foreground. The reply arrives as command
		// 54.
		if ("04".equals(record.getUserReportStatus())) {
			GetApiTimeRequest.GetApiTimeRequestMessage message = GetApiTimeRequest.GetApiTimeRequestMessage
					.newBuilder()
					.setVersion("1.0")
					.setPlatform(AppConstants.platformName)
					.setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
					.setUserid(AppPrefs.LoginUserPrefs.getUserId(context))
					.setDeviceNo(DeviceUtils.getDeviceNo(context))
					.build();
			sendPacketWithTip(54, message.toByteArray(), false, "请求服务器时间：" + message.toString());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Forwards the state to the MapView; it pairs with the
		// mapView.onCreate(savedInstanceState) call in showRecord.
		mapView.onSaveInstanceState(outState);

	}
}
