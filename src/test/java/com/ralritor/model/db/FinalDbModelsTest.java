/*
 * Checks afinal FinalDb use of MenuItem, ViolationReport and MessageItem in "cqjt.db", which open
 * creates before each test. Each test saves rows, then queries with the raw where and order
 * strings the screens pass, checking sort updates, an update keyed by a draft's tempId and paging
 * through limit clauses.
 */
package com.ralritor.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralritor.model.MenuItem;
import com.ralritor.model.message.MessageItem;

import net.tsz.afinal.FinalDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The afinal tables ("cqjt.db") as the menu, violation-report and message screens use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinalDbModelsTest {
    private FinalDb db;

    @Before
    public void open() {
        db = FinalDb.create(RuntimeEnvironment.getApplication(), "cqjt.db", false);
    }

    @Test
    public void menuItemsFollowTheirCustomSortAndKeepAMove() {
        for (int i = 1; i <= 3; i++) {
            MenuItem item = new MenuItem();
            item.setId(i);
            item.setTitle("menu" + i);
            // customSort is 4 - i, so items 1, 2 and 3 get 3, 2 and 1, and ascending order is 3,
            // 2, 1.
            item.setCustomSort(4 - i);
            db.save(item);
        }
        List<MenuItem> items = db.findAll(MenuItem.class, "customSort ASC");
        assertEquals(3L, items.get(0).getId());
        assertEquals("menu1", items.get(2).getTitle());

        // the drag grid writes the new position back with update
        MenuItem first = items.get(2);
        // Setting 0 moves menu1 ahead of item 3's 1; update writes the row with the same id.
        first.setCustomSort(0);
        db.update(first);
        assertEquals(1L, db.findAll(MenuItem.class, "customSort asc").get(0).getId());

        db.deleteAll(MenuItem.class);
        // deleteAll leaves the table empty, so findAll returns an empty list.
        assertTrue(db.findAll(MenuItem.class).isEmpty());
    }

    @Test
    public void aReportUnderADraftsTempIdUpdatesTheDraftAndKeepsWhatItLeavesEmpty() {
        // t1 and t3 share status 9020, t2 has 9030, and the times increase from t1 to t3.
        ViolationReport draft = report("t1", "9020", "2024-01-02 10:00:00");
        draft.setPlateNumbers("渝A12345");
        draft.setReportFile("/a.jpg");
        db.save(draft);
        db.save(report("t2", "9030", "2024-01-03 10:00:00"));
        db.save(report("t3", "9020", "2024-01-04 10:00:00"));

        // the camera screen builds a new report with the draft's tempId and stores it with update
        ViolationReport shot = new ViolationReport();
        shot.setTempId("t1");
        shot.setReportFile("/a.jpg,/b.jpg");
        db.update(shot);
        // The stored row has the new file list and keeps its plate number, so update matched by
        // tempId and left the unset plate alone.
        ViolationReport stored = db.findAllByWhere(ViolationReport.class, "tempId = 't1'").get(0);
        assertEquals("/a.jpg,/b.jpg", stored.getReportFile());
        assertEquals("渝A12345", stored.getPlateNumbers());

        // the record list's query: an untyped column's text never equals the number, so every report, newest first
        List<ViolationReport> open = db.findAllByWhere(ViolationReport.class, "uploadStatus!=9030", "violationTime desc");
        // The count of 3 includes t2, and the descending time order puts t3, the latest, first.
        assertEquals(3, open.size());
        assertEquals("t3", open.get(0).getTempId());

        db.deleteByWhere(ViolationReport.class, "tempId = 't1'");
        // deleteByWhere takes the raw where text, and afterwards no row matches tempId t1.
        assertTrue(db.findAllByWhere(ViolationReport.class, "tempId = 't1'").isEmpty());
    }

    @Test
    public void messagesPageByIdAndDeleteById() {
        for (int i = 0; i < 12; i++) {
            MessageItem item = new MessageItem();
            item.setType(0);
            item.setTitle("title" + i);
            item.setDate("2024-01-01");
            db.save(item);
        }
        // The order argument becomes "id limit 10,10", which skips 10 rows and takes up to 10, so
        // the 12 messages leave 2, starting at title10.
        List<MessageItem> page2 = db.findAllByWhere(MessageItem.class, "type = 0", String.format("id limit %s,%s", 10, 10));
        assertEquals(2, page2.size());
        assertEquals("title10", page2.get(0).getTitle());

        db.deleteById(MessageItem.class, page2.get(0).getId());
        // After deleting one row, 11 remain, and the 0,20 limit returns all of them.
        assertEquals(11, db.findAll(MessageItem.class, "id desc limit 0,20").size());
    }

    private static ViolationReport report(String tempId, String uploadStatus, String violationTime) {
        ViolationReport report = new ViolationReport();
        report.setTempId(tempId);
        report.setUploadStatus(uploadStatus);
        report.setViolationTime(violationTime);
        return report;
    }
}
