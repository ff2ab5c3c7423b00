// Stand-in for the Polyv SDK's PolyvCommonLog: error log lines.
package com.easefun.polyvsdk.log;

import android.util.Log;

public final class PolyvCommonLog {
    private PolyvCommonLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
