/*
 * Binds a ConstraintLayout root to a RecyclerView and two TextViews found by id beneath it. bind
 * resolves rv_media, tv_require and tv_title in that order and throws a NullPointerException
 * naming the first one that is missing. On success, getRoot returns the view that was passed to
 * bind.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class MediaListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView rvMedia;

    public final TextView tvRequire;

    public final TextView tvTitle;

    private MediaListBinding(
            final ConstraintLayout rootView,
            final RecyclerView rvMedia,
            final TextView tvRequire,
            final TextView tvTitle) {
        this.rootView = rootView;
        this.rvMedia = rvMedia;
        this.tvRequire = tvRequire;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaListBinding bind(@NonNull final View rootView) {
        int i = ViewIds.rv_media;
        RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, i);
        if (rvMedia != null) {
            i = ViewIds.tv_require;
            TextView tvRequire = ViewBindings.findChildViewById(rootView, i);
            if (tvRequire != null) {
                i = ViewIds.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                if (tvTitle != null) {
                    // Reached only when all three children are non-null. The root is cast to
                    // ConstraintLayout here, so a root of another class fails with
                    // ClassCastException.
                    return new MediaListBinding((ConstraintLayout) rootView, rvMedia, tvRequire, tvTitle);
                }
            }
        }

        // i holds the id of the failed lookup; for example, with rv_media present and tv_require
        // missing, the name of tv_require is reported.
        String missingId = rootView.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
