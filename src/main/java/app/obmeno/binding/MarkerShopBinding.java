/*
 * Binds a small marker layout rooted at a LinearLayout with a label icon and a round picture.
 * inflate loads ugcm_marker_shop, optionally adds it to the parent, and passes it to bind. bind
 * requires both children and otherwise throws, naming the absent one.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.RoundImageView;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class MarkerShopBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLabel;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RoundImageView ivPic;

    private MarkerShopBinding(@NonNull LinearLayout root, @NonNull ImageView ivLabel, @NonNull RoundImageView ivPic) {
        this.root = root;
        this.ivLabel = ivLabel;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MarkerShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the attach flag false, so parent only supplies layout params.
        // A true attachToParent then adds it with addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.ugcm_marker_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerShopBinding bind(@NonNull View rootView) {
        int id;
        ImageView ivLabel = ViewBindings.findChildViewById(rootView, ViewIds.iv_label);
        if (ivLabel != null) {
            id = ViewIds.iv_pic;
            RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic != null) {
                // The root is cast to LinearLayout only after both lookups succeed, so a different
                // root type fails with ClassCastException at this point.
                return new MarkerShopBinding((LinearLayout) rootView, ivLabel, ivPic);
            }
        } else {
            // iv_label was looked up with its id inline, so it is stored here for the error
            // message.
            id = ViewIds.iv_label;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
