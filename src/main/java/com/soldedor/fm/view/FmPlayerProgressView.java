/*
 * Shows a seek bar with elapsed and total time labels and reports user seeks to one Callback. The
 * owner sets the maximum and pushes the current and buffered progress, and the view formats both
 * labels as clock strings. While the user drags, onSeekIng fires for each change and onSeekTo
 * fires once on release, both carrying the current maximum.
 */
package com.soldedor.fm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.soldedor.sac.fm.databinding.FmPlayerProgressBinding;

import java.util.Locale;

public class FmPlayerProgressView extends LinearLayout {

    private final FmPlayerProgressBinding binding;
    private Callback callback;
    /**
     * Kept so callbacks can report the maximum alongside the position; it stays 0 until
     * setMaxProgress runs.
     */
    private int maxProgress;

    public FmPlayerProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        binding = FmPlayerProgressBinding.inflate(LayoutInflater.from(context), this);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The left label follows every change, including programmatic ones, but only user
                // drags reach the callback.
                binding.tvLeftProgress.setText(generateTime(progress));
                if (fromUser) {
                    if (callback != null) {
                        callback.onSeekIng(progress, maxProgress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (callback != null) {
                    callback.onSeekTo(seekBar.getProgress(), maxProgress);
                }
            }
        });
    }

    public void setOnSeekListener(Callback callback) {
        this.callback = callback;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        binding.seekBar.setMax(this.maxProgress);
        binding.tvRightProgress.setText(generateTime(maxProgress));
    }

    public void setProgress(int progress) {
        binding.seekBar.setProgress(progress);
        binding.tvLeftProgress.setText(generateTime(progress));
    }

    /**
     * Changes only the label without moving the bar, for showing a time other than the bar
     * position.
     */
    public void setProgressText(int progress) {
        binding.tvLeftProgress.setText(generateTime(progress));
    }

    public void setSecondProgress(int progress) {
        binding.seekBar.setSecondaryProgress(progress);
    }

    public void resetProgress() {
        setProgress(0);
        setSecondProgress(0);
    }

    /**
     * Treats the value as seconds. For 3725 this gives h=1, min=2, sec=5 and returns 01:02:05; for
     * 125 hours are zero, so it returns 02:05.
     */
    private String generateTime(int second) {
        int sec = second % 60;
        int min = second / 60 % 60;
        int h = second / 3600;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, min, sec);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }

    public interface Callback {
        void onSeekIng(int progress, int maxProgress);

        void onSeekTo(int progress, int maxProgress);
    }

}
