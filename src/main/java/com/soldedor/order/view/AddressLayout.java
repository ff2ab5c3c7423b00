/*
 * Inflates the address form into this vertical LinearLayout and registers itself as the
 * TextWatcher of all four fields, so after every edit it passes isComplete to the callback from
 * setCallback. Construction prefills only the area field from Utils.getAddress(). justShow fills
 * all four fields from that address, disables user, phone and details, and hides autoAddress and
 * the arrow. getAddress builds an Address from the trimmed field text, with the phone taken from
 * getPhoneCode.
 */
package com.soldedor.order.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soldedor.sac.entry.Address;
import com.soldedor.sac.order.databinding.ViewAddressLayoutBinding;
import com.soldedor.sac.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The goods address form (name, phone, area, details). The callback hears whether the form is
 * complete after every edit; justShow turns it into a read-only view of the saved address.
 */
public class AddressLayout extends LinearLayout implements TextWatcher {
    private final ViewAddressLayoutBinding binding;
    private Function1<Boolean, Unit> callback;

    public AddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ViewAddressLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.user.addTextChangedListener(this);
        binding.phone.addTextChangedListener(this);
        binding.address.addTextChangedListener(this);
        binding.details.addTextChangedListener(this);
        Address saved = Utils.INSTANCE.getAddress();
        if (saved != null) {
            // This setText fires afterTextChanged, but no callback is set yet during construction,
            // so nothing is reported.
            binding.address.setText(saved.getAddress());
        }
    }

    public void setCallback(Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    public Address getAddress() {
        return new Address(text(binding.user), binding.phone.getPhoneCode(),
                binding.address.getText().toString().trim(), text(binding.details));
    }

    /**
     * True once the user has typed anything into the form.
     */
    public boolean isInputAddress() {
        // True when user, phone or details has text; the area field is not checked, so a prefilled
        // area alone gives false.
        return !text(binding.user).isEmpty() || !binding.phone.getPhoneCode().isEmpty()
                || !text(binding.details).isEmpty();
    }

    public void justShow() {
        Address saved = Utils.INSTANCE.getAddress();
        if (saved != null) {
            // These setText calls fire afterTextChanged too, so a callback already set hears the
            // new completeness.
            binding.user.setText(saved.getUsername());
            binding.phone.setText(saved.getPhone());
            binding.address.setText(saved.getAddress());
            binding.details.setText(saved.getDetails());
        }
        binding.user.setEnabled(false);
        binding.phone.setEnabled(false);
        binding.details.setEnabled(false);
        binding.autoAddress.setVisibility(View.GONE);
        binding.arrow.setVisibility(View.GONE);
    }

    private static String text(EditText editText) {
        // Trimming makes a field of only spaces count as empty.
        return editText.getText().toString().trim();
    }

    private boolean isComplete() {
        // Needs a non-blank user, phone.isFilled() true and non-blank details; for example, name
        // and details typed with isFilled false gives false.
        return !text(binding.user).isEmpty() && binding.phone.isFilled() && !text(binding.details).isEmpty();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (callback != null) {
            callback.invoke(isComplete());
        }
    }
}
