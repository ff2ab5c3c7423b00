/*
 * Static one-line wrappers, each of which builds or queries a single Android platform object and
 * hands it straight back to the caller. No state is kept between calls, and none of the methods
 * calls another.
 */
package com.soldedor.gzk.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.os.LocaleList;
import android.view.View;
import android.widget.Magnifier;

import com.easefun.polyv.livecommon.module.modules.beauty.view.ui.widget.PLVBeautySeekBar;

import dalvik.system.DelegateLastClassLoader;

import java.util.Locale;

public final class PlatformApiWrappers {
    public static int getBeautySeekBarMin(PLVBeautySeekBar seekBar) {
        return seekBar.getMin();
    }

    /**
     * The builder is bound to the given channel id. On Android 8 and later a notification posted
     * to a channel that was never registered is not shown, so a channel such as one from
     * createNotificationChannel must be registered with the NotificationManager first.
     */
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static PictureInPictureParams.Builder createPictureInPictureParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void ensureLoaded() {
    }

    public static void ensureLoaded1() {
    }

    public static void ensureLoaded2() {
    }

    public static void ensureLoaded3() {
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static Magnifier.Builder createMagnifierBuilder(View view) {
        return new Magnifier.Builder(view);
    }

    public static Magnifier createMagnifier(View view) {
        return new Magnifier(view);
    }

    /**
     * The returned loader looks for classes in dexPath before asking parent, which reverses the
     * usual parent-first order, so classes in dexPath take precedence over same-named ones visible
     * through parent.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, String librarySearchPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, librarySearchPath, parent);
    }
}
