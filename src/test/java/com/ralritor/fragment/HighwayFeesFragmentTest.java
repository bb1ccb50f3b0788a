package com.ralritor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.activity.HomeScreen;
import com.ralritor.activity.HighwayLineSelectActivity;
import com.ralritor.activity.HighwayStationSelectActivity;
import com.ralritor.activity.HighwayTollActivity;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 高速路费: the toll between two stations picked from the synced base data (command 45), by the stand-in's toll service. */
@RunWith(RobolectricTestRunner.class)
public class HighwayFeesFragmentTest {

    private HomeScreen home;
    private HighwayFeesFragment fees;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void open() throws Exception {
        home = HomeScreen.launch(HomeScreen.START_PERMISSIONS);
        fees = home.open("HighwayFees", HighwayFeesFragment.class);
        // the sections, stations and axle types are in (the first axle type is chosen)
        TestBackend.idleUntil(() -> "2轴".equals(fees.mAxialPatternView.getText().toString()));
    }

    @After
    public void close() {
        // open launches a new home screen for each test, so this closes the one just used.
        home.close();
    }

    /**
     * Every helper idles the main looper after acting, so posted work such as starting a screen or
     * showing a dialog is done before the test looks.
     */
    private void click(int id) {
        fees.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees a
        // given start only once.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Picks a station for the start or end through the section list, then that section's stations. */
    private void pickInSection(int container, String section, String station) {
        click(container);
        // The pick screens are built by hand from the intents the app started, since Robolectric
        // records a startActivity without launching the screen.
        ActivityController<HighwayLineSelectActivity> lines =
                Robolectric.buildActivity(HighwayLineSelectActivity.class, nextStarted(home.main)).setup();
        ((EditText) lines.get().findViewById(R.id.txt_search)).setText(" "); // a stray space still lists the sections
        ListView sections = lines.get().findViewById(R.id.listView);
        for (int i = 0; i < sections.getCount(); i++) {
            if (((HighwaySection) sections.getItemAtPosition(i)).getName().equals(section)) {
                // There is no break, so every row whose name matches is clicked.
                sections.performItemClick(null, i, i);
            }
        }
        ActivityController<HighwayStationSelectActivity> stations =
                Robolectric.buildActivity(HighwayStationSelectActivity.class, nextStarted(lines.get())).setup();
        ListView list = stations.get().findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            if (((HighwayStation) list.getItemAtPosition(i)).getName().equals(station)) {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a station must finish both pick screens: the station list and the section list
        // it came from.
        assertTrue(stations.get().isFinishing() && lines.get().isFinishing());
        stations.pause().stop().destroy();
        lines.pause().stop().destroy();
    }

    /** Picks a station for the start or end by searching its pinyin in the section list. */
    private void pickBySearch(int container, String pinyin) {
        click(container);
        ActivityController<HighwayLineSelectActivity> lines =
                Robolectric.buildActivity(HighwayLineSelectActivity.class, nextStarted(home.main)).setup();
        ((EditText) lines.get().findViewById(R.id.txt_search)).setText(pinyin);
        ListView found = lines.get().findViewById(R.id.listView);
        // The search must narrow the list to one row, which is clicked directly; unlike
        // pickInSection, no station screen follows.
        assertEquals(1, found.getCount());
        found.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        lines.pause().stop().destroy();
    }

    /** Chooses the row with that text in the dialog the click opened. */
    private void choose(int click, String row) {
        click(click);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row's text is read from a view the adapter builds, and that same view is passed
            // to performItemClick for the matching position.
            View view = list.getAdapter().getView(i, null, list);
            if (((TextView) view.findViewById(R.id.textView)).getText().toString().equals(row)) {
                list.performItemClick(view, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aTruckTollBetweenTwoStationsShowsTheComputedFees() throws Exception {
        pickInSection(R.id.start_container, "G50沪渝高速", "寸滩");
        pickBySearch(R.id.end_container, "yongchuan");
        assertEquals("50G50沪渝高速寸滩", fees.mStartView.getText().toString());
        assertEquals("85G85渝昆高速永川", fees.mEndView.getText().toString());
        choose(R.id.type_click, "货车费率");
        // Picking the truck rate shows the weight field, which the query then needs.
        assertEquals(View.VISIBLE, fees.mWeightContainer.getVisibility());
        choose(R.id.axial_pattern_click, "3轴");
        fees.mWeightView.setText("20");

        click(R.id.query);
        TestBackend.idleUntil(() -> shadowOf(home.main).peekNextStartedActivity() != null);
        ActivityController<HighwayTollActivity> result =
                Robolectric.buildActivity(HighwayTollActivity.class, nextStarted(home.main)).setup();
        HighwayTollActivity screen = result.get();
        assertEquals("50G50沪渝高速寸滩", ((TextView) screen.findViewById(R.id.toll_start_station)).getText().toString());
        ListView rows = screen.findViewById(R.id.toll_list);
        assertEquals(2, rows.getCount());
        // 6.5 km and 71 km at 20 t × 0.08 元 a tonne-km; both sections are covered by the annual pass
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("寸滩—主城（G50沪渝高速）", ((TextView) first.findViewById(R.id.toll_route)).getText().toString());
        assertEquals("车型：货车 3轴", ((TextView) first.findViewById(R.id.toll_models)).getText().toString());
        // 6.5 km × 20 t × 0.08 gives 10.40 for the first row, and 71 × 20 × 0.08 gives 113.60 for
        // the second, both shown with two decimals.
        assertEquals("非年租：10.40", ((TextView) first.findViewById(R.id.toll_non_annuity)).getText().toString());
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("里程：71.0", ((TextView) second.findViewById(R.id.toll_length)).getText().toString());
        assertEquals("非年租：113.60", ((TextView) second.findViewById(R.id.toll_non_annuity)).getText().toString());
        // Because the annual pass covers the section, its annual-pass figure is 0.00.
        assertEquals("年租：0.00", ((TextView) second.findViewById(R.id.toll_annuity)).getText().toString());
        result.pause().stop().destroy();
    }

    @Test
    public void theFormAsksForEachMissingValueAndTellsARefusedQuery() throws Exception {
        // With nothing chosen, the first prompt asks for the start station; the checks go start,
        // then end, then weight, one toast per query.
        click(R.id.query);
        assertEquals("请选择起点站", toast());
        pickInSection(R.id.start_container, "G75兰海高速", "界石");
        click(R.id.query);
        assertEquals("请选择终点站", toast());
        pickInSection(R.id.end_container, "G75兰海高速", "綦江");
        // a truck needs its weight (its axle type starts at the first one)
        choose(R.id.type_click, "区域满载");
        click(R.id.query);
        assertEquals("请填写重量", toast());
        // No toll screen was started, so the missing weight stopped the query in the app.
        assertTrue(shadowOf(home.main).peekNextStartedActivity() == null);

        // the toll service refuses a weight of 0
        fees.mWeightView.setText("0");
        click(R.id.query);
        TestBackend.idleUntil(() -> "查询错误，请尝试重新查询".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(home.main).peekNextStartedActivity() == null);
    }
}
