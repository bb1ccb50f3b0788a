/*
 * Serializable holder for one media file of a report: file name, path, thumbnail path,
 * play-thumbnail path, media type and direction, all kept as strings with no checks on their
 * values.
 */
package com.ralritor.model.db;

import java.io.Serializable;

public class ViolationReportFile implements Serializable{

    /**
     * The fields are package-private, so code in this package can set them directly without the
     * setters; each starts as null and is written by Java serialization.
     */
    String fileName;
    String path;
    String thumbnailPath;
    String playThumbnailPath;
    String mediaType;
    String direction;
    public String getDirection() {
        return direction;
    }
    public void setDirection(String direction) {
        this.direction = direction;
    }
    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getMediaType() {
        return mediaType;
    }
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public String getPlayThumbnailPath() {
        return playThumbnailPath;
    }
    public void setPlayThumbnailPath(String playThumbnailPath) {
        this.playThumbnailPath = playThumbnailPath;
    }
    public String getThumbnailPath() {
        return thumbnailPath;
    }
    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

}
