/*
 * Checks that the service the application starts at launch seeds the local FinalDb tables with one
 * row per item of each string-array resource, plus five message types. It also checks that a
 * second run adds no duplicates and keeps a row edited in between. runStartedService delivers one
 * start command and waits until the service has stopped itself, so each run finishes before the
 * next step.
 */
package com.ralritor.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import com.ralritor.R;
import com.ralritor.backend.TestBackend;
import com.ralritor.model.db.HighwaySection;
import com.ralritor.model.db.HighwayStation;
import com.ralritor.model.db.Shaft;
import com.ralritor.model.db.ViolationCommentType;
import com.ralritor.model.db.ViolationType;
import com.ralritor.model.message.MessageType;

import net.tsz.afinal.FinalDb;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lookup tables the application has seeded at every start. */
@RunWith(RobolectricTestRunner.class)
public class PreInsertDataServiceTest {

    /** Runs the service the application started, as the host would, until it stops itself. */
    private void runStartedService(Intent intent) throws Exception {
        // create() then startCommand(0, 1) gives onCreate before onStartCommand, with no flags and
        // start id 1.
        final PreInsertDataService service = Robolectric.buildService(PreInsertDataService.class, intent).create().startCommand(0, 1).get();
        TestBackend.idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void seedsItsTablesFromTheResourceArraysOnceAndNotTwice() throws Exception {
        // The application's start-up has already recorded this intent; with none recorded this is
        // null and the next line throws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PreInsertDataService.class.getName(), started.getComponent().getClassName());
        FinalDb db = FinalDb.create(RuntimeEnvironment.getApplication(), "cqjt.db", false);
        Resources res = RuntimeEnvironment.getApplication().getResources();

        runStartedService(started);
        // the server's base data has since renamed a type (ViolationReportActivity); the next start keeps it
        ViolationType renamed = db.findAll(ViolationType.class).get(0);
        // Renaming the first row between runs lets the later name checks tell a kept row from a
        // rewritten one.
        renamed.setName("应急车道行驶");
        db.update(renamed);
        runStartedService(started);

        assertEquals(5, db.findAll(MessageType.class).size());
        // Each count equals its array's length, so rows inserted again by the second run would
        // show here.
        assertEquals(res.getStringArray(R.array.high_speed_section).length, db.findAll(HighwaySection.class).size());
        assertEquals(res.getStringArray(R.array.high_speed_station).length, db.findAll(HighwayStation.class).size());
        assertEquals(res.getStringArray(R.array.high_speed_axiality).length, db.findAll(Shaft.class).size());
        assertEquals(res.getStringArray(R.array.common_type).length, db.findAll(ViolationCommentType.class).size());
        List<ViolationType> types = db.findAll(ViolationType.class);
        assertEquals(res.getStringArray(R.array.violation_type).length, types.size());
        assertEquals("应急车道行驶", types.get(0).getName());
        assertEquals("高速公路上下客", types.get(1).getName());
        // The code is quoted, so it is compared as text with its leading zero.
        HighwayStation station = db.findAllByWhere(HighwayStation.class, "code = '0101'").get(0);
        assertEquals("陈家坪", station.getName());
        assertEquals("chenjiaping", station.getFullPinyin());
    }
}
