package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obmeno.binding.BottomContentBinding;
import app.res2.ViewIds;

/**
 * Typed references to the views of the claim form's common input page (ugcm_layout_claim_common_input_main): the
 * bottom sheet (cl_bottom, an included ugcm_layout_claim_bottom_content) and the confirm button under it. The root is
 * a CoordinatorLayout so that the sheet can take a BottomSheetBehavior. bind is the only way to build one.
 */
public final class UgcmLayoutClaimCommonInputMainBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final BottomContentBinding clBottom;

    public final TextView tvConfirm;

    private UgcmLayoutClaimCommonInputMainBinding(
            final CoordinatorLayout rootView,
            final BottomContentBinding clBottom,
            final TextView tvConfirm) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UgcmLayoutClaimCommonInputMainBinding bind(@NonNull final View rootView) {
        int i = ViewIds.cl_bottom;
        View clBottom = ViewBindings.findChildViewById(rootView, i);
        if (clBottom != null) {
            BottomContentBinding clBottomBinding = BottomContentBinding.bind(clBottom);
            i = ViewIds.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, i);
            if (tvConfirm != null) {
                return new UgcmLayoutClaimCommonInputMainBinding((CoordinatorLayout) rootView, clBottomBinding,
                        tvConfirm);
            }
        }

        String missingId = rootView.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
