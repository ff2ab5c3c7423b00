/*
 * Records finger strokes in two stores kept in step: Android Path objects used for drawing, and
 * integer point lists used to save and load the drawing as JSON. Each store has an active list and
 * a recycle list, so undo and redo move the last stroke between them. A one-finger gesture starts
 * a stroke and extends it with quadratic curves through the midpoints of successive samples. When
 * a second finger lands during a stroke, that stroke is dropped from both stores and later moves
 * shift everything vertically. Loading rebuilds the paths from the points, which replaces both
 * containers.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手指画笔，用手指画画，支持撤销和重做功能，双指拖动时上下移动视图
 */
public class GzkFingerPaintView extends View {

    /**
     * Shared by every stroke; init fixes it at a 5 px red stroke with round caps and joins, so all
     * strokes look the same.
     */
    private Paint paint;
    /**
     * Drawing store; its list index i is the same stroke as index i in pointContainer, because
     * every change is applied to both in the same order.
     */
    private PathContainer pathContainer;
    /**
     * Serializable copy of the strokes as int points; loadFromJson rebuilds pathContainer from it.
     */
    private PointContainer pointContainer;
    /**
     * Tracks live pointer ids in the order they went down; in SCROLL it decides which finger's
     * movement drives the offset.
     */
    private PointerIdContainer pointerIDContainer;

    /**
     * Null until the first ACTION_DOWN; after a scroll drops back to one finger it stays IDLE
     * until the next ACTION_DOWN.
     */
    private TouchState touchState;
    /**
     * Last sample used: in DRAW it is the previous point and the next curve's control point, in
     * SCROLL it is the anchor the vertical delta is measured from.
     */
    private float currentX, currentY;

    public GzkFingerPaintView(Context context) {
        super(context, null);
        init();
    }

