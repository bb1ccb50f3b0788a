/*
 * Holds process-wide settings as static fields that callers read directly: timeouts, version and
 * platform labels, cache and storage paths, picker option arrays, a shared activity list and
 * feature flags. UrlBuilder fills coordinates, ids or keywords into fixed link templates, mostly
 * for the AMap mobile site, and logs each result at debug level. ReportStatusHelper turns a report
 * status code either into control visibility or into a coloured label. Any unmatched code, null
 * included, is treated as a local draft. The static initialisers run once, when the class first
 * loads.
 */
package com.ralritor.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.ralritor.util.DeviceUtils;
import com.ralritor.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppConstants {
    /**
     * 300 * 1000 ms is 300000 ms, five minutes; the field is not final, so any caller can change
     * it for the whole process.
     */
    public static int networkTimeout = 300 * 1000;
    /**
     * Read from BaseApplication.getVersionName() once, at class load, so this and platformName
     * keep whatever the application reported at that moment for the life of the process.
     */
    public static final String appName = BaseApplication.getVersionName();
    /**
     * Tablets get "AndroidPad" and every other device gets "Android".
     */
    public static final String platformName = DeviceUtils.isTablet(BaseApplication.getInstance()) ? "AndroidPad" : "Android";
    /**
     * This is a relative fragment ("/com.ralritor/"); the subdirectories below are built on it, and
     * callers must prefix a storage root.
     */
    public static final String appDir = File.separator + "com.ralritor" + File.separator;
    /**
     * With "/" as separator this is "/com.ralritor/imagecache/"; the crash and socket-note folders
     * follow the same pattern.
     */
    public static final String imageCacheDir = appDir + "imagecache" + File.separator;
    public static final String crashCacheDir = appDir + "crashcache" + File.separator;
    public static final String socketNoteDir = appDir + "socketnote" + File.separator;


    /**
     * 车牌省份简称
     */
    public static String[] plateProvinces = {"渝", "川", "云", "贵", "陕", "京", "沪", "津", "冀", "晋", "黑", "苏", "浙", "皖", "闽", "鄂", "粤", "桂", "琼", "藏", "甘", "湘", "青", "蒙", "辽", "赣", "鲁", "吉", "豫", "宁", "新"};

    /**
     * 车辆颜色
     */
    public static String[] plateColors = {"红色", "白色", "黑色", "蓝色"};


    /**
     * 运输类型
     */
    public static String[] transportTypes = {"公交", "出租", "长途", "轨道", "火车"};


    /**
     * Activity管理
     */
    public static List<Activity> activities = new ArrayList<Activity>();

    /**
     * Appends without a duplicate check, so adding the same activity twice lists it twice; nothing
     * in this class removes entries.
     */
    public static void addActivity(Activity a) {
        activities.add(a);
    }


    //功能开关
    public static class FeatureSwitches {
        /**
         * All three flags start true and are plain mutable statics, shared by every reader.
         */
        public static boolean violationDataPending = true;
        public static boolean highwayDataPending = true;
        public static boolean icAddrDataPending = true;
    }


    //存储目录
    public static class StoragePaths {
        /**
         * Resolved once at class load from the external storage root, giving
         * "<root>/cqjt/user_head.png"; cqjtDir below is the same folder without the file name.
         */
        public static final String userHeadPath = Environment
                .getExternalStorageDirectory().getAbsolutePath() + File.separator + "cqjt"
                + File.separator + "user_head.png";//头像存储地址

        public static final String cqjtDir = Environment
                .getExternalStorageDirectory().getAbsolutePath() + File.separator + "cqjt";//app目录
    }

    //网络请求超时时间
    public static int requestTimeout = 15 * 1000;

    //构建URL
    public static class UrlBuilder {

        /**
         * 商圈停车
         */
        public static String parkInfoUrl() {
            String address = "http://traffic.example/newParkInfo.jsp";
            LogUtil.logDebug("商圈停车", address);
            return address;
        }

        /**
         * 周边服务
         */
        public static String nearbyServicesUrl(double lat, double lon) {
            // %s on a double uses Double.toString, so 29.56 becomes "29.56"; the query puts
            // longitude before latitude.
            String nearbyServicesUrl = String.format("https://m.amap.com/searchmore/index/type=nearby&user_loc=,%s,%s", lon, lat);
            LogUtil.logDebug("周边服务", nearbyServicesUrl);
            return nearbyServicesUrl;
        }

        /**
         * 到这儿（驾车搜索）链接
         */
        public static String navigationUrl(double saddrLat, double saddrLon, double daddrLat, double daddrLon) {
            // The template takes longitude first: saddrLat 29.56 and saddrLon 106.55 give
            // "saddr=106.55,29.56", and the destination pair is reordered the same way.
            String url = String.format("https://m.amap.com/navigation/carmap/saddr=%s,%s&daddr=%s,%s",saddrLon,saddrLat,daddrLon,daddrLat);
            LogUtil.logDebug("的士详情链接", url);
            return url;
        }


        public static String navigationUriWithMode(double fromLongitude, double fromLatitude, String fromName,
                                                   double toLongitude, double toLatitude, String toName, String mode) {
            // Coordinates enter through string concatenation (Double.toString), from-longitude
            // before from-latitude. The names and mode are appended as given with no URL encoding,
            // so a name containing & or = would split into extra query parameters.
            String uri = "http://uri.amap.com/navigation?from=" + fromLongitude + "," + fromLatitude + "," + fromName + "&to=" + toLongitude + "," + toLatitude + "," + toName + "&mode=" + mode;
            LogUtil.logDebug("去这儿", uri);
            return uri;
        }

        public static String routeUrl(LatLonPoint fromLatLngPoint, LatLonPoint toLatLngPoint) {
            // Passes latitude, then longitude, to match navigationUrl's parameter order; the
            // longitude-first reordering happens only inside navigationUrl, so it must not be
            // swapped here as well.
            return navigationUrl(fromLatLngPoint.getLatitude(), fromLatLngPoint.getLongitude(), toLatLngPoint.getLatitude(), toLatLngPoint.getLongitude());
        }

        /**
         * 点击公交
         */
        public static String busPoiUrl(String Poiid) {
            // The id goes in through %s unchanged, so a null id yields the text "null".
            String busPoiUrl = String.format("https://m.amap.com/detail/index/poiid=%s", Poiid);
            LogUtil.logDebug("构建点击公交 url", busPoiUrl);
            return busPoiUrl;
        }

        /**
         * 长途客运选择班次购票
         */
        public static String trainTicketUrl(String depCity, String arrCity) {
            String trainTicketUrl;

            Calendar c = Calendar.getInstance();
            // Calendar.add rolls over month and year ends: from the 20th of a 30-day month, the
            // last sell day is the 5th of the next month.
            c.add(Calendar.DATE, +15);
            // depDate is today, taken separately from System.currentTimeMillis(); both dates use
            // the yyyy-MM-dd pattern, and the city names go in unencoded.
            trainTicketUrl = String.format("https://h5.m.taobao.com/trip/car/searchlist/index_new.html?depCity=%s&arrCity=%s&depDate=%s&lastSellDay=%s",
                    depCity, arrCity, DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()), DateFormat.format("yyyy-MM-dd", c.getTime()));
            LogUtil.logDebug("长途客运选择班次购票", trainTicketUrl);
            return trainTicketUrl;
        }

        /**
         * 长途客运车票查询
         */
        public static String stationSearchUrl() {
            String url = "http://wap.coachticket.example/wapsite/control/searchStation?from=singlemessage";
            LogUtil.logDebug("长途客运车票查询", url);
            return url;
        }

        /**
         * 点击更多
         */
        public static String subwayUrl(double lat, double lon) {
            // lnglat takes longitude before latitude; the city value is fixed in the template and
            // is not derived from the coordinates.
            String url = "https://m.amap.com/subway/#city=5000" + "&lnglat=" + lon + "," + lat;
            LogUtil.logDebug("点击更多", url);
            return url;
        }

        /**
         * 点击线路
         */
        public static String busLineUrl(String busId) {
            String url = "https://m.amap.com/busline/detail/busid=" + busId;
            LogUtil.logDebug("点击线路", url);
            return url;
        }

        /**
         * 点击某个站
         */
        public static String subwayStationUrl(String lineId, String stationId) {
            // lineId fills startname and stationId fills destname, both unencoded.
            String url = "https://m.amap.com/subway/#city=5000" + "&startname=" + lineId + "&destname=" + stationId;
            LogUtil.logDebug("点击某个站", url);
            return url;
        }


        public static String homepageUrl() {
            // Constant link; unlike the other builders it is not logged.
            return "http://www.autonavi.com/";
        }

        /**
         * 公交线路
         */
        public static String busRouteUrl(String keyword) {
            // The keyword is appended raw, and the city value is fixed in the template.
            String url = "https://m.amap.com/search/view/keywords=" + keyword + "&city=500000";
            LogUtil.logDebug("公交线路", url);
            return url;
        }

        /**
         * 景点
         */
        public static String scenicSpotUrl(String Poiid) {
            String url = "https://m.amap.com/detail/index/poiid=" + Poiid;
            LogUtil.logDebug("景点", url);
            return url;
        }

        /**
         * 景点查询
         */
        public static String scenicSearchUrl(String keyword) {
            // Here the keyword becomes a path segment rather than a query value.
            String url = "https://m.amap.com/search/view/" + keyword;
            LogUtil.logDebug("景点查询", url);
            return url;
        }

        /**
         * 火车站、飞机场更多链接
         */
        public static String transportHubUrl(String type) {
            // Only the exact, case-sensitive "train" picks the first link. Any other text, such as
            // "Train" or "plane", picks the second, and a null type throws NullPointerException.
            String url = type.equals("train") ? "http://mobile.12306.cn/weixin/wxcore/init" : "http://m.veryzhun.com/flight/?token=YOUR_VERYZHUN_TOKEN";
            LogUtil.logDebug("火车站、飞机场更多链接", String.format("类型：%s --- %s", type, url));
            return url;
        }

    }

    /**
     * 设置报告状态
     */
    public static class ReportStatusHelper {
        //可操作按钮的枚举
        public enum ControlTarget {
            /**
             * Only local_edit, local_del and progressbar have cases in applyStatusVisibility;
             * passing remote_edit leaves the control's visibility untouched.
             */
            local_edit, local_del, remote_edit, progressbar
        }

        /**
         * 设置状态区域可见性
         */
        public static void applyStatusVisibility(View control, String reportStatus, ControlTarget target) {
            // Each branch below overwrites all three flags. A null status matches none of the
            // equals checks and falls through to the final draft branch.
            Boolean local_del = true, local_edit = true, progressbar = false;


            // Codes 00, 01, 02, 04 and 05 all hide edit, delete and the progress bar. 9040 and
            // 9030 keep only delete visible.
            if ("00".equals(reportStatus)) {
                local_edit = false;
                local_del = false;
                progressbar = false;
            } else if ("01".equals(reportStatus)) {
                local_edit = false;
                local_del = false;
                progressbar = false;
            } else if ("02".equals(reportStatus)) {
                local_edit = false;
                local_del = false;
                progressbar = false;
            } else if ("04".equals(reportStatus)) {
                local_edit = false;
                local_del = false;
                progressbar = false;
            } else if ("05".equals(reportStatus)) {
                local_edit = false;
                local_del = false;
                progressbar = false;
            } else if ("03".equals(reportStatus) || "9041".equals(reportStatus)) {
                // 提交失败
                local_edit = true;
                local_del = true;
                progressbar = false;
            } else if ("9021".equals(reportStatus) || "9020".equals(reportStatus)) {
                // 等待提交或正在提交，显示进度条
                local_edit = false;
                local_del = false;
                progressbar = true;
            } else if ("9040".equals(reportStatus)) {
                //超期失效
                local_del = true;
                local_edit = false;
                progressbar = false;


            } else if ("9030".equals(reportStatus)) {
                //上传成功
                local_del = true;
                local_edit = false;
                progressbar = false;

            } else {
                // 本地草稿
                local_edit = true;
                local_del = true;
                progressbar = false;
            }

            // Applies only the flag that matches target, so each control needs its own call. With
            // status "9020", a progressbar call makes the control VISIBLE, while a local_edit call
            // makes it GONE, removing it from layout. A null target throws NullPointerException at
            // the switch.
            switch (target) {
                case local_del:
                    control.setVisibility(local_del ? View.VISIBLE : View.GONE);
                    break;
                case local_edit:
                    control.setVisibility(local_edit ? View.VISIBLE : View.GONE);
                    break;
                case progressbar:
                    control.setVisibility(progressbar ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }

        }

        /**
         * 设置状态文本
         */
        public static void applyStatusText(TextView control, String reportStatus) {
            // Every branch below overwrites both text and color, so these starting values never
            // reach the view; unmatched or null codes get the grey draft label.
            String text = "";
            int color = Color.WHITE;

            if ("00".equals(reportStatus)) {
                text = "处理中";
                // Every colour uses alpha 0xFF, fully opaque; codes that share a colour, such as
                // 00, 9021 and 9020, use the same RGB values.
                color = Color.argb(0XFF, 100, 102, 205);
            } else if ("01".equals(reportStatus)) {
                text = "举报成功";
                color = Color.argb(0XFF, 57, 171, 41);
            } else if ("02".equals(reportStatus)) {
                text = "举报失败";
                color = Color.argb(0XFF, 79, 79, 79);
            } else if ("04".equals(reportStatus)) {
                text = "举报退办";
                color = Color.argb(0XFF, 79, 79, 79);
            } else if ("05".equals(reportStatus)) {
                text = "退办修改超时";
                color = Color.argb(0XFF, 243, 173, 70);
            } else if ("03".equals(reportStatus) || "9041".equals(reportStatus)) {
                text = "提交失败";
                color = Color.argb(0XFF, 239, 55, 55);
            } else if ("9021".equals(reportStatus)) {
                text = "等待提交...";
                color = Color.argb(0XFF, 100, 102, 205);
            } else if ("9020".equals(reportStatus)) {
                text = "正在提交...";
                color = Color.argb(0XFF, 100, 102, 205);
            } else if ("9040".equals(reportStatus)) {
                text = "超期失效";
                color = Color.argb(0XFF, 243, 173, 70);
            } else if ("9030".equals(reportStatus)) {
                text = "上传成功";
                color = Color.argb(0XFF, 57, 171, 41);
            } else {
                // 本地草稿
                text = "暂存";
                color = Color.argb(0XFF, 179, 178, 178);
            }

            control.setText(text);
                control.setTextColor(color);
            SpannableString spanString = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spanString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * 设置状态文本
         */
        public static void applyStatusTextWithColor(TextView control, String reportStatus, String color) {
            // The status mapping runs first and sets both text and colour; the parsed colour then
            // overrides only the colour. Color.parseColor accepts forms such as "#RRGGBB" or
            // "#AARRGGBB" and throws IllegalArgumentException for anything else, by which point
            // the status text is already set.
            applyStatusText(control, reportStatus);
            control.setTextColor(Color.parseColor(color));
        }
    }
}
