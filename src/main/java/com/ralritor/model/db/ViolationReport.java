/*
 * Carries one violation report as a table row keyed by the client-made tempId and as an Android
 * Parcel. A report holds the reporter, time, road section, toll stations, location, plate,
 * violation type, description, attached file and upload bookkeeping. Parcelling writes and reads
 * every instance field in one fixed order, so the Parcel constructor and writeToParcel form a
 * matched pair. Identity is tempId alone: equals and hashCode ignore every other field. equalsAll
 * compares the ten fields that clone copies, so a clone taken before editing can later be checked
 * with equalsAll to tell whether any of those fields changed.
 */
package com.ralritor.model.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

/**
 * 违法报料bean
 */
@Table(name = "ViolationReport")
public class ViolationReport implements Parcelable {
    @Transient
    private static final long serialVersionUID = 259593857918957L;

    /**
     * Rebuilds reports through the protected Parcel constructor and sizes arrays when a list of
     * reports is unparcelled.
     */
    public static final Creator<ViolationReport> CREATOR = new Creator<ViolationReport>() {
        @Override
        public ViolationReport createFromParcel(Parcel in) {
            return new ViolationReport(in);
        }

        @Override
        public ViolationReport[] newArray(int size) {
            return new ViolationReport[size];
        }
    };

    /**
     * Static accessor for the constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Leads the Parcel stream, so it must stay first in both writeToParcel and the Parcel
     * constructor; equality ignores it.
     */
    private String session;
    private long reportUserId;//举报人id
    /**
     * Distinct from tempId: it is parcelled and printed but plays no part in equals, hashCode or
     * equalsAll.
     */
    private long id;     //自身的id
    /**
     * Table key and the only field equals and hashCode read; it may be null, and all reports with
     * a null tempId are equal to one another.
     */
    @Id
    private String tempId; //客户端临时生成的唯一id
    private String reportUserChannelid;//举报人的推送通道id
    private String violationTime;   //违法发生时间
    private String violationRoadSectionCode;//违法发生路段id
    private String violationRoadSectionName;  //违法发生路段名称
    private String startFeesStationCode; //上车站的id
    private String startFeesStationName; //上车站的名称
    private String endFeesStationCode; //下车站的id
    private String endFeesStationName; //下车站的名称
    private String reportAddress;//当前位置的中文地址
    private String reportLocation;    //举报位置，经度,纬度
    private String plateNumbers;  //车牌号
    private long violationTypeId;   //违法类型的id
    private String reportInfo; //违法描述
    private String reportFrom; //举报来源
    /**
     * Kept as a plain int, parcelled with writeInt and readInt and compared by value in equalsAll;
     * no range is enforced here.
     */
    private int isexposure;  //是否允许用于曝光
    private String reportFile; //违法行为的文件名称
    private String reportUserPhone; //举报人填写的手机号
    private String version;//版本号
    private String batchNo;//批号
    private String platform;//平台
    private String deviceNo;//手机串号
    private String fileType;//文件上传类型
    private String uploadStatus;//文件上传状态
    private String thumbnailFile;//上传图片和视频名称
    private String playThumbnailName;//播放缩略图的名称
    private String erroMsg;//错误原因
    private String color;
    private String networkTime;// 有网络时间
    private String apiTime; // 接口响应时间
    private String reportFileMd5;// 图片MD5
    private String mileage; // 驾驶里程
    private String rewardPhoneNumber; // 收奖品的手机号
    private String cxVehicleInfoId; // 车辆id
    private String cxVehicleInfoContent; //  车辆内容
    private String communicateTime; // 沟通资料耗时
    private String informationSources; // 信息来源

    public ViolationReport() {
    }

    /**
     * Reads back in writeToParcel's exact order, using readLong for reportUserId, id and
     * violationTypeId and readInt for isexposure; a mismatch in order or type makes every later
     * field read the wrong bytes.
     */
    protected ViolationReport(Parcel in) {
        session = in.readString();
        reportUserId = in.readLong();
        id = in.readLong();
        tempId = in.readString();
        reportUserChannelid = in.readString();
        violationTime = in.readString();
        violationRoadSectionCode = in.readString();
        violationRoadSectionName = in.readString();
        startFeesStationCode = in.readString();
        startFeesStationName = in.readString();
        endFeesStationCode = in.readString();
        endFeesStationName = in.readString();
        reportAddress = in.readString();
        reportLocation = in.readString();
        plateNumbers = in.readString();
        violationTypeId = in.readLong();
        reportInfo = in.readString();
        reportFrom = in.readString();
        isexposure = in.readInt();
        reportFile = in.readString();
        reportUserPhone = in.readString();
        version = in.readString();
        batchNo = in.readString();
        platform = in.readString();
        deviceNo = in.readString();
        fileType = in.readString();
        uploadStatus = in.readString();
        thumbnailFile = in.readString();
        playThumbnailName = in.readString();
        erroMsg = in.readString();
        color = in.readString();
        networkTime = in.readString();
        apiTime = in.readString();
        reportFileMd5 = in.readString();
        mileage = in.readString();
        rewardPhoneNumber = in.readString();
        cxVehicleInfoId = in.readString();
        cxVehicleInfoContent = in.readString();
        communicateTime = in.readString();
        informationSources = in.readString();
    }

