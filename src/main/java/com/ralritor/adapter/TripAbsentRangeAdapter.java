/*
 * Feeds an ExpandableListView of nearby-transport sections. Each group comes from nearbyList, and
 * its display name, through getGroupType, picks one of seven section kinds whose single child view
 * is rebuilt from scratch on every call. Section data arrive separately through the set* methods;
 * each stores the caller's list reference and calls notifyDataSetChanged, so a section shows zero
 * rows until its setter has run. Distances and navigation start from an origin that is the pivot
 * when one was given and currentLocation otherwise. Put-away and expand/collapse taps are posted
 * to the default EventBus instead of being handled here, and many other taps open WebViewActivity
 * pages.
 */
package com.ralritor.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DriveRouteResult;
import com.ralritor.R;
import com.ralritor.activity.MoreReferencesActivity;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.base.AppConstants;
import com.ralritor.event.Code;
import com.ralritor.event.ExpandStateEvent;
import com.ralritor.fragment.HotScenicHelper;
import com.ralritor.location.LocationHelper;
import com.ralritor.location.LogHelper;
import com.ralritor.scroll.LinkMethods;
import com.ralritor.util.map.MapUtils;
import com.ralritor.util.LogUtil;
import com.ralritor.util.TimeFormatUtils;
import com.ralritor.view.NestedGridView;
import com.ralritor.view.NestedListView;
import com.lorrito.cqjw.response.AirportBusResponse;
import com.lorrito.cqjw.response.BusStationResponse;
import com.lorrito.cqjw.response.PivotNearbyResponse;
import com.lorrito.cqjw.response.PivotResponse;
import com.lorrito.cqjw.response.ShortPivotResponse;
import com.lorrito.cqjw.response.TaxiStationResponse;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each group holds exactly one child, and that child is a whole section: a header row with
 * put-away and more controls over a NestedListView whose anonymous BaseAdapter reads this
 * adapter's fields at bind time. Because the nested adapters read the fields rather than copies, a
 * setter's notifyDataSetChanged makes getChildView run again and the freshly built inner lists
 * show the new data.
 */
public class TripAbsentRangeAdapter extends BaseExpandableListAdapter {
    protected Context context;
    /**
     * One entry per group. Only getDisplayName is read from each entry, and the group count is
     * this list's size, or zero while it is null.
     */
    protected List<PivotNearbyResponse.PivotNearby> nearbyList;
    /**
     * Device fix used as the origin when pivot is null. Some listeners read it even when a pivot
     * exists: the metro more link, the bus-stop search link and the city for route ticket links.
     * It must be non-null whenever those views can be tapped.
     */
    protected AMapLocation currentLocation;
    /**
     * Each map is expected to hold a single entry pairing a line with the station POI it was found
     * from. The row builder reads only the first key and its value.
     */
    protected List<Map<BusLineItem, PoiItem>> metroLines;
    /**
     * Optional fixed origin. When non-null it replaces currentLocation for origin coordinates and
     * the place name, and it also changes the bus section's empty-tip rule.
     */
    private PivotResponse.Pivot pivot;
    protected LayoutInflater inflater;
    /**
     * Flattened list laid out stand after stand, with getTaxiHotCount() entries per stand. Each
     * map holds one hot destination and its driving result.
     */
    protected List<Map<TaxiStationResponse.TaxiHot, DriveRouteResult>> taxiRoutes;
    /**
     * Source of both the taxi stand list and the per-stand hot destination count. While it is null
     * the taxi section shows no rows.
     */
    private TaxiStationResponse.TaxiStationResponseMessage taxiStationMessage;
    private List<AirportBusResponse.AirportBus> airportBuses;
    /**
     * Nearby bus stops for the bus section's stop list. Null means not loaded and empty means
     * loaded with nothing found; the empty tip depends on that difference.
     */
    protected List<BusStationItem> busStationItems;
    private List<BusStationResponse.BusStation> busStations;
    /**
     * Parallel to busStations: entry i holds the route names shown for station i.
     */
    private List<List<String>> stationLineNames;
    /**
     * Parallel to busStations: 1 shows an expand link, 2 a collapse link, and any other value
     * neither. It starts empty and setBusStationData replaces it rather than filling it.
     */
    private List<Integer> stationMoreStates = new ArrayList<>();
    private List<PoiItem> poiItems;
    private List<ShortPivotResponse.ShortPivot> trainStations;
    private List<ShortPivotResponse.ShortPivot> airportStations;
    // The disclaimer dialogs are shown only until first confirmed
    private static boolean showRouteDisclaimer = true,showLongDistanceDisclaimer = true;




    /**
     * Only the group list, the two origin sources and the inflater are set here. Every section's
     * data starts null (stationMoreStates starts empty) and arrives later through the setters,
     * each of which triggers notifyDataSetChanged.
     */
    public TripAbsentRangeAdapter(Context context, List<PivotNearbyResponse.PivotNearby> nearbyList, AMapLocation currentLocation, PivotResponse.Pivot pivot){
        this.context = context;
        this.currentLocation = currentLocation;
        this.nearbyList = nearbyList;
        this.pivot = pivot;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Base for the tappable spans in this adapter: subclasses supply onClick, and this paints the
     * text #4888FF. Because updateDrawState here does not call ClickableSpan's version, the
     * default link color and underline are not applied. Subclasses that call super get only this
     * color.
     */
    protected static abstract class BlueLinkSpan extends ClickableSpan{

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#4888FF"));
        }
    }

