/*
 * Holds one ride report as a LitePal record (it extends DataSupport) that can also be passed
 * between Android components as a Parcelable. All scalar fields are strings except the long id.
 * Attached files, audio clips and trace records are held in three lists. The Parcel constructor
 * and writeToParcel must read and write fields in the same order, because a Parcel gives values
 * back by position only. equals and hashCode use tempId alone. equalsAll compares almost every
 * field plus the attached items, and logs the first field that differs.
 */
package com.ralritor.model.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralritor.util.LogUtil;
import com.ralritor.util.Md5Util;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.sqlite.Id;

import org.litepal.crud.DataSupport;

public class EaseRideReport extends DataSupport implements Parcelable{
    @Id//用@ID注释来给变量设置为主键
    private long id;
    private String session;
    private String reportUserId;
    private String tempId;
    private String reportUserChannelid;
    private String occurrenceTime;
    private String occurrenceRoadSectionCode;
    private String occurrenceRoadSectionName;
    private String reportAddress;
    private String reportLocation;
    private String plateNumber;
    private String violationTypeName;
    private String reportInfo;
    private String reportFrom;
    private String isexposure;
    /**
     * The three lists start out empty rather than null, so a new report can be counted and
     * compared at once; equalsAll calls size() on all three lists of both reports and needs them
     * to be non-null.
     */
    private List<EaseRideReportFile> reportFile = new ArrayList<>();
    private List<EaseRideReportAudioFile> reportAudioFile = new ArrayList<>();
    private List<TraceRecord> reportTraceRecord = new ArrayList<>();
    private String reportUserPhone;
    private String version;
    private String batchNo;
    private String platform;
    private String deviceNo;
    private String apiTime;
    private String networkTime;
    private String color;
    private String status;
    private String fileType;
    private String trafficTool;
    private String uploadStatus;
    private String erroMsg;
    private String flowNo;

    /**
     * Creates an empty report: every string is null, id is 0 and the three lists are empty.
     */
    public EaseRideReport() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * in one method must be changed at the same position in the other, or every later value is
     * read into the wrong field.
     */
    protected EaseRideReport(Parcel in) {
        id = in.readLong();
        session = in.readString();
        reportUserId = in.readString();
        tempId = in.readString();
        reportUserChannelid = in.readString();
        occurrenceTime = in.readString();
        occurrenceRoadSectionCode = in.readString();
        occurrenceRoadSectionName = in.readString();
        reportAddress = in.readString();
        reportLocation = in.readString();
        plateNumber = in.readString();
        violationTypeName = in.readString();
        reportInfo = in.readString();
        reportFrom = in.readString();
        isexposure = in.readString();
            // readList fills a list it is given and does not create one, so a fresh ArrayList is
            // made first; the class loader passed next is used to rebuild each EaseRideReportFile
            // element.
            reportFile = new ArrayList<EaseRideReportFile>();
        in.readList(reportFile,  EaseRideReportFile.class.getClassLoader());
        // The audio clips and trace records were written with writeTypedList, so they are rebuilt
        // through each element type's CREATOR.
        reportAudioFile = in.createTypedArrayList(EaseRideReportAudioFile.CREATOR);
        reportTraceRecord = in.createTypedArrayList(TraceRecord.CREATOR);
        reportUserPhone = in.readString();
        version = in.readString();
        batchNo = in.readString();
        platform = in.readString();
        deviceNo = in.readString();
        apiTime = in.readString();
        networkTime = in.readString();
        color = in.readString();
        status = in.readString();
        fileType = in.readString();
        trafficTool = in.readString();
        uploadStatus = in.readString();
        erroMsg = in.readString();
        flowNo = in.readString();
    }

    /**
     * Android uses this Creator to rebuild a report from a Parcel and to size arrays of reports,
     * for example when a list of reports is passed in an Intent or Bundle.
     */
    public static final Creator<EaseRideReport> CREATOR = new Creator<EaseRideReport>() {
        @Override
        public EaseRideReport createFromParcel(Parcel in) {
            return new EaseRideReport(in);
        }

        @Override
        public EaseRideReport[] newArray(int size) {
            return new EaseRideReport[size];
        }
    };

