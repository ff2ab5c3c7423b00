/*
 * Builds GradientDrawable backgrounds: solid fills, outlines and multi-color gradients with
 * per-corner radii. Overloads that take one radius copy it into a four-entry array, and string
 * colors are parsed with Color.parseColor. Every path ends in createShape or one of the gradient
 * builders, which pass each corner radius through Utils.dp2px and write it twice, as the x and y
 * radius of that corner.
 */
package com.soldedor.sac.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {
    /**
     * Fill only: stroke width 0 and no stroke color, so createShape sets no stroke.
     */
    public static GradientDrawable createFillShape(String colorStr, int radiusAll) {
        float[] radius = new float[4];
        radius[0] = radiusAll;
        radius[1] = radiusAll;
        radius[2] = radiusAll;
        radius[3] = radiusAll;
        return createFillShape(colorStr, radius);
    }

    /**
     * Same as the string version but takes a packed ARGB int; 0 leaves the fill unset.
     */
    public static GradientDrawable createFillShape(int color ,int radiusAll) {
        float[] radius = new float[4];
        radius[0] = radiusAll;
        radius[1] = radiusAll;
        radius[2] = radiusAll;
        radius[3] = radiusAll;
        return createFillShape(color, radius);
    }

    /**
     * A null or empty string leaves the fill unset, giving a drawable with no color.
     */
    public static GradientDrawable createFillShape(String colorStr, float[] radius) {
        return createShape(colorStr, radius, 0, null);
    }

    public static GradientDrawable createFillShape(int color, float[] radius) {
        return createShape(color, radius, 0, 0);
    }

    /**
     * Corners in the order top-left, top-right, bottom-right, bottom-left.
     */
    public static GradientDrawable createFillShape(String colorStr, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return createFillShape(colorStr, new float[]{topLeft, topRight, bottomRight, bottomLeft});
    }

    /**
     * Stroke width defaults to 2 and, unlike the radii, is passed to setStroke unconverted, in
     * pixels; no fill color is set.
     */
    public static GradientDrawable createStrokeShape(String colorStr, int radiusAll) {
        float[] radius = new float[4];
        radius[0] = radiusAll;
        radius[1] = radiusAll;
        radius[2] = radiusAll;
        radius[3] = radiusAll;
        return createShape(null, radius, 2, colorStr);
    }

    public static GradientDrawable createStrokeShape(int color, int radiusAll) {
        float[] radius = new float[4];
        radius[0] = radiusAll;
        radius[1] = radiusAll;
        radius[2] = radiusAll;
        radius[3] = radiusAll;
        return createShape(0, radius, 2, color);
    }

    public static GradientDrawable createStrokeShape(String colorStr, int width, int radiusAll) {
        float[] radius = new float[4];
        radius[0] = radiusAll;
        radius[1] = radiusAll;
        radius[2] = radiusAll;
        radius[3] = radiusAll;
        return createShape(null, radius, width, colorStr);
    }

    /**
     * width is in pixels as setStroke expects; a color of 0 draws no stroke at all.
     */
    public static GradientDrawable createStrokeShape(int color, int width, int radiusAll) {
        float[] radius = new float[4];
        radius[0] = radiusAll;
        radius[1] = radiusAll;
        radius[2] = radiusAll;
        radius[3] = radiusAll;
        return createShape(0, radius, width, color);
    }

    /**
     * Gradient overloads without a radius use 0 for all four corners.
     */
    public static GradientDrawable createGradientColor(final String[] colorStrArr, GradientDrawable.Orientation orientation) {
        return createGradientColor(colorStrArr, 0, orientation);
    }

    public static GradientDrawable createGradientColor(int[] colorArr, GradientDrawable.Orientation orientation) {
        return createGradientColor(colorArr, 0, orientation);
    }

    public static GradientDrawable createGradientColor(final String[] colorStrArr, int radiusAll, GradientDrawable.Orientation orientation) {
        float[] radius = new float[4];
        radius[0] = radiusAll;
        radius[1] = radiusAll;
        radius[2] = radiusAll;
        radius[3] = radiusAll;
        return createGradientColor(colorStrArr, radius, orientation);
    }

    public static GradientDrawable createGradientColor(int[] colorArr, int radiusAll, GradientDrawable.Orientation orientation) {
        float[] radius = new float[4];
        radius[0] = radiusAll;
        radius[1] = radiusAll;
        radius[2] = radiusAll;
        radius[3] = radiusAll;
        return createGradientColor(colorArr, radius, orientation);
    }

    /**
     * Every string must be a color Color.parseColor accepts, otherwise it throws
     * IllegalArgumentException. The order of the strings is the order of the colors along the
     * orientation.
     */
    public static GradientDrawable createGradientColor(final String[] colorStrArr, float[] radius, GradientDrawable.Orientation orientation) {
        int len = colorStrArr.length;
        int[] intArr = new int[len];
        for(int i =0; i< len; i++) {
            intArr[i] = Color.parseColor(colorStrArr[i]);
        }
        return createGradientColor(intArr, radius, orientation);
    }

    /**
     * radius needs at least four entries, read as top-left, top-right, bottom-right, bottom-left.
     * setCornerRadii takes eight values, an x and a y radius per corner in that order, so each
     * entry is duplicated; for example {8, 8, 0, 0} rounds only the top corners.
     */
    public static GradientDrawable createGradientColor(int[] colorArr, float[] radius, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(colorArr);
        drawable.setOrientation(orientation);
        drawable.setCornerRadii(new float[]{Utils.dp2px(radius[0]), Utils.dp2px(radius[0]),
                Utils.dp2px(radius[1]), Utils.dp2px(radius[1]),
                Utils.dp2px(radius[2]), Utils.dp2px(radius[2]),
                Utils.dp2px(radius[3]), Utils.dp2px(radius[3])});
        return drawable;
    }

    /**
     * Unlike createShape, the stroke color is parsed with no null or empty check, so a stroke
     * color is required here; the stroke width is used as given.
     */
    public static GradientDrawable createGradientColor(final String[] colorStrArr, float[] radius, int strokeWith, String strokeColor, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWith, Color.parseColor(strokeColor));
        int len = colorStrArr.length;
        int[] intArr = new int[len];
        for(int i =0; i< len; i++) {
            intArr[i] = Color.parseColor(colorStrArr[i]);
        }
        drawable.setColors(intArr);
        drawable.setOrientation(orientation);
        drawable.setCornerRadii(new float[]{Utils.dp2px(radius[0]), Utils.dp2px(radius[0]),
                Utils.dp2px(radius[1]), Utils.dp2px(radius[1]),
                Utils.dp2px(radius[2]), Utils.dp2px(radius[2]),
                Utils.dp2px(radius[3]), Utils.dp2px(radius[3])});
        return drawable;
    }

    /**
     * Null or empty strings become 0, which the int overload treats as not set.
     */
    public static GradientDrawable createShape(String fillColor, float[] radius, int strokeWith, String strokeColor) {
        int fillColorInt = 0;
        if(fillColor != null && !fillColor.isEmpty()) {
            fillColorInt = Color.parseColor(fillColor);
        }
        int strokeColorInt = 0;
        if(strokeColor != null && !strokeColor.isEmpty()) {
            strokeColorInt = Color.parseColor(strokeColor);
        }
        return createShape(fillColorInt, radius, strokeWith, strokeColorInt);
    }

    /**
     * Zero means absent for both colors. With strokeColor 0 the width is ignored, and with
     * fillColor 0 no color is set, so fully transparent black (0x00000000) cannot be applied
     * explicitly.
     */
    public static GradientDrawable createShape(int fillColor, float[] radius, int strokeWith, int strokeColor) {
        GradientDrawable  drawable = new GradientDrawable();
        if(strokeColor != 0) {
            drawable.setStroke(strokeWith, strokeColor);
        }
        if(fillColor != 0) {
            drawable.setColor(fillColor);
        }
        drawable.setCornerRadii(new float[]{Utils.dp2px(radius[0]), Utils.dp2px(radius[0]),
                Utils.dp2px(radius[1]), Utils.dp2px(radius[1]),
                Utils.dp2px(radius[2]), Utils.dp2px(radius[2]),
                Utils.dp2px(radius[3]), Utils.dp2px(radius[3])});
        return drawable;
    }
}
