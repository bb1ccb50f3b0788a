/*
 * Shows the ask-friends screen: a map view, a scrolling notice line and a chat box. The map view's
 * lifecycle follows the activity, because each activity callback is forwarded to it. Pressing back
 * first closes the chat box's data panel and leaves the screen only when that panel is already
 * hidden.
 */
package com.ralritor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.util.LogUtil;
import com.ralritor.view.ChatBoxView;

/**
 * 向朋友求助页面
 */

public class EaseRideHelpFromFriendsActivity extends BaseActivity {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.map_help)
    TextView mapHelp;
    @BindView(R.id.notice_view)
    TextView noticeView;
    @BindView(R.id.chatBoxView)
    ChatBoxView chatBoxView;

    /**
     * Marquee scrolling needs single-line text plus a selected, focusable view; a null view is
     * ignored.
     */
    public void enableMarquee(TextView textView) {
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open data panel and leaves the screen only when the panel is
        // already hidden.
        if (chatBoxView.isDataViewVisible()) {
            chatBoxView.hideDataView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ease_ride_help_from_friends);

        ButterKnife.bind(this);
        setTitleText("向朋友求助");
        enableMarquee(noticeView);
        // MapView needs onCreate with the saved state before use; the overrides below forward
        // resume, pause, saved state and destroy.
        mapView.onCreate(savedInstanceState);

        mapHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logError("死啦啦啦啦啦","呵呵呵呵");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
