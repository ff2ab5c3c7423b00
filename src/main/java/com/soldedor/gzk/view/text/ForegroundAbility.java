/*
 * Chainable configuration object: with creates a new instance, color, start and end each return
 * that same instance, and apply runs the inherited apply.
 */
package com.soldedor.gzk.view.text;

import android.widget.TextView;

/**
 * @Description: 前景能力
 */
public class ForegroundAbility extends TextAbilityAdapter {

    public static ForegroundAbility with(TextView textView) {
        return new ForegroundAbility();
    }

    public ForegroundAbility color(String color) {
        return this;
    }

    public ForegroundAbility start(int start) {
        return this;
    }

    public ForegroundAbility end(int end) {
        return this;
    }

    @Override
    public void apply() {
        super.apply();
    }
}
