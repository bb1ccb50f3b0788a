/*
 * Stores one report as a LitePal row: plate, place and time fields, reporter, audit and upload
 * fields. The same class is passed between Android components as a Parcelable. The two bindData
 * overloads each build a new record, one from a locally kept EaseRideReport and one from an entry
 * of a paged list response. Neither overload reads or changes the instance it is called on, so any
 * instance, even an empty one, can serve as the receiver. writeToParcel and the Parcel constructor
 * must visit the fields in the same order, because a Parcel carries no field names. Every field
 * except the long id is a String, so values such as the user id and the exposure flag are held as
 * text.
 */
package com.ralritor.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrito.cqjw.response.GetPagedEaseRideReportListResponse;

import org.litepal.crud.DataSupport;

public class EaseRideReportRecord extends DataSupport implements Parcelable {

    /**
     * Primary key column; both bindData overloads copy it from their source.
     */
    private long id;            //主键
    private String tempId;            //临时ID
    private String plateNumber;            //车牌号
    private String occurrenceTime;            //发生时间
    private String occurrenceRoadSectionCode;            //路段编码
    private String occurrenceRoadSectionName;            //路段名
    private String reportAddress;            //报案地点
    private String reportLocation;            //报案位置
    private String reportTime;            //报案时间
    private String reportUserPhone;            //报案人电话
    private String reportUserChannelid;            //报案人渠道ID
    private String reportUserid;            //报案人ID
    private String reportInfo;            //报案记录
    private String reportFrom;            //报案渠道
    private String isexposure;            //是否曝光
    private String status;            //状态
    private String auditor;            //审批人
    private String auditTime;            //审批时间
    private String auditRemark;            //审批记录
    private String batchNo;            //批次号
    private String remark;            //备注
    private String plateForm;            //平台
    private String deviceNo;            //设备号
    private String flowNo;            //流水号
    private String networkTime;            //网络开启时间
    private String apiTime;            //调用接口时间
    private String color;            //颜色
    private String traffic_tool;            //交通工具
    /**
     * Filled only by the response overload of bindData; the EaseRideReport overload leaves it
     * null.
     */
    private String fileTypes;            //文件类型
    /**
     * Only the EaseRideReport overload of bindData copies this field, and the Parcel code neither
     * writes nor reads it. It is null after a round trip through a Parcel, and after binding from
     * a list response.
     */
    private String uploadStatus;            //上传状态

    /**
     * No-argument constructor, used by bindData and available for LitePal to create rows.
     */
    public EaseRideReportRecord() {
    }

