/*
 * Full-screen dialog fragment whose only button sends the "finish_video_completed_module" command
 * to the host activity through sendCmd2Activity. It takes no arguments and keeps no state other
 * than the view binding.
 */
package com.soldedor.gzk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.gzk.fragment.BaseDialogFragment;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.databinding.DialogGzkOtherVideoCompletedBinding;

public class GzkOtherVideoCompletedDialog extends BaseDialogFragment {
    private DialogGzkOtherVideoCompletedBinding binding;

    public static GzkOtherVideoCompletedDialog newInstance() {
        return new GzkOtherVideoCompletedDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogGzkOtherVideoCompletedBinding.inflate(inflater);
        // The full-screen setting is applied while the view is being created, before it is
        // returned.
        setFullScreen();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvModule.setOnClickListener(v -> {
            sendCmd2Activity("finish_video_completed_module", null);
        });
        // Gives the module button a green fill with rounded corners of radius 26.
        binding.tvModule.setBackground(ShapeUtils.createFillShape("#FF179E7E", 26));
    }
}
