/*
 * Sets up an Android WebView and supplies the callbacks that drive its loading, error and progress
 * display. setupWebView fixes the settings and attaches a DownloadHandler, which hands download
 * URLs to an ACTION_VIEW intent. LoadingWebViewClient lays an error overlay and a loading overlay
 * over the WebView. It uses the WebView's tag as a shared failure flag: onPageStarted resets it to
 * false, the error callbacks and ProgressWebChromeClient.onReceivedTitle set it to true, and
 * onPageFinished reads it to choose between an automatic reload and posting "onPageFinished" on
 * the default EventBus. ProgressWebChromeClient hides the bar that LoadingWebViewClient shows, so
 * both should get the same ProgressBar.
 */
package com.ralritor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.ralritor.R;
import com.ralritor.base.BaseApplication;

import de.greenrobot.event.EventBus;

public class WebHelper {
    public static void setupWebView(WebView webView, String htmlWebviewTitle) {
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A title equal to GoRaiders in any letter case skips focus-on-touch and multiple-window
        // support; every other title gets both.
        if ("GoRaiders".equalsIgnoreCase(htmlWebviewTitle)) {
            System.out.println("setSettingsGoRaiders");
        } else {
            webView.requestFocusFromTouch();
            settings.setSupportMultipleWindows(true);
        }
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        // 启用地理定位
        settings.setGeolocationDatabasePath(BaseApplication.getInstance().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        // The WebView does not fetch download links itself; DownloadHandler passes each one to
        // whatever activity handles ACTION_VIEW for that URL.
        webView.setDownloadListener(new DownloadHandler(webView.getContext()));
        // Mixed-content mode exists only from API 21, so older devices keep the platform default;
        // from 21 on, HTTP resources inside an HTTPS page are blocked.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //自动调整页面缩放比例
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
    }

    public static class JsBridge {
        /**
         * Must be an Activity for onBack to work, because it is cast without a check.
         */
        private final Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void onBack() {
            ((Activity) context).finish();
        }

        /**
         * Logs both arguments and returns them in one string: data "a" and pos "1" return
         * "pos:1,data:a," with a trailing comma.
         */
        @JavascriptInterface
        public String test(String data, String pos) {
            LogUtil.logError("JSInterface", String.format("pos:%s,data:%s,", pos, data));
            return String.format("pos:%s,data:%s,", pos, data);
        }
    }

    /**
     * Keeps the overlays in step with page loads, reloads a failed page by itself, and shows the
     * error overlay on every third call to retryLoad.
     */
    public static class LoadingWebViewClient extends WebViewClient {
        //当前url
        String currentUrl = "";
        //重新加载数
        int reloadCount=0;
        /**
         * Log prefix. Inside onPageFinished a local named tag holds the view tag, so there this
         * prefix is reached as this.tag.
         */
        private final String tag = getClass().getSimpleName() + "\t";
        private WebView webView;
        private final ProgressBar progressBar;
        /**
         * Copy of the WebView tag taken in onPageFinished; it is true when the load that just
         * ended reported an error.
         */
        private boolean errorOccurred = false;
        private View errorView, loadingView;

        /**
         * Inflates both overlays from layouts and adds them full-size as children of the WebView,
         * so they draw over the page.
         */
        public LoadingWebViewClient(WebView webView, ProgressBar progressBar) {
            this.webView = webView;
            this.progressBar = progressBar;
            if (this.errorView == null) {
                this.webView.removeView(errorView);
                this.errorView = View.inflate(this.webView.getContext(), R.layout.view_webview_error, null);
                this.webView.addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (this.loadingView == null) {
                this.webView.removeView(loadingView);
                this.loadingView = View.inflate(this.webView.getContext(), R.layout.view_webview_loading, null);
                this.webView.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            initViews();
        }

        /**
         * Takes overlays from the caller. Both must be non-null, and errorView must contain a
         * Button with id retry, because initViews uses them directly. This constructor removes
         * every child view of the WebView and does not add these overlays to it.
         */
        public LoadingWebViewClient(WebView webView, ProgressBar progressBar, View errorView, View loadingView) {
            this.webView = webView;
            this.progressBar = progressBar;
            if (errorView != null) this.webView.removeView(errorView);
            if (loadingView != null) this.webView.removeView(loadingView);
            this.errorView = errorView;
            this.loadingView = loadingView;
            this.webView.removeAllViews();
            initViews();
        }

        /**
         * Starts both overlays hidden and wires the retry button to reload the WebView's current
         * page.
         */
        protected void initViews() {
            this.errorView.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.GONE);
            ((Button) errorView.findViewById(R.id.retry)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webView.reload();
                }
            });
            // Setting any click listener, even null, makes the overlay clickable, so taps on it
            // are consumed and do not reach the page below.
            this.errorView.setOnClickListener(null);
        }


        /**
         * reloadCount is shared across loads and is reset only here. Calls 1 and 2 load the URL
         * again; call 3 shows the error overlay and resets the count to 0 instead of loading.
         */
        public void retryLoad(String url) {
            reloadCount++;
             if (reloadCount>2) {
                System.out.println(tag + "selfReload"+reloadCount);
                this.errorView.setVisibility(View.VISIBLE);
                reloadCount=0;
            } else {
                System.out.println(tag + "selfReload__"+reloadCount);
                loadUrl(url);
            }
        }
        public void loadUrl(String url){
            webView.loadUrl(url);
        }
        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            // Records the last finished URL; nothing in this class reads it back.
            currentUrl=url;
            // This is the view tag, not the log prefix field.
            Object tag = view.getTag();
            // Both overlays are hidden first; the branches below show the error overlay again when
            // the device is offline or once retryLoad gives up.
            this.loadingView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.GONE);
            view.setEnabled(true);
            // A missing or non-Boolean tag counts as success.
            if (tag == null || !(tag instanceof Boolean)) {
                this.errorOccurred = false;
            } else {
                this.errorOccurred = (boolean) tag;
            }
            // An error while online goes to retryLoad and returns, so no event is posted for that
            // attempt. When offline, the error overlay is shown whatever the flag says, and the
            // event is still posted.
            if (NetworkUtils.isNetworkConnected(view.getContext())) {
                if (this.errorOccurred) {
                    retryLoad(url);
                    return;
                }
            } else {
                System.out.println(this.tag + "__onPageFinished__ 网络断开");
                this.errorView.setVisibility(View.VISIBLE);
            }
            System.out.println(this.tag + "onPageFinished");
            // Subscribers on the default EventBus receive the plain string "onPageFinished" after
            // each load that was not handed to retryLoad.
            EventBus.getDefault().post("onPageFinished");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            System.out.println(tag + "___onPageStarted___" + url);
            // The bar is shown here because ProgressWebChromeClient sets it to GONE at 100 and
            // only restores it from INVISIBLE.
            progressBar.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
            // Resets the shared failure flag at the start of each load; the error callbacks and
            // onReceivedTitle set it to true before onPageFinished reads it.
            view.setTag(false);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            System.out.println(tag + "__onReceivedError2__" + String.format("错误网址：%s,错误代码：%s,错误描述：%s", view.getUrl(), errorCode, description));
            // This older callback marks failure for every error it receives, without the
            // main-frame check of the newer overload.
            view.setTag(true);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            System.out.println(tag + "__onReceivedError1__" + String.format("错误网址：%s,错误代码：%s,错误描述：%s", view.getUrl(), error.getErrorCode(), error.getDescription()));
            // Errors from subresources such as images or iframes are only logged, so they never
            // trigger a retry.
            if (request.isForMainFrame()) {
                view.setTag(true);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses are logged but never set the tag, so a 404 or 500 page counts as
            // a successful load unless its title contains error.
            System.out.println(tag + "onReceivedHttpError");
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            System.out.println(tag + "onReceivedSslError");
            // 证书校验失败时不继续加载
            handler.cancel();
        }


        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The error overlay is hidden before the URL is inspected, whatever its scheme.
            this.errorView.setVisibility(View.GONE);
            System.out.println(tag + "shouldOverrideUrlLoading1");
            String url = request.getUrl().toString();
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            else if (url.startsWith("intent://") || url.startsWith("androidamap://")) {
                return true;
            } else if (url.startsWith("wxcitycq://")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println(tag + "shouldOverrideUrlLoading2");
            this.errorView.setVisibility(View.GONE);
            // Same scheme handling as the request-based overload, except that unknown schemes also
            // return true here and are dropped rather than passed to the default.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            else if (url.startsWith("intent://") || url.startsWith("androidamap://")) {
                return true;
            } else if (url.startsWith("wxcitycq://")) {
                return true;
            }
            return true;
        }
    }

    /**
     * Drives the shared ProgressBar, answers location prompts and alert() calls with dialogs, and
     * flags pages whose title contains error.
     */
    public static class ProgressWebChromeClient extends WebChromeClient {
        private final ProgressBar progressBar;

        public ProgressWebChromeClient(ProgressBar progressBar) {
            this.progressBar = progressBar;

        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The dialog's context comes from the progress bar. The callback is answered only when
            // a button is pressed, and the third argument false means the choice is not remembered
            // for the origin.
            new AlertDialog.Builder(progressBar.getContext())
                    .setTitle("提示")
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(origin, true, false);
                                }
                            })
                    .setNegativeButton("拒绝",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(origin, false, false);
                                }
                            }).setCancelable(false).show();
            LogUtil.logVerbose("geolocation permission", "permission >>>" + origin);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The dialog is shown, but result.cancel() runs at once, so the page's alert() returns
            // before the user closes the dialog. Returning true stops the WebView from showing its
            // own alert.
            new AlertDialog.Builder(view.getContext())
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("关闭",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).show();
            result.cancel();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int p) {
            // At 100 the bar is set to GONE. Below 100 the secondary bar runs 5 ahead: p 2 is
            // raised to 5 and shows 5 and 10, while p 40 shows 40 and 45.
            if (p == 100) {
                progressBar.setVisibility(View.GONE);
            } else { // 进度低于5时按5显示
                if (p < 5) {
                    p = 5;
                }
                // Only INVISIBLE is turned back to VISIBLE; a GONE bar waits for onPageStarted.
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(p);
                progressBar.setSecondaryProgress(p + 5);
            }
            super.onProgressChanged(view, p);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Case-insensitive check: a title such as "404 Error" sets the tag to true. If this
            // arrives before onPageFinished, the page is retried while the network is up.
            if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                view.setTag(true);
            }
        }
    }

    /**
     * Hands every download URL to an ACTION_VIEW intent; the user agent, disposition, MIME type
     * and length are ignored.
     */
    public static class DownloadHandler implements DownloadListener {

        Context context;

        public DownloadHandler(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no activity can handle the URI, startActivity throws ActivityNotFoundException,
            // and it is not caught here.
            context.startActivity(intent);

        }

    }
}
