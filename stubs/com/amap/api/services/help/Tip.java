// Stand-in for AMap's input tip (part of the search server stand-in): a named place.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private String id;
    private String name;
    private String district;
    private String adcode;
    private String address;
    private LatLonPoint point;

    public void setID(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setDistrict(String district) { this.district = district; }
    public void setAdcode(String adcode) { this.adcode = adcode; }
    public void setAddress(String address) { this.address = address; }
    public LatLonPoint getPoint() { return point; }
    public void setPostion(LatLonPoint point) { this.point = point; }

    @Override
    public String toString() {
        return name;
    }
}