    public GzkFingerPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        pathContainer = new PathContainer();
        pointContainer = new PointContainer();
        pointerIDContainer = new PointerIdContainer();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Null or empty input leaves the drawing unchanged. A parse error, including a missing
     * "points" or "recycle" key, throws before either field is assigned, so the old drawing is
     * kept.
     */
    public void loadFromJson(String json) {
        if (TextUtils.isEmpty(json)) return;
        try {
            pointContainer = PointContainer.JsonConvert.jsonToObject(json);
            pathContainer = pointContainer.toPathContainer();
            postInvalidate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only to the container present now; loadFromJson builds a new PathContainer without a
     * callback, so set it again after a load.
     */
    public void setPathCallback(PathCallback callback) {
        if (pathContainer != null) pathContainer.setCallback(callback);
    }

    /**
     * Reads and parses on a new background thread. fileToJson returns null when reading fails, and
     * loadFromJson then treats it as empty input.
     */
    public void loadFromFile(File file) {
        new Thread(() -> {
            System.currentTimeMillis();
            String json = PointContainer.FileConvert.fileToJson(file);
            loadFromJson(json);
            postInvalidate();
        }).start();
    }

    /**
     * The JSON is built inside the new thread, from whatever pointContainer holds when the thread
     * runs.
     */
    public void storeToFile(File file) {
        new Thread(() -> PointContainer.FileConvert.jsonToFile(file, getJson())).start();
    }

    /**
     * Returns null when serialization throws.
     */
    public String getJson() {
        String json = null;
        try {
            json = PointContainer.JsonConvert.objectToJson(pointContainer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Both containers pop from their recycle lists, so the restored path and points are the same
     * stroke. With nothing recycled the lists stay unchanged, but the callback still fires.
     */
    public void redo() {
        pathContainer.recoverLastPath();
        pointContainer.recoverLastPoints();
        postInvalidate();
    }

    public void clear() {
        pathContainer.clear();
        pointContainer.clear();
        postInvalidate();
    }

    /**
     * Moves the last stroke from the active lists to the recycle lists of both containers, so redo
     * can bring it back.
     */
    public void undo() {
        pathContainer.recycleLastPath();
        pointContainer.recycleLastPoints();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFinger(canvas);
    }

    private void drawFinger(Canvas canvas) {
        pathContainer.drawPath(canvas, paint);
    }

    /**
     * Always returns true so the view keeps receiving the whole gesture. Any exception is printed
     * and swallowed, and the view is redrawn after every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // 需要处理多点触摸 的情况，如果多点的话，那么就取消当前的绘图（默认是移动视图）
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture forgets the pointer ids left over from the previous one.
                    pointerIDContainer.resetPointer();
                    pointerIDContainer.addPointer(event.getPointerId(0));

                    // Every down starts a stroke in both stores: pathStart adds a Path and
                    // addPoint with true opens a new point list, which keeps their indexes
                    // aligned.
                    touchState = TouchState.DRAW;
                    currentX = event.getX(0);
                    currentY = event.getY(0);

                    pathContainer.pathStart(currentX, currentY);
                    pointContainer.addPoint(currentX, currentY, true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the DRAW-to-SCROLL switch discards the stroke; later multi-finger moves
                    // leave the state SCROLL without removing anything else.
                    if (event.getPointerCount() > 1) {
                        if (touchState == TouchState.DRAW) {
                            touchState = TouchState.SCROLL;
                            // 取消刚刚生成的 path
                            pathContainer.removeLastPath();
                            pointContainer.removeLastPoints();
                        }
                    } else {
                        // Lifting back to one finger ends the scroll without resuming drawing,
                        // because the stroke was already discarded.
                        if (touchState == TouchState.SCROLL) {
                            touchState = TouchState.IDLE;
                        }
                    }

                    if (touchState == TouchState.IDLE) break;
                    // isFirstPointerChanged records the id it compares. The first SCROLL move
                    // after a down always sees a change (old id is -1), so that move only
                    // re-anchors currentX/currentY and the view does not jump.
                    if (touchState == TouchState.SCROLL && pointerIDContainer.isFirstPointerChanged()) {
                        // 如果当前多点中，第一个点发生了改变，这步进行位置重置
                        currentX = event.getX(pointerIDContainer.getFirstPointerIndex());
                        currentY = event.getY(pointerIDContainer.getFirstPointerIndex());
                        break;
                    }

                    // 排名根据新增的先后，排序，first 总是排在第一个的，所以如果在多点触控中发生 first编号发生变化，就进行清空之前的点即可
                    int pointerIndex = pointerIDContainer.getFirstPointerIndex();
                    if (touchState == TouchState.DRAW) {
                        // Example: currentX/Y (0,0) with samples (10,4) then (20,8) gives
                        // quadTo(0,0 → 5,2) then quadTo(10,4 → 15,6). The curve passes through
                        // midpoints, and pathEnd on ACTION_UP adds a line to (20,8).
                        int historySize = event.getHistorySize();
                        // The historical samples, then the event's own current one.
                        for (int i = 0; i <= historySize; i++) {
                            float x = i < historySize ? event.getHistoricalX(pointerIndex, i) : event.getX(pointerIndex);
                            float y = i < historySize ? event.getHistoricalY(pointerIndex, i) : event.getY(pointerIndex);

                            // 二阶贝塞尔曲线的（控制点，结束点）
                            pathContainer.pathMove(currentX, currentY, (x + currentX) / 2F, (y + currentY) / 2F);
                            // Stores the raw sample, not the midpoint; toPathContainer recomputes
                            // the same midpoints from consecutive points when loading.
                            pointContainer.addPoint(x, y, false);

                            currentX = x;
                            currentY = y;
                        }
                    } else {
                        // 如果没有绘图状态，那么就移动视图
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);

                        // Only the vertical delta is applied. Recycled paths and points shift too,
                        // so a later redo lands where the view has scrolled. The delta is whole
                        // pixels, as the int points take it; the rest carries to the next move.
                        float dy = (int) (y - currentY);
                        pathContainer.offsetPath(0F, dy);
                        pointContainer.offsetAllPoints(0F, dy);

                        currentX = x;
                        // Example: y - currentY = 7.8 gives dy = 7; the anchor moves by 7, so the
                        // remaining 0.8 counts toward the next move.
                        currentY += dy;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Later pointers are appended, so the first id only changes when the earliest
                    // finger still down is lifted.
                    pointerIDContainer.addPointer(event.getPointerId(event.getActionIndex()));
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // If the first finger lifts, the next one in arrival order becomes first, and
                    // the next SCROLL move re-anchors to it.
                    pointerIDContainer.removePointer(event.getPointerId(event.getActionIndex()));
                    break;
                case MotionEvent.ACTION_UP:
                    pointerIDContainer.removePointer(event.getPointerId(0));

                    // Only a stroke still in DRAW is finished; a gesture that turned into a scroll
                    // already had its stroke removed.
                    if (touchState == TouchState.DRAW) {
                        // 最后一个有效点的位置
                        pathContainer.pathEnd(currentX, currentY);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        postInvalidate();
        return true;
    }

    private enum TouchState {
        IDLE, DRAW, SCROLL
    }

    /**
     * Ordered list of live pointer ids. The first entry is the earliest finger still down, and
     * oldFirstPointerId holds the first id last reported by isFirstPointerChanged.
     */
    private static class PointerIdContainer {
        private final List<Integer> pointerIds;
        private int firstPointerId;
        private int oldFirstPointerId;

        public PointerIdContainer() {
            pointerIds = new ArrayList<>();
            oldFirstPointerId = -1;
        }

        public void resetPointer() {
            pointerIds.clear();
            // 0 stands for the first id whenever the list is empty.
            firstPointerId = 0;
            oldFirstPointerId = -1;
        }

        public void addPointer(int pointerID) {
            pointerIds.add(pointerID);
            firstPointerId = pointerIds.get(0);
        }

        public void removePointer(int pointerID) {
            // The cast selects remove(Object), which removes the id value; remove(int) would treat
            // it as a list position.
            pointerIds.remove((Integer) pointerID);
            if (pointerIds.size() > 0) firstPointerId = pointerIds.get(0);
            else firstPointerId = 0;
        }

        public int getFirstPointerIndex() {
            return firstPointerId;
        }

        /**
         * Returns true once per change of the first id and records it, so repeated calls without a
         * change return false.
         */
        public boolean isFirstPointerChanged() {
            if (firstPointerId != oldFirstPointerId) {
                oldFirstPointerId = firstPointerId;
                return true;
            }
            return false;
        }
    }

    /**
     * Each inner list is one stroke, in the same order as PathContainer's paths. recyclePointsList
     * is a LIFO stack that undo pushes to and redo pops from.
     */
    private static class PointContainer {
        public PointContainer() {
            pointsList = new ArrayList<>();
            recyclePointsList = new ArrayList<>();
        }

        public PointContainer(List<List<Point>> pointsList, List<List<Point>> recyclePointsList) {
            this.pointsList = pointsList;
            this.recyclePointsList = recyclePointsList;
        }

        public List<List<Point>> pointsList;
        public List<List<Point>> recyclePointsList;

        /**
         * Coordinates are truncated to int, e.g. 12.9 becomes 12. When no stroke exists yet, a new
         * one is opened even if isNewPathStart is false.
         */
        public void addPoint(float x, float y, boolean isNewPathStart) {
            List<Point> points;
            if (isNewPathStart || pointsList.size() == 0) {
                points = new ArrayList<>();
                pointsList.add(points);
            } else {
                points = pointsList.get(pointsList.size() - 1);
            }
            points.add(new Point((int) x, (int) y));
        }

        public void recycleLastPoints() {
            if (pointsList.size() > 0)
                recyclePointsList.add(pointsList.remove(pointsList.size() - 1));
        }

        public void recoverLastPoints() {
            if (recyclePointsList.size() > 0)
                pointsList.add(recyclePointsList.remove(recyclePointsList.size() - 1));
        }

        public void removeLastPoints() {
            if (pointsList.size() > 0)
                pointsList.remove(pointsList.size() - 1);
        }

        /**
         * Recycled strokes are shifted too, so a redone stroke lines up with the scrolled drawing.
         * The compound += truncates to int; callers pass whole-pixel deltas, so nothing is lost.
         */
        public void offsetAllPoints(float x, float y) {
            List<Point> pointList;
            Point point;
            for (int i = 0; i < pointsList.size(); i++) {
                pointList = pointsList.get(i);
                for (int j = 0; j < pointList.size(); j++) {
                    point = pointList.get(j);
                    point.x += x;
                    point = pointList.get(j);
                    point.y += y;
                }
            }

            for (int i = 0; i < recyclePointsList.size(); i++) {
                pointList = recyclePointsList.get(i);
                for (int j = 0; j < pointList.size(); j++) {
                    point = pointList.get(j);
                    point.x += x;
                    point = pointList.get(j);
                    point.y += y;
                }
            }
        }

        /**
         * Converts both lists separately, then keeps only their path lists; the result has no
         * callback.
         */
        private PathContainer toPathContainer() {
            PathContainer pathContainer = toPathContainer(pointsList);
            PathContainer recyclePathContainer = toPathContainer(recyclePointsList);
            return new PathContainer(pathContainer, recyclePathContainer);
        }

        /**
         * Mirrors the live drawing. A one-point stroke gets only moveTo. Points
         * (0,0),(10,4),(20,8) give quadTo(0,0,5,2), quadTo(10,4,15,6), then lineTo(20,8) at the
         * last point.
         */
        private PathContainer toPathContainer(List<List<Point>> pointsList) {
            PathContainer pathContainer = new PathContainer();
            List<Point> points;
            for (int i = 0; i < pointsList.size(); i++) {
                points = pointsList.get(i);
                for (int j = 0; j < points.size(); j++) {
                    if (j == 0) pathContainer.pathStart(points.get(j).x, points.get(j).y);
                    else {
                        float currentX = points.get(j).x;
                        float currentY = points.get(j).y;
                        float oldX = points.get(j - 1).x;
                        float oldY = points.get(j - 1).y;
                        // 二阶贝塞尔曲线的（控制点，结束点）
                        pathContainer.pathMove(oldX, oldY, (currentX + oldX) / 2F, (currentY + oldY) / 2F);
                        if (j == points.size() - 1) pathContainer.pathEnd(currentX, currentY);
                    }
                }
            }
            return pathContainer;
        }

        public void clear() {
            pointsList.clear();
            recyclePointsList.clear();
        }

        /**
         * Format: {"points":[[{"x":int,"y":int},...],...],"recycle":[...]}, with one inner array
         * per stroke.
         */
        private static class JsonConvert {
            public static String objectToJson(PointContainer pointContainer) throws JSONException {
                JSONArray pointsJson = toJson(pointContainer.pointsList);
                JSONArray recycleJson = toJson(pointContainer.recyclePointsList);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("points", pointsJson);
                jsonObject.put("recycle", recycleJson);
                return jsonObject.toString();
            }

            private static JSONArray toJson(List<List<Point>> pointsList) throws JSONException {
                // 先由List[列表]变成object，然后array
                JSONArray jsonArray = new JSONArray();
                List<Point> points;
                for (int i = 0; i < pointsList.size(); i++) {
                    points = pointsList.get(i);

                    JSONArray jsonPoints = new JSONArray();
                    for (int j = 0; j < points.size(); j++) {
                        Point point = points.get(j);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("x", point.x);
                        jsonObject.put("y", point.y);
                        jsonPoints.put(jsonObject);
                    }
                    jsonArray.put(jsonPoints);
                }
                return jsonArray;
            }

            public static PointContainer jsonToObject(String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray pointsJson = jsonObject.getJSONArray("points");
                JSONArray recycleJson = jsonObject.getJSONArray("recycle");
                List<List<Point>> pointsList = toObject(pointsJson);
                List<List<Point>> recyclePointsList = toObject(recycleJson);
                return new PointContainer(pointsList, recyclePointsList);
            }

            /**
             * optInt gives 0 for a missing or non-numeric x or y, so such a point lands on that
             * axis's origin.
             */
            private static List<List<Point>> toObject(JSONArray jsonArray) {
                List<List<Point>> pointsList = new ArrayList<>();
                List<Point> points;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonPoints = jsonArray.optJSONArray(i);
                    points = new ArrayList<>();
                    for (int j = 0; j < jsonPoints.length(); j++) {
                        JSONObject jsonPoint = jsonPoints.optJSONObject(j);
                        points.add(new Point(jsonPoint.optInt("x"), jsonPoint.optInt("y")));
                    }
                    pointsList.add(points);
                }
                return pointsList;
            }
        }

        /**
         * readLine drops line breaks, which is harmless for the single-line JSON that jsonToFile
         * writes. Returns null when reading fails.
         */
        private static class FileConvert {
            public static String fileToJson(File file) {
                BufferedReader reader = null;
                try {
                    StringBuilder builder = new StringBuilder();
                    reader = new BufferedReader(new FileReader(file));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    return builder.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }

            /**
             * FileWriter truncates and overwrites any existing file.
             */
            public static void jsonToFile(File file, String json) {
                BufferedWriter writer = null;
                try {
                    FileWriter fw = new FileWriter(file);
                    // 创建FileWriter对象，用来写入字符流
                    writer = new BufferedWriter(fw); // 将缓冲对文件的输出
                    writer.write(json, 0, json.length()); // 写入文件
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the drawable strokes and their undo stack. The callback reports (recycle list
     * non-empty, active list non-empty) after each start, undo, redo, remove or clear.
     */
    private static class PathContainer {
        private final List<Path> paths;
        private final List<Path> recyclePaths;
        private PathCallback callback;

        public PathContainer() {
            paths = new ArrayList<>();
            recyclePaths = new ArrayList<>();
        }

        /**
         * Takes the path lists of two freshly built containers; callback stays null until
         * setCallback.
         */
        public PathContainer(PathContainer pathContainer, PathContainer recyclePathContainer) {
            this.paths = pathContainer.paths;
            this.recyclePaths = recyclePathContainer.paths;
        }

        public void setCallback(PathCallback callback) {
            this.callback = callback;
        }

        public void pathStart(float startX, float startY) {
            Path path = new Path();
            path.moveTo(startX, startY);
            paths.add(path);
            // A path was just added, so undo is reported as available.
            if (callback != null) callback.onChange(recyclePaths.size() > 0, true);
        }

        /**
         * Arguments are the control point, then the end point; a move before any start is ignored.
         */
        public void pathMove(float currentX, float currentY, float x, float y) {
            if (paths.size() > 0)
                paths.get(paths.size() - 1).quadTo(currentX, currentY, x, y);
        }

        /**
         * Assumes a stroke exists; onTouchEvent only calls it in DRAW, after pathStart.
         */
        public void pathEnd(float endX, float endY) {
            paths.get(paths.size() - 1).lineTo(endX, endY);
        }

        public void offsetPath(float x, float y) {
            for (int i = 0; i < paths.size(); i++) {
                paths.get(i).offset(x, y);
            }
            for (int i = 0; i < recyclePaths.size(); i++) {
                recyclePaths.get(i).offset(x, y);
            }
        }

        public void recycleLastPath() {
            if (paths.size() > 0)
                recyclePaths.add(paths.remove(paths.size() - 1));
            if (callback != null)
                callback.onChange(recyclePaths.size() > 0, paths.size() > 0);
        }

        public void recoverLastPath() {
            if (recyclePaths.size() > 0)
                paths.add(recyclePaths.remove(recyclePaths.size() - 1));
            if (callback != null)
                callback.onChange(recyclePaths.size() > 0, paths.size() > 0);
        }

        public void removeLastPath() {
            if (paths.size() > 0)
                paths.remove(paths.size() - 1);
            if (callback != null)
                callback.onChange(recyclePaths.size() > 0, paths.size() > 0);
        }

        /**
         * Only active paths are drawn; recycled ones stay hidden until redo.
         */
        public void drawPath(Canvas canvas, Paint paint) {
            Path path;
            for (int i = 0; i < paths.size(); i++) {
                path = paths.get(i);
                canvas.drawPath(path, paint);
            }
        }

        public void clear() {
            paths.clear();
            recyclePaths.clear();
            if (callback != null) callback.onChange(false, false);
        }
    }

    /**
     * Mutable so offsetAllPoints can shift points in place.
     */
    private static class Point {
        int x, y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * redo is true when recycled strokes exist; undo is true when active strokes exist.
     */
    public interface PathCallback {
        void onChange(boolean redo, boolean undo);
    }
}
