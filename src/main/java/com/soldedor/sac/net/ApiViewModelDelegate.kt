/*
 * Keeps one ApiViewModel for properties owned by a CoroutineScope.
 */
package com.soldedor.sac.net

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class ApiViewModelDelegate {
    private lateinit var viewModel:ApiViewModel

    /**
     * Returns the stored model whatever scope reads it, and throws if nothing was assigned first.
     */
    operator fun getValue(scope: CoroutineScope, property: KProperty<*>): ApiViewModel {
        return viewModel
    }

    operator fun setValue(scope: CoroutineScope, property: KProperty<*>, viewModel: ApiViewModel){
        this.viewModel = viewModel
    }
}