    /**
     * Builds a new report from a stored EaseRideReportRecord. The receiver's own fields are
     * neither read nor changed, so any instance can be used to call it. Session,
     * violationTypeName, version, platform, fileType and erroMsg stay null, and the three lists
     * stay empty, because the record's values are not copied into them. The record's
     * getReportUserid and getTraffic_tool feed reportUserId and trafficTool.
     */
    public EaseRideReport bindData(EaseRideReportRecord data) {
        EaseRideReport out=new EaseRideReport();
        out.setId(data.getId());
        out.setTempId(data.getTempId());
        out.setPlateNumber(data.getPlateNumber());
        out.setOccurrenceTime(data.getOccurrenceTime());
        out.setOccurrenceRoadSectionCode(data.getOccurrenceRoadSectionCode());
        out.setOccurrenceRoadSectionName(data.getOccurrenceRoadSectionName());
        out.setReportAddress(data.getReportAddress());
        out.setReportLocation(data.getReportLocation());
        out.setReportUserPhone(data.getReportUserPhone());
        out.setReportUserChannelid(data.getReportUserChannelid());
        out.setReportUserId(data.getReportUserid());
        out.setReportInfo(data.getReportInfo());
        out.setReportFrom(data.getReportFrom());
        out.setIsexposure(data.getIsexposure());
        out.setStatus(data.getStatus());
        out.setBatchNo(data.getBatchNo());
        out.setDeviceNo(data.getDeviceNo());
        out.setFlowNo(data.getFlowNo());
        out.setNetworkTime(data.getNetworkTime());
        out.setApiTime(data.getApiTime());
        out.setColor(data.getColor());
        out.setTrafficTool(data.getTraffic_tool());
        out.setUploadStatus(data.getUploadStatus());
        return out;
    }


    /**
     * Copies every field into a new report without calling Object.clone, so the class needs no
     * Cloneable. The strings are immutable, so sharing them is harmless. The lists are not copied,
     * though (see below).
     */
    @Override
    public EaseRideReport clone(){
        EaseRideReport easeRideReport=new EaseRideReport();
        easeRideReport.setId(this.id);
        easeRideReport.setSession(session);
        easeRideReport.setReportUserId(reportUserId);
        easeRideReport.setTempId(tempId);
        easeRideReport.setReportUserChannelid(reportUserChannelid);
        easeRideReport.setOccurrenceTime(occurrenceTime);
        easeRideReport.setOccurrenceRoadSectionCode(occurrenceRoadSectionCode);
        easeRideReport.setOccurrenceRoadSectionName(occurrenceRoadSectionName);
        easeRideReport.setReportAddress(reportAddress);
        easeRideReport.setReportLocation(reportLocation);
        easeRideReport.setPlateNumber(plateNumber);
        easeRideReport.setViolationTypeName(violationTypeName);
        easeRideReport.setReportInfo(reportInfo);
        easeRideReport.setReportFrom(reportFrom);
        easeRideReport.setIsexposure(isexposure);
        // The clone gets the same three list objects, not copies, so adding or removing an
        // attachment through the clone also changes the original.
        easeRideReport.setReportFile(this.reportFile);
        easeRideReport.setReportAudioFile(this.reportAudioFile);
        easeRideReport.setReportTraceRecord(this.reportTraceRecord);
        easeRideReport.setReportUserPhone(reportUserPhone);
        easeRideReport.setVersion(version);
        easeRideReport.setBatchNo(batchNo);
        easeRideReport.setPlatform(platform);
        easeRideReport.setDeviceNo(deviceNo);
        easeRideReport.setApiTime(apiTime);
        easeRideReport.setNetworkTime(networkTime);
        easeRideReport.setColor(color);
        easeRideReport.setStatus(status);
        easeRideReport.setFileType(fileType);
        easeRideReport.setTrafficTool(trafficTool);
        easeRideReport.setUploadStatus(uploadStatus);
        easeRideReport.setErroMsg(erroMsg);
        easeRideReport.setFlowNo(flowNo);
        return easeRideReport;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them back. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(session);
        dest.writeString(reportUserId);
        dest.writeString(tempId);
        dest.writeString(reportUserChannelid);
        dest.writeString(occurrenceTime);
        dest.writeString(occurrenceRoadSectionCode);
        dest.writeString(occurrenceRoadSectionName);
        dest.writeString(reportAddress);
        dest.writeString(reportLocation);
        dest.writeString(plateNumber);
        dest.writeString(violationTypeName);
        dest.writeString(reportInfo);
        dest.writeString(reportFrom);
        dest.writeString(isexposure);
        // The file list uses writeList, which records each element's type with the value, while
        // the next two lists use writeTypedList; each call must match its reader (readList and
        // createTypedArrayList).
        dest.writeList(reportFile);
        dest.writeTypedList(reportAudioFile);
        dest.writeTypedList(reportTraceRecord);
        dest.writeString(reportUserPhone);
        dest.writeString(version);
        dest.writeString(batchNo);
        dest.writeString(platform);
        dest.writeString(deviceNo);
        dest.writeString(apiTime);
        dest.writeString(networkTime);
        dest.writeString(color);
        dest.writeString(status);
        dest.writeString(fileType);
        dest.writeString(trafficTool);
        dest.writeString(uploadStatus);
        dest.writeString(erroMsg);
        dest.writeString(flowNo);
    }

