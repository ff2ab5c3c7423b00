/*
 * Property delegate that holds a single LifecycleOwner for properties whose receiver is a
 * CoroutineScope.
 */
package com.soldedor.sac.net

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class LifecycleOwnerDelegate {
    private lateinit var owner: LifecycleOwner
    /**
     * Reading before any assignment throws, because owner is lateinit.
     */
    operator fun getValue(target: CoroutineScope, property: KProperty<*>) = owner

    operator fun setValue(
        target: CoroutineScope,
        property: KProperty<*>,
        value: LifecycleOwner
    ) {
        owner = value
    }
}
