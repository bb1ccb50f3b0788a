package com.ralritor.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralritor.R;

/**
 * 加载中对话框: a modal spinner with one line of text. The screens show it while a request is
 * pending and dismiss it when the reply (or its failure) arrives.
 */
public class LoadingDialog extends Dialog {
    private TextView messageView;

    public LoadingDialog(Context context, int theme) {
        super(context, themeOf(theme));
        setContentView(R.layout.loading_dialog);
        messageView = (TextView) findViewById(R.id.loading_dialog_text);
    }

    public static LoadingDialog create(Context context, int theme) {
        return new LoadingDialog(context, theme);
    }

    public static LoadingDialog createLoadingDialog(Context context, int theme) {
        return new LoadingDialog(context, theme);
    }

    /**
     * The screens pass a style id that is not one of the app's resources (0xCCAA0004); only an app
     * resource id (package 0x7f) is used as given, any other value takes the loading dialog style.
     */
    private static int themeOf(int theme) {
        return (theme >>> 24) == 0x7f ? theme : R.style.LoadingDialog;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setLoadingText(String text) {
        setMessage(text);
    }

    public void show(String message) {
        setMessage(message);
        show();
    }

    public void showMessage(String message) {
        show(message);
    }
}
