/*
 * Binds the four view fields of EaseRideHelpFromFriendsActivity to views looked up by id in a
 * source view, and clears them again on unbind. The constructor fails at once through
 * Utils.findRequiredViewAsType if an id is absent or the view has the wrong type. unbind may run
 * only once, because it nulls target at its end.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralritor.R;
import com.ralritor.view.ChatBoxView;

public class EaseRideHelpFromFriendsActivity_ViewBinding<T extends EaseRideHelpFromFriendsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EaseRideHelpFromFriendsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.mapHelp = Utils.findRequiredViewAsType(source, R.id.map_help, "field 'mapHelp'", TextView.class);
        target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", TextView.class);
        target.chatBoxView = Utils.findRequiredViewAsType(source, R.id.chatBoxView, "field 'chatBoxView'", ChatBoxView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and lands here, so a binding cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mapView = null;
        target.mapHelp = null;
        target.noticeView = null;
        target.chatBoxView = null;

        this.target = null;
    }
}
