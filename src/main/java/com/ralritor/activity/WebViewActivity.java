/*
 * Hosts a WebView that loads the "url" extra of the launching intent. The static start methods
 * fill the extras that onCreate reads. The "type" extra picks the toolbar style and what the back
 * button does. The "code" extra picks the WebView setup, and two codes also require location
 * permission before the page loads. Request code 1 is shared by the location-settings and
 * permission-settings screens, and returning from either reloads the page. A navigation button,
 * shown after the page finishes loading when "show_navigation" is set, hands the URL's from/to
 * query parameters to an installed map app or opens a download page.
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
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.ralritor.R;
import com.ralritor.base.AppConstants;
import com.ralritor.base.BaseActivity;
import com.ralritor.dialog.CustomDialog;
import com.ralritor.model.MenuItem;
import com.ralritor.util.AppInstallUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.PermissionUtils;
import com.ralritor.util.WebHelper;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.navigation)
    ImageView mNavigation;
    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;

    /**
     * The initial "" is replaced in onCreate by the "title" extra, which is null when absent. Page
     * titles are shown only when the extra is the empty string.
     */
    String title = "";

    /**
     * One of "1" (no app bar), "2", "3" or anything else, which is treated like "0"; onCreate and
     * onBackPressed branch on it.
     */
    protected String type = "0";

    /**
     * The only launcher that passes "code", which onCreate uses for WebView setup and to decide
     * whether location permission is needed.
     */
    public static void start(Context context, MenuItem menuItem) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", menuItem.getUrl());
        intent.putExtra("title", menuItem.getTitle());
        intent.putExtra("code", menuItem.getCode());
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * No "show_navigation" extra is passed here, so the navigation button stays hidden.
     */
    public static void startWithType(Context context, String url, String title,
                                     String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        LogUtil.logMessage(url);
        context.startActivity(intent);
    }

    public static void startWithNavigation(Context context, String url, String title, boolean navigation) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("show_navigation", navigation);
        context.startActivity(intent);
    }

    /**
     * Only a disabled network provider triggers the prompt; the GPS state is just logged.
     */
    private void checkLocationProviders() {
        LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProviderOK = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProviderOK = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean geoLocationOK = gpsProviderOK && networkProviderOK;
        LogUtils.i(TAG, "gpsProviderOK = " + gpsProviderOK + "; networkProviderOK = "
            + networkProviderOK + "; geoLocationOK=" + geoLocationOK);

        if (!networkProviderOK) {
            showLocationModeDialog();
        }
    }

    /**
     * Created on first need and reused, so repeated checks show the same dialog rather than
     * stacking new ones.
     */
    private CustomDialog locationDialog;

    private void showLocationModeDialog() {
        if (locationDialog == null) {
            locationDialog = new CustomDialog(this)
                    .setTitleText("提示")
                    .setMessageText("请将定位模式设置为网络定位模式")
                    .setButton3("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Request code 1 makes onActivityResult reload the page when the user
                            // comes back from settings.
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                        }
                    })
                    .setButton2("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // Not cancelable, so it closes only through one of its two buttons.
            locationDialog.setCancelable(false);
        }

        locationDialog.show();
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    /**
     * Reads the URL from the current intent, so onNewIntent must call setIntent first for a new
     * URL to load.
     */
    protected void loadPage() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        mWebView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either settings screen may have changed location access, so the page reloads whatever
        // the result code.
        if (requestCode == 1) {
            loadPage();
        }
    }

    @Override
    public void onBackPressed() {
        // Type "3" walks back through the page history before closing. Type "2" just closes. All
        // other types, including "1", return to MainActivity with CLEAR_TOP, which removes
        // activities stacked above an existing instance.
        if ("3".equals(type)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        } else if ("2".equals(type)) {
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
                // The map app is detected by its package name. If it is missing, the else branch
                // opens a download page instead.
                if (AppInstallUtils.isAppInstalled(this, "com.autonavi.minimap")) {
                    StringBuilder sb = new StringBuilder();

                    Uri uri = Uri.parse(getIntent().getStringExtra("url"));
                    String from = uri.getQueryParameter("from");
                    // "from" and "to" must be "lon,lat,name". For example, from=1.5,2.5,A gives
                    // slon=1.5, slat=2.5 and sname=A. A missing parameter or fewer than three
                    // parts throws.
                    String[] ss = from.split(",");
                    String to = uri.getQueryParameter("to");
                    String[] ss1 = to.split(",");
                    String mode = uri.getQueryParameter("mode");
                    // The default is 2; mode "walk" gives 4 and "bus" gives 1. Any other or absent
                    // mode keeps 2.
                    int t = 2;
                    if ("walk".equals(mode)) {
                        t = 4;
                    }
                    if ("bus".equals(mode)) {
                        t = 1;
                    }

                    sb.append("androidamap://route?sourceApplication=").append("重庆交通").
                            append("&slat=").append(ss[1])
                            .append("&slon=").append(ss[0])
                            .append("&sname=").append(ss[2])
                            .append("&dlat=").append(ss1[1])
                            .append("&dlon=").append(ss1[0])
                            .append("&dname=").append(ss1[2])
                            .append("&dev=").append(0)
                            .append("&t=").append(t);

                    Uri uri1 = Uri.parse(sb.toString());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(uri1);
                    startActivity(intent);
                } else {
                    // Opens the download page in a new instance of this activity with type "0", so
                    // back from it returns to MainActivity.
                    startWithUrl(this, AppConstants.UrlBuilder.homepageUrl(), "高德地图下载");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        setTitleText(title);
        // Reset before reading the extra, so a missing "type" falls to the final else branch.
        type = "0";
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }

        // Only types "3" and the default show the right-hand button as a refresh action.
        if ("1".equals(type)) { // hide app bar
            hideAppBar();
        } else if ("2".equals(type)) { // no back text
            backText.setText("");
        } else if ("3".equals(type)) { // back text is 返回
            backText.setText("返回");
            okView.setText("刷新");
            okView.setVisibility(View.VISIBLE);
        } else { // back text is 首页
            backText.setText("首页");
            okView.setText("刷新");
            okView.setVisibility(View.VISIBLE);
        }
        // The "code" extra may be null for launchers other than start().
        WebHelper.setupWebView(mWebView, intent.getStringExtra("code"));
        mWebView.setWebViewClient(new WebHelper.LoadingWebViewClient(mWebView, progressBar));
        // Page scripts reach the JsBridge object as the global "phone".
        mWebView.addJavascriptInterface(new WebHelper.JsBridge(context), "phone");
        mWebView.setWebChromeClient(new WebHelper.ProgressWebChromeClient(progressBar) {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A null title, meaning the extra is absent, also keeps the page's own title from
                // showing.
                if (WebViewActivity.this.title != null && WebViewActivity.this.title.length() == 0) {
                    setTitleText(title);
                }
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });

        // Both codes need both location permissions. If either is missing, loading waits for
        // onRequestPermissionsResult with code 2352. The provider check runs in both cases.
        if ("MAPQUERY".equalsIgnoreCase(intent.getStringExtra("code"))
                || "RealTimeBus".equalsIgnoreCase(intent.getStringExtra("code"))) {
            if (!(PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))) {
                // 2352: location permission request code
                PermissionUtils.requestPermissions(this, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2352);
            } else {
                loadPage();
            }

            checkLocationProviders();
        } else {
            loadPage();
        }

        //启用数据库
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);

        //设置定位的数据库路径
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // The geolocation database lives in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(dir);

        //启用地理定位
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);
    }

    private CustomDialog permissionDialog;

    @Override
    protected void onDestroy() {
        // Dialogs still showing are dismissed so they do not outlive the activity's window.
        if (locationDialog != null) {
            locationDialog.dismiss();
        }

        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
        // loadingDialog is not declared here, so it comes from the base class.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called with string events; on "onPageFinished" the navigation button appears only when the
     * "show_navigation" extra is true.
     */
    public void onEventMainThread(String event) {
        if ("onPageFinished".equals(event)) {
            mNavigation.setVisibility(getIntent().getBooleanExtra("show_navigation", false) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes loadPage and the navigation handler use the new
        // intent's URL.
        setIntent(intent);
        loadPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2352: {
                boolean hasLocationPermission = true;
                // Any denied entry counts as no permission. An empty result array leaves the flag
                // true and shows no dialog.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        hasLocationPermission = false;
                        break;
                    }
                }
                if (!hasLocationPermission) {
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
                                        // Request code 1 reloads the page on return, as with the
                                        // location-settings screen.
                                        startActivityForResult(PermissionUtils.PermissionSettingsIntent.create(), 1);
                                    }
                                });
                        permissionDialog.setCancelable(false);
                    }
                    permissionDialog.show();
                }
                // The page loads whether or not permission was granted; without it, location is
                // unavailable or inaccurate, as the dialog says.
                loadPage();
                return;
            }
        }
    }
}
