/*
 * An EditText for digits. In phone mode it reformats its text after every edit into groups of 3, 4
 * and 4 separated by spaces, up to 13 characters; in code mode it takes up to 6 digits with no
 * separators. afterTextChanged rebuilds the text in mBuilder and writes it back. It then shifts
 * the cursor by the separators added or removed before it and tells the callback whether the field
 * has reached the length limit. The two callback setters switch the limit and whether separators
 * are inserted.
 */
package com.soldedor.sac.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SeparatorPhoneEditView extends AppCompatEditText implements TextWatcher {
    /**
     * Eleven digits plus two separators in phone mode; six in code mode.
     */
    private int MAX_INPUT_LENGTH = 13;
    private char SEPARATOR = ' ';
    private boolean shouldSeparator = true;
    private int mChangeCount;
    /**
     * Holds the last formatted text, which afterTextChanged compares against so that its own
     * setText does not recurse.
     */
    private StringBuilder mBuilder = new StringBuilder();
    private PhoneCallback mCallback;
    private boolean isFilled = false;
    
    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public SeparatorPhoneEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        requestFocus();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH)});
        addTextChangedListener(this);
    }
    
    public void setPhoneCallback(PhoneCallback callback) {
        MAX_INPUT_LENGTH = 13;
        shouldSeparator = true;
        mCallback = callback;
    }
    
    public void setCodeCallback(PhoneCallback callback) {
        MAX_INPUT_LENGTH = 6;
        shouldSeparator = false;
        mCallback = callback;
    }
    
    public boolean isFilled() {
        return isFilled;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // setText below fires this listener again; when the text already equals the formatted
        // result, returning here ends the cycle.
        if (TextUtils.equals(s, mBuilder.toString())) {
            return;
        }
        
        mBuilder.delete(0, mBuilder.length());
        
        int selectIndex = getSelectionStart();
        int editLength = s.length();
        // Separators, whether typed or left from the old text, are dropped and re-added after the
        // 3rd and 7th digits, so "13800138000" becomes "138 0013 8000".
        for (int i = 0; i < editLength; i++) {
            char c = s.charAt(i);
            if (c != SEPARATOR) {
                mBuilder.append(c);
            }
            
            // 指定位置添加分隔符
            if (isSeparationPosition(mBuilder.length())) {
                mBuilder.append(SEPARATOR);
            }
        }
        
        // Characters beyond the limit are cut off, so a paste of 14 digits keeps "123 4567 8901",
        // which is 13 characters holding 11 digits.
        if (mBuilder.length() > MAX_INPUT_LENGTH) {
            mBuilder.delete(MAX_INPUT_LENGTH, mBuilder.length());
        }
        
        // The offset is taken before setText, which moves the cursor. For example, "1234" with the
        // cursor at 4 becomes "123 4"; the offset is +1, so the cursor lands at 5, after the
        // digit.
        int offset = calculateOffset(s, selectIndex);
        setText(mBuilder.toString());
        setSelection(Math.min(selectIndex + offset, mBuilder.length()));

        // Filled means exactly at the limit: 13 characters including separators, or 6 digits in
        // code mode.
        isFilled = mBuilder.length() == MAX_INPUT_LENGTH;
        if (mCallback != null) {
            mCallback.onFillPhone(isFilled);
        }
    }
    
    @SuppressWarnings("SameParameterValue")
    private boolean isSeparationPosition(int pos) {
        if (!shouldSeparator) {
            return false;
        }

        // Builder lengths 3 and 8 fall just after the 3rd and 7th digits, because the first
        // separator adds one character.
        return pos == 3 || pos == 8;
    }
    
    private int calculateOffset(Editable editable, int selectionIndex) {
        int offset = 0;
        int maxIndex = Math.min(mBuilder.length(), editable.length());
        // Only positions before the old cursor count, so separators added after it leave the
        // cursor where it was.
        for (int i = 0; i < maxIndex; i++) {
            if (i > selectionIndex - 1) {
                break;
            }
            
            char c1 = editable.charAt(i);
            char c2 = mBuilder.charAt(i);
            if (c1 == SEPARATOR && c2 != SEPARATOR) {
                --offset;
            } else if (c1 != SEPARATOR && c2 == SEPARATOR) {
                ++offset;
            }
        }
        
        return offset;
    }

    public String getPhoneCode() {
        Editable editable = getText();
        String code = null;
        if (editable != null) {
            // Returns the digits only, or null when there is no text object.
            code = editable.toString().replace(String.valueOf(SEPARATOR), "");
        }
        return code;
    }
    
    public interface PhoneCallback {
        /**
         * 填完了
         *
         * @param fill 填完标志
         */
        void onFillPhone(boolean fill);
    }
}
