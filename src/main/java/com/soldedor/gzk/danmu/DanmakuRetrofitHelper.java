package com.soldedor.gzk.danmu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.soldedor.sac.net.SignInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sets up the danmaku client: holds the application context and builds the Retrofit service, signed
 * as the app's other clients are, whose answers come back on the main thread.
 */
public class DanmakuRetrofitHelper {
    private static final String RELEASE_ADDRESS = "https://api.service.example/";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * The base URL is read as the API clients read it: the system property sac.api.base (e.g.
     * "http://127.0.0.1:8080/") names another server.
     */
    public static ApiService getApiService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sac.api.base", RELEASE_ADDRESS))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN::post)
                .client(client)
                .build();
        return retrofit.create(ApiService.class);
    }
}
