/*
 * Gives activities a command channel to fragments through two activity-scoped view models: Bundles
 * posted to FragmentViewModel are passed to onReceiveFragmentCmd, and sendCmd2Fragment publishes
 * to ActivityViewModel, with the command name stored under the key cmd.
 */
package com.soldedor.gzk.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.soldedor.gzk.common.ActivityViewModel;
import com.soldedor.gzk.common.FragmentViewModel;

public abstract class BaseActivity extends com.soldedor.sac.BaseActivity {

    private ActivityViewModel mActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(this);
        provider
                .get(FragmentViewModel.class)
                .getData()
                .observe(this, data -> {
                    onReceiveFragmentCmd(data.getString("cmd"), data);
                });
        mActivityViewModel = provider.get(ActivityViewModel.class);
    }

    /**
     * Must run after onCreate sets mActivityViewModel; a null Bundle becomes a new one, and any
     * existing cmd value is overwritten.
     */
    public void sendCmd2Fragment(String cmd, Bundle data) {
        if (data == null) {
            data = new Bundle();
        }
        data.putString("cmd", cmd);
        mActivityViewModel.setData(data);
    }

    /**
     * Does nothing by default; subclasses override it to handle fragment commands.
     */
    public void onReceiveFragmentCmd(String cmd, Bundle data) {
    }

}
