/*
 * Text view that draws its text underlined, set on its paint in the two-argument constructor,
 * which the one-argument constructor calls.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderlineTextView extends AppCompatTextView {

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setUnderlineText(true);
    }
}
