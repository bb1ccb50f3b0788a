/*
 * Removes a stored violation report together with its files. deleteReport looks the report up by
 * tempId through the FinalDb database that getInstance opens. It deletes the folders holding the
 * report's photos and thumbnails, then deletes the matching rows. The whole removal sits in one
 * try block, so any failure skips the remaining steps and is only printed.
 */
package com.ralritor.base;

import com.ralritor.model.db.ViolationReport;
import com.ralritor.util.FileUtils;
import com.ralritor.util.LogUtil;

import net.tsz.afinal.FinalDb;

import java.io.File;
import java.util.List;

public class ReportCacheManager {
    private static ReportCacheManager instance = null;
    private String logTag = getClass().getSimpleName();

    public static ReportCacheManager getInstance() {
        if (instance == null) {
            instance = new ReportCacheManager();
            // The database is opened only here, along with the first instance, so database stays
            // null until getInstance has been called once.
            database = FinalDb.create(BaseApplication.getInstance(), "cqjt.db", false);
        }
        return instance;
    }

    public static FinalDb database;

    public void deleteReport(String uniqueKey) {
        try {
            // 转义单引号，避免拼接进 SQL 条件时被注入
            String where = "tempId = '" + String.valueOf(uniqueKey).replace("'", "''") + "'";
            List<ViolationReport> crs = database.findAllByWhere(ViolationReport.class, where);
            // With no matching row, get(0) throws, the catch prints the stack trace, and nothing
            // is deleted.
            ViolationReport report = crs.get(0);
            String[] photos = new String[0];
            if (report.getReportFile() != null && report.getReportFile().length() > 0) {
                // reportFile holds comma-separated paths; a null or empty value leaves photos
                // empty and skips deletion.
                photos = report.getReportFile().split(",");
            }

            // 删除图片
            if (photos.length > 0) {
                File photo = new File(photos[0]);
                LogUtil.logError(logTag, String.format("Exist:%b,filecandelete:%s,filepath:%s",
                        photo.exists(), photo.canExecute() + "" + photo.canRead() + photo.canWrite(), photo.getAbsoluteFile()));
                // Deletes the whole parent folder of the first listed photo, taking every file in
                // it. The log lines before and after record whether the file exists and its three
                // permission flags as text such as "truetruetrue".
                FileUtils.deleteFileOrDirectory(photo.getParentFile());
                LogUtil.logError(logTag, String.format("Exist:%b,filecandelete:%s,file:%s",
                        photo.exists(), photo.canExecute() + "" + photo.canRead() + photo.canWrite(), photo.getAbsoluteFile()));
            }

            photos = new String[0];
            if (report.getThumbnailFile() != null && report.getThumbnailFile().length() > 0) {
                photos = report.getThumbnailFile().split(",");
            }
            // 删除缩略图
            if (photos.length > 0) {
                File photo = new File(photos[0]);
                FileUtils.deleteFileOrDirectory(photo.getParentFile());
            }

            // Runs last, so the row survives if any earlier step throws. Every row with this
            // tempId is removed, though only the first row's folders were deleted.
            database.deleteByWhere(ViolationReport.class, where);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
