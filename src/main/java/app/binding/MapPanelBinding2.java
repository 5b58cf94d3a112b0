/*
 * Exposes the views of one inflated layout as final fields, including three nested bindings for
 * included layouts and one field that is the root itself. inflate creates the tree from the layout
 * resource, attaches it to a parent only on request, and always finishes in bind. bind walks a
 * fixed list of IDs under the root and records the current ID before each lookup, so the first
 * view it cannot find ends the walk with an exception naming that ID. Only when every lookup
 * succeeds does it call the private constructor, so no public field of a returned instance is
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.ui.view.ShineLoadingView;
import com.rendazo.sscm.ui.view.SscmMapView;

/**
 * A ViewBinding: code that handles bindings generically can get the root view through getRoot
 * without knowing this layout's fields.
 */
public final class MapPanelBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding of an included layout, not a view; BadgeItemBinding.bind builds it from the
   * include's root, which bind finds by ID.
   */
  @NonNull
  public final BadgeItemBinding headerBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout panelTop;

  @NonNull
  public final ConstraintLayout panelMiddle;

  @NonNull
  public final ConstraintLayout panelLeft;

  @NonNull
  public final ConstraintLayout panelRight;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final ConstraintLayout panelExtra;

  /**
   * Unlike the other ConstraintLayout fields, this one is not found by ID. bind assigns it the
   * root view, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout panelTwo;

  @NonNull
  public final ConstraintLayout panelThree;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView locateIcon;

  /**
   * This field and the next two are nested bindings. Each is built by its own class's bind, from
   * the child view that this binding's bind finds under the include's ID.
   */
  @NonNull
  public final IncludeInfoBinding itemCardBinding;

  @NonNull
  public final IncludeActionBinding itemRowBinding;

  @NonNull
  public final ItemActionBinding footerBinding;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final ShineLoadingView loadingView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final BLTextView actionButton;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null;
   * the constructor only stores references and does no checking of its own.
   */
  private MapPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemBinding headerBinding, @NonNull TextView subtitleText,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout panelTop,
      @NonNull ConstraintLayout panelMiddle, @NonNull ConstraintLayout panelLeft,
      @NonNull ConstraintLayout panelRight, @NonNull ConstraintLayout panelBottom,
      @NonNull ConstraintLayout panelExtra, @NonNull ConstraintLayout panelTwo,
      @NonNull ConstraintLayout panelThree, @NonNull ImageView backIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView closeIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView filterIcon, @NonNull ImageView locateIcon,
      @NonNull IncludeInfoBinding itemCardBinding, @NonNull IncludeActionBinding itemRowBinding,
      @NonNull ItemActionBinding footerBinding, @NonNull PageStateLayout pageState,
      @NonNull SscmMapView mapView, @NonNull RecyclerView listView,
      @NonNull RecyclerView secondList, @NonNull AppCompatSeekBar progressBar,
      @NonNull ShineLoadingView loadingView, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull BLTextView actionButton, @NonNull TextView infoText1, @NonNull TextView infoText2,
      @NonNull TextView infoText3, @NonNull TextView infoText4, @NonNull TextView infoText5,
      @NonNull ImageView imageView, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.subtitleText = subtitleText;
    this.coordinatorLayout = coordinatorLayout;
    this.panelTop = panelTop;
    this.panelMiddle = panelMiddle;
    this.panelLeft = panelLeft;
    this.panelRight = panelRight;
    this.panelBottom = panelBottom;
    this.panelExtra = panelExtra;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.locateIcon = locateIcon;
    this.itemCardBinding = itemCardBinding;
    this.itemRowBinding = itemRowBinding;
    this.footerBinding = footerBinding;
    this.pageState = pageState;
    this.mapView = mapView;
    this.listView = listView;
    this.secondList = secondList;
    this.progressBar = progressBar;
    this.loadingView = loadingView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.actionButton = actionButton;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.imageView = imageView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to create layout params from, and the returned
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params; false
    // keeps the inflater from attaching it. The inflater would otherwise return the parent instead
    // of the root, and bind needs the root.
    View root = inflater.inflate(2131493426, parent, false);
    // Attaching is done here by hand. A true flag needs a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing, the root may already be in parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static MapPanelBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = 2131296502;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Only reached once the include's root was found. Its own children are resolved by
      // BadgeItemBinding.bind, not by this method.
      BadgeItemBinding binding_headerBinding = BadgeItemBinding.bind(headerBinding);

      id = 2131296520;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296588;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131296628;
      ConstraintLayout panelTop = ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      id = 2131296635;
      ConstraintLayout panelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (panelMiddle == null) {
        break missingId;
      }

      id = 2131296641;
      ConstraintLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
      if (panelLeft == null) {
        break missingId;
      }

      id = 2131296683;
      ConstraintLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = 2131296704;
      ConstraintLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = 2131296733;
      ConstraintLayout panelExtra = ViewBindings.findChildViewById(rootView, id);
      if (panelExtra == null) {
        break missingId;
      }

      // No lookup is made and id is not changed here, because this step cannot fail to find a
      // view; the field is simply the root cast to ConstraintLayout. If the root were another
      // type, ClassCastException would be thrown here, before any of the later IDs were checked.
      ConstraintLayout panelTwo = (ConstraintLayout) rootView;

      id = 2131296743;
      ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = 2131297266;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131297359;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297393;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131297407;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = 2131297518;
      ImageView locateIcon = ViewBindings.findChildViewById(rootView, id);
      if (locateIcon == null) {
        break missingId;
      }

      id = 2131297551;
      View itemCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemCardBinding == null) {
        break missingId;
      }
      // Same pattern as the header include: the include's root is found first, then
      // IncludeInfoBinding.bind builds the nested binding passed to the constructor.
      IncludeInfoBinding binding_itemCardBinding = IncludeInfoBinding.bind(itemCardBinding);

      id = 2131297558;
      View itemRowBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemRowBinding == null) {
        break missingId;
      }
      // Built only after the previous include succeeded; a null root for this include breaks out
      // with id set to its ID.
      IncludeActionBinding binding_itemRowBinding = IncludeActionBinding.bind(itemRowBinding);

      id = 2131297559;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ItemActionBinding binding_footerBinding = ItemActionBinding.bind(footerBinding);

      id = 2131297564;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = 2131297890;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131298210;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131298277;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131298301;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131298369;
      ShineLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131298751;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131298752;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131298753;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131298754;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131298818;
      BLTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131298847;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = 2131298848;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = 2131298852;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = 2131299026;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = 2131299075;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = 2131299355;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131299382;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new MapPanelBinding2((ConstraintLayout) rootView, binding_headerBinding, subtitleText,
          coordinatorLayout, panelTop, panelMiddle, panelLeft, panelRight, panelBottom, panelExtra,
          panelTwo, panelThree, backIcon, shareIcon, closeIcon, searchIcon, filterIcon, locateIcon,
          binding_itemCardBinding, binding_itemRowBinding, binding_footerBinding, pageState, mapView,
          listView, secondList, progressBar, loadingView, labelOne, labelTwo, labelThree, labelFour,
          actionButton, infoText1, infoText2, infoText3, infoText4, infoText5, imageView, dividerTop,
          dividerBottom);
    }
    // Reached only by break, with id naming the failed step. getResourceName turns that ID into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked NullPointerException, so callers of bind and
    // inflate either get a complete binding or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
