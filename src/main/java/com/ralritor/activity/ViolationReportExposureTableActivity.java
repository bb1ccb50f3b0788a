/*
 * Shows the exposure-table web pages in the WebView inherited from WebViewActivity, opened through
 * openExposureTable with the logged-in user's identity in the query string. Back navigation steps
 * through page history but closes outright from the list page. A JsBridge registered under the
 * name android lets the page open a native image viewer.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.ralritor.base.AppPrefs;
import com.ralritor.fragment.ShowImageDialogFragment;
import com.ralritor.model.db.ViolationReportFile;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 曝光台列表
 */

public class ViolationReportExposureTableActivity extends WebViewActivity {

    final String tag = this.getClass().getSimpleName();


    public static void openExposureTable(Context context) {
        // openId is always sent empty; userId is appended to an empty string so a numeric id
        // becomes text for its %s slot.
        String openId = "";
        String userId = "" + AppPrefs.LoginUserPrefs.getUserId(context);
        String deviceNo = DeviceUtils.getDeviceNo(context);
        String phone = AppPrefs.LoginUserPrefs.getPhone(context);
        String url = String.format("http://203.0.113.52:8070/appcms/baoguangtai/list.jsp?" +
                        "openId=%s" +
                        "&userId=%s" +
                        "&deviceNo=%s" +
                        "&userPhone=%s",
                openId,
                userId,
                deviceNo,
                phone);
        Intent intent = new Intent(context, ViolationReportExposureTableActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "曝光台");
        intent.putExtra("type", "2");
        context.startActivity(intent);
    }


    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }


    @Override
    protected void loadPage() {
        super.loadPage();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on, by delegating to onBackPressed; false is returned for
        // every key, so super's key handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            // Any page whose URL contains list.jsp? closes the activity even when history exists.
            // For example, after list → detail → list through a link, back on the second list
            // finishes instead of returning to the detail page.
            if (mWebView.getUrl().contains("list.jsp?")) {//判断列表页
                finish();//直接关闭页面
            } else {
                mWebView.goBack();// 后退
            }
        } else {
            finish();//关闭页面
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Registered after super.onCreate so mWebView already exists; page scripts call it as
        // window.android, and only methods marked @JavascriptInterface can be reached.
        mWebView.addJavascriptInterface(new JsBridge(context), "android");//设置js接口
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    private class JsBridge {
        Context context;

        public JsBridge(Context ctx) {
            context = ctx;
        }

        //显示大图
        @JavascriptInterface
        public void showImage(String data, int pos) {
            System.out.println("----int---" + String.format("pos:%s,data:%s,", pos, data));
            //解析数据
            JSONTokener jsonTokener = new JSONTokener(data);
            List<ViolationReportFile> violationReportFiles = new ArrayList<>();//文件
            try {
                // data must be a JSON array of objects carrying thumbnailPath and imgPath, and
                // only imgPath is kept. A missing key throws JSONException, which abandons the
                // whole call, so no viewer opens. For example, one element with imgPath b and pos
                // 0 opens the viewer on that single image.
                JSONArray jsonArray = (JSONArray) jsonTokener.nextValue();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o1 = jsonArray.optJSONObject(i);
                    String thumbnailPath = o1.getString("thumbnailPath");
                    String imgPath = o1.getString("imgPath");
                    System.out.println(thumbnailPath + "\n" + imgPath);
                    ViolationReportFile violationReportFile = new ViolationReportFile();
                    violationReportFile.setPath(imgPath);
                    if (violationReportFile != null) {
                        violationReportFiles.add(violationReportFile);
                    }
                }
                // An empty array opens nothing; pos is passed on unchecked as the starting index.
                if (violationReportFiles.size() > 0)
                    ShowImageDialogFragment.newInstance(context,getSupportFragmentManager(), violationReportFiles, pos);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //测试
        @JavascriptInterface
        public String test(Object data, String pos) {
            // Echoes its arguments both to the log and back to the calling script as the return
            // value.
            LogUtil.logError("JSInterface", String.format("pos:%s,data:%s,", pos, data));
            return String.format("pos:%s,data:%s,", pos, data);
        }

    }
}
