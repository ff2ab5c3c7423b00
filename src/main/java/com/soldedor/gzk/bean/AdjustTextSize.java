/*
 * Stores and loads the chosen text size in the default MMKV instance as an int under KEY. Ints are
 * mapped back to Size through a lookup table filled once when the enum class loads, so
 * saveTextSize and getTextSize round-trip through getValue and fromValue.
 */
package com.soldedor.gzk.bean;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * 调整文本大小
 */
public class AdjustTextSize {

    public static final String KEY = "ADJUST_TEXT_SIZE";

    public enum Size {
        NORMAL(0),
        MIDDLE(1),
        BIG(2);
        private final int value;
        private static final Map<Integer, Size> map = new HashMap<>();

        Size(final int value) {
            this.value = value;
        }

        static {
            for (Size type : Size.values()) {
                map.put(type.value, type);
            }
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for an int with no matching constant, such as 3.
         */
        public static Size fromValue(int value) {
            return map.get(value);
        }
    }

    public Size size;

    public static void saveTextSize(Size size) {
        MMKV.defaultMMKV().putInt(KEY, size.getValue());
    }

    public static Size getTextSize() {
        // Falls back to NORMAL's value 0 when nothing has been saved under KEY; a stored int
        // without a constant yields null.
        return Size.fromValue(MMKV.defaultMMKV().getInt(KEY, Size.NORMAL.getValue()));
    }

    public AdjustTextSize(Size size) {
        this.size = size;
    }

}