    /**
     * Builds a fresh report instead of calling super.clone, so the class does not need Cloneable.
     * Only ten fields are copied: tempId, reportFile, the road section and both station codes,
     * plate, color, description, exposure flag and reporter phone. Every other field keeps its
     * default of null or 0, and the copied strings are shared references, which is harmless
     * because strings are immutable.
     */
    @Override
    public ViolationReport clone() {
        ViolationReport violationReport = new ViolationReport();
        // Carrying tempId over keeps the copy equal to the original under equals and gives it the
        // same hashCode.
        violationReport.setTempId(getTempId());
        violationReport.setReportFile(getReportFile());
        violationReport.setViolationRoadSectionCode(getViolationRoadSectionCode());
        violationReport.setStartFeesStationCode(getStartFeesStationCode());
        violationReport.setEndFeesStationCode(getEndFeesStationCode());
        violationReport.setPlateNumbers(getPlateNumbers());
        violationReport.setColor(getColor());
        violationReport.setReportInfo(getReportInfo());
        // The only primitive among the copied fields, so it is copied by value.
        violationReport.setIsexposure(getIsexposure());
        violationReport.setReportUserPhone(getReportUserPhone());

        // The copy passes both equals and equalsAll against this object, since both checks read
        // only fields copied above; any field added to one method should be added to the other.
        return violationReport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every instance field; keep this order identical to the Parcel constructor, and put
     * any new field at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(session);
        dest.writeLong(reportUserId);
        dest.writeLong(id);
        dest.writeString(tempId);
        dest.writeString(reportUserChannelid);
        dest.writeString(violationTime);
        dest.writeString(violationRoadSectionCode);
        dest.writeString(violationRoadSectionName);
        dest.writeString(startFeesStationCode);
        dest.writeString(startFeesStationName);
        dest.writeString(endFeesStationCode);
        dest.writeString(endFeesStationName);
        dest.writeString(reportAddress);
        dest.writeString(reportLocation);
        dest.writeString(plateNumbers);
        // Written as a long to match readLong on the other side, between plateNumbers and
        // reportInfo in both lists.
        dest.writeLong(violationTypeId);
        dest.writeString(reportInfo);
        dest.writeString(reportFrom);
        // Written as an int to match readInt in the constructor; changing either side to another
        // width would shift every string that follows.
        dest.writeInt(isexposure);
        dest.writeString(reportFile);
        dest.writeString(reportUserPhone);
        dest.writeString(version);
        dest.writeString(batchNo);
        dest.writeString(platform);
        dest.writeString(deviceNo);
        dest.writeString(fileType);
        dest.writeString(uploadStatus);
        dest.writeString(thumbnailFile);
        dest.writeString(playThumbnailName);
        dest.writeString(erroMsg);
        dest.writeString(color);
        dest.writeString(networkTime);
        dest.writeString(apiTime);
        dest.writeString(reportFileMd5);
        dest.writeString(mileage);
        dest.writeString(rewardPhoneNumber);
        dest.writeString(cxVehicleInfoId);
        dest.writeString(cxVehicleInfoContent);
        dest.writeString(communicateTime);
        dest.writeString(informationSources);
    }

    public String getApiTime() {
        return apiTime;
    }

