// Small replacement for zhy AutoLayout's AutoUtils: scales a view's sizes, written for a design
// screen, to this screen. The design size is read from the manifest's <meta-data> "design_width" /
// "design_height"; where none is given the design is this screen, so sizes stay as they are.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class AutoUtils {

    /** Views already scaled: an adapter may hand the same view in again. */
    private static final Map<View, Boolean> SCALED = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private static float scaleX;
    private static float scaleY;

    /** Scales the view's own width, height, margins, padding and text size. */
    public static void autoSize(View view) {
        if (view == null || SCALED.put(view, Boolean.TRUE) != null) {
            return;
        }
        initScale(view.getContext());
        if (scaleX == 1f && scaleY == 1f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * scaleX);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * scaleY);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = Math.round(mlp.leftMargin * scaleX);
                mlp.rightMargin = Math.round(mlp.rightMargin * scaleX);
                mlp.topMargin = Math.round(mlp.topMargin * scaleY);
                mlp.bottomMargin = Math.round(mlp.bottomMargin * scaleY);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scaleX), Math.round(view.getPaddingTop() * scaleY),
                Math.round(view.getPaddingRight() * scaleX), Math.round(view.getPaddingBottom() * scaleY));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scaleX);
        }
    }

    private static synchronized void initScale(Context context) {
        if (scaleX != 0f) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int designWidth = 0;
        int designHeight = 0;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width", 0);
                designHeight = meta.getInt("design_height", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no design size: keep sizes as they are
        }
        // The design is portrait: its width matches the screen's shorter side.
        int screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        int screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        scaleX = designWidth > 0 ? (float) screenWidth / designWidth : 1f;
        scaleY = designHeight > 0 ? (float) screenHeight / designHeight : 1f;
    }
}
