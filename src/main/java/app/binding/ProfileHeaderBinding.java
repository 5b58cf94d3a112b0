/*
 * Binds a profile header layout to typed fields. Only bind is offered, so the caller must obtain
 * the inflated root elsewhere and pass it in. bind looks up seventeen children under that root in
 * a fixed order, from the two Flow helpers through the status text, and calls the private
 * constructor only when each one is found. The first missing id is reported in a
 * NullPointerException. The constructor's parameter names differ from the field names, yet each
 * argument still lands in the field named like the local that bind passes in that position.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 视图绑定，只能通过 {@link #bind(View)} 绑定到已有的根布局
 */
public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout, and the value returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The fields are declared in a different order from the one bind fills them in. Only the
     * constructor's positional mapping ties each field to its id.
     */
    @NonNull
    public final Flow bottomFlow;

    @NonNull
    public final Flow topFlow;

    /**
     * Bound to civ_profile_portrait, and must be a CircleImageView in the layout.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView iconFifth;

    /**
     * iconFirst through iconFifth hold iv_image, iv_image2, iv_image3, iv_image4 and iv_image5, in
     * that order.
     */
    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconFourth;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    /**
     * Filled from ll_actions.
     */
    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Filled from tv_header_title, while tagText below is filled from tv_subtitle.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * infoText1 to infoText4 are plain TextViews bound to tv_text1 to tv_text4.
     */
    @NonNull
    public final TextView infoText1;

    @NonNull
    public final TextView infoText2;

    @NonNull
    public final TextView infoText3;

    @NonNull
    public final TextView infoText4;

    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Parameters are matched by position, not by name. For example, bind's iconFirst arrives as
     * visitorIcon and is stored in iconFirst, and the same holds for every pair. Reordering either
     * this list or bind's argument list would put views in the wrong fields without any error
     * wherever the types match.
     */
    private ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Flow flowHeaderTop,
                                 @NonNull Flow flowHeaderBottom,
                                 @NonNull CircleImageView audienceAvatar,
                                 @NonNull AppCompatImageView visitorIcon,
                                 @NonNull AppCompatImageView interactIcon,
                                 @NonNull AppCompatImageView networkIcon,
                                 @NonNull AppCompatImageView profileIcon,
                                 @NonNull AppCompatImageView messageIcon,
                                 @NonNull LinearLayoutCompat infoContainer,
                                 @NonNull AppCompatTextView audienceName,
                                 @NonNull AppCompatTextView profileLabel,
                                 @NonNull TextView visitorDays,
                                 @NonNull TextView visitorCount,
                                 @NonNull TextView interactDays,
                                 @NonNull TextView interactCount,
                                 @NonNull AppCompatTextView vipStatus,
                                 @NonNull AppCompatTextView taskMemberText) {
        this.rootView = rootView;
        // The assignments do not follow the parameter order; what matters is which parameter feeds
        // which field. flowHeaderBottom, the second Flow argument, receives bind's bottomFlow.
        this.bottomFlow = flowHeaderBottom;
        this.topFlow = flowHeaderTop;
        this.avatarImage = audienceAvatar;
        // messageIcon is the ninth constructor argument, which bind fills with the iv_image5 view,
        // so iconFifth holds iv_image5.
        this.iconFifth = messageIcon;
        this.iconFirst = visitorIcon;
        this.iconFourth = profileIcon;
        this.iconSecond = interactIcon;
        this.iconThird = networkIcon;
        // infoContainer receives bind's actionsLayout, the ll_actions view.
        this.actionsLayout = infoContainer;
        this.nameText = audienceName;
        this.titleText = profileLabel;
        this.infoText1 = visitorDays;
        this.infoText2 = visitorCount;
        this.infoText3 = interactDays;
        this.infoText4 = interactCount;
        // tagText gets the tv_subtitle view, and statusText on the next line gets tv_status.
        this.tagText = vipStatus;
        this.statusText = taskMemberText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, since this class has no inflate overload to create one.
        return this.rootView;
    }

    /**
     * 查找所有必需的子视图；缺少任一视图时抛出带资源名的 NullPointerException
     */
    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View view) {
        // Set by whichever else branch runs first, naming the lookup that returned null.
        int id;
        // Lookups go from flow_header_top to tv_status. Assigning the generic result to a typed
        // local throws ClassCastException if the view found has a different class.
        final Flow topFlow = ViewBindings.findChildViewById(view, R.id.flow_header_top);
        if (topFlow != null) {
            final Flow bottomFlow = ViewBindings.findChildViewById(view, R.id.flow_header_bottom);
            if (bottomFlow != null) {
                final CircleImageView avatarImage = ViewBindings.findChildViewById(view, R.id.civ_profile_portrait);
                if (avatarImage != null) {
                    final AppCompatImageView iconFirst = ViewBindings.findChildViewById(view, R.id.iv_image);
                    if (iconFirst != null) {
                        final AppCompatImageView iconSecond = ViewBindings.findChildViewById(view, R.id.iv_image2);
                        if (iconSecond != null) {
                            final AppCompatImageView iconThird = ViewBindings.findChildViewById(view, R.id.iv_image3);
                            if (iconThird != null) {
                                final AppCompatImageView iconFourth = ViewBindings.findChildViewById(view, R.id.iv_image4);
                                if (iconFourth != null) {
                                    final AppCompatImageView iconFifth = ViewBindings.findChildViewById(view, R.id.iv_image5);
                                    if (iconFifth != null) {
                                        final LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(view, R.id.ll_actions);
                                        if (actionsLayout != null) {
                                            // tv_name is stored as an AppCompatTextView, so the
                                            // view under that id must be one.
                                            final AppCompatTextView nameText = ViewBindings.findChildViewById(view, R.id.tv_name);
                                            if (nameText != null) {
                                                final AppCompatTextView titleText = ViewBindings.findChildViewById(view, R.id.tv_header_title);
                                                if (titleText != null) {
                                                    final TextView infoText1 = ViewBindings.findChildViewById(view, R.id.tv_text1);
                                                    if (infoText1 != null) {
                                                        final TextView infoText2 = ViewBindings.findChildViewById(view, R.id.tv_text2);
                                                        if (infoText2 != null) {
                                                            final TextView infoText3 = ViewBindings.findChildViewById(view, R.id.tv_text3);
                                                            if (infoText3 != null) {
                                                                final TextView infoText4 = ViewBindings.findChildViewById(view, R.id.tv_text4);
                                                                if (infoText4 != null) {
                                                                    // tv_subtitle is stored as an AppCompatTextView. A
                                                                    // plain TextView under that id would fail this
                                                                    // assignment with ClassCastException.
                                                                    final AppCompatTextView tagText = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                                                                    if (tagText != null) {
                                                                        final AppCompatTextView statusText = ViewBindings.findChildViewById(view, R.id.tv_status);
                                                                        if (statusText != null) {
                                                                            // The root is cast only here, so a root that is not
                                                                            // a ConstraintLayout passes all seventeen lookups
                                                                            // and then throws ClassCastException.
                                                                            return new ProfileHeaderBinding((ConstraintLayout) view, topFlow,
                                                                                    bottomFlow, avatarImage, iconFirst,
                                                                                    iconSecond, iconThird, iconFourth,
                                                                                    iconFifth, actionsLayout, nameText,
                                                                                    titleText, infoText1, infoText2,
                                                                                    infoText3, infoText4, tagText,
                                                                                    statusText);
                                                                        } else {
                                                                            // Reached when only the last lookup, tv_status,
                                                                            // fails after the other sixteen succeeded.
                                                                            id = R.id.tv_status;
                                                                        }
                                                                    } else {
                                                                        id = R.id.tv_subtitle;
                                                                    }
                                                                } else {
                                                                    id = R.id.tv_text4;
                                                                }
                                                            } else {
                                                                id = R.id.tv_text3;
                                                            }
                                                        } else {
                                                            id = R.id.tv_text2;
                                                        }
                                                    } else {
                                                        id = R.id.tv_text1;
                                                    }
                                                } else {
                                                    id = R.id.tv_header_title;
                                                }
                                            } else {
                                                id = R.id.tv_name;
                                            }
                                        } else {
                                            id = R.id.ll_actions;
                                        }
                                    } else {
                                        id = R.id.iv_image5;
                                    }
                                } else {
                                    id = R.id.iv_image4;
                                }
                            } else {
                                id = R.id.iv_image3;
                            }
                        } else {
                            id = R.id.iv_image2;
                        }
                    } else {
                        id = R.id.iv_image;
                    }
                } else {
                    id = R.id.civ_profile_portrait;
                }
            } else {
                id = R.id.flow_header_bottom;
            }
        } else {
            // Example: a root lacking flow_header_top sets id here at once, and the message names
            // flow_header_top without any other id having been searched.
            id = R.id.flow_header_top;
        }
        // getResourceName expands the int into the package:id/entry form that is appended to the
        // fixed prefix below.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
