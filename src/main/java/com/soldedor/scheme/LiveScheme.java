package com.soldedor.scheme;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldedor.sac.SacApplication;
import com.soldedor.sac.router.TorlevoLiveService;
import com.soldedor.sac.utils.Utils;

public class LiveScheme extends Scheme {

    @Override
    public String getScheme() {
        return "midas";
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
        final String scheme = uri.getScheme();
        final String host = uri.getHost();
        final String path = uri.getPath();
        return TextUtils.equals(path, "/app/liveRoom") && TextUtils.equals(scheme, getScheme()) && TextUtils.equals(host, getHost());
    }

    @Override
    public void handle(Context context, Uri uri) {
        // Links whose id query parameter is missing or not a decimal int are ignored.
        final int channelId;
        try {
            channelId = Integer.parseInt(uri.getQueryParameter("id"));
        } catch (NumberFormatException e) {
            return;
        }
        TorlevoLiveService service = (TorlevoLiveService) ARouter.getInstance().build("/live/service").navigation();
        if (service == null) {
            return;
        }
        // When the context yields no Activity, the application's first activity is tried; a null
        // or destroyed result aborts.
        Activity activity = Utils.getActivity(context);
        if (activity == null) {
            activity = SacApplication.instance.getFirstActivity();
        }
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        service.starLive(activity, channelId);
    }
}
