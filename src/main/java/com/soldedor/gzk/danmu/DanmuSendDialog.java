/*
 * Inflates the bar and docks its window full-width at the bottom. A text watcher caps the input
 * and keeps a live count beside it. The send button passes non-blank text to the callback.
 */
package com.soldedor.gzk.danmu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.soldedor.sac.module.databinding.DialogDanmuSendBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The input bar for a new danmaku at the bottom of the player. Send hands the text to onSend,
 * clears the field and closes the dialog; at most MAX_LENGTH characters.
 */
public class DanmuSendDialog extends Dialog {

    private static final int MAX_LENGTH = 50;

    private final DialogDanmuSendBinding binding;

    public DanmuSendDialog(Activity activity, Function1<String, Unit> onSend) {
        super(activity);
        binding = DialogDanmuSendBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // getWindow can return null, so the window settings are guarded.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The counter shows "0/50" before any typing.
        binding.overText.setText("0/" + MAX_LENGTH);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the tail edits the same Editable and fires afterTextChanged again,
                // where the length is now 50 and no more is cut. Pasting 60 characters keeps the
                // first 50 and shows "50/50".
                if (s.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, s.length());
                }
                binding.overText.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        binding.sendBtn.setOnClickListener(v -> {
            String text = binding.editText.getText().toString();
            // Blank or whitespace-only text is ignored and the dialog stays open. Other text is
            // sent untrimmed.
            if (text.trim().isEmpty()) {
                return;
            }
            onSend.invoke(text);
            // Clearing the field resets the counter to "0/50" through the watcher before the
            // dialog closes.
            binding.editText.setText("");
            dismiss();
        });
    }
}
