/*
 * Inflates or wraps the layout ugcm_activity_claim and holds typed references to twenty-five views
 * under it. It also holds one nested GpsPermissionBinding built from an included sub-layout.
 * inflate creates the tree and passes its root to bind. bind looks every view up in a fixed order
 * through nested null checks and builds the binding only when all are present. If any view is
 * absent, control drops out of the nesting to a single throw naming that id. Some fields use types
 * from outside the Android framework, such as OutlineShadowLayout, SscmMapView and
 * DorleRioClaimMainView. For those, the lookup's generic cast also checks that each view has the
 * class its field expects.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimMainView;

import app.common.binding.GpsPermissionBinding;
import app.res2.LayoutIds;
import app.res2.ViewIds;

/**
 * Every field is final and non-null once bind returns, so code holding the binding can use any
 * view without null checks.
 */
public final class ClaimMainBinding implements ViewBinding {
    /**
     * The view bind was called with, cast to ConstraintLayout and returned by getRoot; all lookups
     * searched its children, never the root itself.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under btn_claim and typed AppCompatImageView. A TextView or other class under that id
     * fails bind with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView btnClaim;

    @NonNull
    public final TextView btnClaimArea;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ConstraintLayout clClaim;

    @NonNull
    public final ConstraintLayout clClaimConfirm;

    @NonNull
    public final ConstraintLayout clClaimText;

    @NonNull
    public final ConstraintLayout clClaimTextConfirm;

    @NonNull
    public final FrameLayout flClaimText;

    @NonNull
    public final FrameLayout flClaimTextConfirm;

    @NonNull
    public final FrameLayout flExplanation;

    @NonNull
    public final ImageView ivBack;

    /**
     * Not a View but a second binding, built by GpsPermissionBinding.bind from the view found
     * under layout_gps_or_permission_exception. Views inside that sub-layout are reached through
     * it rather than through fields here.
     */
    @NonNull
    public final GpsPermissionBinding layoutGpsOrPermissionException;

    /**
     * Found under ll_back and must be an OutlineShadowLayout. The ll prefix does not change the
     * required class.
     */
    @NonNull
    public final OutlineShadowLayout llBack;

    @NonNull
    public final LinearLayoutCompat llClaimDesc;

    @NonNull
    public final LinearLayoutCompat llCount;

    /**
     * Found under mv_map and must be an SscmMapView. bind only stores the reference and calls
     * nothing on it.
     */
    @NonNull
    public final SscmMapView mvMap;

    @NonNull
    public final RecyclerView rvExplanation;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final Space spaceClaim;

    @NonNull
    public final Space spaceExplanation;

    @NonNull
    public final TextView tvClaimAreaCount;

    @NonNull
    public final TextView tvClaimConfirmTips;

    @NonNull
    public final TextView tvClaimDesc;

    @NonNull
    public final TextView tvClaimTitle;

    /**
     * Found under view_claim_main and must be a DorleRioClaimMainView. It is the last lookup, so
     * it is reported only when all twenty-four earlier ids resolved.
     */
    @NonNull
    public final DorleRioClaimMainView viewClaimMain;

