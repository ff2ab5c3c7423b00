/*
 * A ViewGroup that lays out a single child inside a rounded rectangle with a triangular pointer on
 * its top or bottom edge. The shape is drawn first as a 1px outline and then filled with a shadow.
 * Radii, colours and the triangle height come from attributes, and onMeasure and onLayout reserve
 * room around the child for the shadow, the corner radius and the triangle. Either calc method
 * builds the shape into one shared Path. Both read the current width and height, so they give a
 * real shape only after layout, and each then requests layout so the child moves to the side away
 * from the pointer.
 */
package com.soldedor.sac.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.sac.common.R;

public class TriangleRoundRectView extends ViewGroup {
    private final float rectRadius;
    private final float shadowRadius;
    private final float triangleHeight;
    private final int lineColor;
    private final int bgColor;
    private final int shadowColor;
    /**
     * Rebuilt by calc and drawn twice in onDraw; it stays empty until a calc runs.
     */
    private final Path path = new Path();
    Paint paint;
    /**
     * Picks the edge the pointer sits on; when true, it also shifts the rectangle and the child
     * down by the triangle height.
     */
    private boolean isTriangleUp;
    
    public TriangleRoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleRoundRectView);
        bgColor = ta.getColor(R.styleable.TriangleRoundRectView_trr_bg_color, Color.TRANSPARENT);
        lineColor = ta.getColor(R.styleable.TriangleRoundRectView_trr_line_color, Color.TRANSPARENT);
        shadowRadius = ta.getDimensionPixelSize(R.styleable.TriangleRoundRectView_trr_shadow_radius, 0);
        shadowColor = ta.getColor(R.styleable.TriangleRoundRectView_trr_shadow_color, Color.TRANSPARENT);
        rectRadius = ta.getDimensionPixelSize(R.styleable.TriangleRoundRectView_trr_rect_radius, 0);
        triangleHeight = ta.getDimensionPixelSize(R.styleable.TriangleRoundRectView_trr_triangle_height, 0);
        ta.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1);
        
        // ViewGroup 默认不调用 onDraw
        setWillNotDraw(false);
    }
    
    /**
     * Builds only the rounded rectangle, still leaving the triangle's gap on the side set by the
     * last isTriangleUp.
     */
    public void calc() {
        path.reset();
        int w = getWidth();
        int h = getHeight();
        float left = shadowRadius;
        float top = isTriangleUp ? shadowRadius + triangleHeight : shadowRadius;
        float right = w - shadowRadius;
        float bottom = isTriangleUp ? h - shadowRadius : h - shadowRadius - triangleHeight;
        
        path.addRoundRect(left, top, right, bottom, rectRadius, rectRadius, Path.Direction.CW);
        
        requestLayout();
    }
    
    public void calc(boolean isTriangleUp, float trianglePoint) {
        this.isTriangleUp = isTriangleUp;
        int w = getWidth();
        int h = getHeight();
        float angle = 60 / 2f;
        // A 60-degree apex gives a half base of height times tan 30°, so a height of 20 gives
        // about 11.55.
        float halfTriangleWidth = (float) (triangleHeight * Math.tan(Math.toRadians(angle)));
        // The nearest the apex may come to either side without the base reaching the corner curve
        // or shadow. With shadow 8, radius 12 and half base 11.55 this is 31.55, so on a 300 px
        // width the point is clamped to 31.55..268.45.
        float safeWidth = shadowRadius + rectRadius + halfTriangleWidth;
        // 控制三角形的位置
        trianglePoint = Math.max(trianglePoint, safeWidth);
        trianglePoint = Math.min(trianglePoint, w - safeWidth);
        
        path.reset();
        float triangleStartY = isTriangleUp ? shadowRadius : h - shadowRadius;
        float triLeftX = trianglePoint - halfTriangleWidth;
        float triEndY = triangleStartY + (isTriangleUp ? triangleHeight : -triangleHeight);
        float triRightX = trianglePoint + halfTriangleWidth;
        // The apex sits on the shadow inset and the base on the rectangle's edge; the open contour
        // is closed implicitly when filled.
        path.moveTo(trianglePoint, triangleStartY);
        path.lineTo(triLeftX, triEndY);
        path.lineTo(triRightX, triEndY);
        
        float left = shadowRadius;
        float top = isTriangleUp ? shadowRadius + triangleHeight : shadowRadius;
        float right = w - shadowRadius;
        float bottom = isTriangleUp ? h - shadowRadius : h - shadowRadius - triangleHeight;
        
        path.addRoundRect(left, top, right, bottom, rectRadius, rectRadius, Path.Direction.CW);
        
        requestLayout();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outline is drawn first without a shadow. The fill follows with a shadow layer whose
        // blur radius equals the inset reserved on each side.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.clearShadowLayer();
        canvas.drawPath(path, paint);
        
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        canvas.drawPath(path, paint);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Custom measuring and layout handle only a single child.
        int childCount = getChildCount();
        // With zero or several children the view falls back to View's default measuring, and
        // onLayout places nothing.
        if (childCount != 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        
        // 测量子控件，之后可以得到子控件的宽高
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The incoming specs are not applied to the final size. For example, a child of 100x40
        // with shadow 8, radius 12 and triangle 20 gives 140 x 100.
        View child = getChildAt(0);
        
        // 测量自己
        setMeasuredDimension(
                (int) (child.getMeasuredWidth() + shadowRadius * 2 + rectRadius * 2),
                (int) (child.getMeasuredHeight() + shadowRadius * 2 + triangleHeight + rectRadius * 2));
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount != 1) {
            return;
        }
        
        View child = getChildAt(0);
        // The child sits inside the rectangle, inset by the corner radius, and below the triangle
        // when it points up, matching the space onMeasure added.
        int left = (int) (shadowRadius + rectRadius);
        int top = (int) (isTriangleUp ? shadowRadius + triangleHeight + rectRadius : shadowRadius + rectRadius);
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
    
    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        // Children get margin params, defaulting to wrap_content on both sides.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
    
    @Override
    protected MarginLayoutParams generateLayoutParams(LayoutParams lp) {
        return new MarginLayoutParams(lp);
    }
    
    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
