/*
 * Supplies the CreationExtras used to build a view model: a caller-given producer wins when it
 * returns non-null, otherwise the hosting activity's default extras are used.
 */
package com.soldedor.paper.objective

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ObjectivePaperFragmentCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    public override fun invoke(): CreationExtras {
        val function = this.extrasProducer
        var extras: CreationExtras?
        if (function != null) {
            extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }
        // requireActivity throws when the fragment is not attached to an activity.
        extras = fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
