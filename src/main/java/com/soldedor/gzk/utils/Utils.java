/*
 * Stateless helpers for pixel and screen measurement, time and number formatting, keyboard and
 * click control, screenshots and blur, and ringer-aware feedback. Some helpers build on each
 * other: the screenshot methods crop using getStatusBarHeight and getNavigationHeight, and the
 * vibration and sound helpers both check the ringer mode through SacApplication.app before doing
 * anything.
 */
package com.soldedor.gzk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.soldedor.sac.SacApplication;
import com.soldedor.sac.module.R;

import java.util.Locale;

public class Utils {
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The framework dimension is looked up by name, and getIdentifier returns 0 when it is
        // missing, which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public static int getNavigationHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // From API 30 the bottom inset of the navigation bars is read directly, so a bar placed at
        // the side of the screen yields 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            return windowManager.getCurrentWindowMetrics().getWindowInsets().getInsets(WindowInsets.Type.navigationBars()).bottom;
        } else {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The same metrics object is filled twice, so the real height must be read before
            // getMetrics overwrites it. For example, a real height of 2340 against an app height
            // of 2214 gives 126.
            manager.getDefaultDisplay().getRealMetrics(metrics);
            int heightRealInt = metrics.heightPixels;
            manager.getDefaultDisplay().getMetrics(metrics);
            int heightInt = metrics.heightPixels;
            return heightRealInt > heightInt ? (heightRealInt - heightInt) : 0;
        }
    }

    public static int getStatusBarColor(Activity activity) {
        return activity.getWindow().getStatusBarColor();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int dp2px(Context context, float dp) {
        // The +0.5 rounds non-negative results to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5.0, giving 5.
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getApplicationContext().getResources().getDimensionPixelSize(id);
    }

    public static void avoidRepeatClick(View view, Handler handler) {
        avoidRepeatClick(view, handler, 1000);
    }

    /**
     * The re-enable step runs on the handler's thread, and views are meant to be touched on the
     * main thread, so the handler should be bound to the main looper. The posted lambda keeps the
     * view referenced until avoidTime ms pass.
     */
    public static void avoidRepeatClick(View view, Handler handler, long avoidTime) {
        view.setClickable(false);
        handler.postDelayed(() -> view.setClickable(true), avoidTime);
    }

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Returns true only when there is an active network that reports both isConnected and
            // the CONNECTED state. A missing ConnectivityManager also gives false.
            return info != null && info.isConnected()
                    && info.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    public static boolean isRunInMainThread() {
        // myLooper is null on a thread without a looper, so such threads give false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Uses full-width colons, and hours are not capped. For example, 3725 s gives 1 hour, 125 %
     * 60... that is, (3725 % 3600) / 60 = 2 minutes and 5 seconds, shown as "01：02：05".
     */
    public static String formatTime(int sec) {
        int hour = sec / 3600;
        int mi = (sec % 3600) / 60;
        int second = sec % 60;
        return (hour >= 10 ? hour + "" : ("0" + hour)) + "：" +
                (mi >= 10 ? mi + "" : ("0" + mi)) + "：" +
                (second >= 10 ? second + "" : ("0" + second));
    }

    /**
     * Minutes do not wrap at 60, so 3725 s gives "62:05".
     */
    public static String formatMinutesSeconds(int sec) {
        int mi = sec / 60;
        int second = sec % 60;
        return (mi >= 10 ? mi + "" : ("0" + mi)) + ":" +
                (second >= 10 ? second + "" : ("0" + second));
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return Math.min(context.getResources().getDisplayMetrics().heightPixels, context.getResources().getDisplayMetrics().widthPixels);
        }
        Point outPoint = new Point();
        windowManager.getDefaultDisplay().getRealSize(outPoint);
        return Math.min(outPoint.x, outPoint.y);
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return Math.max(context.getResources().getDisplayMetrics().heightPixels, context.getResources().getDisplayMetrics().widthPixels);
        }
        Point outPoint = new Point();
        windowManager.getDefaultDisplay().getRealSize(outPoint);
        return Math.max(outPoint.x, outPoint.y);
    }

    public static void showKeyBroad(InputMethodManager manager, EditText et) {
        if (manager != null && et != null) {
            // Focus is requested first because the keyboard attaches to the focused view. Nothing
            // happens if either argument is null.
            et.requestFocus();
            manager.showSoftInput(et, 2);
        }
    }

    public static void hideKeyBroad(InputMethodManager manager, EditText et) {
        if (manager != null) {
            // A null EditText passes a null window token instead of skipping the call.
            manager.hideSoftInputFromWindow(et != null ? et.getWindowToken() : null, 0);
        }
    }

    public static String formatNumber(float input) {
        // The int cast truncates toward zero, and a zero remainder prints without ".0": 3.0f gives
        // "3", while 2.5f gives "2.5". A value beyond the int range, such as 1e10f, saturates the
        // cast, leaves a non-zero remainder and prints as "1.0E10".
        int integer = (int) input;
        float decimal = input - integer;
        if (decimal != 0) {
            return "" + input;
        }
        return "" + integer;
    }

    public static int[] getWindowLocation(View view) {
        int[] position = new int[2];
        Rect rect = new Rect();
        // The centre of the view's visible part in window coordinates is returned as {x, y}.
        view.getGlobalVisibleRect(rect);
        position[0] = rect.centerX();
        position[1] = rect.centerY();
        return position;
    }

    public static Bitmap getViewShot(View view) {
        view.setDrawingCacheEnabled(true);
        // The cache is copied into a new bitmap before caching is switched off, because switching
        // it off discards the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static Bitmap getScreenShot(Activity activity) {
        View rootView = activity.getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        bitmap =
                Bitmap.createBitmap(bitmap, 0, getStatusBarHeight(activity), bitmap.getWidth(), bitmap.getHeight() - getStatusBarHeight(activity) - getNavigationHeight(activity));
        rootView.setDrawingCacheEnabled(false);
        return bitmap;

    }

    public static Bitmap getScreenShotWithStatusBar(Activity activity) {
        View rootView = activity.getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        // Keeps the status bar and trims only the navigation bar height from the bottom.
        bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() - getNavigationHeight(activity));
        rootView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static Bitmap createBlurBitmap(Context context, Bitmap originBitmap) {
        RenderScript renderScript = RenderScript.create(context);
        Allocation overlayAlloc = Allocation.createFromBitmap(
                renderScript, originBitmap);
        Allocation blurInput = Allocation.createTyped(
                renderScript, overlayAlloc.getType());
        // The U8_4 element expects four bytes per pixel, matching ARGB_8888 bitmaps. A radius of
        // 25 is the upper limit ScriptIntrinsicBlur accepts.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
                renderScript, Element.U8_4(renderScript));
        blur.setRadius(25);
        blur.setInput(overlayAlloc);
        blur.forEach(blurInput);
        // The blurred output is copied into a new bitmap of the same size and config, so
        // originBitmap is left unchanged. RenderScript is destroyed only after the copy, because
        // its allocations are unusable afterwards.
        Bitmap result = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(),
                originBitmap.getConfig());
        blurInput.copyTo(result);
        renderScript.destroy();
        return result;
    }

    public static Drawable getBitmapDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(
                context.getResources(), bitmap);
    }

    public static Drawable getDrawableResource(Context context, int drawId) {
        return context.getResources().getDrawable(drawId);
    }

    // 判断是否是普通模式
    private static Boolean isNormalRing() {
        // Queries the ringer mode through the application context rather than the caller's
        // context.
        AudioManager audio = (AudioManager) SacApplication.app.getSystemService(Context.AUDIO_SERVICE);
        return audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    // 震动
    public static void openVibration(Context context) {
        if (!isNormalRing()) {
            return;
        } // 如果是静音震动模式不震动
        Vibrator vb = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 500 ms, and only in normal ringer mode.
        vb.vibrate(500);
    }
    public static void playPromptVoice(Boolean isRight) {
        if (!isNormalRing()) {
            return;
        } // 如果是静音震动模式不播放语音
        // isRight is unboxed here, so it must be non-null.
        int step = isRight ? R.raw.wav_gzk_aat_right : R.raw.wav_gzk_aat_wrong;
        MediaPlayer mp = MediaPlayer.create(SacApplication.app, step);
        // Each call creates its own player, which frees itself once playback completes.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    public static void setFullScreen(Window window, boolean fullScreen) {
        int visibility = window.getDecorView().getSystemUiVisibility();
        if (fullScreen) {
            // Both branches lay content out behind the status bar. Clearing the light-status-bar
            // flag gives light icons, and the other branch sets it for dark icons.
            window.getDecorView().setSystemUiVisibility((visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The translucent flag is cleared and bar backgrounds are enabled so that the transparent
        // setStatusBarColor call below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static String generateTime(long timeMs) {
        // Milliseconds are truncated to whole seconds, and hours appear only when above zero:
        // 3725000 gives "01:02:05", while 125000 gives "02:05".
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ?
                String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, minutes, seconds)
                :
                String.format(Locale.getDefault(),"%02d:%02d", minutes, seconds);
    }
}
