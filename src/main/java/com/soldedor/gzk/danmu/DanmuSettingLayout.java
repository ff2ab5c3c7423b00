/*
 * Builds one settings row from an inflated binding: bindData writes the title, shows the starting
 * value, and hands the options and value to the slider view. It wraps the caller's callback so
 * that the value text is refreshed before the caller hears of each user change. showValue chooses
 * between an option label and a percentage.
 */
package com.soldedor.gzk.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.soldedor.sac.module.databinding.DanmuSettingLayoutBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row of the danmaku settings: its title, a slider and the chosen value (the option's label,
 * or a percentage when there are no options).
 */
public class DanmuSettingLayout extends LinearLayout {

    /**
     * Inflated and attached to this layout in the two-argument constructor, which the one-argument
     * constructor delegates to.
     */
    private final DanmuSettingLayoutBinding binding;

    public DanmuSettingLayout(Context context) {
        this(context, null);
    }

    public DanmuSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DanmuSettingLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindData(String title, List<String> options, int value, Function1<Integer, Unit> callback) {
        binding.title.setText(title);
        showValue(options, value);
        // The label is updated first; then the caller's callback runs, and its result is returned
        // to the slider.
        binding.settingView.bindData(options, value, v -> {
            showValue(options, v);
            return callback.invoke(v);
        });
    }

    private void showValue(List<String> options, int value) {
        // An index outside the options falls back to a percentage. With 3 options and value 5 it
        // shows "5%"; with null options and value 40 it shows "40%".
        if (options != null && value >= 0 && value < options.size()) {
            binding.valueText.setText(options.get(value));
        } else {
            binding.valueText.setText(value + "%");
        }
    }
}
