package com.soldedor.gzk.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.soldedor.gzk.common.ActivityViewModel;
import com.soldedor.gzk.common.FragmentViewModel;
import com.soldedor.sac.utils.Utils;

/**
 * A dialog fragment that talks to its activity the way BaseFragment does: commands go out through
 * the activity's FragmentViewModel and come in through its ActivityViewModel.
 */
public class BaseDialogFragment extends DialogFragment {
    private FragmentViewModel mFragmentViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        mFragmentViewModel = viewModelProvider.get(FragmentViewModel.class);
        viewModelProvider.get(ActivityViewModel.class).getData().observe(this, data -> {
            onReceiveActivityCmd(data.getString("cmd"), data);
        });
    }

    /**
     * The dialog covers the whole screen over a transparent background, as over a playing video.
     */
    public void setFullScreen() {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Utils.setFullScreen(window, true);
    }

    public void sendCmd2Activity(String cmd, Bundle data) {
        if (data == null) {
            data = new Bundle();
        }
        data.putString("cmd", cmd);
        mFragmentViewModel.setData(data);
    }

    public void onReceiveActivityCmd(String cmd, Bundle data) {
    }
}
