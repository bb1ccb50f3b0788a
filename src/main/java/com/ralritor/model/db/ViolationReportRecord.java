/*
 * Turns one violation report, either a locally saved ViolationReport or a server list item of type
 * GetPagedViolationReportListResponse.ViolationReport, into a fresh ViolationReportRecord for
 * display through bindData; the instance it is called on is left unchanged. The local branch
 * copies a few fields, splits the comma-separated file string into path strings, looks up the type
 * name in FinalDb, and moves pending reports older than 24 hours to status 9040, saving that
 * status back to the database. The server branch copies every field, fills a missing repeat-commit
 * end time with the violation time plus seven days, and wraps each file in a ViolationReportFile.
 * Both branches read dates in the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.ralritor.model.db;

import android.text.TextUtils;

import com.lorrito.cqjw.response.GetPagedViolationReportListResponse;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

/**
 * 违章报料记录，可由服务端数据或本地数据生成
 */
@Table(name = "ViolationReportRecord")
public class ViolationReportRecord<T> implements Serializable {
    /**
     * Static, so it is not a per-row column; it only fixes the Serializable version.
     */
    @Transient
    private static final long serialVersionUID = 2423352364652353L;
    /**
     * Primary key for FinalDb. Only the server branch of bindData fills it, so records built from
     * local data keep a null id.
     */
    @Id(column = "id")
    Long id;
    String tempId;
    String reportUserChannelid;
    String violationTime;
    String violationRoadSectionCode;
    String violationRoadSectionName;
    String startFeesStationCode;
    String startFeesStationName;
    String endFeesStationCode;
    String endFeesStationName;
    String reportAddress;
    String reportLocation;
    String plateNumbers;
    /**
     * A primitive, so it defaults to 0 and stays 0 on records built from local data, because only
     * the server branch sets it.
     */
    long violationTypeId;
    String reportInfo;
    String reportFrom;
    int isexposure;
    String reportUserPhone;
    String version;
    String platform;
    String reportTime;
    String userReportStatus;
    String batchNo;
    /**
     * In the local branch this is "01" when the file type is "1" and "02" otherwise. In the server
     * branch it comes from the response, or from the first file whose media type is not empty.
     */
    String mediaType;
    String auditor;
    String auditTime;
    String auditRemark;
    //抽奖相关字段
    //中奖情况
    int isPrize = 0;
    String prizeLevel;
    /**
     * Either the server's value or the violation time plus seven days, set in bindData when the
     * server value is null or shorter than 8 characters.
     */
    String repeatCommitEndTime;

    /**
     * 报料显示颜色
     */
    String color = "";
    //违章报料文件列表
    List reportFileList;

    //是否是本地的违章数据
    boolean isLocalData = false;


    //违章类型名称
    String violationType;


    /**
     * 提交失败的原因
     */
    String errorMsg = "";

