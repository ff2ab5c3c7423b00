/*
 * Binds the activity_pdf_preview layout, whose root must be a RelativeLayout, to six typed fields.
 * These include a PDFView from the barteksc pdfviewer library and three ImageButtons. inflate
 * builds the tree from the layout and passes the root to bind. bind looks up the six ids in order
 * and creates the instance only when all six are found; otherwise it throws NullPointerException
 * with the resource name of the first missing id.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.soldedor.sac.module.R;

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton collectBtn;

  /**
   * The view with id pdfView must be a com.github.barteksc.pdfviewer.PDFView or a subclass of it,
   * or bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageButton shareBtn;

  /**
   * Here toolBar is a LinearLayout, while the OCR binding types its toolBar as plain View; each
   * binding casts to its own field type, so the same id name can carry a different class in each
   * layout.
   */
  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityPdfPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton collectBtn, @NonNull PDFView pdfView,
      @NonNull ImageButton shareBtn, @NonNull LinearLayout toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.collectBtn = collectBtn;
    this.pdfView = pdfView;
    this.shareBtn = shareBtn;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is attached before bind
    // checks any ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collectBtn;
      ImageButton collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityPdfPreviewBinding((RelativeLayout) rootView, btnBack, collectBtn, pdfView,
          shareBtn, toolBar, tvTitle);
    }
    // Resolves the id held at the failing break, for example R.id.pdfView if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
