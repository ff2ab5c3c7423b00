/*
 * A full-screen popup holding a finger-paint scratch pad, with toolbar buttons to close, undo,
 * redo and clear. The pad reports undo/redo availability through onChange, which swaps the toolbar
 * icons. A brightness slider lives in a second popup and sets the alpha of a black overlay painted
 * as the root's background. Its progress persists in MMKV under DRAFT_LIGHT. On first use a guide
 * is inflated from a view stub and hides the pad until the user confirms it, and that choice
 * persists under SHOW_GUIDE.
 */
package com.soldedor.gzk.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.GzkFingerPaintView;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogGzkAatDraftBinding;
import com.soldedor.sac.module.databinding.ItemGzkAatDraftGuideBinding;
import com.soldedor.sac.module.databinding.PopDraftLightBinding;
import com.tencent.mmkv.MMKV;

public class GzkAATDraftDialog extends PopupWindow implements GzkFingerPaintView.PathCallback {

    /**
     * MMKV flag with a default of true, so the guide appears until the user confirms it once.
     */
    private final String SHOW_GUIDE = "GZK_AAT_SHOW_DRAFT_GUIDE";
    /**
     * MMKV key for the slider progress, defaulting to 50 when nothing is stored.
     */
    private final String DRAFT_LIGHT = "GZK_AAT_DRAFT_LIGHT";
    private final DialogGzkAatDraftBinding binding;
    /**
     * Created lazily on the first tap and then reused, so later taps toggle the same popup.
     */
    private LightPop lightPop;

    public GzkAATDraftDialog(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding = DialogGzkAatDraftBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.rvToolbar.setBackground(ShapeUtils.createFillShape("#FFFFFF", new float[]{0.0F, 0.0F, 12.0F, 12.0F}));
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.ivBack.setOnClickListener(v -> binding.fingerPaintView.undo());
        binding.ivNext.setOnClickListener(v -> binding.fingerPaintView.redo());
        binding.ivDel.setOnClickListener(v -> binding.fingerPaintView.clear());
        // The stored int is the slider progress and is mapped to the overlay alpha the same way
        // the slider does it.
        int lightMax = PopDraftLightBinding.inflate(LayoutInflater.from(context)).seekBar.getMax();
        // Inflating the popup layout only reads the slider maximum. For example, a stored 50 with
        // a maximum of 100 gives (1 - 0.5) * 255 = 127.
        int lightAlpha = (int) ((1 - MMKV.defaultMMKV().getInt(DRAFT_LIGHT, 50) * 1.0f / lightMax) * 255);
        // Higher progress gives a lighter overlay, and progress equal to the maximum makes it
        // fully transparent.
        binding.getRoot().setBackgroundColor(Color.argb(lightAlpha, 0, 0, 0));
        binding.ivLight.setOnClickListener(v -> {
            if (lightPop == null) {
                // The root view is passed as the target, so slider moves repaint the same overlay
                // set above.
                lightPop = new LightPop(context, binding.getRoot(), DRAFT_LIGHT);
            }
            if (lightPop.isShowing()) {
                lightPop.dismiss();
            } else {
                // Shown 20dp below the toolbar and centred horizontally.
                lightPop.showAsDropDown(binding.rvToolbar, 0, Utils.dp2px(context, 20),
                    Gravity.CENTER_HORIZONTAL);
            }
        });
        binding.fingerPaintView.setPathCallback(this);

        // ViewStub.inflate may only be called once, which holds because each dialog runs this
        // constructor a single time.
        if (MMKV.defaultMMKV().getBoolean(SHOW_GUIDE, true)) {
            ItemGzkAatDraftGuideBinding inflate = ItemGzkAatDraftGuideBinding.bind(
                binding.viewStub.inflate());
            binding.fingerPaintView.setVisibility(View.GONE);
            inflate.tvSure.setOnClickListener(v -> {
                // The flag is persisted before the pad is revealed, so later dialogs skip the
                // guide.
                MMKV.defaultMMKV().putBoolean(SHOW_GUIDE, false);
                binding.fingerPaintView.setVisibility(View.VISIBLE);
                inflate.getRoot().setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void onChange(boolean redo, boolean undo) {
        binding.ivBack.setImageResource(
            undo? R.mipmap.ic_gzk_aat_draft_back : R.mipmap.ic_gzk_aat_draft_back_default);
        binding.ivNext.setImageResource(
            redo? R.mipmap.ic_gzk_aat_draft_next : R.mipmap.ic_gzk_aat_draft_next_default);
    }

    private static class LightPop extends PopupWindow {

        public LightPop(Context context, View lightView, String DRAFT_LIGHT) {
            super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            PopDraftLightBinding binding = PopDraftLightBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            // Lets a tap outside the slider popup dismiss it.
            setOutsideTouchable(true);
            binding.seekBar.setBackground(ShapeUtils.createFillShape("#99FFFFFF", 8));
            // The listener is attached before setProgress, so restoring a stored non-zero value
            // fires onProgressChanged and reapplies the same alpha.
            binding.seekBar.setOnSeekBarChangeListener(
                new SeekBarChangeListener(lightView, DRAFT_LIGHT));
            binding.seekBar.setProgress(MMKV.defaultMMKV().getInt(DRAFT_LIGHT, 50));
        }

    }

    private static class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        private final View lightView;
        private final String DRAFT_LIGHT;

        public SeekBarChangeListener(View lightView, String DRAFT_LIGHT) {
            this.lightView = lightView;
            this.DRAFT_LIGHT = DRAFT_LIGHT;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for programmatic and user changes alike, because fromUser is ignored. The
            // formula matches the one in the dialog constructor.
            int alpha = (int) ((1 - progress * 1.0f / seekBar.getMax()) * 255);
            lightView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is stored only when the drag ends, not on every change.
            MMKV.defaultMMKV().putInt(DRAFT_LIGHT, seekBar.getProgress());
        }
    }

}
