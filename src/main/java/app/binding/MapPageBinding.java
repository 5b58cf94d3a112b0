/*
 * Binds the map page's root to thirty child references: plain views, a map view, a page-state
 * layout, a switch, and six included sections that are wrapped in their own binding classes. bind
 * walks the ids in one fixed sequence and turns each included section's view into its nested
 * binding as soon as it is found. It throws with the resource name of the first id that yields no
 * view. inflate builds the layout, adds it to the parent only on request, and then binds it.
 * getRoot returns the same object that the root field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.ui.view.SwitchButton;

public final class MapPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding built from the included section's view, not the view itself, like the
     * other binding-typed fields bsView, detail, dpvRoute, locationLayout and wayLayout. The
     * section's own views are reached through it.
     */
    @NonNull
    public final EventConsBinding apisCons;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final RecyclerListBinding bsView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final OverlayItemBinding detail;

    @NonNull
    public final RoutePanelBinding dpvRoute;

    @NonNull
    public final ImageView getLocation;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout ivClose;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMoreH;

    @NonNull
    public final ImageView ivMoreV;

    @NonNull
    public final ImageView ivRoute;

    @NonNull
    public final ImageView ivRoute2;

    @NonNull
    public final ImageView ivZoomIn;

    @NonNull
    public final ImageView ivZoomOut;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final PageStateLayout loadingLayout;

    @NonNull
    public final IncludeActionBinding locationLayout;

    @NonNull
    public final SscmMapView mapView;

    /**
     * Refers to the same object as rootView; bind sets it from the cast root, not from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwitchButton satellite;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final IncludeInfoBinding wayLayout;

    @NonNull
    public final ImageView zoomIcon;

    @NonNull
    public final FrameLayout zoomLayout;

    /**
     * Private, so bind is the only way to build an instance, and it passes arguments in this
     * parameter order. Adding a field means changing both this constructor and the call at the end
     * of bind.
     */
    private MapPageBinding(@NonNull ConstraintLayout rootView, @NonNull EventConsBinding apisCons,
            @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerListBinding bsView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull OverlayItemBinding detail, @NonNull RoutePanelBinding dpvRoute,
            @NonNull ImageView getLocation, @NonNull ConstraintLayout infoLayout,
            @NonNull ImageView ivBack, @NonNull ConstraintLayout ivClose,
            @NonNull ImageView ivMore, @NonNull ImageView ivMoreH, @NonNull ImageView ivMoreV,
            @NonNull ImageView ivRoute, @NonNull ImageView ivRoute2, @NonNull ImageView ivZoomIn,
            @NonNull ImageView ivZoomOut, @NonNull View line, @NonNull View line2,
            @NonNull PageStateLayout loadingLayout, @NonNull IncludeActionBinding locationLayout,
            @NonNull SscmMapView mapView, @NonNull ConstraintLayout root,
            @NonNull SwitchButton satellite, @NonNull Space space, @NonNull TextView tvHint,
            @NonNull TextView tvTitle, @NonNull IncludeInfoBinding wayLayout,
            @NonNull ImageView zoomIcon, @NonNull FrameLayout zoomLayout) {
        this.rootView = rootView;
        this.apisCons = apisCons;
        this.bottomLayout = bottomLayout;
        this.bsView = bsView;
        this.contentLayout = contentLayout;
        this.detail = detail;
        this.dpvRoute = dpvRoute;
        this.getLocation = getLocation;
        this.infoLayout = infoLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.ivMoreH = ivMoreH;
        this.ivMoreV = ivMoreV;
        this.ivRoute = ivRoute;
        this.ivRoute2 = ivRoute2;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.line = line;
        this.line2 = line2;
        this.loadingLayout = loadingLayout;
        this.locationLayout = locationLayout;
        this.mapView = mapView;
        this.root = root;
        this.satellite = satellite;
        this.space = space;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        this.wayLayout = wayLayout;
        this.zoomIcon = zoomIcon;
        this.zoomLayout = zoomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by name.
        int id;
        // The lookups follow a fixed sequence that differs from field order, so tvHint and
        // bottomLayout are checked first. When several views are missing, only the first one in
        // this sequence is reported.
        missingId: {
            id = 2131296520;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = 2131296631;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131296635;
            // Included sections are looked up as plain View because only the nested binding's bind
            // needs the concrete view. The null check comes first, so a missing section is
            // reported by this id.
            View apisCons = ViewBindings.findChildViewById(rootView, id);
            if (apisCons == null) {
                break missingId;
            }
            // The nested bind runs before any later lookup, so any exception it throws propagates
            // before the remaining ids here are checked.
            EventConsBinding bindingApisCons = EventConsBinding.bind(apisCons);

            id = 2131296641;
            ConstraintLayout ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131296695;
            View bsView = ViewBindings.findChildViewById(rootView, id);
            if (bsView == null) {
                break missingId;
            }
            RecyclerListBinding bindingBsView = RecyclerListBinding.bind(bsView);

            id = 2131296704;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root cast sits among the lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, before infoLayout and the rest are looked up and without
            // the missing-view message.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = 2131296743;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131297010;
            FrameLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoomLayout == null) {
                break missingId;
            }

            id = 2131297260;
            ImageView getLocation = ViewBindings.findChildViewById(rootView, id);
            if (getLocation == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = 2131297309;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = 2131297351;
            ImageView ivMoreH = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreH == null) {
                break missingId;
            }

            id = 2131297385;
            ImageView ivMoreV = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreV == null) {
                break missingId;
            }

            id = 2131297393;
            ImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
            if (ivRoute == null) {
                break missingId;
            }

            id = 2131297413;
            ImageView ivRoute2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRoute2 == null) {
                break missingId;
            }

            id = 2131297525;
            ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomIn == null) {
                break missingId;
            }

            id = 2131297526;
            ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomOut == null) {
                break missingId;
            }

            id = 2131297547;
            View detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }
            OverlayItemBinding bindingDetail = OverlayItemBinding.bind(detail);

            id = 2131297551;
            View dpvRoute = ViewBindings.findChildViewById(rootView, id);
            if (dpvRoute == null) {
                break missingId;
            }
            RoutePanelBinding bindingDpvRoute = RoutePanelBinding.bind(dpvRoute);

            id = 2131297558;
            View wayLayout = ViewBindings.findChildViewById(rootView, id);
            if (wayLayout == null) {
                break missingId;
            }
            IncludeInfoBinding bindingWayLayout = IncludeInfoBinding.bind(wayLayout);

            id = 2131297564;
            // The generic lookup result is cast implicitly to the declared type. A view of another
            // class at this id throws ClassCastException instead of being reported as missing.
            PageStateLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = 2131297566;
            View locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }
            IncludeActionBinding bindingLocationLayout = IncludeActionBinding.bind(locationLayout);

            id = 2131297890;
            SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = 2131298299;
            SwitchButton satellite = ViewBindings.findChildViewById(rootView, id);
            if (satellite == null) {
                break missingId;
            }

            id = 2131298408;
            // The spacer is still required: a layout without this id fails the whole bind.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = 2131299075;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131299355;
            ImageView zoomIcon = ViewBindings.findChildViewById(rootView, id);
            if (zoomIcon == null) {
                break missingId;
            }

            // line and line2 are both typed as plain View, so a view of any type with these ids
            // satisfies the lookup.
            id = R.id.view_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = 2131299365;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded and every nested bind returned. This cast
            // repeats the earlier one, whose result is also stored in the root field.
            return new MapPageBinding((ConstraintLayout) rootView, bindingApisCons, bottomLayout,
                    bindingBsView, contentLayout, bindingDetail, bindingDpvRoute, getLocation,
                    infoLayout, ivBack, ivClose, ivMore, ivMoreH, ivMoreV, ivRoute, ivRoute2,
                    ivZoomIn, ivZoomOut, line, line2, loadingLayout, bindingLocationLayout, mapView,
                    root, satellite, space, tvHint, tvTitle, bindingWayLayout, zoomIcon, zoomLayout);
        }
        // id still holds the value set just before the failing lookup. For example, if tvHint and
        // bottomLayout exist but the section at 2131296635 does not, getResourceName resolves that
        // id and the fixed prefix is put in front of it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MapPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout parameters
        // that match the parent while still returning the root. The manual addView below then
        // needs a non-null parent.
        View root = inflater.inflate(2131493440, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so when a required view is missing, the root has already
        // been added to parent before the exception is thrown.
        return bind(root);
    }
}
