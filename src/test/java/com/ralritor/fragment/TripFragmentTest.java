/*
 * Exercises the 出行服务 page reached from HomeScreen, whose fragment class follows the location fix
 * injected through amap.location.* system properties. Tests expect TripFragment inside a hub,
 * TripAbsentRangeFragment outside every hub, and TripLocationErrorFragment for the failing and
 * other-city fixes tested here. The helpers groups, groupNames, expand, rows and text flatten the
 * expandable group list into counts and strings that tests search with contains and indexOf. Each
 * test launches its own HomeScreen through openTrip, and the After method clears every property
 * and closes that screen, so one test's location never reaches the next. Group contents load
 * asynchronously, so reads wait through TestBackend.idleUntil.
 */
package com.ralritor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.ralritor.R;
import com.ralritor.activity.HomeScreen;
import com.ralritor.activity.MoreReferencesActivity;
import com.ralritor.activity.PhotoViewActivity;
import com.ralritor.activity.TripMapActivity;
import com.ralritor.activity.WebViewActivity;
import com.ralritor.base.AppPrefs;
import com.ralritor.backend.TestBackend;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Transport around my location: from the home menu's 出行服务 through the location, the pivot and its groups. */
@RunWith(RobolectricTestRunner.class)
public class TripFragmentTest {

    /**
     * Assigned by openTrip; nextStarted and the After method both read it.
     */
    private HomeScreen home;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @After
    public void close() {
        // These six keys cover every property the tests set, including the lat and lng that
        // openTrip sets.
        for (String name : new String[] {"lat", "lng", "cityCode", "adCode", "poiName", "errorCode"}) {
            System.clearProperty("amap.location." + name);
        }
        home.close();
    }

    /** Opens 出行服务 at that place and waits for the page the location chooses. */
    private <F extends Fragment> F openTrip(String lat, String lng, Class<F> page) throws Exception {
        // The coordinates must be set before HomeScreen.launch so the launched screen's fix
        // carries them.
        System.setProperty("amap.location.lat", lat);
        System.setProperty("amap.location.lng", lng);
        home = HomeScreen.launch(HomeScreen.START_PERMISSIONS);
        // The class argument is the page the test expects the location to select.
        return home.open("TravelService", page);
    }

    private static ExpandableListView groups(Fragment page) {
        // Fails if called before the fragment has created its view, since getView is null until
        // then.
        return page.getView().findViewById(R.id.trip_view);
    }

