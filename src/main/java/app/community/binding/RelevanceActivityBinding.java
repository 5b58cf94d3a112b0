/*
 * Binds the views of the relevance screen layout to five typed fields plus the root. inflate
 * builds the layout and forwards its root to bind. bind looks up each required child in a fixed
 * order and either passes them to the private constructor or throws, naming the first id that is
 * absent.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.res5.ViewIds;

import com.rendazo.android.common.view.TitleView;

public final class RelevanceActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Typed as plain View, so a view of any class under line_view satisfies the lookup.
     */
    @NonNull
    public final View lineView;

    /**
     * Filled from recycle_view. sureText comes from sure_tv and bottomLayout from bottom_layout.
     */
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final AppCompatTextView sureText;

    @NonNull
    public final TitleView titleView;

    private RelevanceActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull View lineView,
            @NonNull RecyclerView recycleView,
            @NonNull AppCompatTextView sureText,
            @NonNull TitleView titleView
    ) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.lineView = lineView;
        this.recycleView = recycleView;
        this.sureText = sureText;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelevanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelevanceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so a true attachToParent adds the root manually below and
        // then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.comm_activity_relevance_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child; on failure reports the id of the first missing one.
    @NonNull
    public static RelevanceActivityBinding bind(@NonNull View rootView) {
        // Each step overwrites id only after the previous view was found, so id ends up naming the
        // lookup that failed.
        int id = ViewIds.bottom_layout;
        ConstraintLayout bottom_layoutView = ViewBindings.findChildViewById(rootView, id);
        if (bottom_layoutView != null) {
            id = ViewIds.line_view;
            View line_viewView = ViewBindings.findChildViewById(rootView, id);
            if (line_viewView != null) {
                id = ViewIds.recycle_view;
                RecyclerView recycle_viewView = ViewBindings.findChildViewById(rootView, id);
                if (recycle_viewView != null) {
                    id = ViewIds.sure_tv;
                    AppCompatTextView sure_tvView = ViewBindings.findChildViewById(rootView, id);
                    if (sure_tvView != null) {
                        id = ViewIds.title_view;
                        TitleView title_viewView = ViewBindings.findChildViewById(rootView, id);
                        if (title_viewView != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new RelevanceActivityBinding((ConstraintLayout)rootView, bottom_layoutView, line_viewView, recycle_viewView, sure_tvView, title_viewView);
                        }
                    }
                }
            }
        }
        // For example, if recycle_view is absent, id still holds that value, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