    /**
     * Chooses a branch by the runtime type of data and returns a new record. It returns null when
     * data is neither kind of report. The db is used for type-name lookups and, in the local
     * branch, to write back an expired status.
     */
    public ViolationReportRecord bindData(T data, FinalDb db) {
        ViolationReportRecord<T> violationReportRecord = null;
        if (data instanceof ViolationReport) {
            ViolationReport report = (ViolationReport) data;
            violationReportRecord = new ViolationReportRecord<T>();
            // Callers use this flag to tell which element type reportFileList holds.
            violationReportRecord.setIsLocalData(true);
            violationReportRecord.setPlateNumbers(report.getPlateNumbers());
            violationReportRecord.setViolationTime(report.getViolationTime());
            violationReportRecord.setReportAddress(report.getReportAddress());

            if ("1".equals(report.getFileType())) {
                violationReportRecord.setMediaType("01");
            } else {
                violationReportRecord.setMediaType("02");
            }
            // A type id with no matching row shows as "--".
            violationReportRecord.setViolationType(getViolationTypeNameById(db, report.getViolationTypeId()));
            violationReportRecord.setUserReportStatus(report.getUploadStatus());
            // Station and section names pass through getStr, so a null or the literal text "null"
            // shows as an empty string.
            violationReportRecord.setViolationRoadSectionName(getStr(report.getViolationRoadSectionName()));
            violationReportRecord.setStartFeesStationName(getStr(report.getStartFeesStationName()));
            violationReportRecord.setEndFeesStationName(getStr(report.getEndFeesStationName()));
            violationReportRecord.setErrorMsg(report.getErroMsg());
            // Starts from an empty array, so a null or empty file string gives an empty list
            // instead of a list holding one empty path.
            String[] fileStrs = new String[]{};
            if (report.getReportFile() != null && report.getReportFile().length() > 0) {
                // For example, "a.jpg,b.jpg" splits into two paths. Empty parts in the middle, as
                // in "a,,b", stay as empty entries.
                fileStrs = report.getReportFile().split(",");
            }
            List<String> fileList = new ArrayList<>();
            int count = fileStrs.length;
            for (int i = 0; i < count; i++) {
                fileList.add(fileStrs[i]);
            }
            violationReportRecord.setReportFileList(fileList);

            //本地数据超过24小时变成9040
            if (!"9040".equals(report.getUploadStatus())
                    && !"9030".equals(report.getUploadStatus())) {
                // Debug output to stdout only. It parses the violation time twice more, and the
                // condition below parses it again.
                System.out.println(String.format("(当前时间)%s-(记录时间)%s=%s", System.currentTimeMillis(), dataStrToTimeInMillis(report.getViolationTime()), System.currentTimeMillis() - dataStrToTimeInMillis(report.getViolationTime())));
                // A parse result of 0 means the time was empty or could not be parsed, so such
                // reports are never expired. The limit is 24*60*60*1000 = 86,400,000 ms, which
                // fits in an int. For example, a report made 24 hours and 1 minute ago gives
                // 86,460,000, which is larger, so its status changes.
                if (dataStrToTimeInMillis(report.getViolationTime()) > 0 && System.currentTimeMillis() - dataStrToTimeInMillis(report.getViolationTime()) > 24 * 60 * 60 * 1000) {
                    violationReportRecord.setUserReportStatus("9040");
                    // Changes and saves the stored report as well as the new record, so the
                    // expired status persists and this branch skips it on later loads.
                    report.setUploadStatus("9040");
                    db.update(report);
                }
            }

            // tempId is copied last in the local branch; the server branch copies it from the
            // response.
            violationReportRecord.setTempId(report.getTempId());
        } else if (data instanceof GetPagedViolationReportListResponse.ViolationReport) {
            GetPagedViolationReportListResponse.ViolationReport report = (GetPagedViolationReportListResponse.ViolationReport) data;
            violationReportRecord = new ViolationReportRecord<T>();
            violationReportRecord.setIsLocalData(false);
            violationReportRecord.setId(report.getId());
            violationReportRecord.setTempId(report.getTempId());
            violationReportRecord.setReportUserChannelid(report.getReportUserChannelid());
            violationReportRecord.setViolationTime(report.getViolationTime());
            violationReportRecord.setViolationRoadSectionCode(report.getViolationRoadSectionCode());
            violationReportRecord.setViolationRoadSectionName(report.getViolationRoadSectionName());
            violationReportRecord.setStartFeesStationCode(report.getStartFeesStationCode());
            violationReportRecord.setStartFeesStationName(report.getStartFeesStationName());
            violationReportRecord.setEndFeesStationCode(report.getEndFeesStationCode());
            violationReportRecord.setEndFeesStationName(report.getEndFeesStationName());
            violationReportRecord.setReportAddress(report.getReportAddress());
            violationReportRecord.setReportLocation(report.getReportLocation());
            violationReportRecord.setPlateNumbers(report.getPlateNumbers());
            violationReportRecord.setViolationTypeId(report.getViolationTypeId());
            violationReportRecord.setReportInfo(report.getReportInfo());
            violationReportRecord.setReportFrom(report.getReportFrom());
            violationReportRecord.setIsexposure(report.getIsexposure());
            violationReportRecord.setReportUserPhone(report.getReportUserPhone());
            violationReportRecord.setVersion(report.getVersion());
            violationReportRecord.setPlatform(report.getPlatform());
            violationReportRecord.setReportTime(report.getReportTime());
            violationReportRecord.setUserReportStatus(report.getUserReportStatus());
            violationReportRecord.setBatchNo(report.getBatchNo());
            violationReportRecord.setMediaType(report.getMediaType());
            violationReportRecord.setAuditor(report.getAuditor());
            violationReportRecord.setAuditTime(report.getAuditTime());
            violationReportRecord.setAuditRemark(report.getAuditRemark());
            // Resolves the display name from the local ViolationType table, the same lookup the
            // local branch uses.
            violationReportRecord.setViolationType(getViolationTypeNameById(db, report.getViolationTypeId()));
            violationReportRecord.setIsPrize(report.getIsPrize());
            violationReportRecord.setPrizeLevel(report.getPrizeLevel());
            violationReportRecord.setRepeatCommitEndTime(report.getRepeatCommitEndTime());
            String repeatEndTime = report.getRepeatCommitEndTime();
            String beforeTimeStr = repeatEndTime;
            // Fewer than 8 characters is treated as no usable time. The fallback is the violation
            // time plus seven days at the same clock time. If the violation time cannot be parsed,
            // the fallback is the current time (see getAfterDayStr).
            if (repeatEndTime == null || repeatEndTime.length() < 8) {
                beforeTimeStr = getAfterDayStr(report.getViolationTime(), 7);
                violationReportRecord.setRepeatCommitEndTime(beforeTimeStr);
            }
            violationReportRecord.setReportInfo(report.getReportInfo());
            violationReportRecord.setReportLocation(report.getReportLocation());
            violationReportRecord.setColor(report.getColor());
            int reportFileCount = report.getReportFileCount();
            List<GetPagedViolationReportListResponse.ReportFile33> reportFiles = report.getReportFileList();
            List<ViolationReportFile> reportFileList = new ArrayList<>();
            // Maps each response file to a ViolationReportFile, keeping the response order.
            for (int i = 0; i < reportFiles.size(); i++) {
                GetPagedViolationReportListResponse.ReportFile33 _file = reportFiles.get(i);
                ViolationReportFile file = new ViolationReportFile();
                file.setFileName(_file.getFileName());
                file.setPath(_file.getPath());
                file.setMediaType(_file.getMediaType());
                file.setPlayThumbnailPath(_file.getPlayThumbnailPath());
                file.setThumbnailPath(_file.getThumbnailPath());
                file.setFileName(_file.getFileName());
                reportFileList.add(file);
                // Only fills mediaType while it is still empty, so a value from the response wins
                // over the files. Otherwise the first file whose media type is not empty decides
                // it.
                if (TextUtils.isEmpty(violationReportRecord.getMediaType())) {
                    violationReportRecord.setMediaType(_file.getMediaType());
                }
            }
            violationReportRecord.setReportFileList(reportFileList);
        }
        return violationReportRecord;
    }

