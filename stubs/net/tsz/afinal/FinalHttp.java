// Small working replacement for afinal's FinalHttp: an asynchronous HTTP POST over OkHttp 3, as a form
// (application/x-www-form-urlencoded), or multipart/form-data when the params hold a file; the callback
// runs on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Each post goes through one shared OkHttpClient. onStart runs first, and onLoading, onSuccess and
 * onFailure are posted to the main thread's Handler.
 */
public class FinalHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public FinalHttp() {
    }

    public <T> void post(String url, AjaxParams params, final AjaxCallBack<T> callBack) {
        onMain(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        RequestBody body = (params != null ? params : new AjaxParams()).getEntity();
        Request request = new Request.Builder().url(url).post(new Progress(body, callBack)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                onMain(new Runnable() {
                    public void run() {
                        callBack.onFailure(e, 0, e.getMessage());
                    }
                });
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String text = response.body() != null ? response.body().string() : "";
                response.close();
                onMain(new Runnable() {
                    public void run() {
                        if (code >= 200 && code < 300) {
                            callBack.onSuccess((T) text);
                        } else {
                            callBack.onFailure(new IOException("HTTP " + code), code, text);
                        }
                    }
                });
            }
        });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    /** Counts the bytes written and reports them to onLoading, at most once per percent. */
    private final class Progress extends RequestBody {
        private final RequestBody body;
        private final AjaxCallBack<?> callBack;

        Progress(RequestBody body, AjaxCallBack<?> callBack) {
            this.body = body;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Progress here counts request bytes as they are sent and is always reported. afinal
            // counts response bytes as they are read, and calls onLoading only when progress was
            // turned on for the callback.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long sent;
                long reported = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    if (total <= 0 || sent == total || (sent - reported) * 100 >= total) {
                        reported = sent;
                        final long current = sent;
                        main.post(new Runnable() {
                            public void run() {
                                callBack.onLoading(total, current);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
