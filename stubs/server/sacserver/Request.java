package sacserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One call as a handler sees it: query, form fields, JSON body, path parameters, the signed-in user. */
public final class Request {
    public final SacServer server;
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, String> pathParams;
    /** Uploaded file parts of a multipart body: "field#n" to file name. */
    public final Map<String, String> files = new LinkedHashMap<>();
    /** Their contents, under the same keys. */
    public final Map<String, byte[]> fileData = new LinkedHashMap<>();
    public JsonObject json;
    private final HttpExchange ex;
    private final Integer userId;

    Request(SacServer server, HttpExchange ex, String path, Map<String, String> pathParams) throws IOException {
        this.server = server;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.pathParams = pathParams;
        parsePairs(ex.getRequestURI().getRawQuery(), query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("application/json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type);
            } else {
                parsePairs(new String(body, StandardCharsets.UTF_8), form);
            }
        }
        userId = server.store().userForToken(token());
    }

    public Store store() {
        return server.store();
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The login token, from whichever header or field the app sends it in. */
    public String token() {
        for (String h : new String[]{"token", "Authorization", "AuthToken", "X-Token", "auth-token", "access-token"}) {
            String v = header(h);
            if (v != null && !v.isEmpty()) return v.startsWith("Bearer ") ? v.substring(7).trim() : v.trim();
        }
        String v = param("token");
        return v == null || v.isEmpty() ? null : v;
    }

    /** The signed-in user id, or null. */
    public Integer userOrNull() {
        return userId;
    }

    /** The signed-in user id; without a valid token the call answers NeedLogin. */
    public int uid() {
        if (userId == null) throw new SacServer.ApiError("NeedLogin", "请先登录");
        return userId;
    }

    /** A parameter from the path, the query, the form or the JSON body (in that order). */
    public String param(String name) {
        String v = pathParams.get(name);
        if (v == null) v = query.get(name);
        if (v == null) v = form.get(name);
        if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v;
    }

    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.isEmpty();
    }

    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v;
    }

    public String str(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A required string; missing answers ParamError. */
    public String need(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) throw new SacServer.ApiError("ParamError", "缺少参数 " + name);
        return v;
    }

    public int integer(String name, int def) {
        String v = param(name);
        if (v == null || v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            if ("true".equalsIgnoreCase(v)) return 1;
            if ("false".equalsIgnoreCase(v)) return 0;
            throw new SacServer.ApiError("ParamError", "参数 " + name + " 不是数字");
        }
    }

    public int needInt(String name) {
        need(name);
        return integer(name, 0);
    }

    public long lng(String name, long def) {
        String v = param(name);
        if (v == null || v.isEmpty()) return def;
        return (long) Double.parseDouble(v.trim());
    }

    public boolean bool(String name, boolean def) {
        String v = param(name);
        if (v == null || v.isEmpty()) return def;
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** A parameter holding JSON (e.g. an answers array sent as a form field), or the JSON body's member. */
    public JsonElement jsonParam(String name) {
        if (json != null && json.has(name)) return json.get(name);
        String v = param(name);
        if (v == null || v.isEmpty()) return null;
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            return new com.google.gson.JsonPrimitive(v);
        }
    }

    private static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (f.find()) {
                fileData.put(n.group(1) + "#" + files.size(), content.getBytes(StandardCharsets.ISO_8859_1));
                files.put(n.group(1) + "#" + files.size(), f.group(1));
            }
            else form.put(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