    /**
     * Builds the where clause by joining "id=" with the id's string form. It returns the name of
     * the first matching row, or "--" when no row matches.
     */
    private String getViolationTypeNameById(FinalDb db, Object violationTypeId) {
        List<ViolationType> violationTypes = db.findAllByWhere(ViolationType.class, "id=" + violationTypeId);
        if (violationTypes.size() > 0) {
            return violationTypes.get(0).getName();
        } else {
            return "--";
        }
    }

    /**
     * Treats null and the literal text "null" the same way and maps both to "". Any other string,
     * including whitespace, is returned unchanged.
     */
    private String getStr(String str) {
        if (str == null) {
            str = "";
        }
        if ("null".equals(str)) {
            str = "";
        }
        return str;
    }

    /**
     * 返回指定时间加上若干天后的日期字符串
     * yyyy-MM-dd HH:mm:ss
     */
    private String getAfterDayStr(String previousTime, int day) {
        String afterDay = "";
        //日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //格式化前日期
            Date date = sdf.parse(previousTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //日期加上对应的天数
            calendar.add(Calendar.DATE, day);
            afterDay = sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            afterDay = sdf.format(new Date());
        }
        return afterDay;
    }

    /**
     * 将日期字符串转为毫秒
     */
    public long dataStrToTimeInMillis(String time) {
        long timeInMillis = 0;
        if (time.length() < 1) return timeInMillis;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            calendar.setTime(sdf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return timeInMillis;
        }
        // Logs each successful conversion to stdout.
        System.out.println(String.format("日期[%s]对应毫秒：%s", time, calendar.getTimeInMillis()));
        return calendar.getTimeInMillis();
    }


