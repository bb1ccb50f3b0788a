/*
 * Shows the travel options for one place (the pivot), or for the device location when there is no
 * pivot. A header holds the name, description, logo or map, and below it sits an expandable list
 * with one kind of transport per group. Opening a group calls a matching loader, which either
 * sends a numbered request over the app socket or runs a blocking map-service search on an IO
 * thread. Socket replies return through onEventMainThread, which dispatches on the same command
 * number, parses the protobuf body and passes the data to the shared adapter. need*Load flags stop
 * a group fetching twice, and for airport buses two of them let two parallel loads decide which
 * one publishes the combined result. onViewCreated fixes the setup order: header views, click
 * handlers, adapter, the request that fills the group list, then the group click handler.
 */
package com.ralritor.fragment;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.ralritor.R;
import com.ralritor.activity.PhotoViewActivity;
import com.ralritor.activity.TripMapActivity;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.adapter.TripAbsentRangeAdapter;
import com.ralritor.base.AppConstants;
import com.ralritor.base.BaseFragment;
import com.ralritor.event.Code;
import com.ralritor.event.ExpandStateEvent;
import com.ralritor.location.LocationHelper;
import com.ralritor.location.LogHelper;
import com.ralritor.model.SocketAppPacket;
import com.ralritor.util.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.request.AirportBusRequest;
import com.lorrito.cqjw.request.BusStationRequest;
import com.lorrito.cqjw.request.PivotNearbyRequest;
import com.lorrito.cqjw.request.ShortPivotRequest;
import com.lorrito.cqjw.request.TaxiStationRequest;
import com.lorrito.cqjw.response.AirportBusResponse;
import com.lorrito.cqjw.response.BusStationResponse;
import com.lorrito.cqjw.response.PivotNearbyResponse;
import com.lorrito.cqjw.response.PivotResponse;
import com.lorrito.cqjw.response.ShortPivotResponse;
import com.lorrito.cqjw.response.TaxiStationResponse;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripFragment extends BaseFragment {
    /**
     * Holds the subscription of every background search so onDestroyView can drop them all at
     * once; clear rather than dispose keeps the container usable if the view is built again.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected View headerView;
    protected AMap aMap;
    protected TextureMapView mapView;
    protected TextView locationNameView;
    protected TextView descView;
    protected TextView tipView;
    protected ImageView logoView;
    protected TextView refreshLocationView;
    protected TripAbsentRangeAdapter adapter;
    /**
     * Place being shown; when it is null, the loaders that check for it use location instead.
     */
    protected PivotResponse.Pivot pivot;
    protected List<PivotResponse.Pivots> pivots;
    /**
     * Group definitions from the command-38 reply, where entry i backs group i of the list as read
     * by the group click handler; null until that reply arrives.
     */
    protected List<PivotNearbyResponse.PivotNearby> pivotNearbies;
    protected AMapLocation location;
    /**
     * Passed to startActivityForResult when the logo opens the map screen; the value is 1.
     */
    protected int requestCode = 0x01;
    @BindView(R.id.trip_view)
    ExpandableListView mTripView;
    /**
     * Cap on the words of a long-distance station's main-line text shown while collapsed; 0x14 is
     * 20.
     */
    private final int maxLineCount = 0x14;
    /**
     * Each need*Load flag stays true until its group's data has loaded, so reopening a group does
     * not request again; a failure path that skips the clearing line leaves the flag set, and the
     * next click retries.
     */
    protected boolean needBusLinesLoad = true;
    protected boolean needTaxiLoad = true;
    protected boolean needAirportBusLoad = true;
    protected boolean needBusStationLoad = true;
    protected boolean needLongDistanceLoad = true;
    protected boolean needTrainLoad = true;
    protected boolean needAirportPivotLoad = true;
    private List<Map<BusLineItem, PoiItem>> busLinePoiMaps = new ArrayList<>();
    /**
     * Replaced by the list in the command-35 reply and paired with busStationItems before either
     * reaches the adapter.
     */
    private List<AirportBusResponse.AirportBus> airportBuses = new ArrayList<>();
    /**
     * At most two stations near the place, filled by loadNearbyBusStations and emptied at the
     * start of each airport-bus load.
     */
    protected List<BusStationItem> busStationItems = new ArrayList<>();
    /**
     * Long-distance stations from the command-36 reply; mainLineWords and lineStates are kept
     * index for index with this list, which updateLineState relies on when it writes by position.
     */
    private List<BusStationResponse.BusStation> busStations;
    private List<List<String>> mainLineWords = new ArrayList<>();
    /**
     * Per station: 0 means the text fits within the cap, 1 means it is shown cut to the cap, 2
     * means it is shown in full.
     */
    private List<Integer> lineStates = new ArrayList<>();
    /**
     * Kept from onCreateView because onViewCreated inflates the header with it.
     */
    private LayoutInflater layoutInflater;


    public TripFragment() {
    }

    /**
     * Switches one station's main-line text between cut and full when an ExpandStateEvent arrives.
     * State 1 stores the first 20 entries, and a shorter list leaves the stored words as they
     * were; state 2 stores every entry; any other value only records the state. All three parallel
     * lists are then handed to the adapter again.
     */
    private void updateLineState(int position, int isRefresh) {
        lineStates.set(position, isRefresh);
        // Commas, the listed full-width marks and the enumeration mark all become spaces before
        // splitting on single spaces, so "A, B" becomes "A  B" and splits into "A", "", "B": three
        // entries that all count toward the cap.
        List<String> mainWordList = Arrays.asList(busStations.get(position).getMainLine().replace(",", " ").replace("，", " ").replace("、", " ").replace("；", " ").split(" "));
        if (isRefresh == 1) {
            lineStates.set(position, isRefresh);
            // A list of exactly 20 entries is kept whole, since subList(0, 20) covers all of it.
            if (maxLineCount <= mainWordList.size()) {
                mainLineWords.set(position, mainWordList.subList(0, maxLineCount));
            }
        } else if (isRefresh == 2) {
            mainLineWords.set(position, mainWordList);
        }
        adapter.setBusStationData(busStations, mainLineWords, lineStates);
    }

    /**
     * Stores the three inputs on the new instance; a null pivot makes the loaders that check it
     * fall back to location.
     */
    public static TripFragment newInstance(PivotResponse.Pivot pivot, List<PivotResponse.Pivots> pivots, AMapLocation location) {
        TripFragment fragment = new TripFragment();
        fragment.pivot = pivot;
        fragment.pivots = pivots;
        fragment.location = location;
        return fragment;
    }

    /**
     * Runs searchBusStations on an IO thread with the group's radius truncated to whole metres,
     * then keeps at most two of the results on the main thread.
     */
    private void loadNearbyBusStations(final PivotNearbyResponse.PivotNearby nearby) {
        // just("") only starts the chain; the blocking search runs inside flatMap on the io
        // scheduler chosen by subscribeOn.
        Observable.just("").subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<List<BusStationItem>>>() {
            @Override
            public ObservableSource<List<BusStationItem>> apply(String s) throws Exception {
                return Observable.just(searchBusStations((int) nearby.getRadius()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BusStationItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<BusStationItem> busStationItems) {
                        // Stops once the shared list holds two, e.g. five stations returned leaves
                        // only the first two; results arrive distance-sorted from the search
                        // bound.
                        for (BusStationItem stationItem : busStationItems) {
                            TripFragment.this.busStationItems.add(stationItem);
                            if (TripFragment.this.busStationItems.size() == 2) {
                                break;
                            }
                        }
                        // Airport-bus data may already be here (its flag is cleared by the
                        // command-35 handler); if so this side publishes both lists together,
                        // otherwise the command-35 handler does.
                        if (!needAirportBusLoad) {
                            adapter.setAirportBusData(TripFragment.this.airportBuses, TripFragment.this.busStationItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        // Clearing the flag on failure lets the airport-bus handler publish what
                        // it has instead of waiting for stations.
                        needBusStationLoad = false;
                        if (!needAirportBusLoad) {
                            adapter.setAirportBusData(TripFragment.this.airportBuses, TripFragment.this.busStationItems);
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        // onComplete follows onNext, so needBusStationLoad is cleared only after
                        // the stations were added.
                        needBusStationLoad = false;
                        if (!needAirportBusLoad) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Blocking, called off the main thread: finds POIs of the queried kind within distance metres
     * of the pivot, or of location when there is no pivot. It looks up the station record of each
     * stop with the matching type code and drops unnamed and repeated lines before collecting the
     * stations. A failed POI search yields an empty list; a failed lookup for one stop skips only
     * that stop.
     */
    protected List<BusStationItem> searchBusStations(int distance) {
        List<BusStationItem> busStations = new ArrayList<>();
        PoiSearch.Query query = new PoiSearch.Query("公交站", "交通设施服务", LocationHelper.getCityCode(location));
        PoiSearch search = new PoiSearch(activity, query);
        // The search centre prefers the pivot's coordinates over the device location.
        LatLonPoint latLonPoint = pivot != null ? new LatLonPoint(pivot.getLatitude(), pivot.getLongitude()) : new LatLonPoint(LocationHelper.getLatitude(location), LocationHelper.getLongitude(location));
        // The radius is in metres; the third argument asks for results sorted by distance.
        search.setBound(new PoiSearch.SearchBound(latLonPoint, distance, true));
        PoiResult result = null;
        try {
            result = search.searchPOI();
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (result != null && result.getQuery() != null) {
            if (result.getPois() != null) {
                for (PoiItem poiItem : result.getPois()) {
                    // Only POIs with this type code are looked up as stations; every other POI is
                    // skipped.
                    if ("150700".equals(poiItem.getTypeCode())) {
                        BusStationQuery busStationQuery = new BusStationQuery(poiItem.toString(), poiItem.getAdCode());
                        BusStationSearch busStationSearch = new BusStationSearch(activity, busStationQuery);
                        try {
                            List<BusStationItem> items = busStationSearch.searchBusStation().getBusStations();
                            List<String> busLineNames = new ArrayList<>();
                            List<BusLineItem> lineItems = new ArrayList<>();
                            // Collect lines with no name or with a name already seen, to remove them below
                            for (BusStationItem item : items) {
                                List<BusLineItem> value = item.getBusLineItems();
                                for (BusLineItem busLineItem : value) {
                                    if (busLineItem.getBusLineName() == null || TextUtils.isEmpty(busLineItem.getBusLineName().trim())) {
                                        lineItems.add(busLineItem);
                                        continue;
                                    }
                                    // Names are compared up to the first "(", so "12(A-B)" and
                                    // "12(B-A)" share key "12" and the second one seen is marked;
                                    // a name without "(" is its own key. The seen list is per
                                    // stop, so a line kept at one of its stations is dropped from
                                    // the others.
                                    String key = busLineItem.getBusLineName().indexOf("(") >= 0 ? busLineItem.getBusLineName().substring(0, busLineItem.getBusLineName().indexOf("(")) : busLineItem.getBusLineName();
                                    if (busLineNames.contains(key)) {
                                        lineItems.add(busLineItem);
                                    } else {
                                        busLineNames.add(key);
                                    }
                                }
                            }
                            if (lineItems.size() > 0) {
                                // Each marked line is removed from the first station list
                                // containing it. Removing after the scan avoids changing the lists
                                // while they are being iterated.
                                for (BusLineItem busLineItem : lineItems) {
                                    for (BusStationItem item : items) {
                                        List<BusLineItem> find = item.getBusLineItems();
                                        if (find.contains(busLineItem)) {
                                            find.remove(busLineItem);
                                            break;
                                        }
                                    }
                                }
                            }
                            busStations.addAll(items);
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return busStations;
    }

    /**
     * Only with a pivot: fills the name and description, loads the logo image, hides the map, and
     * makes the logo open the map screen with all pivots and the location, its result returning
     * under requestCode. Without a pivot the header keeps its layout defaults.
     */
    protected void bindHeader(@Nullable Bundle savedInstanceState) {
        if (this.pivot != null) {
            locationNameView.setText(pivot.getPivotName());
            descView.setVisibility(View.VISIBLE);
            descView.setText(pivot.getPivotDesc());
            logoView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(pivot.getLogoURL(), logoView);
            mapView.setVisibility(View.GONE);
            logoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TripFragment.this.startActivityForResult(TripMapActivity.createIntent(activity, pivots, location), requestCode);
                }
            });
        }
    }

    /**
     * Does nothing without a pivot, since the photo screen is keyed by pivot ID.
     */
    protected void openPivotPhotos(View v) {
        if (pivot == null) {
            return;
        }
        PhotoViewActivity.start(activity, pivot.getPivotID());
    }

    /**
     * Handles the command-34 reply: on error code 0 it works out driving routes on an IO thread
     * and gives them to the adapter on the main thread; on any other code it logs and shows the
     * server's message. A body that fails to parse is only printed.
     */
    protected void handleTaxiStations(SocketAppPacket appPacket) {
        try {
            final TaxiStationResponse.TaxiStationResponseMessage message = TaxiStationResponse.TaxiStationResponseMessage.parseFrom(appPacket.getCommandData());
            if (message.getErrorMsg().getErrorCode() == 0) {
                Observable.just("").subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<List<Map<TaxiStationResponse.TaxiHot, DriveRouteResult>>>>() {
                    @Override
                    public ObservableSource<List<Map<TaxiStationResponse.TaxiHot, DriveRouteResult>>> apply(String s) throws Exception {
                        List<Map<TaxiStationResponse.TaxiHot, DriveRouteResult>> taxiHotMaps = new ArrayList<>();
                        RouteSearch routeSearch = new RouteSearch(activity);
                        // With N stations and M hot spots this makes N×M one-entry maps in station
                        // order, e.g. 2 stations and 3 hot spots give 6; with no stations each hot
                        // spot gets one route from the current location.
                        if (message.getTaxiStationCount() > 0) {
                            for (TaxiStationResponse.TaxiStation station : message.getTaxiStationList()) {
                                for (TaxiStationResponse.TaxiHot taxiHot : message.getTaxiHotList()) {
                                    LatLonPoint from = new LatLonPoint(station.getLatitude(), station.getLongitude());
                                    LatLonPoint to = new LatLonPoint(taxiHot.getLatitude(), taxiHot.getLongitude());
                                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
                                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, null);
                                    // calculateDriveRoute blocks and can throw; a throw ends the
                                    // stream in onError, which leaves needTaxiLoad set so the next
                                    // group click requests again.
                                    DriveRouteResult driveRouteResult = routeSearch.calculateDriveRoute(query);
                                    Map<TaxiStationResponse.TaxiHot, DriveRouteResult> taxiHotMap = new HashMap<>();
                                    taxiHotMap.put(taxiHot, driveRouteResult);
                                    taxiHotMaps.add(taxiHotMap);
                                }
                            }
                        } else {
                            for (TaxiStationResponse.TaxiHot taxiHot : message.getTaxiHotList()) {
                                LatLonPoint from = LocationHelper.toLatLonPoint(location);
                                LatLonPoint to = new LatLonPoint(taxiHot.getLatitude(), taxiHot.getLongitude());
                                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
                                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, null);
                                DriveRouteResult driveRouteResult = routeSearch.calculateDriveRoute(query);
                                Map<TaxiStationResponse.TaxiHot, DriveRouteResult> taxiHotMap = new HashMap<>();
                                taxiHotMap.put(taxiHot, driveRouteResult);
                                taxiHotMaps.add(taxiHotMap);
                            }
                        }
                        return Observable.just(taxiHotMaps);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Map<TaxiStationResponse.TaxiHot, DriveRouteResult>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(List<Map<TaxiStationResponse.TaxiHot, DriveRouteResult>> mapList) {
                                // The adapter receives the parsed reply together with the route
                                // list.
                                getAdapter().setTaxiData(message, mapList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                // Cleared only when the route stream completes, so data is fetched
                                // once per fragment.
                                needTaxiLoad = false;
                                loadingDialog.dismiss();
                            }
                        });

            } else {
                LogHelper.warn("附近的士", message.getErrorMsg().toString());
                showConfirmDialog(message.getErrorMsg().getErrorMsg());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs LocationHelper.searchSubwayBusRoutes on an IO thread with the group's radius and hands
     * the list to the adapter. The flag is cleared only on completion, so an error lets a later
     * click try again. The search centre is read from pivot, so this path expects one to be set.
     */
    protected void loadBusLines(final PivotNearbyResponse.PivotNearby pivotNearby) {
        if (needBusLinesLoad) {
            // The dialog shown here is dismissed by onError or onComplete.
            loadingDialog.show();
            busLinePoiMaps.clear();
            Observable.just("").subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<List<Map<BusLineItem, PoiItem>>>>() {
                @Override
                public ObservableSource<List<Map<BusLineItem, PoiItem>>> apply(String s) throws Exception {
                    List<Map<BusLineItem, PoiItem>> list = LocationHelper.searchSubwayBusRoutes(activity, location, (int) pivotNearby
                            .getRadius(), new LatLonPoint(pivot.getLatitude(), pivot.getLongitude()));
                    return Observable.just(list);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Map<BusLineItem, PoiItem>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<Map<BusLineItem, PoiItem>> mapList) {
                            adapter.setMetroLines(mapList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            needBusLinesLoad = false;
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Wires the header's tappable views, so it must run after onViewCreated has found
     * locationNameView and refreshLocationView. The refresh view posts a string event on the
     * default EventBus rather than refreshing here.
     */
    protected void bindClickListeners(View view) {
        View serviceView = view.findViewById(R.id.service_supervise_view);
        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title comes from a string resource and the page URL from AppConstants.
                WebViewActivity.startWithUrl(view.getContext(), AppConstants.UrlBuilder.parkInfoUrl(), TripFragment.this.getString(R.string.sqtc));
            }
        });
        view.findViewById(R.id.public_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openComments();
            }
        });
        view.findViewById(R.id.nearby_service_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNearbyService();
            }
        });
        view.findViewById(R.id.where_want_go_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDestinationSearch();
            }
        });
        locationNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPivotPhotos(view);
            }
        });
        refreshLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(TripFragment.this.getString(R.string.event_refresh_location));
            }
        });
    }

    /**
     * Starts two loads that can finish in either order: the command-35 airport-bus request and the
     * local nearby-station search. It runs only while both flags are still set, and both lists are
     * emptied first so a repeat run does not append to old data.
     */
    protected void loadAirportBuses(PivotNearbyResponse.PivotNearby pivotNearby) {
        if (needAirportBusLoad && needBusStationLoad) {
            loadingDialog.show();
            busStationItems.clear();
            airportBuses.clear();
            if (pivot != null) {
                AirportBusRequest.AirportBusRequestMessage message = AirportBusRequest.AirportBusRequestMessage.newBuilder()
                        .setVersion("1.0")
                        .setPlatform(AppConstants.platformName)
                        .setPivotID(pivot.getPivotID())
                        .build();
                // Sent only with a pivot, since the request is keyed by pivot ID; the station
                // search below runs either way.
                sendRequest(35, message.toByteArray(), false, "机场大巴" + message.toString());
            }
            loadNearbyBusStations(pivotNearby);
        }
    }

    /**
     * Asks the server (command 38) for the travel-service groups of the pivot; the reply fills
     * pivotNearbies and the adapter's groups. Without a pivot nothing is sent.
     */
    protected void loadServiceConfig() {
        if (pivot != null) {
            PivotNearbyRequest.PivotNearbyRequestMessage message = PivotNearbyRequest.PivotNearbyRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setPivotID(pivot.getPivotID())
                    .setLatitude(pivot.getLatitude())
                    .setLongitude(pivot.getLongitude())
                    .build();
            sendRequest(38, message.toByteArray(), false, "出行服务配置信息" + message.toString());
        }
    }

    /**
     * Sends command 36 with the pivot's coordinates; the reply handler clears the flag whatever
     * the reply holds.
     */
    protected void loadLongDistanceBuses(PivotNearbyResponse.PivotNearby pivotNearby) {
        if (needLongDistanceLoad) {
            BusStationRequest.BusStationRequestMessage message = BusStationRequest.BusStationRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setLongitude(pivot.getLongitude())
                    .setLatitude(pivot.getLatitude())
                    .build();
            sendRequest(36, message.toByteArray(), true, "长途客运" + message.toString());
        }
    }

    /**
     * Opens the map service's comment page for the pivot's POI ID in a web view; returns early
     * without a pivot.
     */
    protected void openComments() {
        //高德评论
        if (pivot == null) {
            return;
        }
        WebViewActivity.startWithUrl(activity, "https://m.amap.com/detail/comment_more/poiid=" + pivot.getPoiID(), "发表评论");
    }

    /**
     * Sends command 37 with type airport, using pivot or location coordinates cast to float. The
     * reply echoes the type, which tells it apart from the train request that shares the number.
     */
    protected void loadAirportPivots(PivotNearbyResponse.PivotNearby pivotNearby) {
        if (needAirportPivotLoad) {
            ShortPivotRequest.ShortPivotRequestMessage message = ShortPivotRequest.ShortPivotRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setLatitude(pivot != null ? pivot.getLatitude() : (float) LocationHelper.getLatitude(location))
                    .setLongitude(pivot != null ? pivot.getLongitude() : (float) LocationHelper.getLongitude(location))
                    .setType("airport")
                    .build();
            sendRequest(37, message.toByteArray(), true, "飞机场" + message.toString());
        }
    }

    /**
     * Creates the adapter on first call only; pivotNearbies may still be null then, and the group
     * list reaches it later through setNearbyList.
     */
    public TripAbsentRangeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TripAbsentRangeAdapter(activity, pivotNearbies, location,pivot);
        }
        return adapter;
    }

    /**
     * Same request as the airport one with type train; only the reply's type decides which list
     * and flag it updates.
     */
    protected void loadTrainPivots(PivotNearbyResponse.PivotNearby pivotNearby) {
        if (needTrainLoad) {
            ShortPivotRequest.ShortPivotRequestMessage message = ShortPivotRequest.ShortPivotRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setLatitude(pivot != null ? pivot.getLatitude() : (float) LocationHelper.getLatitude(location))
                    .setLongitude(pivot != null ? pivot.getLongitude() : (float) LocationHelper.getLongitude(location))
                    .setType("train")
                    .build();
            sendRequest(37, message.toByteArray(), true, "火车站" + message.toString());
        }
    }

    /**
     * Maps each group type reported by adapter.getGroupType to its loader. The listener also fires
     * when a group collapses, but the loaders' flags stop repeat fetches. Returning false lets the
     * list expand or collapse the group as usual, so loading runs alongside opening.
     */
    protected void bindGroupClick() {
        mTripView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                PivotNearbyResponse.PivotNearby pivotNearby = pivotNearbies.get(groupPosition);
                int type = adapter.getGroupType(groupPosition);
                switch (type) {
                    case 0:
                        loadBusLines(pivotNearby);
                        break;
                    case 1:
                        loadTaxiStations(pivotNearby);
                        break;
                    case 2:
                        loadAirportBuses(pivotNearby);
                        break;
                    case 3:
                        loadLongDistanceBuses(pivotNearby);
                        break;
                    case 4:
                        loadTrainPivots(pivotNearby);
                        break;
                    case 5:
                        loadAirportPivots(pivotNearby);
                        break;
                    case 6:
                        // For type 6 the helper gets the pivot's coordinates wrapped in an
                        // AMapLocation when there is a pivot, and the device location otherwise;
                        // the pivot name fills the provider field of the android Location.
                        AMapLocation searchingLocation = location;
                        if (pivot != null) {
                            double latitude = pivot.getLatitude();
                            double longitude = pivot.getLongitude();
                            Location loc = new Location(pivot.getPivotName());
                            loc.setLatitude(latitude);
                            loc.setLongitude(longitude);
                            searchingLocation = new AMapLocation(loc);

                        }
                        HotScenicHelper.searchNearbyIfCollapsed(pivotNearby, parent, groupPosition, activity, adapter, loadingDialog, searchingLocation);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Sends command 34 with pivot or device coordinates as floats; the reply goes to
     * handleTaxiStations.
     */
    protected void loadTaxiStations(PivotNearbyResponse.PivotNearby pivotNearby) {
        if (needTaxiLoad) {
            double latitude = pivot == null ? location.getLatitude() : pivot.getLatitude();
            double longitude = pivot == null ? location.getLongitude() : pivot.getLongitude();
            TaxiStationRequest.TaxiStationRequestMessage message = TaxiStationRequest.TaxiStationRequestMessage.newBuilder()
                    .setVersion("1.0")
                    .setPlatform(AppConstants.platformName)
                    .setLatitude((float) latitude)
                    .setLongitude((float) longitude)
                    .build();
            sendRequest(34, message.toByteArray(), true, "的士" + message.toString());
        }
    }

    protected void openDestinationSearch() {
        // Opens the map service's navigation page in a web view with a fixed title.
        WebViewActivity.startWithUrl(activity, "https://m.amap.com/navigation/index/", "想去哪儿");
    }

    protected void openNearbyService() {
        // The nearby-services URL is built from the device location, even when a pivot is shown.
        WebViewActivity.startWithUrl(activity, AppConstants.UrlBuilder.nearbyServicesUrl(LocationHelper.getLatitude(location), LocationHelper
                .getLongitude(location)), getString(R.string.nearby_service));
    }

    protected void setupListView() {
        // The header is added before setAdapter, as older ListView versions require; the null
        // indicator hides the default group arrow.
        mTripView.addHeaderView(headerView);
        mTripView.setGroupIndicator(null);
        adapter = getAdapter();
        mTripView.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is kept and mTripView bound here; the header is built later in
        // onViewCreated.
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.fragment_trip, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops pending background results so their callbacks do not reach the adapter or dialog
        // after the view is gone.
        disposables.clear();
        loadingDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // mapView was found in onViewCreated; its destroy call is passed on here as TextureMapView
        // requires.
        mapView.destroyDrawingCache();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * EventBus delivers Code events on the main thread; the code value is the group position to
     * collapse.
     */
    public void onEventMainThread(Code code) {
        mTripView.collapseGroup(code.getCode());
    }

    /**
     * The event carries a station position and the new state, 1 or 2, as used by updateLineState.
     */
    public void onEventMainThread(ExpandStateEvent stateEvent) {
        updateLineState(stateEvent.getPosition(), stateEvent.getState());
    }

    @Override
    public void onEventMainThread(SocketAppPacket socketAppPacket) {
        switch (socketAppPacket.getCommandId()) {
            case 34:
                handleTaxiStations(socketAppPacket);
                break;
            case 35:
                try {
                    // Cleared before parsing, so even a bad body counts as finished and the
                    // station side can publish without it.
                    needAirportBusLoad = false;
                    final AirportBusResponse.AirportBusResponseMessage message = AirportBusResponse.AirportBusResponseMessage.parseFrom(socketAppPacket
                            .getCommandData());
                    airportBuses = message.getAirportBusList();
                    // The station search clears needBusStationLoad in onComplete; once that has
                    // happened, this side publishes the pair and closes the dialog, otherwise the
                    // station callback does.
                    if (!needBusStationLoad) {
                        adapter.setAirportBusData(airportBuses, busStationItems);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    needAirportBusLoad = false;
                }
                if (!needBusStationLoad) {
                    loadingDialog.dismiss();
                }
                break;
            case 36:
                try {
                    BusStationResponse.BusStationResponseMessage message = BusStationResponse.BusStationResponseMessage.parseFrom(socketAppPacket
                            .getCommandData());
                    LogUtil.logCode(36, "去长途客运站" + message.toString());
                    if (message.getErrorMsg().getErrorCode() == 0) {
                        // The lists below are appended to, not replaced, keeping them index for
                        // index with this reply's stations.
                        busStations = message.getBusStationList();
                        for (BusStationResponse.BusStation station : busStations) {
                            List<String> data = Arrays.asList(station.getMainLine().replace(",", " ").replace(
                                    "，", " ").replace("、", " ").replace("；", " ").split(" "));
                            // Starting state is 1 when there are more than 20 entries, else 0.
                            // Example: 25 entries gives state 1 with the first 20 stored; exactly
                            // 20 gives state 0 with all 20 stored.
                            lineStates.add(maxLineCount < data.size() ? 1 : 0);
                            if (maxLineCount <= data.size()) {
                                data = data.subList(0, maxLineCount);
                            }
                            mainLineWords.add(data);
                        }
                        adapter.setBusStationData(busStations, mainLineWords, lineStates);
                    } else {
                        LogHelper.warn("长途客运站", message.getErrorMsg().toString());
                        showConfirmDialog(message.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                // The dialog is closed and the flag cleared whatever the outcome, so a failed load
                // is not retried.
                loadingDialog.dismiss();
                needLongDistanceLoad = false;
                break;
            case 37:
                try {
                    ShortPivotResponse.ShortPivotResponseMessage message = ShortPivotResponse.ShortPivotResponseMessage
                            .parseFrom(socketAppPacket.getCommandData());
                    if (message.getErrorMsg().getErrorCode() == 0) {
                        ShortPivotResponse.ShortPivot[] pivots = message.getShortPivotList().toArray(new ShortPivotResponse.ShortPivot[]{});
                        // Order by straight-line distance from the current location
                        ShortPivotResponse.ShortPivot swap = null;
                        // Exchange sort: any later entry closer to location (rounded metres) than
                        // slot i swaps into it, so slot i ends with the nearest of the rest.
                        // Distances 500, 200, 300 become 200, 500, 300 after i=0 and 200, 300, 500
                        // after i=1.
                        for (int i = 0; i < pivots.length - 1; i++) {
                            for (int j = i + 1; j < pivots.length; j++) {
                                long dis1 = Math.round(AMapUtils.calculateLineDistance(new LatLng(pivots[j].getLatitude(), pivots[j].getLongitude()), new LatLng(location.getLatitude(), location.getLongitude())));
                                long dis2 = Math.round(AMapUtils.calculateLineDistance(new LatLng(pivots[i].getLatitude(), pivots[i].getLongitude()), new LatLng(location.getLatitude(), location.getLongitude())));
                                if (dis1 < dis2) {
                                    swap = pivots[i];
                                    pivots[i] = pivots[j];
                                    pivots[j] = swap;
                                }
                            }
                        }

                        // Train and airport replies share command 37; the echoed type picks the
                        // list and flag, and on an error code neither flag is cleared.
                        if (message.getType().equals("train")) {
                            LogUtil.logCode(37, "去火车站" + message.toString());
                            needTrainLoad = false;
                            adapter.setTrainStations(Arrays.asList(pivots));
                        } else if (message.getType().equals("airport")) {
                            LogUtil.logCode(37, "去机场" + message.toString());
                            needAirportPivotLoad = false;
                            adapter.setAirportStations(Arrays.asList(pivots));
                        }
                    } else {
                        LogHelper.warn("火车站/机场", message.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                // Closed on every path for command 37, including parse failures.
                loadingDialog.dismiss();
                break;
            case 38:
                try {
                    PivotNearbyResponse.PivotNearbyResponseMessage message = PivotNearbyResponse.PivotNearbyResponseMessage.parseFrom(socketAppPacket
                            .getCommandData());
                    if (message.getErrorMsg().getErrorCode() == 0) {
                        // This list backs the groups; the group click handler indexes it by group
                        // position.
                        pivotNearbies = message.getPivotNearbyList();
                        adapter.setNearbyList(pivotNearbies);
                    } else {
                        this.showConfirmDialog(message.getErrorMsg().getErrorMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // A parse failure shows a fixed message instead of the server's.
                    this.showConfirmDialog("获取出行服务配置出错");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Map lifecycle calls are passed on to the TextureMapView in the header.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into the same bundle as the fragment's.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated with no parent and added to the list by setupListView. Order below: views are
        // found first, then listeners and header content; setupListView creates the adapter before
        // loadServiceConfig, whose command-38 reply writes to it; and bindGroupClick comes last.
        headerView = layoutInflater.inflate(R.layout.view_header_tripview, null, false);
        refreshLocationView = (TextView) headerView.findViewById(R.id.refresh_location);
        mapView = (TextureMapView) headerView.findViewById(R.id.mapView);
        locationNameView = (TextView) headerView.findViewById(R.id.location_name);
        descView = (TextView) headerView.findViewById(R.id.desc);
        tipView = (TextView) headerView.findViewById(R.id.tip);
        logoView = (ImageView) headerView.findViewById(R.id.logo);
        aMap = mapView.getMap();
        bindClickListeners(headerView);
        bindHeader(savedInstanceState);
        setupListView();
        loadServiceConfig();
        bindGroupClick();

    }
}
