/*
 * Shows a web page in a WebView, taking the URL, title, page code and a layout mode from the
 * launching Intent. onCreate reads the extras, picks the app-bar layout from the type extra and
 * wires the WebView helpers. It then either calls loadPage at once or, for the RealTimeBus code,
 * first checks location permissions and providers. loadPage reads the URL from whatever Intent is
 * current, so onNewIntent, a return from a settings screen with request code 1 and the permission
 * callback all reload through it. The navigation button turns the from, to and mode query
 * parameters of that URL into a route Intent for an installed map app, or opens a download page
 * instead.
 */
package com.ralritor.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.BaseActivity;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.model.MenuItem;
import com.ralritor.util.AppInstallUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.PermissionUtils;
import com.ralritor.util.WebHelper;

public class MapWebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;

    /**
     * Title from the Intent. An empty string lets the page's own title replace it in
     * onReceivedTitle, while null leaves the app bar as setTitleText set it.
     */
    String title = "";

    @BindView(R.id.navigation)
    ImageView mNavigation;

    private CustomDialog locationDialog;

    private CustomDialog permissionDialog;

    /**
     * Layout mode taken from the "type" extra. "1" hides the app bar, and "2" blanks the back text
     * and makes Back just finish. Any other value, including a missing extra, gives the normal
     * layout with the home and map buttons.
     */
    protected String type = "0";//界面类型

    /**
     * The code extra feeds WebHelper.setupWebView and the RealTimeBus location checks in onCreate.
     * No type extra is set, so the page opens in the normal layout.
     */
    public static void startFromMenuItem(Context context, MenuItem item) {
        Intent starter = new Intent(context, MapWebViewActivity.class);
        starter.putExtra("url", item.getUrl());
        starter.putExtra("title", item.getTitle());
        starter.putExtra("code", item.getCode());
        context.startActivity(starter);
    }

    /**
     * With no code or type extra, onCreate loads the page at once in the normal layout.
     */
    public static void startWithUrl(Context context, String url, String title) {
        Intent starter = new Intent(context, MapWebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    /**
     * Both provider states are logged, but the location-mode dialog opens only when the network
     * provider is disabled; the GPS state does not affect it.
     */
    private void checkLocationProviders() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProviderOK = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProviderOK = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean geoLocationOK = gpsProviderOK && networkProviderOK;
        LogUtil.logInfo(TAG, "gpsProviderOK = " + gpsProviderOK
                + "; networkProviderOK = " + networkProviderOK + "; geoLocationOK=" + geoLocationOK);
        if (!networkProviderOK) {
            showLocationModeDialog();
        }
    }

    /**
     * The dialog is built once and reused on later calls. Its settings button opens the system
     * location source screen with request code 1, so onActivityResult reloads the page when the
     * user comes back.
     */
    private void showLocationModeDialog() {
        if (locationDialog == null) {
            locationDialog = new CustomDialog(this)
                    .setTitleText("提示")
                    .setMessageText("请将定位模式设置为网络定位模式")
                    .setButton3("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 1);
                        }
                    }).setButton2("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // Not cancelable, so the user has to choose one of the two buttons.
            locationDialog.setCancelable(false);
        }
        locationDialog.show();
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Reads the "url" extra of the current Intent on every call, which is why onNewIntent calls
     * setIntent before this.
     */
    protected void loadPage() {
        Intent intent = getIntent();
        WebView webView = mWebView;
        String url = intent.getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both the location settings screen and the permission settings
        // screen, so returning from either one reloads the page.
        if (requestCode == 1) {
            // 从设置页返回后重新加载页面
            loadPage();
        }
    }

    /**
     * In mode "2" Back only closes this screen. Otherwise it brings MainActivity forward with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an existing MainActivity in the
     * task, and then finishes this one.
     */
    @Override
    public void onBackPressed() {
        if ("2".equals(type)) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.navigation)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation:
                // The route Intent is built only when that package is installed; otherwise a
                // download page opens in a new instance of this activity.
                boolean canOpen = AppInstallUtils.isAppInstalled(this, "com.autonavi.minimap");
                if (canOpen) {
                    StringBuilder sb = new StringBuilder();
                    // The URL must carry from and to parameters in the form lon,lat,name. For
                    // example, from=106.55,29.56,Station gives slat=29.56, slon=106.55 and
                    // sname=Station. A missing parameter or fewer than three parts throws here.
                    Uri data = Uri.parse(getIntent().getStringExtra("url"));
                    String from = data.getQueryParameter("from");
                    String fromPoint[] = from.split(",");

                    String to = data.getQueryParameter("to");
                    String toPoint[] = to.split(",");

                    String mode = data.getQueryParameter("mode");
                    // Mode maps to the route type: walk gives 4, bus gives 1, and anything else,
                    // including a missing mode, gives 2.
                    int traceType = "walk".equals(mode) ? 4 : "bus".equals(mode) ? 1 : 2;
                    sb.append("androidamap://route?sourceApplication=")
                            .append("重庆交通")
                            .append("&slat=").append(fromPoint[1])
                            .append("&slon=").append(fromPoint[0])
                            .append("&sname=").append(fromPoint[2])
                            .append("&dlat=").append(toPoint[1])
                            .append("&dlon=").append(toPoint[0])
                            .append("&dname=").append(toPoint[2])
                            .append("&dev=").append(0)
                            .append("&t=").append(traceType);
                    // Sent as an ACTION_VIEW Intent, so the system hands the route URI to an app
                    // that handles its scheme.
                    Uri uri = Uri.parse(sb.toString());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    startWithUrl(this, AppConstants.UrlBuilder.homepageUrl(), "高德地图下载");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        final Intent intent = getIntent();

        title = intent.getStringExtra("title");

        setTitleText(title);

        //界面模式
        type = "0";
        // A missing extra leaves type null. The literal-first equals checks below accept null and
        // fall through to the normal layout.
        type = intent.getStringExtra("type");

        if ("1".equals(type)) {
            hideAppBar();
        } else if ("2".equals(type)) {
            backText.setText("");
        } else {//普通
            backText.setText("首页");
            okView.setText("地图");
            okView.setVisibility(View.VISIBLE);

        }
        // The code passed here is null when the page was started through startWithUrl.
        WebHelper.setupWebView(mWebView, intent.getStringExtra("code"));

        mWebView.setWebViewClient(new WebHelper.LoadingWebViewClient(mWebView, progressBar));
        // Exposes a WebHelper.JsBridge to page scripts under the name "phone".
        mWebView.addJavascriptInterface(new WebHelper.JsBridge(context), "phone");
        mWebView.setWebChromeClient(new WebHelper.ProgressWebChromeClient(progressBar) {

            @Override
            public void onReceivedTitle(WebView view, String tabTitle) {
                super.onReceivedTitle(view, tabTitle);
                // Only an empty title from the Intent is replaced by the page title; a null title
                // is left as it is.
                if (title != null && title.length() == 0) {
                    setTitleText(tabTitle);
                }
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MapWebViewActivity.this, MapActivity.class));
            }
        });
        // For the RealTimeBus page, the load waits for both coarse and fine location permission.
        // If either is missing, loadPage runs later from onRequestPermissionsResult. The provider
        // check runs in both cases.
        if ("RealTimeBus".equalsIgnoreCase(intent.getStringExtra("code"))) {
            if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                loadPage();
            } else {
                // 定位权限请求码 2352
                PermissionUtils.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        2352);
            }
            checkLocationProviders();
        } else {
            loadPage();
        }
    }

    /**
     * Closes any dialog this screen created so that none stays attached to the destroyed window.
     */
    @Override
    protected void onDestroy() {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * On the "onPageFinished" text, the navigation button is shown only when the launching Intent
     * set show_navigation to true. Any other text is ignored.
     */
    public void onEventMainThread(String text) {
        if ("onPageFinished".equals(text)) {
            mNavigation.setVisibility(getIntent().getBooleanExtra("show_navigation", false)
                    ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes loadPage and the navigation handler read the new extras. Title and type
        // keep the values set in onCreate.
        setIntent(intent);
        loadPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2352) {
            // Starts as granted, so an empty grantResults array also counts as granted.
            boolean granted = true;
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // On denial, a reusable dialog explains that location is limited. It offers the app
            // permission settings screen with request code 1, and returning from that screen
            // reloads the page.
            if (!granted) {
                if (permissionDialog == null) {
                    permissionDialog = new CustomDialog(this)
                            .setTitleText("提示")
                            .setMessageText("不开启定位权限，定位不可用或不准")
                            .setButton2("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setButton3("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivityForResult(PermissionUtils.PermissionSettingsIntent.build()
                                            , 1);
                                }
                            });
                    permissionDialog.setCancelable(false);
                }
                permissionDialog.show();
            }
            // The page loads whether or not permission was granted.
            loadPage();
        }
    }
}