    public String getAuditRemark() {
        return auditRemark;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getColor() {
        return color;
    }

    public String getEndFeesStationCode() {
        return endFeesStationCode;
    }

    public String getEndFeesStationName() {
        return endFeesStationName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Long getId() {
        return id;
    }

    public int getIsPrize() {
        return isPrize;
    }

    public int getIsexposure() {
        return isexposure;
    }

    public String getMediaType() {
        return mediaType;
    }


    public String getPlateNumbers() {
        return plateNumbers;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPrizeLevel() {
        return prizeLevel;
    }

    public String getRepeatCommitEndTime() {
        return repeatCommitEndTime;
    }

    public String getReportAddress() {
        return reportAddress;
    }


    /**
     * Cast the elements to String when isLocalData is true, and to ViolationReportFile otherwise.
     */
    public List getReportFileList() {
        return reportFileList;
    }

    public String getReportFrom() {
        return reportFrom;
    }

    public String getReportInfo() {
        return reportInfo;
    }

    public String getReportLocation() {
        return reportLocation;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getReportUserChannelid() {
        return reportUserChannelid;
    }

    public String getReportUserPhone() {
        return reportUserPhone;
    }

    public String getStartFeesStationCode() {
        return startFeesStationCode;
    }

    public String getStartFeesStationName() {
        return startFeesStationName;
    }

    public String getTempId() {
        return tempId;
    }

    public String getUserReportStatus() {
        return userReportStatus;
    }

    public String getVersion() {
        return version;
    }

    public String getViolationRoadSectionCode() {
        return violationRoadSectionCode;
    }

    public String getViolationRoadSectionName() {
        return violationRoadSectionName;
    }

    public String getViolationTime() {
        return violationTime;
    }

    public String getViolationType() {
        return violationType;
    }

    /**
     * Autoboxes the primitive field, so this never returns null; it returns 0 when no type id was
     * set.
     */
    public Long getViolationTypeId() {
        return violationTypeId;
    }

    /**
     * True only for records built from a locally saved ViolationReport in bindData.
     */
    public boolean isLocalData() {
        return isLocalData;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEndFeesStationCode(String endFeesStationCode) {
        this.endFeesStationCode = endFeesStationCode;
    }

    public void setEndFeesStationName(String endFeesStationName) {
        this.endFeesStationName = endFeesStationName;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLocalData(boolean isLocalData) {
        this.isLocalData = isLocalData;
    }

    public void setIsPrize(int isPrize) {
        this.isPrize = isPrize;
    }

    public void setIsexposure(int isexposure) {
        this.isexposure = isexposure;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setPlateNumbers(String plateNumbers) {
        this.plateNumbers = plateNumbers;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrizeLevel(String prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public void setRepeatCommitEndTime(String repeatCommitEndTime) {
        this.repeatCommitEndTime = repeatCommitEndTime;
    }

    public void setReportAddress(String reportAddress) {
        this.reportAddress = reportAddress;
    }

    /**
     * Keeps the given list itself without copying it, so later changes to that list show through
     * getReportFileList.
     */
    public void setReportFileList(List reportFileList) {
        this.reportFileList = reportFileList;
    }

    public void setReportFrom(String reportFrom) {
        this.reportFrom = reportFrom;
    }

    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    public void setReportLocation(String reportLocation) {
        this.reportLocation = reportLocation;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setReportUserChannelid(String reportUserChannelid) {
        this.reportUserChannelid = reportUserChannelid;
    }

    public void setReportUserPhone(String reportUserPhone) {
        this.reportUserPhone = reportUserPhone;
    }

    public void setStartFeesStationCode(String startFeesStationCode) {
        this.startFeesStationCode = startFeesStationCode;
    }

    public void setStartFeesStationName(String startFeesStationName) {
        this.startFeesStationName = startFeesStationName;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    /**
     * bindData can override a local report's status here with 9040 after 24 hours.
     */
    public void setUserReportStatus(String userReportStatus) {
        this.userReportStatus = userReportStatus;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setViolationRoadSectionCode(String violationRoadSectionCode) {
        this.violationRoadSectionCode = violationRoadSectionCode;
    }

    public void setViolationRoadSectionName(String violationRoadSectionName) {
        this.violationRoadSectionName = violationRoadSectionName;
    }

    public void setViolationTime(String violationTime) {
        this.violationTime = violationTime;
    }

    public void setViolationType(String violationType) {
        this.violationType = violationType;
    }

    /**
     * Overload for the primitive id value.
     */
    public void setViolationTypeId(long violationTypeId) {
        this.violationTypeId = violationTypeId;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException.
     */
    public void setViolationTypeId(Long violationTypeId) {
        this.violationTypeId = violationTypeId;
    }

}
