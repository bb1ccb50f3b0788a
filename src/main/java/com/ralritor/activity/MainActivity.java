/*
 * Runs the app's home screen. It gets a one-shot device location through AMap, lays out the stored
 * menu items as a paged, eight-per-page grid, and either swaps a fragment into the content
 * container or launches another screen, chosen by each item's open type and code. Requests go out
 * as numbered socket commands, and their replies come back in onEventMainThread(SocketAppPacket)
 * under the same numbers: 32 for pivot data, 64 for the menu list and 22 for points. EventBus
 * events rebuild the grid or request pivot data again. The methods share selectedMenuItem,
 * currentFragment, lastLocation and menuItems, so selectedMenuItem must be set before
 * buildMenuPages or handleLocationResult runs, and lastLocation must be set before
 * handleLocationResult runs.
 */
package com.ralritor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.blankj.utilcode.util.LogUtils;
import com.ralritor.R;
import com.ralritor.activity.personalcenter.CustomSortMenuActivity;
import com.ralritor.activity.personalcenter.MessageCenterActivity;
import com.ralritor.activity.personalcenter.MyInfomationActivity;
import com.ralritor.activity.personalcenter.MyPointsActivity;
import com.ralritor.activity.personalcenter.SettingsActivity;
import com.ralritor.adapter.ViewPagerAdapter;
import com.ralritor.base.AppConstants;
import com.ralritor.base.AppPrefs;
import com.ralritor.base.AppPrefs.ApiVersionPrefs;
import com.ralritor.base.AppPrefs.LoginUserPrefs;
import com.ralritor.base.AppPrefs.ReminderPrefs;
import com.ralritor.base.AppPrefs.ViolationTempPrefs;
import com.ralritor.base.BaseApplication;
import com.ralritor.base.HeadMenuManager;
import com.ralritor.baidu.push.PushLog;
import com.ralritor.event.LocationPivotEvent;
import com.ralritor.event.MenuEvent;
import com.ralritor.fragment.HighwayFeesFragment;
import com.ralritor.fragment.ReportedRoadConditionsFragment;
import com.ralritor.fragment.TrafficNewsFragment;
import com.ralritor.fragment.TripAbsentRangeFragment;
import com.ralritor.fragment.TripFragment;
import com.ralritor.fragment.TripLocationErrorFragment;
import com.ralritor.fragment.UserGuideOperateDialogFragment;
import com.ralritor.fragment.WebViewFragment;
import com.ralritor.libview.draggridview.DragGridAdapter;
import com.ralritor.location.LocationHelper;
import com.ralritor.location.LogHelper;
import com.ralritor.model.AccessLog;
import com.ralritor.model.MenuItem;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ProvinceCode;
import com.ralritor.service.BaseDataService;
import com.ralritor.socket.MessageEvent;
import com.ralritor.socket.SocketClient;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.LogUtil;
import com.ralritor.util.PermissionUtils;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.util.map.AmapErrorHandler;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellenix.xnfc.NfcCardActivity;
import com.lorrito.cqjw.request.AppVersionRequest;
import com.lorrito.cqjw.request.GetMyPointRequest;
import com.lorrito.cqjw.request.GetNavMenuListRequest;
import com.lorrito.cqjw.request.InstallTotalRequest;
import com.lorrito.cqjw.request.PivotRequest;
import com.lorrito.cqjw.response.GetMyPointResponse;
import com.lorrito.cqjw.response.GetNavMenuListResponse;
import com.lorrito.cqjw.response.PivotResponse;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.litepal.crud.DataSupport;

/**
 * 应用程序主页
 *
 */
public class MainActivity extends CheckPermissionsActivity implements AMapLocationListener, LocationSource {
    private final String TAG = getClass().getSimpleName();
    private View scrollContent;
    /**
     * Menu items loaded from the local database by HeadMenuManager. They are rebuilt after a
     * server menu update or a menu change event, and handleLocationResult searches them for the
     * TravelService entry.
     */
    List<MenuItem> menuItems = null;
    GridView gridView;
    private ViewPager viewPager;// 页卡内容
    /**
     * Number of grid pages, which is menuCount divided by 8 and rounded up. It sizes dotViews and
     * bounds the loop in updatePageDots.
     */
    private int pageCount;// 总的页数
    /**
     * Count of menu items, not pages. onPageSelected takes the page position modulo this value.
     */
    private int menuCount;
    /**
     * Item the grid treats as current. Each DragGridAdapter receives its id, and
     * handleLocationResult branches on its code, so it must be non-null before either of them
     * runs.
     */
    private MenuItem selectedMenuItem;
    /**
     * One indicator per page, rebuilt by each buildMenuPages call. Exactly one entry shows the
     * focused drawable.
     */
    private ImageView[] dotViews; // 小圆点图片的集合
    private Button topButton;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private RelativeLayout menuLayout;
    private ImageView splitImage;
    /**
     * Starts true because the menu grid starts visible. The ll_split click flips it together with
     * the arrow image and the grid's visibility.
     */
    private boolean splitExpanded = true;
    /**
     * 碎片 用于显示具体的内容
     */
    private Fragment currentFragment;
    /**
     * 定义地图
     */
    protected AMap aMap;
    /**
     * 定位监听
     */
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * 使用高德sdk定位
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption; // 初始化定位参数
    private MapView mapView;
    /**
     * Most recent fix from the location client. On a failed fix it is replaced by the stored
     * location, which can be null.
     */
    private AMapLocation lastLocation;
    /**
     * Set when startLocation starts a fix and cleared when a fix arrives. onResume restarts
     * location only when this is still true and onPause has released the client.
     */
    private boolean locationRequested = false;
    private NestedScrollView scrollView;
    GestureDetector gestureDetector;
    @BindView(R.id.head_title_tv)
    TextView head_title_tv;
    @BindView(R.id.head_points)
    TextView head_points;
    private boolean loginFromPush = false;
    /**
     * Set on every touch of the scroll view and cleared by scrollToTop.
     */
    private boolean userTouching = false;
    private final int requestCode = 272;

    private zhy.com.highlight.HighLight tipView;

