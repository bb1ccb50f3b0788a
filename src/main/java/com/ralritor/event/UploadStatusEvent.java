/*
 * Carries an upload status code and the temporary report id; only the status has a getter. The
 * nested UploadStatusMessage wraps one message string.
 */
package com.ralritor.event;

/**
 * 安心乘车举报上传状态: "9020" submitting, "9030" uploaded, "03" failed, for the report with tempId.
 */
public class UploadStatusEvent {
    private String status;
    private String tempId;

    public UploadStatusEvent(String status, String tempId) {
        this.status = status;
        this.tempId = tempId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 举报统计已更新
     */
    public static class UploadStatusMessage {
        private String message;

        public UploadStatusMessage(String message) {
            this.message = message;
        }
    }
}
