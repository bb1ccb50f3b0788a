/*
 * Collects a non-empty password through a masked field and a custom keyboard, in a full-width
 * dialog docked at the bottom. Keyboard keys edit whatever field input holds. Touching the
 * password field re-targets the keyboard to it and keeps the system soft keyboard from opening.
 * The enter button passes the text to the listener but does not close the dialog; the exit button
 * and the hide key do.
 */
package com.ralritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ralritor.R;
import com.ralritor.util.LoadingDialog;
import com.ralritor.util.MaskTransformationMethod;
import com.ralritor.util.ScreenUtils;

import java.lang.reflect.Method;

public class PasswordInputDialog extends Dialog {
  private LoadingDialog securityDialog;
  private EditText input;

  private Context context;

  private KeyboardView keyboardView;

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
          // -4 equals Keyboard.KEYCODE_DONE; unlike KeyboardDialog, closing here reports nothing.
          dismiss();
          break;
        // 删除按钮被点击
        case -5:
          // Without the length check, delete on an empty field would pass -1 as the start index.
          if (input.length() > 0) {
            input.getText().delete(input.length() - 1, input.length());
          }
          break;

        default:
          input.getText().append(keyChar);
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

  public interface OnPasswordEnteredListener {
    public void onPasswordEntered(String pwd);
  }

  private OnPasswordEnteredListener listener;

  public PasswordInputDialog(Context context) {
    super(context, R.style.Dialog_keyboard);
    this.context = context;
    this.securityDialog = LoadingDialog.create(context, -861274108);
    securityDialog.setCanceledOnTouchOutside(false);
    View view = LayoutInflater.from(this.context).inflate(R.layout.dlg_input_group_pwd, null);
    setContentView(view);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
    // The cast means context must be an Activity; any other Context throws ClassCastException
    // here.
    lp.width = ScreenUtils.getScreenWidth((Activity) context);
    lp.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(lp);

    keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
    Keyboard keyboard = new Keyboard(this.context, R.xml.symbols2);
    keyboardView.setKeyboard(keyboard);
    keyboardView.setOnKeyboardActionListener(keyListener);

    final EditText pwdInput = (EditText) view.findViewById(R.id.input_pwd);
    // Targets the keyboard at the password field right away, so keys work before the field is ever
    // touched.
    setInput(pwdInput);
    pwdInput.setTransformationMethod(new MaskTransformationMethod(true));
    // Returning true for every event consumes the touch, so the field's own touch handling never
    // runs. This listener therefore moves the cursor and requests focus itself.
    pwdInput.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_UP: {
            setInput(pwdInput);
            // 如果API level小于11时，设置属性inputType
            if (android.os.Build.VERSION.SDK_INT <= 10) {
              pwdInput.setInputType(InputType.TYPE_NULL);
            } else {
              try {
                // 先获得setShowSoftInputOnFocus方法对象，然后设置其访问权限，最后调用该方法从而使软键禁止输入
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean
                    .class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(pwdInput, false);
              } catch (Exception nsmm) {
                // A failure is only printed, and the field then keeps its default soft keyboard
                // behaviour on focus.
                nsmm.printStackTrace();
              }
            }
            // 设置光标
            pwdInput.setSelection(pwdInput.length());
            pwdInput.requestFocus();
          }
        }
        return true;
      }
    });

    // 隐藏键盘
    view.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    view.findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String p;
        // A null Editable is treated as empty text.
        if (pwdInput.getText() == null) {
          p = "";
        } else {
          p = pwdInput.getText().toString();
        }
        // Empty input shows a toast and returns, so the listener never receives an empty string
        // and the dialog stays open.
        if (p.length() == 0) {
          Toast.makeText(context, "口令不能为空，请输入口令！", Toast.LENGTH_SHORT).show();
          return;
        }
        // The dialog stays open after reporting; only exit, the hide key or a dismiss call close
        // it.
        if (listener != null) {
          listener.onPasswordEntered(p);
        }
      }
    });
  }

  /**
   * Changes which EditText the keyboard writes to; the touch listener switches it back to the
   * password field on the next tap.
   */
  public void setInput(EditText input) {
    this.input = input;
  }

  public void setListener(OnPasswordEnteredListener listener) {
    this.listener = listener;
  }

}
