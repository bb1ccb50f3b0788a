// Small working replacement for zhy's LoggerInterceptor: an OkHttp interceptor that logs each request and
// its response (status, and the body when it is text) under the given tag.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        String text = "";
        MediaType type = response.body() != null ? response.body().contentType() : null;
        if (type != null && ("text".equals(type.type()) || type.subtype().contains("json") || type.subtype().contains("xml"))) {
            text = " " + response.peekBody(64 * 1024).string();
        }
        Log.d(tag, response.code() + " " + request.url() + text);
        return response;
    }
}
