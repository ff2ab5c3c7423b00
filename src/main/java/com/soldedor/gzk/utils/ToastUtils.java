/*
 * Shows text as a short toast and does nothing when context is null.
 */
package com.soldedor.gzk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the course screens.
 */
public class ToastUtils {

    public static void toast(Context context, String text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
