/*
 * Full-screen guide dialog with two buttons, each sending a command string to the host activity.
 * The confirm button sends "finish_guide_dialog" and the back icon sends "finish_activity". The
 * binding is a local because nothing outside onCreateView uses it.
 */
package com.soldedor.gzk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.gzk.fragment.BaseDialogFragment;
import com.soldedor.sac.module.databinding.DialogGzkVideoGuideBinding;

public class GzkVideoGuideDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogGzkVideoGuideBinding binding = DialogGzkVideoGuideBinding.inflate(inflater);

        binding.tvSure.setOnClickListener(v -> {
            onFinish();
        });
        binding.ivBack.setOnClickListener(v -> sendCmd2Activity("finish_activity", null));
        setFullScreen();
        return binding.getRoot();
    }

    private void onFinish() {
        sendCmd2Activity("finish_guide_dialog", null);
    }
}
