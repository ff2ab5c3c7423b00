/*
 * Supplies creation extras for a view model lookup in a fragment. It returns the optional
 * producer's result when that is non-null, and otherwise falls back to the host activity's
 * defaults.
 */
package com.soldedor.paper.subjective

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise: CreationExtras? =
            extrasProducer?.invoke()
        return if (factoryPromise != null) {
            factoryPromise
        } else this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
