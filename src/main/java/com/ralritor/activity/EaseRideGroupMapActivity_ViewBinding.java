/*
 * Connects the ride-group map screen's views to fields on the activity and sends clicks from four
 * of them to the activity's onViewClicked, then reverses this on unbind. The constructor fills the
 * target's fields from lookups under source and keeps each clicked View privately so its listener
 * can be removed. Calling unbind a second time throws, because it clears target when it finishes.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralritor.R;

public class EaseRideGroupMapActivity_ViewBinding<T extends EaseRideGroupMapActivity> implements Unbinder {
    protected T target;

    /**
     * Views carrying click listeners; only mapHelpView's view also has an activity field, while
     * the other three views are reachable only through these fields.
     */
    private View mapHelpView;
    private View mapOverviewView;
    private View mapLocationView;
    private View mapPointLastView;

    @UiThread
    public EaseRideGroupMapActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming mMapView if the id is absent or is not an AMap MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.map_help, "field 'mapHelp' and method 'onViewClicked'");
        target.mapHelp = Utils.castView(view, R.id.map_help, "field 'mapHelp'", TextView.class);
        mapHelpView = view;
        // Debounced like every listener here, and all of them forward to the one onViewClicked,
        // which must dispatch on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", TextView.class);
        // Plain findRequiredView does no cast, so these three fields receive the view as a generic
        // View.
        target.mLyMap = Utils.findRequiredView(source, R.id.ly_map, "field 'mLyMap'");
        target.mLyInfo = Utils.findRequiredView(source, R.id.ly_info, "field 'mLyInfo'");
        target.mLyChatContainer = Utils.findRequiredView(source, R.id.ly_chatContainer, "field 'mLyChatContainer'");
        target.mSeeRoute = Utils.findRequiredViewAsType(source, R.id.see_route, "field 'mSeeRoute'", ImageView.class);
        // Listener only: the overview, location and last-point controls have no activity fields.
        view = Utils.findRequiredView(source, R.id.map_overview, "method 'onViewClicked'");
        mapOverviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.map_location, "method 'onViewClicked'");
        mapLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.map_point_last, "method 'onViewClicked'");
        mapPointLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all seven fields the constructor set, including those that had no listener.
        target.mMapView = null;
        target.mapHelp = null;
        target.noticeView = null;
        target.mLyMap = null;
        target.mLyInfo = null;
        target.mLyChatContainer = null;
        target.mSeeRoute = null;

        // Detaching listeners releases the closures that hold target.
        mapHelpView.setOnClickListener(null);
        mapHelpView = null;
        mapOverviewView.setOnClickListener(null);
        mapOverviewView = null;
        mapLocationView.setOnClickListener(null);
        mapLocationView = null;
        mapPointLastView.setOnClickListener(null);
        mapPointLastView = null;

        // Set to null last so any later call hits the guard.
        this.target = null;
    }
}
