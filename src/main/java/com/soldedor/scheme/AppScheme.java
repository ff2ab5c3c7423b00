/*
 * Matches deep links with scheme sadepot and host sac.com, and opens screens from a
 * server-provided table of per-path configs. The constructor starts loading the table. handle
 * passes each URI through the interceptor chain, looks its path up among the configs marked "b",
 * checks the app version against that config's range, and then jumps. A URI that arrives before
 * any "b" configs are loaded is parked, together with its context, and replayed by the load
 * callback. Each failure path reports a numbered reason string through the scheme analytics event.
 */
package com.soldedor.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.BaseActivity;
import com.soldedor.sac.SacApplication;
import com.soldedor.sac.router.AppService;
import com.soldedor.sac.router.ModuleService;
import com.soldedor.sac.router.TorlevoLiveService;
import com.soldedor.sac.utils.Utils;
import com.soldedor.sql.dao.impl.BaseDaoImpl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class AppScheme extends Scheme {
    private boolean isRequested;
    /**
     * Configs keyed by path and split by their version field: "a" entries go here and "b" entries
     * go to the next map. handle looks up only the "b" map.
     */
    private final Map<String, SchemeConfig.Config> mAConfigMap = new ArrayMap();
    private final Map<String, SchemeConfig.Config> mBConfigMap = new ArrayMap();
    private final AppSchemeInterceptorChain chain = new AppSchemeInterceptorChain();
    /**
     * The URI and context waiting for configs. handle sets both together and clears both in its
     * finally block after an attempt.
     */
    private Context mContext;
    private Uri mPendingUri;

    public AppScheme() {
        // Loading starts at construction, so the table can be ready before the first link arrives;
        // the result comes back through the callbacks in request.
        request();
    }

    @Override
    public String getScheme() {
        return "sadepot";
    }

    @Override
    public String getHost() {
        return "sac.com";
    }

    @Override
    public String getPackageName() {
        return "com.soldedor.sac";
    }

    @Override
    public boolean isMatch(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Both parts must match exactly; the path, port and query are not checked here.
        return TextUtils.equals(scheme, getScheme()) && TextUtils.equals(host, getHost());
    }

    @Override
    public void handle(Context context, Uri uri) {
        String path = uri.getPath();
        if (this.mBConfigMap == null || this.mBConfigMap.isEmpty()) {
            // no configs yet: remember the uri and handle it once they are loaded
            onBulkSchemeEvent("reason 5");
            this.mPendingUri = uri;
            this.mContext = context;
            request();
            return;
        }
        // The interceptor chain may rewrite the URI; a null result from it stops handling of this
        // link.
        Uri routedUri = this.chain.proceed(context, uri);
        if (routedUri == null) {
            return;
        }
        try {
            // The lookup uses the path of the original URI, while the routed URI supplies the
            // query values for the jump.
            SchemeConfig.Config config = this.mBConfigMap.get(path);
            if (config == null) {
                onBulkSchemeEvent("reason 6 " + path + "\n" + this.mBConfigMap);
            } else if (isEnable(config)) {
                jump(context, config, routedUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing these stops the load callback from replaying a URI that has already been
            // attempted.
            this.mPendingUri = null;
            this.mContext = null;
        }
    }

    /**
     * Compares the app's dotted version name with the config's begin and end bounds, segment by
     * segment, as integers. Segments missing from the current version count as 0, and both bounds
     * are inclusive.
     */
    private boolean isEnable(SchemeConfig.Config config) {
        String[] current = Utils.getVersionName().split("\\.");
        String[] begin = config.begin_version.split("\\.");
        // an empty bound does not restrict the version
        boolean beginMatched = config.begin_version.isEmpty();
        // Example: begin 2.3 with current 2.3.1 matches, because every begin segment is equal and
        // the loop runs out at i=2. Begin 2.3.1 with current 2.3 fails, because the missing third
        // segment counts as 0 and 1 > 0.
        if (!beginMatched) {
            int i = 0;
            while (true) {
                if (i >= begin.length) {
                    beginMatched = true;
                    break;
                } else if (Integer.parseInt(begin[i]) > (i < current.length ? Integer.parseInt(current[i]) : 0)) {
                    beginMatched = false;
                    break;
                } else if (Integer.parseInt(begin[i]) < (i < current.length ? Integer.parseInt(current[i]) : 0)) {
                    beginMatched = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        String[] end = config.end_version.split("\\.");
        boolean endMatched = config.end_version.isEmpty();
        // This mirrors the begin check. End 2.5 with current 2.4.9 passes at the second segment
        // since 5 > 4. End 2.4 with current 2.4.1 also passes, because the comparison stops once
        // the end's segments run out.
        if (!endMatched) {
            int i = 0;
            while (true) {
                if (i >= end.length) {
                    endMatched = true;
                    break;
                } else if (Integer.parseInt(end[i]) < (i < current.length ? Integer.parseInt(current[i]) : 0)) {
                    endMatched = false;
                    break;
                } else if (Integer.parseInt(end[i]) > (i < current.length ? Integer.parseInt(current[i]) : 0)) {
                    endMatched = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (!beginMatched) {
            onBulkSchemeEvent("reason 7 " + config.path);
        }
        if (!endMatched) {
            onBulkSchemeEvent("reason 8 " + config.path);
        }
        return beginMatched && endMatched;
    }

    /**
     * Routes only while a MainActivity instance is still alive in the app's activity list, judged
     * by a class name containing "MainActivity"; the first such entry handles the link and
     * returns. Otherwise the whole URI string goes to AppService.jumpToMain.
     */
    private void jump(Context context, SchemeConfig.Config config, Uri uri) {
        for (WeakReference<Activity> reference : SacApplication.instance.getActivityList()) {
            if (reference.get() != null && reference.get().getClass().getName().contains("MainActivity")) {
                try {
                    // Some paths skip the config's route and call module services directly. An
                    // exception in any of these branches is swallowed, and control falls through
                    // to the generic config route below.
                    if (TextUtils.equals(uri.getPath(), "/live/detail")) {
                        String liveId = uri.getQueryParameter("live_id");
                        BaseActivity lastBaseActivity = SacApplication.instance.getLastBaseActivity();
                        // Without a last BaseActivity the live screen has nothing to start from,
                        // so nothing is opened at all.
                        if (lastBaseActivity == null) {
                            return;
                        }
                        TorlevoLiveService torlevoLiveService = (TorlevoLiveService) ARouter.getInstance().build("/live/service").navigation();
                        if (torlevoLiveService != null) {
                            torlevoLiveService.starLive(lastBaseActivity, Integer.parseInt(liveId));
                            return;
                        }
                        return;
                    } else if (TextUtils.equals(uri.getPath(), "/app/wxCustomerService")) {
                        String kfUrl = uri.getQueryParameter("url");
                        if (kfUrl == null) {
                            kfUrl = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                        }
                        Utils.openWxKf(kfUrl);
                        return;
                    } else if (TextUtils.equals(uri.getPath(), "/plan/preview")) {
                        ARouter.getInstance().build("/app/main").withBoolean("jump_plan", true).navigation();
                        return;
                    } else if (TextUtils.equals(uri.getPath(), "/tk/special/paper") || TextUtils.equals(uri.getPath(), "/tk/special/result")) {
                        ModuleService moduleService = (ModuleService) ARouter.getInstance().build("/module/service").navigation();
                        String idParam = uri.getQueryParameter("id");
                        // Absent or empty query values default to 0 or false. For example, ?id=7
                        // with no exam_id gives id 7 and examId 0.
                        int id = !TextUtils.isEmpty(idParam) ? Integer.parseInt(idParam) : 0;
                        String examIdParam = uri.getQueryParameter("exam_id");
                        int examId = !TextUtils.isEmpty(examIdParam) ? Integer.parseInt(examIdParam) : 0;
                        String onceModeParam = uri.getQueryParameter("is_once_mode");
                        boolean onceMode = !TextUtils.isEmpty(onceModeParam) ? Boolean.parseBoolean(onceModeParam) : false;
                        String wrongSetsParam = uri.getQueryParameter("is_wrong_sets");
                        int wrongSets = !TextUtils.isEmpty(wrongSetsParam) ? Integer.parseInt(wrongSetsParam) : 0;
                        if (TextUtils.equals(uri.getPath(), "/tk/special/paper")) {
                            moduleService.jumpTKSpecialPaper(context, id, examId, onceMode, wrongSets);
                            return;
                        } else {
                            moduleService.jumpTKSpecialResult(context, id, examId, onceMode);
                            return;
                        }
                    } else if (TextUtils.equals(uri.getPath(), "/tk/resource")) {
                        ModuleService moduleService = (ModuleService) ARouter.getInstance().build("/module/service").navigation();
                        if (moduleService != null) {
                            moduleService.jumpTkResource(context, uri);
                        }
                        return;
                    } else if (TextUtils.equals(uri.getPath(), "/module/resource")) {
                        ModuleService moduleService = (ModuleService) ARouter.getInstance().build("/module/service").navigation();
                        if (moduleService != null) {
                            moduleService.jumpModuleResource(context, uri);
                        }
                        return;
                    }
                } catch (Exception ignored) {
                }
                Postcard postcard = ARouter.getInstance().build(config.path);
                // NEW_TASK lets navigation start from a context that is not an Activity.
                postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // each param property is "<type>#<key>", type B, F or I, otherwise a string
                for (int i = 0; i < config.params.size(); i++) {
                    SchemeConfig.Param param = config.params.get(i);
                    // A value from the URI wins; the config's own value is only a default, used
                    // when the query key is absent. Example: with property I#course_id, query cid
                    // and ?cid=12, the result is withInt(course_id, 12).
                    if (uri.getQueryParameterNames().contains(param.query)) {
                        String queryValue = uri.getQueryParameter(param.query);
                        if (!TextUtils.isEmpty(param.property)) {
                            String[] property = param.property.split("#");
                            // A property that does not split on # into exactly two parts is
                            // skipped, so that parameter is not passed.
                            if (property.length == 2) {
                                String type = property[0];
                                String key = property[1];
                                switch (type) {
                                    case "B":
                                        postcard.withBoolean(key, Boolean.parseBoolean(queryValue));
                                        break;
                                    case "F":
                                        postcard.withFloat(key, Float.parseFloat(queryValue));
                                        break;
                                    case "I":
                                        postcard.withInt(key, Integer.parseInt(queryValue));
                                        break;
                                    default:
                                        postcard.withString(key, queryValue);
                                        break;
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(param.value)) {
                        String[] property = param.property.split("#");
                        if (property.length == 2) {
                            String type = property[0];
                            String key = property[1];
                            String value = param.value;
                            switch (type) {
                                case "B":
                                    postcard.withBoolean(key, Boolean.parseBoolean(value));
                                    break;
                                case "F":
                                    postcard.withFloat(key, Float.parseFloat(value));
                                    break;
                                case "I":
                                    postcard.withInt(key, Integer.parseInt(value));
                                    break;
                                default:
                                    postcard.withString(key, value);
                                    break;
                            }
                        }
                    }
                }
                postcard.navigation();
                return;
            }
        }
        // No MainActivity is alive, so the failure is reported and AppService starts from the main
        // screen with the full URI.
        onBulkSchemeEvent("reason 9 ");
        AppService appService = (AppService) ARouter.getInstance().build("/app/app").navigation();
        if (appService != null) {
            appService.jumpToMain(uri.toString());
        }
    }

    private void request() {
        // The first callback receives a loaded table, the second a server error code and message,
        // and the third a thrown exception.
        ApiService.Companion.requestAppPath(schemeConfig -> {
            if (schemeConfig.configs == null || schemeConfig.configs.isEmpty()) {
                onBulkSchemeEvent("reason 12");
            }
            if (schemeConfig.configs != null) {
                setConfigMap(schemeConfig.configs);
            }
            // A parked URI is replayed only when the "b" map now has entries, so an empty result
            // cannot send handle back into request again and again.
            if (this.mPendingUri != null && this.mContext != null && !this.mBConfigMap.isEmpty()) {
                handle(this.mContext, this.mPendingUri);
            }
            return null;
        }, (code, message) -> {
            onBulkSchemeEvent("reason 10：code=" + code + ",message = " + message);
            return null;
        }, throwable -> {
            onBulkSchemeEvent("reason 11：" + getStackTraceAsString(throwable));
            return null;
        });
    }

    /**
     * Renders the full stack trace, including causes, as one string for the reason 11 report.
     */
    public static String getStackTraceAsString(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    /**
     * A later config with the same path replaces the earlier one, and versions other than "a" and
     * "b" are dropped. The maps are only ever added to, so entries from an earlier load stay in
     * place.
     */
    private void setConfigMap(List<SchemeConfig.Config> list) {
        for (SchemeConfig.Config config : list) {
            if (TextUtils.equals("a", config.version)) {
                this.mAConfigMap.put(config.path, config);
            } else if (TextUtils.equals("b", config.version)) {
                this.mBConfigMap.put(config.path, config);
            }
        }
        if (this.mBConfigMap == null || this.mBConfigMap.isEmpty()) {
            onBulkSchemeEvent("reason 13");
        }
    }

    private void saveConfigsToLocal(SchemeConfig schemeConfig) {
        BaseDaoImpl baseDaoImpl = new BaseDaoImpl(SchemeConfig.Config.class);
        baseDaoImpl.deleteAll();
        baseDaoImpl.insert((List) schemeConfig.configs);
        baseDaoImpl.close();
    }

    private List<SchemeConfig.Config> getConfigsFromLocal() {
        BaseDaoImpl baseDaoImpl = new BaseDaoImpl(SchemeConfig.Config.class);
        List<SchemeConfig.Config> configs = baseDaoImpl.findAll();
        baseDaoImpl.close();
        return configs;
    }

    /**
     * Every reason string is sent through the MobEvent proxy for SchemeEvent.
     */
    private void onBulkSchemeEvent(String str) {
        MobEvent.get(SchemeEvent.class).onBulkSchemeEvent(str);
    }
}
