/*
 * Binds the activity_tk_main layout: two tab labels, the row holding them, a toolbar and a
 * ViewPager2. Both inflate overloads end in bind, and bind can also be called on a view tree that
 * already exists. bind builds an instance only after all five lookups succeed, so every public
 * field is non-null whenever a binding exists.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

/**
 * <p>活动tk主菜单绑定类
 */
public final class ActivityTkMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose root
     * has another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tab1;

    @NonNull
    public final TextView tab2;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final SacToolbar toolBar;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityTkMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tab1,
            @NonNull TextView tab2, @NonNull LinearLayout tabLayout, @NonNull SacToolbar toolBar,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTkMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTkMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // is done by hand just below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tk_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTkMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the lookup in progress. When a lookup returns null, the break
        // leaves the block with id naming that first missing view, and the views after it are
        // never checked.
        missingId: {
            id = R.id.tab1;
            TextView tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            TextView tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new ActivityTkMainBinding((LinearLayout) rootView, tab1, tab2, tabLayout,
                    toolBar, viewPager2);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
