/*
 * Converts between JSON and Java objects with Gson and pulls fields out of server responses shaped
 * as an object with "status" and a "result" array whose first element holds the payload. Many
 * helpers come in pairs. The String version parses with org.json, catches JSONException and
 * returns a fallback ("", -1, 0 or null). The JsonObject version reads the same path through
 * Gson's tree and lets missing members or wrong types throw. The list readers only read the
 * payload when status is 200 and otherwise return an empty list.
 */
package com.soldedor.sac.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {


    /**
     * json转对象
     */
    public static <T> T jsonToObj(String json, Class<T> clazz) {
        // A new Gson is built on each call, so no state is shared between calls. Any exception is
        // printed and null is returned, so callers cannot tell a parse failure from JSON that maps
        // to null.
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * json转对象
     */
    public static <T> T jsonToObj(JsonObject json, Class<T> clazz) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * json转对象
     */
    public static <T> T jsonToObj(JsonElement json, Class<T> clazz) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 把对象转为json字符串
     */
    public static String objToJson(Object object) {
        Gson gson = new Gson();
        String json = null;
        try {
            // Follows the same pattern as jsonToObj: a failure while serializing is printed and
            // null is returned.
            json = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * json转list
     */
    public static <T> List<T> jsonToArray(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // Nothing is caught here, so input that is not a JSON array throws. Elements that Gson
        // maps to null are kept in the list, unlike in getArray.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement e : array) {
            list.add(gson.fromJson(e, clazz));
        }
        return list;
    }

    /**
     * json转list
     */
    public static <T> List<T> jsonToArray(JsonArray array, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(gson.fromJson(e, clazz));
        }
        return list;
    }


    /**
     * json result 数组的第一个数组转为字符串
     */
    public static String getResultArray(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray("result");
            // result must be an array whose element 0 is itself an array; for example,
            // {"result":[[1,2]]} yields "[1,2]". Any other shape goes to the catch, and "" is
            // returned.
            array = array.getJSONArray(0);
            return array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * json result 数组的第一个元素转为字符串
     */
    public static String getResultObject(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray("result");
            // Element 0 is returned through toString. An object gives its JSON text and a plain
            // string gives the string itself, so {"result":["ok"]} gives "ok".
            return array.get(0).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static JsonObject getResultObject(JsonObject json) {
        // Throws if result is absent (a NullPointerException on the null member), is not an array,
        // or is empty, or if element 0 is not an object.
        JsonArray array = json.get("result").getAsJsonArray();
        return array.get(0).getAsJsonObject();
    }

    public static JsonObject getResultObjectB(JsonObject json) {
        // Handles responses in which result is a single object rather than an array.
        return json.get("result").getAsJsonObject();
    }

    /**
     * 判断返回码
     */
    public static int getStatus(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // -1 is the fallback when the text is not an object or has no integer status. The
            // JsonObject overload below has no fallback and throws instead.
            return jsonObject.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 判断返回码
     */
    public static int getStatus(JsonObject json) {
        return json.get("status").getAsInt();
    }


    /**
     * json result 对象中的errormsg
     */
    public static String getErrormsg(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The result value is read as text and then parsed again as an object, from which
            // errormsg is read. Any failure along the way returns "".
            String data = jsonObject.getString("result");
            JSONObject jsonObject1 = new JSONObject(data);
            data = jsonObject1.getString("errormsg");
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * json result 对象中的errormsg
     */
    public static String getErrormsg(JsonObject json) {
        json = json.get("result").getAsJsonObject();
        JsonElement element = json.get("errormsg");
        return element.getAsString();
    }

    /**
     * json result里面 data 数组中errormsg
     */
    public static String getErrorInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String data = jsonObject.getString("result");
            JSONArray array = new JSONArray(data);
            // Element 0 of result is converted to text and parsed into a JSONObject, so it must be
            // an object; for example, {"result":[{"errormsg":"x"}]} returns "x".
            JSONObject jsonObject1 = new JSONObject(array.get(0).toString());
            data = jsonObject1.getString("errormsg");
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * json result里面 data 数组中errormsg
     */
    public static String getErrorInfo(JsonObject json) {
        JsonArray array = json.get("result").getAsJsonArray();
        JsonObject result = array.get(0).getAsJsonObject();
        JsonElement element = result.get("errormsg");
        return element.getAsString();
    }


    public static String getString4Value(String json, String key) {
        return getString4Value(new JsonParser().parse(json).getAsJsonObject(), key);
    }

    public static String getString4Value(JsonObject json, String key) {
        JsonArray data = json.getAsJsonArray("result");
        JsonObject object = data.get(0).getAsJsonObject();
        JsonElement element = object.get(key);
        // A missing key leaves element null, and getAsString then throws. The String overload
        // parses with Gson as well, so it also throws on malformed input rather than returning a
        // fallback.
        return element.getAsString();
    }

    public static int getInt4Value(String json, String key) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String data = jsonObject.getString("result");
            JSONArray dataArray = new JSONArray(data);
            // The cast requires element 0 to be a JSONObject. If the key is absent or not an
            // integer, the call lands in the catch and yields 0.
            JSONObject jsonObject1 = (JSONObject) dataArray.get(0);
            int value = jsonObject1.getInt(key);
            return value;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getInt4Value(JsonObject json, String key) {
        JsonArray array = json.get("result").getAsJsonArray();
        JsonObject result = array.get(0).getAsJsonObject();
        JsonElement element = result.get(key);
        return element.getAsInt();
    }

    public static <T> T getResult(String json, Class<T> clazz) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray("result");
            // Element 0 is turned back into text and passed to jsonToObj, so a mapping failure
            // there also yields null, the same result as the JSONException path.
            return jsonToObj(((JSONObject) array.get(0)).toString(), clazz);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T getResult(JsonObject json, Class<T> clazz) {
        JsonArray array = json.get("result").getAsJsonArray();
        json = array.get(0).getAsJsonObject();
        return jsonToObj(json, clazz);
    }

    public static <T> T getResultForValue(JsonObject json, String name, Class<T> clazz) {
        JsonArray array = json.get("result").getAsJsonArray();
        JsonObject result = array.get(0).getAsJsonObject();
        // isNull treats both an absent member and an explicit JSON null as null, so either case
        // returns null instead of throwing. A value that is present must be an object.
        if (isNull(result, name)) {
            return null;
        } else {
            JsonElement element = result.get(name);
            result = element.getAsJsonObject();
            return jsonToObj(result, clazz);
        }
    }

    public static <T> List<T> getResults(String json, Class<T> clazz) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        return getResults(object, clazz);
    }

    public static <T> List<T> getResults(JsonObject json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // status must equal 200 or the list stays empty, and result[0] must be an array of items.
        // Elements that Gson maps to null are skipped, so [{"a":1},null] gives one item.
        if (getStatus(json) == 200) {
            JsonArray array = json.get("result").getAsJsonArray();
            array = array.get(0).getAsJsonArray();
            for (JsonElement e : array) {
                T t = gson.fromJson(e, clazz);
                if (t != null) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public static <T> List<T> getResultsForValue(JsonObject json, String name, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        if (getStatus(json) == 200) {
            JsonArray array = json.getAsJsonArray("result");
            JsonObject object = array.get(0).getAsJsonObject();
            // Here the items sit under the named member of result[0]; for example, name "rows"
            // reads result[0].rows.
            array = object.get(name).getAsJsonArray();
            for (JsonElement e : array) {
                T t = gson.fromJson(e, clazz);
                if (t != null) {
                    list.add(t);
                }
            }
        }
        return list;
    }


    public static <T> T getResultWithEmpty(JsonObject json, Class<T> clazz) {
        JsonArray array = json.get("result").getAsJsonArray();
        json = array.get(0).getAsJsonObject();
        // An empty object {} at result[0] returns null rather than an instance with default field
        // values.
        if (json.size() == 0) {
            return null;
        }
        return jsonToObj(json, clazz);
    }

    public static boolean isSingleEmpty(JsonObject json) {
        JsonArray array = json.get("result").getAsJsonArray();
        json = array.get(0).getAsJsonObject();
        return json.size() == 0;
    }

    public static boolean isArrayEmpty(JsonObject json) {
        JsonArray array = json.get("result").getAsJsonArray();
        json = array.get(0).getAsJsonObject();
        JsonElement element = json.get("list");
        // Looks only at the "list" member and throws if it is absent or is not an array.
        return element.getAsJsonArray().size() == 0;
    }

    public static <T> List<T> getResultsList(JsonObject json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        if (getStatus(json) == 200) {
            JsonArray array = json.get("result").getAsJsonArray();
            json = array.get(0).getAsJsonObject();
            // Uses the same layout that isArrayEmpty checks: the items sit under result[0].list
            // and are read only when status is 200.
            JsonElement element = json.get("list");
            array = element.getAsJsonArray();
            for (JsonElement e : array) {
                T t = gson.fromJson(e, clazz);
                if (t != null) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public static <T> List<T> getArray(JsonArray array, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        for (JsonElement e : array) {
            T t = gson.fromJson(e, clazz);
            if (t != null) {
                list.add(t);
            }
        }
        return list;
    }


    public static boolean isNull(JsonObject jsonObject, String key) {
        return isNull(jsonObject.get(key));
    }

    public static boolean isNull(JsonElement element) {
        return element == null || element.isJsonNull();
    }

    /**
     * code and message are read from the top level, a different response shape from the
     * status/result helpers above. A missing member throws.
     */
    public static int getCode(JsonObject json) {
        return json.get("code").getAsInt();
    }

    public static String getMessage(JsonObject json) {
        return json.get("message").getAsString();
    }

    public static JsonElement getData(JsonObject json) {
        JsonElement element = json.get("data");
        // data is returned only when it is an object or an array; a primitive or a JSON null gives
        // null. An absent member throws, because element is then null.
        if (element.isJsonObject()) {
            return element.getAsJsonObject();
        } else if (element.isJsonArray()) {
            return element.getAsJsonArray();
        } else {
            return null;
        }
    }

    /**
     * List转Json
     */
    public static <T> String arrayToJsonWithExpose(List<T> list) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields annotated with @Expose are written; all other fields are left out of the
        // output.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        // T is erased at runtime, so this token describes a list of an unresolved type variable,
        // and Gson serializes each element by its runtime class.
        Type type = new TypeToken<List<T>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    public static <T> String arrayToJson(List<T> list) {
        Type type = new TypeToken<List<T>>() {
        }.getType();
        return new Gson().toJson(list, type);
    }

}
