/*
 * A drawing pad on a white grid: one finger draws smoothed strokes and two fingers pan the page up
 * and down. The page is three view heights tall and is scrolled by offsetY. An optional SeekBar
 * and the pan gesture keep each other in step through the same 0..100 scale. Each committed stroke
 * is stored as a path with its own color and width. Undo, redo and clear swap whole snapshots of
 * those three lists, kept on matching stacks.
 */
package com.soldedor.gzk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class DraftPaperView extends View {

    private static final int SLIDER_WIDTH = 30;
    /**
     * paths, colors and strokeWidths are parallel lists: index i of each belongs to one committed
     * stroke, and every change adds to or replaces all three together so onDraw can read them by
     * the same index.
     */
    private List<Path> paths = new ArrayList<>();
    private Path currentPath;
    private Paint paint;
    /**
     * Each snapshot is one entry on each of the three matching stacks, pushed and popped together;
     * the copies are new lists holding the same Path objects.
     */
    private Stack<List<Path>> undoStack = new Stack<>();
    private Stack<List<Path>> redoStack = new Stack<>();
    private List<Integer> colors = new ArrayList<>();
    private List<Float> strokeWidths = new ArrayList<>();
    private Stack<List<Integer>> undoColorStack = new Stack<>();
    private Stack<List<Float>> undoWidthStack = new Stack<>();
    private Stack<List<Integer>> redoColorStack = new Stack<>();
    private Stack<List<Float>> redoWidthStack = new Stack<>();
    /**
     * While a stroke is drawn these hold page coordinates; while two fingers pan they hold raw
     * screen coordinates.
     */
    private float lastTouchX;
    private float lastTouchY;
    private float offsetX = 0;
    private float offsetY = 0;
    /**
     * Lowest allowed offsetY; onSizeChanged sets it to minus two view heights, e.g. -2000 for a
     * 1000 px view.
     */
    private float minOffsetY = 0;
    private ScaleGestureDetector scaleDetector;
    private boolean isScaling = false;
    private int pointerCount = 0;
    private int currentColor = Color.BLACK;
    private float currentStrokeWidth = 8f;
    private int contentHeight;
    private SeekBar scrollBar;

    public DraftPaperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(currentColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(currentStrokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // The listener only sets and clears isScaling; the scale factor is never read, so two
        // fingers pan rather than zoom.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        setBackgroundColor(Color.WHITE);
    }

    public void setScrollBar(SeekBar scrollBar) {
        this.scrollBar = scrollBar;
        this.scrollBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Maps progress 0..100 onto the scrollable range. With a 1000 px view the
                    // content is 3000 px, so progress 50 gives offsetY -(3000 - 1000) * 50 / 100 =
                    // -1000.
                    float contentHeight = Math.max(0, DraftPaperView.this.contentHeight - getHeight());
                    offsetY = -(contentHeight * progress) / 100;
                    invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // The page is three screens tall, so the scroll range is the two heights below the first
        // screen.
        contentHeight = h * 3;
        minOffsetY = Math.min(0, getHeight() - contentHeight);
        
        if (scrollBar != null) {
            // Matches the 0..100 scale used by the slider listener and by updateScrollBar.
            scrollBar.setMax(100);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so onScaleBegin can set isScaling before the switch
        // below checks it.
        scaleDetector.onTouchEvent(event);
        
        // Subtracting the offsets undoes the translate in onDraw, turning screen points into page
        // points so strokes stay put after scrolling.
        final float x = event.getX() - offsetX;
        final float y = event.getY() - offsetY;
        
        pointerCount = event.getPointerCount();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isScaling && pointerCount == 1) {
                    startNewPath(x, y);
                    return true;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns the gesture into a pan and drops the unfinished stroke
                // without saving it.
                if (pointerCount == 2) {
                    isScaling = true;
                    currentPath = null;
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!isScaling && currentPath != null && pointerCount == 1) {
                    // while drawing, the last touch point is kept in content coordinates
                    currentPath.quadTo(lastTouchX, lastTouchY, (x + lastTouchX) / 2, (y + lastTouchY) / 2);
                    lastTouchX = x;
                    lastTouchY = y;
                    invalidate();
                    return true;
                }
                if (isScaling && pointerCount >= 2) {
                    // The offset moves against the finger: a 30 px downward move takes offsetY
                    // from -500 to -530, which is then clamped.
                    final float dy = event.getY() - lastTouchY;
                    offsetY -= dy;
                    
                    float contentHeight = Math.max(0, this.contentHeight - getHeight());
                    // Keeps offsetY between minOffsetY and zero.
                    offsetY = Math.max(minOffsetY, Math.min(offsetY, 0));
                    
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    invalidate();
                    updateScrollBar();
                    return true;
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;

            // The snapshot is taken before the stroke is added, so one undo removes exactly this
            // stroke; saveState also empties the redo stacks.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (currentPath != null) {
                    saveState();
                    paths.add(currentPath);
                    colors.add(currentColor);
                    strokeWidths.add(currentStrokeWidth);
                    currentPath = null;
                }
                // pointerCount still counts the finger being lifted, so this tests how many remain
                // down.
                if (pointerCount - 1 <= 1) {
                    isScaling = false;
                }
                break;
        }
        // Cases that break out of the switch end here, recording the raw screen position.
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        return true;
    }

    private void startNewPath(float x, float y) {
        currentPath = new Path();
        currentPath.moveTo(x, y);
        lastTouchX = x;
        lastTouchY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the translate from leaking into later drawing on this canvas.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        
        drawGridBackground(canvas);
        
        for (int i = 0; i < paths.size(); i++) {
            paint.setColor(colors.get(i));
            paint.setStrokeWidth(strokeWidths.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
        
        // The stroke in progress is drawn with the current pen, so a pen change while drawing
        // shows at once and is what gets committed.
        if (currentPath != null) {
            paint.setColor(currentColor);
            paint.setStrokeWidth(currentStrokeWidth);
            canvas.drawPath(currentPath, paint);
        }
        
        canvas.restore();
    }

    /**
     * ScaleListener marks two-finger gestures so that single-finger moves do not draw during them.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            isScaling = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            isScaling = false;
        }
    }

    /**
     * The grid is drawn in page coordinates, so it scrolls with the strokes and covers the full
     * three-screen height.
     */
    private void drawGridBackground(Canvas canvas) {
        Paint gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#EEEEEE"));
        gridPaint.setStrokeWidth(1f);
        
        int gridSpacing = 40;
        int width = getWidth();
        int height = contentHeight;
        
        // With a width of 1080, vertical lines fall at 0, 40, ... 1040, which makes 27 lines.
        for (int i = 0; i < width; i += gridSpacing) {
            canvas.drawLine(i, 0, i, height, gridPaint);
        }
        
        for (int i = 0; i < height; i += gridSpacing) {
            canvas.drawLine(0, i, width, i, gridPaint);
        }
    }

    private void updateScrollBar() {
        if (scrollBar != null && getHeight() > 0) {
            float contentHeight = Math.max(0, this.contentHeight - getHeight());
            if (contentHeight > 0) {
                // With a 1000 px view the range is 2000, so offsetY -1000 gives progress 50.
                int progress = (int) (-offsetY * 100 / contentHeight);
                scrollBar.setProgress(progress);
            } else {
                scrollBar.setProgress(0);
            }
        }
    }

    /**
     * Undo saves the current lists for redo, then restores the previous snapshot; with an empty
     * undo stack it does nothing.
     */
    public void undo() {
        if (!undoStack.isEmpty()) {
            redoStack.push(new ArrayList<>(paths));
            redoColorStack.push(new ArrayList<>(colors));
            redoWidthStack.push(new ArrayList<>(strokeWidths));
            paths = undoStack.pop();
            colors = undoColorStack.pop();
            strokeWidths = undoWidthStack.pop();
            invalidate();
            updateScrollBar();
        }
    }

    /**
     * Redo mirrors undo: the current lists go back on the undo stacks before the redo snapshot is
     * restored.
     */
    public void redo() {
        if (!redoStack.isEmpty()) {
            undoStack.push(new ArrayList<>(paths));
            undoColorStack.push(new ArrayList<>(colors));
            undoWidthStack.push(new ArrayList<>(strokeWidths));
            paths = redoStack.pop();
            colors = redoColorStack.pop();
            strokeWidths = redoWidthStack.pop();
            invalidate();
            updateScrollBar();
        }
    }

    /**
     * saveState copies the lists before they are cleared, so undo can bring the whole drawing
     * back.
     */
    public void clear() {
        saveState();
        paths.clear();
        colors.clear();
        strokeWidths.clear();
        redoStack.clear();
        redoColorStack.clear();
        redoWidthStack.clear();
        invalidate();
    }

    /**
     * Any new change makes the redo history invalid, so all three redo stacks are emptied
     * together.
     */
    private void saveState() {
        undoStack.push(new ArrayList<>(paths));
        undoColorStack.push(new ArrayList<>(colors));
        undoWidthStack.push(new ArrayList<>(strokeWidths));
        redoStack.clear();
        redoColorStack.clear();
        redoWidthStack.clear();
    }

    /**
     * Pen settings take effect from the next frame and are stored with a stroke only when it is
     * committed.
     */
    public void setPenColor(int color) {
        this.currentColor = color;
    }

    public void setPenWidth(float width) {
        this.currentStrokeWidth = width;
    }
}
