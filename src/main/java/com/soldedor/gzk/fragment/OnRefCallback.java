/*
 * Callback interface whose single method receives a text string.
 */
package com.soldedor.gzk.fragment;

public interface OnRefCallback {
    void onRefText(String text);
}
