/*
 * Holds one attachment's id, kind, payload object, file id and review state as a plain mutable
 * bean.
 */
package com.ralritor.model.upload;

import java.net.URL;

public class Attachment {
    int id;//附件id
    /**
     * Starts at None, as verifyState does, so a bean from the empty constructor has a non-null
     * type and state until a setter changes them.
     */
    AttachmentType type = AttachmentType.None;//附件类型
    /**
     * Typed as Object, so callers of getAttachment must cast to whatever was stored; the
     * four-argument constructor stores a URL.
     */
    Object attachment;//附件
    String fileId;
    AttachmentVerifyState verifyState = AttachmentVerifyState.None;//附件审核状态

    public Attachment() {
    }

    /**
     * Stores the URL as the payload object; fileId is left null until setFileId is called.
     */
    public Attachment(int id, URL attachment, AttachmentType type, AttachmentVerifyState verifyState) {

        this.id = id;
        this.attachment = attachment;
        this.type = type;
        this.verifyState = verifyState;
    }

    public Object getAttachment() {
        return attachment;
    }

    public String getFileId() {
        return fileId;
    }

    public int getId() {
        return id;
    }

    public AttachmentType getType() {
        return type;
    }

    public AttachmentVerifyState getVerifyState() {
        return verifyState;
    }

    public void setAttachment(Object attachment) {
        this.attachment = attachment;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setType(AttachmentType type) {
        this.type = type;
    }

    public void setVerifyState(AttachmentVerifyState verifyState) {
        this.verifyState = verifyState;
    }
}
