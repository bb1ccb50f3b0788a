/*
 * Shows a custom keyboard in a full-width dialog docked at the bottom and types into an EditText
 * given through setInput. setInput must be called before any key arrives, because the key handler
 * uses the field without a null check. Besides editing the field, each key updates a text string.
 * Every dismiss, including the hide key, hands that string to the listener.
 */
package com.ralritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.ralritor.R;
import com.ralritor.util.ScreenUtils;

public class KeyboardDialog extends Dialog {

  private EditText input;

  private Context context;

  private KeyboardView keyboardView;

  /**
   * Reported on dismiss; it stops growing at six characters even while the field keeps growing.
   */
  private String text = "";

  private OnTextConfirmedListener listener;

  // 键盘监听器
  private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
    // 键盘按键的点击事件
    public void onKey(int primaryCode, int[] keyCodes) {
      // Key codes are cast straight to characters, so ordinary keys type the character of their
      // code.
      char keyChar = (char) primaryCode;
      switch (primaryCode) {
        // 隐藏按钮被点击
        case -4:
          // -4 equals Keyboard.KEYCODE_DONE; dismissing here also reports text through the
          // overridden dismiss.
          dismiss();
          break;
        // 删除按钮被点击
        case -5:
          if (input.length() > 0) {
            input.getText().delete(input.length() - 1, input.length());
          }
          // Re-reading the field after a delete can lift text past six characters. Example: after
          // eight digit keys the field holds 8 and text holds 6, and one delete leaves 7 in both.
          text = input.getText().toString().trim();
          break;

        default:
          input.getText().append(keyChar);
          if (text.length() < 6) {
            text += keyChar;
          }
          break;
      }
    }

    // 未用，为OnKeyboardActionListener中的方法

    @Override
    public void onPress(int i) {

    }

    @Override
    public void onRelease(int i) {

    }

    @Override
    public void onText(CharSequence charSequence) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
  };

  public KeyboardDialog(Context context) {
    super(context, R.style.Dialog_keyboard);
    this.context = context;
    View view = LayoutInflater.from(this.context).inflate(R.layout.keyboard_view, null);
    setContentView(view);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
    lp.width = ScreenUtils.getScreenWidth(context);
    lp.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(lp);

    keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
    Keyboard keyboard = new Keyboard(this.context, R.xml.keyboard);
    keyboardView.setKeyboard(keyboard);
    keyboardView.setOnKeyboardActionListener(keyListener);
  }

  public KeyboardDialog(Context context, OnTextConfirmedListener listener) {
    super(context, R.style.Dialog_keyboard);
    this.context = context;
    View view = LayoutInflater.from(this.context).inflate(R.layout.keyboard_view, null);
    setContentView(view);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
    lp.width = ScreenUtils.getScreenWidth(context);
    lp.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(lp);

    keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
    Keyboard keyboard = new Keyboard(this.context, R.xml.keyboard);
    keyboardView.setKeyboard(keyboard);
    keyboardView.setOnKeyboardActionListener(keyListener);

    this.listener = listener;
  }

  /**
   * Resets text, so the reported value starts with the next key even if the new field already
   * holds characters; setText seeds both.
   */
  public void setInput(EditText input) {
    this.input = input;
    text = "";
  }

  public interface OnTextConfirmedListener {
    void onTextConfirmed(String text);
  }

  public void setListener(OnTextConfirmedListener listener) {
    this.listener = listener;
  }

  public void setText(String text) {
    this.text = text;
    if (input != null) {
      input.setText(text);
    }
  }

  @Override
  public void dismiss() {
    // The listener runs before the window closes, on every call to dismiss.
    if (listener != null) {
      listener.onTextConfirmed(text);
    }
    super.dismiss();
  }
}
