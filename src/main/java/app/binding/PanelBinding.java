/*
 * Binds the item_coupon_info layout: inflate produces the root, and bind resolves nine children
 * below it into final fields. bind tries the ids in a fixed order and builds the instance only
 * when all nine are found. Otherwise it throws a NullPointerException naming the first missing id,
 * so a constructed binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.qiyukf.unicorn.R;

/**
 * 布局 {@link R.layout#item_coupon_info} 的视图绑定
 */
public final class PanelBinding implements ViewBinding {
    /**
     * The same object bind received. Unlike the children, it is not looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Typed as BLLinearLayout, so the view under ll_container must be of that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BLLinearLayout containerLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View divider;

    /**
     * Private, so only bind calls it, and arguments are matched by position rather than by name.
     */
    private PanelBinding(@NonNull ConstraintLayout rootView,
                         @NonNull ImageView iconImage,
                         @NonNull BLLinearLayout containerLayout,
                         @NonNull LinearLayout leftLayout,
                         @NonNull LinearLayout rightLayout,
                         @NonNull TextView titleText,
                         @NonNull TextView subtitleText,
                         @NonNull TextView valueText,
                         @NonNull TextView captionText,
                         @NonNull View divider) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: no layout params come from a parent and nothing is attached.
        return PanelBinding.inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // attachToRoot is passed as false so that the returned view is the layout's own root, not
        // parent. parent is used only to build that root's layout params.
        final View root = inflater.inflate(R.layout.item_coupon_info, parent, false);
        if (attachToParent) {
            // Adding the root after inflation keeps it as the layout's top view for bind.
            parent.addView(root);
        }
        return PanelBinding.bind(root);
    }

    /**
     * 查找所有必需的子视图；缺少任一视图时抛出带资源名的 NullPointerException
     */
    @NonNull
    public static PanelBinding bind(@NonNull View view) {
        // Records the id of the first failed lookup for the message built after the nested
        // branches.
        int id;
        // The search runs from iv_icon first to v_divider last, and a failure at any step skips
        // every later lookup.
        final ImageView iconImage = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (iconImage != null) {
            final BLLinearLayout containerLayout = ViewBindings.findChildViewById(view, R.id.ll_container);
            if (containerLayout != null) {
                final LinearLayout leftLayout = ViewBindings.findChildViewById(view, R.id.ll_left);
                if (leftLayout != null) {
                    final LinearLayout rightLayout = ViewBindings.findChildViewById(view, R.id.ll_right);
                    if (rightLayout != null) {
                        final TextView titleText = ViewBindings.findChildViewById(view, R.id.tv_item_title);
                        if (titleText != null) {
                            final TextView subtitleText = ViewBindings.findChildViewById(view, R.id.tv_item_subtitle);
                            if (subtitleText != null) {
                                final TextView valueText = ViewBindings.findChildViewById(view, R.id.tv_value);
                                if (valueText != null) {
                                    final TextView captionText = ViewBindings.findChildViewById(view, R.id.tv_caption);
                                    if (captionText != null) {
                                        final View divider = ViewBindings.findChildViewById(view, R.id.v_divider);
                                        if (divider != null) {
                                            // The root is cast only here, after all nine lookups.
                                            // A root that is not a ConstraintLayout passes every
                                            // lookup and then throws ClassCastException.
                                            return new PanelBinding((ConstraintLayout) view, iconImage, containerLayout, leftLayout, rightLayout, titleText,
                                                    subtitleText, valueText, captionText, divider);
                                        } else {
                                            id = R.id.v_divider;
                                        }
                                    } else {
                                        id = R.id.tv_caption;
                                    }
                                } else {
                                    id = R.id.tv_value;
                                }
                            } else {
                                id = R.id.tv_item_subtitle;
                            }
                        } else {
                            id = R.id.tv_item_title;
                        }
                    } else {
                        id = R.id.ll_right;
                    }
                } else {
                    id = R.id.ll_left;
                }
            } else {
                id = R.id.ll_container;
            }
        } else {
            // Example: if iv_icon is absent, id is set here and the message names iv_icon,
            // whatever else is also missing.
            id = R.id.iv_icon;
        }
        // getResourceName gives the full package:id/entry name that is appended to the fixed
        // prefix in the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
