/*
 * Holds one audio clip attached to a ride report: its local path, upload progress, recording and
 * selection flags, duration, start and end times and upload status. It is stored as a LitePal
 * record and can also be sent through a Parcel. The Parcel constructor reads fields back in the
 * same order writeToParcel writes them, with the two booleans carried as single bytes.
 * EaseRideReport rebuilds its audio list through CREATOR.
 */
package com.ralritor.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Id;

import org.litepal.crud.DataSupport;

public class EaseRideReportAudioFile extends DataSupport implements Parcelable{
    @Id//用@ID注释来给变量设置为主键
    private long id;
    private String tempId;
    private String path;//语音文件本地路径
    private int propress;//语音文件上传进度
    private boolean isRecordFinish;//该条录音是否录制完成
    private boolean isSelected=false;//录音列表是否已选中
    private int duration;//持续时间
    /**
     * Start and end of the recording as millisecond values; nothing here derives duration from
     * them or checks that end is after start.
     */
    private long startMillisecond;
    private long endMillisecond;
    private String uploadStatus;//上传状态

 

    public EaseRideReportAudioFile() {
    }

    /**
     * Must read in the same order writeToParcel writes: long, two strings, int, two bytes, int,
     * two longs, string.
     */
    protected EaseRideReportAudioFile(Parcel in) {
        id = in.readLong();
        tempId = in.readString();
        path = in.readString();
        propress = in.readInt();
        // Any nonzero byte reads back as true; writeToParcel itself only writes 1 or 0.
        isRecordFinish = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        duration = in.readInt();
        startMillisecond = in.readLong();
        endMillisecond = in.readLong();
        uploadStatus = in.readString();
    }

    /**
     * EaseRideReport's Parcel constructor uses this Creator through createTypedArrayList to
     * rebuild its audio list.
     */
    public static final Creator<EaseRideReportAudioFile> CREATOR = new Creator<EaseRideReportAudioFile>() {
        @Override
        public EaseRideReportAudioFile createFromParcel(Parcel in) {
            return new EaseRideReportAudioFile(in);
        }

        @Override
        public EaseRideReportAudioFile[] newArray(int size) {
            return new EaseRideReportAudioFile[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPropress() {
        return propress;
    }

    /**
     * Stores the value in the propress field, which getPropress, writeToParcel and toString use.
     */
    public void setPropress(int progress) {
        this.propress = progress;
    }

    public boolean isRecordFinish() {
        return isRecordFinish;
    }

    public void setRecordFinish(boolean recordFinish) {
        isRecordFinish = recordFinish;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStartMillisecond() {
        return startMillisecond;
    }

    public void setStartMillisecond(long startMillisecond) {
        this.startMillisecond = startMillisecond;
    }

    public long getEndMillisecond() {
        return endMillisecond;
    }

    public void setEndMillisecond(long endMillisecond) {
        this.endMillisecond = endMillisecond;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(tempId);
        dest.writeString(path);
        dest.writeInt(propress);
        // Parcel has no boolean writer used here, so each flag is written as byte 1 for true and 0
        // for false.
        dest.writeByte((byte) (isRecordFinish ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(duration);
        dest.writeLong(startMillisecond);
        dest.writeLong(endMillisecond);
        dest.writeString(uploadStatus);
    }

    @Override
    public String toString() {
        // Lists every field, booleans as true or false; EaseRideReport.toString prints clips this
        // way.
        return "EaseRideReportAudioFile{" +
                "id=" + id +
                ", tempId='" + tempId + '\'' +
                ", path='" + path + '\'' +
                ", propress=" + propress +
                ", isRecordFinish=" + isRecordFinish +
                ", isSelected=" + isSelected +
                ", duration=" + duration +
                ", startMillisecond=" + startMillisecond +
                ", endMillisecond=" + endMillisecond +
                ", uploadStatus='" + uploadStatus + '\'' +
                '}';
    }
}
