/*
 * Text overlay that stays hidden from construction until setViewLightValue is called. Passing end
 * as true, or calling hide, hides it again.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The brightness overlay of the video player: shows the value while the gesture lasts.
 */
public class TorlevoPlayerLightView extends AppCompatTextView {

    public TorlevoPlayerLightView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public TorlevoPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setViewLightValue(int value, boolean end) {
        // value is shown as given with a percent sign, so 40 reads "亮度 40%"; no clamping is done.
        setText("亮度 " + value + "%");
        setVisibility(end ? View.GONE : View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
