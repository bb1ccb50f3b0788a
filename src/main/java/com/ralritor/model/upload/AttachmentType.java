/*
 * Lists attachment kinds, each with a fixed integer code from getCode; the codes are not in
 * declaration order.
 */
package com.ralritor.model.upload;

public enum AttachmentType {

    None(0),
    Image(5),
    Audio(4),
    Video(3),
    Other(6);

    int code;

    AttachmentType(int code)
    {
        this.code = code;
    }

    /**
     * Gets the code.
     *
     * @return the code
     */
    public int getCode()
    {
        return code;
    }

}
