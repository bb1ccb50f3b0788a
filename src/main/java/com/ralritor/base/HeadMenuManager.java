/*
 * Supplies the home screen's head menu. buildHeadMenu reads the stored MenuItem rows through
 * FinalDb in customSort order. When the table is empty, it first resets the stored menu version to
 * "0" and seeds the table from the fixed rows of defaultMenuData. Every returned list ends with
 * one extra entry coded "CustomSort", which is added in memory and never saved, so it is rebuilt
 * on each call. The class is a lazily created singleton and also keeps a static list of strings
 * that replaceCache overwrites and getCache exposes.
 */
package com.ralritor.base;

import android.content.Context;

import com.ralritor.R;
import com.ralritor.model.MenuItem;
import com.ralritor.util.LogUtil;

import net.tsz.afinal.FinalDb;

import java.util.ArrayList;
import java.util.List;

public class HeadMenuManager {

    private HeadMenuManager() {
    }


    private static HeadMenuManager Instance = null;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static HeadMenuManager getInstance() {
        if (Instance == null) {
            Instance = new HeadMenuManager();
        }

        return Instance;
    }

    /**
     * Clears, then copies, so the stored list keeps its identity and any reference obtained from
     * getCache sees the new contents. Passing the very list returned by getCache empties it,
     * because clear runs before addAll; a null argument throws from addAll.
     */
    public static void replaceCache(ArrayList<String> cache) {
        if (cachedStrings == null) {
            cachedStrings = new ArrayList<String>();
        }
        cachedStrings.clear();
        cachedStrings.addAll(cache);
    }

    public static ArrayList<String> getCache() {
        // Returns the live static list, not a copy, so a caller's changes alter the cache for
        // every other reader.
        return cachedStrings;
    }

    private static ArrayList<String> cachedStrings = new ArrayList<String>();


    public List<MenuItem> buildHeadMenu(Context context, FinalDb finalDb) {
        LogUtil.logWarning("MainActivity", "initHeadMenu");
        // Rows come back ordered by customSort ascending; this same list is later extended with
        // the custom entry.
        List<MenuItem> items = finalDb.findAll(MenuItem.class, "customSort ASC");
        if (items.size() <= 0) {
            AppPrefs.ApiVersionPrefs.setMenuVersion("0");

            Object[][] vals;
            vals = defaultMenuData(context);
            ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
            // Row position i becomes menuIndex, sort and customSort alike, so the first default
            // row gets 0 and the 18th gets 17. Columns 1 and 3 are cast to Integer, so a row with
            // another type there throws ClassCastException. Columns 0, 2 and 4 become text by
            // concatenation with an empty string.
            for (int i = 0; i < vals.length; i++) {
                MenuItem menu;
                menu = new MenuItem();
                menu.imageResourceId = (Integer) vals[i][1];
                menu.menuIndex = i;
                menu.sort = i;
                menu.customSort = i;
                menu.title = "" + vals[i][0];
                menu.url = "" + vals[i][2];
                menu.openType = (Integer) vals[i][3];
                menu.code = "" + vals[i][4];
                menuItems.add(menu);
                // Each item is saved as soon as it is built, so an exception partway through
                // leaves the earlier rows stored, and the next call skips seeding because the
                // table is no longer empty.
                finalDb.save(menu);
            }

            // Re-reading returns the rows as stored and in customSort order, rather than the local
            // menuItems list.
            items = finalDb.findAll(MenuItem.class, "customSort ASC");
        }

        MenuItem menu;
        menu = new MenuItem();
        menu.title = "自定义";
        menu.imageResourceId = R.drawable.func_zdycd;
        // Positions come from the list size plus one: after 18 seeded rows indexed 0 to 17, the
        // custom entry gets 19.
        menu.menuIndex = items.size() + 1;
        menu.sort = items.size() + 1;
        menu.customSort = items.size() + 1;
        menu.url = "";
        // openType 4 and the code "CustomSort" set this entry apart from the default rows, whose
        // open types are 1, 2 or 3.
        menu.openType = 4;
        menu.code = "CustomSort";
        // Appended after the database read and never saved, so it is always the last element of
        // the returned list and is absent from the table.
        items.add(menu);

        return items;
    }

