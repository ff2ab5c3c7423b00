/*
 * Wraps the inflated date-picker layout so callers get typed references to its three wheels (day,
 * month and year) and to the text view beside each one. The inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind finds each child by id and creates the
 * holder only when all six are present. The references are set once in the constructor, so one
 * binding belongs to exactly one inflated tree.
 */
package com.soldedor.sac.wheelpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.soldedor.sac.wheelpicker.R;

public final class ViewWheelDatePickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WheelDayPicker wheelDatePickerDay;
    public final TextView wheelDatePickerDayTv;
    public final WheelMonthPicker wheelDatePickerMonth;
    public final TextView wheelDatePickerMonthTv;
    public final WheelYearPicker wheelDatePickerYear;
    public final TextView wheelDatePickerYearTv;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so an instance exists only after bind has found every view.
     */
    private ViewWheelDatePickerBinding(LinearLayout rootView, WheelDayPicker wheelDatePickerDay, TextView wheelDatePickerDayTv, WheelMonthPicker wheelDatePickerMonth, TextView wheelDatePickerMonthTv, WheelYearPicker wheelDatePickerYear, TextView wheelDatePickerYearTv) {
        this.rootView = rootView;
        this.wheelDatePickerDay = wheelDatePickerDay;
        this.wheelDatePickerDayTv = wheelDatePickerDayTv;
        this.wheelDatePickerMonth = wheelDatePickerMonth;
        this.wheelDatePickerMonthTv = wheelDatePickerMonthTv;
        this.wheelDatePickerYear = wheelDatePickerYear;
        this.wheelDatePickerYearTv = wheelDatePickerYearTv;
    }

    public static ViewWheelDatePickerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have nothing to resolve against, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    public static ViewWheelDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's root rather than the parent,
        // which is the view bind needs. The parent still supplies the layout parameters, and
        // attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.view_wheel_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewWheelDatePickerBinding bind(View rootView) {
        // id always holds the id that was looked up last. When a lookup fails, the nested checks
        // fall through and the exception below names that first missing view; views after it are
        // never searched.
        int id = R.id.wheel_date_picker_day;
        WheelDayPicker wheelDatePickerDay = (WheelDayPicker) ViewBindings.findChildViewById(rootView, id);
        if (wheelDatePickerDay != null) {
            id = R.id.wheel_date_picker_day_tv;
            TextView wheelDatePickerDayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wheelDatePickerDayTv != null) {
                id = R.id.wheel_date_picker_month;
                WheelMonthPicker wheelDatePickerMonth = (WheelMonthPicker) ViewBindings.findChildViewById(rootView, id);
                if (wheelDatePickerMonth != null) {
                    id = R.id.wheel_date_picker_month_tv;
                    TextView wheelDatePickerMonthTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (wheelDatePickerMonthTv != null) {
                        id = R.id.wheel_date_picker_year;
                        WheelYearPicker wheelDatePickerYear = (WheelYearPicker) ViewBindings.findChildViewById(rootView, id);
                        if (wheelDatePickerYear != null) {
                            id = R.id.wheel_date_picker_year_tv;
                            TextView wheelDatePickerYearTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (wheelDatePickerYearTv != null) {
                                // The cast requires the layout root to be a LinearLayout; any
                                // other root type throws ClassCastException here.
                                return new ViewWheelDatePickerBinding((LinearLayout) rootView, wheelDatePickerDay, wheelDatePickerDayTv, wheelDatePickerMonth, wheelDatePickerMonthTv, wheelDatePickerYear, wheelDatePickerYearTv);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if only the month text view is absent, the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
