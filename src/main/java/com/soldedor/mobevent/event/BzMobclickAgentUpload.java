/*
 * Sends one analytics event to the report endpoint. Each call to upload builds a fresh Retrofit
 * client through get() and posts the event with device, user and version fields. The request runs
 * on the IO scheduler, and its result is observed on the Android main thread. Success and failure
 * are both only logged, and nothing is retried.
 */
package com.soldedor.mobevent.event;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.soldedor.mobevent.net.CustomGsonConverterFactory;
import com.soldedor.mobevent.net.SignInterceptor;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class BzMobclickAgentUpload {

    public static final String DEBUG_URL = "app/report/dev";

    /**
     * The relative path is resolved against HTTP_ADDRESS.
     */
    public static final String RELEASE_URL = "app/report";

    // The same setting as the API clients' base URL points the reports elsewhere (e.g. a local server).
    private static final String HTTP_ADDRESS = System.getProperty("sac.api.base", "http://report.example/");

    /**
     * Builds a new OkHttp client and Retrofit instance on every call. The client signs requests
     * through SignInterceptor and uses 5-second connect, read and write timeouts. The lenient Gson
     * lets the converter accept loosely formed JSON responses.
     */
    private static BzMobAgentApi get() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HTTP_ADDRESS)
                .addConverterFactory(CustomGsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        return retrofit.create(BzMobAgentApi.class);
    }


    public static void upload(String event, long startTime, long duration, String json) {
        AppExtensionKt.log("start upload = " + json);
        // The JSON is logged before this check, but while review mode is on nothing is sent.
        if (Utils.isReviewModel()) {
            return;
        }

        String url = RELEASE_URL;

        // A null or empty event id is sent as an empty string, and a null or empty json is sent as
        // an empty extra field. The ip field is always sent empty.
        if (TextUtils.isEmpty(event)) {
            event = "";
        }

        get().upload(url, event, Utils.getDeviceToken(), Utils.getUserId(),
                startTime, duration, "android", "", Utils.getVersionName(), TextUtils.isEmpty(json) ? "" : json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Any emitted response body counts as success here.
                        AppExtensionKt.log("上传成功" + o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts, network failures and non-2xx responses end up here, where they
                        // are logged and the event is dropped.
                        AppExtensionKt.log("mobclickAgent upload error : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the first IPv4 address found across the network interfaces that is not a loopback
     * address. It returns null when there is no such address or when enumeration throws a
     * SocketException.
     */
    private static String getIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                List<InterfaceAddress> list = nif.getInterfaceAddresses();
                for (InterfaceAddress ifAddress : list) {
                    InetAddress inetAddress = ifAddress.getAddress();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