    /**
     * 比较两工单是否相同  只比较TempId
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a subclass instance is never
        // equal to a plain EaseRideReport.
        if (o == null || getClass() != o.getClass()) return false;

        EaseRideReport that = (EaseRideReport) o;

        // Two reports that both have a null tempId count as equal. Any change here must be made in
        // hashCode too, so that reports equal by this rule also share a hash code, as hash-based
        // collections require.
        return tempId != null ? tempId.equals(that.tempId) : that.tempId == null;
    }

    /**
     判断所有内容是否相同
     */
    public boolean equalsAll(EaseRideReport easeRideReport) {
        // The argument must not be null: a null goes on to getId() and throws.
        if (this == easeRideReport) return true;
        // The id is checked first because it is a primitive long; the string fields that follow
        // use TextUtils.equals, which treats two nulls as equal and null against a value as
        // different.
        if (this.getId() != easeRideReport.getId()) return false;


        // Each check logs the getter name of the first mismatch and stops. occurrenceTime,
        // reportAddress, reportLocation, apiTime and networkTime are not among the checked fields,
        // so two reports that differ only in those still pass.
        if(!TextUtils.equals(this.getSession(), easeRideReport.getSession())){LogUtil.logMessage("不同:getSession");return false;}
        if(!TextUtils.equals(this.getReportUserId(), easeRideReport.getReportUserId())){LogUtil.logMessage("不同:getReportUserId");return false;}
        if(!TextUtils.equals(this.getTempId(), easeRideReport.getTempId())){LogUtil.logMessage("不同:getTempId");return false;}
        if(!TextUtils.equals(this.getReportUserChannelid(), easeRideReport.getReportUserChannelid())){LogUtil.logMessage("不同:getReportUserChannelid");return false;}
        if(!TextUtils.equals(this.getOccurrenceRoadSectionCode(), easeRideReport.getOccurrenceRoadSectionCode())){LogUtil.logMessage("不同:getOccurrenceRoadSectionCode");return false;}
        if(!TextUtils.equals(this.getOccurrenceRoadSectionName(), easeRideReport.getOccurrenceRoadSectionName())){LogUtil.logMessage("不同:getOccurrenceRoadSectionName");return false;}
        if(!TextUtils.equals(this.getReportUserId(), easeRideReport.getReportUserId())){LogUtil.logMessage("不同:getReportUserId");return false;}
        if(!TextUtils.equals(this.getPlateNumber(), easeRideReport.getPlateNumber())){LogUtil.logMessage("不同:getPlateNumber");return false;}
        if(!TextUtils.equals(this.getViolationTypeName(), easeRideReport.getViolationTypeName())){LogUtil.logMessage("不同:getViolationTypeName");return false;}
        if(!TextUtils.equals(this.getReportInfo(), easeRideReport.getReportInfo())){LogUtil.logMessage("不同:getReportInfo");return false;}
        if(!TextUtils.equals(this.getReportFrom(), easeRideReport.getReportFrom())){LogUtil.logMessage("不同:getReportFrom");return false;}
        if(!TextUtils.equals(this.getIsexposure(), easeRideReport.getIsexposure())){LogUtil.logMessage("不同:getIsexposure");return false;}
        if(!TextUtils.equals(this.getReportUserPhone(), easeRideReport.getReportUserPhone())){LogUtil.logMessage("不同:getReportUserPhone");return false;}
        if(!TextUtils.equals(this.getVersion(), easeRideReport.getVersion())){LogUtil.logMessage("不同:getVersion");return false;}
        if(!TextUtils.equals(this.getBatchNo(), easeRideReport.getBatchNo())){LogUtil.logMessage("不同:getBatchNo");return false;}
        if(!TextUtils.equals(this.getPlatform(), easeRideReport.getPlatform())){LogUtil.logMessage("不同:getPlatform");return false;}
        if(!TextUtils.equals(this.getDeviceNo(), easeRideReport.getDeviceNo())){LogUtil.logMessage("不同:getDeviceNo");return false;}
        if(!TextUtils.equals(this.getColor(), easeRideReport.getColor())){LogUtil.logMessage("不同:getColor");return false;}
        if(!TextUtils.equals(this.getStatus(), easeRideReport.getStatus())){LogUtil.logMessage("不同:getStatus");return false;}
        if(!TextUtils.equals(this.getFileType(), easeRideReport.getFileType())){LogUtil.logMessage("不同:getFileType");return false;}
        if(!TextUtils.equals(this.getTrafficTool(), easeRideReport.getTrafficTool())){LogUtil.logMessage("不同:getTrafficTool");return false;}
        if(!TextUtils.equals(this.getUploadStatus(), easeRideReport.getUploadStatus())){LogUtil.logMessage("不同:getUploadStatus");return false;}
        if(!TextUtils.equals(this.getErroMsg(), easeRideReport.getErroMsg())){LogUtil.logMessage("不同:getErroMsg");return false;}
        if(!TextUtils.equals(this.getFlowNo(), easeRideReport.getFlowNo())){LogUtil.logMessage("不同:getFlowNo");return false;}


        //内容
        if(getReportFile().size()==easeRideReport.getReportFile().size()){
            for(int i=0;i<getReportFile().size();i++){
                // Compares the strings Md5Util.getFileMd5 returns for each pair of fileUrl values,
                // so two entries with different URLs still match when those results are equal.
                if(!Md5Util.getFileMd5(getReportFile().get(i).getFileUrl()).equals(Md5Util.getFileMd5(easeRideReport.getReportFile().get(i).getFileUrl()))){
                    LogUtil.logMessage("不同:getReportFile");
                    return false;
                }
            }
        }else{
            LogUtil.logMessage("不同:getReportFile");
            return false;
        }
        if(getReportAudioFile().size()==easeRideReport.getReportAudioFile().size()){
            for(int i=0;i<getReportAudioFile().size();i++){
                // Audio clips are matched the same way, on the results of Md5Util.getFileMd5 for
                // each clip's local path.
                if(!Md5Util.getFileMd5(getReportAudioFile().get(i).getPath()).equals(Md5Util.getFileMd5(easeRideReport.getReportAudioFile().get(i).getPath()))){
                    LogUtil.logMessage("不同:getReportAudioFile");
                    return false;
                }
            }
        }else{
            LogUtil.logMessage("不同:getReportAudioFile");
            return false;
        }
        if(getReportTraceRecord().size()==easeRideReport.getReportTraceRecord().size()){
            for(int i=0;i<getReportTraceRecord().size();i++){
                // Trace records are matched only by their id, compared as primitives with !=;
                // other trace fields are ignored.
                if(getReportTraceRecord().get(i).getId()!=easeRideReport.getReportTraceRecord().get(i).getId()){
                    LogUtil.logMessage("不同:getReportTraceRecord");
                    return false;
                }
            }
        }else{
            LogUtil.logMessage("不同:getReportTraceRecord");
            return false;
        }



        // Reached only when every field check and all three list checks have passed.
        return true;
    }

