/*
 * Wraps two asynchronous Retrofit calls. getDanmaku fetches a video's danmaku list and treats a
 * missing body or an unsuccessful ApiResponse as failure. On success it hands the listener a
 * parser that builds renderer danmakus on demand, plus the raw list wrapped in
 * TorlevoDanmakuEntity2. sendDanmaku posts one danmaku's fields and, on success, reports a JSON
 * string with code 200 and the server's message. toMillis converts the colon-separated time
 * strings for the parser.
 */
package com.soldedor.gzk.danmu;

import android.app.Activity;

import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.google.gson.Gson;
import com.rensalia.net.ApiResponse;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;
import net.torlevo.danmaku.danmaku.model.android.DanmakuContext;
import net.torlevo.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The danmaku client of the video player: loads a video's danmakus (at most limit, newest last) and
 * sends new ones, through the service DanmakuRetrofitHelper sets up; answers come back on the main thread.
 */
public class TorlevoDanmakuManager2 {

    public interface GetDanmakuListener {
        void success(BaseDanmakuParser parse, TorlevoDanmakuEntity2 entity);

        void fail(Throwable t);
    }

    public interface SendDanmakuListener {
        void success(String response);

        void fail(Throwable t);
    }

    private final Activity activity;

    public TorlevoDanmakuManager2(Activity activity) {
        this.activity = activity;
    }

    public void getDanmaku(String vid, int limit, GetDanmakuListener listener) {
        DanmakuRetrofitHelper.getApiService().getDanmaku(vid, limit).enqueue(new Callback<ApiResponse<List<TorlevoDanmakuInfo2>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<TorlevoDanmakuInfo2>>> call, Response<ApiResponse<List<TorlevoDanmakuInfo2>>> response) {
                ApiResponse<List<TorlevoDanmakuInfo2>> body = response.body();
                if (body == null || !body.isSuccess()) {
                    // A missing body reports the HTTP status message; an unsuccessful body reports
                    // the server's message.
                    listener.fail(new Exception(body == null ? response.message() : body.getMessage()));
                    return;
                }
                // Null data becomes an empty list, so the parser and the entity both see zero
                // danmakus rather than null.
                List<TorlevoDanmakuInfo2> list = body.getData() == null ? new ArrayList<>() : body.getData();
                listener.success(parser(list), new TorlevoDanmakuEntity2(list));
            }

            @Override
            public void onFailure(Call<ApiResponse<List<TorlevoDanmakuInfo2>>> call, Throwable t) {
                listener.fail(t);
            }
        });
    }

    private static BaseDanmakuParser parser(List<TorlevoDanmakuInfo2> list) {
        return new BaseDanmakuParser() {
            @Override
            protected List<BaseDanmaku> parse() {
                DanmakuContext context = DanmakuContext.create();
                List<BaseDanmaku> danmakus = new ArrayList<>();
                for (TorlevoDanmakuInfo2 info : list) {
                    BaseDanmaku danmaku = context.mDanmakuFactory.createDanmaku(BilibiliDanmakuTransfer.toBilibiliFontMode(info.getFontMode()));
                    // Font modes the factory can't create are dropped one by one rather than
                    // failing the whole list.
                    if (danmaku == null) {
                        continue;
                    }
                    danmaku.text = info.getMsg();
                    danmaku.textColor = info.getFontColor();
                    // A time such as "00:01:05" becomes 65000 ms.
                    danmaku.setTime(toMillis(info.getTime()));
                    danmakus.add(danmaku);
                }
                return danmakus;
            }
        };
    }

    /** The service's answer goes on as the danmaku result the player reads: code 200 is success. */
    public void sendDanmaku(TorlevoDanmakuInfo2 info, SendDanmakuListener listener) {
        DanmakuRetrofitHelper.getApiService().sendDanmaku(info.getVid(), info.getMsg(), info.getTime(), info.getFontSize(),
                info.getFontMode(), info.getFontColor()).enqueue(new Callback<ApiResponse<TorlevoDanmakuInfo2>>() {
            @Override
            public void onResponse(Call<ApiResponse<TorlevoDanmakuInfo2>> call, Response<ApiResponse<TorlevoDanmakuInfo2>> response) {
                ApiResponse<TorlevoDanmakuInfo2> body = response.body();
                if (body == null || !body.isSuccess()) {
                    listener.fail(new Exception(body == null ? response.message() : body.getMessage()));
                    return;
                }
                // The danmaku returned by the server is not passed on. Only code 200 and its
                // message are, serialized by Gson into a JSON object with "code" and "message".
                Map<String, Object> result = new HashMap<>();
                result.put("code", 200);
                result.put("message", body.getMessage());
                listener.success(new Gson().toJson(result));
            }

            @Override
            public void onFailure(Call<ApiResponse<TorlevoDanmakuInfo2>> call, Throwable t) {
                listener.fail(t);
            }
        });
    }

    /** "hh:mm:ss" to milliseconds; anything else counts as 0. */
    private static long toMillis(String time) {
        if (time == null) {
            return 0;
        }
        // Each part multiplies the running total by 60. "01:02:03" gives (1*60+2)*60+3 = 3723 s,
        // "1:30" gives 90 s, and a single part "90" also gives 90 s.
        String[] parts = time.split(":");
        long seconds = 0;
        try {
            for (String part : parts) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            // Any non-numeric part, as in "ab:10", makes the whole time 0.
            return 0;
        }
        return seconds * 1000;
    }
}
