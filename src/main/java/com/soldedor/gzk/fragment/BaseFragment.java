/*
 * Gives fragments a command channel to their activity through two ViewModels scoped to the
 * activity. Commands go out as a Bundle written to FragmentViewModel and come in from
 * ActivityViewModel's data, with the command name under the "cmd" key.
 */
package com.soldedor.gzk.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.soldedor.gzk.common.ActivityViewModel;
import com.soldedor.gzk.common.FragmentViewModel;

public class BaseFragment extends Fragment {
    private FragmentViewModel mFragmentViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        mFragmentViewModel = viewModelProvider.get(FragmentViewModel.class);

        // All fragments of this activity share these ViewModels, so each one receives every
        // incoming command and must filter by cmd.
        viewModelProvider.get(ActivityViewModel.class).getData().observe(this, data -> {
            onReceiveActivityCmd(data.getString("cmd"), data);
        });
    }

    public void sendCmd2Activity(String cmd, Bundle data) {
        if (data == null) {
            data = new Bundle();
        }
        // Any "cmd" entry already in the caller's bundle is overwritten.
        data.putString("cmd", cmd);
        mFragmentViewModel.setData(data);
    }

    public void onReceiveActivityCmd(String cmd, Bundle data) {

    }
}
