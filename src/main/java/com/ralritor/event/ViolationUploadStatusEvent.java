package com.ralritor.event;

/**
 * 违法举报上传状态: "9021" waiting, "9020" submitting, "9030" uploaded, "03" failed, for the report
 * with tempId.
 */
public class ViolationUploadStatusEvent {
    private String status;
    private String tempId;

    public ViolationUploadStatusEvent(String status, String tempId) {
        this.status = status;
        this.tempId = tempId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 举报统计已更新 (the counts are read from AppPrefs.ViolationTempPrefs).
     */
    public static class ReportStatsEvent {
        private String message;

        public ReportStatsEvent(String message) {
            this.message = message;
        }
    }

    /**
     * The report counts changed; delivered to ReportStatsEvent subscribers too.
     */
    public static class ReportCountChangedEvent extends ReportStatsEvent {

        public ReportCountChangedEvent(String message) {
            super(message);
        }
    }
}
