package com.ralritor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ralritor.backend.TestBackend;
import com.ralritor.model.AccessLog;
import com.ralritor.model.db.ViolationReport;
import com.ralritor.service.ViolationReportService;
import com.ralritor.util.Md5Util;

import de.greenrobot.event.EventBus;

import net.tsz.afinal.FinalDb;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The manifest's application starting under Robolectric against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aStartUploadsTheStoredAccessLogsAndDeletesThemAfterTheReply() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        final FinalDb db = FinalDb.create(app, "cqjt.db", false);
        String url = "http://traffic.example/news?at=" + System.nanoTime();
        for (String code : new String[] {"TrafficNews", "HighwayFees"}) {
            AccessLog log = new AccessLog();
            log.setCode(code);
            log.setUrl(url);
            log.setDate(new Date());
            db.save(log);
        }

        // the next start of the app (as a new process would run it) uploads what the menu clicks stored
        EventBus.getDefault().unregister(app);
        app.onCreate();
        // Waiting for the table to empty ties the check below to the end of the upload; reading
        // accessLogs earlier could find fewer than two.
        TestBackend.idleUntil(() -> db.findAll(AccessLog.class).isEmpty());

        int held = 0;
        for (String[] log : TestBackend.accessLogs()) {
            if (log[2].equals(url)) {
                held++;
                assertTrue(log[1].equals("TrafficNews") || log[1].equals("HighwayFees"));
            }
        }
        // Exactly two, one per code saved, so a duplicated or lost upload fails here.
        assertEquals(2, held);
    }

    @Test
    public void aStartQueuesAgainAReportLeftSubmittingAndUploadsIt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        final FinalDb db = FinalDb.create(app, "cqjt.db", false);
        File photo = new File(app.getFilesDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A tempId unique to this run, which the where clause below uses to find this report
        // again.
        final String tempId = "t" + System.nanoTime();
        ViolationReport report = new ViolationReport();
        report.setTempId(tempId);
        report.setUploadStatus("9020");
        report.setFileType("1");
        report.setReportFile(photo.getPath());
        report.setReportFileMd5(Md5Util.getFileMd5(photo.getPath()));
        report.setSession("");
        report.setReportUserChannelid("");
        report.setBatchNo("");
        report.setViolationTime("2024-01-02 10:00:00");
        report.setPlateNumbers("渝A12345");
        report.setReportInfo("占用应急车道");
        report.setReportFrom("1");
        report.setReportUserPhone("13900000009");
        report.setVersion("1.0");
        report.setPlatform(AppConstants.platformName);
        db.save(report);

        // The first service the application started is skipped, and the second must be the report
        // service. That service is then run by hand, because Robolectric only records service
        // starts.
        shadowOf(app).getNextStartedService();
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(ViolationReportService.class.getName(), check.getComponent().getClassName());
        ServiceController<ViolationReportService> service = Robolectric.buildService(ViolationReportService.class, check);
        service.create().startCommand(0, 1);
        // The service is destroyed only after the status changes, so its upload is over by then.
        TestBackend.idleUntil(() -> "9030".equals(db.findAllByWhere(ViolationReport.class, "tempId = '" + tempId + "'").get(0).getUploadStatus()));
        service.destroy();
    }
}
