/*
 * Wraps a FrameLayout root and the single TextureView it contains for video output, built either
 * by inflating the layout or by binding a view that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoTextureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextureView videoView;

    private VideoTextureBinding(@NonNull final FrameLayout rootLayout, @NonNull final TextureView videoView) {
        this.rootLayout = rootLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoTextureBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTextureBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching and adds the view to parent by hand, so bind always gets the
        // inflated root; attaching needs a non-null parent.
        View view = inflater.inflate(2131493249, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VideoTextureBinding bind(@NonNull final View view) {
        // With a single lookup, the id for the error message is known directly and needs no
        // tracking variable.
        final TextureView videoView = (TextureView) ViewBindings.findChildViewById(view, 2131298525);
        if (videoView == null) {
            final String missingId = view.getResources().getResourceName(2131298525);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
        // throws ClassCastException rather than the missing-view message.
        return new VideoTextureBinding((FrameLayout) view, videoView);
    }
}
