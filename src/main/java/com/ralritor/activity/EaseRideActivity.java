/*
 * Shows a map that centres on the device's first location fix and lets the user pick a destination
 * on another screen. It then plans a walking route from the last known fix to that destination.
 * initMap registers the geocode, route and map listeners once. The map drives activate and
 * deactivate, which start and stop the location client. Tapping the destination marker
 * reverse-geocodes it into the info panel and arms its confirm button, which fills startPoint and
 * endPoint and calls searchWalkRoute. Separately, verifyAccount sends command 68 over the socket;
 * its reply stores a ChatUser and logs into chat, and success opens one of two group screens.
 */
package com.ralritor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.chat.ChatLoginHelper;
import com.ralritor.chat.ChatManager;
import com.ralritor.chat.permission.PermissionHelper;
import com.ralritor.location.LocationHelper;
import com.ralritor.route.WalkRouteOverlay;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.LogUtil;
import com.ralritor.util.map.MapConfig;
import com.ralritor.util.map.MapUtils;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatUser;
import com.ralritor.model.db.ProvinceCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lorrito.cqjw.request.GetEasemobUserRequest;
import com.lorrito.cqjw.response.GetEasemobUserResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class EaseRideActivity extends BaseActivity implements LocationSource {
	final String logTag = this.getClass().getSimpleName();
	/**
	 * Camera target used before any fix arrives; the overview button also adds it as a fixed entry
	 * to poiItems.
	 */
	public final LatLng defaultCenter = new LatLng(29.557259,106.577052);

	private AMap aMap = null;

	@BindView(R.id.ly_info)
	RelativeLayout mLyInfo;

	@BindView(R.id.mapView)
	MapView mMapView;
	@BindView(R.id.tv_center)
	TextView mTvCenter;

	private Marker centerMarker;
	private LatLng lastCameraTarget = null;
	private Handler uiHandler = new Handler();
	/**
	 * idleIcon and locatedIcon load the same resource; idleIcon is shown while the camera moves,
	 * and movingIcon is set once the bounce ends.
	 */
	private BitmapDescriptor idleIcon;
	private BitmapDescriptor movingIcon;
	private BitmapDescriptor locatedIcon;
	/**
	 * Lets setCenterMarkerIdle skip setIcon on the many onCameraChange calls that follow the first
	 * one.
	 */
	private boolean centerIconIdle = false;
	/**
	 * Built on the first animateCenterMarker call and reused after that.
	 */
	private ValueAnimator bounceAnimator = null;

	private GeocodeSearch geocodeSearch;

	private RouteSearch mRouteSearch;

	private WalkRouteResult lastRouteResult;
	private WalkRouteOverlay walkRouteOverlay;
	private AMapLocationClient locationClient;
	/**
	 * Supplied by the map in activate and cleared in deactivate; fixes passed to it update the
	 * map's location layer.
	 */
	private OnLocationChangedListener locationChangedListener;

	/**
	 * startPoint and endPoint are filled only by the confirm button set up in markerClickListener.
	 */
	private LatLonPoint startPoint;

	private LatLonPoint endPoint;

	private List<PoiItem> poiItems = new ArrayList<>();

	/**
	 * Placed from the map-select result; the previous one is removed first, so at most one exists
	 * at a time.
	 */
	private Marker destMarker = null;

	private Marker lastSelectedMarker = null;

	final int retryLimit = 10;

	/**
	 * Stays true until the first successful fix, so only that fix moves the camera.
	 */
	public boolean firstLocate = true;

	// 登陆环信聊天
	private void loginEasemob(ChatUser user, String isRoomMember) {
		loadingDialog.setLoadingText("正在登陆聊天...");
		loadingDialog.show();

		final String userName = user.getUserName();
		final String password = user.getPassword();

		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
			showToast("帐号登陆聊天检查失败，若一直出现，请联系管理员！");
			loadingDialog.dismiss();
			return;
		}


		// 调用登陆
		ChatLoginHelper.login(userName, password, new EasemobLoginCallback(userName, isRoomMember));
	}

	/**
	 * Bridges the EMClient login result back into this activity, routing on roomMemberFlag.
	 */
	class EasemobLoginCallback implements EMCallBack {

		String roomMemberFlag = "0";
		private String userName;
		public EasemobLoginCallback(String userName, String roomMemberFlag){
			this.roomMemberFlag = roomMemberFlag;
			this.userName = userName;
		}

		@Override
		public void onSuccess() {
			loadingDialog.dismiss();
			LogUtil.logVerbose(logTag, "registerAndLogin: onSuccess");
			// ** 加载所有本地群和会话
			EMClient.getInstance().groupManager().loadAllGroups();
			EMClient.getInstance().chatManager().loadAllConversations();

			// update current user's push nickname
			boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(AppPrefs.LoginUserPrefs.getUserName().trim());
			// Set to the chat user name here; this activity's onResume clears it again.
			BaseApplication.appSecret = userName;
			if (!updatenick) {
				LogUtil.logWarning(logTag, "update current user nick fail");
			}

			ChatManager.getInstance().getProfileManager().syncUserInfo();

			// Only the exact string "1" opens the has-group screen; any other value, including
			// null, opens the no-group screen.
			if ("1".equals(roomMemberFlag)) {
				EaseRideHaveGroupActivity.start(context);
			} else {
				EaseRideNoGroupActivity.start(context);
			}

		}

		@Override
		public void onProgress(int progress, String status) {
			LogUtil.logVerbose(logTag, "registerAndLogin: onProgress");
		}

		@Override
		public void onError(final int code, final String message) {
			loadingDialog.dismiss();
			LogUtil.logVerbose(logTag, "registerAndLogin: onError: " + code);
			runOnUiThread(new Runnable() {
				public void run() {
					AppPrefs.clearPreferences(context, "LoginUserConfig");

					Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Widens a bounds builder over every point in turn. zoomToPoints returns early on an empty
	 * list, so this always receives at least one point.
	 */
	private LatLngBounds buildBounds(List<LatLng> points) {
		LatLngBounds.Builder builder = LatLngBounds.builder();
		for (int i = 0; i < points.size(); i++) {
			builder.include(points.get(i));
		}
		return builder.build();
	}

	/**
	 * Seeds the ProvinceCode table only when it is empty, so later launches add no duplicates.
	 * Each code is the array index as a string; for example, the third entry gets "2".
	 */
	private void initProvinceCodes() {
		// initial form data
		String[] plateProvinces = AppConstants.plateProvinces;
		List<ProvinceCode> plateProvincesObjs = DataSupport.findAll(ProvinceCode.class);

		if (plateProvincesObjs.size() == 0) {
			List<ProvinceCode> entities = new ArrayList<ProvinceCode>();
			for (int i = 0; i < plateProvinces.length; i++) {
				String prov = plateProvinces[i];
				ProvinceCode entity = new ProvinceCode(prov);
				entity.setCode((i + "") + "");
				entities.add(entity);
			}
			DataSupport.saveAll(entities);
		}

	}

	/**
	 * The map services are set up only on the first call, while aMap is still null; the location
	 * style and the map setup are reapplied on every call.
	 */
	private void initMap() {
		if (aMap == null) {
			aMap = mMapView.getMap();
			initMapServices();
		}

		MapConfig.applyLocationStyle(aMap);

		MapConfig.setupMap(aMap, this);
	}

	/**
	 * Moves the camera to defaultCenter, loads the marker icons, and binds the geocode, route,
	 * marker, map-click and POI listeners, which all later callbacks rely on.
	 */
	private void initMapServices() {
		MapConfig.moveToCenter(aMap, defaultCenter);
		// 绑定图片资源
		idleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_succeed);
		movingIcon = BitmapDescriptorFactory.fromResource(R.mipmap.loaction_moving);
		locatedIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_succeed);

		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(geocodeListener);

		mRouteSearch = new RouteSearch(this);
		mRouteSearch.setRouteSearchListener(routeListener);

		aMap.setOnMarkerClickListener(markerClickListener);

		aMap.setOnMapClickListener(mapClickListener);

		aMap.setOnPOIClickListener(poiClickListener);
	}

	/**
	 * Called lazily from activate. It requests high-accuracy fixes every 2000 ms, and each one is
	 * delivered to locationListener.
	 */
	private void initLocationClient() {
		locationClient = new AMapLocationClient(this);
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		// 设置定位模式为高精度模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置发送定位请求的时间间隔
		mLocationOption.setInterval(2000);
		locationClient.setLocationOption(mLocationOption);
		locationClient.setLocationListener(locationListener);
	}

	@Override
	protected boolean isPageStatsEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife.bind must run before anything touches mMapView or mLyInfo, since those
		// fields are injected there.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_easeride);
		ButterKnife.bind(this);

		setTitle(R.string.func_axcc);
		okView.setVisibility(View.VISIBLE);
		Drawable drawable= getResources().getDrawable(R.drawable.chat_group_add);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		backText.setText("首页");

		// The map view must receive onCreate before initMap fetches its map.
		mMapView.onCreate(savedInstanceState);

		initMap();

		initProvinceCodes();

		// The info panel stays hidden until a marker is tapped.
		mLyInfo.setVisibility(View.GONE);

	}

	/**
	 * A user who is not logged in goes to the login screen with this class as the return target,
	 * and no request is sent. Otherwise the account and session go out as command 68, and the
	 * reply is handled in onEventMainThread(SocketAppPacket), which also dismisses this dialog.
	 */
	private void verifyAccount(){
		if (!AppPrefs.LoginUserPrefs.isLogin()) {
			LoginActivity.start(this, getClass());
			return;
		}

		loadingDialog.setLoadingText("正在验证帐号...");
		loadingDialog.show();

		GetEasemobUserRequest.GetEasemobUserRequestMessage sendMessage = GetEasemobUserRequest.GetEasemobUserRequestMessage
				.newBuilder().setAccount(AppPrefs.LoginUserPrefs.getAccount())
				.setSession(AppPrefs.LoginUserPrefs.getSessionNo(context)).setVersion("1.0").build();

		sendPacketWithTip(68, sendMessage.toByteArray(), false,
				"环信登陆请求：" + sendMessage.toString());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		if (locationClient != null) {
			locationClient.onDestroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With a route drawn, the first back press clears it and hides the panel; super is
		// skipped, so that press does not leave the screen. A later press with no overlay falls
		// through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && walkRouteOverlay != null) {
			// 返回时先清除已规划的路线
			walkRouteOverlay.removeFromMap();
			mLyInfo.setVisibility(View.GONE);
			walkRouteOverlay = null;
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
		// Clears the value that a successful chat login stored.
		BaseApplication.appSecret = "";
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	private void resetRouteState() {

	}

	AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {
		public void onMarkerDrag(Marker marker) {
		}

		public void onMarkerDragEnd(Marker marker) {
		}

		public void onMarkerDragStart(Marker marker) {
		}
	};

	/**
	 * Removes every marker and overlay from the map, then adds a single marker whose icon is a
	 * text bubble rendered from a TextView.
	 */
	AMap.OnPOIClickListener poiClickListener = new AMap.OnPOIClickListener() {

		@Override
		public void onPOIClick(Poi poi) {

			aMap.clear();// 清理之前的图标
			LogUtil.logInfo("MY", poi.getPoiId() + poi.getName());
			MarkerOptions markerOption = new MarkerOptions();
			markerOption.position(poi.getCoordinate());

			TextView textView = new TextView(getApplicationContext());
			textView.setText("到" + poi.getName() + "去");
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.BLACK);
			textView.setBackgroundResource(R.mipmap.custom_info_bubble);

			markerOption.icon(BitmapDescriptorFactory.fromView(textView));
			aMap.addMarker(markerOption);
		}
	};

	GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {

		@Override
		public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
		}

		@Override
		public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
			loadingDialog.dismiss();
			if (rCode == 1000) {
				if (result != null && result.getRegeocodeAddress() != null) {
					stopCenterAnimation();
					RegeocodeAddress address = result.getRegeocodeAddress();
					String fullAddr = result.getRegeocodeAddress().getFormatAddress();
					// Strips the province, city and district from the formatted address; for
					// example "A省B市C区D路" becomes "D路" as the short form, and the full string goes
					// to the description.
					String shortAddr = fullAddr.replace(address.getProvince(), "").replace(address.getCity(), "")
							.replace(address.getDistrict(), "");

					((TextView) mLyInfo.findViewById(R.id.poi_addr)).setText(shortAddr);
					((TextView) mLyInfo.findViewById(R.id.poi_des)).setText(fullAddr);
				}
			}

		}
	};

	AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

		@Override
		public boolean onMarkerClick(Marker marker) {

			if (marker.equals(destMarker)) {
				mLyInfo.findViewById(R.id.sure).setVisibility(View.VISIBLE);
			} else {
				mLyInfo.findViewById(R.id.sure).setVisibility(View.GONE);
			}

			marker.showInfoWindow();
			LatLng latLng = marker.getPosition();
			showToast(latLng.latitude + "," + latLng.longitude);

			if (mLyInfo != null) {
				mLyInfo.setVisibility(View.VISIBLE);
			}
			loadingDialog.show();
			LatLonPoint latLonPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
			RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, GeocodeSearch.AMAP);
			geocodeSearch.getFromLocationAsyn(query);

			mLyInfo.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The start is the client's last known fix rather than the marker; if the
					// client is null or has no fix yet, only a toast is shown.
					AMapLocation curPoint = locationClient != null ? locationClient.getLastKnownLocation() : null;
					if (curPoint == null) {
						showToast("定位中，稍后再试...");
						return;
					}

					startPoint = new LatLonPoint(curPoint.getLatitude(), curPoint.getLongitude());
					endPoint = new LatLonPoint(destMarker.getPosition().latitude, destMarker.getPosition().longitude);

					// 步行模式
					searchWalkRoute(0);

				}
			});

			return false;
		}
	};

	AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {

		@Override
		public void onMapClick(LatLng arg0) {
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 256: // 地图选点
			if (data != null) {
				Bundle bundle = data.getExtras();
				LogUtil.logVerbose(logTag, bundle.get("latlng") + "");

				LatLng latLng = (LatLng) bundle.get("latlng");
				String title = data.getStringExtra("title");
				String des = data.getStringExtra("des");

				MarkerOptions markerOptions = LocationHelper.createMarkerOptions(latLng, R.mipmap.amap_end);

				// Replacing the destination also drops any drawn route, because that route led to
				// the old point.
				if (destMarker != null)
					destMarker.remove();
				destMarker = aMap.addMarker(markerOptions);

				MapConfig.moveToCenter(aMap, latLng);

				if (walkRouteOverlay != null) {
					walkRouteOverlay.removeFromMap();
					walkRouteOverlay = null;
				}
			}
			break;
		}
	}

	RouteSearch.OnRouteSearchListener routeListener = new RouteSearch.OnRouteSearchListener() {
		@Override
		public void onBusRouteSearched(BusRouteResult result, int rCode) {
		}

		@Override
		public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

		}

		@Override
		public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

		}

		// 步行路线规划结果回调
		@Override
		public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
			if (rCode == AMapException.CODE_AMAP_SUCCESS) {
				if (lastRouteResult != null && walkRouteOverlay != null) {
					walkRouteOverlay.removeFromMap();
					walkRouteOverlay = null;
				}
				if (result != null && result.getPaths() != null) {
					if (result.getPaths().size() > 0) {
						lastRouteResult = result;
						WalkPath walkPath = lastRouteResult.getPaths().get(0);
						walkRouteOverlay = new WalkRouteOverlay(context, aMap, walkPath,
								lastRouteResult.getStartPos(), lastRouteResult.getTargetPos());

						walkRouteOverlay.removeFromMap();
						walkRouteOverlay.drawRoute();
						walkRouteOverlay.zoomToSpan();

						// Distance and duration are truncated to whole units before being
						// formatted.
						int dis = (int) walkPath.getDistance();
						int dur = (int) walkPath.getDuration();

						String des = MapUtils.formatDuration(dur) + "(" + MapUtils.formatDistance(dis) + ")";
					} else {
						showToast("没有结果");
					}

				} else {
					showToast("没有结果");
				}
			} else {
				showToast("错误：" + rCode);
			}
		}
	};

	/**
	 * 开始搜索步行路径规划方案
	 */
	public void searchWalkRoute(int routeType) {
		if (startPoint == null) {
			showToast("定位中，稍后再试...");
			return;
		}
		if (endPoint == null) {
			showToast("终点未设置");
		}
		resetRouteState();
		final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
		RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, routeType);
		mRouteSearch.calculateWalkRouteAsyn(query);

	}

	/**
	 * end() jumps the animation to its final value and fires onAnimationEnd, so the moving icon is
	 * still applied.
	 */
	private void stopCenterAnimation() {
		if (bounceAnimator != null && bounceAnimator.isRunning()) {
			bounceAnimator.end();
		}
	}

	private void setCenterMarkerIdle() {
		if (!centerIconIdle) {
			centerIconIdle = true;
			centerMarker.setIcon(idleIcon);
		}
	}

	/**
	 * The animator is built on the first call from the map view's height at that moment, and later
	 * calls reuse it. With a height of 800, the marker moves from y 400 to 370 and back, 150 ms
	 * each way because of one REVERSE repeat, and stays at half the view's width.
	 */
	private void animateCenterMarker() {
		centerIconIdle = false;
		if (bounceAnimator != null) {
			bounceAnimator.start();
		} else {
			int centerHeight = mMapView.getHeight() / 2;
			bounceAnimator = ValueAnimator.ofFloat(centerHeight, centerHeight - 30f);
			bounceAnimator.setInterpolator(new DecelerateInterpolator());
			bounceAnimator.setDuration(150);
			bounceAnimator.setRepeatCount(1);
			bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
			bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					Float val = (Float) animation.getAnimatedValue();
					centerMarker.setPositionByPixels(mMapView.getWidth() / 2, Math.round(val));
				}
			});

			bounceAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// The icon switches only after both legs of the bounce have run.
					centerMarker.setIcon(movingIcon);
				}
			});
			bounceAnimator.start();
		}
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void deactivate() {

		LogUtil.logDebug(logTag, "取消定位");

		locationChangedListener = null;
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		locationChangedListener = listener;

		LogUtil.logDebug(logTag, "激活定位");

		if (locationClient == null) {
			initLocationClient();
		}

		locationClient.startLocation();
	}

	// 适配6.0及以上系统需要的动态权限
	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		// Permission results are handed to PermissionHelper rather than handled here.
		PermissionHelper.getInstance().onPermissionsResult(permissions, grantResults);
	}

	/**
	 * 声明定位回调监听器
	 */
	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			if (location != null) {
				if (location.getErrorCode() == 0) {
					location.getLocationType();// 获取当前定位结果来源
					location.getLatitude();// 获取纬度
					location.getLongitude();// 获取经度
					location.getAccuracy();// 获取精度信息
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date = new Date(location.getTime());
					df.format(date);// 定位时间
					location.getAddress();// 地址
					location.getCountry();// 国家信息
					location.getProvince();// 省信息
					location.getCity();// 城市信息
					location.getDistrict();// 城区信息
					location.getStreet();// 街道信息
					location.getStreetNum();// 街道门牌号信息
					location.getCityCode();// 城市编码
					location.getAdCode();// 地区编码

					if(firstLocate){

						MapConfig.moveToCenter(aMap, new LatLng(location.getLatitude(), location.getLongitude()));
						locationChangedListener.onLocationChanged(location);

						// 获取定位信息
						StringBuffer buffer = new StringBuffer();
						buffer.append(location.getCountry()// 国家
								+ location.getProvince() + location.getCity() + location.getProvince()
								+ location.getDistrict() + location.getStreet() + location.getStreetNum());
						firstLocate = false;// 只首次定位

						LogUtil.logDebug(logTag, buffer.toString());
					}


				} else {
					// 定位失败
					LogUtil.logDebug(logTag, "AmapError:" + "location Error, ErrCode:" + location.getErrorCode()
							+ ", errInfo:" + location.getErrorInfo());
				}
			}
		}
	};

	@OnClick({R.id.map_point_last, R.id.map_location, R.id.map_overview, R.id.btn_go_together, R.id.btn_go_relieve, R.id.send_view, R.id.ok_view})
	public void onViewClicked(View view) {
		// Read once before the switch, so every button sees the same fix, which is null while the
		// client is missing.
		AMapLocation location = locationClient != null ? locationClient.getLastKnownLocation() : null;
		switch (view.getId()) {
			case R.id.map_point_last:
				// 地图选点
				EaseRideMapSelectPointActivity.start(this, 256, null);
				break;
			case R.id.map_location:
				// With no fix, the client is restarted so that a later press can succeed; with a
				// fix, the camera recentres and the fix is forwarded if the map has activated
				// location.
				if (locationClient != null) {
					LocationHelper.describeLocation(location);
					if (location == null) {

						showToast("未能获取到位置信息");

						locationClient.startLocation();
					} else {
						MapConfig.moveToCenter(aMap, new LatLng(location.getLatitude(),
								location.getLongitude()));

						if (locationChangedListener != null)
							locationChangedListener.onLocationChanged(location);
					}
				}

				break;
			case R.id.map_overview:
				// With a route drawn, the camera fits the route; otherwise it fits whichever of
				// the two markers exist, and zoomToPoints does nothing when neither exists.
				if (walkRouteOverlay != null)
					walkRouteOverlay.zoomToSpan();
				else {
					if (location != null)
						poiItems.add(new PoiItem("mine",
								new LatLonPoint(location.getLatitude(), location.getLongitude()),
								location.getPoiName(), location.getStreet()));
					poiItems.add(new PoiItem("last",
							new LatLonPoint(defaultCenter.latitude, defaultCenter.longitude), "重庆市", "中心"));

					List<LatLng> points = new ArrayList<>();
					if (lastSelectedMarker != null)
						points.add(lastSelectedMarker.getPosition());
					if (destMarker != null)
						points.add(destMarker.getPosition());

					zoomToPoints(points);
				}
				break;
			case R.id.btn_go_together:
				// Runs the account check directly, whereas send_view asks for confirmation first.
				verifyAccount();
				break;
			case R.id.btn_go_relieve:
				EaseRideHelpActivity.start(this);
				break;
			case R.id.send_view:


				// Only the positive button continues to verifyAccount; the negative one just
				// closes the dialog.
				new AlertDialog.Builder(EaseRideActivity.this).setTitle("提示").setMessage("自定义提示(想要进入聊天吗？)")
						.setPositiveButton("下一步", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								verifyAccount();
								arg0.dismiss();
							}
						}).setNegativeButton("随便看看", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								arg0.dismiss();
							}
						}).create().show();

		}
	}

	/**
	 * Does nothing for a null or empty list or before the map exists. It fits the camera to the
	 * points with 5 pixels of padding, and a single point gives a zero-size bounds around it.
	 */
	public void zoomToPoints(List<LatLng> points) {
		if (points == null || points.size() <= 0 || aMap == null)
			return;

		LatLngBounds bounds = buildBounds(points);

		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
	}

	@Override
	public void onEventMainThread(MessageEvent event) {
		super.onEventMainThread(event);
		loadingDialog.dismiss();
		Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onEventMainThread(SocketAppPacket appPacket) {
		super.onEventMainThread(appPacket);

		int commandId = appPacket.getCommandId();

		switch (commandId) {
			case 68: // 登陆环信
				loadingDialog.dismiss();
				try {
					GetEasemobUserResponse.GetEasemobUserResponseMessage responseMessage = GetEasemobUserResponse.GetEasemobUserResponseMessage
							.parseFrom(appPacket.getCommandData());

					LogUtil.logCode(commandId, "环信登陆响应：" + responseMessage.toString());

					// Treated as a failure when the reply has no error message or its error code
					// is non-zero; only code 0 continues to the login.
					if (!responseMessage.hasErrorMsg() || responseMessage.getErrorMsg().getErrorCode() != 0) {
						showToast(responseMessage.getErrorMsg().getErrorCode() + responseMessage.getErrorMsg().getErrorMsg());
					} else {
						// 尝试判断是否需要更新帐号
						String account = responseMessage.getAccount();
						String easemobPassword = responseMessage.getEasemobPassword(); //环信密码

						// Old rows for the account are deleted before the new one is saved, so one
						// stored row per account remains; an empty account skips the delete.
						if (!TextUtils.isEmpty(account)) {
							ChatUser.deleteByAccount(account);
						}

						ChatUser easemobUser = new ChatUser();
						easemobUser.setUserName(account);
						easemobUser.setPassword(easemobPassword);
						easemobUser.save();

						// The room-member flag from the reply decides which screen the login
						// callback opens.
						loginEasemob(easemobUser, responseMessage.getIsRoomMember());
					}
				} catch (InvalidProtocolBufferException e) {
					// A reply that cannot be parsed ends with a toast, and no chat login is
					// attempted.
					e.printStackTrace();
					showToast("检查登陆失败！");
				}
				break;
		}
	}

	/*------------------监听事件-----------------*/
	AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {

		@Override
		public void onCameraChangeFinish(CameraPosition cameraPosition) {
			LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
			RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, GeocodeSearch.AMAP);

			// 异步查询
			geocodeSearch.getFromLocationAsyn(query);

			if (centerMarker != null) {
				animateCenterMarker();
			}
		}

		@Override
		public void onCameraChange(CameraPosition cameraPosition) {
			if (centerMarker != null) {
				setCenterMarkerIdle();
			}
		}
	};

}
