/*
 * Overrides two section builders of TripAbsentRangeAdapter to show nearby taxi destinations and
 * nearby metro lines, working on fields the superclass holds (inflater, context, currentLocation,
 * taxiRoutes, metroLines, busStationItems). Each section inflates a fresh layout holding a nested
 * list with its own anonymous adapter, a "more" button and a collapse button. The collapse button
 * posts a Code with the section position on the default EventBus. An empty data list shows a tip.
 * setStations swaps the bus station list and redraws.
 */
package com.ralritor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DriveRouteResult;
import com.ralritor.R;
import com.ralritor.activity.MoreReferencesActivity;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.base.AppConstants;
import com.ralritor.event.Code;
import com.ralritor.util.TimeFormatUtils;
import com.ralritor.view.NestedListView;
import com.lorrito.cqjw.response.PivotNearbyResponse;
import com.lorrito.cqjw.response.PivotResponse;
import com.lorrito.cqjw.response.TaxiStationResponse;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TripNearbyAdapter extends TripAbsentRangeAdapter {
	
	/**
	 * Arguments go straight to the superclass, which stores the lists and location read below.
	 */
	public TripNearbyAdapter(Context context, List<PivotNearbyResponse.PivotNearby> taxiRoutes, AMapLocation location, PivotResponse.Pivot nearbyBuses) {
		super(context, taxiRoutes, location, nearbyBuses);
	}
	
	@Override
	@NonNull
	protected View createNearTaxiView(final int position, int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		// The whole section is rebuilt on each call, so its nested list and click handlers are
		// recreated.
		View root = inflater.inflate(R.layout.adapter_trip_near_taxi, parent, false);
		NestedListView listView = (NestedListView) root.findViewById(R.id.listView);
		root.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MoreReferencesActivity.startWithLocation(context, currentLocation);
			}
		});
		root.findViewById(R.id.put_away).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Code carries the position handed to this builder, so a subscriber on the default
				// bus can tell which section to collapse.
				EventBus.getDefault().post(new Code(position));
			}
		});
		// The tip shows only for a non-null empty list. A null list shows no tip and no rows, and
		// the taxi list itself stays visible.
		if(taxiRoutes != null && taxiRoutes.size() == 0){
			root.findViewById(R.id.empty_tip).setVisibility(View.VISIBLE);
		}
		listView.setAdapter(new BaseAdapter() {
			// Each element maps one destination to its driving route, and the view reads just the
			// first key.
			public Map<TaxiStationResponse.TaxiHot, DriveRouteResult> getItemMap(int position) {
				return taxiRoutes.get(position);
			}
			@Override
			public int getCount() {
				return taxiRoutes == null ? 0 : taxiRoutes.size();
			}
			@Override
			public Object getItem(int position) {
				return getItemMap(position);
			}
			@Override
			public long getItemId(int position) {
				return position;
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View root = inflater.inflate(R.layout.adapter_trip_taxi, parent, false);
				Map<TaxiStationResponse.TaxiHot, DriveRouteResult> itemMap = getItemMap(position);
				final TaxiStationResponse.TaxiHot taxiHot = itemMap.keySet().iterator().next();
				// Distance is metres over 1000, rounded, so 12,600 m becomes 12.6 and shows as 13.
				// Duration is seconds times 1000 because formatDuration takes milliseconds. The
				// taxi cost is rounded to whole yuan, and only the first path is read.
				DriveRouteResult route = itemMap.get(taxiHot);
				((TextView)root.findViewById(R.id.destination_name)).setText(taxiHot.getDestName());
				
				((TextView)root.findViewById(R.id.mileage)).setText("约"+Math.round(route.getPaths().get(0).getDistance()/1000f)+"公里");
				((TextView)root.findViewById(R.id.totalTime)).setText("约"+ TimeFormatUtils.formatDuration(route.getPaths().get(0).getDuration()*1000l));
				((TextView)root.findViewById(R.id.price)).setText("约"+Math.round(route.getTaxiCost())+"元");
				
				root.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap opens the route-planning page from currentLocation to the
						// destination's coordinates, latitude before longitude.
						WebViewActivity.startWithUrl(context, AppConstants.UrlBuilder.navigationUrl(currentLocation.getLatitude(), currentLocation.getLongitude(), taxiHot.getLatitude(), taxiHot.getLongitude()), "路径规划");
                    }
				});
				return root;
			}
		});
		return root;
	}
	
	/**
	 * Replaces the inherited station list and redraws the list through the superclass's
	 * notifyDataSetChanged.
	 */
	public void setStations(List<BusStationItem> busStations) {
		this.busStationItems = busStations;
		super.notifyDataSetChanged();
	}
	
	@Override
	@NonNull
	protected View createMetroView(final int position, int groupPosition, boolean isExpan, View convertView, final ViewGroup parent) {
		View root = inflater.inflate(R.layout.adapter_trip_near_metro, parent, false);
		root.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The subway page is built from the current position and opened with the parent's
				// context.
				WebViewActivity.startWithUrl(parent.getContext(), AppConstants.UrlBuilder.subwayUrl(currentLocation.getLatitude(), currentLocation.getLongitude()) , "更多线路");
			}
		});
		root.findViewById(R.id.put_away).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new Code(position));
			}
		});
		NestedListView listView = (NestedListView) root.findViewById(R.id.listView);
		// For an empty metro list the tip replaces the list, unlike the taxi section, which keeps
		// its list visible.
		if(metroLines != null && metroLines.size() == 0) {
			root.findViewById(R.id.empty_tip).setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		listView.setAdapter(new BaseAdapter() {
			public Map<BusLineItem, PoiItem> getItemMap(int position) {
				return metroLines.get(position);
			}
			@Override
			public int getCount() {
				return metroLines == null ? 0 : metroLines.size();
			}
			@Override
			public Object getItem(int position) {
				return getItemMap(position);
			}
			@Override
			public long getItemId(int position) {
				return position;
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View root = inflater.inflate(R.layout.adapter_trip_near_metro_line_info_absent_range, parent, false);
				Map<BusLineItem, PoiItem> itemMap = getItemMap(position);
				final BusLineItem lineItem = itemMap.keySet().iterator().next();
				final PoiItem poiItem = itemMap.get(lineItem);
				
				((TextView)root.findViewById(R.id.distance)).setText(com.ralritor.util.map.MapUtils.formatDistance(poiItem.getDistance()));
				String lineName = lineItem.getBusLineName();
				// Keeps the text after the first "通" and before the last "(". A name with no "("
				// makes substring throw, and a name with no "通" starts from index 0.
				lineName = lineName.substring(lineName.indexOf("通") +1, lineName.lastIndexOf("("));
				((TextView)root.findViewById(R.id.line_name)).setText(lineName);
				((TextView)root.findViewById(R.id.start_end_station)).setText(lineItem.getOriginatingStation()+"--"+lineItem.getTerminalStation());
				// "HH" is a 24-hour field, so 13:30 is shown as 13:30.
				SimpleDateFormat fo = new SimpleDateFormat("HH:mm", Locale.CHINA);
				// When a time is null, its text view keeps its layout default.
				if(lineItem.getFirstBusTime() != null){
					((TextView)root.findViewById(R.id.start_end_first_time)).setText(fo.format(new Date(lineItem.getFirstBusTime().getTime())));
				}
				if(lineItem.getLastBusTime() != null){
					((TextView)root.findViewById(R.id.start_end_Last_time)).setText(fo.format(new Date(lineItem.getLastBusTime().getTime())));
				}
				((TextView)root.findViewById(R.id.end_start_station)).setText(lineItem.getTerminalStation()+"--"+lineItem.getOriginatingStation());
				if(lineItem.getFirstBusTime() != null){
					((TextView)root.findViewById(R.id.end_start_first_time)).setText(fo.format(new Date(lineItem.getFirstBusTime().getTime())));
				}
				if(lineItem.getLastBusTime() != null){
					((TextView)root.findViewById(R.id.end_start_last_time)).setText(fo.format(new Date(lineItem.getLastBusTime().getTime())));
				}
				root.findViewById(R.id.metro_line).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap on the line opens its detail page, found by the line's id.
						WebViewActivity.startWithUrl(context, AppConstants.UrlBuilder.busLineUrl(lineItem.getBusLineId()) , "地铁详情");
					}
				});
				root.findViewById(R.id.go_there).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Navigation runs from the superclass's origin and place name to the
						// station POI, in the mode getTravelMode picks from the distance. This
						// builder takes longitude before latitude, the reverse of navigationUrl
						// above.
						WebViewActivity.startWithNavigation(context, 
								com.ralritor.base.AppConstants.UrlBuilder.navigationUriWithMode(
										getOriginLongitude(), getOriginLatitude(), getPlaceName(), 
									poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude(), poiItem.getTitle(), getTravelMode(poiItem.getDistance()))
								, context.getString(R.string.subway_map) , true);
					}
				});
				return root;
			}
		});
		return root;
	}
	
	
}
