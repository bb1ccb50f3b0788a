/*
 * Retrofit interface with one GET call to WebService.aspx. Its seven arguments become query
 * parameters under the names shown, and the response is converted to HighwayTollModel and
 * delivered through an RxJava Observable.
 */
package com.ralritor.network;

import com.ralritor.model.HighwayTollModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HighwayTollApi {

    /**
     * 计算高速公路收费
     */
    @GET("WebService.aspx")
    Observable<HighwayTollModel> queryHighwayToll(@Query("startStation") String startStation,
                @Query("startRoad") String startRoad,
                @Query("endStation") String endStation,
                @Query("endRoad") String endRoad,
                @Query("type") String type,
                @Query("weight") String weight,
                @Query("axisType") String axisType);
}
