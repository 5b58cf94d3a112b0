/*
 * Wraps one inflated layout resource in an object whose final fields point at the root and at many
 * of its descendant views, two of them through the bindings of included layouts. Callers reach it
 * through inflate, which builds the view tree and optionally attaches it to a parent, or through
 * bind when the tree already exists. Both paths end in bind, which looks every view up by ID in a
 * fixed order and stops at the first one absent. The private constructor only stores what bind
 * found, so every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.sscm.ui.view.SscmMapView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class DialogConfirmBinding5 implements ViewBinding {
  /**
   * Top of the inflated tree; every lookup in bind searches beneath this view, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final QMUIRoundButton cancelButton;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Holds the binding of an included layout rather than a view; its views are reached through this
   * object, built by ItemActionBinding.bind on the child found under its ID.
   */
  @NonNull
  public final ItemActionBinding itemBinding;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final SscmMapView mapView;

  /**
   * Also a nested binding, built by SeekBarLayoutBinding.bind on the included layout's root that
   * bind finds under its own ID.
   */
  @NonNull
  public final SeekBarLayoutBinding pickerBinding;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * Private so that instances come only from bind, which passes each argument after its lookup
   * returned non-null; the constructor itself checks nothing and only copies references.
   */
  private DialogConfirmBinding5(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton confirmButton, @NonNull QMUIRoundButton cancelButton,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText inputField,
      @NonNull FrameLayout frameOne, @NonNull ImageView backIcon, @NonNull ImageView closeIcon,
      @NonNull ImageView helpIcon, @NonNull ImageView moreIcon, @NonNull ImageView infoIcon,
      @NonNull ItemActionBinding itemBinding, @NonNull FrameLayout frameTwo,
      @NonNull SscmMapView mapView, @NonNull SeekBarLayoutBinding pickerBinding,
      @NonNull RecyclerView listView, @NonNull TitleView titleView, @NonNull TextView cancelText,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.inputField = inputField;
    this.frameOne = frameOne;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.moreIcon = moreIcon;
    this.infoIcon = infoIcon;
    this.itemBinding = itemBinding;
    this.frameTwo = frameTwo;
    this.mapView = mapView;
    this.pickerBinding = pickerBinding;
    this.listView = listView;
    this.titleView = titleView;
    this.cancelText = cancelText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding5 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no ViewGroup to build layout params for the
    // root from, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params from parent
    // without adding the view. Attaching is then done by hand, so root is always the layout's own
    // root and never the parent that inflate returns when it attaches.
    View root = inflater.inflate(2131493651, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root may already sit inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding5 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores its ID in id and then breaks out of this labelled block if the view
    // is absent. On exit, id therefore holds the ID of the first missing view. The block can only
    // be left by break or by the return at its end.
    missingId: {
      // Lookups run in this order and stop at the first failure. For example, if R.id.bt_confirm
      // is found but the next view is not, id already holds that second ID when control leaves the
      // block, and the exception names that resource.
      id = R.id.bt_confirm;
      QMUIRoundButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296555;
      QMUIRoundButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131296635;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131296660;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131296704;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296705;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131296743;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296965;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131297038;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131297302;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297393;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = 2131297431;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131297461;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = 2131297559;
      // Only the included layout's root is needed here, so it is fetched as a plain View; the next
      // line wraps it in the include's own binding.
      View itemBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemBinding == null) {
        break missingId;
      }
      ItemActionBinding binding_itemBinding = ItemActionBinding.bind(itemBinding);

      id = 2131297561;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131297890;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131298104;
      View pickerBinding = ViewBindings.findChildViewById(rootView, id);
      if (pickerBinding == null) {
        break missingId;
      }
      SeekBarLayoutBinding binding_pickerBinding = SeekBarLayoutBinding.bind(pickerBinding);

      id = 2131298258;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131299260;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = 2131299278;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = 2131299307;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogConfirmBinding5((ConstraintLayout) rootView, confirmButton, cancelButton,
          bodyLayout, footerLayout, headerLayout, coordinatorLayout, contentLayout, inputField,
          frameOne, backIcon, closeIcon, helpIcon, moreIcon, infoIcon, binding_itemBinding, frameTwo,
          mapView, binding_pickerBinding, listView, titleView, cancelText, dividerOne, dividerTwo,
          dividerThree);
    }
    // Reached only through break, with id set to the failing step's ID. getResourceName turns that
    // ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException instead of a null result, so
    // bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
