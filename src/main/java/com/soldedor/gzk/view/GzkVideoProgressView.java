/*
 * Video progress panel that wraps a SeekBar with elapsed and total time labels from an inflated
 * layout. Callers push the total with setMaxProgress and the position with setProgress and
 * setSecondProgress. A registered Callback receives seek events from the bar, each one carrying
 * the current maximum.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.GzkVideoProgressBinding;

/**
 * 视频进度控制面板
 */
public class GzkVideoProgressView extends RelativeLayout {
    private final GzkVideoProgressBinding binding;

    private Callback callback;
    /**
     * Kept so the callbacks can report the maximum without reading it from the bar.
     */
    private int maxProgress;

    public GzkVideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the parent attaches the inflated layout directly to this RelativeLayout.
        binding = GzkVideoProgressBinding.inflate(LayoutInflater.from(context), this);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so onSeekIng also fires when setProgress moves the bar from
                // code.
                if (callback != null) {
                    callback.onSeekIng(progress, maxProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (callback != null) {
                    // The final seek is reported only when the finger is released, using the bar's
                    // position at that moment.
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
        this.binding.seekBar.setMax(maxProgress);
        binding.tvRightProgress.setText(Utils.generateTime(maxProgress));
    }

    public void setProgress(int progress) {
        binding.seekBar.setProgress(progress);
        binding.tvLeftProgress.setText(Utils.generateTime(progress));
    }

    /**
     * Updates only the elapsed label and leaves the bar position as it is.
     */
    public void setProgressText(int progress) {
        binding.tvLeftProgress.setText(Utils.generateTime(progress));
    }

    public void setSecondProgress(int progress) {
        binding.seekBar.setSecondaryProgress(progress);
    }

    public void resetProgress() {
        setProgress(0);
        setSecondProgress(0);
    }

    public interface Callback {
        void onSeekIng(int progress, int maxProgress);
        void onSeekTo(int progress, int maxProgress);
    }
}
