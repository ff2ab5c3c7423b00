/*
 * Callbacks for option changes on multi-option questions, passing a completeness flag, and for
 * submitting the chosen options.
 */
package com.soldedor.gzk.adapter;

public interface OnOptionSelectListener {

    void onMultiOptionChanged(boolean isAllFull);

    void onOptionSubmit();
}