    /**
     * Reads exactly in the order writeToParcel writes: id as a long, then the 28 strings from
     * tempId to fileTypes. A new field needs a read here and a write there at the same position,
     * or every later value shifts into the wrong field.
     */
    protected EaseRideReportRecord(Parcel in) {
        id = in.readLong();
        tempId = in.readString();
        plateNumber = in.readString();
        occurrenceTime = in.readString();
        occurrenceRoadSectionCode = in.readString();
        occurrenceRoadSectionName = in.readString();
        reportAddress = in.readString();
        reportLocation = in.readString();
        reportTime = in.readString();
        reportUserPhone = in.readString();
        reportUserChannelid = in.readString();
        reportUserid = in.readString();
        reportInfo = in.readString();
        reportFrom = in.readString();
        isexposure = in.readString();
        status = in.readString();
        auditor = in.readString();
        auditTime = in.readString();
        auditRemark = in.readString();
        batchNo = in.readString();
        remark = in.readString();
        plateForm = in.readString();
        deviceNo = in.readString();
        flowNo = in.readString();
        networkTime = in.readString();
        apiTime = in.readString();
        color = in.readString();
        traffic_tool = in.readString();
        fileTypes = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild records from a Parcel, and to size
     * arrays through newArray.
     */
    public static final Creator<EaseRideReportRecord> CREATOR = new Creator<EaseRideReportRecord>() {
        @Override
        public EaseRideReportRecord createFromParcel(Parcel in) {
            return new EaseRideReportRecord(in);
        }

        @Override
        public EaseRideReportRecord[] newArray(int size) {
            return new EaseRideReportRecord[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance.
     */
    public static Creator<EaseRideReportRecord> getCREATOR() {
        return CREATOR;
    }

    /**
     * Maps a locally kept report. reportTime, auditor, auditTime and remark are set to empty
     * strings instead of being copied, so a source whose report time is set still yields a
     * reportTime of "". auditRemark and fileTypes are left null, and uploadStatus is carried over.
     */
    public EaseRideReportRecord bindData(EaseRideReport data) {
        EaseRideReportRecord record = new EaseRideReportRecord();
        record.setId(data.getId());
        record.setTempId(data.getTempId());
        record.setPlateNumber(data.getPlateNumber());
        record.setOccurrenceTime(data.getOccurrenceTime());
        record.setOccurrenceRoadSectionCode(data.getOccurrenceRoadSectionCode());
        record.setOccurrenceRoadSectionName(data.getOccurrenceRoadSectionName());
        record.setReportAddress(data.getReportAddress());
        record.setReportLocation(data.getReportLocation());
        record.setReportTime("");
        record.setReportUserPhone(data.getReportUserPhone());
        record.setReportUserChannelid(data.getReportUserChannelid());
        record.setReportUserid(data.getReportUserId());
        record.setReportInfo(data.getReportInfo());
        record.setReportFrom(data.getReportFrom());
        record.setIsexposure(data.getIsexposure());
        record.setStatus(data.getStatus());
        record.setAuditor("");
        record.setAuditTime("");
        record.setBatchNo(data.getBatchNo());
        record.setRemark("");
        record.setPlateForm(data.getPlatform());
        record.setDeviceNo(data.getDeviceNo());
        record.setFlowNo(data.getFlowNo());
        record.setNetworkTime(data.getNetworkTime());
        record.setApiTime(data.getApiTime());
        record.setColor(data.getColor());
        record.setTraffic_tool(data.getTrafficTool());
        // This overload is the only one that sets uploadStatus.
        record.setUploadStatus(data.getUploadStatus());
        return record;
    }

    /**
     * Maps one entry of the paged list response. Unlike the other overload, it copies report time,
     * the audit fields, remark and fileTypes, but it never sets uploadStatus, which stays null.
     */
    public EaseRideReportRecord bindData(GetPagedEaseRideReportListResponse.EaseRideReport data) {
        EaseRideReportRecord record = new EaseRideReportRecord();
        record.setId(data.getId());
        record.setTempId(data.getTempId());
        record.setPlateNumber(data.getPlateNumber());
        record.setOccurrenceTime(data.getOccurrenceTime());
        record.setOccurrenceRoadSectionCode(data.getOccurrenceRoadSectionCode());
        record.setOccurrenceRoadSectionName(data.getOccurrenceRoadSectionName());
        record.setReportAddress(data.getReportAddress());
        record.setReportLocation(data.getReportLocation());
        record.setReportTime(data.getReportTime());
        record.setReportUserPhone(data.getReportUserPhone());
        record.setReportUserChannelid(data.getReportUserChannelid());
        // Appending "" stores the response's user id in text form, for example 1024 becomes
        // "1024". If the getter returns a null reference, the stored text is "null" rather than a
        // null field.
        record.setReportUserid(data.getReportUserid()+"");
        record.setReportInfo(data.getReportInfo());
        record.setReportFrom(data.getReportFrom());
        // Converts the exposure flag to text in the same way, so whatever the getter returns is
        // stored as its string form.
        record.setIsexposure(data.getIsexposure()+"");
        record.setStatus(data.getStatus());
        record.setAuditor(data.getAuditor());
        record.setAuditTime(data.getAuditTime());
        record.setAuditRemark(data.getAuditRemark());
        record.setBatchNo(data.getBatchNo());
        record.setRemark(data.getRemark());
        record.setPlateForm(data.getPlateForm());
        record.setDeviceNo(data.getDeviceNo());
        record.setFlowNo(data.getFlowNo());
        record.setNetworkTime(data.getNetworkTime());
        record.setApiTime(data.getApiTime());
        record.setColor(data.getColor());
        record.setTraffic_tool(data.getTrafficTool());
        // fileTypes comes only from this path; records bound from an EaseRideReport keep it null.
        record.setFileTypes(data.getFileTypes());
        return record;
    }

    /**
     * Returns 0 because the parcel holds only a long and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getApiTime() {
        return apiTime;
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

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getFileTypes() {
        return fileTypes;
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

    public String getPlateForm() {
        return plateForm;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportAddress() {
        return reportAddress;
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

    public String getReportUserid() {
        return reportUserid;
    }

    public String getStatus() {
        return status;
    }

    public String getTempId() {
        return tempId;
    }

    public String getTraffic_tool() {
        return traffic_tool;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setApiTime(String apiTime) {
        this.apiTime = apiTime;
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

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setFileTypes(String fileTypes) {
        this.fileTypes = fileTypes;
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

    public void setPlateForm(String plateForm) {
        this.plateForm = plateForm;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportAddress(String reportAddress) {
        this.reportAddress = reportAddress;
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

    public void setReportUserid(String reportUserid) {
        this.reportUserid = reportUserid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setTraffic_tool(String traffic_tool) {
        this.traffic_tool = traffic_tool;
    }

    /**
     * Only the EaseRideReport overload of bindData calls this, so records from a list response or
     * from a Parcel have this value only if it is set here afterwards.
     */
    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Writes the long id, then the strings in the fixed order that the Parcel constructor expects;
     * flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(tempId);
        dest.writeString(plateNumber);
        dest.writeString(occurrenceTime);
        dest.writeString(occurrenceRoadSectionCode);
        dest.writeString(occurrenceRoadSectionName);
        dest.writeString(reportAddress);
        dest.writeString(reportLocation);
        dest.writeString(reportTime);
        dest.writeString(reportUserPhone);
        dest.writeString(reportUserChannelid);
        dest.writeString(reportUserid);
        dest.writeString(reportInfo);
        dest.writeString(reportFrom);
        dest.writeString(isexposure);
        dest.writeString(status);
        dest.writeString(auditor);
        dest.writeString(auditTime);
        dest.writeString(auditRemark);
        dest.writeString(batchNo);
        dest.writeString(remark);
        dest.writeString(plateForm);
        dest.writeString(deviceNo);
        dest.writeString(flowNo);
        dest.writeString(networkTime);
        dest.writeString(apiTime);
        dest.writeString(color);
        dest.writeString(traffic_tool);
        dest.writeString(fileTypes);
    }
}
