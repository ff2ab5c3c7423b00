/*
 * Binds the activity_video_report layout to typed references for its thirteen views. These include
 * a scrolling container, an edit area with its counter text, three ReportContentView sections, a
 * list, a submit button and a toolbar. inflate always goes through bind, which checks every
 * required id in a fixed order and throws NullPointerException naming the first one not found.
 * Because construction happens only after every lookup succeeds, callers can use any public field
 * without a null check once they hold an instance.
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
 * <p>活动视频报告绑定类
 */
public final class ActivityVideoReportBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts it to LinearLayout, so the layout's top
     * element must be one.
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
     * funcReport, improveReport and typeReport share the ReportContentView type. They are told
     * apart only by the ids bind looks up, so swapping ids in the layout swaps these fields
     * silently.
     */
    @NonNull
    public final ReportContentView funcReport;

    @NonNull
    public final ReportContentView improveReport;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView numText;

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
     * Private, so instances come only from bind once all thirteen views are known to exist. The
     * arguments are stored in the same order as the fields.
     */
    private ActivityVideoReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull LinearLayout editContainer, @NonNull AppCompatEditText editText,
            @NonNull ReportContentView funcReport, @NonNull ReportContentView improveReport,
            @NonNull NestedScrollView nestedScrollView, @NonNull TextView numText,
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
    public static ActivityVideoReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach. The root then gets no layout params from a
        // container until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here, because attachToRoot is false. Adding to the
        // parent happens below and requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so breaking out of this block leaves it holding the
        // id that returned null. Lookups run container through typeReport in the order below. If
        // numText and submitBtn were both absent, id would still be R.id.numText when the block is
        // left, and only numText would be reported.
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
            // Typed as AppCompatEditText. A view of a different class under this id makes the
            // assignment throw ClassCastException rather than return null.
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

            // Reached only when all twelve child lookups returned non-null views. The root cast
            // still throws ClassCastException if the root is not a LinearLayout.
            return new ActivityVideoReportBinding((LinearLayout) rootView, container, editContainer,
                    editText, funcReport, improveReport, nestedScrollView, numText, qTypeTitle,
                    recyclerView, submitBtn, toolBar, typeReport);
        }
        // getResourceName converts the numeric id into its readable resource name. The resulting
        // NullPointerException stops binding instead of returning a half-filled object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
