/*
 * Records a highlighted text range with a type code (one of the four constants), a from value and
 * a color kept as a hex string. The range list holds start and length, so end() and end(int)
 * convert to and from an absolute end offset.
 */
package com.soldedor.gzk.bean;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Mark {

    public static final int MATERIAL = 0;
    public static final int QUESTION = 1;
    public static final int CORE = 2;
    public static final int DRAW_LINE_MATERIAL = 3;

    /**
     * 0: material, 1: question, 2: core, 3: draw line material
     */
    public int type;
    public String color;
    public List<Integer> range;
    public int from;

    /**
     * Stores length, not end: start 5 and end 12 give range [5, 7].
     */
    public Mark(int from, int start, int end, int color, int type) {
        this.from = from;
        this.type = type;
        range = new ArrayList<>();
        range.add(start);
        range.add(end - start);
        this.color = convertColorToHex(color);
    }

    private String convertColorToHex(int color) {
        // %08x prints all 32 bits as eight hex digits, so 0xFF3366CC becomes "#ff3366cc", which
        // color() parses back as #AARRGGBB.
        String colorHex = String.format("%08x", color);
        return "#" + colorHex;
    }

    public int start() {
        return range.get(0);
    }

    public int end() {
        return range.get(0) + range.get(1);
    }

    public void start(int start) {
        range.set(0, start);
    }

    /**
     * Length is computed against the current start, so when moving both ends call start(int)
     * first.
     */
    public void end(int end) {
        range.set(1, end - range.get(0));
    }

    public int color() {
        return Color.parseColor(color);
    }
}
