/*
 * Holds one recorded trip as a LitePal DataSupport entity that can also be passed between Android
 * components as a Parcel. The trip data covers start and end points, route detail, distance,
 * duration, average speed, date, temporary id, upload flag and place names. Every trip value is a
 * String, so any number formatting or unit conversion is done by the code that fills and reads
 * these fields. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, and equality and hashing rest on id alone.
 */
package com.ralritor.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Id;

import org.litepal.crud.DataSupport;

public class TraceRecord extends DataSupport implements Parcelable {

    /**
     * Lets the framework rebuild records through the protected Parcel constructor and allocate
     * typed arrays when a list of records is unparcelled.
     */
    public static final Creator<TraceRecord> CREATOR = new Creator<TraceRecord>() {
        @Override
        public TraceRecord createFromParcel(Parcel in) {
            return new TraceRecord(in);
        }

        @Override
        public TraceRecord[] newArray(int size) {
            return new TraceRecord[size];
        }
    };
    /**
     * The only value equals and hashCode look at; on a new object it stays 0 until something sets
     * it.
     */
    @Id
    private long id; //记录id
    private String startpoint;//开始地点
    private String endpoint;//结束地点
    private String pathline; //路线明细
    private String distance;//行驶里程
    private String duration;//用时
    private String averagespeed;//平均时速
    private String date;//日期
    private String tempId;//临时id
    private String uploadStatus;//上传标识
    private boolean isSelected = false;
    private String startPoiName;//开始地点地址名称
    private String endPoiName;//结束地点地址名称

    public TraceRecord() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later value into the wrong field.
     */
    protected TraceRecord(Parcel in) {
        id = in.readLong();
        startpoint = in.readString();
        endpoint = in.readString();
        pathline = in.readString();
        distance = in.readString();
        duration = in.readString();
        averagespeed = in.readString();
        date = in.readString();
        tempId = in.readString();
        uploadStatus = in.readString();
        // The flag travels as one byte: any nonzero byte reads back as true, matching the 1 or 0
        // written out.
        isSelected = in.readByte() != 0;
        startPoiName = in.readString();
        endPoiName = in.readString();
    }

    public String getAveragespeed() {
        return averagespeed;
    }

    public void setAveragespeed(String averagespeed) {
        this.averagespeed = averagespeed;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEndPoiName() {
        return endPoiName;
    }

    public void setEndPoiName(String endPoiName) {
        this.endPoiName = endPoiName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPathline() {
        return pathline;
    }

    public void setPathline(String pathline) {
        this.pathline = pathline;
    }

    public String getStartPoiName() {
        return startPoiName;
    }

    public void setStartPoiName(String startPoiName) {
        this.startPoiName = startPoiName;
    }

    public String getStartpoint() {
        return startpoint;
    }

    public void setStartpoint(String startpoint) {
        this.startpoint = startpoint;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Records are equal when their ids match, whatever their other fields hold, so two records
     * that both still have id 0 count as equal in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TraceRecord record = (TraceRecord) o;

        return id == record.id;

    }

    /**
     * Folds the 64-bit id into 32 bits by xoring its high and low halves; for id 0x100000002 this
     * gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Returns 0 because no field is a file descriptor needing special Parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the read order of the Parcel constructor; keep the two lists in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(startpoint);
        dest.writeString(endpoint);
        dest.writeString(pathline);
        dest.writeString(distance);
        dest.writeString(duration);
        dest.writeString(averagespeed);
        dest.writeString(date);
        dest.writeString(tempId);
        dest.writeString(uploadStatus);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(startPoiName);
        dest.writeString(endPoiName);
    }

}
