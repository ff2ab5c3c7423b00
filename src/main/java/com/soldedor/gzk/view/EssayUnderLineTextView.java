/*
 * A TextView with a thick colored stripe along its bottom edge, drawn beneath the text. The color
 * comes from the underline_color attribute and defaults to the Yellow color resource.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;

public class EssayUnderLineTextView extends AppCompatTextView {

    private Paint mPaint;

    public EssayUnderLineTextView(Context context) {
        this(context, null);
    }

    public EssayUnderLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 6 dp stroke sets how thick the stripe is.
        mPaint.setStrokeWidth(Utils.dp2px(context, 6));
        mPaint.setStyle(Paint.Style.FILL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EssayUnderLineTextView);
        int paintColor = ta.getColor(R.styleable.EssayUnderLineTextView_underline_color, Utils.getColor(context, R.color.Yellow));
        ta.recycle();
        mPaint.setColor(paintColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // skip the stripe if the paint has not been set up
        if (mPaint != null) {
            // Placing the line half a stroke above the bottom keeps the whole stripe inside the
            // view.
            canvas.drawLine(0, (float) getHeight() - mPaint.getStrokeWidth() / 2, getWidth(), (float) getHeight() - mPaint.getStrokeWidth() / 2, mPaint);
        }
        // The stripe is drawn before super.onDraw, so the text paints over it.
        super.onDraw(canvas);
    }

}
