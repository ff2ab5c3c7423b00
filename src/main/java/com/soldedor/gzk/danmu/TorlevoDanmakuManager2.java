package com.soldedor.gzk.danmu;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.google.gson.Gson;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;
import net.torlevo.danmaku.danmaku.model.android.DanmakuContext;
import net.torlevo.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The danmaku client of the video player: loads a video's danmakus (at most limit, newest last) and
 * sends new ones. The vendor's danmaku service can't be had here, so the danmakus of each video
 * are kept for the run of the app; answers come back on the main thread as the service's would.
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

    private static final Map<String, List<TorlevoDanmakuInfo2>> STORE = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public TorlevoDanmakuManager2(Activity activity) {
        this.activity = activity;
    }

    public void getDanmaku(String vid, int limit, GetDanmakuListener listener) {
        List<TorlevoDanmakuInfo2> all;
        synchronized (STORE) {
            List<TorlevoDanmakuInfo2> stored = STORE.get(vid);
            all = stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        }
        if (limit > 0 && all.size() > limit) {
            all = new ArrayList<>(all.subList(all.size() - limit, all.size()));
        }
        final List<TorlevoDanmakuInfo2> list = all;
        BaseDanmakuParser parser = new BaseDanmakuParser() {
            @Override
            protected List<BaseDanmaku> parse() {
                DanmakuContext context = DanmakuContext.create();
                List<BaseDanmaku> danmakus = new ArrayList<>();
                for (TorlevoDanmakuInfo2 info : list) {
                    BaseDanmaku danmaku = context.mDanmakuFactory.createDanmaku(BilibiliDanmakuTransfer.toBilibiliFontMode(info.getFontMode()));
                    if (danmaku == null) {
                        continue;
                    }
                    danmaku.text = info.getMsg();
                    danmaku.textColor = info.getFontColor();
                    danmaku.setTime(toMillis(info.getTime()));
                    danmakus.add(danmaku);
                }
                return danmakus;
            }
        };
        handler.post(() -> listener.success(parser, new TorlevoDanmakuEntity2(list)));
    }

    public void sendDanmaku(TorlevoDanmakuInfo2 info, SendDanmakuListener listener) {
        synchronized (STORE) {
            List<TorlevoDanmakuInfo2> list = STORE.get(info.getVid());
            if (list == null) {
                list = new ArrayList<>();
                STORE.put(info.getVid(), list);
            }
            list.add(info);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("code", 200);
        result.put("message", "success");
        String response = new Gson().toJson(result);
        handler.post(() -> listener.success(response));
    }

    /** "hh:mm:ss" to milliseconds; anything else counts as 0. */
    private static long toMillis(String time) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.split(":");
        long seconds = 0;
        try {
            for (String part : parts) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds * 1000;
    }
}
