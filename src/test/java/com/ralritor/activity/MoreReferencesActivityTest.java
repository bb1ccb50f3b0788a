/*
 * Exercises the taxi estimate screen, which is launched with an AMap location fix whose POI name
 * fills the start field. One test picks a destination from the input-tip popup and checks that the
 * estimate shows a distance in km and a fare in yuan, and that the map link carries the tip's
 * coordinates. The other test checks that start and destination are validated in that order before
 * any result appears.
 */
package com.ralritor.activity;

import static com.ralritor.activity.ScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.help.Tip;
import com.ralritor.R;
import com.ralritor.backend.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 更多参考: a taxi trip's distance, time and fare between my place and a destination, through AMap's tips and route. */
@RunWith(RobolectricTestRunner.class)
public class MoreReferencesActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** Opens the screen as the taxi group's "更多" does (from the trip page), from a fix at that place. */
    private static ActivityController<MoreReferencesActivity> open(String poiName) {
        // The fix is built by hand: provider "lbs", fixed latitude and longitude, and the given
        // POI name, which becomes the start field's text.
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(29.6079);
        location.setLongitude(106.5514);
        location.setPoiName(poiName);
        Activity trip = Robolectric.setupActivity(Activity.class);
        MoreReferencesActivity.startWithLocation(trip, location);
        // The screen is built from the intent that startWithLocation gave the launcher, so it
        // receives the location the same way it would in the app.
        return Robolectric.buildActivity(MoreReferencesActivity.class, shadowOf(trip).getNextStartedActivity()).setup();
    }

    @Test
    public void aTripFromMyPlaceToAPickedTipIsEstimated() throws Exception {
        ActivityController<MoreReferencesActivity> controller = open("重庆北站");
        controller.recreate(); // turning the phone keeps the place
        MoreReferencesActivity screen = controller.get();
        // Checked after recreate, so this proves the start text survives recreation and is not
        // only set on first create.
        assertEquals("重庆北站", ((TextView) screen.findViewById(R.id.current_location_AutoCompleteTextView)).getText().toString());

        AutoCompleteTextView destination = screen.findViewById(R.id.destination_location_AutoCompleteTextView);
        destination.requestFocus();
        destination.setText("解放碑");
        // Typing into the focused destination field triggers the tip query; the wait ends when the
        // application's latest popup window, the tip dropdown, exists.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) tips.getContentView();
        // The first tip is kept so its coordinates can be compared with the map link later.
        Tip tip = (Tip) list.getAdapter().getItem(0);
        // Clicking position 0 with a null view selects the first tip; the idle lets the selection
        // handler write the tip's name into the field.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("解放碑", destination.getText().toString());

        click(screen, R.id.query_price_textView);
        // The result container only becomes visible once the route estimate has come back.
        TestBackend.idleUntil(() -> screen.findViewById(R.id.result_container).getVisibility() == View.VISIBLE);
        assertEquals("从 \"重庆北站\" 到 \"解放碑\"", ((TextView) screen.findViewById(R.id.result_line_info)).getText().toString());
        // Distance may have decimals and the fare must be a whole number, for example 12.3 km and
        // 35 yuan.
        assertTrue(((TextView) screen.findViewById(R.id.result_distance)).getText().toString().matches("距离：约[0-9.]+公里"));
        assertTrue(((TextView) screen.findViewById(R.id.result_price)).getText().toString().matches("价格：约[0-9]+元"));

        click(screen, R.id.show_map_textView);
        Intent map = shadowOf(screen).getNextStartedActivity();
        // The map screen gets a url extra that contains the picked tip's latitude written as a
        // string.
        assertTrue(map.getStringExtra("url").contains(String.valueOf(tip.getPoint().getLatitude())));
        controller.pause().stop().destroy();
    }

    @Test
    public void aTripNeedsAStartAndADestination() {
        // An empty POI name leaves the start field blank, so the query fails the start check
        // first.
        ActivityController<MoreReferencesActivity> controller = open("");
        MoreReferencesActivity screen = controller.get();
        TextView error = screen.findViewById(R.id.error_tip_textView);

        // Clicking query with no start produces the start error text.
        click(screen, R.id.query_price_textView);
        assertEquals("请输入起点", error.getText().toString());
        controller.pause().stop().destroy();

        controller = open("重庆北站");
        screen = controller.get();
        click(screen, R.id.query_price_textView);
        // With a start but no destination the destination error appears, and the result container
        // stays GONE.
        assertEquals("请输入目的地", ((TextView) screen.findViewById(R.id.error_tip_textView)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.result_container).getVisibility());
        controller.pause().stop().destroy();
    }
}
