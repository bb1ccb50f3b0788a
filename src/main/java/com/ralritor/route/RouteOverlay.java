/*
 * Shared base for route overlays. Subclasses set aMap, startPoint and endPoint, then drawRoute
 * builds shapes through addMarker, addPolyline and addStartAndEndMarker, which keep every marker
 * and polyline they create. removeFromMap takes all of them off the map and empties the lists, and
 * zoomToSpan fits the camera to both end points and every tracked line point.
 * setNodeIconVisibility toggles the step markers only, and subclasses may override the icon,
 * colour and width getters.
 */
package com.ralritor.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: remembers every marker and line a route puts on the map, so the route
 * can be taken off again and the camera fitted to it. Subclasses draw in drawRoute().
 */
public abstract class RouteOverlay {

	protected Context mContext;
	protected AMap aMap;
	protected LatLng startPoint;
	protected LatLng endPoint;
	/**
	 * Whether the step markers show; the start and end markers always do.
	 */
	protected boolean markersVisible = true;

	private List<Marker> stepMarkers = new ArrayList<Marker>();
	private List<Polyline> polylines = new ArrayList<Polyline>();
	private Marker startMarker;
	private Marker endMarker;

	protected RouteOverlay(Context context) {
		mContext = context;
	}

	/**
	 * 绘制路线
	 */
	public abstract void drawRoute();

	/**
	 * 添加到地图
	 */
	public void addToMap() {
		// Each call adds a new set of shapes on top of any already drawn.
		drawRoute();
	}

	/**
	 * 去掉路线上的所有标记和线
	 */
	public void removeFromMap() {
		// The references are nulled and the lists cleared, so a second call does nothing and a
		// later drawRoute starts empty.
		if (startMarker != null) {
			startMarker.remove();
			startMarker = null;
		}
		if (endMarker != null) {
			endMarker.remove();
			endMarker = null;
		}
		for (Marker marker : stepMarkers) {
			marker.remove();
		}
		stepMarkers.clear();
		for (Polyline line : polylines) {
			line.remove();
		}
		polylines.clear();
	}

	/**
	 * 移动镜头到起点、终点和线路所在的范围
	 */
	public void zoomToSpan() {
		// Without both end points there is nothing to anchor the bounds, so the camera stays where
		// it is.
		if (startPoint == null || endPoint == null) {
			return;
		}
		LatLngBounds.Builder builder = LatLngBounds.builder();
		builder.include(startPoint);
		builder.include(endPoint);
		for (Polyline line : polylines) {
			for (LatLng point : line.getPoints()) {
				builder.include(point);
			}
		}
		// The 50 is the padding in pixels around the fitted bounds.
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
	}

	/**
	 * 设置节点标记是否显示
	 */
	public void setNodeIconVisibility(boolean visible) {
		// The flag is stored so markers added later by drawRoute take the same visibility.
		markersVisible = visible;
		for (Marker marker : stepMarkers) {
			marker.setVisible(visible);
		}
	}

	protected void addMarker(MarkerOptions options) {
		if (options == null) {
			return;
		}
		Marker marker = aMap.addMarker(options);
		// Only markers the map actually returned are tracked, so the removal loops never meet
		// null.
		if (marker != null) {
			stepMarkers.add(marker);
		}
	}

	protected void addPolyline(PolylineOptions options) {
		if (options == null) {
			return;
		}
		Polyline line = aMap.addPolyline(options);
		if (line != null) {
			polylines.add(line);
		}
	}

	/**
	 * These two are kept outside stepMarkers, so setNodeIconVisibility never hides them;
	 * startPoint and endPoint must already be set.
	 */
	protected void addStartAndEndMarker() {
		startMarker = aMap.addMarker(new MarkerOptions().position(startPoint)
				.icon(getStartIcon()).title("起点"));
		endMarker = aMap.addMarker(new MarkerOptions().position(endPoint)
				.icon(getEndIcon()).title("终点"));
	}

	protected BitmapDescriptor getStartIcon() {
		return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
	}

	protected BitmapDescriptor getEndIcon() {
		return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
	}

	protected BitmapDescriptor getStepIcon() {
		return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
	}

	protected int getRouteColor() {
		return Color.parseColor("#537edc");
	}

	protected float getRouteWidth() {
		return 18f;
	}
}
