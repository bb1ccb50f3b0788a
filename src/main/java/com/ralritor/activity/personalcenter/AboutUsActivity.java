/*
 * Shows the app name from resources and the installed version name from BaseApplication; it sends
 * and stores nothing.
 */
package com.ralritor.activity.personalcenter;

import android.os.Bundle;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.base.BaseApplication;

/**
 * 关于我们: the app's name and the version installed.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected boolean isPageStatsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleText("关于我们");
        TextView appNameView = (TextView) findViewById(R.id.about_app_name);
        TextView versionView = (TextView) findViewById(R.id.about_version);
        appNameView.setText(R.string.app_name);
        // For example, a version name of "2.1" shows as "版本号：2.1".
        versionView.setText(String.format("版本号：%s", BaseApplication.getVersionName()));
    }
}
