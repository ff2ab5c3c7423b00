/*
 * Binds the activity_violation_report layout to fourteen typed view references. These cover a
 * scroll area, an edit box with a counter, a privacy text, three ReportContentView sections, a
 * list, a submit button and a toolbar. Both inflate overloads inflate without attaching,
 * optionally add the root to the given parent, and hand it to bind. bind looks up each child by id
 * in a fixed sequence, fails fast with a NullPointerException on the first absent view, and
 * otherwise builds the binding. Every public field is non-null on any instance.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.ReportContentView;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

/**
 * <p>活动违规报告绑定类
 */
public final class ActivityViolationReportBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to LinearLayout, so the layout must keep a
     * LinearLayout at its top.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout editContainer;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * funcReport, improveReport and typeReport have the same type. Only their ids in bind
     * distinguish them, so a mix-up in the layout ids goes unnoticed at runtime.
     */
    @NonNull
    public final ReportContentView funcReport;

    @NonNull
    public final ReportContentView improveReport;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView numText;

    /**
     * privacyText is looked up between numText and qTypeTitle, which decides which name the error
     * reports when several views are missing.
     */
    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView qTypeTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final SacToolbar toolBar;

    @NonNull
    public final ReportContentView typeReport;

    /**
     * Private, so the only way to get an instance is bind, after all lookups succeeded.
     */
    private ActivityViolationReportBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull LinearLayout editContainer,
            @NonNull AppCompatEditText editText, @NonNull ReportContentView funcReport,
            @NonNull ReportContentView improveReport, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView numText, @NonNull TextView privacyText,
            @NonNull TextView qTypeTitle, @NonNull RecyclerView recyclerView,
            @NonNull TextView submitBtn, @NonNull SacToolbar toolBar,
            @NonNull ReportContentView typeReport) {
        this.rootView = rootView;
        this.container = container;
        this.editContainer = editContainer;
        this.editText = editText;
        this.funcReport = funcReport;
        this.improveReport = improveReport;
        this.nestedScrollView = nestedScrollView;
        this.numText = numText;
        this.privacyText = privacyText;
        this.qTypeTitle = qTypeTitle;
        this.recyclerView = recyclerView;
        this.submitBtn = submitBtn;
        this.toolBar = toolBar;
        this.typeReport = typeReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViolationReportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViolationReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater size the root with matching layout params while
        // attachToRoot stays false. The manual addView below then needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_violation_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViolationReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the lookup under way, so a break leaves it at the first missing view. For
        // example, with both privacyText and toolBar missing, the break happens at privacyText and
        // toolBar is never looked up. The order runs container through typeReport as written
        // below.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.editContainer;
            LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
            if (editContainer == null) {
                break missingId;
            }

            id = R.id.editText;
            // If a view under this id is not an AppCompatEditText, the assignment throws
            // ClassCastException instead of taking the null branch.
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.funcReport;
            ReportContentView funcReport = ViewBindings.findChildViewById(rootView, id);
            if (funcReport == null) {
                break missingId;
            }

            id = R.id.improveReport;
            ReportContentView improveReport = ViewBindings.findChildViewById(rootView, id);
            if (improveReport == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.numText;
            TextView numText = ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.privacyText;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.qTypeTitle;
            TextView qTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (qTypeTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.toolBar;
            SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.typeReport;
            ReportContentView typeReport = ViewBindings.findChildViewById(rootView, id);
            if (typeReport == null) {
                break missingId;
            }

            // Reached only when all thirteen child lookups found a view. The unchecked root cast
            // can still throw ClassCastException.
            return new ActivityViolationReportBinding((LinearLayout) rootView, container,
                    editContainer, editText, funcReport, improveReport, nestedScrollView, numText,
                    privacyText, qTypeTitle, recyclerView, submitBtn, toolBar, typeReport);
        }
        // getResourceName turns the saved numeric id into its resource name so the exception
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
