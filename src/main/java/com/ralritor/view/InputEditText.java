package com.ralritor.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 对话框中的输入框: a one-line field that takes the focus and opens the soft keyboard as soon as
 * its dialog shows it.
 */

public class InputEditText extends EditText {

    public InputEditText(Context context) {
        super(context);
        setSingleLine(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
        // The window must have the focus before the keyboard can open, so this waits one turn of
        // the message queue.
        post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(InputEditText.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
