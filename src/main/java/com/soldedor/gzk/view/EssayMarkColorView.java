/*
 * A round color swatch filled with the color from the mark_color attribute. When checked, a 12 dp
 * check image is drawn on top at the center.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.gzk.utils.BitmapUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;

public class EssayMarkColorView extends View {

    private final Paint paint;
    private final Bitmap bitmap;
    private boolean isChecked = false;

    public EssayMarkColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EssayMarkColorView);
        // Without the attribute the color is 0, a fully transparent fill.
        int color = ta.getColor(R.styleable.EssayMarkColorView_mark_color, 0);
        ta.recycle();

        int size = Utils.dp2px(context, 12);
        // The check image is loaded once at 12 dp square and reused on every draw.
        bitmap = BitmapUtils.getBitmap(context, R.mipmap.ic_gzk_essay_mark_color_v, size, size);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public void setChecked(boolean checked) {
        // Redraws only when the state actually changes.
        if (isChecked != checked) {
            isChecked = checked;
            invalidate();
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius is half the shorter side, so in a 40 by 30 view the circle has radius 15 and
        // fits the height.
        float radius = Math.min((float) getWidth() / 2, (float) getHeight() / 2);
        canvas.drawCircle((float) getWidth() / 2, (float) getHeight() / 2, radius, paint);
        if (isChecked) {
            canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f, paint);
        }
    }

}
