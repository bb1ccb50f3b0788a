// Small working replacement for afinal's AjaxCallBack: FinalHttp calls these on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    /** count = bytes to send, current = bytes sent so far. */
    public void onLoading(long count, long current) {
    }

    /** t = the response body as a String. */
    public void onSuccess(T t) {
    }

    /** errorNo = the HTTP status, or 0 when no response came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
