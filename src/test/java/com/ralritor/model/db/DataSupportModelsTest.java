/*
 * Checks LitePal models TraceRecord, EaseRideReportAudioFile and ChatUser by replaying the queries
 * their screens issue. Before each test, init initializes LitePal with the test Application and
 * opens the database. Each test saves its own rows, then reads them back with DataSupport find and
 * where calls and checks counts, order and which rows remain. The total counts asserted assume the
 * tables hold only the rows each test saves.
 */
package com.ralritor.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The LitePal tables as the trip records, the ride-help audio picker and the chat login use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSupportModelsTest {

    @Before
    public void init() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // getDatabase opens the database and creates the tables before the first save.
        LitePal.getDatabase();
    }

    @Test
    public void aTripRecordsSelectionToggleIsStoredOnItsOwnRow() {
        TraceRecord first = trace("2024-01-01");
        TraceRecord second = trace("2024-01-02");
        // save returns true on success and assigns the id that find uses below.
        assertTrue(first.save());
        assertTrue(second.save());

        // RecordAdapter: re-read by id, flip the flag, save
        TraceRecord stored = DataSupport.find(TraceRecord.class, second.getId());
        // The stored flag starts false, so this flip makes only the second record selected.
        stored.setSelected(!stored.isSelected());
        stored.save();

        // The boolean is matched against "1", the form the query uses for true.
        List<TraceRecord> selected = DataSupport.where("isSelected = ?", "1").find(TraceRecord.class);
        assertEquals(1, selected.size());
        assertEquals("2024-01-02", selected.get(0).getDate());
        assertEquals(2, DataSupport.findAll(TraceRecord.class).size());

        selected.get(0).delete();
        // After delete, find by the same id returns null.
        assertNull(DataSupport.find(TraceRecord.class, second.getId()));
    }

    @Test
    public void audioPicksAreDetachedThenSavedBackUnderTheReport() {
        // a and b start linked to tempId 7 and selected, while c has no tempId and is unselected.
        audio("a.amr", "7", true).save();
        audio("b.amr", "7", true).save();
        audio("c.amr", null, false).save();

        // EaseRideSelfFillAudioActivity: the user drops b and picks c, then confirms
        List<EaseRideReportAudioFile> shown = DataSupport.where("tempId is null or tempId = '' or tempId = ?", "7")
                .find(EaseRideReportAudioFile.class);
        ArrayList<EaseRideReportAudioFile> picks = new ArrayList<>();
        for (EaseRideReportAudioFile f : shown) {
            // b is left out, so only a and c are relinked to 7 and marked selected.
            if (!f.getPath().equals("b.amr")) {
                f.setTempId("7");
                f.setSelected(true);
                picks.add(f);
            }
        }
        ContentValues values = new ContentValues();
        values.put("tempId", "");
        values.put("isselected", 0);
        // Every row still under 7 (a and b) is reset to an empty tempId and unselected before the
        // picks are saved; saving first would let this reset undo them.
        DataSupport.updateAll(EaseRideReportAudioFile.class, values, "tempId = ?", "7");
        // The picks already carry ids, so saveAll updates a and c in place, and the total stays at
        // 3 rows.
        DataSupport.saveAll(picks);

        List<EaseRideReportAudioFile> linked = DataSupport.where("tempId = ? and isSelected = 1", "7")
                .order("path").find(EaseRideReportAudioFile.class);
        assertEquals(2, linked.size());
        assertEquals("a.amr", linked.get(0).getPath());
        assertEquals("c.amr", linked.get(1).getPath());
        assertEquals(3, DataSupport.findAll(EaseRideReportAudioFile.class).size());
    }

    @Test
    public void deletingAChatAccountKeepsTheOthers() {
        ChatUser kept = new ChatUser();
        kept.setUserName("13800000001");
        kept.save();
        ChatUser gone = new ChatUser();
        gone.setUserName("13800000002");
        gone.save();

        // Only the row whose user name matches is deleted; the other account remains.
        ChatUser.deleteByAccount("13800000002");

        List<ChatUser> left = DataSupport.findAll(ChatUser.class);
        assertEquals(1, left.size());
        assertEquals("13800000001", left.get(0).getUserName());
    }

    private static TraceRecord trace(String date) {
        TraceRecord record = new TraceRecord();
        record.setDate(date);
        record.setDistance("12.5");
        return record;
    }

    private static EaseRideReportAudioFile audio(String path, String tempId, boolean selected) {
        EaseRideReportAudioFile file = new EaseRideReportAudioFile();
        file.setPath(path);
        file.setTempId(tempId);
        file.setSelected(selected);
        return file;
    }
}
