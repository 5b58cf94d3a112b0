package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.helper.QMUIAlphaTextView;

/**
 * Holds the views of one inflated description dialog layout. All fields are non-null once bind
 * returns.
 */
public final class DescDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView iconLayout;

  @NonNull
  public final AppCompatImageView descIcon;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textSureBtn;

  @NonNull
  public final QMUIAlphaTextView texture1;

  @NonNull
  public final QMUIAlphaTextView texture2;

  @NonNull
  public final TextView textTitle;

  private DescDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headContainer, @NonNull Flow bottomFlow,
      @NonNull FrameLayout headLayout, @NonNull Flow topFlow,
      @NonNull AppCompatImageView closeIcon, @NonNull ImageView iconLayout,
      @NonNull AppCompatImageView descIcon, @NonNull TextView textDesc,
      @NonNull TextView textSub, @NonNull TextView textSureBtn,
      @NonNull QMUIAlphaTextView texture1, @NonNull QMUIAlphaTextView texture2,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.bottomFlow = bottomFlow;
    this.headLayout = headLayout;
    this.topFlow = topFlow;
    this.closeIcon = closeIcon;
    this.iconLayout = iconLayout;
    this.descIcon = descIcon;
    this.textDesc = textDesc;
    this.textSub = textSub;
    this.textSureBtn = textSureBtn;
    this.texture1 = texture1;
    this.texture2 = texture2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent. Attaching
    // is done separately, and it requires a non-null parent.
    View root = inflater.inflate(2131493123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException even when every child exists.
    ConstraintLayout headContainer = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out with id set to the view that was not found, and the first
    // missing one is reported.
    missingId: {
      id = 2131297059;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = 2131297080;
      FrameLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = 2131297123;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      // These ids come from the imported R class, so the layout's views must carry those same ids.
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297347;
      ImageView iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131297367;
      AppCompatImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = 2131298766;
      TextView textSub = ViewBindings.findChildViewById(rootView, id);
      if (textSub == null) {
        break missingId;
      }

      id = 2131298769;
      TextView textSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (textSureBtn == null) {
        break missingId;
      }

      id = 2131298915;
      QMUIAlphaTextView texture1 = ViewBindings.findChildViewById(rootView, id);
      if (texture1 == null) {
        break missingId;
      }

      id = 2131298984;
      QMUIAlphaTextView texture2 = ViewBindings.findChildViewById(rootView, id);
      if (texture2 == null) {
        break missingId;
      }

      id = 2131299154;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // headContainer is rootView itself, so getRoot() and headContainer return the same view.
      return new DescDialogBinding(headContainer, headContainer, bottomFlow, headLayout, topFlow,
          closeIcon, iconLayout, descIcon, textDesc, textSub, textSureBtn, texture1, texture2,
          textTitle);
    }
    // An id with no resource entry makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
