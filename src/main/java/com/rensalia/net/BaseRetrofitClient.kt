/*
 * Builds Retrofit service proxies that all share one lazily created OkHttpClient, and lets
 * subclasses customise that client through handleBuilder.
 */
package com.rensalia.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    //设置共同的参数
    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        var httpLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE means the interceptor logs nothing unless a subclass changes it.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    /**
     * create OkHttpClient for retrofit
     */
    private val client: OkHttpClient by lazy {
        // Runs once, on the first getService call. handleBuilder gets a builder that already holds
        // the logging interceptor and a 5-second connect timeout, so it can add to them or
        // override them.
        val builder = OkHttpClient.Builder()
            .addInterceptor(getHttpLoggingInterceptor())
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)

        handleBuilder(builder)

        builder.build()
    }

    open fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service {
        // A new Retrofit is built on every call. Retrofit rejects a baseUrl whose path lacks a
        // trailing slash.
        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(serviceClass)
    }

    companion object CLIENT {
        private const val TIME_OUT = 5
    }

}
