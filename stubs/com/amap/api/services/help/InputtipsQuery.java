// Stand-in for AMap's input-tips query (part of the search server stand-in).
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() { return keyword; }
    public String getCity() { return city; }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