    private SlidingMenu slidingMenu;
    @BindView(R.id.ico_user)
    ImageView ico_user;
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.msg_count)
    TextView msg_count;
    @BindView(R.id.points_count)
    TextView points_count;
    /**
     * State passed to slidingMenu.toggle. The header button flips it, and onKeyDown resets it to
     * false while the menu is showing.
     */
    boolean leftMenuOpen = false;

    /**
     * Static, so it holds for the whole process and not per activity instance. Confirming the
     * CruiseTicket disclaimer clears it, so later instances skip the dialog.
     */
    private static boolean disclaimerPending = true;
    private static boolean firstStart = true;

    private final Handler handler = new Handler();

    /**
     * Sends the version check as command 1, but only when at least 3,600,000 ms (one hour) have
     * passed since the stored check time. For example, a stored time 59 minutes old sends nothing.
     */
    private void checkAppVersion() {
        long lastCheckTime = ViolationTempPrefs.getAppVersionCheckTime();
        // 时长超过1小时才进行升级检测请求
        if (System.currentTimeMillis() - lastCheckTime >= 1 * 60 * 60 * 1000) {
            // The request carries a fixed protocol version "1.0", the app name, the platform name
            // and the phone type string.
            AppVersionRequest.AppVersionRequestMessage appVersionRequestMessage = AppVersionRequest.AppVersionRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setAppVersion(AppConstants.appName)
                    .setPlatform(AppConstants.platformName)
                    .setPhoneType("AndroidPhone")           //安卓手机：AndroidPhone
                    .build();
            sendPacketWithTip(1, appVersionRequestMessage.toByteArray(), false, appVersionRequestMessage.toString());
        }
    }

    private double getPageHeight() {
        // The metrics are read from the default display, so widthPixels is the physical screen
        // width in pixels.
        DisplayMetrics dm1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm1);

        // The page height is half the screen width divided by 1.1. For example, 1080 px wide gives
        // 490.9, and the int cast in buildMenuPages makes that 490.
        return ((double) dm1.widthPixels / 2.2);
    }

    private void setupPageListener() {
        // This goes through the single-listener setter, which ViewPager keeps apart from the list
        // that clearOnPageChangeListeners empties. As a result, this listener and the one added in
        // buildMenuPages both receive page events.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean pageChanged = false;

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int num, float offset, int pixel) {
                if (viewPager != null) {
                    // Redraws the pager on every scroll step so the page contents repaint while
                    // the user drags.
                    viewPager.invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The position is always below pageCount, and pageCount never exceeds menuCount
                // when there are items, so the modulo leaves the position unchanged. For example,
                // with 17 items on 3 pages, position 2 gives 2 % 17 = 2.
                updatePageDots(position % menuCount);
            }

        });
    }

    /**
     * 更新用户信息界面
     */
    private void refreshUserInfo() {
        // Nothing changes when logged out, so the placeholder texts set in initSlidingMenu stay.
        if (LoginUserPrefs.isLogin()) {
            File f = new File(AppConstants.StoragePaths.userHeadPath);
            if (f.exists()) {
                // A saved head image on disk wins over the remote logo URL. It is decoded at full
                // size here, while the -256 event handler decodes it at half size.
                Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                ico_user.setImageBitmap(bitmap);
            } else {
                ImageLoader.getInstance().displayImage(LoginUserPrefs.getUserLogo(), ico_user, ImageOptions.forResource(R.drawable.ico_user_head));
            }
            nick_name.setText(LoginUserPrefs.getUserName());
            // Counts above 99 show as "99+". For example, 150 shows "99+" and 99 shows "99".
            msg_count.setText(LoginUserPrefs.getMsgQty(context) > 99 ? "99+" : LoginUserPrefs.getMsgQty(context) + "");
            points_count.setText(LoginUserPrefs.getPoints(context) > 99 ? "99+" : LoginUserPrefs.getPoints(context) + "");
        }
    }

    /**
     * 打开积分界面
     */
    private void openPoints() {
        if (LoginUserPrefs.isLogin()) {
            // the reply (command 22) opens the points screen
            GetMyPointRequest.GetMyPointRequestMessage request = GetMyPointRequest.GetMyPointRequestMessage.newBuilder().setVersion("1.0").setPlatform(AppConstants.platformName).setPhone(LoginUserPrefs.getAccount()).setSession(LoginUserPrefs.getSessionNo(this)).build();
            // Unlike the other requests here, this one passes true as the third argument.
            sendPacketWithTip(22, request.toByteArray(), true, request.toString());
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * 是否再次按下返回键
     */
    boolean backPressedOnce = false;

    /**
     * Exit needs two presses within 2000 ms. The first press shows a toast and schedules a Timer
     * to clear the flag. A second press before the timer fires finishes the activity and ends the
     * process.
     */
    private void handleBackPress() {
        System.out.println("ETCActivity finish back");
        if (!backPressedOnce) {
            backPressedOnce = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // The TimerTask runs on the Timer's own thread, not the UI thread. It only clears the
            // flag. Presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s show the toast
            // twice.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * 定位成功/失败后，进行一些处理...省下重复代码
     */
    private void handleLocationResult() {
        // Ad code 500111 has its own path. It opens a fixed web page, makes the TravelService item
        // current, rebuilds the pages so the grid reflects that selection, and shows the location
        // error fragment instead of pivot data. If no item has code TravelService, the selection
        // and grid stay as they are.
        if ("500111".equals(lastLocation.getAdCode())) {// 在大足区县
            loadingDialog.dismiss();
            String openUrl = "http://203.0.113.10:8081/index.aspx";
            WebViewActivity.startWithUrl(this, openUrl, "大足交通");
            for (MenuItem item : menuItems) {
                if ("TravelService".equals(item.getCode())) {
                    selectedMenuItem = item;
                    buildMenuPages(menuItems);
                    break;
                }
            }
            // When the error fragment is already current, it is passed to the transaction's show() instead
            // of being built again.
            if (currentFragment instanceof TripLocationErrorFragment) {
                getSupportFragmentManager().beginTransaction().show(currentFragment).commit();
            } else {
                currentFragment = TripLocationErrorFragment.newInstance(lastLocation);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
            }
            return;
        }
        // Only the TravelService item goes through location checks. Every other selected item is
        // simply opened with openMenuItem.
        if ("TravelService".equals(selectedMenuItem.getCode())) {
            // 非大足区域，进入出行服务页面
            if ("023".equals(lastLocation.getCityCode())) {
                SnackbarUtils.makeSnackbar(rootView, "定位成功", 1).show();
                if (currentFragment instanceof TripLocationErrorFragment) {
                    // The loading dialog stays open here until the command 32 reply arrives.
                    requestPivot(0, lastLocation.getLatitude(), lastLocation.getLongitude());
                } else {
                    // 当前页面为非出行服务界面，直接跳到出行服务界面，不走报错界面
                    requestPivot(0, lastLocation.getLatitude(), lastLocation.getLongitude());
                }
            } else {
                loadingDialog.dismiss();
                // The old fragment is removed in its own transaction before the new error fragment
                // replaces the container contents.
                if (currentFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                }
                currentFragment = TripLocationErrorFragment.newInstance(lastLocation);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
            }
        } else {
            openMenuItem(selectedMenuItem);
        }
    }

    /**
     * 上报安装量
     */
    private void reportInstallTotal() {
        // The install report is sent as command 5 only while the stored pending flag is true.
        boolean reportPending = AppPrefs.isInstallReportPending(context);
        LogUtil.logError("申请权限", reportPending + "");
        // 是否上报安装量
        if (reportPending) {
            System.out.println("未上报过安装量，且上报");

            // Collects device id, serial, UUID, model, IMEI, brand, manufacturer and OS version
            // into one request.
            InstallTotalRequest.InstallTotalRequestMessage totalRequestMessage = InstallTotalRequest.InstallTotalRequestMessage.newBuilder().setVersion("1.0").setPlatform(AppConstants.platformName).setDeviceId(DeviceUtils.getDeviceId(context)) // 获取手机id
                    .setDeviceSerialNumber(DeviceUtils.getSerialNumber(context)).setUuid("" + DeviceUtils.getUuid(context)).setPhoneModel(DeviceUtils.getPhoneModel()) // 获取手机型号
                    .setDeviceIMEI(DeviceUtils.getImei(context)) // 获取手机IMEI
                    .setPhoneBrand(DeviceUtils.getPhoneBrand()) // 获取手机品牌
                    .setDeviceManufacturer(DeviceUtils.getManufacturer()) // 获取手机厂商
                    .setDeviceSystemVersion(DeviceUtils.getSystemVersion()).build();// 设置系统版本
            sendPacketWithTip(5, totalRequestMessage.toByteArray(), false, totalRequestMessage.toString());
        } else {
            System.out.println("已上报过安装量");
        }
    }

    /**
     * 出行服务开始
     */
    private void startLocation() {
        // The MapView is created in code, not taken from the layout, and is used only to get an
        // AMap. Setting this activity as the location source makes AMap call activate() with the
        // listener that onLocationChanged needs.
        if (aMap == null) {
            mapView = new MapView(this);
            aMap = mapView.getMap();
        }
        aMap.setLocationSource(this);// 设置定位资源
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 是否可触发定位并显示定位层
        // 设置定位的类型为定位模式：定位（AMap.LOCATION_TYPE_LOCATE）、跟随（AMap.LOCATION_TYPE_MAP_FOLLOW）
        // 地图根据面向方向旋转（AMap.LOCATION_TYPE_MAP_ROTATE）三种模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // The client is built once and reused. deactivate() destroys it and sets it to null, so
        // the next call builds a fresh client with the same high-accuracy option.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置高精度的定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        LogUtil.logDebug("定位", "开始定位");
        // The loading dialog is dismissed later, by handleLocationResult, by the failure branch of
        // onLocationChanged or by the command 32 reply path.
        loadingDialog.show();
        // 启动定位
        locationRequested = true;
        locationClient.startLocation();
    }

    @SuppressWarnings("deprecation")
    private BitmapFactory.Options createSampleOptions(int powerOfTwo) {
        // Requests a collection before decoding, to free memory ahead of the bitmap allocation.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = powerOfTwo;
        return options;
    }

    /**
     * 请求 出行服务地信息
     */
    private void requestPivot(int pivotId, double latitude, double longitude) {
        PivotRequest.PivotRequestMessage pivotRequest = PivotRequest.PivotRequestMessage.newBuilder().setVersion("1.0").setPlatform(AppConstants.platformName).setPivotID(pivotId).setLatitude((float) latitude).setLongitude((float) longitude).build();
        sendPacketWithTip(32, pivotRequest.toByteArray(), false, "枢纽地信息" + pivotRequest.toString());
    }

    /**
     * Tries the launch intents of two vendor security packages in order and starts the first one
     * found. Otherwise it opens this app's details page in system settings.
     */
    private void jumpToPhoneSecurity(Context context) {
        Intent i;
        PackageManager packageManager = context.getPackageManager();
        // vivo
        i = packageManager.getLaunchIntentForPackage("com.iqoo.secure");
        if (i != null) {
            context.startActivity(i);
        } else {
            // oppo
            i = packageManager.getLaunchIntentForPackage("com.oppo.safe");
            if (i != null) {
                context.startActivity(i);
            } else {
                // 其他手机
                i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and later use the standard app-details action with a package: URI. Older
                // versions use the legacy InstalledAppDetails activity with the package name as an
                // extra.
                if (Build.VERSION.SDK_INT >= 9) {
                    i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    i.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    i.setAction(Intent.ACTION_VIEW);
                    i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    i.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(i);
            }
        }
    }

    /**
     * 打开菜单项
     */
    private void openMenuItem(final MenuItem item) {
        // 先取消之前的滚动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        System.err.println(String.format("选中项：%s", item.getTitle()));
        String selected = item.getTitle();
        String code = item.getCode();
        int openType = item.getOpenType();
        LogUtil.logMessage("MenuItemCode:" + item.getCode() + " :" + item.getOpenType());
        if (openType == 1) {
            // 打开出行服务地
            if ("TravelService".equals(code)) {
                // An existing currentFragment is committed again into the container. It can be the
                // trip, out-of-range or location error fragment, so the last travel state comes
                // back without a new fix.
                if (currentFragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                    if (lastLocation != null && "500111".equals(lastLocation.getAdCode())) {// 在大足区县
                        String openUrl = "http://203.0.113.10:8081/index.aspx";
                        WebViewActivity.startWithUrl(this, openUrl, "大足交通");
                    }
                } else {
                    // With no fragment yet, a fix is started and the error fragment, built from
                    // the possibly null lastLocation, fills the container. The fix callback or the
                    // command 32 reply replaces it later.
                    startLocation();
                    currentFragment = TripLocationErrorFragment.newInstance(lastLocation);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                }
            } else if ("ReportedRoad".equals(code)) {
                ReportedRoadConditionsFragment reportedRoadConditionsFragment = ReportedRoadConditionsFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, reportedRoadConditionsFragment).commit();
            } else if ("HighwayFees".equals(code)) {
                // A HighwayFeesFragment already in the container is refreshed in place instead of
                // being replaced.
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HighwayFeesFragment) {
                    HighwayFeesFragment highwayFeesFragment = (HighwayFeesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    highwayFeesFragment.refreshData();
                } else {
                    HighwayFeesFragment HighwayFeesFragment = new HighwayFeesFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, HighwayFeesFragment).commit();
                }
            } else if ("TrafficNews".equals(code)) {
                // 对交通资讯页面单独处理
                // A page an earlier call committed is found only once its transaction has run.
                getSupportFragmentManager().executePendingTransactions();
                Fragment containerFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                TrafficNewsFragment trafficFragment = containerFragment instanceof TrafficNewsFragment ? (TrafficNewsFragment) containerFragment : null;
                if (trafficFragment == null) {
                    // 新页面也从第一页开始
                    TrafficNewsFragment.pageIndex = 0;
                    trafficFragment = new TrafficNewsFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, trafficFragment).commit();
                } else {
                    // 每次跳到交通资讯都刷新为第一页数据
                    TrafficNewsFragment.pageIndex = 0;
                    trafficFragment.loadMore();
                }
                // Final copy so the anonymous scroll listener below can call loadMore on the same
                // fragment.
                final TrafficNewsFragment newsFragment = trafficFragment;

                // 交通资讯：扩大上滑关联范围
                scrollView.setOnScrollChangeListener( new NestedScrollView.OnScrollChangeListener() {

                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The last child's bottom minus the visible bottom edge is zero only at
                        // the exact end of the scroll. For example, a bottom of 2400 with a height
                        // of 1600 and scrollY 800 gives 0 and loads the next page.
                        if (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                            newsFragment.loadMore();
                        }
                    }
                });
            } else if ("ETCQuery".equals(code)) {
                openWebViewActivity(item);
            } else {
                    // 默认页面
                    MenuItem menuItem = new MenuItem();
                    menuItem.setTitle("title");
                    menuItem.setUrl("http://203.0.113.10:8081/index.aspx");
                    openWebViewActivity(menuItem);

            }
            // 特殊页面特殊处理
        } else if (openType == 3) {
            if ("ViolationReport".equals(code)) {
                // The violation report opens only after the location provider and permission
                // checks in checkLocationPermission pass.
                checkLocationPermission();
            } else if ("EaseRide".equals(code)) {
                startActivityOf(EaseRideHelpActivity.class);
            } else if ("NfcQuery".equals(code)) {
                startActivity(new Intent(this, NfcCardActivity.class));
            } else if ("TrafficScreenshots".equals(code)) {
                openMapWebView(item);
            } else if ("ServiceEvaluation".equals(code)) {
                startActivity(new Intent(this, ServiceEvaluationActivity.class));
            } else if ("OnlineService".equals(code)) {
                openOnlineService();
            } else {
                openWebViewActivity(item);
            }
        } else if (disclaimerPending && "CruiseTicket".equals(code)) {// 第一次点击时显示免责声明
            new AlertDialog.Builder(this).setTitle(R.string.disclaimer).setMessage(R.string.disclaimer_content).setPositiveButton(R.string.btn_txt_confirm, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    disclaimerPending = false;// 之后不再显示免责声明
                    dialog.dismiss();
                    openWebMenu(item);
                }
            }).setCancelable(false).show();
        } else if ("TrafficScreenshots".equals(code)) {
            openMapWebView(item);
        } else {
            openWebMenu(item);
        }

        // A new touch listener is attached on every call and replaces the previous one.
        scrollView.setOnTouchListener(new MenuTouchListener());


    }

    /**
     * Written by MenuTouchListener. Both are 0 when a finger was lifted at the top without
     * scrolling.
     */
    int previousScrollY = 0, currentScrollY = 0;

    /**
     * Reports each touch as unhandled, so the scroll view still scrolls. On lift, a position still
     * at the top after the last move, together with a downward fling seen by the gesture detector,
     * reloads traffic news from page 0. The lift also shows the back-to-top button past 30 px of
     * scroll and hides it otherwise.
     */
    private class MenuTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            userTouching = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    previousScrollY = v.getScrollY();
                    break;
                case MotionEvent.ACTION_UP:
                    currentScrollY = v.getScrollY();
                    if (currentScrollY == 0 && previousScrollY == 0 && flingToNews) {
                        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TrafficNewsFragment) {
                            TrafficNewsFragment trafficFragment = (TrafficNewsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                            TrafficNewsFragment.pageIndex = 0;
                            trafficFragment.loadMore();
                        }
                    }

                    // The threshold is strict: a scrollY of 31 shows the button and 30 hides it.
                    if (v.getScrollY() > 30) {
                        if (topButton.getVisibility() != View.VISIBLE) {
                            topButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (topButton.getVisibility() == View.VISIBLE) {
                            topButton.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * 处理菜单项的接口返回
     *
     * @param commandData
     */

    private void handleMenuResponse(SocketAppPacket commandData) {
        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageOptions.defaultOptions();
        try {
            GetNavMenuListResponse.GetNavMenuListResponseMessage recivedtoData = GetNavMenuListResponse.GetNavMenuListResponseMessage.parseFrom(commandData.getCommandData());
            logMenu("菜单更新响应new：" + recivedtoData.toString());
            /** 新版本号,调用更新菜单接口时传递给后台对比版本 */
            String menuVersion = recivedtoData.getVersion();
            /** 完整的一级菜单列表(更新时,删除所有已缓存的菜单对象,重新缓存此列表数据) */
            List<GetNavMenuListResponse.NavMenu> navMenuList = recivedtoData.getNavMenuList();
            // 存储获取图片对象
            ArrayList<MenuItem> menuList = new ArrayList<MenuItem>();
            // imagepath
            ArrayList<String> imagepaths = new ArrayList<String>();
            if (navMenuList.size() > 0) {// 清空表,用解析好后的数据重新填充数据库
                logMenu("deleteAll menu item");
                database.deleteAll(MenuItem.class);
            }

            // 循环数据
            for (int i = 0; i < navMenuList.size(); i++) {
                GetNavMenuListResponse.NavMenu menu = navMenuList.get(i);
                MenuItem menuItem = new MenuItem();
                // The custom sort starts equal to the server sort, so the user's reordering begins
                // from the server order.
                menuItem.setMenuIndex((int) menu.getId());
                menuItem.setOpenType(menu.getOpenType());
                menuItem.setSort(menu.getSort());
                // 从后台获取数据时自定义排序默认为原始排序
                menuItem.setCustomSort(menu.getSort());
                // This second setMenuIndex overwrites the id set above, so the stored index is
                // the item's position in the response.
                menuItem.setMenuIndex(i);
                menuItem.setCode(menu.getCode());
                menuItem.setUrl(menu.getUrl());
                menuItem.setTitle(menu.getTitle());
                // 加载ic背景
                List<GetNavMenuListResponse.Icon> icons = menu.getIconList();
                for (int j = 0; j < icons.size(); j++) {
                    GetNavMenuListResponse.Icon icon = icons.get(j);
                    // 记录图标路径
                    imagepaths.add(icon.getPath());
                    // An icon whose event is "click", in any case, becomes the pressed icon, and
                    // every other icon becomes the normal one. When several icons match the same
                    // case, the last one wins.
                    if ("click".equalsIgnoreCase(icon.getEvent())) {
                        menuItem.setIconPathPress(icon.getPath());
                    } else {
                        menuItem.setIconPath(icon.getPath());
                    }
                }
                menuList.add(menuItem);
                // 保存到数据库
                database.save(menuItem);
                // Queries the whole table after every save, only to log the running count.
                logMenu("menusize:" + database.findAll(MenuItem.class).size());
                logMenu("menu data save!");
            }
            // Each icon is loaded into a throwaway ImageView, which only warms the image loader's
            // cache for the grid.
            for (String imagepath : imagepaths) {
                logMenu("downloadimg");
                // 去加载图片
                imageLoader.displayImage(imagepath, new ImageView(this.getApplicationContext()), displayOptions);
            }
            // 更新菜单版本号
            ApiVersionPrefs.setMenuVersion(menuVersion);
            EventBus.getDefault().post(new MessageEvent(41, "数据已更新", ""));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        } finally {
            logMenu("菜单更新响应new：执行停止服务");
        }
    }

    /**
     * 菜单分页
     */
    private void buildMenuPages(List<MenuItem> menuItems) {
        menuCount = menuItems.size();
        // This is the ceiling of menuCount/8. For example, 17 items give 3 pages, 16 give 2 and 0
        // give 0.
        pageCount = menuCount % 8 == 0 ? menuCount / 8 : ((menuCount / 8) + 1);
        menuLayout = (RelativeLayout) findViewById(R.id.rl);
        int pageHeight = (int) getPageHeight();
        android.view.ViewGroup.LayoutParams params = menuLayout.getLayoutParams();
        params.height = pageHeight;
        viewPager = (ViewPager) findViewById(R.id.vpager);
        LinearLayout.LayoutParams pageDotLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // 获得布局的设置
        pageDotLp.setMargins(11, 0, 11, 0);
        ViewGroup pageDotContainer = (ViewGroup) findViewById(R.id.viewGroup);
        // Clears the dots from any earlier build so they don't pile up across rebuilds.
        pageDotContainer.removeAllViews();
        // Any exception inside the try is printed and stops the rest of the build, including the
        // pager adapter set below. setupPageListener still runs afterwards.
        try {
            // 每一页的菜单项
            List<MenuItem> pageList = new ArrayList<MenuItem>();
            // 所有页的数据
            List<List<MenuItem>> listPageData = new ArrayList<List<MenuItem>>();

            // 每页8个菜单项
            for (int i = 0; i < menuCount; i++) {
                pageList.add(menuItems.get(i));
                // A page is closed after every 8th item (i = 7, 15, ...). The remainder is added
                // after the loop, so 17 items split into pages of 8, 8 and 1.
                if (i % 8 == 7) {
                    listPageData.add(pageList);
                    pageList = new ArrayList<MenuItem>();
                }
            }
            if (pageList.size() > 0) {
                listPageData.add(pageList);
            }

            dotViews = new ImageView[pageCount];
            View[] listPageView = new View[pageCount];
            LayoutInflater layoutInflater = getLayoutInflater();

            // 每页的数据
            DragGridAdapter[] adapter = new DragGridAdapter[pageCount];
            for (int j = 0; j < pageCount; j++) {
                // 添加点
                ImageView dot = new ImageView(this);
                // Each dot is 10x10 px and has 11 px of side margin.
                dot.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
                dotViews[j] = dot;
                if (j == 0) {
                    dotViews[j].setImageResource(R.drawable.ico_dot_foucs);// 默认选中第一个点
                } else {
                    dotViews[j].setImageResource(R.drawable.ico_dot_normal);
                }
                pageDotContainer.addView(dot, pageDotLp);
                // 添加页
                adapter[j] = new DragGridAdapter(this, listPageData.get(j),
                        selectedMenuItem.getId());
                listPageView[j] = layoutInflater.inflate(R.layout.activity_main_gridview, null);
                gridView = (GridView) listPageView[j].findViewById(R.id.vgv);
                gridView.setAdapter(adapter[j]);
                // The click listener holds the same sublist, so a grid position indexes within its
                // page and not within the full list.
                gridView.setOnItemClickListener(new MenuItemClickListener(listPageData.get(j)));
            }
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, listPageView, adapter);
            viewPager.setAdapter(pagerAdapter);
            // Removes listeners from earlier builds so that rebuilds do not stack them.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Starts at the page count, one past the last index, so the guide cannot appear
                // before a page has been selected. For example, with 3 pages it starts at 3. After
                // the user swipes to page 2 and the scroll goes idle (state 0), 2 equals 3 - 1 and
                // the custom-menu guide is requested.
                int lastPage = viewPager.getAdapter().getCount();

                @Override
                public void onPageScrollStateChanged(int arg0) {
                    System.out.println("onPageScrollStateChanged" + arg0);
                    if (arg0 == 0) {
                        if (lastPage == viewPager.getAdapter().getCount() - 1) {
                            UserGuideOperateDialogFragment.showIfNeeded(getSupportFragmentManager(), UserGuideOperateDialogFragment.GuideType.customMenu);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                    System.out.println("onPageScrolled" + arg0);
                }

                @Override
                public void onPageSelected(int arg0) {
                    System.out.println("onPageSelected" + arg0);
                    lastPage = arg0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupPageListener();

    }

    /**
     * 更新底部指示点 其中标号表示当前页面对应的位置页
     *
     * @param pageNum
     */
    private void updatePageDots(int pageNum) {
        for (int i = 0; i < pageCount; i++) {
            if (i == pageNum) {

                dotViews[i].setImageResource(R.drawable.ico_dot_foucs);
            } else {
                dotViews[i].setImageResource(R.drawable.ico_dot_normal);
            }
        }
    }

    /**
     * 在滑动到底部的情况下，点击右下角的小箭头，会返回到顶部
     */
    private void scrollToTop(View v) {
        userTouching = false;
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }

        });
        topButton.setVisibility(View.GONE);
    }

    /**
     * Bound to one page's sublist. Types 1 and 2 become the selected item and are added to the
     * pager adapter before opening. Type 3 opens without changing the selection. Type 4 opens the
     * sort screen and returns before any logging.
     */
    class MenuItemClickListener implements AdapterView.OnItemClickListener {
        private final List<MenuItem> items;

        public MenuItemClickListener(List<MenuItem> items) {
            this.items = items;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long menuId) {
            MenuItem item = items.get(position);

            int menuType = item.getOpenType();

            if (menuType == 1 || menuType == 2) {
                selectedMenuItem = item;
                ViewPagerAdapter vpAdapter = (ViewPagerAdapter) viewPager.getAdapter();
                vpAdapter.addMenuItem(item);
            } else if (menuType == 4) {
                startActivityOf(CustomSortMenuActivity.class);
                return;
            }

            openMenuItem(item);

            // Each opened item records an analytics event with its title and URL, and saves an
            // AccessLog row with its code, the current time and its URL.
            HashMap<String, String> event = new HashMap<>();
            event.put("title", item.getTitle());
            event.put("url", item.getUrl());
            com.umeng.analytics.MobclickAgent.onEvent(MainActivity.this, "click_module", event);

            AccessLog log = new AccessLog();
            log.setCode(item.getCode());
            log.setDate(new Date());
            log.setUrl(item.getUrl());

            database.save(log);

        }

    }

    /**
     * 在当前页面中以网页打开菜单
     */

    private void openWebMenu(MenuItem menu) {
        String url = menu.getUrl();
        if (TextUtils.isEmpty(url)) {
            url = "http://tickets.example/wx-APP_ID/sc.jspx?date=2016-11-27&ss=%E9%99%88%E5%AE%B6%E5%9D%AA%E6%B1%BD%E8%BD%A6%E7%AB%99&ds=%E6%88%90%E9%83%BD";
        }
        LogUtil.logDebug("网页 url", url);
        WebViewFragment webViewFragment = WebViewFragment.newInstance();
        // The fragment gets the outer scroll view before it is attached.
        webViewFragment.setScrollView(scrollView);
        Bundle b = new Bundle();
        b.putString("url", url);
        // The fragment reads the url and code from its arguments.
        b.putString("code", menu.getCode());
        webViewFragment.setArguments(b);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, webViewFragment).commit();

    }

    /**
     * 快捷操作导航：打开本地界面
     *
     * @param targetActivityClass 目标界面
     */
    private void startActivityOf(Class<?> targetActivityClass) {
        Intent intent = new Intent(this, targetActivityClass);
        startActivity(intent);
    }

    /**
     * 在新界面中打开网页
     */
    private void openWebViewActivity(MenuItem menu) {
        WebViewActivity.start(this, menu);
    }

    /**
     * 打开地图网页
     */
    private void openMapWebView(MenuItem menu) {
        MapWebViewActivity.startFromMenuItem(this, menu);
    }

    /**
     * 刷新menu菜单
     */
    private void refreshMenus() {
        requestMenuData();
        final Intent intent = new Intent(context, BaseDataService.class);
    }

    /* 更新menu菜单 */
    private void requestMenuData() {
        logMenu("菜单更新请求 newLoadMenuData");
        // The stored menu version goes with the request for the server to compare against. This
        // request goes straight to SocketClient, not through sendPacketWithTip.
        String menuVersion = ApiVersionPrefs.getMenuVersion();
        GetNavMenuListRequest.GetNavMenuListRequestMessage menuListRequestMessage = GetNavMenuListRequest.GetNavMenuListRequestMessage.newBuilder().setVersion("1.0").setPlatform(AppConstants.platformName).setAppVersion(BaseApplication.getVersionName()).setSession(LoginUserPrefs.getSessionNo(this)).setMenuVersion(menuVersion).setDeviceNo(DeviceUtils.getSerialNumber(this)).build();
        logMenu("菜单更新请求new：" + menuListRequestMessage.toString());
        SocketClient.getInstance().sendCommand(64, menuListRequestMessage.toByteArray());
    }

    /**
     * 初始化车牌省份代码列表
     */
    private void initProvinceCodes() {
        String[] provinceNames = AppConstants.plateProvinces;
        List<ProvinceCode> provinceCodes = DataSupport.findAll(ProvinceCode.class);
        if (provinceCodes.size() == 0) {
            for (int i = 0; i < provinceNames.length; i++) {
                ProvinceCode pCode = new ProvinceCode(provinceNames[i]);
                pCode.setCode("" + i);
                provinceCodes.add(pCode);
            }
            DataSupport.saveAll(provinceCodes);
        }

    }

    private void initSlidingMenu() {
        // 左侧菜单布局
        slidingMenu = new SlidingMenu(this);
        slidingMenu.getMeasuredState();
        slidingMenu.setMode(0);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setBehindOffsetRes(R.dimen.layout_x_120);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        slidingMenu.setMenu(R.layout.left_menu);
        // Touches on the main layout view are ignored by the sliding menu, so it does not take
        // them as menu swipes.
        slidingMenu.addIgnoredView(findViewById(R.id.act_main));//act_main是主布局id
        ButterKnife.bind(this, slidingMenu);
        // Placeholder texts shown while logged out. refreshUserInfo overwrites them when a user is
        // logged in.
        nick_name.setText("登录/注册");
        msg_count.setText("--");
        points_count.setText("--");
        refreshUserInfo();
    }

    /**
     * 初始化推送相关
     */
    private void initPush() {
        Resources resource = this.getResources();
        String pkgName = this.getPackageName();
        // 启动推送服务
        PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, PushLog.getMetaData(this, "api_key"));

        // 通知栏样式自定义
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(resource.getIdentifier("notification_custom_builder", "layout", pkgName),    // 指定前面自定义的Notification布局",
                resource.getIdentifier("notification_icon", "id", pkgName),                            // 指定Notification布局中的ImageView控件ID
                resource.getIdentifier("notification_title", "id", pkgName),                           // 指定Notification布局中的TextView创建的通知标题ID",
                resource.getIdentifier("notification_text", "id", pkgName));                           // 指定Notification布局中的TextView创建的内容ID

        // The notification is removed after one tap and vibrates on arrival.
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);  //设置通知被点击一次是消失
        cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);  // 设置震动
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);  //设置顶部状态栏小图标
        cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName));  //设置下拉式通知栏图片
        cBuilder.setNotificationSound(Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6").toString());  //设置通知铃声

        PushManager.setNotificationBuilder(this, 1, cBuilder);
    }

    /**
     * 为头部标题栏设置点击事件（双击）
     */
    private void initHeadTitleClick() {
        head_title_tv.setOnClickListener(new View.OnClickListener() {
            private int clickCount;
            private long lastClickTime;

            /**
             * 双击事件
             *
             */
            private void handleDoubleClick(View v) {
                LogUtil.logWarning(TAG, "double click");
                scrollToTop(topButton);
            }

            @Override
            public void onClick(View v) {
                if (clickCount == 0) {
                    lastClickTime = System.currentTimeMillis();
                    clickCount++;
                } else if (clickCount == 1) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < 500) {
                        handleDoubleClick(v);
                    }
                    clickCount = 0;
                    lastClickTime = 0;
                } else {
                    LogUtil.logWarning(TAG, "clickCount = " + clickCount);
                    clickCount = 0;
                    lastClickTime = 0;
                }
            }
        });

        // 记录scrollView的第一个子控件
        if (null == scrollContent) {
            scrollContent = scrollView.getChildAt(0);
        }
    }

    /**
     * check location permission。
     */
    private void checkLocationPermission() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getting GPS status
        boolean gpsProviderOK = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // getting network status
        boolean networkProviderOK = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // check both providers are ok
        boolean geoLocationOK = gpsProviderOK && networkProviderOK;
        LogUtils.i(TAG, "gpsProviderOK = " + gpsProviderOK + "; networkProviderOK = " + networkProviderOK + "; geoLocationOK=" + geoLocationOK);
        if (!networkProviderOK) {
            showGpsDialog();
        } else {
            // Both location permissions must pass before the report screen opens. Either check
            // failing sends request 2352, which is answered in onRequestPermissionsResult.
            if (PermissionUtils.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtils.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // targetSdkVersion is read only for logging and does not affect the flow.
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    int targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
                    logInfo("targetSdkVersion:" + targetSdkVersion);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                logInfo("通过PermissionUtil验证");
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                    logInfo("通过PermissionChecker验证");
                    openViolationReport();
                } else {
                    logInfo("未通过PermissionChecker验证");
                    PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2352);
                }
            } else {
                logInfo("未通过PermissionUtil验证");
                PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2352);
            }
        }
    }

    /**
     * 提示打开GPS定位设置的弹出框
     */
    private void showGpsDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(R.string.tip_gps).setCancelable(true).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
            }
        }).create();
        alertDialog.show();
    }

    /**
     * 网页能后退则后退，否则按退出程序处理
     */
    public void goBackOrExit(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            handleBackPress();
        }
    }

    /**
     * 已登录时打开目标界面，否则进入登录界面
     */
    public void startActivityIfLoggedIn(Class<?> targetActivityClass) {
        if (LoginUserPrefs.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, targetActivityClass);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public void logMenu(String message) {
        System.out.println(String.format(TAG + "菜单数据更新服务:%s", message));
    }

    @Override
    protected boolean shouldCheckPermissions() {
        return true;
    }

    /**
     * 定位激活之后的回调
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener arg0) {
        this.locationListener = arg0;

    }

    /**
     * 定位停止之后的回调
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.i("dispatchTouchEvent", event.getX() + ":" + event.getY());
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 在线客服
     */
    public void openOnlineService() {
        if (StringUtils.isEmpty(LoginUserPrefs.getPhone(this))) {
            new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("使用该功能前您必须先登录以便客服人员能够及时联系您").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }).create().show();
        } else {
            String url = "http://service.example/others/appOnline?openId=app" + LoginUserPrefs.getPhone(this) + "&userName=" + Uri.encode(StringUtils.isEmpty(LoginUserPrefs.getUserName()) ? "游客" : LoginUserPrefs.getUserName());
            WebViewActivity.startWithType(this, url, "在线客服服务", "3");
        }
    }

    /**
     * Static, so the notice appears once per process, on the first entry to the violation report.
     */
    private static boolean violationFirstEntry = true;

    public void openViolationReport() {
        if (violationFirstEntry) {
            new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(R.string.tip_violation_first_entry).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    violationFirstEntry = false;
                    startActivity(new Intent(MainActivity.this, ViolationReportActivity.class));
                }
            }).create().show();
        } else {
            startActivity(new Intent(this, ViolationReportActivity.class));
        }
    }

    /**
     * Handles the header, split toggle, back-to-top button and left-menu entries. The ico_user
     * case logs out after confirmation by starting the login screen, clearing the LoginUserConfig
     * preferences and finishing this activity. When nobody is logged in, the same case opens login
     * with this class as the target.
     */
    @OnClick({R.id.ly_header_left, R.id.head_points, R.id.ll_split, R.id.top_btn, R.id.ico_user, R.id.ly_left_info, R.id.ly_left_message, R.id.ly_left_points, R.id.ly_left_bound_car_info, R.id.ly_left_setting})
    void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ly_header_left:
                leftMenuOpen = !leftMenuOpen;
                slidingMenu.toggle(leftMenuOpen);
                break;
            case R.id.head_points:
                openPoints();
                break;
            case R.id.ll_split:
                if (splitExpanded) {
                    splitExpanded = false;
                    splitImage.setImageResource(R.drawable.arrow_down);
                    menuLayout.setVisibility(View.GONE);
                } else {
                    splitExpanded = true;
                    splitImage.setImageResource(R.drawable.arrow_up);
                    menuLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.top_btn:
                scrollToTop(v);
                break;
            case R.id.ico_user:
                // 退出
                if (LoginUserPrefs.isLogin()) {
                    showConfirmDialog("当前帐号是否要退出登录？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            AppPrefs.clearPreferences(context, "LoginUserConfig");
                            finish();
                        }
                    });
                } else {
                    LoginActivity.start(this, MainActivity.class);
                }
                break;
            case R.id.ly_left_info:
                startActivityIfLoggedIn(MyInfomationActivity.class);
                break;
            case R.id.ly_left_message:
                intent = new Intent();
                intent.setClass(this, MessageCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_left_points:
                openPoints();
                break;
            case R.id.ly_left_bound_car_info:
                intent = new Intent();
                intent.setClass(this, BoundCarInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_left_setting:
                startActivityOf(SettingsActivity.class);
                break;
        }
    }

    /**
     * The order of setup matters. The views are found before startLocation. menuItems and
     * selectedMenuItem are set before buildMenuPages. initSlidingMenu binds the views before
     * anything uses them. buildHeadMenu must return at least one item, or get(0) throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draws the layout under a translucent navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);


        setContentView(R.layout.activity_main);
        scrollView = (NestedScrollView) findViewById(R.id.my_scrollView);
        topButton = (Button) findViewById(R.id.top_btn);
        // An alpha of 220 out of 255 leaves the button about 86% opaque.
        topButton.getBackground().setAlpha(220);
        // 先定位
        startLocation();
        initProvinceCodes();
        // Clears the first-run and version-update flags on every launch of this screen.
        AppPrefs.setRunFirstFlag(context, false);
        AppPrefs.setVersionUpdateFlag(context, false);
        com.umeng.analytics.MobclickAgent.enableEncrypt(true);

        // 隐藏appbar
        hideAppBar();
        // 初始化首页导航列表：当前选中项必须要先初始化 selectedMenuItem
        menuItems = HeadMenuManager.getInstance().buildHeadMenu(this, database);
        // 默认选中第一个一级菜单
        selectedMenuItem = menuItems.get(0);
        // 菜单分页
        buildMenuPages(menuItems);
        // init instance of sliding menu

        initSlidingMenu();

        splitImage = (ImageView) findViewById(R.id.img_split);
        head_points.setVisibility(View.VISIBLE);
        // 检查应用程序更新
        checkAppVersion();
        // 上报应用安装率
        System.out.println("非调试模式,进入上报安装量逻辑！");
        reportInstallTotal();
        // 更新菜单
        refreshMenus();
        // 初始化推送
        initPush();
        // 初始化首页标题点击
        initHeadTitleClick();


        System.err.println("isShowOnStart" + ReminderPrefs.isMenuSlideReminder());
        // 提示用户菜单内容可以动态配置，长按点击拖动
        UserGuideOperateDialogFragment.showIfNeeded(getSupportFragmentManager(), UserGuideOperateDialogFragment.GuideType.menuSlide);

        // The detector acts only while TrafficNewsFragment fills the container. flingToNews is
        // reset to false, then set to true only for a horizontal velocity of at least 80 and a
        // downward travel at least as large as the horizontal distance. For example, a fling from
        // (100,200) to (120,500) at velocityX 150 sets it, and the same fling at velocityX 50 does
        // not.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                //在交通资讯时才拦截滑动事件
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TrafficNewsFragment) {
                    float fromX = e1.getX();
                    float toX = e2.getX();
                    float fromY = e1.getY();
                    float toY = e2.getY();
                    LogHelper.debug(TAG, "velocityX : " + velocityX);
                    Log.i("MXM", "" + fromX + ":" + fromY + ":" + toX + ":" + toY);

                    //滑动放行简单过滤
                    flingToNews = false;
                    if (Math.abs(velocityX) < 80) {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    } else if ((e2.getY() - e1.getY()) < Math.abs((e1.getX() - e2.getX()))) {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                    flingToNews = true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    // 交通资讯页面下滑手势是否触发刷新
    boolean flingToNews = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * 出行服务事件
     */
    public void onEventMainThread(LocationPivotEvent event) {
        // 枢纽地信息请求
        requestPivot(event.getPivotId(), event.getLatitude(), event.getLongitude());
    }

    /**
     * 菜单项添加、移除事件
     */
    public void onEventMainThread(MenuEvent event) {
        if (MenuEvent.EventType.menuChangeEvent == event.eventType && -1 == event.position) {
            menuItems = HeadMenuManager.getInstance().buildHeadMenu(this, database);
            buildMenuPages(menuItems);
            openMenuItem(selectedMenuItem);
        }
    }

    /**
     * 各个Fragment恢复相关通知消息事件
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        // -256 reloads the head image at half size through createSampleOptions(2). 41 rebuilds
        // from the database after a server update. Other codes are only logged.
        switch (event.getCode()) {
            case -256:
                File f = new File(AppConstants.StoragePaths.userHeadPath);
                if (f.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), createSampleOptions(2));
                    ico_user.setImageBitmap(bitmap);
                }
                break;
            case 41:
                menuItems = HeadMenuManager.getInstance().buildHeadMenu(this, database);
                // After a server menu update, the selection always resets to the first item. Code
                // 41 is posted from handleMenuResponse.
                selectedMenuItem = menuItems.get(0);
                buildMenuPages(menuItems);
                openMenuItem(selectedMenuItem);
                break;
            default:
                logMenu("异常接口:" + event.getCode() + "_" + event.getMessage());
                break;
        }
    }

    /**
     * Socket通信事件响应回调
     */
    @Override
    public void onEventMainThread(SocketAppPacket commandData) {
        super.onEventMainThread(commandData);
        switch (commandData.getCommandId()) {
            case 32:
                try {
                    PivotResponse.PivotResponseMessage pivotResponse = PivotResponse.PivotResponseMessage.parseFrom(commandData.getCommandData());
                    LogUtil.logCode(32, pivotResponse.toString());
                    if (pivotResponse.getErrorMsg().getErrorCode() == 0) {
                        if (currentFragment != null) {
                            // The old fragment is removed in its own transaction before the new
                            // one replaces the container contents.
                            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                        }
                        if (!TextUtils.isEmpty(pivotResponse.getPivot().getPivotName())) {
                            currentFragment = TripFragment.newInstance(pivotResponse.getPivot(),
                                    pivotResponse.getPivotsList(), lastLocation);
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                        } else {
                            currentFragment = TripAbsentRangeFragment.newInstance(null,
                                    pivotResponse.getPivotsList(), lastLocation);
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                        }
                    } else {
                        LogHelper.warn("枢纽节点", pivotResponse.getErrorMsg().toString());
                        showAlert(pivotResponse.getErrorMsg().toString());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case 64:
                handleMenuResponse(commandData);
                break;
            case 22:
                try {
                    GetMyPointResponse.GetMyPointResponseMessage responseMessage = GetMyPointResponse.GetMyPointResponseMessage.parseFrom(commandData.getCommandData());
                    LogUtil.logCode(22, responseMessage.toString());
                    // Defaults to "1". Only a reply that has an error message with code 0 takes
                    // the server's isView value.
                    String isShow = "1";
                    if (responseMessage.hasErrorMsg() && responseMessage.getErrorMsg().getErrorCode() == 0) {
                        isShow = responseMessage.getIsView();
                    } else {
                        // A reply without an error message yields protobuf's default instance,
                        // whose message is empty, so no toast is shown. The points screen still
                        // opens after an error, with isShow left at "1".
                        if (responseMessage.getErrorMsg().getErrorMsg().length() > 0) {
                            showToast(responseMessage.getErrorMsg().getErrorMsg());
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, MyPointsActivity.class);
                    intent.putExtra("isshow", isShow);
                    startActivity(intent);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;

            default:
                logMenu("异常：" + commandData.getCommandId() + "_" + commandData.getCommandData());
                break;

        }
    }

    /**
     * 从主线程处理事件
     */
    public void onEventMainThread(String event) {
        if ("切换到出行服务定位正常界面".equals(event)) {
            requestPivot(0, LocationHelper.getLatitude(lastLocation), LocationHelper
                    .getLongitude(lastLocation));
        } else if (getString(R.string.event_refresh_location).equals(event)) {
            startLocation();
        }
    }

    /**
     * 处理返回键
     *
     * @param keyCode 按键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While slidingMenu.isMenuShowing() holds, the key resets leftMenuOpen to false and passes it to
        // slidingMenu.toggle. Back handling then waits for the next press.
        if (slidingMenu.isMenuShowing()) {
            leftMenuOpen = false;
            slidingMenu.toggle(leftMenuOpen);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment instanceof WebViewFragment) {
                // 实现网页后退功能
                WebView webView = (WebView) currentFragment.getView().findViewById(R.id.web_view);
                goBackOrExit(webView);
            } else {
                handleBackPress();
            }
        }
        return false;
    }

    /**
     * 高德定位监听回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            LogUtil.logDebug("获取到定位信息", LocationHelper.describeLocation(amapLocation));
            lastLocation = amapLocation;
            locationRequested = false;
            locationClient.stopLocation();

            // On success, handleLocationResult runs before the fix is stored, and the location key
            // is set to 0.
            if (amapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(amapLocation.getPoiName
                    ())) {
                // 定位成功回调信息
                handleLocationResult();
                // 写入定位存储类
                AppPrefs.LocationStore.save(amapLocation);
                ApiVersionPrefs.setLocationKey(0);
                // 定位失败,错误信息
            } else {
                // Error code 12 is written as the location key. A good fix, or granted permissions
                // in onRequestPermissionsResult, writes 0 back.
                if (amapLocation.getErrorCode() == 12) {
                    ApiVersionPrefs.setLocationKey(12);
                }
                loadingDialog.dismiss();
                AmapErrorHandler.showToastMessage(this, "定位失败，请允许定位权限");
                // 从存储类获取数据
                lastLocation = AppPrefs.LocationStore.getLocation();
                // 存储类中是否有定位信息
                if (lastLocation != null) {
                    handleLocationResult();
                } else {
                    // 无定位报错页面，直接跳到定位报错页面
                    if (currentFragment == null) {
                        currentFragment = TripLocationErrorFragment.newInstance(lastLocation);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                        // 有定位报错页面，调用时直接从最上层显示
                    } else if (currentFragment instanceof TripLocationErrorFragment) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                        // 存在其他页面，需要删除其他页面，然后再更新页面
                    } else {
                        getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                        currentFragment = TripLocationErrorFragment.newInstance(lastLocation);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                    }
                }
            }

        }
    }

    /**
     * 重新进入时刷新用户信息，并处理推送登录
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshUserInfo();
        final String action = intent.getAction();
        // 如果有push的通知
        if ("com.baidu.pushdemo.action.LOGIN".equals(action)) {
            final String accessToken = intent.getStringExtra("access_token");
            PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_ACCESS_TOKEN, accessToken);

            loginFromPush = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Because of this call, location never keeps running in the background. Returning to the
        // screen restarts a fix that was still pending.
        deactivate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2352) {
            //需要判断的权限列表都通过了
            boolean isChecked = true;
            for (int permission : grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    isChecked = false;
                    break;
                }
            }
            if (!isChecked) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("获取到定位权限失败，无法使用该功能，请在设置中打开权限").setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jumpToPhoneSecurity(MainActivity.this);
                    }
                }).create();
                alertDialog.show();
            } else {
                ApiVersionPrefs.setLocationKey(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (locationRequested && locationClient == null) {
            startLocation();
        }

        /* 首次使用：产生 唯一 ID*/
        if (TextUtils.isEmpty(LoginUserPrefs.getId(this)) || LoginUserPrefs.getId(this).equals("000000000000000")) {
            // The id is regenerated while it is empty or the fixed zero value. The order is device
            // id plus IMEI, then com.wellenix.xnfc.HexUtils.padLong, then a timestamp.
            String id = "";
            id = DeviceUtils.getDeviceId(context) + DeviceUtils.getImei(context);

            if (TextUtils.isEmpty(id)) {
                id = com.wellenix.xnfc.HexUtils.padLong(8L, 15);
            }
            // The timestamp is used only if the id is still empty after the IMEI and padLong
            // steps.
            LoginUserPrefs.setId(this, (TextUtils.isEmpty(id)) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Builds a highlight overlay on the act_main layout that marks anchor with the
     * info_gravity_left_down layout, placed by a left-position callback with offset 60 and a
     * rectangle shape. It keeps the overlay in tipView and shows it at once.
     */
    public void showTipView(View anchor) {
        tipView = new zhy.com.highlight.HighLight(this).anchor(findViewById(R.id.act_main)).addHighLight(anchor, R.layout.info_gravity_left_down, new zhy.com.highlight.position.OnLeftPosCallback(60), new zhy.com.highlight.shape.RectLightShape());

        tipView.show();
    }


}
