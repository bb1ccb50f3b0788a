/*
 * Holds one media attachment of a report as a LitePal row: the local file name, thumbnail names
 * and data, remote URLs, a numeric type code, the upload status and a tempId. equals and hashCode
 * use only fileUrl, mimeType and tempId. Two objects with different local paths, thumbnails or ids
 * therefore count as equal and collapse into one entry of a HashSet or HashMap. toMedia converts
 * the row into a LocalMedia for the picture picker. It takes the type string from the extension of
 * fileName and the path from fileUrl.
 */
package com.ralritor.model.db;

import com.ralritor.util.LogUtil;
import com.luck.picture.lib.entity.LocalMedia;

import org.litepal.crud.DataSupport;

/**
 * 随手拍举报附件
 */
public class EaseRideReportFile extends DataSupport {

    /**
     * LitePal row id; it is left out of equals and hashCode, so a saved copy and an unsaved copy
     * of the same attachment compare equal.
     */
    private long id;
    private String fileName;//文件路径
    private String thumbnailName;//缩略图地址
    private String thumbnailDatas;//缩略图数据
    private String playThumbnailName;//播缩略图地址
    private String playThumbnailDatas;//播缩略图数据
    private String direction;//屏幕方向
    private String fileUrl;//网络文件路径
    private String thumbnailUrl;//缩略图地址
    private String playThumbnailUrl;//播缩略图地址
    /**
     * Numeric code that toMedia passes unchanged to LocalMedia.setMimeType; it is also the first
     * field that equals compares.
     */
    private int mimeType;//文件类型
    private String uploadStatus;//上传状态
    /**
     * Compared in equals and mixed into hashCode, but not printed by toString.
     */
    private String tempId;//事件主键

    @Override
    public boolean equals(Object object) {

        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        EaseRideReportFile easeRideReportFile = (EaseRideReportFile) object;

        // The int field is checked first, then the two nullable strings; in those string checks
        // two nulls count as a match.
        if (mimeType != easeRideReportFile.mimeType) return false;
        if (fileUrl != null ? !fileUrl.equals(easeRideReportFile.fileUrl) : easeRideReportFile.fileUrl != null)
            return false;
        return tempId != null ? tempId.equals(easeRideReportFile.tempId) : easeRideReportFile.tempId == null;
    }

    public String getDirection() {
        return direction;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getId() {
        return id;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPlayThumbnailDatas() {
        return playThumbnailDatas;
    }

    public String getPlayThumbnailName() {
        return playThumbnailName;
    }

    public String getPlayThumbnailUrl() {
        return playThumbnailUrl;
    }

    public String getTempId() {
        return tempId;
    }

    public String getThumbnailDatas() {
        return thumbnailDatas;
    }

    public String getThumbnailName() {
        return thumbnailName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    @Override
    public int hashCode() {

        // Uses exactly the fields equals compares, with the usual multiplier of 31, so equal
        // objects always hash alike; a null string adds 0 to the result.
        int result = fileUrl != null ? fileUrl.hashCode() : 0;
        result = 31 * result + mimeType;
        result = 31 * result + (tempId != null ? tempId.hashCode() : 0);
        return result;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setPlayThumbnailDatas(String playThumbnailDatas) {
        this.playThumbnailDatas = playThumbnailDatas;
    }

    public void setPlayThumbnailName(String playThumbnailName) {
        this.playThumbnailName = playThumbnailName;
    }

    public void setPlayThumbnailUrl(String playThumbnailUrl) {
        this.playThumbnailUrl = playThumbnailUrl;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setThumbnailDatas(String thumbnailDatas) {
        this.thumbnailDatas = thumbnailDatas;
    }

    public void setThumbnailName(String thumbnailName) {
        this.thumbnailName = thumbnailName;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Builds a LocalMedia from this attachment. The type string passed to setPictureType comes
     * from the extension of fileName. fileUrl and mimeType are always passed on, even when
     * fileName is null and no type string is set.
     */
    public LocalMedia toMedia(){
        // A new LocalMedia is built on every call; this object's fields are only read.
        LocalMedia media = new LocalMedia();
        // With a null fileName no type string is set and only the path and code are copied.
        if (getFileName() != null){

            // Takes the text after the last dot. With no dot, lastIndexOf returns -1, which
            // becomes index 0, so the whole name is kept: "clip.jpg" gives "jpg", but "clip" gives
            // "clip" and then goes to the video branch.
            String pre = getFileName().substring(getFileName().lastIndexOf(".") + 1);
            // The match ignores case, but the type string keeps the original spelling, so "a.PNG"
            // gives "image/PNG". Any extension outside these six, such as "mp4", takes the video
            // branch.
            if (pre.toUpperCase().equals("PNG") || pre.toUpperCase().equals("JPG") || pre.toUpperCase().equals("JPEG") ||pre.toUpperCase().equals("WEBP") || pre.toUpperCase().equals("GIF") || pre.toUpperCase().equals("BMP")){
                LogUtil.logMessage("local:" + pre + ":img");
                media.setPictureType("image/" + pre);
            }else {
                LogUtil.logMessage("local:" + pre + ":video");
                media.setPictureType("video/" + pre);
            }
        }
        // The path is the remote fileUrl, not the local fileName that was used for the extension.
        media.setPath(getFileUrl());
        media.setMimeType(getMimeType());
        LogUtil.logMessage(toString());
        return media;
    }

    /**
     * Prints every field except tempId.
     */
    @Override
    public String toString() {
        return "EaseRideReportFile{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", thumbnailName='" + thumbnailName + '\'' +
                ", thumbnailDatas='" + thumbnailDatas + '\'' +
                ", playThumbnailName='" + playThumbnailName + '\'' +
                ", playThumbnailDatas='" + playThumbnailDatas + '\'' +
                ", direction='" + direction + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", playThumbnailUrl='" + playThumbnailUrl + '\'' +
                ", mimeType=" + mimeType +
                ", uploadStatus='" + uploadStatus + '\'' +
                '}';
    }
}
