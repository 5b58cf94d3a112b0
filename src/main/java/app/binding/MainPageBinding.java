/*
 * Gives typed access to the views of one page layout whose root is a ConstraintLayout, including a
 * Banner, a QMUIRoundButton, a TouchableTabLayout, a NestedScrollView, a PageStateLayout, ten
 * ImageViews and several containers and text views. The inflate overloads build the tree and pass
 * it to bind, which resolves 39 descendants by id in one fixed order and passes them to the
 * private constructor. Two of those descendants are not stored as views; each is wrapped at once
 * in its own binding class, so its children are reached through a nested object. A single missing
 * view aborts the whole bind with an exception, so no partly filled instance is ever created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.qmui.helper.QMUIAlphaTextView;
import com.rendazo.sscm.ui.view.TouchableTabLayout;
import com.youth.banner.Banner;

public final class MainPageBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout; getRoot returns it,
     * and it is never looked up by id itself.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Banner comes from an outside library. It is the first descendant bind checks, so a tree
     * lacking it fails before anything else is examined.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final AppCompatImageView iconCompat;

    /**
     * cardLayout, contentLayout and bottomLayout are descendant ConstraintLayouts distinct from
     * root. All three share a type, so only their ids tell them apart in bind.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * All ten icons are typed as plain ImageView, so any ImageView or subclass found under their
     * ids passes the assignment in bind.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final ImageView icon7;

    @NonNull
    public final ImageView icon8;

    /**
     * These are declared as icon10 then icon9, while the constructor and bind handle icon9 first.
     * Declaration order has no effect; only the constructor's parameter order decides which view
     * lands in which field.
     */
    @NonNull
    public final ImageView icon10;

    @NonNull
    public final ImageView icon9;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * The three FrameLayouts are looked up one after another, right after bottomLayout. Like every
     * field here they are final, so replacing a container at runtime leaves the field pointing at
     * the view found during bind.
     */
    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FrameLayout frameLayout3;

    /**
     * The three LinearLayouts share a type and sit next to each other in the constructor, so their
     * order there must match bind's order exactly.
     */
    @NonNull
    public final LinearLayout listLayout1;

    @NonNull
    public final LinearLayout listLayout2;

    @NonNull
    public final LinearLayout listLayout3;

    /**
     * Typed as plain View, so bind accepts whatever class is found under these ids; the typed
     * fields, by contrast, can also fail when the found view is of another class.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * Holds a binding, not a view: bind finds the sub-tree's root under its id, passes it to
     * ListItemBinding2.bind and stores only the result.
     */
    @NonNull
    public final ListItemBinding2 subHeaderBinding;

    /**
     * Built the same way as subHeaderBinding, but through ItemListBinding.bind, a different
     * binding class.
     */
    @NonNull
    public final ItemListBinding footerBinding;

    /**
     * PageStateLayout is a custom view type; a view of an unrelated class under its id would throw
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final PageStateLayout pageState;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Only the instance is stored; bind attaches no tabs or listeners to it.
     */
    @NonNull
    public final TouchableTabLayout tabLayout;

    /**
     * linkText and subtitle are both QMUIAlphaTextView, so their constructor arguments could be
     * exchanged without a compile error.
     */
    @NonNull
    public final QMUIAlphaTextView linkText;

    /**
     * Found fourth in bind; a view of another class under this id fails the cast there.
     */
    @NonNull
    public final QMUIRoundButton actionButton;

    /**
     * text1 to text5 and titleText are all plain TextViews. The numbered ones are looked up
     * together near the end of bind, while titleText is checked second, right after banner.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final QMUIAlphaTextView subtitle;

    /**
     * Takes the root and the 39 looked-up values positionally, in bind's lookup order rather than
     * the field declaration order. Many neighbouring parameters share a type (ImageViews,
     * TextViews, Views, FrameLayouts, LinearLayouts, ConstraintLayouts), so a misplaced argument
     * compiles and binds the wrong view to a field. For example, exchanging icon3 and icon4 in the
     * call from bind would leave icon3 holding the view found under icon4's id.
     */
    private MainPageBinding(@NonNull ConstraintLayout rootView,
                            @NonNull Banner banner,
                            @NonNull TextView titleText,
                            @NonNull QMUIAlphaTextView subtitle,
                            @NonNull QMUIRoundButton actionButton,
                            @NonNull QMUIAlphaTextView linkText,
                            @NonNull ConstraintLayout cardLayout,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull ConstraintLayout bottomLayout,
                            @NonNull FrameLayout frameLayout1,
                            @NonNull FrameLayout frameLayout2,
                            @NonNull FrameLayout frameLayout3,
                            @NonNull ImageView icon1,
                            @NonNull ImageView icon2,
                            @NonNull ImageView icon3,
                            @NonNull ImageView icon4,
                            @NonNull ImageView icon5,
                            @NonNull ImageView icon6,
                            @NonNull ImageView icon7,
                            @NonNull ImageView icon8,
                            @NonNull ImageView icon9,
                            @NonNull ImageView icon10,
                            @NonNull AppCompatImageView iconCompat,
                            @NonNull ListItemBinding2 subHeaderBinding,
                            @NonNull ItemListBinding footerBinding,
                            @NonNull PageStateLayout pageState,
                            @NonNull LinearLayout listLayout1,
                            @NonNull LinearLayout listLayout2,
                            @NonNull LinearLayout listLayout3,
                            @NonNull NestedScrollView scrollView,
                            @NonNull TouchableTabLayout tabLayout,
                            @NonNull TextView text1,
                            @NonNull TextView text2,
                            @NonNull TextView text3,
                            @NonNull TextView text4,
                            @NonNull TextView text5,
                            @NonNull View divider1,
                            @NonNull View divider2,
                            @NonNull View divider3,
                            @NonNull View divider4) {
        // These are plain assignments with no checks, since bind has already ensured that every
        // argument is non-null before calling this.
        this.root = rootView;
        this.banner = banner;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
        this.linkText = linkText;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.iconCompat = iconCompat;
        this.subHeaderBinding = subHeaderBinding;
        this.footerBinding = footerBinding;
        this.pageState = pageState;
        this.listLayout1 = listLayout1;
        this.listLayout2 = listLayout2;
        this.listLayout3 = listLayout3;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, narrowing the View type declared by
        // ViewBinding.
        return root;
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the inflated root is returned detached and without
        // layout params generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can generate layout params for that
        // container. With attachToRoot false the call returns the layout root itself instead of
        // the parent, which is the view bind needs.
        View view = inflater.inflate(2131492969, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws, the inflated view remains in
            // parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainPageBinding bind(@NonNull View view) {
        // Each lookup is preceded by setting id, so on failure id names the first missing view in
        // this order. For example, if banner and titleText are found but subtitle is not, the
        // nesting ends there and the throw reports subtitle's id.
        int id = 2131296463;
        // findChildViewById searches the descendants of view and returns a generic type. Assigning
        // its result to Banner inserts a cast, so a view of another class under this id throws
        // ClassCastException here rather than reaching the missing-view message.
        Banner banner = ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = 2131296534;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = 2131296545;
                QMUIAlphaTextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = 2131296550;
                    QMUIRoundButton actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        id = 2131296553;
                        QMUIAlphaTextView linkText = ViewBindings.findChildViewById(view, id);
                        if (linkText != null) {
                            id = 2131296626;
                            // The three descendant ConstraintLayouts are checked before the
                            // FrameLayouts. Only descendants are searched, so the root cannot
                            // satisfy any of these ids itself.
                            ConstraintLayout cardLayout = ViewBindings.findChildViewById(view, id);
                            if (cardLayout != null) {
                                id = 2131296714;
                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    id = 2131296764;
                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                    if (bottomLayout != null) {
                                        id = 2131297004;
                                        // Every nesting level adds one required view; a lookup
                                        // added without first updating id would report the
                                        // previous view's id on failure.
                                        FrameLayout frameLayout1 = ViewBindings.findChildViewById(view, id);
                                        if (frameLayout1 != null) {
                                            id = 2131297030;
                                            FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
                                            if (frameLayout2 != null) {
                                                id = 2131297037;
                                                FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, id);
                                                if (frameLayout3 != null) {
                                                    // This id is read from R.id.iv_back instead of being
                                                    // written as a literal, and the view found is stored
                                                    // as icon1.
                                                    id = R.id.iv_back;
                                                    ImageView icon1 = ViewBindings.findChildViewById(view, id);
                                                    if (icon1 != null) {
                                                        id = 2131297279;
                                                        ImageView icon2 = ViewBindings.findChildViewById(view, id);
                                                        if (icon2 != null) {
                                                            id = 2131297349;
                                                            ImageView icon3 = ViewBindings.findChildViewById(view, id);
                                                            if (icon3 != null) {
                                                                id = 2131297390;
                                                                ImageView icon4 = ViewBindings.findChildViewById(view, id);
                                                                if (icon4 != null) {
                                                                    id = 2131297392;
                                                                    ImageView icon5 = ViewBindings.findChildViewById(view, id);
                                                                    if (icon5 != null) {
                                                                        id = 2131297411;
                                                                        ImageView icon6 = ViewBindings.findChildViewById(view, id);
                                                                        if (icon6 != null) {
                                                                            id = 2131297438;
                                                                            ImageView icon7 = ViewBindings.findChildViewById(view, id);
                                                                            if (icon7 != null) {
                                                                                id = 2131297446;
                                                                                ImageView icon8 = ViewBindings.findChildViewById(view, id);
                                                                                if (icon8 != null) {
                                                                                    id = 2131297469;
                                                                                    ImageView icon9 = ViewBindings.findChildViewById(view, id);
                                                                                    if (icon9 != null) {
                                                                                        id = 2131297470;
                                                                                        ImageView icon10 = ViewBindings.findChildViewById(view, id);
                                                                                        if (icon10 != null) {
                                                                                            id = 2131297521;
                                                                                            // AppCompatImageView is narrower than the ImageView
                                                                                            // type used for the ten icons, so a plain ImageView
                                                                                            // under this id fails the cast.
                                                                                            AppCompatImageView iconCompat = ViewBindings.findChildViewById(view, id);
                                                                                            if (iconCompat != null) {
                                                                                                id = 2131297549;
                                                                                                // Looked up as a plain View because it is not kept
                                                                                                // itself; it only serves as input to the nested
                                                                                                // binding.
                                                                                                View subHeader = ViewBindings.findChildViewById(view, id);
                                                                                                if (subHeader != null) {
                                                                                                    // The nested binding is created at once, before any
                                                                                                    // later lookup, so whatever ListItemBinding2.bind
                                                                                                    // does with its sub-tree happens at this point in
                                                                                                    // the sequence.
                                                                                                    ListItemBinding2 subHeaderBinding = ListItemBinding2.bind(subHeader);
                                                                                                    id = 2131297563;
                                                                                                    View footer = ViewBindings.findChildViewById(view, id);
                                                                                                    if (footer != null) {
                                                                                                        // Mirrors the sub-header step: only the binding
                                                                                                        // returned by ItemListBinding.bind is kept, not the
                                                                                                        // footer view.
                                                                                                        ItemListBinding footerBinding = ItemListBinding.bind(footer);
                                                                                                        id = 2131297564;
                                                                                                        PageStateLayout pageState = ViewBindings.findChildViewById(view, id);
                                                                                                        if (pageState != null) {
                                                                                                            id = 2131297616;
                                                                                                            // The three LinearLayouts are checked in order 1, 2,
                                                                                                            // 3 here, matching their constructor positions.
                                                                                                            LinearLayout listLayout1 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (listLayout1 != null) {
                                                                                                                id = 2131297618;
                                                                                                                LinearLayout listLayout2 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (listLayout2 != null) {
                                                                                                                    id = 2131297630;
                                                                                                                    LinearLayout listLayout3 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (listLayout3 != null) {
                                                                                                                        id = 2131297931;
                                                                                                                        // NestedScrollView and TouchableTabLayout are found
                                                                                                                        // by id like the rest, and bind sets up no relation
                                                                                                                        // between them and the other views.
                                                                                                                        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (scrollView != null) {
                                                                                                                            id = 2131298470;
                                                                                                                            TouchableTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tabLayout != null) {
                                                                                                                                id = 2131298668;
                                                                                                                                // The five numbered text views are checked in a row,
                                                                                                                                // and the found objects go to the constructor in the
                                                                                                                                // same order.
                                                                                                                                TextView text1 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (text1 != null) {
                                                                                                                                    id = 2131298955;
                                                                                                                                    TextView text2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (text2 != null) {
                                                                                                                                        id = 2131298956;
                                                                                                                                        TextView text3 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (text3 != null) {
                                                                                                                                            id = 2131298996;
                                                                                                                                            TextView text4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (text4 != null) {
                                                                                                                                                id = 2131298998;
                                                                                                                                                TextView text5 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (text5 != null) {
                                                                                                                                                    id = 2131299345;
                                                                                                                                                    // The four divider lookups accept any View, so
                                                                                                                                                    // unlike the typed lookups above they can fail only
                                                                                                                                                    // by being absent.
                                                                                                                                                    View divider1 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (divider1 != null) {
                                                                                                                                                        id = 2131299371;
                                                                                                                                                        View divider2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (divider2 != null) {
                                                                                                                                                            id = 2131299373;
                                                                                                                                                            View divider3 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (divider3 != null) {
                                                                                                                                                                id = 2131299376;
                                                                                                                                                                View divider4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (divider4 != null) {
                                                                                                                                                                    // Reached only after all 39 lookups have succeeded.
                                                                                                                                                                    // The root cast here throws ClassCastException if
                                                                                                                                                                    // the tree's root is not a ConstraintLayout, and the
                                                                                                                                                                    // argument list must follow the constructor's
                                                                                                                                                                    // parameter order exactly, since only the types are
                                                                                                                                                                    // checked.
                                                                                                                                                                    return new MainPageBinding((ConstraintLayout) view,
                                                                                                                                                                            banner, titleText, subtitle, actionButton, linkText,
                                                                                                                                                                            cardLayout, contentLayout, bottomLayout, frameLayout1,
                                                                                                                                                                            frameLayout2, frameLayout3, icon1, icon2, icon3, icon4,
                                                                                                                                                                            icon5, icon6, icon7, icon8, icon9, icon10, iconCompat,
                                                                                                                                                                            subHeaderBinding, footerBinding, pageState, listLayout1,
                                                                                                                                                                            listLayout2, listLayout3, scrollView, tabLayout, text1,
                                                                                                                                                                            text2, text3, text4, text5, divider1, divider2,
                                                                                                                                                                            divider3, divider4);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into the resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
