/*
 * Keeps one marker per group member on an AMap, keyed by account, plus an optional destination
 * marker. update reconciles the markers with a fresh member list. Existing markers move, new
 * accounts get a marker, and accounts missing from the list are taken off the map and out of the
 * cache. The constructor runs it once, and zoomToSpan fits the camera to whatever markers remain.
 */
package com.ralritor.route;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralritor.base.AppPrefs;
import com.ralritor.model.db.ChatGroupUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ride group on the map: one marker per member (object "self" for the logged-in account,
 * "other" + account for the rest, titled with the nickname) and the group's destination (object
 * "end") when there is one. update() moves, adds and removes markers to match a new member list.
 */
public class GroupMemberOverlay {

	private AMap aMap;
	private Map<String, Marker> memberMarkers = new HashMap<String, Marker>();
	private Marker endMarker;

	public GroupMemberOverlay(AMap amap, List<ChatGroupUser> users, LatLng end) {
		aMap = amap;
		update(users, end);
	}

	/**
	 * 刷新成员和终点的位置
	 */
	public void update(List<ChatGroupUser> users, LatLng end) {
		// Whether a member is self is judged only when its marker is created, so a marker keeps
		// its colour and tag if the login changes later.
		String self = AppPrefs.LoginUserPrefs.getAccount();
		List<String> accounts = new ArrayList<String>();
		for (ChatGroupUser user : users) {
			String account = user.getAccount();
			accounts.add(account);
			LatLng position = new LatLng(user.getLat(), user.getLng());
			// Duplicate accounts in the list share one marker, which ends at the last such user's
			// position; a null account is a valid HashMap key too.
			Marker marker = memberMarkers.get(account);
			if (marker == null) {
				boolean isSelf = account != null && account.equals(self);
				marker = aMap.addMarker(new MarkerOptions().position(position).title(user.getNickName())
						.icon(BitmapDescriptorFactory.defaultMarker(isSelf
								? BitmapDescriptorFactory.HUE_GREEN : BitmapDescriptorFactory.HUE_AZURE)));
				marker.setObject(isSelf ? "self" : "other" + account);
				memberMarkers.put(account, marker);
			} else {
				marker.setPosition(position);
			}
		}
		// Removal goes through the iterator because removing from the map inside a for-each would
		// throw ConcurrentModificationException.
		Iterator<Map.Entry<String, Marker>> it = memberMarkers.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Marker> entry = it.next();
			if (!accounts.contains(entry.getKey())) {
				entry.getValue().remove();
				it.remove();
			}
		}
		// A null end removes the destination marker; a non-null one creates it or moves the
		// existing one.
		if (end == null) {
			if (endMarker != null) {
				endMarker.remove();
				endMarker = null;
			}
		} else if (endMarker == null) {
			endMarker = aMap.addMarker(new MarkerOptions().position(end).title("终点")
					.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
			endMarker.setObject("end");
		} else {
			endMarker.setPosition(end);
		}
	}

	/**
	 * 移动镜头到所有成员和终点所在的范围
	 */
	public void zoomToSpan() {
		List<LatLng> points = new ArrayList<LatLng>();
		for (Marker marker : memberMarkers.values()) {
			points.add(marker.getPosition());
		}
		if (endMarker != null) {
			points.add(endMarker.getPosition());
		}
		if (points.isEmpty()) {
			return;
		}
		// Bounds of a single point have no extent, so one marker only recentres the camera at the
		// current zoom.
		if (points.size() == 1) {
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(points.get(0)));
			return;
		}
		LatLngBounds.Builder builder = LatLngBounds.builder();
		for (LatLng point : points) {
			builder.include(point);
		}
		// The 50 is the padding in pixels kept around the bounds.
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
	}
}
