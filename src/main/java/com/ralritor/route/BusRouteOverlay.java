/*
 * Turns an AMap BusPath into map overlays by walking its steps in order. Each step's walking part
 * becomes grey polylines, and each bus line of the step gets a blue marker at its departure stop
 * plus a polyline in the route colour. Every shape goes through RouteOverlay's addMarker and
 * addPolyline, so it is tracked for removal and camera fitting, and the start and end markers are
 * added last.
 */
package com.ralritor.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;
import com.ralritor.util.map.MapUtils;

/**
 * Draws a transit route: each step's walk in grey, each ride in the route colour with a marker at
 * the stop where it starts, and the start and end markers.
 */
public class BusRouteOverlay extends RouteOverlay {

	private BusPath busPath;

	public BusRouteOverlay(Context context, AMap amap, BusPath path,
			LatLonPoint start, LatLonPoint end) {
		super(context);
		// The base class leaves aMap and the end points unset, so this constructor must fill them
		// before drawRoute runs; addStartAndEndMarker and zoomToSpan both read them.
		aMap = amap;
		busPath = path;
		startPoint = MapUtils.toLatLng(start);
		endPoint = MapUtils.toLatLng(end);
	}

	/**
	 * 绘制公交路线图方法
	 */
	public void drawRoute() {
		BitmapDescriptor busIcon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE);
		for (BusStep step : busPath.getSteps()) {
			RouteBusWalkItem walk = step.getWalk();
			if (walk != null) {
				for (WalkStep walkStep : walk.getSteps()) {
					addPolyline(new PolylineOptions().addAll(MapUtils.toLatLngList(walkStep.getPolyline()))
							.color(Color.GRAY).width(getRouteWidth()));
				}
			}
			for (RouteBusLineItem line : step.getBusLines()) {
				addMarker(new MarkerOptions()
						.position(MapUtils.toLatLng(line.getDepartureBusStation().getLatLonPoint()))
						.title(line.getBusLineName())
						.snippet(line.getDepartureBusStation().getBusStationName() + "--"
								+ line.getArrivalBusStation().getBusStationName())
						.visible(markersVisible).anchor(0.5f, 0.5f).icon(busIcon));
				addPolyline(new PolylineOptions().addAll(MapUtils.toLatLngList(line.getPolyline()))
						.color(getRouteColor()).width(getRouteWidth()));
			}
		}
		addStartAndEndMarker();
	}
}
