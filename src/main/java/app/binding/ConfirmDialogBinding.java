/*
 * Wraps the view tree of the dialog_confirm layout so that callers reach its children through
 * typed final fields instead of repeated id lookups. A caller either uses an inflate overload,
 * which inflates the layout and hands the new root to bind, or calls bind directly on a root it
 * already has. bind resolves eighteen child ids in a fixed order. It builds the instance through
 * the private constructor only when every lookup succeeds, so no field of a constructed binding is
 * null. The first id that cannot be found stops the search and is named in the
 * NullPointerException message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.RoundImageView;
import com.rendazo.sscm.ui.view.shadow.ShadowLayout;

/**
 * 布局 {@link R.layout#dialog_confirm} 的视图绑定
 */
public final class ConfirmDialogBinding implements ViewBinding {
    /**
     * View returned by getRoot. bind fills it with the same object it receives, so it is also the
     * object held in dialogLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    /**
     * Filled from the id cl_footer_right, not from an id matching the field name.
     */
    @NonNull
    public final ConstraintLayout buttonLayout;

    /**
     * Not looked up by id: bind casts the root itself into this field, so dialogLayout and
     * getRoot() refer to one view.
     */
    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShadowLayout shadowContainer;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerSide;

    /**
     * Private, so instances come only from bind, which calls it after every lookup returned
     * non-null. Arguments are matched by position, so the argument order in bind must follow this
     * parameter list.
     */
    private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout footerLayout,
                                 @NonNull ConstraintLayout headerLayout,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull ConstraintLayout bodyLayout,
                                 @NonNull ConstraintLayout buttonLayout,
                                 @NonNull ConstraintLayout dialogLayout,
                                 @NonNull ImageView closeIcon,
                                 @NonNull RoundImageView avatarImage,
                                 @NonNull ShadowLayout shadowContainer,
                                 @NonNull Space spacer,
                                 @NonNull TextView cancelText,
                                 @NonNull TextView contentText,
                                 @NonNull TextView titleText,
                                 @NonNull TextView confirmText,
                                 @NonNull TextView messageText,
                                 @NonNull TextView subtitleText,
                                 @NonNull View dividerTop,
                                 @NonNull View dividerBottom,
                                 @NonNull View dividerSide) {
        this.rootView = rootView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.bodyLayout = bodyLayout;
        this.buttonLayout = buttonLayout;
        this.dialogLayout = dialogLayout;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.shadowContainer = shadowContainer;
        this.spacer = spacer;
        this.cancelText = cancelText;
        this.contentText = contentText;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerSide = dividerSide;
    }

    /**
     * Satisfies ViewBinding by returning the view bind received, whatever parent it was later
     * added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent: the inflater has no parent from which to build the root's layout
     * params, and nothing is attached.
     */
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ConfirmDialogBinding.inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView.
     */
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is fixed to false so that the inflater returns the layout's own top view
        // rather than the parent. The parent is still used to generate the root's layout params.
        final View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        // Attaching here, after inflation, keeps root pointing at the layout's top view, so bind
        // receives that view and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. A layout lacking any of the required ids
        // makes this call throw.
        return ConfirmDialogBinding.bind(root);
    }

    /**
     * 查找所有必需的子视图；缺少任一视图时抛出带资源名的 NullPointerException
     */
    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View view) {
        // Holds the id of the first lookup that failed. Each else branch sets it, and control then
        // falls through to the throw at the end.
        int id;
        // Lookups nest from cl_footer on the outside to v_divider_side on the inside, so they run
        // in that order. findChildViewById returns a generic type, so assigning a view of another
        // class to a typed local throws ClassCastException rather than yielding null.
        final ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, R.id.cl_footer);
        if (footerLayout != null) {
            final ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, R.id.cl_header);
            if (headerLayout != null) {
                final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.cl_content);
                if (contentLayout != null) {
                    final ConstraintLayout bodyLayout = ViewBindings.findChildViewById(view, R.id.cl_body);
                    if (bodyLayout != null) {
                        final ConstraintLayout buttonLayout = ViewBindings.findChildViewById(view, R.id.cl_footer_right);
                        if (buttonLayout != null) {
                            // The root itself is cast here, once the first five lookups have
                            // succeeded. A root that is not a ConstraintLayout gets past those
                            // five lookups and then fails here with ClassCastException instead of
                            // the NullPointerException below.
                            final ConstraintLayout dialogLayout = (ConstraintLayout) view;
                            final ImageView closeIcon = ViewBindings.findChildViewById(view, R.id.iv_close);
                            if (closeIcon != null) {
                                final RoundImageView avatarImage = ViewBindings.findChildViewById(view, R.id.iv_avatar);
                                if (avatarImage != null) {
                                    final ShadowLayout shadowContainer = ViewBindings.findChildViewById(view, R.id.scl_container);
                                    if (shadowContainer != null) {
                                        final Space spacer = ViewBindings.findChildViewById(view, R.id.space);
                                        if (spacer != null) {
                                            final TextView cancelText = ViewBindings.findChildViewById(view, R.id.tv_cancel);
                                            if (cancelText != null) {
                                                final TextView contentText = ViewBindings.findChildViewById(view, R.id.tv_content);
                                                if (contentText != null) {
                                                    final TextView titleText = ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (titleText != null) {
                                                        final TextView confirmText = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                                                        if (confirmText != null) {
                                                            final TextView messageText = ViewBindings.findChildViewById(view, R.id.tv_message);
                                                            if (messageText != null) {
                                                                final TextView subtitleText = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                                                                if (subtitleText != null) {
                                                                    final View dividerTop = ViewBindings.findChildViewById(view, R.id.v_divider_top);
                                                                    if (dividerTop != null) {
                                                                        final View dividerBottom = ViewBindings.findChildViewById(view, R.id.v_divider_bottom);
                                                                        if (dividerBottom != null) {
                                                                            final View dividerSide = ViewBindings.findChildViewById(view, R.id.v_divider_side);
                                                                            if (dividerSide != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null. The root goes in twice, once as rootView
                                                                                // and once through dialogLayout.
                                                                                return new ConfirmDialogBinding((ConstraintLayout) view, footerLayout, headerLayout, contentLayout, bodyLayout,
                                                                                        buttonLayout, dialogLayout, closeIcon, avatarImage,
                                                                                        shadowContainer, spacer, cancelText, contentText, titleText, confirmText, messageText, subtitleText, dividerTop,
                                                                                        dividerBottom, dividerSide);
                                                                            } else {
                                                                                // Each else records only the id its own lookup
                                                                                // guards, so a single missing view is reported even
                                                                                // when several later ones are absent too.
                                                                                id = R.id.v_divider_side;
                                                                            }
                                                                        } else {
                                                                            id = R.id.v_divider_bottom;
                                                                        }
                                                                    } else {
                                                                        id = R.id.v_divider_top;
                                                                    }
                                                                } else {
                                                                    id = R.id.tv_subtitle;
                                                                }
                                                            } else {
                                                                id = R.id.tv_message;
                                                            }
                                                        } else {
                                                            id = R.id.tv_confirm;
                                                        }
                                                    } else {
                                                        id = R.id.tv_title;
                                                    }
                                                } else {
                                                    id = R.id.tv_content;
                                                }
                                            } else {
                                                id = R.id.tv_cancel;
                                            }
                                        } else {
                                            id = R.id.space;
                                        }
                                    } else {
                                        id = R.id.scl_container;
                                    }
                                } else {
                                    id = R.id.iv_avatar;
                                }
                            } else {
                                id = R.id.iv_close;
                            }
                        } else {
                            id = R.id.cl_footer_right;
                        }
                    } else {
                        id = R.id.cl_body;
                    }
                } else {
                    id = R.id.cl_content;
                }
            } else {
                // Example: with cl_footer present but cl_header absent, this branch sets id to
                // cl_header and no further id is searched. The message then names cl_header even
                // if tv_title is also gone.
                id = R.id.cl_header;
            }
        } else {
            // Reached when the very first lookup, cl_footer, returns null, before any other id is
            // tried.
            id = R.id.cl_footer;
        }
        // getResourceName turns the int id into its full package:id/entry name, which reads
        // clearly in a crash log where the raw int would not.
        final String resourceName = view.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that full name, for example ending in
        // id/cl_header in the case traced above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
