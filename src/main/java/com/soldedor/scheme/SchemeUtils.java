/*
 * Dispatches links. init fills a static, ordered list of Scheme handlers, and jump parses a URL
 * and passes it to the first handler whose isMatch accepts it, reporting rejected input through an
 * analytics event. jumpWithTitle adds a login gate that remembers a blocked URL as the pending
 * scheme, and it sends http(s) links straight to the web route with a title. The other helpers
 * open a file through a FileProvider and build a text dump of an activity's intent extras.
 */
package com.soldedor.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.BaseActivity;
import com.soldedor.sac.SacApplication;
import com.soldedor.sac.router.LoginService;
import com.soldedor.sac.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SchemeUtils {

    /**
     * Holds only the latest URL blocked by the login gate; a later blocked call overwrites it, and
     * it stays set until clearPendingScheme.
     */
    private static String mPendingScheme;

    /**
     * Order decides the winner because dispatch stops at the first match. A live-room link matches
     * both LiveScheme and SacScheme and goes to LiveScheme, which is added first.
     */
    private final static List<Scheme> mSchemes = new ArrayList<>();

    /**
     * Appends without clearing, so a second call would add every handler again; jump calls it only
     * when the list is empty.
     */
    public static void init() {
        final List<Scheme> schemes = mSchemes;
        schemes.add(new LiveScheme());
        schemes.add(new AppScheme());
        schemes.add(new HttpScheme());
        schemes.add(new GKLDAppScheme());
        schemes.add(new BZGKScheme());
        schemes.add(new SacScheme());
        schemes.add(new ImageScheme());
        schemes.add(new WeChatScheme());
    }

    public static void jump(Context context, String url) {
        Log.d("SchemeUtils", "协议地址：" + url);
        // Reason codes: 2 for a null context or empty URL, 3 for a null parse result, 4 when the
        // handler list was empty and had to be filled.
        if (context == null || TextUtils.isEmpty(url)) {
            MobEvent.get(SchemeEvent.class).onBulkSchemeEvent("reason 2 " + url);
            return;
        }
        final Uri uri = Uri.parse(url);
        if (uri == null) {
            MobEvent.get(SchemeEvent.class).onBulkSchemeEvent("reason 3 " + url);
            return;
        }
        final List<Scheme> schemes = mSchemes;
        if (schemes.isEmpty()) {
            MobEvent.get(SchemeEvent.class).onBulkSchemeEvent("reason 4");
            // init fills the same list object that schemes refers to, so the loop below sees the
            // new handlers.
            init();
        }
        // A link that no handler accepts is dropped without a report.
        for (Scheme scheme : schemes) {
            if (scheme.isMatch(uri)) {
                scheme.handle(context, uri);
                break;
            }
        }
    }

    public static void jumpWithTitle(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // 有一些页面是可以直接跳转的 无需登录
        if (!isHttpForceJump(url) && !Utils.isLogin()) {
            mPendingScheme = url;
            startLogin();
            return;
        }
        final Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        // 是否h5跳转
        if (!TextUtils.isEmpty(scheme) && scheme.startsWith("http")) {
            HttpScheme.getInstance().handleHttp(context, url, title);
            return;
        }
        // Unlike jump, this path does not call init, so with an empty list nothing happens.
        final List<Scheme> schemes = mSchemes;
        for (Scheme scheme1 : schemes) {
            if (scheme1.isMatch(uri)) {
                scheme1.handle(context, uri);
                break;
            }
        }
    }

    public static boolean isAppScheme(String url){
        for (Scheme scheme : mSchemes) {
            if(scheme instanceof AppScheme){
                // Only the first AppScheme in the list is consulted; before init, or with none
                // present, the result is false.
                return scheme.isMatch(Uri.parse(url));
            }
        }
        return false;
    }

    private static void startLogin() {
        LoginService service = (LoginService) ARouter.getInstance().build("/login/service").navigation();
        if (service == null) {
            return;
        }
        // Uses the current activity; when there is none, or it is destroyed, login is skipped.
        BaseActivity activity = SacApplication.instance.getCurrentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Both callbacks given to login just return null, so nothing here replays the pending URL
        // after login.
        service.login(activity, openId -> null, () -> null);
    }

    public static boolean isHttpForceJump(String url) {
        final Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        // The match is exact and case-sensitive: "?force=true" gives true, while "?force=TRUE" or
        // a missing parameter gives false.
        String force = uri.getQueryParameter("force");
        if (TextUtils.equals("true", force)) {
            return true;
        }
        return false;
    }

    public static String getPendingScheme() {
        return mPendingScheme;
    }

    public static void clearPendingScheme() {
        mPendingScheme = null;
    }

    public static void openPdf(Context context, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);//动作，查看
        intent.addCategory(Intent.CATEGORY_DEFAULT);//类别，默认
        // NEW_TASK lets a non-Activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // On Android N and later the VM policy is replaced by one built from an empty builder,
        // which turns off any StrictMode VM checks set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // The authority is the app package plus ".fileprovider", so package a.b gives
        // a.b.fileprovider; getUriForFile throws when no provider with that authority covers the
        // file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

        // The MIME type comes from the provider for this file, so the chosen viewer follows the
        // file type rather than being fixed to PDF.
        String type = context.getContentResolver().getType(uri);

        intent.setDataAndType(uri, type);

        // Grants the receiving app read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // When no app can view the type, a toast asks the user to install a PDF app.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Utils.toast("请安装相关PDF软件");
        }
    }

    /**
     * Always returns false.
     */
    public static boolean debugScheme() {
        return false;
    }

    public static void showSchemeConfig(BaseActivity activity) {
    }

    /**
     * Builds multi-line text: a page header, the activity class name, a parameters header, then
     * one "type key=value" line per extra. Only the listed wrappers and String get short type
     * names, so a Long extra shows as java.lang.Long. A null intent yields only the headers, and
     * an intent with no extras adds a single "none" line.
     */
    private static SpannableStringBuilder getSchemeConfig(BaseActivity activity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("页面：").append("\n");
        builder.append(activity.getClass().getName()).append("\n");
        builder.append("参数：").append("\n");
        final Intent intent = activity.getIntent();
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    final Object object = extras.get(key);
                    if (object instanceof Byte) {
                        builder.append("byte");
                    } else if (object instanceof Short) {
                        builder.append("short");
                    } else if (object instanceof Float) {
                        builder.append("float");
                    } else if (object instanceof Integer) {
                        builder.append("int");
                    } else if (object instanceof Double) {
                        builder.append("double");
                    } else if (object instanceof Boolean) {
                        builder.append("boolean");
                    } else if (object instanceof Character) {
                        builder.append("char");
                    } else if (object instanceof String) {
                        builder.append("String");
                    } else {
                        // A null value shows a fixed unknown-type label followed by the text
                        // "null".
                        builder.append(object == null ? "未知类型" : object.getClass().getName());
                    }
                    builder.append(" ")
                            .append(key)
                            .append("=")
                            .append(object == null ? "null" : object.toString())
                            .append("\n");
                }
            } else {
                builder.append("无").append("\n");
            }
        }
        return builder;
    }
}
