/*
 * Lays out a vertical zig-zag chain of box views joined by a drawn polyline, and colours the
 * stretches of that line that belong to finished boxes. setBoxes computes box anchors and bend
 * points with trigonometry, rebuilds the children and binds each node to its box. onMeasure and
 * onLayout then place every box at its anchor, put an end image under the last box and stretch a
 * mask over everything. Child order is fixed: boxes at indices 0 to n-1, then the end view, then
 * the mask, which is why bounds checks subtract two from the child count. mCurrentBoxIndex names
 * the highlighted box and usually changes only after the previous box's cancel or dismiss callback
 * fires.
 */
package com.soldedor.gzk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;

import java.util.ArrayList;
import java.util.List;

public class GzkBoxesLayout extends ViewGroup {

    /**
     * Held by reference as passed to setBoxes; removeOriginPath writes status into these same node
     * objects.
     */
    private List<GzkModuleBean.Node> boxes;
    /**
     * Ordered polyline vertices: box anchors carry their box index, bend points carry -1.
     */
    private List<Point> points;
    /**
     * paths.get(i) is the segment from box i to box i+1; the last box's entry holds only a moveTo.
     */
    private List<Path> paths;
    /**
     * Union of all segments, painted gray as the background track.
     */
    private Path path;

    /**
     * Both angles are degrees, converted with Math.toRadians wherever used.
     */
    private final int actualAngle = 30;

    private final int obtuseAngle = 150;

    /**
     * -1 means no box is current; setBoxes resets it whenever the node ids change.
     */
    private int mCurrentBoxIndex = -1;

    /**
     * Segments already reached, painted in originColor over the gray track.
     */
    private final Path originPath = new Path();

    /**
     * Partial segment of the running addOriginPath animation; merged into originPath when its
     * animator ends.
     */
    private final Path animatorPath = new Path();

    /**
     * Reused buffer: holds a box anchor before GzkBoxLayout.calc and is read back as that box's
     * left and top.
     */
    private final int[] tmp = new int[]{0, 0};

    /**
     * The first leg runs down-right at 30 degrees and the second back down-left; cl_second_len is
     * also the second leg of the route to box 1.
     */
    private final int cl_first_len; // center -> left
    private final int cl_second_len; // center -> left

    /**
     * lc_len is a leg going down-left; cr_len is a leg going up-right, since its y is subtracted.
     */
    private final int lc_len; // left -> center
    private final int cr_len; // center -> right

    private final int box_horizontal_distance; // 每个box之间水平距离

    private final int box_vertical_distance; // 每个box之间垂直距离

    private final int paddingTop; // top间距

    /**
     * One stroke paint serves all three paths; only its colour changes between draws.
     */
    private final Paint paint;
    private final int grayColor;
    private final int originColor;
    private final int maskColor;

    public GzkBoxesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskColor = Color.parseColor("#99FFFFFF");
        grayColor = Color.parseColor("#FFE6E6E6");
        originColor = Color.parseColor("#FFFFD5AF");
        // A ViewGroup skips onDraw by default; this turns drawing on so the track paths are
        // painted.
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        // Rounds the sharp turn at each bend point with a 10px radius.
        paint.setPathEffect(new CornerPathEffect(10));
        // Distances are converted from dp once here, so the whole geometry scales with screen
        // density.
        cl_first_len = Utils.dp2px(context, 120);
        cl_second_len = Utils.dp2px(context, 100);

        lc_len = Utils.dp2px(context, 110);

        cr_len = Utils.dp2px(context, 60);

        box_horizontal_distance = Utils.dp2px(context, 95);

        box_vertical_distance = Utils.dp2px(context, 120);

        paddingTop = Utils.dp2px(context, 84);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置box
     *
     * @param boxes    list
     * @param animator 是否播放item动画
     */
    public void setBoxes(List<GzkModuleBean.Node> boxes, boolean animator, GzkBoxLayout.OnClickListener clickListener) {
        // A change means no previous list, a different size, or a different id at some position;
        // otherwise the existing children are only rebound. boxes must not be null, as its size is
        // read.
        boolean changed = false;

        if (this.boxes == null || this.boxes.size() != boxes.size()) {
            changed = true;
        } else {
            for (int i = 0; i < this.boxes.size(); i++) {
                if (this.boxes.get(i).id != boxes.get(i).id) {
                    changed = true;
                    break;
                }
            }
        }

        // Stored before calc, which reads this.boxes.
        this.boxes = boxes;

        if (changed) {
            // box cfg信息有变化,重新addView
            mCurrentBoxIndex = -1;
            calc();
            addBoxViews();
            addEndView();
            addMaskView();
            initOriginPath();
        }

        // points is null for an empty list, so there is nothing to bind.
        if (points == null) {
            return;
        }

        for (Point point : points) {
            if (point.index >= 0) {
                // The child index equals the box index because addBoxViews inserted them in that
                // order.
                GzkBoxLayout box = (GzkBoxLayout) getChildAt(point.index);
                box.setBox(boxes.get(point.index), animator);
                box.setOnClickListener(new GzkBoxLayout.OnClickListener() {
                    @Override
                    public void onClickBox(int index) {
                        clickListener.onClickBox(index);
                    }
                });
            }
        }
    }

