/*
 * Returns the hosting activity's ViewModelStore, so view models stored there outlive the fragment
 * and follow the activity.
 */
package com.soldedor.paper.objective

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ObjectivePaperFragmentViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
