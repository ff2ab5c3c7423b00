package com.soldedor.gzk.common;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Carries commands from the fragments to their activity (see BaseFragment.sendCmd2Activity).
 */
public class FragmentViewModel extends ViewModel {

    private final MutableLiveData<Bundle> data = new MutableLiveData<>();

    public LiveData<Bundle> getData() {
        return data;
    }

    public void setData(Bundle bundle) {
        data.setValue(bundle);
    }
}
