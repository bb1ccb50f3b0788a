/*
 * Shows one traffic news article, fetched by ID, inside the WebViewActivity page. start() passes
 * the news ID and a type extra. onCreate styles the WebView and installs a client that, after each
 * page load, hooks every img element to call showImage through the "android" JavaScript bridge.
 * loadPage sends command 63 with the ID. onEventMainThread then loads the returned HTML into the
 * WebView or shows the server's error in a snackbar.
 */
package com.ralritor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ralritor.fragment.ShowImageDialogFragment;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.model.db.ViolationReportFile;
import com.ralritor.util.SnackbarUtils;
import com.ralritor.util.WebHelper;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrito.cqjw.request.GetNewsTrafficDetailByIdRequest;
import com.lorrito.cqjw.response.GetNewsTrafficDetailByIdResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TrafficNewsWebViewActivity extends WebViewActivity {
    private String newsId;

    public static void start(Context context, String newsId) {
        Intent intent = new Intent(context, TrafficNewsWebViewActivity.class);
        intent.putExtra("key_news_id", newsId);
        intent.putExtra("type", "2");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so newsId is already set for anything the base class runs
        // during creation.
        newsId = getIntent().getStringExtra("key_news_id");
        super.onCreate(savedInstanceState);
        setTitleText("交通新闻");
        rootView.setBackgroundColor(0xffffffff);
        // The cast throws unless the WebView's layout params support margins. These margins are in
        // pixels, 20 on each side.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mWebView.getLayoutParams();
        layoutParams.leftMargin = 20;
        layoutParams.rightMargin = 20;
        mWebView.setLayoutParams(layoutParams);
        // Text zoom is a percentage, so 320 draws text at 3.2 times its normal size.
        mWebView.getSettings().setTextZoom(320);
        // Exposes this activity to page scripts as window.android. Scripts can call only methods
        // marked @JavascriptInterface, which here is showImage alone.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setWebViewClient(new WebHelper.LoadingWebViewClient(mWebView, progressBar) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // route clicks on every image in the page to showImage()
                view.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    objs[i].onclick=function()      " +
                        "{          window.android.showImage(this.src);      }  }})()");
                // Notifies every EventBus subscriber that accepts String events that the page has
                // finished.
                EventBus.getDefault().post("onPageFinished");
            }
        });
    }

    @Override
    protected void loadPage() {
        // Sends the news ID as command 63, the ID onEventMainThread handles for the article reply.
        sendPacketWithTimeout(63, GetNewsTrafficDetailByIdRequest.GetNewsTrafficDetailByIdRequestMessage
                .newBuilder()
                .setId(newsId)
                .build().toByteArray(), true, 10000);
    }

    @Override
    public void onEventMainThread(SocketAppPacket event) {
        switch (event.getCommandId()) {
            case 63:
                // Dismissed before parsing so the loading dialog closes on every command-63 reply,
                // including an unparsable one.
                loadingDialog.dismiss();
                try {
                    GetNewsTrafficDetailByIdResponse.GetNewsTrafficDetailByIdResponseMessage responseMessage = GetNewsTrafficDetailByIdResponse.GetNewsTrafficDetailByIdResponseMessage.parseFrom(event.getCommandData());
                    if (responseMessage.getErrorMsg().getErrorCode() == 0) {
                        // With a null base URL, relative links in the article resolve against
                        // about:blank.
                        mWebView.loadDataWithBaseURL(null,
                                responseMessage.getNewsDetail().getContent(),
                                "text/html", "utf-8", null);
                    } else {
                        SnackbarUtils.makeSnackbar(rootView, responseMessage.getErrorMsg().getErrorMsg(), 1).show();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void showImage(final String image) {
        // the bridge calls in on the WebView's own thread; the views are touched on the main one
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SnackbarUtils.makeSnackbar(mWebView, image, 1).show();
                List<ViolationReportFile> images = new ArrayList<>();
                // Only sources starting with "http" are kept, which covers https. Any other source
                // leaves the list empty, so no dialog opens.
                if (image != null && image.startsWith("http")) {
                    ViolationReportFile file = new ViolationReportFile();
                    file.setPath(image);
                    images.add(file);
                }
                if (images.size() > 0) {
                    // Opens the viewer at index 0, the single image, with downloading enabled.
                    ShowImageDialogFragment dialogFragment = ShowImageDialogFragment.newInstance(context, getSupportFragmentManager(), images, 0);
                    dialogFragment.setDownloadEnabled(true);
                }
            }
        });
    }
}
