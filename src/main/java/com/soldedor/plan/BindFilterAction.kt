/*
 * Adapts the fragment's bindFilter call into a no-argument function value.
 */
package com.soldedor.plan

class BindFilterAction(private val fragment: PlanPreviewFragment) : () -> Unit {

    override fun invoke() {
        fragment.bindFilter()
    }

}
