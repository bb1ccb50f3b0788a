package com.ralritor.backend;

import com.lorrito.cqjw.request.SaveViolationReportRequest;

/** What the backend stand-in holds of the violation reports: the report a TempId made, the texts sent. */
public final class TestReports {

    private TestReports() {
    }

    /** The violation report the app uploaded under tempId (its files left off), null if none. */
    public static SaveViolationReportRequest.SaveViolationReportRequestMessage violation(String tempId) throws Exception {
        Store.Report report = find(tempId);
        return report == null ? null : (SaveViolationReportRequest.SaveViolationReportRequestMessage) report.request;
    }

    /** How many files the stand-in keeps of the report uploaded under tempId, -1 if there is none. */
    public static int violationFiles(String tempId) throws Exception {
        Store.Report report = find(tempId);
        return report == null ? -1 : report.files.size();
    }

    /** The auditor's verdict on the report uploaded under tempId: a status ("04" returned ...) and the resubmit deadline. */
    public static void audit(String tempId, String status, String repeatCommitEndTime) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            Store.Report report = find(tempId);
            report.status = status;
            report.repeatCommitEndTime = repeatCommitEndTime;
        }
    }

    /** The status the stand-in holds for the report uploaded under tempId, null if there is none. */
    public static String status(String tempId) throws Exception {
        Store.Report report = find(tempId);
        return report == null ? null : report.status;
    }

    /** The texts sent through the stand-in (command 79): {phone, message, time} each. */
    public static java.util.List<String[]> sms() throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            return new java.util.ArrayList<>(store.smsSent);
        }
    }

    private static Store.Report find(String tempId) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            for (Store.Report report : store.reports) {
                if (!report.easeRide && report.request instanceof SaveViolationReportRequest.SaveViolationReportRequestMessage
                        && tempId.equals(((SaveViolationReportRequest.SaveViolationReportRequestMessage) report.request).getTempId())) {
                    return report;
                }
            }
            return null;
        }
    }
}