    /**
     * With no current box, or the same box again, the drop animation runs at once. Otherwise the
     * current box is dismissed first and only its callback drops the new box and records it, so
     * mCurrentBoxIndex keeps the old value while the dismissal plays.
     */
    public void onClickResource(int index, GzkBoxLayout.OnDismissCallback callback) {
        if (mCurrentBoxIndex == -1 || mCurrentBoxIndex == index) {
            mCurrentBoxIndex = index;
            getBoxByIndex(index).startDropAnimation(callback);
        } else {
            getBoxByIndex(mCurrentBoxIndex).startDismissAnimation(() -> {
                getBoxByIndex(index).startDropAnimation(callback);
                mCurrentBoxIndex = index;
            });
        }
    }

    /**
     * Every child, the mask included, gets z 0 and the chosen one z 10; at equal z the later-added
     * mask draws over the others, so only the chosen box sits above it.
     */
    public void showMaskView(int index) {
        View view = findViewWithTag("maskView");
        view.setVisibility(VISIBLE);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setZ(0);
            if (i == index) {
                child.setZ(10);
            }
        }

        GzkBoxLayout box = getBoxByIndex(index);
        box.setTitleBackground(maskColor);
    }

    /**
     * z values are not reset here; they stay until the next showMaskView.
     */
    public void hideMaskView(int index) {
        View view = findViewWithTag("maskView");
        view.setVisibility(GONE);

        GzkBoxLayout box = getBoxByIndex(index);
        box.setTitleBackground(Color.TRANSPARENT);
    }

    /**
     * 添加end view
     */
    private void addEndView() {
        ImageView endView = new ImageView(getContext());
        // onMeasure and onLayout find this view by its tag, not by position.
        endView.setTag("endView");
        endView.setImageResource(R.mipmap.ic_gzk_module_end);
        // The cast holds because generateDefaultLayoutParams is overridden to return
        // MarginLayoutParams.
        MarginLayoutParams lp = (MarginLayoutParams) generateDefaultLayoutParams();
        lp.width = Utils.dp2px(getContext(), 63);
        lp.height = Utils.dp2px(getContext(), 9);

        // topMargin sets the gap under the last box in onLayout; both margins are added to the
        // total height in onMeasure.
        lp.topMargin = Utils.dp2px(getContext(), 93);

        lp.bottomMargin = Utils.dp2px(getContext(), 94);
        addView(endView, lp);
    }

    private void addMaskView() {
        // Added last so it covers every earlier child at equal elevation; it starts hidden until
        // showMaskView.
        View mask = new View(getContext());
        mask.setBackgroundColor(maskColor);
        mask.setTag("maskView");
        LayoutParams lp = generateDefaultLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        addView(mask, lp);
        mask.setVisibility(GONE);
    }

    public void setCurrentBox(int index) {
        setCurrentBox(index, false);
    }

    public void setCurrentBox(int index, boolean anim) {
        // Valid indices exclude the last two children, the end and mask views.
        if (index < 0 || index >= getChildCount() - 2) {
            return;
        }

        // With anim true, re-selecting the current box replays setCurrent instead of returning.
        if (!anim && index == mCurrentBoxIndex) {
            return;
        }

        // When another box is current it is cancelled first, and the new box is set and recorded
        // only in the cancel callback.
        if (mCurrentBoxIndex >= 0 && mCurrentBoxIndex < getChildCount() - 2) {
            if (index != mCurrentBoxIndex) {
                ((GzkBoxLayout) getChildAt(mCurrentBoxIndex)).cancelCurrent(() -> {
                    GzkBoxLayout view = (GzkBoxLayout) getChildAt(index);
                    view.setCurrent(anim);
                    mCurrentBoxIndex = index;
                });
                return;
            }
        }
        GzkBoxLayout view = (GzkBoxLayout) getChildAt(index);
        view.setCurrent(anim);
        mCurrentBoxIndex = index;
    }

    public GzkModuleBean.Node getBox(int index) {
        return boxes.get(index);
    }

    public GzkBoxLayout getBoxByIndex(int index) {
        return (GzkBoxLayout) getChildAt(index);
    }

    public int getBoxCount() {
        // 0 before the first setBoxes call.
        return boxes == null ? 0 : boxes.size();
    }

    /**
     * 初始化已有资料path
     */
    private void initOriginPath() {
        // Rebuilt from scratch: each box with status 1 contributes its outgoing segment, so
        // statuses 1,1,0 colour the segments 0 to 1 and 1 to 2.
        originPath.reset();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).status == 1) {
                originPath.addPath(paths.get(i));
            }
        }
    }

    /**
     * Takes the segments out of the coloured path at once, with no animation, by clearing the
     * shared nodes' status and rebuilding.
     */
    public void removeOriginPath(List<Integer> adds) {
        for (Integer index : adds) {
            boxes.get(index).status = 0;
        }

        initOriginPath();
        invalidate();
    }

    /**
     * Grows each listed segment in turn from its box toward the next box. Duration is length
     * divided by 0.5, so a 300px segment takes 600ms. Node status is not changed here. An empty
     * list starts nothing, changes no current box and never runs task.
     */
    public void addOriginPath(List<Integer> adds, Runnable task) {
        List<Animator> animators = new ArrayList<>();
        for (Integer index : adds) {
            Path p = paths.get(index);
            PathMeasure pm = new PathMeasure(p, false);
            ValueAnimator pathAnim = ValueAnimator.ofFloat(0, pm.getLength());
            pathAnim.setDuration((long) (pm.getLength() / 0.5f)); // speed 0.5px/ms
            pathAnim.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                animatorPath.reset();
                // startWithMoveTo true makes each frame's partial path a fresh subpath beginning
                // at the box anchor.
                pm.getSegment(0f, value, animatorPath, true);
                postInvalidate();
            });
            pathAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 动画完成的path并入已有path
                    originPath.addPath(animatorPath);
                    animatorPath.reset();
                }
            });
            animators.add(pathAnim);
        }

        if (animators.size() != 0) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(animators);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 切换current box
                    int index = adds.get(adds.size() - 1);
                    // The box after the last listed index becomes current, clamped to the last
                    // box: with 5 boxes, adds [2,3] selects box 4 and adds [4] also selects box 4.
                    index = Math.min(index + 1, boxes.size() - 1);
                    GzkBoxLayout v = (GzkBoxLayout) getChildAt(index);
                    v.setCurrent(true);
                    mCurrentBoxIndex = index;
                    if (task != null) {
                        task.run();
                    }
                }
            });
            // 先执行消失动画
            ((GzkBoxLayout) getChildAt(mCurrentBoxIndex)).cancelCurrent(animatorSet::start);
        }
    }

    /**
     * Starts at box index's anchor and draws a line to each following vertex up to and including
     * the next box's anchor, e.g. A0, b, b, A1 becomes A0 to b to b to A1. For the last box
     * nothing follows, leaving only the moveTo.
     */
    private Path getPathByIndex(int index) {
        Path path = new Path();
        boolean start = false;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (p.index == index) {
                path.moveTo(p.x, p.y);
                start = true;
            } else if (start) {
                path.lineTo(p.x, p.y);
                if (p.index == index + 1) {
                    break;
                }
            }
        }
        return path;
    }

    private Point getPointByIndex(int index) {
        for (Point point : points) {
            if (point.index == index) {
                return point;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Before the first setBoxes there are no points or children to place.
        if (points == null || getChildCount() == 0) {
            return;
        }
        int height = 0;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (p.index >= 0) {
                tmp[0] = p.x;
                tmp[1] = p.y;
                View child = getChildAt(p.index);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                ((GzkBoxLayout) child).calc(tmp);
                int childY = tmp[1];
                int childX = tmp[0];
                child.layout(childX, childY, childX + w, childY + h);
                // Points are in order, so after the loop this is the bottom of the last box.
                height = childY + h;
            }
        }

        // endView
        View endView = findViewWithTag("endView");
        MarginLayoutParams lp = (MarginLayoutParams) endView.getLayoutParams();
        // Centred horizontally within this layout's width.
        int endX = (int) ((r - l) / 2f - endView.getMeasuredWidth() / 2f);
        endView.layout(endX,
                height + lp.topMargin,
                endX + endView.getMeasuredWidth(),
                height + lp.topMargin + endView.getMeasuredHeight());

        // maskView
        View maskView = findViewWithTag("maskView");
        maskView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a provisional size, replaced at the end once the chain's height is known.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (points == null || points.size() == 0) {
            return;
        }

        int height = 0;

        int endIndex = getBoxCount() - 1;

        for (Point point : points) {
            height = Math.max(height, point.y);
            if (point.index >= 0) {
                View child = getChildAt(point.index);
                int childWidthSpec = widthMeasureSpec;
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                if (width > 0) {
                    // Left-column boxes (index%4==1) are limited to twice their anchor x and
                    // right-column ones (index%4==3) to twice their distance from the right edge,
                    // the widest a child centred on its anchor could be; e.g. width 1080 with a
                    // right anchor at 800 gives 560. Centre boxes keep the parent spec.
                    if (point.index % 4 == 1) {
                        int w = point.x * 2;
                        childWidthSpec = MeasureSpec.makeMeasureSpec(w, mode);
                    } else if (point.index % 4 == 3) {
                        int w = (width - point.x) * 2;
                        childWidthSpec = MeasureSpec.makeMeasureSpec(w, mode);
                    }
                }
                measureChild(child, childWidthSpec, heightMeasureSpec);
                // The last box decides the height: its top from calc plus its measured height
                // replaces the running maximum of point y.
                if (point.index == endIndex) {
                    GzkBoxLayout box = (GzkBoxLayout) child;
                    tmp[0] = point.x;
                    tmp[1] = point.y;
                    box.calc(tmp);
                    height = tmp[1] + box.getMeasuredHeight();
                }
            }
        }

        // endView
        View endView = findViewWithTag("endView");
        measureChild(endView, widthMeasureSpec, heightMeasureSpec);
        MarginLayoutParams lp = (MarginLayoutParams) endView.getLayoutParams();
        // Room for the end view and both of its margins below the last box.
        height += endView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

        // maskView
        View maskView = findViewWithTag("maskView");
        // Measured at exactly the final height so the mask covers the whole chain.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measureChild(maskView, widthMeasureSpec, heightSpec);

        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null || points.size() == 0) {
            return;
        }

        // Gray track first, then the coloured and animating paths over it.
        paint.setColor(grayColor);
        canvas.drawPath(path, paint);

        paint.setColor(originColor);
        canvas.drawPath(originPath, paint);
        canvas.drawPath(animatorPath, paint);
    }

    private void addBoxViews() {
        if (points == null || points.size() == 0) {
            return;
        }

        // Also removes the old end and mask views; setBoxes appends fresh ones after this. Nodes
        // are bound to the new boxes later, in setBoxes.
        removeAllViews();
        for (Point point : points) {
            if (point.index >= 0) {
                GzkBoxLayout child = new GzkBoxLayout(getContext(), point.index);
                addView(child, point.index);
            }
        }
    }

    /**
     * Reads getWidth(), so horizontal positions follow the width at the moment setBoxes runs.
     * Boxes 0 and 1 have their own routes; after that i%4 picks 2 left to centre, 3 centre to
     * right, 0 right to centre, 1 centre to left, giving columns centre, left, centre, right,
     * centre, left, each box 120dp lower.
     */
    private void calc() {
        if (boxes == null || boxes.size() == 0) {
            points = null;
            return;
        }

        points = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            if (i == 0) {
                calcFirstPoint();
            } else if (i == 1) {
                calcSecondPoint();
            } else {
                int mod = i % 4;
                if (mod == 0) {
                    calcRightToCenter();
                } else if (mod == 2) {
                    calcLeftToCenter();
                } else if (mod == 1) { // center -> left
                    calcCenterToLeft();
                } else { // center -> right
                    calcCenterToRight();
                }
            }
        }

        // Anchors appear in box order, so paths ends up indexed by box.
        path = new Path();
        paths = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (point.index >= 0) {
                Path p = getPathByIndex(point.index);
                paths.add(p);
                path.addPath(p);
            }
        }
    }

    // 第一个box位于水平中心
    private void calcFirstPoint() {
        // y is half of 60dp (sin 30) plus paddingTop, about 114dp from the top.
        int x = getWidth() / 2;
        int y = (int) (Utils.dp2px(getContext(), 60) * Math.sin(Math.toRadians(actualAngle))) + paddingTop;
        points.add(new Point(0, x, y));
    }

    private void calcSecondPoint() {
        Point start = points.get(points.size() - 1);
        // Box 1 sits 95dp left of and 120dp below box 0.
        Point end = new Point(start.index + 1, getWidth() / 2 - box_horizontal_distance, start.y + box_vertical_distance);

        int k = Utils.dp2px(getContext(), 60);
        // center
        int x = (int) (getWidth() / 2 - k * Math.cos(Math.toRadians(actualAngle)));
        int y = paddingTop;
        points.add(new Point(x, y));

        // point
        x = (int) (x - cl_second_len * Math.cos(Math.toRadians(actualAngle)));
        y = (int) (y + cl_second_len * Math.sin(Math.toRadians(actualAngle)));
        points.add(new Point(x, y));

        // Bend where the down-left leg meets a 150-degree line through the end anchor.
        points.add(getPoint(x, y, obtuseAngle, end.x, end.y, 30));

        points.add(end);
    }

    private void calcCenterToLeft() {
        Point start = points.get(points.size() - 1);
        Point end = new Point(start.index + 1, start.x - box_horizontal_distance, start.y + box_vertical_distance);
        // point
        int x = (int) (start.x + cl_first_len * Math.cos(Math.toRadians(actualAngle)));
        int y = (int) (start.y + cl_first_len * Math.sin(Math.toRadians(actualAngle)));
        points.add(new Point(x, y));

        x = (int) (x - cl_second_len * Math.cos(Math.toRadians(actualAngle)));
        y = (int) (y + cl_second_len * Math.sin(Math.toRadians(actualAngle)));
        points.add(new Point(x, y));

        points.add(getPoint(x, y, obtuseAngle, end.x, end.y, 30));

        points.add(end);
    }

    private void calcLeftToCenter() {
        Point start = points.get(points.size() - 1);
        Point end = new Point(start.index + 1, start.x + box_horizontal_distance, start.y + box_vertical_distance);
        // point
        int x = (int) (start.x - lc_len * Math.cos(Math.toRadians(actualAngle)));
        int y = (int) (start.y + lc_len * Math.sin(Math.toRadians(actualAngle)));
        points.add(new Point(x, y));

        points.add(getPoint(x, y, obtuseAngle, end.x, end.y, 30));

        points.add(end);
    }

    private void calcCenterToRight() {
        Point start = points.get(points.size() - 1);
        Point end = new Point(start.index + 1, start.x + box_horizontal_distance, start.y + box_vertical_distance);

        // point
        int x = (int) (start.x + cr_len * Math.cos(Math.toRadians(actualAngle)));
        int y = (int) (start.y - cr_len * Math.sin(Math.toRadians(actualAngle)));
        points.add(new Point(x, y));

        points.add(getPoint(x, y, obtuseAngle, end.x, end.y, 30));

        points.add(end);
    }

    private void calcRightToCenter() {
        Point start = points.get(points.size() - 1);
        Point end = new Point(start.index + 1, start.x - box_horizontal_distance, start.y + box_vertical_distance);

        // A single bend joins the two anchors: at dp scale it falls about 151 left of and 87 below
        // the start, about 56 left of and 33 above the end.
        points.add(getPoint(start.x, start.y, 30, end.x, end.y, obtuseAngle));

        points.add(end);
    }

    /**
     * y1 - tan(a) * (x - x1) = y2 - tan(b) * (x - x2)
     *
     * @param x1 start x
     * @param y1 start y
     * @param a  第一条直线角度
     * @param x2 end x
     * @param y2 end y
     * @param b  第二条直线角度
     * @return 两条直线交点
     */
    private Point getPoint(int x1, int y1, int a, int x2, int y2, int b) {
        // y = y1 - tan(a) * (x - x1);
        double pa = Math.tan(Math.toRadians(a));
        // y = y2 - tan(b) * (x - x2);
        double pb = Math.tan(Math.toRadians(b));
        // Solves the two line equations for x, then evaluates the second line there; both casts
        // truncate toward zero. Example: getPoint(0,0,30,100,0,150) gives pa≈0.577, pb≈-0.577,
        // x=50 and y≈-28.87, returned as (50,-28), which on screen is above both points.
        int x = (int) ((y2 - y1 - pa * x1 + pb * x2) / (pb - pa));
        int y = (int) (y2 - pb * (x - x2));
        return new Point(x, y);
    }

    /**
     * A vertex of the polyline; index is the box number for anchors and -1 for bend points.
     */
    private static class Point {
        public Point(int index, int x, int y) {
            this.index = index;
            this.x = x;
            this.y = y;
        }

        public Point(int x, int y) {
            this.index = -1;
            this.x = x;
            this.y = y;
        }

        public int index;
        public int x;
        public int y;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // MarginLayoutParams here lets addEndView, onMeasure and onLayout cast children's params
        // safely.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Converts incoming params to the margin type so every child keeps margin-capable params.
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML also get margin-capable params.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
