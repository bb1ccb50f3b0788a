package com.ralritor.network;

import com.google.gson.Gson;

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
                            .baseUrl("http://203.0.113.10:8071/")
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
