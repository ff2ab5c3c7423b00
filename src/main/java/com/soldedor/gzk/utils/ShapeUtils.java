/*
 * Builds GradientDrawable backgrounds from color strings and four corner radii given in dp. Each
 * public method leads either to createShape, for solid fills and outlines, or to the array form of
 * createGradientColor, for multi-color fills. Both of those convert each radius with Utils.dp2px
 * against SacApplication.app, so that application object must already be set before any call.
 */
package com.soldedor.gzk.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.soldedor.sac.SacApplication;

public class ShapeUtils {
    /**
     * Makes a fill only: strokeColor is null, so createShape never reads the width argument and no
     * outline is drawn.
     */
    public static GradientDrawable createFillShape(String color, int radius) {
        return createShape(color, new float[]{radius, radius, radius, radius}, GradientDrawable.RECTANGLE, null);
    }

    public static GradientDrawable createFillShape(String color, float[] radius) {
        return createShape(color, radius, GradientDrawable.RECTANGLE, null);
    }

    /**
     * Makes an outline only: color is null, so the interior stays unfilled, and the stroke width
     * passed is the int value of GradientDrawable.LINE.
     */
    public static GradientDrawable createStrokeShape(String strokeColor, int radius) {
        return createShape(null, new float[]{radius, radius, radius, radius}, GradientDrawable.LINE, strokeColor);
    }

    public static GradientDrawable createStrokeShape(String strokeColor, int strokeWidth, int radius) {
        return createShape(null, new float[]{radius, radius, radius, radius}, strokeWidth, strokeColor);
    }

    public static GradientDrawable createGradientColor(String[] colors, GradientDrawable.Orientation orientation) {
        return createGradientColor(colors, 0, orientation);
    }

    public static GradientDrawable createGradientColor(String[] colors, int radius, GradientDrawable.Orientation orientation) {
        return createGradientColor(colors, new float[]{radius, radius, radius, radius}, orientation);
    }

    /**
     * Colors are parsed in array order and spread along orientation, and Color.parseColor throws
     * IllegalArgumentException on a string it cannot read. radius must hold at least four dp
     * values, in the corner order top-left, top-right, bottom-right, bottom-left.
     */
    public static GradientDrawable createGradientColor(String[] colors, float[] radius, GradientDrawable.Orientation orientation) {
        GradientDrawable shape =
                new GradientDrawable();
        int[] colorArray = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colorArray[i] = Color.parseColor(colors[i]);
        }
        shape.setColors(colorArray);
        shape.setOrientation(orientation);
        // setCornerRadii takes an x and a y radius per corner, so each dp value is written twice.
        // With radius 8 on a density 2.0 screen, every one of the eight entries becomes 16 px.
        shape.setCornerRadii(new float[]{
                Utils.dp2px(SacApplication.app, radius[0]),
                Utils.dp2px(SacApplication.app, radius[0]),
                Utils.dp2px(SacApplication.app, radius[1]),
                Utils.dp2px(SacApplication.app, radius[1]),
                Utils.dp2px(SacApplication.app, radius[2]),
                Utils.dp2px(SacApplication.app, radius[2]),
                Utils.dp2px(SacApplication.app, radius[3]),
                Utils.dp2px(SacApplication.app, radius[3]),});
        return shape;
    }

    /**
     * Stroke is applied only when strokeColor is non-null, and fill only when color is non-null.
     * Passing both gives a filled shape with an outline, and passing neither gives only the
     * rounded bounds.
     */
    public static GradientDrawable createShape(String color, float[] radius, int strokeWidth, String strokeColor) {
        GradientDrawable shape =
                new GradientDrawable();
        if (strokeColor != null) {
            shape.setStroke(strokeWidth, Color.parseColor(strokeColor));
        }
        if (color != null) {
            shape.setColor(Color.parseColor(color));
        }
        shape.setCornerRadii(new float[]{
                Utils.dp2px(SacApplication.app, radius[0]),
                Utils.dp2px(SacApplication.app, radius[0]),
                Utils.dp2px(SacApplication.app, radius[1]),
                Utils.dp2px(SacApplication.app, radius[1]),
                Utils.dp2px(SacApplication.app, radius[2]),
                Utils.dp2px(SacApplication.app, radius[2]),
                Utils.dp2px(SacApplication.app, radius[3]),
                Utils.dp2px(SacApplication.app, radius[3]),});
        return shape;
    }
}
