/*
 * Draws a bubble-shaped background, a rounded rectangle inset by the shadow radius plus an
 * optional triangle pointing up or down, and places one child inside it. The dimensions read in
 * the constructor drive measuring, layout and the shared path. Either calc fills the path from the
 * current width and height, so it only yields a real shape after the view has been laid out, then
 * requests layout so the child moves to match isTriangleUp.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.sac.module.R;

/**
 * 三角+圆角的布局
 * <p>
 * 布局设置的有圆角的padding, 有阴影的padding
 * <p>
 * 这个布局仅允许有一个子view
 */
public class TriangleRoundRectView extends ViewGroup {
    /**
     * One Paint is reused for both the stroke and the fill; onDraw resets its style, color and
     * shadow layer before each pass.
     */
    Paint paint;
    /**
     * Empty until a calc runs, so nothing is drawn before that.
     */
    private final Path path = new Path();
    // 三角向上还是向下
    private boolean isTriangleUp;
    private final int bgColor;
    private final int shadowColor;
    private final float shadowRadius;
    private final float rectRadius;
    private final float triangleHeight;
    private final int lineColor;

    public TriangleRoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleRoundRectView);
        bgColor = typedArray.getColor(R.styleable.TriangleRoundRectView_trr_bg_color, 0);
        lineColor = typedArray.getColor(R.styleable.TriangleRoundRectView_trr_line_color, 0);
        // Dimensions arrive as whole pixels and all default to 0, so with no attributes the
        // rectangle fills the view and no triangle space is reserved.
        shadowRadius = typedArray.getDimensionPixelSize(R.styleable.TriangleRoundRectView_trr_shadow_radius, 0);
        shadowColor = typedArray.getColor(R.styleable.TriangleRoundRectView_trr_shadow_color, 0);
        rectRadius = typedArray.getDimensionPixelSize(R.styleable.TriangleRoundRectView_trr_rect_radius, 0);
        triangleHeight = typedArray.getDimensionPixelSize(R.styleable.TriangleRoundRectView_trr_triangle_height, 0);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        // A ViewGroup skips onDraw by default; without this the bubble would not be painted.
        setWillNotDraw(false);
    }

    /**
     * 只计算圆角的路径
     */
    public void calc() {
        path.reset();
        int width = getWidth();
        int height = getHeight();
        // Uses whatever isTriangleUp the last two-argument call set, so the triangle's space is
        // still reserved even though no triangle is drawn.
        path.addRoundRect(
                shadowRadius,
                isTriangleUp ? shadowRadius + triangleHeight : shadowRadius,
                width - shadowRadius,
                isTriangleUp ? height - shadowRadius : height - shadowRadius - triangleHeight,
                rectRadius, rectRadius, Path.Direction.CW);
        requestLayout();
    }

    /**
     * 计算三角+圆角的路径
     * @param isTriangleUp 三角朝上还是朝下
     * @param trianglePositionRatio 三角顶点的x坐标
     */
    public void calc(boolean isTriangleUp, float trianglePositionRatio) {
        this.isTriangleUp = isTriangleUp;
        int width = getWidth();
        int height = getHeight();
        // 三角的一半宽度
        float triangleHalfWidth = (float) (triangleHeight * Math.tan(Math.toRadians(30)));
        // 修正三角的x坐标，保证三角不超出圆角矩形
        float minValue = shadowRadius + rectRadius + triangleHalfWidth;
        float maxValue = width - shadowRadius - rectRadius - triangleHalfWidth;
        // The argument is an x coordinate in pixels: with width 200, shadow 8, corner 12 and
        // half-width 11.55 the range is 31.55 to 168.45, so an input of 10 becomes 31.55.
        float endValue = Math.min(Math.max(trianglePositionRatio, minValue), maxValue);
        path.reset();
        // 三角x, y坐标
        float triangleX, triangleY;
        // 三角底边y, 公式为： 起点y+三角高度*三角向上还是向下的单位向量
        triangleX = endValue;
        triangleY = isTriangleUp ? shadowRadius : height - shadowRadius;
        float yUnit = isTriangleUp ? 1 : -1;
        // Pointing up with shadow 8 and height 20, the apex sits at y 8 and the base at y 28,
        // exactly the rectangle's top edge.
        float endY = triangleY + yUnit * triangleHeight;
        // 画出三角的路径，顶、左、右
        path.moveTo(triangleX, triangleY); // 三角顶点
        path.lineTo(triangleX - triangleHalfWidth, endY); // 三角左端
        path.lineTo(triangleX + triangleHalfWidth, endY); // 三角右端

        // The triangle subpath is left open; filling closes it implicitly.
        path.addRoundRect(
                shadowRadius,
                isTriangleUp ? shadowRadius + triangleHeight : shadowRadius,
                width - shadowRadius,
                isTriangleUp ? height - shadowRadius : height - shadowRadius - triangleHeight,
                rectRadius, rectRadius, Path.Direction.CW);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 先描边，再带阴影填充
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.clearShadowLayer();
        canvas.drawPath(path, paint);

        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        // The shadow radius doubles as the blur radius with zero offset, which is why the
        // rectangle is inset by it on every side.
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Custom measurement is done only when there is exactly one child.
        if (getChildCount() != 1) {
            // 子VIEW数量不为1，不处理
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Children get the parent's specs unchanged, and the specs are ignored for this view's own
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        View childView = getChildAt(0);
        // 宽高的设置，需要将三角和padding算进去
        int width = (int) (2 * shadowRadius + 2 * rectRadius + childView.getMeasuredWidth());
        // The triangle height is added once, whichever side it is on.
        int height = (int) (2 * shadowRadius + triangleHeight + 2 * rectRadius + childView.getMeasuredHeight());
        setMeasuredDimension(
                width,
                height
        );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() != 1) {
            // 子VIEW数量不为1，不处理
            return;
        }
        View childView = getChildAt(0);
        // 添加padding, 否则圆角内容会放不下
        int left = (int) (shadowRadius + rectRadius);
        // Pointing up, the child is pushed below the triangle; pointing down, the triangle's space
        // lies under the child.
        int top = (int) (isTriangleUp ? shadowRadius + triangleHeight + rectRadius : shadowRadius + rectRadius);
        childView.layout(
                left,
                top,
                left + childView.getMeasuredWidth(),
                top + childView.getMeasuredHeight());
    }

    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        // Children get margin-aware params defaulting to wrap_content both ways.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected MarginLayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