    /**
     * The parameter order must match the argument list in bind's return statement. Several
     * neighbours share a type, such as four ConstraintLayouts, two RecyclerViews and four trailing
     * TextViews. A swapped pair among them would still compile and would quietly give fields the
     * wrong views.
     */
    private ClaimMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClaim,
            @NonNull TextView btnClaimArea, @NonNull TextView btnSubmit, @NonNull ConstraintLayout clClaim,
            @NonNull ConstraintLayout clClaimConfirm, @NonNull ConstraintLayout clClaimText,
            @NonNull ConstraintLayout clClaimTextConfirm, @NonNull FrameLayout flClaimText,
            @NonNull FrameLayout flClaimTextConfirm, @NonNull FrameLayout flExplanation,
            @NonNull ImageView ivBack, @NonNull GpsPermissionBinding layoutGpsOrPermissionException,
            @NonNull OutlineShadowLayout llBack, @NonNull LinearLayoutCompat llClaimDesc,
            @NonNull LinearLayoutCompat llCount, @NonNull SscmMapView mvMap,
            @NonNull RecyclerView rvExplanation, @NonNull RecyclerView rvMenu, @NonNull Space spaceClaim,
            @NonNull Space spaceExplanation, @NonNull TextView tvClaimAreaCount,
            @NonNull TextView tvClaimConfirmTips, @NonNull TextView tvClaimDesc,
            @NonNull TextView tvClaimTitle, @NonNull DorleRioClaimMainView viewClaimMain) {
        this.rootView = rootView;
        this.btnClaim = btnClaim;
        this.btnClaimArea = btnClaimArea;
        this.btnSubmit = btnSubmit;
        this.clClaim = clClaim;
        this.clClaimConfirm = clClaimConfirm;
        this.clClaimText = clClaimText;
        this.clClaimTextConfirm = clClaimTextConfirm;
        this.flClaimText = flClaimText;
        this.flClaimTextConfirm = flClaimTextConfirm;
        this.flExplanation = flExplanation;
        this.ivBack = ivBack;
        this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
        this.llBack = llBack;
        this.llClaimDesc = llClaimDesc;
        this.llCount = llCount;
        this.mvMap = mvMap;
        this.rvExplanation = rvExplanation;
        this.rvMenu = rvMenu;
        this.spaceClaim = spaceClaim;
        this.spaceExplanation = spaceExplanation;
        this.tvClaimAreaCount = tvClaimAreaCount;
        this.tvClaimConfirmTips = tvClaimConfirmTips;
        this.tvClaimDesc = tvClaimDesc;
        this.tvClaimTitle = tvClaimTitle;
        this.viewClaimMain = viewClaimMain;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has nothing to build the root's LayoutParams
     * from.
     */
    @NonNull
    public static ClaimMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build LayoutParams during inflation; attaching is done separately
     * with addView before bind runs. Passing attachToParent true with a null parent throws
     * NullPointerException at addView, before any lookup.
     */
    @NonNull
    public static ClaimMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the layout's own root. With true, LayoutInflater
        // would return parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(LayoutIds.ugcm_activity_claim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each successful lookup opens the next nested if. Every failure path leaves the nesting and
     * reaches the one throw at the end. If rootView is not a ViewGroup, the very first lookup
     * returns null and the message names btn_claim.
     */
    @NonNull
    public static ClaimMainBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when control falls through to the throw it
        // still holds the id of the lookup that returned null.
        int id = ViewIds.btn_claim;
        AppCompatImageView btnClaim = ViewBindings.findChildViewById(rootView, id);
        if (btnClaim != null) {
            id = ViewIds.btn_claim_area;
            TextView btnClaimArea = ViewBindings.findChildViewById(rootView, id);
            if (btnClaimArea != null) {
                id = ViewIds.btn_submit;
                TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
                if (btnSubmit != null) {
                    id = ViewIds.cl_claim;
                    ConstraintLayout clClaim = ViewBindings.findChildViewById(rootView, id);
                    if (clClaim != null) {
                        id = ViewIds.cl_claim_confirm;
                        ConstraintLayout clClaimConfirm = ViewBindings.findChildViewById(rootView, id);
                        if (clClaimConfirm != null) {
                            id = ViewIds.cl_claim_text;
                            ConstraintLayout clClaimText = ViewBindings.findChildViewById(rootView, id);
                            if (clClaimText != null) {
                                id = ViewIds.cl_claim_text_confirm;
                                ConstraintLayout clClaimTextConfirm = ViewBindings.findChildViewById(rootView, id);
                                if (clClaimTextConfirm != null) {
                                    id = ViewIds.fl_claim_text;
                                    FrameLayout flClaimText = ViewBindings.findChildViewById(rootView, id);
                                    if (flClaimText != null) {
                                        id = ViewIds.fl_claim_text_confirm;
                                        FrameLayout flClaimTextConfirm = ViewBindings.findChildViewById(rootView, id);
                                        if (flClaimTextConfirm != null) {
                                            id = ViewIds.fl_explanation;
                                            FrameLayout flExplanation = ViewBindings.findChildViewById(rootView, id);
                                            if (flExplanation != null) {
                                                id = ViewIds.iv_back;
                                                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                                                if (ivBack != null) {
                                                    id = ViewIds.layout_gps_or_permission_exception;
                                                    // The included layout's root is fetched as a plain
                                                    // View because only GpsPermissionBinding.bind needs
                                                    // its inner structure.
                                                    View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutGpsOrPermissionException != null) {
                                                        // This nested bind runs before ll_back is searched.
                                                        // Any exception it throws leaves this method
                                                        // directly, so the throw at the end is not used for
                                                        // failures inside the included layout.
                                                        GpsPermissionBinding binding_layoutGpsOrPermissionException = GpsPermissionBinding.bind(layoutGpsOrPermissionException);
                                                        id = ViewIds.ll_back;
                                                        OutlineShadowLayout llBack = ViewBindings.findChildViewById(rootView, id);
                                                        if (llBack != null) {
                                                            id = ViewIds.ll_claim_desc;
                                                            LinearLayoutCompat llClaimDesc = ViewBindings.findChildViewById(rootView, id);
                                                            if (llClaimDesc != null) {
                                                                id = ViewIds.ll_count;
                                                                LinearLayoutCompat llCount = ViewBindings.findChildViewById(rootView, id);
                                                                if (llCount != null) {
                                                                    id = ViewIds.mv_map;
                                                                    // The generic lookup casts at this assignment. A
                                                                    // view of another class under mv_map therefore
                                                                    // throws ClassCastException here, not the
                                                                    // missing-view error.
                                                                    SscmMapView mvMap = ViewBindings.findChildViewById(rootView, id);
                                                                    if (mvMap != null) {
                                                                        id = ViewIds.rv_explanation;
                                                                        RecyclerView rvExplanation = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rvExplanation != null) {
                                                                            id = ViewIds.rv_menu;
                                                                            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rvMenu != null) {
                                                                                id = ViewIds.space_claim;
                                                                                Space spaceClaim = ViewBindings.findChildViewById(rootView, id);
                                                                                if (spaceClaim != null) {
                                                                                    id = ViewIds.space_explanation;
                                                                                    Space spaceExplanation = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (spaceExplanation != null) {
                                                                                        id = ViewIds.tv_claim_area_count;
                                                                                        TextView tvClaimAreaCount = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvClaimAreaCount != null) {
                                                                                            id = ViewIds.tv_claim_confirm_tips;
                                                                                            TextView tvClaimConfirmTips = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvClaimConfirmTips != null) {
                                                                                                id = ViewIds.tv_claim_desc;
                                                                                                TextView tvClaimDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvClaimDesc != null) {
                                                                                                    id = ViewIds.tv_claim_title;
                                                                                                    TextView tvClaimTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvClaimTitle != null) {
                                                                                                        id = ViewIds.view_claim_main;
                                                                                                        DorleRioClaimMainView viewClaimMain = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewClaimMain != null) {
                                                                                                            // The root is cast to ConstraintLayout only here,
                                                                                                            // after all twenty-five lookups succeeded. A wrong
                                                                                                            // root type is therefore reported only when no view
                                                                                                            // is missing.
                                                                                                            return new ClaimMainBinding((ConstraintLayout) rootView, btnClaim, btnClaimArea, btnSubmit, clClaim, clClaimConfirm, clClaimText, clClaimTextConfirm, flClaimText, flClaimTextConfirm, flExplanation, ivBack, binding_layoutGpsOrPermissionException, llBack, llClaimDesc, llCount, mvMap, rvExplanation, rvMenu, spaceClaim, spaceExplanation, tvClaimAreaCount, tvClaimConfirmTips, tvClaimDesc, tvClaimTitle, viewClaimMain);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if rv_menu is missing, id was
        // last set to rv_menu and no later assignment ran, so the message names rv_menu.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