    public void setApiTime(String apiTime) {
        this.apiTime = apiTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCommunicateTime() {
        return communicateTime;
    }

    public void setCommunicateTime(String communicateTime) {
        this.communicateTime = communicateTime;
    }

    public String getCxVehicleInfoContent() {
        return cxVehicleInfoContent;
    }

    public void setCxVehicleInfoContent(String cxVehicleInfoContent) {
        this.cxVehicleInfoContent = cxVehicleInfoContent;
    }

    public String getCxVehicleInfoId() {
        return cxVehicleInfoId;
    }

    public void setCxVehicleInfoId(String cxVehicleInfoId) {
        this.cxVehicleInfoId = cxVehicleInfoId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getEndFeesStationCode() {
        return endFeesStationCode;
    }

    public void setEndFeesStationCode(String endFeesStationCode) {
        this.endFeesStationCode = endFeesStationCode;
    }

    public String getEndFeesStationName() {
        return endFeesStationName;
    }

    public void setEndFeesStationName(String endFeesStationName) {
        this.endFeesStationName = endFeesStationName;
    }

    public String getErroMsg() {
        return erroMsg;
    }

    public void setErroMsg(String erroMsg) {
        this.erroMsg = erroMsg;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Changing id has no effect on equality or hashing; only tempId does.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInformationSources() {
        return informationSources;
    }

    public void setInformationSources(String informationSources) {
        this.informationSources = informationSources;
    }

    public int getIsexposure() {
        return isexposure;
    }

    public void setIsexposure(int isexposure) {
        this.isexposure = isexposure;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getNetworkTime() {
        return networkTime;
    }

    public void setNetworkTime(String networkTime) {
        this.networkTime = networkTime;
    }

    public String getPlateNumbers() {
        return plateNumbers;
    }

    public void setPlateNumbers(String plateNumbers) {
        this.plateNumbers = plateNumbers;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlayThumbnailName() {
        return playThumbnailName;
    }

    public void setPlayThumbnailName(String playThumbnailName) {
        this.playThumbnailName = playThumbnailName;
    }

    public String getReportAddress() {
        return reportAddress;
    }

    public void setReportAddress(String reportAddress) {
        this.reportAddress = reportAddress;
    }

    public String getReportFile() {
        return reportFile;
    }

    public void setReportFile(String reportFile) {
        this.reportFile = reportFile;
    }

    public String getReportFileMd5() {
        return reportFileMd5;
    }

    public void setReportFileMd5(String reportFileMd5) {
        this.reportFileMd5 = reportFileMd5;
    }

    public String getReportFrom() {
        return reportFrom;
    }

    public void setReportFrom(String reportFrom) {
        this.reportFrom = reportFrom;
    }

    public String getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    public String getReportLocation() {
        return reportLocation;
    }

    public void setReportLocation(String reportLocation) {
        this.reportLocation = reportLocation;
    }

    public String getReportUserChannelid() {
        return reportUserChannelid;
    }

    public void setReportUserChannelid(String reportUserChannelid) {
        this.reportUserChannelid = reportUserChannelid;
    }

    public long getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(long reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getReportUserPhone() {
        return reportUserPhone;
    }

    public void setReportUserPhone(String reportUserPhone) {
        this.reportUserPhone = reportUserPhone;
    }

    public String getRewardPhoneNumber() {
        return rewardPhoneNumber;
    }

    public void setRewardPhoneNumber(String rewardPhoneNumber) {
        this.rewardPhoneNumber = rewardPhoneNumber;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getStartFeesStationCode() {
        return startFeesStationCode;
    }

    public void setStartFeesStationCode(String startFeesStationCode) {
        this.startFeesStationCode = startFeesStationCode;
    }

    public String getStartFeesStationName() {
        return startFeesStationName;
    }

    public void setStartFeesStationName(String startFeesStationName) {
        this.startFeesStationName = startFeesStationName;
    }

    public String getTempId() {
        return tempId;
    }

    /**
     * Changing tempId changes both hashCode and equals, so a report held in a HashSet or as a
     * HashMap key must be removed before this call and added again after.
     */
    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getThumbnailFile() {
        return thumbnailFile;
    }

    public void setThumbnailFile(String thumbnailFile) {
        this.thumbnailFile = thumbnailFile;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getViolationRoadSectionCode() {
        return violationRoadSectionCode;
    }

    public void setViolationRoadSectionCode(String violationRoadSectionCode) {
        this.violationRoadSectionCode = violationRoadSectionCode;
    }

    public String getViolationRoadSectionName() {
        return violationRoadSectionName;
    }

    public void setViolationRoadSectionName(String violationRoadSectionName) {
        this.violationRoadSectionName = violationRoadSectionName;
    }

    public String getViolationTime() {
        return violationTime;
    }

    public void setViolationTime(String violationTime) {
        this.violationTime = violationTime;
    }

    public long getViolationTypeId() {
        return violationTypeId;
    }

    public void setViolationTypeId(long violationTypeId) {
        this.violationTypeId = violationTypeId;
    }

    /**
     * Hashes tempId only and returns 0 when it is null, which stays consistent with equals
     * treating two null tempIds as equal.
     */
    @Override
    public int hashCode() {
        return tempId != null ? tempId.hashCode() : 0;

    }

    /**
     * Requires the exact same class, so a subclass instance never equals a plain ViolationReport;
     * after that check, only tempId decides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViolationReport that = (ViolationReport) o;

        // Null matches only null; otherwise String.equals compares the two ids.
        return tempId != null ? tempId.equals(that.tempId) : that.tempId == null;
    }

    /**
     * Stricter equality that does not override anything. It checks, in order, the same ten fields
     * clone copies and returns false at the first difference. For example, two reports with equal
     * tempId but plates A and B are equal by equals, yet fail here at the plate check.
     */
    public boolean equalsAll(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViolationReport that = (ViolationReport) o;

        // TextUtils.equals treats two nulls as equal and null against a non-null string as
        // different, so unset fields compare without a null check.
        if (!TextUtils.equals(getTempId(), that.getTempId())) {
            return false;
        } else if (!TextUtils.equals(getReportFile(), that.getReportFile())) {
            return false;
        } else if (!TextUtils.equals(getViolationRoadSectionCode(), that.getViolationRoadSectionCode())) {
            return false;
        } else if (!TextUtils.equals(getStartFeesStationCode(), that.getStartFeesStationCode())) {
            return false;
        } else if (!TextUtils.equals(getEndFeesStationCode(), that.getEndFeesStationCode())) {
            return false;
        } else if (!TextUtils.equals(getPlateNumbers(), that.getPlateNumbers())) {
            return false;
        } else if (!TextUtils.equals(getColor(), that.getColor())) {
            return false;
        } else if (!TextUtils.equals(getReportInfo(), that.getReportInfo())) {
            return false;
        } else if (getIsexposure() != that.getIsexposure()) {
            return false;
        } else if (!TextUtils.equals(getReportUserPhone(), that.getReportUserPhone())) {
            return false;
        }

        // Reached only when all ten checks have passed.
        return true;
    }

    /**
     * Prints every instance field; string values are wrapped in single quotes, a null string shows
     * as null, and the numeric fields print bare.
     */
    @Override
    public String toString() {
        return "ViolationReport{" +
                "session='" + session + '\'' +
                ", reportUserId=" + reportUserId +
                ", id=" + id +
                ", tempId='" + tempId + '\'' +
                ", reportUserChannelid='" + reportUserChannelid + '\'' +
                ", violationTime='" + violationTime + '\'' +
                ", violationRoadSectionCode='" + violationRoadSectionCode + '\'' +
                ", violationRoadSectionName='" + violationRoadSectionName + '\'' +
                ", startFeesStationCode='" + startFeesStationCode + '\'' +
                ", startFeesStationName='" + startFeesStationName + '\'' +
                ", endFeesStationCode='" + endFeesStationCode + '\'' +
                ", endFeesStationName='" + endFeesStationName + '\'' +
                ", reportAddress='" + reportAddress + '\'' +
                ", reportLocation='" + reportLocation + '\'' +
                ", plateNumbers='" + plateNumbers + '\'' +
                ", violationTypeId=" + violationTypeId +
                ", reportInfo='" + reportInfo + '\'' +
                ", reportFrom='" + reportFrom + '\'' +
                ", isexposure=" + isexposure +
                ", reportFile='" + reportFile + '\'' +
                ", reportUserPhone='" + reportUserPhone + '\'' +
                ", version='" + version + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", platform='" + platform + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", fileType='" + fileType + '\'' +
                ", uploadStatus='" + uploadStatus + '\'' +
                ", thumbnailFile='" + thumbnailFile + '\'' +
                ", playThumbnailName='" + playThumbnailName + '\'' +
                ", erroMsg='" + erroMsg + '\'' +
                ", color='" + color + '\'' +
                ", networkTime='" + networkTime + '\'' +
                ", apiTime='" + apiTime + '\'' +
                ", reportFileMd5='" + reportFileMd5 + '\'' +
                ", mileage='" + mileage + '\'' +
                ", rewardPhoneNumber='" + rewardPhoneNumber + '\'' +
                ", cxVehicleInfoId='" + cxVehicleInfoId + '\'' +
                ", cxVehicleInfoContent='" + cxVehicleInfoContent + '\'' +
                ", communicateTime='" + communicateTime + '\'' +
                ", informationSources='" + informationSources + '\'' +
                '}';
    }
}
