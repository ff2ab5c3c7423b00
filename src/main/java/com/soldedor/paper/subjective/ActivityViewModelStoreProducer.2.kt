package com.soldedor.paper.subjective

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Shares the host activity's store; requireActivity throws while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
