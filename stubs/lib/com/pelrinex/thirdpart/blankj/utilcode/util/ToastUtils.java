// Stand-in for the Polyv-bundled ToastUtils: a short toast, from the application given to the live SDK.
package com.pelrinex.thirdpart.blankj.utilcode.util;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Application app = PLVLiveSDKConfig.getApplication();
        if (app == null) {
            Log.i("ToastUtils", String.valueOf(text));
            return;
        }
        // Unlike the library, which posts the toast to the main thread, this stub makes and shows
        // it on the calling thread.
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Application app = PLVLiveSDKConfig.getApplication();
        if (app == null) {
            Log.i("ToastUtils", "string #" + resId);
            return;
        }
        Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }
}
