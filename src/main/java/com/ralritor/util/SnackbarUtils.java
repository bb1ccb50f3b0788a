/*
 * Creates Snackbars tinted by message type. make picks the duration and paints the bar's
 * background from a colour resource. The public methods only fix the duration, and showSnackbar
 * also shows the bar. Only type 3 changes the colour; every other value looks the same.
 */
package com.ralritor.util;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralritor.R;

/**
 * 底部提示条. The type gives its colour: 3 for a warning, any other (1) for an ordinary message.
 * make* return the bar unshown; showSnackbar shows it.
 */
public class SnackbarUtils {
    private static final int TYPE_WARNING = 3;

    public static Snackbar makeSnackbar(View view, String message, int type) {
        return make(view, message, Snackbar.LENGTH_SHORT, type);
    }

    public static Snackbar makeLongSnackbar(View view, String message, int type) {
        return make(view, message, Snackbar.LENGTH_LONG, type);
    }

    public static Snackbar showSnackbar(View view, String message, int type) {
        Snackbar snackbar = makeSnackbar(view, message, type);
        snackbar.show();
        return snackbar;
    }

    private static Snackbar make(View view, String message, int duration, int type) {
        // Snackbar.make walks up from view to a CoordinatorLayout or the content frame and throws
        // if it finds neither, so view must be attached.
        Snackbar snackbar = Snackbar.make(view, message, duration);
        int color = type == TYPE_WARNING ? R.color.snackbar_warning : R.color.snackbar_info;
        // getColor turns the resource id into an ARGB value. Passing the id straight to
        // setBackgroundColor would be read as a colour.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
        return snackbar;
    }
}
