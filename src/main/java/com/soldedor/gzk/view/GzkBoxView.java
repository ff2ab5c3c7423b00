/*
 * An image view for one numbered box that draws four bitmaps up front: default, two in-between
 * frames and pressed. On incomplete boxes it stamps either a lock icon or the 1-based index onto
 * each bitmap. Touch swaps in the pressed bitmap on down, and on release steps back through the
 * frames 50 ms apart, reporting the index to the listener on up. A white diamond overlay can be
 * drawn over the image, placed by the pressed and completed state at the moment it is shown.
 * setIndex needs layout params already set, because every bitmap is sized from them.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.soldedor.gzk.utils.BitmapUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;

public class GzkBoxView extends AppCompatImageView {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int diamondWidth;
    private final int diamondHeight;
    private GzkBoxLayout.OnClickListener listener;
    /**
     * Pixel distance from the bottom edge up to the diamond's lower vertex; only showMaskPath sets
     * it.
     */
    private int diamondOffset;
    private boolean isPressed;
    private Bitmap defBitmap;
    private Bitmap pressBitmap;
    private Bitmap defBitmap_110;
    private Bitmap defBitmap_90;
    private boolean showMaskPath;
    private boolean isCompleted;

    public GzkBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Rounds the diamond's sharp corners with a 10 px radius.
        paint.setPathEffect(new CornerPathEffect(10));
        diamondWidth = Utils.dp2px(context, 44);
        diamondHeight = Utils.dp2px(context, 26);
    }

    public void setIndex(int index, boolean isCompleted, boolean isCanModel) {
        this.isCompleted = isCompleted;
        // Each frame places the number and lock differently. For example, the default frame draws
        // the index 25 px above centre and the lock 20 px from the top, while the pressed frame
        // uses 5 px below centre and 50 px.
        defBitmap = generateBitmap(index, isCompleted ? R.mipmap.ic_gzk_box_cp_def : R.mipmap.ic_gzk_box_def, -25, isCompleted,isCanModel, 20);
        defBitmap_110 = generateBitmap(index, isCompleted ? R.mipmap.ic_gzk_box_cp_def_110 : R.mipmap.ic_gzk_box_def_110, -30,isCompleted,isCanModel, 15);
        defBitmap_90 = generateBitmap(index, isCompleted ? R.mipmap.ic_gzk_box_cp_def_90 : R.mipmap.ic_gzk_box_def_90, -20,isCompleted,isCanModel, 25);
        pressBitmap = generateBitmap(index, isCompleted ? R.mipmap.ic_gzk_box_cp_press : R.mipmap.ic_gzk_box_press, 5,isCompleted,isCanModel, 50);

        setImageBitmap(defBitmap);
        // Returning true consumes every event, so ACTION_UP is delivered here and the index is
        // reported on any release, wherever the finger ends up.
        setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                    setPressed(false);

                    if (listener != null) {
                        listener.onClickBox(index);
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
            }
            return true;
        });
    }

    @Override
    public void setPressed(boolean value) {
        // Each delayed step rechecks this flag, so a new press during the 150 ms release sequence
        // keeps the pressed image instead of being overwritten.
        isPressed = value;

        if (isPressed) {
            setImageBitmap(pressBitmap);
        } else {
            // Step back through the 110 and 90 frames before restoring the default image
            postDelayed(() -> {
                if (isPressed) return;
                setImageBitmap(defBitmap_110);
                postDelayed(() -> {
                    if (isPressed) return;
                    setImageBitmap(defBitmap_90);
                    postDelayed(() -> {
                        if (isPressed) return;
                        setImageBitmap(defBitmap);

                    }, 50);
                }, 50);
            }, 50);
        }
    }

    public void setOnClickListener(GzkBoxLayout.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the resource scaled to the layout size and makes it mutable so a Canvas can draw on
     * it; completed boxes are returned without extra drawing.
     */
    private Bitmap generateBitmap(int index, int res, int offsetY, boolean isCompleted,boolean isCanModel, int ivOffsetY) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        Bitmap ivBitmap = BitmapUtils.getBitmap(getContext(), R.mipmap.ic_module_box_lock, AppExtensionKt.dp(12), AppExtensionKt.dp(13));

        Bitmap baseBitmap = BitmapUtils.getBitmap(getContext(), res, lp.width, lp.height);
        if (!baseBitmap.isMutable()) {
            baseBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

        }

        if (!isCompleted) {
            Canvas canvas = new Canvas(baseBitmap);

            if (isCanModel) {
                canvas.drawBitmap(ivBitmap, (lp.width - ivBitmap.getWidth()) / 2f, ivOffsetY, null);
            } else {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.parseColor("#FFD0D0D0"));
                paint.setTextSize(Utils.dp2px(getContext(), 12f));
                paint.setFakeBoldText(true);
                paint.setTextAlign(Paint.Align.CENTER);
                // The y value is the text baseline, so offsetY moves it relative to the vertical
                // middle; index 0 is shown as "1".
                canvas.drawText("" + (index + 1), lp.width / 2f, lp.height / 2f + offsetY, paint);
            }

        }
        return baseBitmap;
    }

    /**
     * Vertices run left, top, right, bottom. With h = 200, diamondHeight = 52 and offset = 36, the
     * bottom is at y 164, the top at 112 and the sides at 138.
     */
    private void calcDiamondPath() {
        int w = getWidth();
        int h = getHeight();

        path.reset();
        path.moveTo(w / 2f - diamondWidth / 2f, h - diamondHeight / 2f - diamondOffset);
        path.lineTo(w / 2f, h - diamondHeight - diamondOffset);
        path.lineTo(w / 2f + diamondWidth / 2f, h - diamondHeight / 2f - diamondOffset);
        path.lineTo(w / 2f, h - diamondOffset);
        path.close();
    }

    public void showMaskPath(int alpha) {
        if (isPressed) {
            // Offsets: pressed 7 dp completed or 18 dp otherwise; released 18 dp completed or 28
            // dp otherwise. The path uses the current size, so call this after layout.
            diamondOffset = Utils.dp2px(getContext(), isCompleted ? 7 : 18);
        } else {
            diamondOffset = Utils.dp2px(getContext(), isCompleted ? 18 : 28);
        }

        calcDiamondPath();
        showMaskPath = true;
        paint.setAlpha(alpha);
        invalidate();
    }

    public void hideMaskPath() {
        // No invalidate here, so the diamond stays visible until the next redraw.
        showMaskPath = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showMaskPath) {
            // Drawn after the image so the diamond sits on top of it.
            canvas.drawPath(path, paint);
        }
    }
}
