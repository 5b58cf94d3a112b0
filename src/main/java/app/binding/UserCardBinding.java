/*
 * Binds a constraint-layout root to fourteen child views: a circular avatar, three images, two
 * linear containers, a custom layout, six text views and a divider. Only bind is provided here, so
 * the caller supplies a view already inflated from the matching layout. bind checks each id in
 * turn and throws on the first one that finds no view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.QMUIFloatLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCardBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CircleImageView. The generic lookup casts to this type, so a plain image view at
     * this id throws ClassCastException.
     */
    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final AppCompatImageView ivBadge;

    @NonNull
    public final ImageView ivParty;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llDataInfo;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final QMUIFloatLayout mflLabels;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddress2;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvPrice3;

    @NonNull
    public final TextView tvPrice4;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind. The parameters follow field order and must stay
     * aligned with the call at the end of bind.
     */
    private UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAvatar,
            @NonNull AppCompatImageView ivBadge, @NonNull ImageView ivParty, @NonNull ImageView ivTip,
            @NonNull LinearLayout llDataInfo, @NonNull LinearLayout llTag,
            @NonNull QMUIFloatLayout mflLabels, @NonNull TextView tvAddress, @NonNull TextView tvAddress2,
            @NonNull TextView tvPrice, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
            @NonNull TextView tvPrice4, @NonNull View vLine) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.ivBadge = ivBadge;
        this.ivParty = ivParty;
        this.ivTip = ivTip;
        this.llDataInfo = llDataInfo;
        this.llTag = llTag;
        this.mflLabels = mflLabels;
        this.tvAddress = tvAddress;
        this.tvAddress2 = tvAddress2;
        this.tvPrice = tvPrice;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvPrice4 = tvPrice4;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by name.
        int id;
        // Fourteen lookups run in field order, and the first null breaks out with id still set. If
        // only the divider is missing, every other view is found first and the message names the
        // last id in this block.
        missingId: {
            id = 2131297277;
            CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            id = 2131297368;
            AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = 2131297394;
            ImageView ivParty = ViewBindings.findChildViewById(rootView, id);
            if (ivParty == null) {
                break missingId;
            }

            id = 2131297489;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = 2131297606;
            LinearLayout llDataInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDataInfo == null) {
                break missingId;
            }

            id = 2131297647;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = 2131298086;
            // This layout is required like the rest; a layout that omits it fails the whole bind
            // even if every other view exists.
            QMUIFloatLayout mflLabels = ViewBindings.findChildViewById(rootView, id);
            if (mflLabels == null) {
                break missingId;
            }

            id = 2131298613;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // tvAddress2 is read from the view whose id is R.id.tv_name, so renaming that id in
            // the layout breaks this lookup.
            id = R.id.tv_name;
            TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress2 == null) {
                break missingId;
            }

            id = 2131299016;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = 2131299053;
            TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = 2131299135;
            TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice3 == null) {
                break missingId;
            }

            id = 2131299143;
            TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice4 == null) {
                break missingId;
            }

            id = 2131299272;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The root is then cast to
            // ConstraintLayout, and a root of another type throws ClassCastException.
            return new UserCardBinding((ConstraintLayout) rootView, civAvatar, ivBadge, ivParty, ivTip,
                    llDataInfo, llTag, mflLabels, tvAddress, tvAddress2, tvPrice, tvPrice2, tvPrice3,
                    tvPrice4, vLine);
        }
        // getResourceName renders the failed id as package:type/entry. An id that is absent from
        // the resources would make it throw Resources.NotFoundException instead of producing the
        // message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