    /**
     * Builds the train or airport section from shortPivots. type "train" picks the railway layout
     * and the train-enquiry title, and any other value gets the airport layout. The two extra
     * airport buttons are wired only for exactly "airport". Each row measures its distance from
     * the origin once at bind time and reuses that number for the label and for choosing walk or
     * bus when navigation starts.
     */
    private View createShortPivotView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent, final String type, final List<ShortPivotResponse.ShortPivot> shortPivots) {
        int resource = type.equals("train")?R.layout.item_trip_go_railway_station:R.layout.item_trip_go_airport;
        View railway_station_view = inflater.inflate(resource, parent, false);
        railway_station_view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more page comes from transportHubUrl(type), with the title chosen by the
                // same "train" test as the layout.
                WebViewActivity.startWithUrl(parent.getContext(), AppConstants.UrlBuilder.transportHubUrl(type),type.equals("train")?context.getString(R.string.train_enquiries):context.getString(R.string.search_flight));
            }
        });
        railway_station_view.findViewById(R.id.put_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section does not collapse itself. It posts a Code carrying the group
                // position on the default EventBus, and the subscriber decides what happens.
                EventBus.getDefault().post(new Code(groupPosition));
            }
        });
        // Only the airport layout is expected to contain these two buttons. Each one opens a fixed
        // page in WebViewActivity under a fixed title.
        if (type.equals("airport")) {
            railway_station_view.findViewById(R.id.hbpx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startWithUrl(context,"http://203.0.113.10:801/UI/HTML/FlightDynamic.html?from=singlemessage&isappinstalled=0","航班屏显");
                }
            });
            railway_station_view.findViewById(R.id.zszj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startWithUrl(context,"http://203.0.113.11:801/webcheckin/?from=singlemessage&isappinstalled=0","掌上值机");
                }
            });
        }
        NestedListView listView = (NestedListView) railway_station_view.findViewById(R.id.listView);
        // This inner adapter reads shortPivots through the captured parameter, so it shows the
        // list passed to this call. A null list gives zero rows.
        listView.setAdapter(new BaseAdapter() {
            public ShortPivotResponse.ShortPivot getPivot(int position){
                return shortPivots.get(position);
            }
            @Override
            public int getCount() {
                return shortPivots == null ?0: shortPivots.size();
            }

            @Override
            public Object getItem(int position) {
                return getPivot(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, final ViewGroup parent) {
                // Views are not recycled: every row is inflated anew and convertView is ignored.
                View v = inflater.inflate(R.layout.adapter_trip_railway_station, parent, false);
                final ShortPivotResponse.ShortPivot shortPivot = getPivot(position);
                ((TextView) v.findViewById(R.id.station_name)).setText(shortPivot.getPivotName());
                v.findViewById(R.id.station_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the station name opens the POI page built from the station's
                        // poiid, titled with the station name.
                        WebViewActivity.startWithUrl(TripAbsentRangeAdapter.this.context,AppConstants.UrlBuilder.busPoiUrl(shortPivot.getPoiid()),shortPivot.getPivotName());
                    }
                });
                ((TextView) v.findViewById(R.id.address)).setText(shortPivot.getPivotAddr());
                // Straight-line distance in meters from the station to the origin, rounded to an
                // int. For example, 1234.6 m gives 1235, which is shown through formatDistance
                // and, being at least 1000, makes navigation use bus mode.
                final int distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(shortPivot.getLatitude(), shortPivot.getLongitude()), new LatLng(getOriginLatitude(), getOriginLongitude())));
                ((TextView) v.findViewById(R.id.distance)).setText(MapUtils.formatDistance(distance));
                v.findViewById(R.id.go_there).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // navigationUriWithMode takes the origin's longitude, latitude and name
                        // first, then the destination's longitude, latitude and name, then the
                        // mode string from getTravelMode.
                        WebViewActivity.startWithNavigation(context, AppConstants.UrlBuilder.navigationUriWithMode(getOriginLongitude(), getOriginLatitude(), getPlaceName(),
                                shortPivot.getLongitude(), shortPivot.getLatitude(), shortPivot.getPivotName(), getTravelMode(distance)),shortPivot.getPivotName(),true);
                    }
                });
                ((NestedListView) v.findViewById(R.id.listView)).setAdapter(new RecommendLineAdapter(shortPivot.getRecommendLineList()));
                return v;
            }
        });
        return railway_station_view;
    }

    @NonNull
    private View createLongDistanceView(final int groupPosition,  int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        // Long-distance station section: a header with put-away, a ticket-search link behind a
        // one-time disclaimer, a map search for more stations, and one row per entry in
        // busStations.
        View long_distance_passenger_transport_station_view = inflater.inflate(R.layout.item_trip_near_long_distance_passenger_transport_station, parent, false);
        long_distance_passenger_transport_station_view.findViewById(R.id.put_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Code(groupPosition));
            }
        });
        long_distance_passenger_transport_station_view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showLongDistanceDisclaimer is static. Once its confirm button is pressed in any
                // instance, the dialog is skipped on every later tap until the process ends. The
                // dialog has only a confirm button, so leaving it any other way opens nothing and
                // keeps the flag set.
                if (showLongDistanceDisclaimer) {
                    new AlertDialog.Builder(context).setTitle(R.string.disclaimer)
                            .setMessage(R.string.disclaimer_content)
                            .setPositiveButton(R.string.btn_txt_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The flag is cleared before the page opens, so the next tap
                                    // goes straight to the else branch.
                                    showLongDistanceDisclaimer = false;
                                    WebViewActivity.startWithUrl(parent.getContext(), AppConstants.UrlBuilder.stationSearchUrl(),context.getString(R.string.query_ticket));
                                }
                            }).show();
                }else{
                    WebViewActivity.startWithUrl(parent.getContext(), AppConstants.UrlBuilder.stationSearchUrl(),context.getString(R.string.query_ticket));
                }
            }
        });
        long_distance_passenger_transport_station_view.findViewById(R.id.more_long_stop).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The search is centered on the origin, with longitude placed before latitude. The
                // built URL is also logged at debug level.
                String url = String.format("http://uri.amap.com/search?keyword=汽车站&view=list&center=%s,%s", getOriginLongitude(), getOriginLatitude());
                LogUtil.logDebug("更多客运站",url);
                WebViewActivity.startWithUrl(parent.getContext(),url,"更多客运站");
            }
        });
        NestedListView running_water_listView = (NestedListView) long_distance_passenger_transport_station_view.findViewById(R.id.listView);
        // busStations is read from the field at each bind rather than captured, so a later
        // setBusStationData changes what this adapter returns.
        running_water_listView.setAdapter(new BaseAdapter() {

            public BusStationResponse.BusStation getBusStation(int position) {
                return busStations.get(position);
            }

            @Override
            public int getCount() {

                return busStations == null ? 0 : busStations.size();
            }

            @Override
            public Object getItem(int position) {
                return getBusStation(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final View v = inflater.inflate(R.layout.adapter_trip_ctky, parent, false);
                final BusStationResponse.BusStation busStation = getBusStation(position);
                ((TextView) v.findViewById(R.id.station_name)).setText(busStation.getName());
                ((TextView) v.findViewById(R.id.desc)).setText(busStation.getAddr());
                // Same rounded straight-line meters from the origin as in the other sections. It
                // feeds both the distance label and the travel mode used on tap.
                final int distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(busStation.getLatitude(),busStation.getLongitude()), new LatLng(getOriginLatitude(), getOriginLongitude())));
                ((TextView) v.findViewById(R.id.distance)).setText(MapUtils.formatDistance(distance));
                v.findViewById(R.id.go_there).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // At click time the destination coordinates and name are read again from
                        // busStations by position, not from the captured busStation. They
                        // therefore reflect whatever list the field holds at that moment.
                        WebViewActivity.startWithNavigation(parent.getContext(), AppConstants.UrlBuilder.navigationUriWithMode(getOriginLongitude(), getOriginLatitude(), getPlaceName(),
                                busStations.get(position).getLongitude(), busStations.get(position).getLatitude(), busStations.get(position).getName(), getTravelMode(distance)),busStation.getName(),true);
                    }
                });
                // The route-name block is built only when stationLineNames is non-empty. It is
                // indexed by the same position as busStations, so stationLineNames and
                // stationMoreStates must be in the same order as busStations and at least as long.
                if (stationLineNames != null && stationLineNames.size() > 0) {
                    SpannableStringBuilder lineNames = new SpannableStringBuilder();
                    SpannableString span = new SpannableString("主营线路：");
                    span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    lineNames.append(span);
                    // Each route name becomes its own BlueLinkSpan followed by a space. With names
                    // A and B, the text reads the prefix, then "A ", "B ", then any more or less
                    // link.
                    for (int i = 0; i < stationLineNames.get(position).size(); i++) {
                        final String lineName = stationLineNames.get(position).get(i);
                        span = new SpannableString(lineName);
                        span.setSpan(new BlueLinkSpan() {

                            @Override
                            public void onClick(View widget) {
                                // showRouteDisclaimer is a static flag separate from the
                                // long-distance one, so confirming one dialog does not skip the
                                // other.
                                if (showRouteDisclaimer) {
                                    new AlertDialog.Builder(context).setTitle(R.string.disclaimer)
                                            .setMessage(R.string.disclaimer_content)
                                            .setPositiveButton(R.string.btn_txt_confirm, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    showRouteDisclaimer = false;
                                                    // The ticket page is keyed by the city taken from
                                                    // currentLocation and by the tapped route name, and
                                                    // it is given a fixed title.
                                                    WebViewActivity.startWithUrl(parent.getContext(), AppConstants.UrlBuilder.trainTicketUrl(LocationHelper.getCity(currentLocation), lineName),"选班次");
                                                }
                                            }).show();
                                }else{
                                    WebViewActivity.startWithUrl(parent.getContext(), AppConstants.UrlBuilder.trainTicketUrl(LocationHelper.getCity(currentLocation), lineName),"选班次");
                                }
                            }
                        }, 0, lineName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        lineNames.append(span).append(" ");
                    }
                    // State 1 appends an expand link that posts ExpandStateEvent(position, 2).
                    // State 2 appends a collapse link that posts (position, 1). This view never
                    // changes the state itself; it only reads stationMoreStates at bind time.
                    if (stationMoreStates.get(position) == 1) {
                        SpannableString span2 = new SpannableString(" 更多...");
                        span2.setSpan(new BlueLinkSpan() {
                            @Override
                            public void onClick(View widget) {
                                EventBus.getDefault().post(new ExpandStateEvent(position, 2));
                            }
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // super keeps the blue color. Fake bold sets the expand and
                                // collapse toggle apart from the route names.
                                super.updateDrawState(ds);
                                ds.setFakeBoldText(true);
                            }
                        }, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        lineNames.append(span2);
                    } else if (stationMoreStates.get(position) == 2) {
                        SpannableString span2 = new SpannableString(" 收缩...");
                        span2.setSpan(new BlueLinkSpan() {
                            @Override
                            public void onClick(View widget) {
                                EventBus.getDefault().post(new ExpandStateEvent(position, 1));
                            }
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setFakeBoldText(true);
                            }
                        }, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        lineNames.append(span2);
                    }
                    TextView zyxl = (TextView) v.findViewById(R.id.zyxl);
                    // A ClickableSpan reacts to taps only when the TextView's movement method
                    // dispatches them, so a movement method is installed along with the spanned
                    // text.
                    zyxl.setMovementMethod(LinkMethods.getMovementMethod());
                    zyxl.setText(lineNames);
                }
                ((NestedListView) v.findViewById(R.id.station_info_list_view)).setAdapter(new RecommendLineAdapter(busStations.get(position).getRecommendLineList()));
                return v;
            }
        });
        return long_distance_passenger_transport_station_view;
    }

    /**
     * Origin latitude comes from pivot when it is non-null, otherwise from currentLocation, which
     * must then be non-null. The computed distances and navigation links in this file read their
     * origin from here and from getOriginLongitude.
     */
    protected double getOriginLatitude(){
        return pivot == null ? currentLocation.getLatitude():pivot.getLatitude();
    }

    @NonNull
    protected View createNearTaxiView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Taxi section: one row per taxi stand. Each row holds a nested list of hot destinations
        // whose driving results come from taxiRoutes.
        View near_taxi_view = inflater.inflate(R.layout.adapter_trip_near_taxi, parent, false);
        NestedListView listView = (NestedListView) near_taxi_view.findViewById(R.id.listView);
        near_taxi_view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More opens MoreReferencesActivity with currentLocation, not with the pivot-based
                // origin.
                MoreReferencesActivity.startWithLocation(context, currentLocation);
            }
        });
        near_taxi_view.findViewById(R.id.put_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Code(groupPosition));
            }
        });
        listView.setAdapter(new BaseAdapter() {
            public TaxiStationResponse.TaxiStation getTaxiStation(int i) {
                // Rows come from getTaxiStationList while the row count comes from
                // getTaxiStationCount, so the two must agree.
                return taxiStationMessage.getTaxiStationList().get(i);
            }

            @Override
            public int getCount() {
                return taxiStationMessage == null ? 0 : taxiStationMessage.getTaxiStationCount();
            }

            @Override
            public Object getItem(int position) {
                return getTaxiStation(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, final ViewGroup parent) {
                // This local shadows the method's near_taxi_view. It is the per-stand row, while
                // the outer variable is the section view returned at the end.
                View near_taxi_view = inflater.inflate(R.layout.item_trip_near_taxi, parent, false);
                final TaxiStationResponse.TaxiStation taxiStation = getTaxiStation(position);
                ((TextView) near_taxi_view.findViewById(R.id.taxi_name)).setText(taxiStation.getTsName());
                ((TextView) near_taxi_view.findViewById(R.id.day_time)).setText(taxiStation.getDayBeginTime() + "至" + taxiStation.getDayEndTime());
                ((TextView) near_taxi_view.findViewById(R.id.day_time_start_unit_price)).setText(taxiStation.getDayBeginPrice() + "/3km");
                ((TextView) near_taxi_view.findViewById(R.id.day_time_outstrip_unit_price)).setText(taxiStation.getDayOverPrice());
                ((TextView) near_taxi_view.findViewById(R.id.night_time)).setText(taxiStation.getNightBeginTime() + "至" + taxiStation.getNightEndTime());
                ((TextView) near_taxi_view.findViewById(R.id.night_time_start_unit_price)).setText(taxiStation.getNightBeginPrice() + "/3km");
                ((TextView) near_taxi_view.findViewById(R.id.night_time_outstrip_unit_price)).setText(taxiStation.getNightOverPrice());
                // Rounded straight-line meters from the stand to the origin, used for the label
                // and later for the travel mode.
                final int distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(taxiStation.getLatitude(),taxiStation.getLongitude()), new LatLng(getOriginLatitude(), getOriginLongitude())));
                ((TextView) near_taxi_view.findViewById(R.id.distance)).setText(MapUtils.formatDistance(distance));
                near_taxi_view.findViewById(R.id.go_there).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The navigation title is a fixed label rather than the stand name.
                        WebViewActivity.startWithNavigation(context, AppConstants.UrlBuilder.navigationUriWithMode(getOriginLongitude(), getOriginLatitude(), getPlaceName(),
                                taxiStation.getLongitude(), taxiStation.getLatitude(), taxiStation.getTsName(), getTravelMode(distance)),"的士",true);
                    }
                });
                ((NestedListView) near_taxi_view.findViewById(R.id.listView)).setAdapter(new BaseAdapter() {
                    // position here is the enclosing stand row's position, not this inner
                    // getView's parameter. With getTaxiHotCount() = 3, stand 2's second
                    // destination (i = 1) reads index 2 * 3 + 1 = 7.
                    public Map<TaxiStationResponse.TaxiHot, DriveRouteResult> getTaxiRoute(int i) {
                        // the routes come stand by stand, one per hot place: this stand's follow the earlier stands'
                        return taxiRoutes.get(position * taxiStationMessage.getTaxiHotCount() + i);
                    }

                    @Override
                    public int getCount() {
                        // Once taxiRoutes is set, every stand shows getTaxiHotCount() destination
                        // rows. While taxiRoutes is null, no destination rows are shown.
                        return taxiRoutes == null ? 0 : taxiStationMessage.getTaxiHotCount();
                    }

                    @Override
                    public Object getItem(int position) {
                        return getTaxiRoute(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View launch_taxi_view = inflater.inflate(R.layout.adapter_trip_taxi,parent, false);
                        final Map<TaxiStationResponse.TaxiHot, DriveRouteResult> aboutTaxi = getTaxiRoute(position);
                        // Each map carries one destination. The first key is taken and its
                        // DriveRouteResult is read.
                        final TaxiStationResponse.TaxiHot taxiHot = aboutTaxi.keySet().iterator().next();
                        // Mileage, duration and price all come from the first path. Duration is
                        // multiplied by 1000 before formatDuration, and the taxi cost is rounded
                        // to a whole number followed by 元.
                        DriveRouteResult driveRouteResult = aboutTaxi.get(taxiHot);
                        ((TextView) launch_taxi_view.findViewById(R.id.destination_name)).setText(taxiHot.getDestName());
                        ((TextView) launch_taxi_view.findViewById(R.id.mileage)).setText("约"+MapUtils.formatDistance((int) driveRouteResult.getPaths().get(0).getDistance()));
                        ((TextView) launch_taxi_view.findViewById(R.id.totalTime)).setText("约"+ TimeFormatUtils.formatDuration(Long.valueOf(driveRouteResult.getPaths().get(0).getDuration() * 1000L)));
                        ((TextView) launch_taxi_view.findViewById(R.id.price)).setText("约" + Math.round(driveRouteResult.getTaxiCost()) + "元");
                        launch_taxi_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // navigationUrl takes latitude before longitude for both ends,
                                // unlike navigationUriWithMode, which puts longitude first.
                                WebViewActivity.startWithUrl(context,AppConstants.UrlBuilder.navigationUrl(getOriginLatitude(),getOriginLongitude(),taxiHot.getLatitude(),taxiHot.getLongitude()),"路径规划");
                            }
                        });
                        return launch_taxi_view;
                    }
                });
                return near_taxi_view;
            }
        });
        return near_taxi_view;
    }

    /**
     * Same rule as getOriginLatitude: the pivot wins, and currentLocation is used only when pivot is
     * null.
     */
    protected double getOriginLongitude(){
        return pivot == null ? currentLocation.getLongitude():pivot.getLongitude();
    }

    /**
     * taxiRoutes must be laid out stand by stand with getTaxiHotCount() entries each, matching the
     * index rule in the nested destination adapter. Both fields are set before a single
     * notifyDataSetChanged, so no bind sees one without the other.
     */
    public void setTaxiData(TaxiStationResponse.TaxiStationResponseMessage stationResponseMessage, List<Map<TaxiStationResponse.TaxiHot, DriveRouteResult>> taxiRoutes) {
        this.taxiRoutes = taxiRoutes;
        this.taxiStationMessage = stationResponseMessage;
        this.notifyDataSetChanged();
    }

    /**
     * airportBuses feeds the bus section's airport bus block, and a non-empty list switches that
     * section to the layout containing it. busStationItems feeds the stop list.
     */
    public void setAirportBusData(List<AirportBusResponse.AirportBus> airportBuses, List<BusStationItem> busStationItems) {
        this.airportBuses = airportBuses;
        this.busStationItems = busStationItems;
        this.notifyDataSetChanged();
    }

    @NonNull
    protected View createMetroView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        // Metro section: one row per map in metroLines. Each row shows the line's station chain as
        // tappable names, plus first and last times for both directions.
        View near_metro_view = inflater.inflate(R.layout.adapter_trip_near_metro, parent, false);
        near_metro_view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More builds the subway page from currentLocation's coordinates directly, not
                // from the pivot-based origin.
                WebViewActivity.startWithUrl(parent.getContext(),AppConstants.UrlBuilder.subwayUrl(currentLocation.getLatitude(), currentLocation.getLongitude()),"更多线路");
            }
        });
        near_metro_view.findViewById(R.id.put_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Code(groupPosition));
            }
        });
        final NestedListView listView = (NestedListView) near_metro_view.findViewById(R.id.listView);
        // The empty tip replaces the list only when metroLines has been set and is empty. While it
        // is null, the list stays visible with no rows.
        if (metroLines != null && metroLines.size() == 0) {
            near_metro_view.findViewById(R.id.empty_tip).setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        listView.setAdapter(new BaseAdapter() {

            public Map<BusLineItem, PoiItem> getMetroLine(int position) {
                return metroLines.get(position);
            }

            @Override
            public int getCount() {

                return metroLines == null ? 0 : metroLines.size();
            }

            @Override
            public Object getItem(int position) {
                return getMetroLine(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View near_metro_view = inflater.inflate(R.layout.adapter_trip_near_metro_line_info, parent, false);
                Map<BusLineItem, PoiItem> busLineItemPoiItemMap = getMetroLine(position);
                // Only the map's first entry is used: the line and the station POI it was found
                // from.
                BusLineItem busLineItem = busLineItemPoiItemMap.keySet().iterator().next();
                final PoiItem poiItem = busLineItemPoiItemMap.get(busLineItem);
                List<BusStationItem> busStationItems = busLineItem.getBusStations();
                SpannableStringBuilder span = new SpannableStringBuilder();
                for (int i = 0; i < busStationItems.size(); i++) {
                    final BusStationItem busStationItem = busStationItems.get(i);
                    SpannableString stationName = new SpannableString(busStationItem.getBusStationName());
                    // Each station name is a BlueLinkSpan over the whole name. On tap it builds a
                    // subway-station page from the POI title and that station's name.
                    stationName.setSpan(new BlueLinkSpan() {
                        @Override
                        public void onClick(View widget) {
                            String district = poiItem.getTitle();
                            // A title such as "X(地铁站)" is cut before its first "(地铁站)", giving
                            // "X". Anything after that marker is dropped too, and a title without
                            // the marker is used whole.
                            if (district.contains("(地铁站)")) {
                                district = district.substring(0, district.indexOf("(地铁站)"));
                            }
                            WebViewActivity.startWithUrl(context,AppConstants.UrlBuilder.subwayStationUrl(district, busStationItem.getBusStationName()),"地铁图");
                        }
                    }, 0, busStationItem.getBusStationName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A blue " -- " separator is appended after every name except the last, so
                    // stations A, B, C read A -- B -- C.
                    SpannableString secne = new SpannableString(" -- ");
                    secne.setSpan(new ForegroundColorSpan(Color.BLUE), 0, " -- ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.append(stationName);
                    if (busStationItems.size() - 1 != i) span.append(secne);
                }
                ((TextView) near_metro_view.findViewById(R.id.distance)).setText(MapUtils.formatDistance(poiItem.getDistance()));
                TextView stations = ((TextView) near_metro_view.findViewById(R.id.stations));
                // LinkMovementMethod lets the station ClickableSpans receive taps.
                stations.setMovementMethod(LinkMovementMethod.getInstance());
                stations.setText(span);
                String busLineName = busLineItem.getBusLineName();
                // Keeps the text after the first "通" up to the last "(", so a name like "P通Q(R)"
                // gives "Q". With no "通", indexOf gives -1 and the cut starts at index 0.
                String line_name = busLineName.substring(busLineName.indexOf("通") + 1, busLineName.lastIndexOf("("));
                ((TextView) near_metro_view.findViewById(R.id.line_name)).setText(line_name);
                ((TextView) near_metro_view.findViewById(R.id.start_end_station)).setText(busLineItem.getOriginatingStation() + "--" + busLineItem.getTerminalStation());
                // HH:mm in the CHINA locale. The same first and last times are shown under both
                // directions, and each label is filled only when its time is non-null.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
                if (busLineItem.getFirstBusTime() != null)
                    ((TextView) near_metro_view.findViewById(R.id.start_end_first_time)).setText(simpleDateFormat.format(new Date(busLineItem.getFirstBusTime().getTime())));
                if (busLineItem.getLastBusTime() != null)
                    ((TextView) near_metro_view.findViewById(R.id.start_end_Last_time)).setText(simpleDateFormat.format(new Date(busLineItem.getLastBusTime().getTime())));
                ((TextView) near_metro_view.findViewById(R.id.end_start_station)).setText(busLineItem.getTerminalStation() + "--" + busLineItem.getOriginatingStation());
                if (busLineItem.getFirstBusTime() != null)
                    ((TextView) near_metro_view.findViewById(R.id.end_start_first_time)).setText(simpleDateFormat.format(new Date(busLineItem.getFirstBusTime().getTime())));
                if (busLineItem.getLastBusTime() != null)
                    ((TextView) near_metro_view.findViewById(R.id.end_start_last_time)).setText(simpleDateFormat.format(new Date(busLineItem.getLastBusTime().getTime())));
                // Final copy captured by the click listener, which opens the line page by its bus
                // line id.
                final BusLineItem finalBusLineItem = busLineItem;
                near_metro_view.findViewById(R.id.metro_line).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.startWithUrl(context,AppConstants.UrlBuilder.busLineUrl(finalBusLineItem.getBusLineId()),"地铁详情");
                    }
                });
                // Navigation goes to the station POI's point. The travel mode is chosen from the
                // POI's own distance value rather than from a distance computed here.
                near_metro_view.findViewById(R.id.go_there).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.startWithNavigation(context, AppConstants.UrlBuilder.navigationUriWithMode(getOriginLongitude(), getOriginLatitude(), getPlaceName(),
                                poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude(), poiItem.getTitle(), getTravelMode(poiItem.getDistance())),context.getString(R.string.subway_map),true);
                    }
                });
                return near_metro_view;
            }
        });
        return near_metro_view;
    }

    /**
     * Keeps the caller's list. An empty list shows the metro empty tip on the next bind, while
     * null shows an empty list instead.
     */
    public void setMetroLines(List<Map<BusLineItem, PoiItem>> metroLines) {
        this.metroLines = metroLines;
        this.notifyDataSetChanged();
    }

    /**
     * The three lists are parallel by station index. All three are replaced together before one
     * notifyDataSetChanged.
     */
    public void setBusStationData(List<BusStationResponse.BusStation> busStations, List<List<String>> stationLineNames, List<Integer> stationMoreStates) {
        this.busStations = busStations;
        this.stationLineNames = stationLineNames;
        this.stationMoreStates = stationMoreStates;

        this.notifyDataSetChanged();
    }

    @NonNull
    protected View createBusStopView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        // Bus section. With at least one airport bus, the layout with the airport bus block is
        // used; otherwise the absent layout is used. Controls wired after the branch (put_away,
        // empty_tip, ssgj, more, listView_gj) are looked up in whichever layout was chosen, so
        // both layouts must contain them.
        View near_bus_stop_view;
        if (airportBuses != null && airportBuses.size() > 0) {
            near_bus_stop_view = inflater.inflate(R.layout.adapter_trip_near_bus_stop, parent, false);
            near_bus_stop_view.findViewById(R.id.daba).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // childPosition is always 0 here because getChildrenCount returns 1, so this
                    // opens the first airport bus's POI page.
                    WebViewActivity.startWithUrl(context, AppConstants.UrlBuilder.busPoiUrl(airportBuses.get(childPosition).getPivotID()+""), airportBuses.get(childPosition).getName());
                }
            });
            // The name is followed by "(机场大巴)". The BlueLinkSpan starts at the name's length, so
            // only that suffix turns blue; the span is used here for its color.
            SpannableString spannnble = new SpannableString(airportBuses.get(0).getName()+"(机场大巴)");
            spannnble.setSpan(new BlueLinkSpan() {
                @Override
                public void onClick(View view) {

                }
            }, airportBuses.get(0).getName().length(),spannnble.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) near_bus_stop_view.findViewById(R.id.station_name_db)).setText(spannnble);
            // Distance and navigation for this block use the first airport bus only, while the
            // nested list below shows all of them.
            final int distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(airportBuses.get(0).getLatitude(),airportBuses.get(0).getLongitude()), new LatLng(getOriginLatitude(), getOriginLongitude())));
            ((TextView) near_bus_stop_view.findViewById(R.id.distance_db)).setText(MapUtils.formatDistance(distance));
            near_bus_stop_view.findViewById(R.id.go_there).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.startWithNavigation(parent.getContext(),
                            AppConstants.UrlBuilder.navigationUriWithMode(getOriginLongitude(), getOriginLatitude(), getPlaceName(),
                                    airportBuses.get(0).getLongitude(), airportBuses.get(0).getLatitude(), airportBuses.get(0).getName(),
                                    getTravelMode(distance)),airportBuses.get(0).getName(),true);
                }
            });
            ((NestedListView) near_bus_stop_view.findViewById(R.id.listView_db)).setAdapter(new BaseAdapter() {
                // This adapter exists only inside the non-empty branch. The null check in getCount
                // matters only if the field is later set to null.
                public AirportBusResponse.AirportBus getAirportBus(int position){
                    return airportBuses.get(position);
                }
                @Override
                public int getCount() {
                    return airportBuses == null ? 0 : airportBuses.size();
                }

                @Override
                public Object getItem(int position) {
                    return getAirportBus(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = inflater.inflate(R.layout.item_trip_near_bus_stop_db,parent, false);
                    final AirportBusResponse.AirportBus airportBus = getAirportBus(position);
                    ((TextView) view.findViewById(R.id.line_name)).setText(airportBus.getLineNo()+"路");
                    ((TextView) view.findViewById(R.id.busGap)).setText(airportBus.getBusGap() + "分钟/班");
                    ((TextView) view.findViewById(R.id.mileage)).setText("约" + airportBus.getMileage() + "公里");
                    ((TextView) view.findViewById(R.id.totalTime)).setText("约"+ airportBus.getTotalTime() +"分");
                    ((TextView) view.findViewById(R.id.price)).setText(airportBus.getPrice() + "元");
                    String upDESC = airportBus.getUpDESC();
                    // A stop list separated by "、" becomes arrow-joined: "A、B、C" builds "A→B→C→",
                    // and cutting the last character gives "A→B→C". String.split drops trailing
                    // empty pieces, so "A、B、" gives "A→B". A description without "、" is shown as
                    // is.
                    if (upDESC.contains("、")) {
                        upDESC = "";
                        for (String s : airportBus.getUpDESC().split("、")) {
                            upDESC += s + "→";
                        }
                        upDESC = upDESC.substring(0, upDESC.length() - 1);
                    }
                    ((TextView) view.findViewById(R.id.upDESC)).setText(upDESC);
                    String downDESC = airportBus.getDownDESC();
                    // Same arrow conversion for the down direction.
                    if (downDESC.contains("、")) {
                        downDESC = "";
                        for (String s : airportBus.getDownDESC().split("、")) {
                            downDESC += s + "→";
                        }
                        downDESC = downDESC.substring(0, downDESC.length() - 1);
                    }
                    ((TextView) view.findViewById(R.id.downDESC)).setText(downDESC);
                    ((TextView) view.findViewById(R.id.upBeginTime)).setText(airportBus.getUpBeginTime());
                    ((TextView) view.findViewById(R.id.downBeginTime)).setText(airportBus.getDownBeginTime());
                    ((TextView) view.findViewById(R.id.upEndTime)).setText(airportBus.getUpEndTime());
                    ((TextView) view.findViewById(R.id.downEndTime)).setText(airportBus.getDownEndTime());
                    return view;
                }
            });
        }else {
            near_bus_stop_view = inflater.inflate(R.layout.adapter_trip_near_bus_stop_absent, parent, false);
        }
        near_bus_stop_view.findViewById(R.id.put_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Code(groupPosition));
            }
        });
        // Empty-tip rule: with no pivot, a loaded and empty busStationItems is enough. With a
        // pivot, both airportBuses and busStationItems must be loaded and empty. A null list
        // counts as not loaded and never shows the tip.
        if (pivot == null) {
            if (busStationItems != null && busStationItems.size() == 0)
                near_bus_stop_view.findViewById(R.id.empty_tip).setVisibility(View.VISIBLE);
        } else {
            if (airportBuses != null && airportBuses.size() == 0 && busStationItems != null && busStationItems.size() == 0) {
                near_bus_stop_view.findViewById(R.id.empty_tip).setVisibility(View.VISIBLE);
            }
        }
        // Opens a fixed external real-time bus page under a fixed title.
        near_bus_stop_view.findViewById(R.id.ssgj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWithUrl(parent.getContext(), "https://web.chelaile.net.cn/ch5/index.html?cityId=003&cityName=%E9%87%8D%E5%BA%86&src=webapp_weixin_chongqing&utm_source=webapp_weixin_chongqing&utm_medium=entrance&showFav=0&cityVersion=1&homePage=recent&supportSubway=0&switchCity=0&hideFooter=1#!/linearound", "实时公交查询");
            }
        });
        near_bus_stop_view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search mixes two sources. Origin coordinates come from the getters, while
                // the user's own position and address come from currentLocation, which is read
                // even when a pivot is set.
                WebViewActivity.startWithUrl(parent.getContext(), "https://m.amap.com/search/view/adcode=500000&longitude=" + getOriginLongitude() + "&latitude=" + getOriginLatitude() +
                        "&user_loc=" + currentLocation.getLongitude() + "," + currentLocation.getLatitude() + "&city=重庆市&cityCode=500000&location=" + currentLocation.getAddress() +
                        "&keywords=公交站&type=nearby", "更多车站");
            }
        });
        NestedListView listView_gj = (NestedListView) near_bus_stop_view.findViewById(R.id.listView_gj);
        listView_gj.setAdapter(new BaseAdapter() {

            public BusStationItem getBusStationItem(int position) {
                return busStationItems.get(position);
            }

            @Override
            public int getCount() {

                return busStationItems == null ? 0 : busStationItems.size();
            }

            @Override
            public Object getItem(int position) {
                return getBusStationItem(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                View v = inflater.inflate(R.layout.item_trip_near_bus_stop_gj, parent, false);
                final BusStationItem busStationItem = getBusStationItem(position);
                String busStationName = busStationItem.getBusStationName();
                // The "(公交站)" suffix is added when missing, so "X" becomes "X(公交站)". The
                // BlueLinkSpan runs from the suffix's last occurrence to the end, so only the
                // suffix is blue; its onClick is empty.
                if (!busStationName.contains("(公交站)")) busStationName = busStationName+"(公交站)";
                SpannableString spannnble = new SpannableString(busStationName);
                spannnble.setSpan(new BlueLinkSpan() {
                    @Override
                    public void onClick(View view) {

                    }
                }, busStationName.lastIndexOf("(公交站)"), spannnble.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) v.findViewById(R.id.station_name_gj)).setText(spannnble);
                // Rounded straight-line meters from the stop to the origin, for the label and the
                // travel mode.
                final int distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(busStationItem.getLatLonPoint().getLatitude(),busStationItem.getLatLonPoint().getLongitude()), new LatLng(getOriginLatitude(), getOriginLongitude())));
                ((TextView) v.findViewById(R.id.distance_gj)).setText(MapUtils.formatDistance(distance));
                v.findViewById(R.id.go_there).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewActivity.startWithNavigation(parent.getContext(),
                                AppConstants.UrlBuilder.navigationUriWithMode(getOriginLongitude(), getOriginLatitude(), getPlaceName(),
                                        busStationItem.getLatLonPoint().getLongitude(), busStationItem.getLatLonPoint().getLatitude(), busStationItem.getBusStationName(),
                                        getTravelMode(distance)),busStationItem.getBusStationName(),true);
                    }
                });
                v.findViewById(R.id.station_line).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The station id is turned into a string by concatenation before it goes
                        // to busPoiUrl.
                        WebViewActivity.startWithUrl(context,AppConstants.UrlBuilder.busPoiUrl(busStationItem.getBusStationId()+""), busStationItem.getBusStationName());
                    }
                });
                NestedGridView gridView = (NestedGridView) v.findViewById(R.id.gridView);
                gridView.setAdapter(new BaseAdapter() {
                    // position here is the enclosing stop row's position, so this grid lists that
                    // stop's lines. The list is captured once, when the grid adapter is created.
                    private List<BusLineItem> busLines = busStationItems.get(position).getBusLineItems();

                    public BusLineItem getBusLine(int index) {
                        return busLines.get(index);
                    }

                    @Override
                    public int getCount() {
                        return busLines == null ? 0 : busLines.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return getBusLine(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, final ViewGroup parent) {
                        View v = inflater.inflate(R.layout.item_trip_near_bus_stop_gj_line_no,parent, false);
                        final BusLineItem busLineItem = getBusLine(position);
                        String busLineName = busLineItem.getBusLineName();
                        // Keeps the text before the first "(", so "118路(A--B)" gives "118路"; a
                        // name without "(" is kept whole.
                        final String lineName = busLineName.indexOf("(") >= 0 ? busLineName.substring(0, busLineName.indexOf("(")) : busLineName;
                        // A line is marked as finished when the current time falls outside
                        // firstBusTime..lastBusTime, both ends inclusive. The comparison uses the
                        // raw epoch millis of those Dates. When either time is null, the plain
                        // name is shown.
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (busLineItem.getFirstBusTime() != null && busLineItem.getLastBusTime() != null) {
                            if (currentTime >= busLineItem.getFirstBusTime().getTime() && currentTime <= busLineItem.getLastBusTime().getTime()) {
                                ((TextView) v.findViewById(R.id.line_name)).setText(lineName);
                            } else {
                                // The finished text is the name plus "(收班)". Only that suffix is
                                // grayed, through a span that starts at the name's length.
                                SpannableString spannableString = new SpannableString(lineName+"(收班)");
                                spannableString.setSpan(new ForegroundColorSpan(parent.getResources().getColor(R.color.gray)),lineName.length(),spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ((TextView) v.findViewById(R.id.line_name)).setText(spannableString);
                            }
                        }else {
                            ((TextView) v.findViewById(R.id.line_name)).setText(lineName);
                        }
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a line opens the route page for the trimmed line name,
                                // titled with the same name.
                                WebViewActivity.startWithUrl(parent.getContext(),AppConstants.UrlBuilder.busRouteUrl(lineName), lineName);
                            }
                        });
                        return v;
                    }
                });
                return v;
            }
        });
        return near_bus_stop_view;
    }

    /**
     * Origin name for navigation, taken from the same source as getOriginLatitude and getOriginLongitude.
     */
    protected String getPlaceName(){
        return pivot == null ? currentLocation.getPoiName():pivot.getPivotName();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the whole section view, so childPosition is 0 in every
        // builder.
        return 1;
    }

    protected String getTravelMode(int distance) {
        // Under 1000 meters gives "walk" and anything else gives "bus": 999 walks, while 1000
        // takes the bus.
        return distance < 1000 ? "walk" : "bus";
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No child item objects exist; the section views read the adapter's fields directly.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Starts as convertView only so the default branch can return it. Each case from 0 to 6
        // replaces it with a newly built view.
        View near_specific_synthesis_line_bus_station_info = convertView;
        // -1 or any value outside 0..6 gets convertView as passed in, or an empty view when
        // there is none.
        switch(getGroupType(groupPosition)){
            case 0:
                near_specific_synthesis_line_bus_station_info = createMetroView(groupPosition,childPosition,isLastChild,convertView,parent);
                break;
            case 1:
                near_specific_synthesis_line_bus_station_info = createNearTaxiView(groupPosition,childPosition,isLastChild,convertView,parent);
                break;
            case 2:
                near_specific_synthesis_line_bus_station_info = createBusStopView(groupPosition,childPosition,isLastChild,convertView,parent);
                break;
            case 3:
                near_specific_synthesis_line_bus_station_info = createLongDistanceView(groupPosition,childPosition,isLastChild,convertView,parent);
                break;
            case 4:
                near_specific_synthesis_line_bus_station_info = createShortPivotView(groupPosition,childPosition,isLastChild,convertView,parent, "train",trainStations);
                break;
            case 5:
                near_specific_synthesis_line_bus_station_info = createShortPivotView(groupPosition,childPosition,isLastChild,convertView,parent, "airport",airportStations);
                break;
            case 6:
                // With a pivot, a Location is built from the pivot's coordinates, using the pivot
                // name as its provider string, and wrapped in an AMapLocation so the scenic view
                // starts from the pivot. Without a pivot, currentLocation is passed.
                AMapLocation location = currentLocation;
                if (pivot != null) {
                    Location location2 = new Location(pivot.getPivotName());
                    location2.setLatitude(pivot.getLatitude());
                    location2.setLongitude(pivot.getLongitude());
                    location = new AMapLocation(location2);
                }
                near_specific_synthesis_line_bus_station_info = HotScenicHelper.createScenicView(context, inflater, poiItems, parent, location);
                break;
            default:
                if (near_specific_synthesis_line_bus_station_info == null) near_specific_synthesis_line_bus_station_info = new View(context);
                break;
        }
        // Applied to every returned view, including the one from the default branch.
        com.zhy.autolayout.utils.AutoUtils.autoSize(near_specific_synthesis_line_bus_station_info);
        return near_specific_synthesis_line_bus_station_info;
    }

    @Override
    public int getGroupCount() {
        // A null list means no groups.
        return nearbyList == null ?0:nearbyList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group headers read nearbyList directly, so no group object is returned.
        return null;
    }

    /**
     * Replaces the group list. Group types are recomputed from the new display names on the next
     * bind.
     */
    public void setNearbyList(List<PivotNearbyResponse.PivotNearby> nearbyList) {
        this.nearbyList = nearbyList;
        this.notifyDataSetChanged();
    }

    /**
     * Feeds the scenic section, which passes this list to HotScenicHelper.
     */
    public void setPoiItems(List<PoiItem> poiItems) {
        this.poiItems = poiItems;
        this.notifyDataSetChanged();
    }

    /**
     * Read by the train section through createShortPivotView.
     */
    public void setTrainStations(List<ShortPivotResponse.ShortPivot> trainStations) {
        this.trainStations = trainStations;
        this.notifyDataSetChanged();
    }

    /**
     * Read by the airport section through createShortPivotView.
     */
    public void setAirportStations(List<ShortPivotResponse.ShortPivot> airportStations) {
        this.airportStations = airportStations;
        this.notifyDataSetChanged();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupTypeCount() {
        // Group types run from 0 to 6.
        return 7;
    }

    // Maps the group's display name to the kind of child view it shows
    @Override
    public int getGroupType(int groupPosition) {
        // The group kind depends only on an exact match of the display name. Any other name logs a
        // warning and gives -1. The header then gets no icon, and getChildView hands back
        // convertView, or an empty view when it is null.
        String displayName = nearbyList.get(groupPosition).getDisplayName();
        if (displayName.equals("附近轨道站")) return 0;
        else if (displayName.equals("附近的士站")) return 1;
        else if (displayName.equals("附近公交站")) return 2;
        else if (displayName.equals("去长途客运站")) return 3;
        else if (displayName.equals("去火车站")) return 4;
        else if (displayName.equals("去机场")) return 5;
        else if (displayName.equals("热点景区")) return 6;
        else LogHelper.warn("TripAbsentRangeAdapter","位置：" + groupPosition + "\t没有该类型：" + nearbyList.get(groupPosition));
        return -1;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh header is inflated on every call, and convertView is not reused. The arrow icon
        // follows isExpanded.
        final View titleView = inflater.inflate(R.layout.adapter_title_trip, parent, false);
        ((ImageView) titleView.findViewById(R.id.imageView)).setImageResource(isExpanded ? R.drawable.ico_shrink : R.drawable.ico_expan);
        TextView title = (TextView) titleView.findViewById(R.id.textView);
        title.setText(nearbyList.get(groupPosition).getDisplayName());
        switch (getGroupType(groupPosition)){
            case 0:
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_dt,0,0,0);
                break;
            case 1:
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ds,0,0,0);
                break;
            case 2:
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_gj,0,0,0);
                break;
            case 3:
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ct,0,0,0);
                break;
            case 4:
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_hc,0,0,0);
                break;
            case 5:
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_fj,0,0,0);
                break;
            case 6:
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_jq,0,0,0);
                break;
        }
        return titleView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when lists change, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as items; taps are handled by listeners inside the section
        // views.
        return false;
    }

}
