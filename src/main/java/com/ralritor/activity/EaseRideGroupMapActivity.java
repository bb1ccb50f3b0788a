/*
 * Shows a group ride screen that combines a map of members' stored positions and the group's
 * endpoint with an embedded chat fragment, and plans walk, drive or bus routes to that endpoint.
 * onCreate reads the intent extras and the local ChatGroup row, adds the chat fragment and creates
 * the map services. onResume starts location, the upload service and a handler loop that reloads
 * members from the local database every 5 seconds, and onPause stops all three. Tapping a tagged
 * marker starts a reverse geocode whose callback fills the info panel; the route button then calls
 * planRoute, whose async callbacks replace the overlay for the chosen mode. The callbacks share
 * endLatLng, latitude/longitude, firstLocation and the three route overlay fields.
 */
package com.ralritor.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.chat.permission.PermissionHelper;
import com.ralritor.chat.ui.ChatFragment;
import com.ralritor.location.LocationHelper;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.model.db.ChatGroupUser;
import com.ralritor.route.BusRouteOverlay;
import com.ralritor.route.DriveRouteOverlay;
import com.ralritor.route.GroupMemberOverlay;
import com.ralritor.route.WalkRouteOverlay;
import com.ralritor.service.EaseRideUploadLocationService;
import com.ralritor.util.LogUtil;
import com.ralritor.util.map.AmapErrorHandler;
import com.ralritor.util.map.MapConfig;
import com.ralritor.util.map.MapUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class EaseRideGroupMapActivity extends BaseActivity implements LocationSource {

    /**
     * Latest successful fix, written by locationListener together with longitude; planRoute uses
     * this pair as the route start, and it stays 0 until the first fix arrives.
     */
    private double latitude;

    private double longitude;

    /**
     * The defaults below are overwritten in onCreate; roomName and roomPwd become "" when the
     * extras are absent, which lets updateGroupTitle fill them from the database.
     */
    int chatType = 2;
    String userId;
    String roomName = "--";
    String groupId = "--";
    String roomPwd = "--";
    int travelMode = 1;
    /**
     * Comes from the "rommGroup" extra or the local database; onResume dereferences it, so one of
     * the two sources must supply the group.
     */
    ChatGroup chatGroup = null;

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.ly_map)
    View mLyMap;
    @BindView(R.id.ly_chatContainer)
    View mLyChatContainer;
    @BindView(R.id.ly_info)
    View mLyInfo;
    @BindView(R.id.notice_view)
    TextView noticeView;
    @BindView(R.id.see_route)
    ImageView mSeeRoute;
    @BindView(R.id.map_help)
    TextView mapHelp;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    private RouteSearch routeSearch;
    private AMapLocationClient locationClient;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Route destination, filled lazily from the ChatGroup row when the route button is tapped, or
     * from the POI search result handled in onActivityResult.
     */
    private LatLng endLatLng;
    /**
     * At most one route overlay is expected at a time; clearRoutes nulls all three, and
     * map_overview zooms to the first non-null one.
     */
    private DriveRouteOverlay driveRouteOverlay;
    private WalkRouteOverlay walkRouteOverlay;
    private BusRouteOverlay busRouteOverlay;
    private BitmapDescriptor succeedIcon;
    private BitmapDescriptor movingIcon;
    private BitmapDescriptor succeedIcon2;
    private EaseChatFragment chatFragment;

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Holds the running activity from setupViews until onDestroy, and is null otherwise.
     */
    public static EaseRideGroupMapActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_group_map);
        ButterKnife.bind(this);
        // Assumes getExtras() is non-null, which start() guarantees. The "userId" extra carries
        // the group id, so groupId and userId (set in setupViews) hold the same value.
        chatType = getIntent().getExtras().getInt("chatType", 2);
        groupId = getIntent().getExtras().getString("userId", "");
        roomName = getIntent().getExtras().getString("roomName", "");
        roomPwd = getIntent().getExtras().getString("roomPwd", "");
        chatGroup = (ChatGroup) getIntent().getExtras().getSerializable("rommGroup");
        // When the caller passed no group object, the first local row with this groupId is used;
        // chatGroup stays null if there is none.
        if (chatGroup == null) {
            List<ChatGroup> chatGroups = DataSupport.where("groupId = ?", groupId).find(ChatGroup.class);
            if (chatGroups.size() > 0) {
                chatGroup = chatGroups.get(0);
            }
        }
        // updateGroupTitle reloads the row again and replaces chatGroup whenever one is found, so
        // the database copy wins over the intent copy.
        updateGroupTitle();
        Drawable rightDrawable = getResources().getDrawable(R.drawable.left_menu_sz);
        rightDrawable.setBounds(0, 0,
                rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        showRightImage(rightDrawable);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manager screen is started for a result; RESULT_OK under requestCodeManager
                // makes onActivityResult leave this screen.
                EaseRideGroupManagerActivity.launch(EaseRideGroupMapActivity.this, groupId, chatGroup, requestCodeManager);
            }
        });
        backText.setText("返回");
        // The MapView must receive onCreate before initMap calls getMap, so this order is kept.
        mMapView.onCreate(savedInstanceState);
        setupViews();
        initMap();
    }

    /**
     * Marquee scrolling only runs while the view is single-line and selected, so all of these
     * flags are set together; a null view is ignored.
     */
    public void enableMarquee(TextView msgView) {
        if (msgView != null) {
            msgView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            msgView.setSingleLine(true);
            msgView.setSelected(true);
            msgView.setFocusable(true);
            msgView.setFocusableInTouchMode(true);
        }
    }

    /**
     * Creates the chat fragment with the same extras bundle and wires the route button, which
     * shows a mode dialog once an endpoint is known.
     */
    private void setupViews() {
        enableMarquee(noticeView);
        instance = this;
        userId = getIntent().getExtras().getString("userId");
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.ly_chatContainer, chatFragment).commit();
        mSeeRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.drawable.ic_launcher);
                builder.setTitle("请选择线路规划方式");
                final String[] modes = {"步行", "驾车", "公交"};// 几个选项
                // Index 1 (drive) is preselected; the indices 0, 1 and 2 map directly to the walk,
                // drive and bus cases in planRoute.
                builder.setSingleChoiceItems(modes, 1, // 设置默认选中的选项，数组id,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 点击后关闭对话框，并获取选项
                                dialog.dismiss();
                                Toast.makeText(context, "您选择的线路方式为：" + modes[which],
                                        Toast.LENGTH_SHORT).show();
                                // planRoute takes startLatLng as its first argument but builds the
                                // query start from the latest fix in latitude and longitude.
                                planRoute(startLatLng, endLatLng, which);
                            }
                        });
                // The endpoint is read from the database only once per screen; afterwards it
                // changes only through the POI result handled in onActivityResult.
                if (endLatLng == null) {
                    List<ChatGroup> chatGroups = DataSupport.where("groupId = ?", groupId).find(ChatGroup.class);
                    if (chatGroups.size() > 0) {
                        // Only positive latitude and longitude count as a set endpoint, so a row
                        // with 0 in either field shows the toast instead of the dialog.
                        if (chatGroups.get(0).getEndLat() > 0 && chatGroups.get(0).getEndLng() > 0) {
                            endLatLng = new LatLng(chatGroups.get(0).getEndLat(), chatGroups.get(0).getEndLng());
                            builder.show();
                        } else {
                            showToast("终点未设置或终点位置未能获取！");
                        }
                    } else {
                        showToast("终点未设置或终点位置未能获取！");
                    }
                } else {
                    builder.show();
                }
            }
        });
    }

    /**
     * The null check creates the map services once per activity instance, while the MapConfig
     * setup and location style are applied on each call; this activity is passed as the
     * LocationSource.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            initMapServices();
        }
        MapConfig.setupMap(aMap, this);
        MapConfig.applyLocationStyle(aMap);
    }

    /**
     * The listeners registered here are field initializers, which run before onCreate, so they are
     * already non-null at this point.
     */
    private void initMapServices() {
        MapConfig.moveToCenter(aMap, null);
        succeedIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.location_succeed);
        movingIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.loaction_moving);
        succeedIcon2 = BitmapDescriptorFactory
                .fromResource(R.mipmap.location_succeed);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(routeSearchListener);
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setOnMapClickListener(mapClickListener);
    }

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        // Called lazily from activate; deactivate destroys the client and nulls it, which is why
        // every other use checks locationClient for null. Fixes arrive every 2000 ms in high
        // accuracy mode.
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * The info panel and the route button are shown and hidden together; onKeyDown treats a
     * visible panel as the state to close first.
     */
    private void setInfoVisible(boolean visible) {
        mLyInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSeeRoute.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The "userId" extra is the group id, so the same group keeps this instance, while a
        // different group finishes this screen and starts a fresh one with the new intent.
        String newUserId = intent.getStringExtra("userId");
        if (userId.equals(newUserId))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * Request code for the group manager screen, distinct from 257, which is used for the POI
     * search.
     */
    final int requestCodeManager = 0x1234;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the POI search launched from map_point_last. It runs whenever data is
            // non-null, without checking resultCode, stores the chosen "latlng" as endpoint, saves
            // it on the group row, removes old routes and redraws members so the endpoint marker
            // moves.
            case 257:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    LogUtil.logVerbose(TAG, extras.get("latlng") + "");
                    endLatLng = (LatLng) extras.get("latlng");
                    chatGroup.setEndLng(endLatLng.longitude);
                    chatGroup.setEndLat(endLatLng.latitude);
                    chatGroup.saveOrUpdate("groupId = ?", groupId);
                    clearRoutes();
                    refreshMembers();
                }
                break;
            case requestCodeManager:
                if (resultCode == RESULT_OK) {
                    onBackClick(backLayout);
                }
                break;

        }
    }

    /**
     * 清除线路规划
     */
    private void clearRoutes() {
        // Each overlay is removed from the map and then nulled; the nulling matters because
        // map_overview picks the first non-null overlay to zoom to.
        if (walkRouteOverlay != null) {
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay = null;
        }
        if (driveRouteOverlay != null) {
            driveRouteOverlay.removeFromMap();
            driveRouteOverlay = null;
        }
        if (busRouteOverlay != null) {
            busRouteOverlay.removeFromMap();
            busRouteOverlay = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Drops any pending refresh so the 5 second loop cannot run after the activity is gone.
        handler.removeCallbacks(refreshRunnable);
        instance = null;
    }

    @Override
    protected void onBackClick(View view) {
        // The chat fragment is told about the exit first; when this is the only activity in the
        // task, the group list screen is started with CLEAR_TOP before finishing so the task keeps
        // a screen.
        super.onBackClick(view);
        chatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, EaseRideHaveGroupActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Left empty so the platform's default finish does not run; the back key is handled in
     * onKeyDown through a confirmation dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The extra keys must match those read in onCreate and setupViews, including "rommGroup"; the
     * ChatGroup travels as a Serializable.
     */
    public static void start(Context context, int chatType, String userId, String roomName, String roomPwd, ChatGroup chatGroup) {
        context.startActivity(new Intent(context, EaseRideGroupMapActivity.class)
                .putExtra("chatType", chatType)
                .putExtra("userId", userId)
                .putExtra("roomName", roomName)
                .putExtra("roomPwd", roomPwd)
                .putExtra("rommGroup", chatGroup));
    }

    /**
     * Shows or hides the map area according to the chat fragment's visibility event.
     */
    public void onEventMainThread(ChatFragment.ChatVisibilityEvent event) {
        if (event.isMapVisible()) {
            mLyMap.setVisibility(View.VISIBLE);
        } else {
            mLyMap.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key while the info panel is open closes the panel, removes routes, brings the chat
        // back and consumes the event.
        if (mLyInfo.getVisibility() == View.VISIBLE) {
            setInfoVisible(false);
            clearRoutes();
            mLyChatContainer.setVisibility(View.VISIBLE);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("您是否要退出群聊天？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackClick(backLayout);
                        }
                    }).setNegativeButton("否", null).create().show();
            // The default handling of the back key only starts tracking it, and the later back
            // press goes to the empty onBackPressed, so the screen stays until "是" is chosen.
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.map_help, R.id.map_overview, R.id.map_location, R.id.map_point_last})
    public void onViewClicked(View view) {
        // Null when no location client exists yet, that is before activate or after deactivate.
        AMapLocation curLocation = locationClient != null ? locationClient.getLastKnownLocation() : null;
        switch (view.getId()) {
            case R.id.map_point_last:
                LocationHelper.getAddressParts(curLocation);
                // Opens the POI search with request code 257; the chosen point comes back through
                // onActivityResult.
                EaseRidePoiKeywordSearchActivity.launch(this, 257, chatGroup);
                break;
            case R.id.map_location:
                if (locationClient != null) {
                    LocationHelper.describeLocation(curLocation);
                    if (curLocation == null) {
                        showToast("未能获取到位置信息");
                    } else {
                        // Recenters on the last known fix and pushes it into the map's listener so
                        // the my-location marker updates at once.
                        MapConfig.moveToCenter(aMap, new LatLng(curLocation
                                .getLatitude(), curLocation.getLongitude()));
                        if (locationChangedListener != null) {
                            locationChangedListener.onLocationChanged(curLocation);
                        }
                    }
                }
                break;
            case R.id.map_overview:
                // Zoom priority is walk, then drive, then bus, then the member overlay;
                // groupMemberOverlay is null until refreshMembers first runs.
                if (walkRouteOverlay != null) {
                    walkRouteOverlay.zoomToSpan();
                } else if (driveRouteOverlay != null) {
                    driveRouteOverlay.zoomToSpan();
                } else if (busRouteOverlay != null) {
                    busRouteOverlay.zoomToSpan();
                } else {
                    groupMemberOverlay.zoomToSpan();
                }
                break;
            case R.id.map_help:
                EaseRideHelpActivity.start(this);
                break;
        }
    }


    /**
     * Created by the first refreshMembers call and updated in place by later calls.
     */
    GroupMemberOverlay groupMemberOverlay;

    /**
     * Only members with positive lat and lng are drawn, so one at lat 30.5, lng 114.3 appears
     * while one still at lat 0 is skipped; the endpoint likewise needs both coordinates positive,
     * otherwise null is passed.
     */
    private void refreshMembers() {
        List<ChatGroupUser> users = DataSupport.where("groupId = ? and lat>0 and lng>0", groupId).find(ChatGroupUser.class);
        List<ChatGroup> chatGroups = DataSupport.where("groupId = ?", groupId).find(ChatGroup.class);
        LatLng chatGroupEndLatLng = null;
        if (chatGroups.size() > 0 && chatGroups.get(0).getEndLat() > 0 && chatGroups.get(0).getEndLng() > 0) {
            chatGroupEndLatLng = new LatLng(chatGroups.get(0).getEndLat(), chatGroups.get(0).getEndLng());
        }
        LogUtil.logDebug(TAG, "刷新成员位置");
        // The first call builds the overlay; later calls update it and refresh the title, whose
        // member count may have changed.
        if (groupMemberOverlay == null) {
            groupMemberOverlay = new GroupMemberOverlay(aMap, users, chatGroupEndLatLng);
        } else {
            groupMemberOverlay.update(users, chatGroupEndLatLng);
            updateGroupTitle();
        }
        // Zooms to fit all members only on the first load, so later refreshes do not move the
        // camera away from where the user panned.
        if (firstLoad) {
            groupMemberOverlay.zoomToSpan();
            firstLoad = false;
        }
    }

    /**
     * Builds the title from the local group row. Names longer than 4 characters are cut to 4, and
     * "..." is appended in every case, so "周末骑行俱乐部" gives "周末骑行..." and "骑行" gives "骑行...". A
     * count of 0 is shown as 1, for example "周末骑行...(口令:1234)[1人]".
     */
    private void updateGroupTitle() {
        List<ChatGroup> groups = DataSupport.where("groupId = ?", groupId).find(ChatGroup.class);
        if (groups.size() > 0) {
            chatGroup = groups.get(0);
            if (roomName.length() == 0) {
                roomName = chatGroup.getGroupName();
            }
            if (roomPwd.length() == 0) {
                roomPwd = chatGroup.getPassword();
            }
            String shownName = (roomName.length() > 4 ? roomName.substring(0, 4) : roomName) + "...";
            String tmp = String.format("%s(口令:%s)[%s人]", shownName
                    , roomPwd, chatGroup.getCount() > 0 ? chatGroup.getCount() : 1);
            setTitleText(tmp);
        }
    }

    final int limit = 10;

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The location client exists only after the map has called activate; on later resumes it
        // is restarted here.
        if (locationClient != null) {
            locationClient.startLocation();
        }
        aMap.setMyLocationEnabled(true);
        // Requires chatGroup to be non-null; the upload service runs only between onResume and
        // onPause.
        EaseRideUploadLocationService.startUploadService(context, chatGroup);
        // Runs the first member refresh right away; the handler then reschedules it every 5
        // seconds.
        handler.post(refreshRunnable);
        // 更新公告
        EMGroup group = EMClient.getInstance().groupManager().getGroup(chatGroup.getGroupId());
        if (group != null) {
            String notice = group.getAnnouncement();
            if (notice != null) {
                noticeView.setText(notice);
            }
        }
    }

    /**
     * super.dispatchMessage runs the posted refreshRunnable first; afterwards any pending copy is
     * removed and a single new one is posted 5000 ms later, so repeated posts from onResume never
     * stack and exactly one refresh cycle is pending until onPause or onDestroy removes it.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            LogUtil.logDebug(TAG, "dispatchMessage");
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 5000);
        }
    };
    boolean firstLoad = true;

    /**
     * Each run reloads members from the local database; the repeat comes from the handler, not
     * from this runnable.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshMembers();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: upload service, location updates and the refresh loop all stop, but
        // the location client itself is kept.
        EaseRideUploadLocationService.stopUploadService(context);
        mMapView.onPause();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestC, String[] per, int[] grantR) {
        // Forwards the grant results to the shared PermissionHelper; the request code is not used.
        PermissionHelper.getInstance().onPermissionsResult(per, grantR);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Called by the map when its my-location layer is enabled; the stored listener is how
        // fixes reach the my-location marker.
        locationChangedListener = onLocationChangedListener;
        LogUtil.logDebug(TAG, "激活定位");
        if (locationClient == null) {
            initLocationClient();
        }
        locationClient.startLocation();
    }

    @Override
    public void deactivate() {
        LogUtil.logDebug(TAG, "取消定位");
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * True until the first successful fix; planRoute refuses to plan while it is true.
     */
    public boolean firstLocation = true;

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means a successful fix; any other code is only logged, leaving
                // latitude and longitude unchanged.
                if (aMapLocation.getErrorCode() == 0) {
                    int locationType = aMapLocation.getLocationType();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    String accuracy = aMapLocation.getAccuracy() + "";
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    String time = df.format(date);
                    String address = aMapLocation.getAddress();
                    // 国家信息
                    String country = aMapLocation.getCountry();
                    // 省信息
                    String province = aMapLocation.getProvince();
                    // 城市信息
                    String city = aMapLocation.getCity();
                    // 城区信息
                    String district = aMapLocation.getDistrict();
                    // 街道信息
                    String street = aMapLocation.getStreet();
                    // 街道门牌号信息
                    String streetnum = aMapLocation.getStreetNum();
                    // 城市编码
                    String cityCode = aMapLocation.getCityCode();
                    // 地区编码
                    String adCode = aMapLocation.getAdCode();
                    // Only the first fix centers the map and is forwarded to
                    // locationChangedListener; later fixes update latitude and longitude alone.
                    if (firstLocation) {
                        // 定位一次，且将视角移动到地图中心点。
                        MapConfig.moveToCenter(aMap, new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                        // Non-null here because activate stores the listener before starting the
                        // client, and deactivate destroys the client when it clears the listener.
                        locationChangedListener.onLocationChanged(aMapLocation);
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(aMapLocation.getCountry() + ""
                                + aMapLocation.getProvince() + ""
                                + aMapLocation.getCity() + ""
                                + aMapLocation.getProvince() + ""
                                + aMapLocation.getDistrict() + ""
                                + aMapLocation.getStreet() + ""
                                + aMapLocation.getStreetNum()
                        );
                        firstLocation = false;
                        LogUtil.logDebug(TAG, buffer.toString());
                    }
                } else {
                    LogUtil.logDebug(TAG, "AmapError:location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());

                }
            }
        }
    };
    /**
     * Set on every marker click; for the endpoint marker it is replaced by the user's last known
     * location when one exists.
     */
    LatLng startLatLng = null;
    /**
     * Read by onRegeocodeSearched to choose the info panel title.
     */
    Marker selectedMarker = null;

    /**
     * 设置marker点击事件监听函数
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        // marker对象被点击时回调的接口
        // 返回 true 则表示接口已响应事件，否则返回false
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The chat is hidden for any marker click, even for a marker without an object, which
            // is consumed and opens nothing.
            mLyChatContainer.setVisibility(View.GONE);
            startLatLng = marker.getPosition();
            selectedMarker = marker;
            if (marker.getObject() != null) {
                // Markers are told apart by their object: "end" for the endpoint, "self" for the
                // user, and any object containing "other" for other members.
                if ("end".equals(marker.getObject())) {
                    System.out.println("终点");
                    AMapLocation l = locationClient != null ? locationClient.getLastKnownLocation() : null;
                    if (l != null) {
                        startLatLng = new LatLng(l.getLatitude(), l.getLongitude());
                    }
                } else if ("self".equals(marker.getObject())) {
                    System.out.println("自已");
                } else if (marker.getObject().toString().contains("other")) {
                    System.out.println("其它人");
                }
                marker.showInfoWindow();
                setInfoVisible(true);
                // The loading dialog stays up until onRegeocodeSearched dismisses it, which it
                // does first on every result.
                loadingDialog.show();
                LatLonPoint latLonPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50,
                        GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                geocodeSearch.getFromLocationAsyn(query);
                // Returning false lets the map also run its default marker handling after the info
                // window is shown.
                return false;
            } else {
                return true;
            }
        }
    };

    /**
     * 设置高德地图的点击事件监听函数
     */
    AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
        }
    };

    /**
     * 线路规划监听函数
     */
    RouteSearch.OnRouteSearchListener routeSearchListener = new RouteSearch.OnRouteSearchListener() {
        // Keeps the last successful result of each mode.
        private DriveRouteResult driveResult;
        private WalkRouteResult walkResult;
        private BusRouteResult busResult;

        @Override
        public void onRideRouteSearched(RideRouteResult arg0, int i) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // Only code 1000 draws a route; the previous drive overlay is removed first and the
            // first returned path is drawn with node icons hidden. Other codes go to
            // AmapErrorHandler, while the bus and walk callbacks show the raw code.
            if (errorCode == 1000) {
                if (driveRouteOverlay != null) {
                    driveRouteOverlay.removeFromMap();
                }
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        driveResult = result;
                        final DrivePath drivePath = driveResult.getPaths().get(0);
                        driveRouteOverlay = new DriveRouteOverlay(
                                context, aMap, drivePath,
                                driveResult.getStartPos(),
                                driveResult.getTargetPos(), null);
                        driveRouteOverlay.setNodeIconVisibility(false);
                        driveRouteOverlay.setColorfulLine(true);
                        driveRouteOverlay.removeFromMap();
                        driveRouteOverlay.addToMap();// 添加驾车路线添加到地图上显示
                        driveRouteOverlay.zoomToSpan();

                    } else {
                        showToast("没有结果");
                    }

                } else {
                    showToast("没有结果");
                }
            } else {
                AmapErrorHandler.handleErrorCode(context, errorCode);
            }
        }

        @Override
        public void onBusRouteSearched(BusRouteResult result, int errorCode) {
            // Same pattern as the drive callback: code 1000 with at least one path replaces the
            // bus overlay with the first path and zooms to it.
            if (errorCode == 1000) {
                if (busRouteOverlay != null) {
                    busRouteOverlay.removeFromMap();
                }
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        busResult = result;
                        final BusPath busPath = busResult.getPaths().get(0);
                        busRouteOverlay = new BusRouteOverlay(context, aMap,
                                busPath, busResult.getStartPos(),
                                busResult.getTargetPos());
                        busRouteOverlay.setNodeIconVisibility(false);
                        busRouteOverlay.removeFromMap();
                        busRouteOverlay.addToMap();
                        busRouteOverlay.zoomToSpan();

                    } else {
                        showToast("没有结果");
                    }
                } else {
                    showToast("没有结果");
                }
            } else {
                showToast("错误：" + errorCode);
            }

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
            // Same pattern for walking: code 1000 with at least one path replaces the walk overlay
            // with the first path.
            if (errorCode == 1000) {
                if (walkRouteOverlay != null) {
                    walkRouteOverlay.removeFromMap();
                }
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        walkResult = result;
                        final WalkPath walkPath = walkResult.getPaths().get(0);
                        walkRouteOverlay = new WalkRouteOverlay(
                                context, aMap, walkPath,
                                walkResult.getStartPos(),
                                walkResult.getTargetPos());
                        walkRouteOverlay.removeFromMap();
                        walkRouteOverlay.addToMap();
                        walkRouteOverlay.zoomToSpan();
                        int dis = (int) walkPath.getDistance();
                        String des = MapUtils.formatDuration((int) walkPath.getDuration())
                                + "(" + MapUtils.formatDistance(dis) + ")";
                    } else {
                        showToast("没有结果");
                    }
                } else {
                    showToast("没有结果");
                }
            } else {
                showToast("错误：" + errorCode);
            }

        }
    };

    GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {

        @Override
        public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // Dismissed before any early return so the dialog never stays up after a result
            // arrives.
            loadingDialog.dismiss();
            String title = "";
            if (selectedMarker != null) {
                // Only markers with an object start a query in onMarkerClick, so this guard covers
                // a marker that lost its object in the meantime.
                if (selectedMarker.getObject() == null) {
                    return;
                }

                if ("end".equals(selectedMarker.getObject())) {
                    title = "终点";
                } else if ("self".equals(selectedMarker.getObject())) {
                    title = "我的位置";
                } else if (selectedMarker.getObject().toString().contains("other")) {
                    title = selectedMarker.getTitle();
                }
            }

            ((TextView) mLyInfo.findViewById(R.id.poi_name)).setText(title);
            // The title is set even on failure; the address line and route button are only updated
            // on code 1000 with an address.
            if (rCode == 1000) {
                if (result != null && result.getRegeocodeAddress() != null) {
                    RegeocodeAddress address = result.getRegeocodeAddress();
                    String addressName = result.getRegeocodeAddress().getFormatAddress();
                    // Strips the province, city and district names from the formatted address, so
                    // "P省C市D区X路1号" becomes "X路1号".
                    addressName = addressName.replace(address.getProvince(), "").replace(address.getCity(), "").replace(address.getDistrict(), "");
                    ((TextView) mLyInfo.findViewById(R.id.poi_des)).setText(addressName);
                    mSeeRoute.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * 开始搜索路径规划方案
     */
    public void planRoute(LatLng startPoint, LatLng endPoint, int typePoint) {
        LatLonPoint s = new LatLonPoint(latitude, longitude);
        LatLonPoint e = new LatLonPoint(endPoint.latitude, endPoint.longitude);
        // While no fix has arrived, latitude and longitude are still 0, so no query is sent.
        if (firstLocation) {
            showToast("定位中，稍后再试...");
        } else {
            if (e == null) {
                showToast("终点未设置");
            }
            resetRouteState();
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(s, e);
            // Old overlays are removed before the query so that only the new mode's route remains
            // once its callback draws it.
            clearRoutes();
            switch (typePoint) {
                case 0:
                    RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(
                            fromAndTo);
                    routeSearch.calculateWalkRouteAsyn(walkRouteQuery);// 异步路径规划步行模式查询
                    break;
                case 1:
                    RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
                            0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                    routeSearch.calculateDriveRouteAsyn(driveRouteQuery);// 异步路径规划驾车模式查询
                    break;
                case 2:
                    AMapLocation busLocation = locationClient != null ? locationClient.getLastKnownLocation() : null;
                    // The bus query needs a city code, taken from the last known fix; "" is used
                    // when no fix is available.
                    RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo,
                            0, busLocation != null ? busLocation.getCityCode() : "", 1);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
                    routeSearch.calculateBusRouteAsyn(busRouteQuery);// 异步路径规划公交模式查询
                    break;
            }
        }
    }

    private void resetRouteState() {

    }

}
