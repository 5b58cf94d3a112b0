/*
 * Wraps a header view whose ConstraintLayout root carries two Flow helpers, an avatar, six image
 * views, two containers and ten text views, and exposes all twenty-one as typed fields. There is
 * no inflate method, so the caller inflates the layout and passes the root to bind. bind looks up
 * each child by id in field order and throws a NullPointerException at the first one that is
 * absent, so a returned instance never holds a null view. The root cast comes last, after every
 * lookup has succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Flow is a ConstraintLayout helper, so these two are found and held like any other child even
     * though they arrange other views rather than show content.
     */
    public final Flow flowFirst;
    public final Flow flowSecond;
    /**
     * The only field of CircleImageView type. It is filled through the generic return of
     * findChildViewById, so a view of another class under that id fails with ClassCastException at
     * the assignment rather than with the missing-view message.
     */
    public final CircleImageView ivAvatar;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView badgeIcon;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView moreIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView backIcon;
    public final LinearLayoutCompat containerLeft;
    public final LinearLayoutCompat containerRight;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView hintText;
    /**
     * These four are declared as plain TextView while the neighbouring text fields use
     * AppCompatTextView; the declared type limits what callers can call without a cast.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final AppCompatTextView detailText;
    public final AppCompatTextView footerText;

    /**
     * Private, so instances come only from bind, with every argument already checked for null.
     */
    private ProfileHeaderBinding3(ConstraintLayout root,
                                  Flow flowFirst,
                                  Flow flowSecond,
                                  CircleImageView ivAvatar,
                                  AppCompatImageView ivImage,
                                  AppCompatImageView badgeIcon,
                                  AppCompatImageView closeIcon,
                                  AppCompatImageView moreIcon,
                                  AppCompatImageView shareIcon,
                                  AppCompatImageView backIcon,
                                  LinearLayoutCompat containerLeft,
                                  LinearLayoutCompat containerRight,
                                  AppCompatTextView titleText,
                                  AppCompatTextView subtitleText,
                                  AppCompatTextView valueText,
                                  AppCompatTextView hintText,
                                  TextView labelOne,
                                  TextView labelTwo,
                                  TextView labelThree,
                                  TextView labelFour,
                                  AppCompatTextView detailText,
                                  AppCompatTextView footerText) {
        this.root = root;
        this.flowFirst = flowFirst;
        this.flowSecond = flowSecond;
        this.ivAvatar = ivAvatar;
        this.ivImage = ivImage;
        this.badgeIcon = badgeIcon;
        this.closeIcon = closeIcon;
        this.moreIcon = moreIcon;
        this.shareIcon = shareIcon;
        this.backIcon = backIcon;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Covariant override that lets callers use the root as a ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Runs twenty-one lookups with ViewBindings.findChildViewById, which searches below view but
     * never matches view itself. Each result is assigned to a variable of the field's type through
     * the generic return, so a view of another class under an id fails with ClassCastException at
     * that assignment, not with the missing-view message.
     */
    public static ProfileHeaderBinding3 bind(View view) {
        // id is reused for every lookup, and the failure branch reads it right after the search,
        // so the message always names the id that came back null.
        int id = 2131297094;
        Flow flowFirst = ViewBindings.findChildViewById(view, id);
        if (flowFirst == null) {
            // getResourceName converts the numeric id to its resource name for the message, and it
            // throws its own exception if the resources have no entry for that id.
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297108;
        Flow flowSecond = ViewBindings.findChildViewById(view, id);
        if (flowSecond == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297277;
        CircleImageView ivAvatar = ViewBindings.findChildViewById(view, id);
        if (ivAvatar == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Taken from the imported R class rather than a literal, unlike every other id in this
        // method.
        id = R.id.iv_image;
        AppCompatImageView ivImage = ViewBindings.findChildViewById(view, id);
        if (ivImage == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297388;
        AppCompatImageView badgeIcon = ViewBindings.findChildViewById(view, id);
        if (badgeIcon == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297393;
        AppCompatImageView closeIcon = ViewBindings.findChildViewById(view, id);
        if (closeIcon == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297445;
        AppCompatImageView moreIcon = ViewBindings.findChildViewById(view, id);
        if (moreIcon == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297489;
        AppCompatImageView shareIcon = ViewBindings.findChildViewById(view, id);
        if (shareIcon == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297512;
        AppCompatImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297663;
        LinearLayoutCompat containerLeft = ViewBindings.findChildViewById(view, id);
        if (containerLeft == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297692;
        LinearLayoutCompat containerRight = ViewBindings.findChildViewById(view, id);
        if (containerRight == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298773;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298864;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298877;
        AppCompatTextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299031;
        AppCompatTextView hintText = ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The four label lookups run one after another, so if labelTwo and labelFour are both
        // missing, only labelTwo is reported.
        id = 2131299098;
        TextView labelOne = ViewBindings.findChildViewById(view, id);
        if (labelOne == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299100;
        TextView labelTwo = ViewBindings.findChildViewById(view, id);
        if (labelTwo == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299101;
        TextView labelThree = ViewBindings.findChildViewById(view, id);
        if (labelThree == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299102;
        TextView labelFour = ViewBindings.findChildViewById(view, id);
        if (labelFour == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Checks stop at the first failure, so a missing footerText is reported only once every
        // earlier view, including this one, has been found.
        id = 2131299154;
        AppCompatTextView detailText = ViewBindings.findChildViewById(view, id);
        if (detailText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299194;
        AppCompatTextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The arguments must follow the constructor's parameter order exactly. Swapping two of the
        // same type, such as two AppCompatImageView icons, would still compile but store each view
        // in the other's field.
        return new ProfileHeaderBinding3((ConstraintLayout) view, flowFirst, flowSecond,
                ivAvatar, ivImage, badgeIcon, closeIcon, moreIcon, shareIcon, backIcon,
                containerLeft, containerRight, titleText, subtitleText, valueText,
                hintText, labelOne, labelTwo, labelThree, labelFour,
                detailText, footerText);
    }
}
