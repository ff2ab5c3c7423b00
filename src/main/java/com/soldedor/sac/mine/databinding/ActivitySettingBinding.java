/*
 * Ties the settings screen layout to typed references for its LinearLayout root and sixteen child
 * views. Callers get an instance from an inflate method, which builds the activity_setting layout
 * and passes its root to bind, or by calling bind on a view tree they already hold. bind looks up
 * each child in a fixed order and calls the private constructor only when all of them are found.
 * As a result, every public field of a returned instance refers to a real view.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appPermissions;

  /**
   * The three containers are required like the text rows, so the layout must keep these IDs even
   * if a caller never uses them.
   */
  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final TextView credential;

  @NonNull
  public final TextView dialogSet;

  @NonNull
  public final TextView permissionSet;

  @NonNull
  public final TextView personalInfos;

  @NonNull
  public final TextView platformRule;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rebackPrivacy;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView sharedInfos;

  /**
   * This field is typed as the project's SacToolbar, so the view with R.id.toolbar must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException before any
   * null check runs.
   */
  @NonNull
  public final SacToolbar toolbar;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final TextView violationReport;

  /**
   * Private, so bind is the only way to create an instance; it does no checks of its own and
   * relies on bind having found every argument.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView appPermissions,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull LinearLayout container3, @NonNull TextView credential, @NonNull TextView dialogSet,
      @NonNull TextView permissionSet, @NonNull TextView personalInfos,
      @NonNull TextView platformRule, @NonNull TextView privacyPolicy,
      @NonNull TextView rebackPrivacy, @NonNull TextView report, @NonNull TextView sharedInfos,
      @NonNull SacToolbar toolbar, @NonNull TextView userProtocol,
      @NonNull TextView violationReport) {
    this.rootView = rootView;
    this.appPermissions = appPermissions;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.credential = credential;
    this.dialogSet = dialogSet;
    this.permissionSet = permissionSet;
    this.personalInfos = personalInfos;
    this.platformRule = platformRule;
    this.privacyPolicy = privacyPolicy;
    this.rebackPrivacy = rebackPrivacy;
    this.report = report;
    this.sharedInfos = sharedInfos;
    this.toolbar = toolbar;
    this.userProtocol = userProtocol;
    this.violationReport = violationReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root from that parent, whether
   * or not the root is attached. Passing attachToParent as true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that it returns the new root and not the
    // parent, which bind needs in order to cast the root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out of this block it still
    // holds the ID that failed. Example: if credential and toolbar are both absent, the break
    // happens at credential, the fifth lookup, and toolbar is never searched.
    missingId: {
      id = R.id.appPermissions;
      TextView appPermissions = ViewBindings.findChildViewById(rootView, id);
      if (appPermissions == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.credential;
      TextView credential = ViewBindings.findChildViewById(rootView, id);
      if (credential == null) {
        break missingId;
      }

      id = R.id.dialogSet;
      TextView dialogSet = ViewBindings.findChildViewById(rootView, id);
      if (dialogSet == null) {
        break missingId;
      }

      id = R.id.permissionSet;
      TextView permissionSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionSet == null) {
        break missingId;
      }

      id = R.id.personalInfos;
      TextView personalInfos = ViewBindings.findChildViewById(rootView, id);
      if (personalInfos == null) {
        break missingId;
      }

      id = R.id.platformRule;
      TextView platformRule = ViewBindings.findChildViewById(rootView, id);
      if (platformRule == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rebackPrivacy;
      TextView rebackPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rebackPrivacy == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.sharedInfos;
      TextView sharedInfos = ViewBindings.findChildViewById(rootView, id);
      if (sharedInfos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userProtocol;
      TextView userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      id = R.id.violationReport;
      TextView violationReport = ViewBindings.findChildViewById(rootView, id);
      if (violationReport == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; this cast throws
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, appPermissions, container1,
          container2, container3, credential, dialogSet, permissionSet, personalInfos, platformRule,
          privacyPolicy, rebackPrivacy, report, sharedInfos, toolbar, userProtocol,
          violationReport);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in something like id/credential.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException even though nothing is dereferenced, so
    // callers who want to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
