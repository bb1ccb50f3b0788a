/*
 * Draws an AMap walking route. A single polyline runs from the start point, through every step's
 * points, to the end point. A marker is placed at the first point of each step, and start and end
 * markers come from RouteOverlay. drawRoute is the public entry point, and each call builds fresh
 * polyline options before adding anything to the map.
 */
package com.ralritor.route;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.ralritor.util.map.MapUtils;

import java.util.List;

public class WalkRouteOverlay extends RouteOverlay {

	private WalkPath walkPath;
	private BitmapDescriptor iconDescriptor = null;
	private PolylineOptions polylineOptions;

	/**
	 * The start and end LatLonPoints are converted to LatLng and stored in the fields inherited
	 * from RouteOverlay.
	 */
	public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
			LatLonPoint start, LatLonPoint end) {
		super(context);
		aMap = amap;
		walkPath = path;
		startPoint = MapUtils.toLatLng(start);
		endPoint = MapUtils.toLatLng(end);
	}

	private void addStepPolyline(WalkStep step) {
		polylineOptions.addAll(MapUtils.toLatLngList(step.getPolyline()));
	}

	private void addStepMarker(WalkStep step, LatLng position) {
		// The title puts the step's action and road on two lines and the snippet carries its
		// instruction. The anchor centres the icon on the point, and visibility follows
		// markersVisible.
		addMarker(new MarkerOptions()
				.position(position)
				.title("方向:" + step.getAction() + "\n" + "道路:" + step.getRoad())
				.snippet(step.getInstruction()).visible(markersVisible).anchor(0.5f, 0.5f)
				.icon(iconDescriptor));
	}

	private void initPolylineOptions() {

		// The step icon is fetched once and reused for every marker on later calls.
		if (iconDescriptor == null) {
			iconDescriptor = getStepIcon();
		}

		// Fresh options on every call keep a repeated drawRoute from appending to the previous
		// line's points.
		polylineOptions = null;
		polylineOptions = new PolylineOptions();
		polylineOptions.color(getRouteColor()).width(getRouteWidth());

	}

	private void drawPolyline() {
		addPolyline(polylineOptions);
	}

	/**
	 * 绘制步行路线图方法
	 */
	public void drawRoute() {
		initPolylineOptions();
		// Any failure while drawing is caught and printed. Markers already added before the
		// failure stay on the map.
		try {
			List<WalkStep> walkPaths = walkPath.getSteps();
			polylineOptions.add(startPoint);
			for (int i = 0; i < walkPaths.size(); i++) {
				WalkStep walkPath = walkPaths.get(i);
				// Each marker sits at the first point of its step's polyline, so a step with an
				// empty polyline throws and ends drawing through the catch.
				addStepMarker(walkPath,
						MapUtils.toLatLng(walkPath.getPolyline().get(0)));
				addStepPolyline(walkPath);
			}
			polylineOptions.add(endPoint);
			addStartAndEndMarker();
			drawPolyline();

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
