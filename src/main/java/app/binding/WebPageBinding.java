/*
 * Binds a web page view tree rooted in a ConstraintLayout to typed references: a coordinator
 * layout, three constraint layouts, back and share icons, a spacer, a title and a ProgressWebView.
 * Instances come only from bind, applied to a view that was already inflated, because the
 * constructor is private. bind checks nine children in a fixed order and throws with the resource
 * name of the first one not found, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.sscm.ui.webview.ProgressWebView;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * A Space only takes up room in the layout and draws nothing; it is still required, so bind
     * fails if the layout lacks it.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Exposed through getRoot, as ViewBinding requires; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * bind casts the found view to ProgressWebView, so a view of any other class under this id
     * throws ClassCastException.
     */
    @NonNull
    public final ProgressWebView webView;

    /**
     * Typed as AppCompatImageView while backIcon is a plain ImageView, so the cast in bind needs
     * an AppCompatImageView or a subclass under this id.
     */
    @NonNull
    public final AppCompatImageView shareIcon;

    private WebPageBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final ConstraintLayout headerLayout, @NonNull final ConstraintLayout contentLayout, @NonNull final ConstraintLayout bottomLayout, @NonNull final ImageView backIcon, @NonNull final Space spacer, @NonNull final TextView titleText, @NonNull final AppCompatImageView shareIcon, @NonNull final ProgressWebView webView) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.backIcon = backIcon;
        this.spacer = spacer;
        this.titleText = titleText;
        this.shareIcon = shareIcon;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    // Looks up every required child view and throws naming the first one that is missing.
    @NonNull
    public static WebPageBinding bind(@NonNull final View view) {
        // Reassigned before each lookup, so that after a failed check it holds the id of the
        // missing view.
        int id;
        missingId: {
            id = 2131296588;
            // findChildViewById returns null when no matching descendant exists, which sends
            // control out of the labeled block to the throw.
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131296588);
            if (coordinatorLayout != null) {
                id = 2131296635;
                final ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296635);
                if (headerLayout != null) {
                    id = R.id.cl_content;
                    final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
                    if (contentLayout != null) {
                        id = 2131296678;
                        final ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296678);
                        if (bottomLayout != null) {
                            id = R.id.iv_back;
                            final ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                            if (backIcon != null) {
                                id = 2131298412;
                                final Space spacer = (Space) ViewBindings.findChildViewById(view, 2131298412);
                                if (spacer != null) {
                                    id = 2131299154;
                                    final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131299154);
                                    if (titleText != null) {
                                        id = 2131299382;
                                        final AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131299382);
                                        if (shareIcon != null) {
                                            id = 2131299399;
                                            final ProgressWebView webView = (ProgressWebView) ViewBindings.findChildViewById(view, 2131299399);
                                            if (webView != null) {
                                                // Reached only when all nine lookups succeed; the
                                                // root is cast last, so a root that is not a
                                                // ConstraintLayout throws ClassCastException after
                                                // every child was found.
                                                return new WebPageBinding((ConstraintLayout) view, coordinatorLayout, headerLayout, contentLayout, bottomLayout, backIcon, spacer, titleText, shareIcon, webView);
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
        // Example: if the four layouts are found but the back icon is not, id holds R.id.iv_back,
        // and its full package:type/entry name ends the exception message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
