/*
 * Draws a rounded progress track whose filled part carries animated diagonal stripes in two
 * alternating colors. onSizeChanged sets the stripe width from the height, and setProgress sets
 * the percentage that clips the stripes. Each onDraw shifts the stripes one pixel and calls
 * invalidate again, so the view keeps redrawing itself.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;

public class GzkProgressBar extends View {
    private final int blueColor;
    private final int lightBlueColor;
    private final int bgColor;
    private final Paint paint;
    private final Path path = new Path();

    private int startColor;
    private int offsetX;
    private int progress;
    private int margin;

    public GzkProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        blueColor = Utils.getColor(context, R.color.primary_color);
        lightBlueColor = Color.parseColor("#9BD9FF");
        bgColor = Color.parseColor("#F2F2F2");

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        startColor = lightBlueColor;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(bgColor);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), getHeight() / 2f, getHeight() / 2f, paint);


        canvas.save();

        // Progress counts as a percentage of the width: 40 on a 200 px view clips to 80 px.
        int clipWidth = (int) (progress * 1f / 100 * getWidth());
        path.reset();
        path.addRoundRect(0, 0, clipWidth, getHeight(), getHeight() / 2f, getHeight() / 2f, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);

        int count = clipWidth / margin;

        // Wrapping back by a full stripe while swapping the first color keeps the pattern
        // continuous instead of visibly jumping.
        if (offsetX >= margin) {
            offsetX -= margin;
            startColor = startColor == lightBlueColor ? blueColor : lightBlueColor;
        }

        path.reset();
        // The stripe is one margin wide, and its bottom edge sits one margin left of its top edge.
        // It starts left of zero, so the left end of the track is covered.
        path.moveTo(offsetX + margin - margin, 0);
        path.lineTo(offsetX - margin, 0);
        path.lineTo(-margin + offsetX - margin, getHeight());
        path.lineTo(offsetX - margin, getHeight());
        path.close();

        // Two extra stripes past the clip width cover the right edge despite the leftward lean.
        for (int i = 0, x = 0; x < clipWidth + margin * 2; i++, x += margin) {
            paint.setColor(i % 2 == 0 ? startColor : (startColor == lightBlueColor ? blueColor : lightBlueColor));
            canvas.drawPath(path, paint);

            path.offset(margin, 0);
        }

        canvas.restore();

        offsetX++;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // h·tan(30°) makes the stripes tilt 30 degrees from vertical; a 30 px height gives 17.
        margin = (int) (h * Math.tan(Math.PI / 6));
    }
}
