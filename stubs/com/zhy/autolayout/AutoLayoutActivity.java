// Small replacement for zhy AutoLayout's AutoLayoutActivity: the app's activities' base, an
// AppCompatActivity. Sizes are scaled where the app asks for it, through AutoUtils.autoSize.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