    private static List<String> groupNames(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        // Titles come from the adapter's getGroupView with a null convertView, so every group is
        // read in adapter order whether or not it is on screen.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            View title = list.getExpandableListAdapter().getGroupView(g, false, null, list);
            names.add(((TextView) title.findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }

    /** Taps a group as a user does, waits for its content and gives its panel. */
    private static View expand(ExpandableListView list, String name) throws Exception {
        // The name must be one of the listed titles; indexOf gives the group index used for both
        // the click and the later getChildView calls.
        int group = groupNames(list).indexOf(name);
        // Clicking the header's flat position goes through the list's normal click handling, the
        // same path a finger tap takes, which triggers the group's load.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Each group holds its panel as child 0; the wait ends once that panel counts at least one
        // real row.
        TestBackend.idleUntil(() -> rows(adapter.getChildView(group, 0, true, null, list)) > 0);
        // The panel is rebuilt after the wait so the caller gets the loaded content, not the first
        // empty view.
        return adapter.getChildView(group, 0, true, null, list);
    }

    /** The rows of a panel's lists, a scenic grid's placeholder not counted. */
    private static int rows(View view) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // A lone PoiItem with id "0" counts as 0 rows, so a grid holding only that placeholder
            // doesn't end the wait; two items of any kind count as 2.
            return adapter.getCount() == 1 && adapter.getItem(0) instanceof PoiItem
                    && "0".equals(((PoiItem) adapter.getItem(0)).getPoiId()) ? 0 : adapter.getCount();
        }
        int rows = 0;
        // The instanceof test sits in the loop condition, so a leaf view that is not an
        // AdapterView adds 0 without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows += rows(((ViewGroup) view).getChildAt(i));
        }
        return rows;
    }

    /** The texts a view shows, lists written as {count ...rows}. */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A GONE or INVISIBLE view contributes nothing, and neither does anything under it, so a
        // hidden tip never shows up in the text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text ends with '|', so "重庆北站北广场出租车站|350米|" is two adjacent TextViews, a name
            // followed by a distance.
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // An adapter of three rows reading a|, b| and c| becomes "{3 a| b| c|}"; rows come
            // from getView with a null convertView, so every item is included, not only the
            // visible ones.
            out.append('{').append(adapter.getCount());
            for (int i = 0; i < adapter.getCount(); i++) {
                out.append(' ').append(text(adapter.getView(i, null, (ViewGroup) view)));
            }
            out.append('}');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private Intent nextStarted() {
        // Idling first lets pending startActivity calls run; getNextStartedActivity then consumes
        // one intent, so successive calls return successive activities.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home.main).getNextStartedActivity();
    }

    @Test
    public void aLocationInsideAHubOpensThatPivotsPageWithItsGroups() throws Exception {
        TripFragment page = openTrip("29.6080", "106.5515", TripFragment.class);

        assertEquals("重庆北站", page.locationNameView.getText().toString());
        assertTrue(page.descView.getText().toString().startsWith("铁路客运枢纽"));
        // Groups load after the page opens, so the exact title order is asserted only once the
        // count is non-zero.
        TestBackend.idleUntil(() -> groups(page).getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(Arrays.asList("附近轨道站", "附近的士站", "附近公交站", "去长途客运站", "去机场", "热点景区"),
                groupNames(groups(page)));
    }

    @Test
    public void eachGroupOfAPivotShowsItsTransportAndLinks() throws Exception {
        TripFragment page = openTrip("29.6080", "106.5515", TripFragment.class);
        ExpandableListView list = groups(page);
        TestBackend.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);

        // "{1 " is an adapter holding exactly one row, so the rail panel lists a single station.
        assertTrue(text(expand(list, "附近轨道站")).contains("{1 "));
        View taxi = expand(list, "附近的士站");
        // each stand lists its own routes to the three hot places
        String stands = text(taxi);
        // Locating both stand names lets substring(north, south) cover only the north stand's rows
        // and substring(south) only the south one's; each stand has its own three-row list with a
        // different fare.
        int north = stands.indexOf("重庆北站北广场出租车站|350米|");
        int south = stands.indexOf("重庆北站南广场出租车站|450米|");
        assertTrue(north >= 0 && south > north);
        assertTrue(stands.substring(north, south).contains("{3 观音桥|约4.5公里|约6分钟|约14元| "));
        assertTrue(stands.substring(south).contains("{3 观音桥|约3.7公里|约5分钟|约12元| "));
        // The bus panel must hold at least one stop whose text ends in "(公交站)".
        assertTrue(text(expand(list, "附近公交站")).contains("(公交站)|"));
        assertTrue(text(expand(list, "去长途客运站")).contains("龙头寺汽车站|850米|"));
        View airports = expand(list, "去机场");
        assertTrue(text(airports).contains("江北国际机场|15公里|"));
        assertTrue(text(expand(list, "热点景区")).contains("{1 "));

        // links: a station's page, the taxi estimate
        AdapterView<?> stations = airports.findViewById(R.id.listView);
        // This is the first station row of the 去机场 panel; its name click opens WebViewActivity
        // with that POI's detail URL in the "url" extra.
        stations.getAdapter().getView(0, null, stations).findViewById(R.id.station_name).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.amap.com/detail/index/poiid=B00170QWZ2", web.getStringExtra("url"));
        taxi.findViewById(R.id.more).performClick();
        // The web intent was consumed above, so this next started intent belongs to the taxi
        // panel's more link.
        assertEquals(MoreReferencesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLocationOutsideEveryHubOpensItsSurroundingsPage() throws Exception {
        TripAbsentRangeFragment page = openTrip("29.557259", "106.577052", TripAbsentRangeFragment.class);

        assertEquals("渝中区周边", page.locationNameView.getText().toString());
        ExpandableListView list = groups(page);
        TestBackend.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // The order differs from a hub page: 公交站 comes before 的士站, and 去火车站 takes the place of
        // 去长途客运站.
        assertEquals(Arrays.asList("附近轨道站", "附近公交站", "附近的士站", "去火车站", "去机场", "热点景区"), groupNames(list));
        // taxi routes start at my position; the "nothing near" tip stays hidden
        String taxi = text(expand(list, "附近的士站"));
        assertTrue(taxi.contains("解放碑|约"));
        // Because text skips invisible views, the absent tip only proves it is not visible.
        assertFalse(taxi.contains("附近暂无数据"));
        assertTrue(text(expand(list, "去火车站")).contains("重庆北站|6.2公里|"));
    }

    @Test
    public void withoutAnyLocationTheLocationErrorPageOffersOnlyLinks() throws Exception {
        // nothing stored by an earlier run of the app
        Field stored = AppPrefs.LocationStore.class.getDeclaredField("preferences");
        // The private static preferences field of AppPrefs.LocationStore is read reflectively, so
        // get(null) takes no instance; commit clears it synchronously before launch.
        stored.setAccessible(true);
        ((SharedPreferences) stored.get(null)).edit().clear().commit();
        // The error code makes the fix fail even though lat and lng are still set by openTrip.
        System.setProperty("amap.location.errorCode", "12");
        TripLocationErrorFragment page = openTrip("29.6080", "106.5515", TripLocationErrorFragment.class);

        assertEquals("定位失败，请允许定位权限", ShadowToast.getTextOfLatestToast());
        assertEquals("未知", page.locationNameView.getText().toString());
        assertTrue(page.descView.getText().toString().startsWith("抱歉，无法获取您的当前位置"));
        // On the error page the destination entry only shows a toast instead of opening anything.
        page.headerView.findViewById(R.id.where_want_go_view).performClick();
        assertEquals("该功能需要定位，当前定位失败", ShadowToast.getTextOfLatestToast());
        ExpandableListView list = groups(page);
        // Tapping group 0 here opens a subway page by URL rather than expanding a panel.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
        assertEquals("https://m.amap.com/subway/#city=5000", nextStarted().getStringExtra("url"));
    }

    @Test
    public void aFixInAnotherCityOpensTheOutOfServicePage() throws Exception {
        // The cityCode and poiName override the fix's city and place name, and the page shows that
        // name.
        System.setProperty("amap.location.cityCode", "010");
        System.setProperty("amap.location.poiName", "天安门");
        TripLocationErrorFragment page = openTrip("39.9087", "116.3975", TripLocationErrorFragment.class);

        // The name arrives asynchronously, so the description is read only after the name has
        // changed.
        TestBackend.idleUntil(() -> "天安门".equals(page.locationNameView.getText().toString()));
        assertTrue(page.descView.getText().toString().contains("超出了我们的服务区域"));
    }

    @Test
    public void aFixInDazuOpensDazusTransportPageOverTheErrorPage() throws Exception {
        System.setProperty("amap.location.adCode", "500111");
        openTrip("29.7059", "105.7228", TripLocationErrorFragment.class);

        // With this adCode the error fragment still opens, and a WebViewActivity titled 大足交通 is
        // started over it.
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("大足交通", web.getStringExtra("title"));
    }

    @Test
    public void thePivotMapSwitchesToAnotherPivot() throws Exception {
        TripFragment page = openTrip("29.6080", "106.5515", TripFragment.class);
        page.logoView.performClick();
        Intent intent = nextStarted();
        // The map activity is built from the intent the logo click started, so it receives the
        // same extras.
        ActivityController<TripMapActivity> map = Robolectric.buildActivity(TripMapActivity.class, intent).setup();
        map.recreate(); // turning the phone keeps the pivots and my place
        MapView mapView = map.get().findViewById(R.id.mapView);
        List<Marker> markers = mapView.getMap().getMapScreenMarkers();
        // the seed's three hubs, then me
        assertEquals(4, markers.size());

        // Index 1 is the second hub marker; clicking it finishes the map activity and makes home
        // show that hub's TripFragment.
        mapView.getMap().performMarkerClick(markers.get(1));
        assertTrue(map.get().isFinishing());
        map.pause().stop().destroy();
        // Requiring a fragment other than page keeps the old hub's label from satisfying the wait.
        TestBackend.idleUntil(() -> home.fragment() != page && home.fragment() instanceof TripFragment
                && "江北国际机场".equals(((TripFragment) home.fragment()).locationNameView.getText().toString()));
        TripFragment airport = (TripFragment) home.fragment();
        ExpandableListView list = groups(airport);
        TestBackend.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // its airport buses (command 35), beside the bus stops
        expand(list, "附近公交站");
        int group = groupNames(list).indexOf("附近公交站");
        // expand only waits for any row, and the bus lines arrive separately, so a second wait
        // holds until "1路" appears.
        TestBackend.idleUntil(() -> text(list.getExpandableListAdapter().getChildView(group, 0, true, null, list)).contains("1路"));
        String buses = text(list.getExpandableListAdapter().getChildView(group, 0, true, null, list));
        // The row reads line, interval, distance, travel time and fare, each followed by '|'.
        assertTrue(buses.contains("1路|20分钟/班|约28公里|约60分|15元|"));
        assertTrue(buses.contains("江北机场→龙头寺→加州→上清寺|"));
        // its taxi stands: the one near it, not 重庆北站's 15 km away
        String taxi = text(expand(list, "附近的士站"));
        assertTrue(taxi.contains("江北机场T3出租车站|"));
        // None of the other hub's 广场 stands may appear in this hub's taxi panel.
        assertFalse(taxi.contains("广场出租车站"));
    }

    @Test
    public void aPivotsPhotosArePagedAndAHubWithoutPhotosSaysSo() throws Exception {
        TripFragment page = openTrip("29.6080", "106.5515", TripFragment.class);
        // Tapping the location name starts PhotoViewActivity, which is then built from that
        // intent.
        page.locationNameView.performClick();
        ActivityController<PhotoViewActivity> photos = Robolectric.buildActivity(PhotoViewActivity.class, nextStarted()).setup();
        ViewPager pager = photos.get().findViewById(R.id.view_pager);
        TestBackend.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // The extra idle lays out the pager's pages so getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = pager.getChildAt(0).findViewById(R.id.title);
        assertEquals("北广场", title.getText().toString());
        photos.pause().stop().destroy();

        // Started directly with 3 instead of from a page; for that value the activity shows an
        // AlertDialog with 没有查询到图片 instead of pages.
        PhotoViewActivity.start(home.main, 3);
        ActivityController<PhotoViewActivity> none = Robolectric.buildActivity(PhotoViewActivity.class, nextStarted()).setup();
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有查询到图片", shadowOf(dialog).getMessage().toString());
        none.pause().stop().destroy();
    }
}
