/*
 * Declares the Retrofit endpoints of the fm module as suspend functions, each returning an
 * ApiResponse around a typed body. GET calls read FM info, paged FM lists, category trees and PDF
 * lists. Form-encoded POST calls report plays, PDF downloads and finish rate. The companion hands
 * the interface class to ApiServiceObject.
 */
package com.soldedor.fm.api

import com.rensalia.net.ApiResponse
import com.soldedor.fm.entry.FmCateList
import com.soldedor.fm.entry.FmInfo
import com.soldedor.fm.entry.FmList
import com.soldedor.fm.entry.PdfList
import com.soldedor.sac.net.ApiServiceObject

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    companion object : ApiServiceObject<ApiService>() {
        override fun getServiceClass(): Class<ApiService> {
            return ApiService::class.java
        }
    }

    @GET("/bank/fm/info")
    suspend fun getFmInfo(@Query("fm_id") fm_id: Int): ApiResponse<FmInfo>

    /**
     * Paged FM list filtered by category id and a type string; it shares its path with
     * getFmCateList.
     */
    @GET("/bank/fm/query")
    suspend fun getFmList(
        @Query("cate_id") cate_id: Int,
        @Query("page") page: Int,
        @Query("type") type: String
    ): ApiResponse<FmList>

    @GET("/bank/fm/cate")
    suspend fun getFmCate(@Query("group") group: Int): ApiResponse<FmCateList>

    /**
     * Same path as getFmList, but it sends only the group parameter.
     */
    @GET("/bank/fm/query")
    suspend fun getFmCateList(@Query("group") group: Int): ApiResponse<FmList>


    @GET("/bank/fm/queryPdf")
    suspend fun getPdfList(
        @Query("cate_id") cate_id: Int,
        @Query("page") page: Int
    ): ApiResponse<PdfList>


    @FormUrlEncoded
    @POST("/bank/fm/play")
    suspend fun addPlayCount(@Field("fm_id") fm_id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/bank/fm/downloadPdf")
    suspend fun addDownloadCount(@Field("pdf_id") pdf_id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/bank/fm/setFinishRate")
    suspend fun setFinishRate(
        @Field("fm_id") fm_id: Int,
        @Field("duration") duration: Int
    ): ApiResponse<Any>
}
