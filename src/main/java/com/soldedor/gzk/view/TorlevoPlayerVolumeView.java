/*
 * A text label that starts hidden in both constructors, shows a volume percentage while a gesture
 * continues, and hides again when the gesture ends or hide() is called.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The volume overlay of the video player: shows the value while the gesture lasts.
 */
public class TorlevoPlayerVolumeView extends AppCompatTextView {

    public TorlevoPlayerVolumeView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public TorlevoPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setViewVolumeValue(int value, boolean end) {
        setText("音量 " + value + "%");
        // With end true the text is still updated but the view hides, so (60, true) sets the text
        // to the 60% value and leaves the view gone.
        setVisibility(end ? View.GONE : View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
