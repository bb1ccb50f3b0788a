package com.ralritor.model.upload;

public enum AttachmentVerifyState {
    None(-1, ""), Unverified(0, "未审核"), Verified(1, "审核通过"), VerifiedFail(2, "审核失败");
    int code;//状态码
    String displayText;//显示文字

    AttachmentVerifyState(int code, String displayText)
    {
        this.code = code;
        this.displayText = displayText;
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

    /**
     * Gets the displayText
     *
     * @return the displayText
     */
    public String getDisplayText()
    {
        return displayText;
    }
}
