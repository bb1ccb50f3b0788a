// Small working replacement for Easemob's EMCallBack (the result of an asynchronous chat-client call).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
