/*
 * Binds a marker-editing panel rooted at a ConstraintLayout. It holds top and bottom sections,
 * back, confirm, needle and revoke icons, a description row with its text, a title, a marker list
 * and two spacers. Only bind is provided, so the caller passes a view it has already inflated.
 * bind checks the twelve children in a fixed order and throws on the first absent one, naming it
 * by resource name.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class MarkerPanelBinding implements ViewBinding {
    /**
     * The view with id cl_bottom is held as a LinearLayoutCompat. The layout must use that type or
     * a subclass, or the assignment from the generic lookup throws ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat clBottom;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView ivBack;

    /**
     * ivConfirm, ivNeedle and ivRevoke are typed AppCompatImageView, while ivBack is a plain
     * ImageView. The view types in the layout must match these declarations for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final AppCompatImageView ivNeedle;

    @NonNull
    public final AppCompatImageView ivRevoke;

    @NonNull
    public final LinearLayoutCompat llDesc;

    /**
     * bind only captures rvMarkers, so setting its adapter and layout manager is up to the caller.
     */
    @NonNull
    public final RecyclerView rvMarkers;

    @NonNull
    public final Space spaceCenter;

    @NonNull
    public final Space spaceShadow;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private MarkerPanelBinding(@NonNull ConstraintLayout root, @NonNull LinearLayoutCompat clBottom, @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivConfirm, @NonNull AppCompatImageView ivNeedle, @NonNull AppCompatImageView ivRevoke, @NonNull LinearLayoutCompat llDesc, @NonNull RecyclerView rvMarkers, @NonNull Space spaceCenter, @NonNull Space spaceShadow, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.root = root;
        this.clBottom = clBottom;
        this.clTop = clTop;
        this.ivBack = ivBack;
        this.ivConfirm = ivConfirm;
        this.ivNeedle = ivNeedle;
        this.ivRevoke = ivRevoke;
        this.llDesc = llDesc;
        this.rvMarkers = rvMarkers;
        this.spaceCenter = spaceCenter;
        this.spaceShadow = spaceShadow;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Expects rootView to be a ConstraintLayout containing every listed id. It does no inflation,
     * and it throws NullPointerException for the first id it cannot find.
     */
    @NonNull
    public static MarkerPanelBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null the message built below
        // uses that step's id.
        int id;
        LinearLayoutCompat clBottom = ViewBindings.findChildViewById(rootView, ViewIds.cl_bottom);
        if (clBottom != null) {
            id = ViewIds.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop != null) {
                id = ViewIds.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = ViewIds.iv_confirm;
                    AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
                    if (ivConfirm != null) {
                        id = ViewIds.iv_needle;
                        AppCompatImageView ivNeedle = ViewBindings.findChildViewById(rootView, id);
                        if (ivNeedle != null) {
                            id = ViewIds.iv_revoke;
                            AppCompatImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
                            if (ivRevoke != null) {
                                id = ViewIds.ll_desc;
                                LinearLayoutCompat llDesc = ViewBindings.findChildViewById(rootView, id);
                                if (llDesc != null) {
                                    id = ViewIds.rv_markers;
                                    RecyclerView rvMarkers = ViewBindings.findChildViewById(rootView, id);
                                    if (rvMarkers != null) {
                                        id = ViewIds.space_center;
                                        Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
                                        if (spaceCenter != null) {
                                            id = ViewIds.space_shadow;
                                            Space spaceShadow = ViewBindings.findChildViewById(rootView, id);
                                            if (spaceShadow != null) {
                                                id = ViewIds.tv_desc;
                                                TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDesc != null) {
                                                    id = ViewIds.tv_title;
                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTitle != null) {
                                                        // All twelve lookups succeeded. The root cast to
                                                        // ConstraintLayout happens only here, so a wrong
                                                        // root type fails late with ClassCastException.
                                                        return new MarkerPanelBinding((ConstraintLayout) rootView, clBottom, clTop, ivBack, ivConfirm, ivNeedle, ivRevoke, llDesc, rvMarkers, spaceCenter, spaceShadow, tvDesc, tvTitle);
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
            // Reached only when the first lookup fails; its id was passed inline, so it is
            // assigned here for the message.
            id = ViewIds.cl_bottom;
        }
        // For example, if rv_markers is absent, the nested ifs exit after that check with id equal
        // to ViewIds.rv_markers, and the thrown message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
