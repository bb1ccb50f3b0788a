// Stand-in for AMap search's POI photo (part of the search server stand-in).
package com.amap.api.services.poisearch;

public class Photo {

    private final String title;
    private final String url;

    public Photo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() { return url; }
}