    Object[][] defaultMenuData(Context context) {
        // buildHeadMenu reads the first five columns by position, so reordering columns would feed
        // the wrong values into MenuItem fields. Most titles come from string resources through
        // the given context; the last three titles are literal text.
        return new Object[][]{ // 每项：名称、图标、url、打开方式、code、中文名
                {context.getResources().getString(R.string.func_jtxw)
                        , R.drawable.func_trafficnews_selector, ""
                        , 1
                        , "TrafficNews"
                        , "交通新闻"},
                {context.getResources().getString(R.string.func_cxfw)
                        , R.drawable.func_cxfw_selector,
                        ""
                        , 1
                        , "TravelService"
                        , "出行服务"},
                {context.getResources().getString(R.string.func_ssgj)
                        , R.drawable.func_ssgj_selector,
                        "https://web.chelaile.net.cn/ch5/index.html?cityId=003&cityName=%E9%87%8D%E5%BA%86&src=webapp_weixin_chongqing&utm_source=webapp_weixin_chongqing&utm_medium=entrance&showFav=0&cityVersion=1&homePage=recent&supportSubway=0&switchCity=0&hideFooter=1#!/linearound"
                        , 3
                        , "RealTimeBus"
                        , "实时公交"},
                {context.getResources().getString(R.string.func_wgjb)
                        , R.drawable.func_wgjb_selector, ""
                        , 3
                        , "ViolationReport"
                        , "违法举报"},
                {context.getResources().getString(R.string.func_jtjt)
                        , R.drawable.func_jtjt_selector,
                        "http://traffic.example/videoImg/listapp"
                        , 3
                        , "TrafficScreenshots"
                        , "交通截图"},
                {context.getResources().getString(R.string.func_jtlk)
                        , R.drawable.func_jtlk_selector,
                        "http://traffic.example/videoRoad/appRoad"
                        , 2
                        , "TrafficCondition"
                        , "交通路况"},
                {context.getResources().getString(R.string.func_swzl)
                        ,
                        R.drawable.func_swzl_selector,
                        "http://taxi.dayuw.cn/taxi/pub/collect/index?from=singlemessage",
                        2,
                        "LostGot"
                        , "失物招领"},
                {context.getResources().getString(R.string.func_ctgp)
                        , R.drawable.func_ctgp_selector,
                        "https://bus.cqyukexing.com/#/carTicket/Home"
                        , 3
                        , "LongDistanceTicket"
                        , "长途购票"},
                {context.getResources().getString(R.string.func_cxgl)
                        , R.drawable.func_cxgl_selector,
                        "https://m.ifxtx.com/f/1000"
                        , 2
                        , "GoRaiders"
                        , "出行攻略"},
                {context.getResources().getString(R.string.func_sblk)
                        , R.drawable.func_sblk_selector,
                        ""
                        , 1
                        , "ReportedRoad"
                        , "上报路况"},
                {context.getResources().getString(R.string.func_gslf),
                        R.drawable.func_gslf_selector,
                        ""
                        , 1
                        , "HighwayFees"
                        , "高速路费"},
                {context.getResources().getString(R.string.func_ylgp),
                        R.drawable.func_ylpw_selector,
                        "http://jiaowei.cjsanxia.com/?winzoom=1",
                        3
                        , "CruiseTicket"
                        , "油轮购票"},
                {context.getResources().getString(R.string.func_lybs),
                        R.drawable.func_lybs_selector,
                        "http://wap.coachticket.example/wapsite/control/touristTrainListPage",
                        3
                        , "TourBus"
                        , "旅游巴士"},
                {context.getResources().getString(R.string.func_wzcx),
                        R.drawable.func_wzcx_selector,
                        "http://demo.vendor.example/app/index.php?c=entry&i=2&m=illegal_traffic&do=lookup&wxref=mp.weixin.qq.com#wechat_redirect"
                        , 3
                        , "ViolationQuery"
                        , "违法查询"},
                {context.getResources().getString(R.string.func_axcc),
                        R.drawable.func_axcc_selector,
                        "http://demo.vendor.example/app/index.php?c=entry&i=2&m=illegal_traffic&do=lookup&wxref=mp.weixin.qq.com#wechat_redirect"
                        , 3
                        , "EaseRide"
                        , "安心乘车"},
                {"IC卡查询", R.drawable.func_nfc_selector,
                        "",
                        3
                        , "NfcQuery"
                        , "IC卡查询"},
                {"ETC查询", R.drawable.func_etc_selector,
                        "http://203.0.113.55:8082/VelocityPush/Deals.do?action=mainEtc",
                        1
                        , "ETCQuery"
                        , "ETC查询"},
                {"在线客服", R.drawable.func_zxkf_selector,
                        "http://traffic.example/others/appOnline",
                        3
                        , "OnlineService"
                        , "在线客服"}};
    }


}
