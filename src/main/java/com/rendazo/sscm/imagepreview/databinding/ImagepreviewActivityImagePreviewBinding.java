/*
 * Binds the image preview screen: a ConstraintLayout root with a save text and a ViewPager.
 * inflate creates the layout and hands it to bind. bind finds both children by id and builds the
 * binding only when both exist. Otherwise it throws with the name of the missing id.
 */
package com.rendazo.sscm.imagepreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for imagepreview_activity_image_preview.xml: the views its users read.
 */
public final class ImagepreviewActivityImagePreviewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager viewPager;

  private ImagepreviewActivityImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSave, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepreviewActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepreviewActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true. That
    // case requires a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.imagepreview_activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepreviewActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // tv_save is checked before view_pager, and the id kept at a break names the first one not
    // found.
    missingId: {
      id = com.rendazo.sscm.R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws.
      return new ImagepreviewActivityImagePreviewBinding((ConstraintLayout) rootView, tvSave, viewPager);
    }
    // This runs only after a break and turns the stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
