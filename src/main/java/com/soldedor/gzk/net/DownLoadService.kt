/*
 * Declares one GET whose whole address each caller passes via @Url, returning a Call of the raw
 * ResponseBody; the companion hands DownLoadServiceObject this interface's Class.
 */
package com.soldedor.gzk.net

import com.soldedor.sac.net.DownLoadServiceObject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * 文件下载
 */
interface DownLoadService {

    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>?

    // 伴随对象
    companion object : DownLoadServiceObject<DownLoadService>() {
        override fun getServiceClass(): Class<DownLoadService> {
            return DownLoadService::class.java
        }
    }

}
