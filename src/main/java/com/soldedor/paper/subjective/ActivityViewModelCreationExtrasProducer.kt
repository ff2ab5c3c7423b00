/*
 * Supplies CreationExtras for activity-scoped view models, and uses the caller's producer when one
 * is given.
 */
package com.soldedor.paper.subjective

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With no producer, it falls back to the host activity's defaults; requireActivity throws
        // if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
