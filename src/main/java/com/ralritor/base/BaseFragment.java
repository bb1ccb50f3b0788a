/*
 * Serves as a base for the app's fragments: it opens the shared cqjt.db through FinalDb on attach,
 * registers with EventBus in onCreate and unregisters in onDestroy, and sends socket commands
 * while showing a loading dialog. sendRequest shows loadingDialog, which only exists once onCreate
 * has run, and the dialog is closed by onEventMainThread(MessageEvent) or by any message posted to
 * handler. Subclasses override onEventMainThread(SocketAppPacket) to read responses and
 * onCreateView to supply a view, since this one returns null.
 */
package com.ralritor.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralritor.R;
import com.ralritor.socket.MessageEvent;
import com.ralritor.socket.SocketClient;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LoadingDialog;
import com.ralritor.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import net.tsz.afinal.FinalDb;

public class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getName();
    /**
     * Holds the Activity from onAttach as a Context; it is null before attach, and showDialog
     * builds with it.
     */
    protected Context activity;

    protected FinalDb finalDb;
    protected LayoutInflater inflater;

    protected LoadingDialog loadingDialog;

    /**
     * Subclasses override this so logDebug tags lines with their own name; page analytics in
     * onResume and onPause still use TAG.
     */
    protected String getLogTag() {
        return TAG;
    }

    /**
     * Defaults to an empty protoStr, which logs nothing, and a 30000 ms timeout.
     */
    protected void sendRequest(int commandId, byte[] data, boolean needLoading) {
        sendRequest(commandId, data, needLoading, "", 30000);
    }

    protected void sendRequest(int commandId, byte[] data, boolean needLoading, String protoStr) {
        sendRequest(commandId, data, needLoading, protoStr, 30000);
    }

    /**
     * Sends first, logs protoStr only when it is non-empty (it must not be null), then shows the
     * dialog if asked, so it must be called after onCreate.
     */
    protected void sendRequest(int commandId, byte[] data, boolean needLoading, String protoStr, int maxTime) {
        SocketClient.getInstance().sendCommandWithTimeout(commandId, data, maxTime);
        if (protoStr.length() != 0) {
            LogUtil.logStatus(commandId, protoStr);
        }
        if (needLoading) {
            loadingDialog.show();
        }
    }

    protected void logDebug(String msg) {
        LogUtil.logDebug(getLogTag(), msg);
    }

    protected void showToast(String text, int duration) {
        Toast.makeText(getActivity(), text, duration).show();
    }

    /**
     * Type 1 gives one confirm button that only dismisses and ignores the listener. Type 2 gives
     * confirm running the listener plus a dismissing cancel. Any other type shows no buttons, and
     * since touches outside are ignored, only the back key closes that dialog.
     */
    protected void showDialog(String message, int type, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dlg_title_notify);
        builder.setMessage(message);
        if (type == 1) {
            builder.setPositiveButton(R.string.btn_txt_confirm, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (type == 2) {
            builder.setPositiveButton(R.string.btn_txt_confirm, onClickListener);
            builder.setNegativeButton(R.string.btn_txt_cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    protected void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showConfirmDialog(String message) {
        this.showDialog(message, 1, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity acty) {
        super.onAttach(acty);
        activity = acty;
        // Opens the same database file as BaseApplication, but without a version or an upgrade
        // listener.
        finalDb = FinalDb.create(acty, "cqjt.db", false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // getActivity is available here because onAttach always runs before onCreate.
        loadingDialog = LoadingDialog.create(getActivity(), -861274108);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflater for subclasses; returning null means a subclass must supply its own
        // view.
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        return null;
    }

    @Override
    public void onDestroy() {
        logDebug("--->onDestroy()...");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Bound to the looper of the thread that builds the fragment; any message closes the loading
     * dialog if it is showing.
     */
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String stringText = String.valueOf(msg.obj);
            int errorType = msg.arg1;
            int commandId = msg.what;

            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Any MessageEvent closes the loading dialog, whatever it carries.
     */
    public void onEventMainThread(MessageEvent event) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Every registered fragment receives every packet, so overrides must filter by command id, as
     * BaseApplication does.
     */
    public void onEventMainThread(SocketAppPacket socketAppPacket) {
        // Subclasses handle socket responses here.
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported under this class's TAG for every subclass, not under getLogTag.
        MobclickAgent.onPageStart(TAG);
    }
}