    @Override
    public int hashCode() {
        // A null tempId hashes to 0, matching equals, under which all reports with a null tempId
        // are equal.
        return tempId != null ? tempId.hashCode() : 0;
    }

    public String getApiTime() {
        return apiTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getColor() {
        return color;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getErroMsg() {
        return erroMsg;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public long getId() {
        return id;
    }

    public String getIsexposure() {
        return isexposure;
    }

    public String getNetworkTime() {
        return networkTime;
    }

    public String getOccurrenceRoadSectionCode() {
        return occurrenceRoadSectionCode;
    }

    public String getOccurrenceRoadSectionName() {
        return occurrenceRoadSectionName;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlatform() {
        return platform;
    }

    public String getReportAddress() {
        return reportAddress;
    }

    /**
     * Returns the live list, so callers who add or remove clips change this report directly.
     */
    public List<EaseRideReportAudioFile> getReportAudioFile() {
        return reportAudioFile;
    }

    /**
     * Returns the live list of attached files; changes made through it show up in this report, in
     * a Parcel written later and in equalsAll.
     */
    public List<EaseRideReportFile> getReportFile() {
        return reportFile;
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

    /**
     * Returns the live list of trace records held by this report.
     */
    public List<TraceRecord> getReportTraceRecord() {
        return reportTraceRecord;
    }

    public String getReportUserChannelid() {
        return reportUserChannelid;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public String getReportUserPhone() {
        return reportUserPhone;
    }

    public String getSession() {
        return session;
    }

    public String getStatus() {
        return status;
    }

    public String getTempId() {
        return tempId;
    }

    public String getTrafficTool() {
        return trafficTool;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public String getVersion() {
        return version;
    }

    public String getViolationTypeName() {
        return violationTypeName;
    }

    public void setApiTime(String apiTime) {
        this.apiTime = apiTime;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setErroMsg(String erroMsg) {
        this.erroMsg = erroMsg;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsexposure(String isexposure) {
        this.isexposure = isexposure;
    }

    public void setNetworkTime(String networkTime) {
        this.networkTime = networkTime;
    }

    public void setOccurrenceRoadSectionCode(String occurrenceRoadSectionCode) {
        this.occurrenceRoadSectionCode = occurrenceRoadSectionCode;
    }

    public void setOccurrenceRoadSectionName(String occurrenceRoadSectionName) {
        this.occurrenceRoadSectionName = occurrenceRoadSectionName;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReportAddress(String reportAddress) {
        this.reportAddress = reportAddress;
    }

    /**
     * Stores the given list itself, not a copy. Passing null makes a later equalsAll call throw
     * when it reads the list's size.
     */
    public void setReportAudioFile(List<EaseRideReportAudioFile> reportAudioFile) {
        this.reportAudioFile = reportAudioFile;
    }

    /**
     * Stores the given list itself; clone relies on this, so a clone and its source end up sharing
     * one list.
     */
    public void setReportFile(List<EaseRideReportFile> reportFile) {
        this.reportFile = reportFile;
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

    /**
     * Stores the given list itself; a null list here also breaks equalsAll and toString's list
     * output shows "null".
     */
    public void setReportTraceRecord(List<TraceRecord> reportTraceRecord) {
        this.reportTraceRecord = reportTraceRecord;
    }

    public void setReportUserChannelid(String reportUserChannelid) {
        this.reportUserChannelid = reportUserChannelid;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public void setReportUserPhone(String reportUserPhone) {
        this.reportUserPhone = reportUserPhone;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setTrafficTool(String trafficTool) {
        this.trafficTool = trafficTool;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setViolationTypeName(String violationTypeName) {
        this.violationTypeName = violationTypeName;
    }

    @Override
    public String toString() {
        // Nested lists print through their elements' own toString, so attached audio clips appear
        // in full.
        return "EaseRideReport{" +
                "id=" + id +
                ", session='" + session + '\'' +
                ", reportUserId='" + reportUserId + '\'' +
                ", tempId='" + tempId + '\'' +
                ", reportUserChannelid='" + reportUserChannelid + '\'' +
                ", occurrenceTime='" + occurrenceTime + '\'' +
                ", occurrenceRoadSectionCode='" + occurrenceRoadSectionCode + '\'' +
                ", occurrenceRoadSectionName='" + occurrenceRoadSectionName + '\'' +
                ", reportAddress='" + reportAddress + '\'' +
                ", reportLocation='" + reportLocation + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", violationTypeName='" + violationTypeName + '\'' +
                ", reportInfo='" + reportInfo + '\'' +
                ", reportFrom='" + reportFrom + '\'' +
                ", isexposure='" + isexposure + '\'' +
                ", reportFile=" + reportFile +
                ", reportAudioFile=" + reportAudioFile +
                ", reportTraceRecord=" + reportTraceRecord +
                ", reportUserPhone='" + reportUserPhone + '\'' +
                ", version='" + version + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", platform='" + platform + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", apiTime='" + apiTime + '\'' +
                ", networkTime='" + networkTime + '\'' +
                ", color='" + color + '\'' +
                ", status='" + status + '\'' +
                ", fileType='" + fileType + '\'' +
                ", trafficTool='" + trafficTool + '\'' +
                ", uploadStatus='" + uploadStatus + '\'' +
                ", erroMsg='" + erroMsg + '\'' +
                ", flowNo='" + flowNo + '\'' +
                '}';
    }
}
