package com.ralritor.network;

import com.google.gson.Gson;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static OkHttpClient httpClient = null;
    private static HighwayTollApi apiService = null;
    private static Gson gson = null;

    private ApiClient() {
    }

    /**
     * The Retrofit service is built on the first call and returned ever after. It uses the shared
     * client and Gson and returns RxJava2 Observables.
     */
    public static synchronized HighwayTollApi getApiService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    apiService = new Retrofit.Builder()
                            .baseUrl(serverUrl("http://203.0.113.10:8071/"))
                            .client(getHttpClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(getGson()))
                            .build().create(HighwayTollApi.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Where the app finds its backend: the system property {@value #BACKEND_PROPERTY} =
     * "host:socketPort:httpPort" (e.g. 127.0.0.1:8072:8071) sends the socket and every HTTP call the app
     * parses to that machine. Unset, each address stays the one the code names.
     */
    public static final String BACKEND_PROPERTY = "ralritor.backend";

    /** The socket's address: the backend setting's host and socket port, else the given ones. */
    public static InetSocketAddress socketAddress(String host, int port) {
        String[] backend = backend();
        return backend == null ? new InetSocketAddress(host, port)
                : new InetSocketAddress(backend[0], Integer.parseInt(backend[1]));
    }

    /** An HTTP address: scheme, host and port become the backend setting's HTTP port; path and query stay. */
    public static String serverUrl(String url) {
        String[] backend = backend();
        return backend == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]*", "http://" + backend[0] + ":" + backend[2]);
    }

    private static String[] backend() {
        String value = System.getProperty(BACKEND_PROPERTY, "");
        return value.isEmpty() ? null : value.split(":");
    }

    /**
     * One Gson instance, shared by the response converter and by any caller.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            synchronized (ApiClient.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    // BODY level logs the full request and response bodies of every call.
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    httpClient =
                            new OkHttpClient.Builder()
                                    .addInterceptor(logging)
                                    .connectTimeout(60, TimeUnit.SECONDS)
                                    .readTimeout(60, TimeUnit.SECONDS)
                                    .writeTimeout(60, TimeUnit.SECONDS)
                                    .build();
                }
            }
        }
        return httpClient;
    }
}
