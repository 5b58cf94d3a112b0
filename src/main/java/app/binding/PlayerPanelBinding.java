/*
 * Inflates or wraps a large ConstraintLayout-rooted layout and exposes thirty-four child views
 * found by id, plus contentRoot, which is the root itself. Both inflate overloads end in bind,
 * which walks the lookups one by one and keeps the id of the current step. It then either passes
 * every found view to the private constructor or throws, naming the first missing one. Fields are
 * final and set once, so a binding never holds a null view; fresh views need a new inflate or
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

/**
 * View binding that holds the child views of its layout.
 */
public final class PlayerPanelBinding implements ViewBinding {
    /**
     * This is the same object as contentRoot; it is kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bottomPanel;

    /**
     * container, panel, bottomPanel and controlPanel are four separate ConstraintLayout children,
     * each with its own id and lookup. None of them is the root; the root is contentRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Filled from the root view itself rather than from a lookup, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final ConstraintLayout controlPanel;

    /**
     * Its id comes from a generated R class rather than a numeric literal. A missing view is still
     * reported by resource name like the rest.
     */
    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView imageEight;

    @NonNull
    public final AppCompatImageView imageFive;

    @NonNull
    public final AppCompatImageView imageFour;

    @NonNull
    public final AppCompatImageView imageNine;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageSeven;

    @NonNull
    public final AppCompatImageView imageSix;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageTwo;

    /**
     * Declared as LinearLayoutCompat, so the view under this id must be that class or a subclass.
     * The generic lookup result is cast where bind assigns it, and another class fails there with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textThree;

    /**
     * Looked up through a generated R class id rather than a literal, unlike the neighbouring text
     * fields.
     */
    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textTwo;

    /**
     * This is looked up first in bind, so when it is absent it is the one reported, whatever else
     * is missing.
     */
    @NonNull
    public final TextView title;

    /**
     * Typed as plain View, so any view class under its id is accepted without a cast failure.
     */
    @NonNull
    public final View separator;

    /**
     * The parameter order differs from the field declaration order. Assignments go by name, but
     * bind's call is positional. With seventeen TextViews and ten AppCompatImageViews in the list,
     * a swapped pair still compiles and fills the wrong fields.
     */
    private PlayerPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView title, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout panel, @NonNull ConstraintLayout bottomPanel,
            @NonNull ConstraintLayout controlPanel, @NonNull ConstraintLayout contentRoot,
            @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
            @NonNull AppCompatImageView imageSix, @NonNull AppCompatImageView imageSeven,
            @NonNull AppCompatImageView imageEight, @NonNull AppCompatImageView imageNine,
            @NonNull LinearLayoutCompat linearLayout,
            @NonNull AppCompatSeekBar seekBar, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
            @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
            @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
            @NonNull TextView textTwelve, @NonNull TextView textThirteen,
            @NonNull TextView textFourteen, @NonNull TextView textFifteen,
            @NonNull TextView textSixteen, @NonNull View separator) {
        this.root = rootView;
        this.title = title;
        this.container = container;
        this.panel = panel;
        this.bottomPanel = bottomPanel;
        this.controlPanel = controlPanel;
        this.contentRoot = contentRoot;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.closeIcon = closeIcon;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.linearLayout = linearLayout;
        this.seekBar = seekBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no container-specific layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only to shape layout params. Attaching is done on
        // the next line when requested, and it throws NullPointerException if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(2131493439, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerPanelBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the view that
        // failed. For example, if title, container and panel are found but bottomPanel is not, the
        // message names bottomPanel's resource.
        missingId: {
            id = 2131296542;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131296646;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131296689;
            ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = 2131296691;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = 2131296733;
            ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
            if (controlPanel == null) {
                break missingId;
            }

            // There is no lookup or null check here: the root is cast in the middle of the
            // sequence. A root that is not a ConstraintLayout throws ClassCastException only after
            // the five earlier lookups succeed. If one of those is missing, the missing-view error
            // is thrown instead.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            // closeIcon's lookup sits between imageTwo and imageThree, and the constructor call
            // below keeps that same order for the image arguments.
            id = 2131297298;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131297299;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = 2131297378;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131297379;
            AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = 2131297380;
            AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = 2131297381;
            AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }

            id = 2131297382;
            AppCompatImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageSeven == null) {
                break missingId;
            }

            id = 2131297440;
            AppCompatImageView imageEight = ViewBindings.findChildViewById(rootView, id);
            if (imageEight == null) {
                break missingId;
            }

            id = 2131297441;
            AppCompatImageView imageNine = ViewBindings.findChildViewById(rootView, id);
            if (imageNine == null) {
                break missingId;
            }

            id = 2131297691;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The view under this id must be an AppCompatSeekBar or a subclass. Otherwise the
            // assignment throws ClassCastException before the null check runs.
            id = 2131298301;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The sixteen numbered text views are looked up from here in sequence, with textFour's
            // id taken from the R class. Any one of them missing stops the remaining lookups,
            // including separator.
            id = 2131298664;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131298665;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131298666;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131298751;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = 2131298752;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = 2131298753;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = 2131298754;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = 2131298835;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = 2131298836;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = 2131298837;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = 2131298839;
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            id = 2131299024;
            TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }

            id = 2131299025;
            TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }

            id = 2131299027;
            TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }

            id = 2131299154;
            TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
            if (textSixteen == null) {
                break missingId;
            }

            // This is the last lookup, so a missing separator is reported only when all
            // thirty-three earlier views were found.
            id = 2131299278;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as contentRoot. Every
            // other argument must line up with the constructor's positional order.
            return new PlayerPanelBinding((ConstraintLayout) rootView, title, container, panel,
                    bottomPanel, controlPanel, contentRoot, imageOne, imageTwo, closeIcon,
                    imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine,
                    linearLayout, seekBar, textOne, textTwo, textThree, textFour, textFive, textSix,
                    textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen,
                    textFourteen, textFifteen, textSixteen, separator);
        }
        // getResourceName converts the id from the failing step into a readable resource name. It
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException from bind or from either
        // inflate overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
