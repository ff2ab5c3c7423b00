/*
 * Describes the analytics upload as a Retrofit interface with one form-encoded POST. The target
 * path is passed on each call through @Url and is resolved against the client's base URL. Each
 * event field is sent as a form field, and the call returns an RxJava Observable.
 */
package com.soldedor.mobevent.event;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BzMobAgentApi {

    @FormUrlEncoded
    @POST
    Observable<Object> upload(@Url String url, @Field("event") String event,
                              @Field("uuid") String uuid,
                              @Field("userid") int userId,
                              @Field("starttime") long startTime,
                              @Field("duration") long duration,
                              @Field("platform") String platform,
                              @Field("ip") String ip,
                              @Field("version") String version,
                              @Field("extra") String extra);
}
