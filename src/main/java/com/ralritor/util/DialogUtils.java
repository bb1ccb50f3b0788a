/*
 * Builds dialogs without showing them: a LoadingDialog in the LoadingDialog style with a message,
 * and a horizontal-bar ProgressDialog. Both ignore taps outside, and only the cancelable flag
 * decides whether the back key dismisses them.
 */
package com.ralritor.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.ralritor.R;

public class DialogUtils {

    /**
     * 加载对话框，不可取消
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // This short form is never cancelable.
        return createLoadingDialog(context, msg, false);
    }

    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        LoadingDialog dialog = LoadingDialog.create(context, R.style.LoadingDialog);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 进度对话框 (horizontal bar; AQuery sets its max and progress), not shown yet
     */
    public static ProgressDialog createProgressDialog(Context context, String msg, boolean cancelable) {
        // The caller shows it and drives its maximum and progress.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
