/*
 * Declares suspending Retrofit calls to add, remove and list favourites, load the modules for one
 * id and load the history, each wrapped in ApiResponse; the companion passes this interface's
 * Class to ApiServiceObject.
 */
package com.soldedor.study.request

import com.rensalia.net.ApiResponse
import com.soldedor.sac.net.ApiServiceObject
import com.soldedor.study.entry.FavEntry
import com.soldedor.study.entry.MyHistory
import com.soldedor.study.entry.SeriesModule
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @POST("/bank/module/fav/add")
    @FormUrlEncoded
    suspend fun addFav(@Field("id") id: Int, @Field("type") type:String): ApiResponse<Boolean>

    @GET("/bank/module/fav/list")
    suspend fun getCollections(): ApiResponse<FavEntry>

    @GET("/bank/module/fav/list/module")
    suspend fun getSeriesModules(@Query("id") id: Int): ApiResponse<SeriesModule>

    @GET("/bank/module/node/history")
    suspend fun getMyHistory(): ApiResponse<MyHistory>

    @POST("/bank/module/fav/remove")
    @FormUrlEncoded
    suspend fun removeFav(@Field("id") id: Int, @Field("type") type:String): ApiResponse<Boolean>
    companion object: ApiServiceObject<ApiService>() {
        override fun getServiceClass(): Class<ApiService> = ApiService::class.java
    }
}
