package com.ralritor.backend;

import java.util.ArrayList;
import java.util.List;

/** What the backend stand-in holds for the ease-ride report jobs. */
public final class TestEaseRide {

    private TestEaseRide() {
    }

    /**
     * The ease-ride reports made from the phone: {id, batch no, flow no, its files as "type:content" joined by ','}
     * each (the test files hold text; "+thumbnails" follows a file that came with both its thumbnails).
     */
    public static List<String[]> reports(String phone) {
        Store store = TestBackend.store();
        List<String[]> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Report report : store.reports) {
                if (report.easeRide && phone.equals(report.phone)) {
                    StringBuilder files = new StringBuilder();
                    for (String[] file : report.files) {
                        Store.StoredFile stored = store.files.get(Long.parseLong(file[1].split("/files/")[1].split("/")[0]));
                        files.append(files.length() > 0 ? "," : "").append(file[2]).append(':')
                                .append(new String(stored.data, java.nio.charset.StandardCharsets.UTF_8))
                                .append(file[3].isEmpty() || file[4].isEmpty() ? "" : "+thumbnails");
                    }
                    list.add(new String[] {String.valueOf(report.id), report.batchNo, report.flowNo, files.toString()});
                }
            }
        }
        return list;
    }
}
