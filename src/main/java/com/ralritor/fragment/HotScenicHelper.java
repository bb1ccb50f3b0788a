/*
 * Builds the hot-scenic-spot card for a trip screen and opens the web pages and nearby searches
 * behind it. createScenicView fills a grid with the given POI items, or with one placeholder when
 * none are given. Grid taps and the five category labels then open WebViewActivity, with a URL
 * built from the tapped item or, through openScenicWeb, from the current AMapLocation.
 * searchNearbyIfCollapsed runs an asynchronous AMap POI search around the same location, shows the
 * passed dialog until the search answers, and hands the results to one of two expandable-list
 * adapters.
 */
package com.ralritor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralritor.R;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.adapter.TripAbsentRangeAdapter;
import com.ralritor.adapter.TripNearbyAdapter;
import com.ralritor.location.LocationHelper;
import com.ralritor.util.ImageOptions;
import com.ralritor.util.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrito.cqjw.response.PivotNearbyResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HotScenicHelper {

    /**
     * 创建热门景点视图
     */
    public static View createScenicView(final Context context, LayoutInflater inflater,
                                        List<PoiItem> poiItems, ViewGroup parent, AMapLocation location) {
        // The card is inflated without being attached to parent, so the caller must add the
        // returned view.
        View view = inflater.inflate(R.layout.item_trip_hot_scenic, parent, false);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        TextView moreScenicView = (TextView) view.findViewById(R.id.more_scenic);
        TextView topHotView = (TextView) view.findViewById(R.id.top_hot);
        TextView interestView = (TextView) view.findViewById(R.id.interest);
        TextView parkView = (TextView) view.findViewById(R.id.park);
        TextView museumView = (TextView) view.findViewById(R.id.museum);

        List<PoiItem> mPoiItems = poiItems;
        // Null or empty input becomes a one-element list holding a placeholder item with id "0"
        // and title "无景点", so the grid always has at least one cell.
        if (poiItems == null || poiItems.size() == 0) {  // 没有热门列表，则显示默认
            mPoiItems = new ArrayList<>();
            for (int i = 0; i < 1; i++) {
                PoiItem poiItem = new PoiItem("0", null, "无景点", "0");
                mPoiItems.add(poiItem);
            }
        }
        // The click listener indexes this same list, so a grid position maps straight to the POI
        // whose id goes into the scenic-spot URL.
        final ArrayList<PoiItem> poiItems1 = (ArrayList<PoiItem>) mPoiItems;
        gridView.setAdapter(new ScenicGridAdapter(context, inflater, mPoiItems));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String scenicSpotUrl = com.ralritor.base.AppConstants.UrlBuilder.scenicSpotUrl(poiItems1.get(position).getPoiId());
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", scenicSpotUrl);
                intent.putExtra("title", "热点景区");
                context.startActivity(intent);

            }
        });

        // The column count is set to the item count, so all items sit in a single row instead of
        // wrapping.
        int count = mPoiItems.size();

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Leaves 25 px for spacing and fits four columns across the screen, e.g. a screen 1080 px
        // wide gives (1080 - 25) / 4 = 263 px per column.
        int columnWidth = (screenWidth - 25) / 4;
        //用于保持各列的宽度
        gridView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -1));
        //设置各列的宽度
        gridView.setColumnWidth(columnWidth);
        gridView.setHorizontalSpacing(5);
        // NO_STRETCH keeps that fixed width instead of spreading the columns over leftover space,
        // so one or two items stay at quarter width.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(count);

        // One listener serves all five labels and chooses the keyword from the id of the tapped
        // view.
        ScenicClickListener itemClickListener = new ScenicClickListener(context, location);
        moreScenicView.setOnClickListener(itemClickListener);
        topHotView.setOnClickListener(itemClickListener);
        interestView.setOnClickListener(itemClickListener);
        parkView.setOnClickListener(itemClickListener);
        museumView.setOnClickListener(itemClickListener);

        return view;
    }

    /**
     * 搜索高德附近景点
     */
    private static void searchNearby(final Context context, final BaseExpandableListAdapter adapter, int radius, final Dialog dialog, final AMapLocation location) {
        // Searches the scenic-spot category within the location's city code and asks for pages of
        // at most four items; only the first page is ever read.
        String type = "风景名胜";
        PoiSearch.Query query = new PoiSearch.Query("附近景点", type, LocationHelper
                .getCityCode(location));
        query.setPageSize(4);// 设置每页最多返回多少条poiItem
        PoiSearch poiSearch = new PoiSearch(context, query);
        // Limits results to a circle of radius metres centred on the location's latitude and
        // longitude.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(LocationHelper.getLatitude(location),
                LocationHelper.getLongitude(location)), radius, true));
        poiSearch.searchPOIAsyn();
        // The dialog is shown here and dismissed first in the callback, whatever the result.
        dialog.show();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                dialog.dismiss();
                // Only result code 1000 is treated as a reply that may hold results; any other
                // code shows the "nothing within this distance" toast. A null result or query only
                // closes the dialog.
                if (rcode == 1000) {
                    LogUtil.logInfo("---", "查询结果:" + rcode);
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        List<PoiItem> poiItems = result.getPois(); // 取得第一页的poiitem数据

                        if (poiItems != null && poiItems.size() > 0) {
                            // Only these two adapter types receive the items; with any other
                            // adapter type the list stays unchanged.
                            if (adapter instanceof TripNearbyAdapter) {
                                ((TripNearbyAdapter) adapter).setPoiItems(poiItems);
                            } else if (adapter instanceof TripAbsentRangeAdapter) {
                                ((TripAbsentRangeAdapter) adapter).setPoiItems(poiItems);
                            }
                        } else {
                            Toast.makeText(context, "未找到附近景点", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(context, "该距离内没有找到景点", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem arg0, int arg1) {

            }
        });
    }

    /**
     * 分组未展开时搜索附近景点
     */
    public static void searchNearbyIfCollapsed(PivotNearbyResponse.PivotNearby nearby,
                                               ExpandableListView listView, int index,
                                               Context context, BaseExpandableListAdapter adapter,
                                               Dialog dialog, AMapLocation location) {
        // A search runs only while the group at index is collapsed; when the group is already open
        // nothing happens.
        boolean collapsed = !listView.isGroupExpanded(index);
        if (collapsed) {
            // The radius defaults to 1000 m and keeps that value if reading the nearby radius
            // throws.
            java.lang.Integer range = 1000;

            try {
                range = (int) nearby.getRadius();
                // Radii of 500 m or less are raised to 1000 m, e.g. 300 becomes 1000 while 800
                // stays 800.
                if (range <= 500) {
                    range = 1000;
                }
            } catch (Exception e) {

            }

            searchNearby(context, adapter, range, dialog, location);

        }
    }

    private static void openScenicWeb(Context context, String keywords, AMapLocation location) {
        // The nine placeholders take, in order, the area code, longitude, latitude, the same
        // longitude and latitude again as user_loc, the city, the city code, the address and the
        // keywords; type is always nearby.
        String params = "dcode=%s&longitude=%s&latitude=%s&user_loc=%s,%s&city=%s&cityCode=%s" +
                "&location=%s&keywords=%s&type=nearby";
        params = String.format(params, location.getAdCode(),
                location.getLongitude(), location.getLatitude(), location.getLongitude(),
                location.getLatitude(), location.getCity(), location.getCityCode(),
                location.getAddress(), keywords);
        final String scenicUrl = com.ralritor.base.AppConstants.UrlBuilder.scenicSearchUrl(params);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", scenicUrl);
        intent.putExtra("title", "热门景区");
        context.startActivity(intent);
    }

    /**
     * Grid adapter over a fixed list of POI items; each cell shows the item's first photo, its
     * text and its distance.
     */
    static final class ScenicGridAdapter extends BaseAdapter {

        private final List<PoiItem> poiItems;
        private final LayoutInflater inflater;

        ScenicGridAdapter(Context context, LayoutInflater inflater, List<PoiItem> poiItems) {
            this.poiItems = poiItems;
            this.inflater = inflater;
        }

        /**
         * Only the first photo is used. An empty photo list leaves url empty, so no image request
         * is made and the ImageView stays as it was inflated.
         */
        private void loadFirstPhoto(ImageView imageView, List<Photo> photos) {
            String url = "";
            if (photos.size() > 0) {
                System.out.println(photos.get(0).toString());
                url = photos.get(0).getUrl();
            }
            if (url.length() != 0) {
                ImageLoader.getInstance().displayImage(url,
                        imageView, ImageOptions.builder().build());
            }
        }

        @Override
        public int getCount() {
            return poiItems.size();
        }

        @Override
        public Object getItem(int position) {
            return poiItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new cell is inflated on every call, and the convertView passed in by the grid is
            // replaced rather than reused.
            convertView = inflater.inflate(R.layout.item_trip_hot_scenic_grideviewitem, null);
            ImageView logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            TextView name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
            String sname = poiItems.get(position).toString();
            int distance = poiItems.get(position).getDistance();
            loadFirstPhoto(logo, poiItems.get(position).getPhotos());
            // Distances below 1000 are shown in metres and from 1000 up in kilometres with one
            // decimal, e.g. 850 gives "850m" and 1234 gives 1.234 formatted as "1.2km". Zero or
            // negative distances show "--".
            String m_distance = "--";
            DecimalFormat df = new DecimalFormat("0.0");
            if (distance > 0 && distance < 1000) {
                m_distance = String.format("%sm", distance);
            } else if (distance >= 1000) {
                m_distance = String.format("%skm", df.format(distance / 1000f));
            }

            name.setText(sname);
            distanceText.setText(m_distance);
            return convertView;
        }
    }

    /**
     * Opens the scenic search page for the tapped category label, using the location captured when
     * the card was built.
     */
    private static class ScenicClickListener implements View.OnClickListener {

        private final Context context;
        private AMapLocation location;

        ScenicClickListener(Context context, AMapLocation location) {
            this.context = context;
            this.location = location;
        }

        @Override
        public void onClick(View view) {
            // The label text is read on every click but is only used as the keyword for the
            // interest, park and museum labels.
            final String scenicKeys = ((TextView) view).getText().toString();
            switch (view.getId()) {
                // The "more" and "top hot" labels send fixed keywords instead of their own text.
                case R.id.more_scenic:
                    openScenicWeb(context, "附近景点", location);
                    break;
                case R.id.top_hot:
                    openScenicWeb(context, "热门景点", location);
                    break;
                case R.id.interest:
                case R.id.park:
                case R.id.museum:
                    openScenicWeb(context, scenicKeys, location);
                    break;
                default:
                    // Ids outside the five labels only write a log entry.
                    LogUtil.logError("======", "-----");
                    break;
            }
        }
    }
}
