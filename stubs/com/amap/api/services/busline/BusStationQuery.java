// Stand-in for AMap's bus station query (part of the search server stand-in).
package com.amap.api.services.busline;

public class BusStationQuery {

    private final String queryString;
    private final String city;

    public BusStationQuery(String queryString, String city) {
        this.queryString = queryString;
        this.city = city;
    }

    public String getQueryString() { return queryString; }
    public String getCity() { return city; }
}
