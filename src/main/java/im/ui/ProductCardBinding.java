/*
 * Gives typed access to the product_card layout: a close text, a send text and a RecyclerView
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind requires three
 * child views by id and throws, naming the first one that is missing.
 */
package im.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for product_card.xml: the service product card picker (ProductCardDialog).
 */
public final class ProductCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is never looked up. bind passes the root view for both rootView and clRoot, so the two
   * fields always hold the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final RecyclerView recyclerView;

  private ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TextView tvClose, @NonNull TextView tvSend, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvClose = tvClose;
    this.tvSend = tvSend;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Attaching is done by hand so bind
   * receives the new root, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // Only tv_close, tv_send and recycler_view are checked, in that order. id tracks the lookup in
    // progress, so the exception names the first missing view.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout for both arguments; a root of any other class throws
      // ClassCastException here.
      return new ProductCardBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvClose, tvSend, recyclerView);
    }
    // The message carries the full resource name, for example one ending in :id/tv_send when only
    // the send text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
