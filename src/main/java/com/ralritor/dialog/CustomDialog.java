/*
 * Builds a centered dialog with a title, a message and up to three buttons, configured through
 * chained setters that each return the same dialog. The constructor hides all three buttons. Each
 * setButtonN call shows its button, sets its text and sends clicks to a
 * DialogInterface.OnClickListener with a fixed which value. A button click does not dismiss the
 * dialog, so the listener must call dismiss if that is wanted.
 */
package com.ralritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralritor.R;
import com.ralritor.util.ScreenUtils;

public class CustomDialog extends Dialog {
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.message_view)
    TextView mMessageView;
    @BindView(R.id.button_1_view)
    TextView mButton1View;
    @BindView(R.id.button_2_view)
    TextView mButton2View;
    @BindView(R.id.button_3_view)
    TextView mButton3View;

    private Context context;

    public CustomDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        // Binding works from the passed view, so it finds the ids whether it runs before or after
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.dialog_custom, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);

        Window mWindow = this.getWindow();

        WindowManager.LayoutParams params = mWindow.getAttributes();
        // The width is 100 pixels less than ScreenUtils.getScreenWidth returns: a return of 1080
        // gives a dialog 980 pixels wide.
        params.width = ScreenUtils.getScreenWidth(context) - 100;
        params.gravity = Gravity.CENTER; //此处可以设置dialog显示的位置
        mWindow.setAttributes(params);

        // All buttons start hidden, so only the ones configured through setButton1, setButton2 or
        // setButton3 appear.
        mButton1View.setVisibility(View.GONE);
        mButton2View.setVisibility(View.GONE);
        mButton3View.setVisibility(View.GONE);
    }

    public CustomDialog setButton3TextColor(@ColorInt int color) {
        mButton3View.setTextColor(color);
        return this;
    }

    public CustomDialog setTitleText(String text) {
        mTitleView.setText(text);
        return this;
    }

    public CustomDialog setMessageText(String text) {
        mMessageView.setText(text);
        return this;
    }

    /**
     * Button 1 reports which = -1, the value of DialogInterface.BUTTON_POSITIVE. With a null
     * listener the button is still shown but does nothing when tapped.
     */
    public CustomDialog setButton1(String text, final DialogInterface.OnClickListener listener) {
        mButton1View.setVisibility(View.VISIBLE);
        mButton1View.setText(text);
        mButton1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CustomDialog.this, -1);
                }
            }
        });
        return this;
    }

    /**
     * Button 2 reports which = -2, the value of DialogInterface.BUTTON_NEGATIVE. A null listener
     * leaves the button visible but inert.
     */
    public CustomDialog setButton2(String text, final DialogInterface.OnClickListener listener) {
        mButton2View.setVisibility(View.VISIBLE);
        mButton2View.setText(text);
        mButton2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CustomDialog.this, -2);
                }
            }
        });
        return this;
    }

    /**
     * Button 3 reports which = -3, the value of DialogInterface.BUTTON_NEUTRAL. Calling it again
     * replaces both the text and the click handler.
     */
    public CustomDialog setButton3(String text, final DialogInterface.OnClickListener listener) {
        mButton3View.setVisibility(View.VISIBLE);
        mButton3View.setText(text);
        mButton3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CustomDialog.this, -3);
                }
            }
        });
        return this;
    }
}
