/*
 * Draws a DrivePath through RouteOverlay's tracking helpers. A marker goes at the first point of
 * each step, titled with its action and road. The line is either one polyline joining start, every
 * step's points and end, or, when colorful mode is set before drawRoute, one polyline per TMC
 * stretch coloured by traffic status. Through points get step-icon markers, and the start and end
 * markers come last.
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
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.ralritor.util.map.MapUtils;

import java.util.List;

/**
 * Draws a driving route: one line through every step (or, as a colourful line, one piece per
 * traffic stretch in the colour of its traffic state), a marker at the start of each step, the
 * through points, and the start and end markers.
 */
public class DriveRouteOverlay extends RouteOverlay {

	private DrivePath drivePath;
	private List<LatLonPoint> throughPoints;
	private boolean colorfulLine = false;

	public DriveRouteOverlay(Context context, AMap amap, DrivePath path,
			LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
		super(context);
		aMap = amap;
		drivePath = path;
		startPoint = MapUtils.toLatLng(start);
		endPoint = MapUtils.toLatLng(end);
		throughPoints = throughPointList;
	}

	/**
	 * 是否按路况给线路分段着色
	 */
	public void setColorfulLine(boolean colorful) {
		colorfulLine = colorful;
	}

	/**
	 * 绘制驾车路线图方法
	 */
	public void drawRoute() {
		BitmapDescriptor stepIcon = getStepIcon();
		PolylineOptions line = new PolylineOptions().color(getRouteColor()).width(getRouteWidth());
		// The explicit start and end points join the given endpoints to the route geometry; in the
		// default mode this one polyline collects everything and reaches the map only after the
		// loop.
		line.add(startPoint);
		for (DriveStep step : drivePath.getSteps()) {
			List<LatLonPoint> points = step.getPolyline();
			// A step with no points gets no marker, since get(0) would otherwise fail.
			if (points.size() > 0) {
				addMarker(new MarkerOptions().position(MapUtils.toLatLng(points.get(0)))
						.title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
						.snippet(step.getInstruction()).visible(markersVisible)
						.anchor(0.5f, 0.5f).icon(stepIcon));
			}
			if (colorfulLine) {
				for (TMC tmc : step.getTMCs()) {
					addPolyline(new PolylineOptions().addAll(MapUtils.toLatLngList(tmc.getPolyline()))
							.color(getTrafficColor(tmc.getStatus())).width(getRouteWidth()));
				}
			} else {
				line.addAll(MapUtils.toLatLngList(points));
			}
		}
		line.add(endPoint);
		// In colorful mode the TMC pieces are already on the map, so the collected line, then
		// holding only start and end, is not added.
		if (!colorfulLine) {
			addPolyline(line);
		}
		if (throughPoints != null) {
			for (LatLonPoint point : throughPoints) {
				addMarker(new MarkerOptions().position(MapUtils.toLatLng(point)).title("途经点")
						.visible(markersVisible).icon(stepIcon));
			}
		}
		addStartAndEndMarker();
	}

	/**
	 * Maps the four known status strings to green, yellow, red and a fixed darker colour. Any
	 * other or null status falls back to the route colour, so unrated stretches still show.
	 */
	private int getTrafficColor(String status) {
		if ("畅通".equals(status)) {
			return Color.GREEN;
		} else if ("缓行".equals(status)) {
			return Color.YELLOW;
		} else if ("拥堵".equals(status)) {
			return Color.RED;
		} else if ("严重拥堵".equals(status)) {
			return Color.parseColor("#990033");
		}
		return getRouteColor();
	}
}
