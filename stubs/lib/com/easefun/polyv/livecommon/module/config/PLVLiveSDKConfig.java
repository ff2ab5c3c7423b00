// Stand-in for the Polyv live SDK's PLVLiveSDKConfig: keeps the application and the SDK switches given at start-up.
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

public class PLVLiveSDKConfig {
    private static Parameter parameter;

    public static void init(Parameter p) {
        parameter = p;
    }

    /** The application given to init, or null before it. */
    public static Application getApplication() {
        return parameter == null ? null : parameter.application;
    }

    public static class Parameter {
        final Application application;
        boolean openDebugLog;
        boolean enableHttpDns;

        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter isOpenDebugLog(boolean open) {
            openDebugLog = open;
            return this;
        }

        public Parameter isEnableHttpDns(boolean enable) {
            enableHttpDns = enable;
            return this;
        }
    }
}
