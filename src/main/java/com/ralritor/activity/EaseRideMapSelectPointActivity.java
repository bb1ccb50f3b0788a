/*
 * A map screen where the user picks a point. The marker is pinned to the centre of the map view
 * while the map is dragged, and each finished camera move starts an asynchronous reverse-geocode
 * of the centre; its answer fills the address panel. A one-shot location request centres the map
 * on the first good fix and then stops. On confirm, the point and address go straight back to the
 * caller, or, when a chat group came in the intent, a command-73 save-destination request is sent
 * over the socket first and the result is returned only on a success response. The camera
 * callbacks, the bounce animation and the geocode result share the marker icon, isMoving and
 * bounceAnimator.
 */
package com.ralritor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralritor.R;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;
import com.ralritor.socket.MessageEvent;
import com.ralritor.util.LogUtil;
import com.ralritor.util.map.MapConfig;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ChatGroup;
import com.ralritor.model.db.ChatGroupUser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.SaveChatRoomDestinationRequest;
import com.lorrito.cqjw.response.GetChatRoomInfoResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EaseRideMapSelectPointActivity extends BaseActivity implements AMap.OnMapLoadedListener, LocationSource {
    /**
     * The context must be an Activity because of the cast needed for startActivityForResult. The
     * group travels as a Serializable extra under the key onCreate reads back. A null group makes
     * the screen return the point without any server request.
     */
    public static void start(Context context, int requestCode, ChatGroup group) {
        Intent mapSelectIntent = new Intent(context, EaseRideMapSelectPointActivity.class);
        mapSelectIntent.putExtra("rommGroup",group);
        ((Activity) context).startActivityForResult(mapSelectIntent, requestCode);
    }
    /**
     * Log tag for the debug messages below.
     */
    final String tag = getClass().getSimpleName();
    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Fetched from mMapView in onCreate; the listeners and marker helpers all act on it.
     */
    private AMap aMap;
    private boolean isFirstLocate = true;
    /**
     * Fallback point, used as the second entry built in moveCameraToMarkers.
     */
    public final LatLng defaultLatLng = new LatLng(29.557259, 106.577052);
    /**
     * Supplied by the map through activate and cleared in deactivate; the first good fix is passed
     * to it.
     */
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private BitmapDescriptor pinIcon; // 定点，大头针
    private BitmapDescriptor movingIcon;
    private BitmapDescriptor succeedIcon;
    /**
     * The single marker whose position the sure button reads; pixel positioning keeps it at the
     * view centre.
     */
    private Marker centerMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * Position used by addCenterMarker; it is set from the first fix when no marker exists yet.
     */
    private LatLng locationLatLng = null;
    private Handler handler = new Handler();
    /**
     * Set on the first camera-change tick of a drag, so the pin icon is applied once per drag
     * rather than on every tick; startBounce resets it when the drag ends.
     */
    private boolean isMoving = false;
    /**
     * Created lazily on the first bounce and reused afterwards; its listeners read centerMarker
     * and mMapView when they run.
     */
    private ValueAnimator bounceAnimator = null;

    /**
     * The map calls this when its location layer turns on. It builds the client on first use, or
     * again after deactivate has destroyed it, and then starts updates.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        LogUtil.logDebug(tag, "激活定位");
        if (locationClient == null) {
            initLocationClient();
        }
        locationClient.startLocation();
    }

    /**
     * Stops and destroys the client and nulls it, so the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        LogUtil.logDebug(tag, "取消定位");
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Fits the camera, with 5 px padding, to the bounds that getMarkersBounds computes from the
     * markers now on screen. It reads locationClient, so the client must not be null when this
     * runs.
     */
    public void moveCameraToMarkers() {
        List<PoiItem> list = new ArrayList<>();
        AMapLocation location = locationClient.getLastKnownLocation();
        PoiItem me = new PoiItem(
                "mine",
                new LatLonPoint(location.getLatitude(),location.getLongitude()),
                location.getPoiName(),
                location.getStreet());
        PoiItem last = new PoiItem(
                "last",
                new LatLonPoint(defaultLatLng.latitude,defaultLatLng.longitude),
                "重庆市",
                "中心"
        );
        list.add(me);
        list.add(last);
        if (!(list == null || list.size() == 0 || aMap == null)) {
            LatLngBounds bounds = getMarkersBounds();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
        }
    }

    // 响应定位成功事件
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 marks a good fix. Any other code is logged and toasted, and
                // location keeps running, so the next 2000 ms update can try again.
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间
                    aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    // 如果不设置标志位，
                    // 此时再拖动地图时，它会不断将地图移动到当前的位置
                    if (isFirstLocate) {
                        MapConfig.moveToCenter(aMap,
                                new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                        locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                        // Address string built only for the debug log below.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(aMapLocation.getCountry() + ""
                                + aMapLocation.getProvince() + ""
                                + aMapLocation.getCity() + ""
                                + aMapLocation.getProvince() + ""
                                + aMapLocation.getDistrict() + ""
                                + aMapLocation.getStreet() + ""
                                + aMapLocation.getStreetNum());
                        isFirstLocate = false;
                        LogUtil.logDebug(tag, buffer.toString());
                        // The fix is stored in locationLatLng, and a marker is added there, only
                        // when no centre marker exists yet.
                        if (centerMarker == null) {
                            locationLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            addCenterMarker();
                        }
                    }
                    // Makes location a one-shot request: the first good fix stops the client,
                    // which would otherwise report every 2000 ms.
                    deactivate();
                    LogUtil.logDebug(tag, "AmapError:address :" + aMapLocation.getAddress());
                } else {
                    LogUtil.logDebug(tag, "AmapError:location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "aMapLocation为空", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * High-accuracy mode with a 2000 ms interval; attaching the listener here routes every fix to
     * locationListener.
     */
    private void initLocationClient() {
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Shows the info panel, with a short address above the full formatted one. The short form
     * removes the province, city and district names by plain substring replacement; for example
     * 'ProvCityDistMain Rd 1' with parts 'Prov', 'City' and 'Dist' becomes 'Main Rd 1'.
     */
    private void showAddress(RegeocodeResult regeocodeResult) {
        findViewById(R.id.ly_info).setVisibility(View.VISIBLE);
        TextView mPoiAddr = (TextView) findViewById(R.id.poi_addr);
        TextView mPoiDes = (TextView) findViewById(R.id.poi_des);
        RegeocodeAddress regeocoderesult = regeocodeResult.getRegeocodeAddress();
        String formatAddress = regeocoderesult.getFormatAddress();
        String shortaddress = formatAddress.replace(regeocoderesult.getProvince(), "")
                .replace(regeocoderesult.getCity(), "")
                .replace(regeocoderesult.getDistrict(), "");
        mPoiAddr.setText(shortaddress);
        mPoiDes.setText(formatAddress);
    }


    /**
     * Order matters here: ButterKnife.bind must come before backText and mMapView are used, and
     * mMapView.onCreate must come before getMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easeride_map_select_point);
        ButterKnife.bind(this);
        setTitleText("地图选点");
        backText.setText(R.string.back);
        // The key matches the one written in start.
        chatGroup = (ChatGroup) getIntent().getExtras().getSerializable("rommGroup");
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        // Icons, the geocoder and listeners are set up only when the map is first fetched.
        if (aMap == null) {
            aMap = mMapView.getMap();
            initMapServices();
        }
        MapConfig.applyLocationStyle(aMap);
        MapConfig.setupMap(aMap, this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示

        addCenterMarker();
    }

    /**
     * Loads the marker icons, creates the reverse geocoder with its listener, and registers the
     * marker-click and camera listeners. It must run before the first camera callback, because
     * onCameraChangeFinish uses geocodeSearch and addCenterMarker uses movingIcon.
     */
    private void initMapServices() {
        MapConfig.moveToCenter(aMap, null);
        // 初始化pin图标
        pinIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.location_succeed);
        movingIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.loaction_moving);
        succeedIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.location_succeed);
        // 初始化反地理编码服务
        geocodeSearch = new GeocodeSearch(this);
        // 设置反地理编码查询监听器
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setOnCameraChangeListener(cameraChangeListener);
    }

    // 处理POI点击事件
    AMap.OnPOIClickListener poiClickListener = new AMap.OnPOIClickListener() {
        @Override
        public void onPOIClick(Poi poi) {
            aMap.clear();
            LogUtil.logInfo("MY", poi.getPoiId() + poi.getName());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(poi.getCoordinate());
            TextView textView = new TextView(getApplicationContext());
            textView.setText("到" + poi.getName() + "去");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundResource(R.mipmap.custom_info_bubble);
            markerOptions.icon(BitmapDescriptorFactory.fromView(textView));
            aMap.addMarker(markerOptions);
        }
    };
    // 处理加在地图上标志点击事件
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        // Toasts the marker's coordinates. Returning false leaves the map's default marker-click
        // handling in place.
        @Override
        public boolean onMarkerClick(Marker marker) {
            LatLng latLng = marker.getPosition();
            showToast(latLng.latitude + "," + latLng.longitude);
            return false;
        }
    };
    // 显示逆地理编码结果
    GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult,
                                        int rCode) {
            // Only rCode 1000 with a non-null address updates the UI. Other results are dropped,
            // and the bounce then finishes on its own and restores movingIcon.
            if (rCode == 1000) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                    // Ending the bounce fires its end listener, which sets movingIcon, so
                    // succeedIcon has to be applied after this call for it to stay.
                    cancelBounce();
                    if (centerMarker != null) {
                        centerMarker.setIcon(succeedIcon) ;
                    }
                    RegeocodeAddress regeocoderesult = regeocodeResult.getRegeocodeAddress();
                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    String shortaddress = formatAddress.replace(regeocoderesult.getProvince(), "")
                            .replace(regeocoderesult.getCity(), "")
                            .replace(regeocoderesult.getDistrict(), "");
                    showAddress(regeocodeResult);
                }
            }
        }
    };
    // 当地图移动的时候调用此方法来反编译地图中心点然后显示为地址
    AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        // Fires repeatedly during a drag. It creates the marker if none exists; otherwise it
        // switches to the pin icon once per drag through isMoving.
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            if (centerMarker != null) {
                showPinIcon();
            } else {
                addCenterMarker();
            }
        }

        // Reverse-geocodes the new camera target within a 50 m radius in the AMap coordinate
        // system. The answer arrives later on geocodeListener, while the bounce starts at once.
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // 当移动地图的时候，根据移动的中心点坐标显示出该地址
            LatLonPoint latLonPoint = new LatLonPoint(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50,
                    GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query); // 设置异步逆地理编码请求。
            if (centerMarker != null) {
                startBounce();
            }
        }
    };
    // 添加中心点
    private void addCenterMarker() {
        MarkerOptions options = new MarkerOptions()
                .position(locationLatLng)
                .icon(movingIcon);
        centerMarker = aMap.addMarker(options);
        centerMarker.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
    }
    // 返回所有Marker的LatLngBounds对象
    private LatLngBounds getMarkersBounds() {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            builder.include(mapScreenMarkers.get(i).getPosition());
        }
        return builder.build();
    }

    /**
     * 创建跳动动画前说停止已执行的跳动动画
     *
     */
    private void cancelBounce(){
        if(bounceAnimator != null && bounceAnimator.isRunning()) {
            // move down ; to de normal position
            bounceAnimator.end();
        }
    }
    private void showPinIcon() {
        if (!isMoving) {
            isMoving = true;
            centerMarker.setIcon(pinIcon);
        }
    }

    private void startBounce() {
        // Re-arms showPinIcon for the next drag.
        isMoving  = false;
        if(bounceAnimator != null) {
            bounceAnimator.start();
        }
        else {
            // Moves the marker's y from the view centre up 30 px and back, 150 ms each way (repeat
            // count 1, REVERSE), decelerating. With a 1920 px high view, y runs 960 → 930 → 960.
            // The animator keeps the height read at this point, so later size changes are not
            // picked up.
            bounceAnimator = ValueAnimator.ofFloat(mMapView.getHeight() / 2, mMapView.getHeight() / 2 -30);
            bounceAnimator.setInterpolator(new DecelerateInterpolator());
            bounceAnimator.setDuration(150);
            bounceAnimator.setRepeatCount(1);
            bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);

            bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Float value = (Float) valueAnimator.getAnimatedValue();
                    centerMarker.setPositionByPixels(mMapView.getWidth() / 2, Math.round(value));

                }
            });
            bounceAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs after both legs of the bounce, or earlier when cancelBounce ends it.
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
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Besides the MapView, this destroys a location client that is still alive, for example when
     * the screen closes before any good fix arrived.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if(null != locationClient){
            locationClient.onDestroy();
        }
    }

    /**
     * Runs once the map reports it has loaded, and fits the camera to the markers on screen.
     */
    @Override
    public void onMapLoaded() {
        System.out.println("onloaded");
        moveCameraToMarkers();
    }

    @BindView(R.id.mapView) MapView mMapView ;
    @BindView(R.id.poi_addr) TextView mPoiAddr;
    @BindView(R.id.poi_des) TextView mPoiDes;

    /**
     * Set on confirm and read again in the socket response handler, so it carries the chosen point
     * across the server round trip.
     */
    LatLng selectedLatLng = null;
    /**
     * Command id of the save-destination request; the response handler matches the same value, 73.
     */
    final int commandId = 73;
    ChatGroup chatGroup;
    List<ChatGroupUser> members = new ArrayList<>();
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        Toast.makeText(context,event.getMessage(),Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    /**
     * Socket消息返回
     */
    @Override
    public void onEventMainThread(SocketAppPacket packet) {
        loadingDialog.dismiss();
        int commandId = packet.getCommandId();
        switch (commandId) {
            case 73:
                try {
                    GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage message = GetChatRoomInfoResponse.GetChatRoomInfoResponseMessage.parseFrom(packet.getCommandData());
                    LogUtil.logCode(commandId, "设置终点响应：" + message.toString());
                    if (message.hasErrorMsg() && message.getErrorMsg().getErrorCode() == 0) {
                        Toast.makeText(context,"设置终点成功！",Toast.LENGTH_SHORT).show();
                        Intent data = new Intent();
                        data.putExtra("latlng",selectedLatLng);
                        data.putExtra("title",mPoiAddr.getText());
                        data.putExtra("des",mPoiDes.getText());
                        setResult(RESULT_OK,data);
                        finish();
                    } else {
                        Toast.makeText(context,message.getErrorMsg().getErrorMsg(),Toast.LENGTH_SHORT).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    Toast.makeText(context,"设置终点失败！",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes the marker's current position as the destination. Without a group the result is
     * returned at once. With one, the destination is sent as "longitude,latitude" text (lat 29.5,
     * lng 106.5 gives "106.5,29.5"), and the screen closes only when the command-73 response
     * reports success.
     */
    @OnClick(R.id.sure)
    public void onViewClicked() {
        selectedLatLng = centerMarker.getPosition();
        if (chatGroup == null) {
            Toast.makeText(context,"设置终点成功！",Toast.LENGTH_SHORT).show();
            Intent data = new Intent();
            data.putExtra("latlng",selectedLatLng);
            data.putExtra("title",mPoiAddr.getText());
            data.putExtra("des",mPoiDes.getText());
            setResult(RESULT_OK,data);
            finish();
        } else {
            SaveChatRoomDestinationRequest.SaveChatRoomDestinationRequestMessage requestMessage =
                    SaveChatRoomDestinationRequest.SaveChatRoomDestinationRequestMessage.newBuilder()
                            .setAccount(BaseApplication.appSecret)
                            .setRoomId(chatGroup.getGroupId())
                            .setDestination(selectedLatLng.longitude + "," + selectedLatLng.latitude)
                            .setVersion("1.0")
                            .setSession(AppPrefs.LoginUserPrefs.getSessionNo(context))
                            .build();
            sendPacketWithTip(commandId, requestMessage.toByteArray(), true, "设置终点请求："+requestMessage.toString());
        }
    }
}
