/*
 * Checks and hides the soft keyboard through the InputMethodManager system service; both methods
 * do nothing useful when that service is unavailable.
 */
package com.ralritor.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 软键盘是否显示: whether the input method is serving a view of this window.
     */
    public static boolean isKeyboardShowing(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager != null && manager.isActive();
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The window token ties the request to the EditText's window. Flags 0 hide the
            // keyboard however it was shown.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
