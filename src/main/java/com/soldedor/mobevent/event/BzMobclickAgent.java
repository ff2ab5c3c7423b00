/*
 * Provides the static entry point for analytics events. Each onEvent overload turns its input
 * (key/value arrays, a map, or an OnMobclickEvent) into a JSON string. checkJson then parses that
 * string, fills in default device and app fields, and hands it to BzMobclickAgentUpload.upload.
 * Overloads without timing pass 0 for both start time and duration.
 */
package com.soldedor.mobevent.event;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldedor.sac.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class BzMobclickAgent {

    /**
     * Supplies an event's id, its timing, and parallel arrays of extra keys and values. If either
     * array is null, or their lengths differ, onEvent(OnMobclickEvent) drops the event silently.
     */
    public interface OnMobclickEvent {

        String onEventId();

        long onStartTime();

        long onDuration();

        String[] onExtraKeys();

        String[] onExtraValues();
    }


    public static void onEvent(String eventId, String[] keys, Object[] values) {
        onEvent(eventId, 0, 0, arrayToMap(keys, values));
    }

    public static void onEvent(String eventId, Map<String, ?> map) {
        onEvent(eventId, 0, 0, map);
    }

    public static void onEvent(String eventId, long startTime, long duration, String[] keys, Object[] values) {
        onEvent(eventId, startTime, duration, arrayToMap(keys, values));
    }

    public static void onEvent(String eventId, long startTime, long duration, Map<String, ?> map) {
        onEvent(eventId, startTime, duration, mapToJson(map));
    }

    public static void onEvent(String eventId, long startTime, long duration, String json) {
        BzMobclickAgentUpload.upload(eventId, startTime, duration, checkJson(json));
    }

    public static void onEvent(OnMobclickEvent event) {
        if (event == null) return;
        if (event.onExtraKeys() == null || event.onExtraValues() == null || event.onExtraKeys().length != event.onExtraValues().length) {
            return;
        }
        onEvent(event.onEventId(), event.onStartTime(), event.onDuration(), arrayToMap(event.onExtraKeys(), event.onExtraValues()));
    }


    /**
     * A null map becomes an empty string. Gson parses that to null, so checkJson falls back to an
     * object that holds only the default fields.
     */
    private static String mapToJson(Map<String, ?> map) {
        if (map == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * Text that is not a JSON object makes parsing throw, and the exception is caught. Text that
     * parses to null falls through as well. In both cases an empty object is used instead, so the
     * default fields are still sent.
     */
    private static String checkJson(String json) {
        Gson gson = new Gson();
        try {
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            if (jsonObject != null) {
                addParams(jsonObject);
                return gson.toJson(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObject object = gson.fromJson("{}", JsonObject.class);
        addParams(object);
        return gson.toJson(object);
    }

    /**
     * Each default is added only when the key is missing, so caller values win. For example, a map
     * that already holds app_version keeps its own value.
     */
    private static void addParams(JsonObject jsonObject) {
        if (jsonObject == null) return;
        if (!jsonObject.has("app_version"))
            jsonObject.addProperty("app_version", Utils.getVersionName());
        if (!jsonObject.has("device_maker"))
            jsonObject.addProperty("device_maker", Build.BRAND);
        if (!jsonObject.has("device_model"))
            jsonObject.addProperty("device_model", Build.MODEL);
        if (!jsonObject.has("wifi")) {
            // network state 1 means wifi
            boolean isWifi = Utils.getNetWorkState() == 1;
            // The flag is stored as the string "true" or "false", not as a JSON boolean.
            jsonObject.addProperty("wifi", String.valueOf(isWifi));
        }
    }

    /**
     * Pairs keys[i] with values[i] and stops at the shorter array. For example, 3 keys and 2
     * values give 2 entries. A repeated key keeps the later value, and null arrays give an empty
     * map.
     */
    private static Map<String, ?> arrayToMap(String[] keys, Object[] values) {
        Map<String, Object> map = new HashMap<>();
        if (keys == null || values == null) {
            return map;
        }
        for (int i = 0; i < keys.length; i++) {
            if (values.length > i) {
                map.put(keys[i], values[i]);
            }
        }
        return map;
    }
}
