/*
 * Configures a seek bar for one setting and reports only moves made by the user. Changes are
 * reported only after bindData has been called, and each call replaces the previous listener.
 */
package com.soldedor.gzk.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The slider of one danmaku setting: 0..100, or one step an option when options are given.
 */
public class DanmuSettingView extends AppCompatSeekBar {

    public DanmuSettingView(Context context) {
        super(context);
    }

    public DanmuSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(List<String> options, int value, Function1<Integer, Unit> callback) {
        // The old listener is detached first so that the setMax and setProgress calls below cannot
        // fire a stale callback.
        setOnSeekBarChangeListener(null);
        // Null options give a 0..100 range. Three options give max 2, so each step is one option.
        // An empty list gives max 0.
        setMax(options == null ? 100 : Math.max(0, options.size() - 1));
        setProgress(value);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress changes made in code, such as setProgress above, are not passed on.
                if (fromUser) {
                    callback.invoke(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
