// Stand-in for AMap's POI search (a server): answers with one POI named after the keyword, at the search
// bound's centre (distance 0), or at the server's point for that name when there is no bound; its type code
// follows the keyword or category (bus stop 150700, subway station 150500, scenic spot 110000, other
// transport 150000). Async answers come on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return keyword; }
        public String getCategory() { return category; }
        public String getCity() { return city; }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() { return pageSize; }
    }

    /** The search's centre; the answer sits at it, so its range and order change nothing. */
    public static class SearchBound {
        private final LatLonPoint center;

        public SearchBound(LatLonPoint center, int range, boolean distanceSort) {
            this.center = center;
        }

        public LatLonPoint getCenter() { return center; }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public PoiResult searchPOI() throws AMapException {
        String name = query.getQueryString();
        ArrayList<PoiItem> pois = new ArrayList<>();
        // Page size is only checked for being above zero: AMap returns up to that many POIs a
        // page, while here there is at most one.
        if (query.getPageSize() > 0) {
            LatLonPoint point;
            if (bound != null) {
                point = bound.getCenter();
                // Records the bound's centre under the keyword, so later bus station searches and
                // input tips for that name land on the same point.
                PlaceBook.remember(name, point);
            } else {
                point = PlaceBook.pointOf(name);
            }
            PoiItem poi = new PoiItem("poi-" + Integer.toHexString(name.hashCode()), point, name, "");
            poi.setDistance(bound != null ? 0 : -1);
            poi.setTypeCode(typeCode(name, query.getCategory()));
            poi.setAdCode(PlaceBook.HOME_AD_CODE);
            pois.add(poi);
        }
        return new PoiResult(query, pois);
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onPoiSearched(searchPOI(), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onPoiSearched(null, 1900);
                }
            }
        });
    }

    private static String typeCode(String keyword, String category) {
        // Keyword and category are searched together and the first match wins, so keyword "地铁公交站"
        // gives 150700; no match gives an empty code.
        String text = keyword + "|" + (category == null ? "" : category);
        if (text.contains("公交")) {
            return "150700";
        }
        if (text.contains("地铁")) {
            return "150500";
        }
        if (text.contains("景")) {
            return "110000";
        }
        if (text.contains("交通")) {
            return "150000";
        }
        return "";
    }
}
