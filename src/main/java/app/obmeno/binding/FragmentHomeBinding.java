/*
 * Binds the home screen: a ConstraintLayout holding a map view, a coordinator layout with a bottom
 * detail container, search and location controls, a hint bar with a text flipper, a loading view
 * and an included GPS/permission layout. inflate loads ugcm_fragment_home and hands the view to
 * bind. bind looks up each required child in a fixed order, wraps the included layout in its own
 * binding, and builds the binding only when every lookup succeeds. A failed lookup ends the chain
 * and throws with the missing view's resource name. Only the three-argument inflate exists here,
 * so callers state the parent and the attach flag.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.android.common.view.ShineLoadingView;
import com.rendazo.library.map.views.SscmMapView;

import app.common.binding.GpsPermissionBinding;
import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Refers to the root view itself, cast in bind, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView selectArea;

    @NonNull
    public final CoordinatorLayout cdlRoot;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clMap;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final ImageView ivHintClose;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivOpenShop;

    @NonNull
    public final ImageView ivPointer;

    @NonNull
    public final LinearLayout llTopHint;

    /**
     * bind only locates mvMap; it does not configure or start the map, so that is left to the
     * caller.
     */
    @NonNull
    public final SscmMapView mvMap;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final View vTopBg;

    @NonNull
    public final ImageView viewGapLocate;

    @NonNull
    public final View viewLine;

    /**
     * Returned by getRoot. bind passes rootLayout both for this field and for the public
     * rootLayout field, so the two point to one object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout bottomDetail;

    @NonNull
    public final FrameLayout flAoiLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final OutlineShadowLayout llLocation;

    @NonNull
    public final ShineLoadingView shineLoading;

    @NonNull
    public final Space spaceCenter;

    /**
     * Only the ViewFlipper itself is captured; none of its children are bound here.
     */
    @NonNull
    public final ViewFlipper vfText;

    /**
     * Holds a nested GpsPermissionBinding built from the included layout's root, not a raw view,
     * so that layout's children are reached through this object's fields.
     */
    @NonNull
    public final GpsPermissionBinding layoutGpsOrPermissionException;

    /**
     * Takes the root first and the other views in bind's lookup order, which differs from the
     * order the fields are declared in. The root and rootLayout parameters receive the same
     * instance from bind.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout bottomDetail, @NonNull TextView selectArea, @NonNull CoordinatorLayout cdlRoot, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clMap, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clSearch, @NonNull FrameLayout flAoiLayout, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivFeedback, @NonNull ImageView ivHintClose, @NonNull ImageView ivLocation, @NonNull ImageView ivOpenShop, @NonNull ImageView ivPointer, @NonNull GpsPermissionBinding gpsPermissionBinding, @NonNull OutlineShadowLayout llLocation, @NonNull LinearLayout llTopHint, @NonNull SscmMapView mvMap, @NonNull ShineLoadingView shineLoading, @NonNull Space spaceCenter, @NonNull TextView tvSearch, @NonNull View vTopBg, @NonNull ViewFlipper vfText, @NonNull ImageView viewGapLocate, @NonNull View viewLine) {
        this.root = root;
        this.bottomDetail = bottomDetail;
        this.selectArea = selectArea;
        this.cdlRoot = cdlRoot;
        this.clBottom = clBottom;
        this.clMap = clMap;
        this.rootLayout = rootLayout;
        this.clSearch = clSearch;
        this.flAoiLayout = flAoiLayout;
        this.ivBack = ivBack;
        this.ivFeedback = ivFeedback;
        this.ivHintClose = ivHintClose;
        this.ivLocation = ivLocation;
        this.ivOpenShop = ivOpenShop;
        this.ivPointer = ivPointer;
        // The parameter name differs from the field name; this stores the nested binding for the
        // included layout.
        this.layoutGpsOrPermissionException = gpsPermissionBinding;
        this.llLocation = llLocation;
        this.llTopHint = llTopHint;
        this.mvMap = mvMap;
        this.shineLoading = shineLoading;
        this.spaceCenter = spaceCenter;
        this.tvSearch = tvSearch;
        this.vTopBg = vTopBg;
        this.vfText = vfText;
        this.viewGapLocate = viewGapLocate;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so parent only contributes layout params. When
        // attachToParent is true, addView attaches it next, which requires parent to be non-null.
        View root = inflater.inflate(LayoutIds.ugcm_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout that contains all twenty-four child ids. It
     * returns a binding, or throws NullPointerException naming the first absent id.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup after the first, so whichever check fails leaves id
        // equal to the view it was looking for.
        int id;
        // findChildViewById returns null when no view under rootView has the id. The generic
        // result is cast to the declared type at the assignment, so a view of the wrong type
        // throws ClassCastException.
        FrameLayout bottomDetail = ViewBindings.findChildViewById(rootView, ViewIds.bottom_detail);
        if (bottomDetail != null) {
            // The view with id bt_select_area is stored as selectArea.
            id = ViewIds.bt_select_area;
            TextView selectArea = ViewBindings.findChildViewById(rootView, id);
            if (selectArea != null) {
                id = ViewIds.cdl_root;
                CoordinatorLayout cdlRoot = ViewBindings.findChildViewById(rootView, id);
                if (cdlRoot != null) {
                    id = ViewIds.cl_bottom;
                    ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
                    if (clBottom != null) {
                        id = ViewIds.cl_map;
                        ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
                        if (clMap != null) {
                            // The root cast runs after clMap is found but before the later
                            // lookups. If rootView is not a ConstraintLayout, ClassCastException
                            // is thrown here instead of a missing-view error, even when later
                            // children are absent.
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            id = ViewIds.cl_search;
                            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
                            if (clSearch != null) {
                                id = ViewIds.fl_aoi_layout;
                                FrameLayout flAoiLayout = ViewBindings.findChildViewById(rootView, id);
                                if (flAoiLayout != null) {
                                    id = ViewIds.iv_back;
                                    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                                    if (ivBack != null) {
                                        id = ViewIds.iv_feedback;
                                        ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
                                        if (ivFeedback != null) {
                                            id = ViewIds.iv_hint_close;
                                            ImageView ivHintClose = ViewBindings.findChildViewById(rootView, id);
                                            if (ivHintClose != null) {
                                                id = ViewIds.iv_location;
                                                ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
                                                if (ivLocation != null) {
                                                    id = ViewIds.iv_open_shop;
                                                    ImageView ivOpenShop = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivOpenShop != null) {
                                                        id = ViewIds.iv_pointer;
                                                        ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivPointer != null) {
                                                            // This id is fetched as a plain View because its
                                                            // root is handed to a separate binding rather than
                                                            // used directly.
                                                            id = ViewIds.layout_gps_or_permission_exception;
                                                            View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutGpsOrPermissionException != null) {
                                                                // GpsPermissionBinding.bind resolves the included
                                                                // layout's own children. Any exception it throws
                                                                // leaves this method before the remaining lookups
                                                                // run.
                                                                GpsPermissionBinding layoutGpsOrPermissionExceptionBinding = GpsPermissionBinding.bind(layoutGpsOrPermissionException);
                                                                id = ViewIds.ll_location;
                                                                OutlineShadowLayout llLocation = ViewBindings.findChildViewById(rootView, id);
                                                                if (llLocation != null) {
                                                                    id = ViewIds.ll_top_hint;
                                                                    LinearLayout llTopHint = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llTopHint != null) {
                                                                        id = ViewIds.mv_map;
                                                                        // mv_map must resolve to SscmMapView or a subclass;
                                                                        // otherwise the assignment throws ClassCastException
                                                                        // rather than the missing-view error.
                                                                        SscmMapView mvMap = ViewBindings.findChildViewById(rootView, id);
                                                                        if (mvMap != null) {
                                                                            id = ViewIds.shine_loading;
                                                                            // ShineLoadingView here, like OutlineShadowLayout
                                                                            // for ll_location, comes from a common view library.
                                                                            // The layout must declare these types or their
                                                                            // subclasses.
                                                                            ShineLoadingView shineLoading = ViewBindings.findChildViewById(rootView, id);
                                                                            if (shineLoading != null) {
                                                                                id = ViewIds.space_center;
                                                                                Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
                                                                                if (spaceCenter != null) {
                                                                                    id = ViewIds.tv_search;
                                                                                    TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvSearch != null) {
                                                                                        id = ViewIds.v_top_bg;
                                                                                        View vTopBg = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (vTopBg != null) {
                                                                                            id = ViewIds.vf_text;
                                                                                            ViewFlipper vfText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (vfText != null) {
                                                                                                id = ViewIds.view_gap_locate;
                                                                                                ImageView viewGapLocate = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewGapLocate != null) {
                                                                                                    id = ViewIds.view_line;
                                                                                                    View viewLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewLine != null) {
                                                                                                        // rootLayout is passed twice: once as the private
                                                                                                        // root and once as the public rootLayout field.
                                                                                                        return new FragmentHomeBinding(rootLayout, bottomDetail, selectArea, cdlRoot, clBottom, clMap, rootLayout, clSearch, flAoiLayout, ivBack, ivFeedback, ivHintClose, ivLocation, ivOpenShop, ivPointer, layoutGpsOrPermissionExceptionBinding, llLocation, llTopHint, mvMap, shineLoading, spaceCenter, tvSearch, vTopBg, vfText, viewGapLocate, viewLine);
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
        } else {
            // Only the first lookup used its id inline, so this branch sets id to bottom_detail
            // for the message.
            id = ViewIds.bottom_detail;
        }
        // Worked case: if iv_pointer is absent, the chain stops at that check with id equal to
        // ViewIds.iv_pointer. Control then falls through every closing brace to here, and the
        // message is the fixed prefix followed by that resource's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
