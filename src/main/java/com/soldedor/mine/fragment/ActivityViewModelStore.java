/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are kept with the
 * activity rather than scoped to the fragment.
 */
package com.soldedor.mine.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public ActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // Throws IllegalStateException from requireActivity if the fragment is not attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
