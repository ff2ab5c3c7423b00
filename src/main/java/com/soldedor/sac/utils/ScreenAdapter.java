/*
 * Rescales display density so layouts written in dp against a design canvas (375 by 667 by
 * default) fill the real screen. register attaches one shared lifecycle callback to the
 * application. On each activity creation and resume, that callback either rewrites the
 * application's and the activity's DisplayMetrics to a design-based density, or restores the
 * density captured before the first rewrite. Call register first: it resets the design sizes and
 * the mode to fixed width, so fixWidth or fixHeight only take effect after it.
 */
package com.soldedor.sac.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class ScreenAdapter {
    private static final float DEFAULT_DESIGN_WIDTH = 375;
    private static final float DEFAULT_DESIGN_HEIGHT = 667;
    /**
     * Design sizes in dp; adapt reads only the one matching the current mode, and fixHeight leaves
     * the width untouched.
     */
    private static float mDesignWidth;
    private static float mDesignHeight;
    /**
     * Original density and scaled density, captured on the first adapt. A scaled density of 0
     * means nothing has been captured yet, so resetDensity does nothing and getNoCompatDensity
     * returns 0 until then.
     */
    private static float mNoCompatDensity;
    private static float mNoCompatScaledDensity;
    /**
     * Activity classes, matched by exact class rather than subclass, that keep the device density
     * instead of the design one.
     */
    private static List<Class<? extends Activity>> mDefaultDensityActivities = new ArrayList<>();
    private static SimpleLifeCycle mLifeCycle;

    /**
     * Returns early on non-phone devices, so no callback is registered and no activity is adapted
     * there.
     */
    public static void register(Application mApplication) {
        if (!Utils.isPhone()) {
            return;
        }

        mDesignWidth = DEFAULT_DESIGN_WIDTH;
        mDesignHeight = DEFAULT_DESIGN_HEIGHT;
        setLifeCycle(true);
        mApplication.registerActivityLifecycleCallbacks(mLifeCycle);
    }

    /**
     * Switches the registered callback to width mode; only activities created or resumed
     * afterwards are affected.
     */
    public static void fixWidth(float designWidth) {
        mDesignWidth = designWidth;
        setLifeCycle(true);
    }

    public static void fixHeight(float designHeight) {
        mDesignHeight = designHeight;
        setLifeCycle(false);
    }

    public static void fixWidth() {
        fixWidth(DEFAULT_DESIGN_WIDTH);
    }

    public static void fixHeight() {
        fixHeight(DEFAULT_DESIGN_HEIGHT);
    }

    public static float getNoCompatDensity() {
        return mNoCompatDensity;
    }

    /**
     * Creates the single callback lazily; later calls only flip its mode flag, so the instance
     * that register attached always sees the latest mode.
     */
    private static void setLifeCycle(boolean fixWidth) {
        if (mLifeCycle == null) {
            mLifeCycle = new SimpleLifeCycle() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    super.onActivityCreated(activity, savedInstanceState);
                    if (mDefaultDensityActivities.contains(activity.getClass())) {
                        resetDensity(activity);
                    } else {
                        adapt(activity, this.fixWidth);
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    super.onActivityResumed(activity);
                    if (mDefaultDensityActivities.contains(activity.getClass())) {
                        resetDensity(activity);
                    } else {
                        adapt(activity, this.fixWidth);
                    }
                }
            };
        }

        mLifeCycle.setFixWidth(fixWidth);
    }

    /**
     * Example in width mode on a 1080 x 1920 screen with design width 375: the shorter side gives
     * density 1080 / 375 = 2.88 and densityDpi (int) 460.8 = 460. With an original density of 3.0
     * and scaled density of 3.3, the font ratio 1.1 is kept, so scaled density becomes 3.168.
     * Height mode divides the longer side instead, so rotation does not change the result.
     */
    private static void adapt(Activity activity, boolean fixWidth) {
        DisplayMetrics appDisplayMetrics = activity.getApplication().getResources().getDisplayMetrics();
        if (mNoCompatScaledDensity == 0) {
            mNoCompatDensity = appDisplayMetrics.density;
            mNoCompatScaledDensity = appDisplayMetrics.scaledDensity;
            // Registered once, at the first capture. When the font scale is positive, it rereads
            // the scaled density from the same application metrics object.
            activity.getApplication().registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        mNoCompatScaledDensity = appDisplayMetrics.scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        float standardWidth;
        float targetDensity;

        if (fixWidth) {
            standardWidth = Math.min(appDisplayMetrics.widthPixels, appDisplayMetrics.heightPixels);
            targetDensity = standardWidth / mDesignWidth;
        } else {
            standardWidth = Math.max(appDisplayMetrics.widthPixels, appDisplayMetrics.heightPixels);
            targetDensity = standardWidth / mDesignHeight;
        }

        float targetDensityDpi = 160 * targetDensity;

        float nonMagnificationScaledDensity = mNoCompatScaledDensity / mNoCompatDensity;
        float targetScaledDensity = targetDensity * nonMagnificationScaledDensity;

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.densityDpi = (int) targetDensityDpi;
        appDisplayMetrics.scaledDensity = targetScaledDensity;

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.densityDpi = (int) targetDensityDpi;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
    }


    /**
     * Restores only the application metrics, with densityDpi rebuilt as density * 160 truncated.
     */
    private static void resetDensity(Activity activity) {
        if (mNoCompatScaledDensity != 0) {
            DisplayMetrics appDisplayMetrics = activity.getApplication().getResources().getDisplayMetrics();
            appDisplayMetrics.density = mNoCompatDensity;
            appDisplayMetrics.densityDpi = (int) (mNoCompatDensity * 160);
            appDisplayMetrics.scaledDensity = mNoCompatScaledDensity;
        }
    }


    /**
     * No-op base for all lifecycle callbacks; it carries the mode flag read by the subclass in
     * setLifeCycle.
     */
    public static class SimpleLifeCycle implements Application.ActivityLifecycleCallbacks {
        boolean fixWidth;

        void setFixWidth(boolean fixWidth) {
            this.fixWidth = fixWidth;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
