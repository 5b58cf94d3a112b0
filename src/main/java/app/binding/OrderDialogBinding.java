/*
 * Binds an order dialog layout to typed references: a check box, header and footer layouts, three
 * Flow helpers, a close icon, three RecyclerViews, nine TextViews, a QMUI span-touch text view and
 * a divider. Either inflate overload creates the view tree and defers to bind, which runs
 * twenty-one child lookups in a fixed order and returns a binding only if all of them succeed.
 * Otherwise it throws naming the first id that was not found. getRoot() and bodyLayout hand back
 * the same instance, because bind passes the one cast root to the constructor twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;

public final class OrderDialogBinding implements ViewBinding {
    @NonNull
    public final TextView actionText;

    /**
     * Same object as the private root, so changing its layout params, children or visibility
     * affects the whole dialog root.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView hintText;

    /**
     * One of three RecyclerViews; the binding sets neither an adapter nor a layout manager on any
     * of them, leaving both to the code that uses it.
     */
    @NonNull
    public final RecyclerView firstList;

    /**
     * Like tagFlow and optionFlow, this is a ConstraintLayout Flow helper that positions the views
     * it references; the binding holds the helper, not those referenced views.
     */
    @NonNull
    public final Flow labelFlow;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final Flow optionFlow;

    @NonNull
    public final TextView priceText;

    /**
     * Exposed only through getRoot, as ViewBinding requires; it holds the same reference as
     * bodyLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final QMUISpanTouchFixTextView descriptionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Flow tagFlow;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    /**
     * Root and body layout are separate parameters, but bind supplies the same view for both;
     * every argument is stored as given.
     */
    private OrderDialogBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CheckBox checkBox, @NonNull final ConstraintLayout headerLayout, @NonNull final ConstraintLayout bodyLayout, @NonNull final ConstraintLayout footerLayout, @NonNull final Flow tagFlow, @NonNull final Flow labelFlow, @NonNull final Flow optionFlow, @NonNull final ImageView closeIcon, @NonNull final RecyclerView firstList, @NonNull final RecyclerView secondList, @NonNull final RecyclerView thirdList, @NonNull final TextView confirmText, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final TextView priceText, @NonNull final QMUISpanTouchFixTextView descriptionText, @NonNull final TextView noteText, @NonNull final TextView tipText, @NonNull final TextView countText, @NonNull final TextView hintText, @NonNull final TextView actionText, @NonNull final View dividerView) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.tagFlow = tagFlow;
        this.labelFlow = labelFlow;
        this.optionFlow = optionFlow;
        this.closeIcon = closeIcon;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.tipText = tipText;
        this.countText = countText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OrderDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching, so the root
        // stays detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is told never to attach, while parent still shapes the layout params;
        // attaching by hand below means bind always receives the inflated root, not the parent.
        View view = inflater.inflate(2131492999, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, which needs a non-null parent because addView
            // is called on it.
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up every required child view; the root view itself doubles as the body layout.
    @NonNull
    public static OrderDialogBinding bind(@NonNull final View view) {
        // Set just before each lookup so that, after a failed null check, it names the view that
        // was not found.
        int id;
        missingId: {
            id = 2131296581;
            // A null result means no matching descendant; a view found under this id but of
            // another class throws ClassCastException at the cast instead of the missing-view
            // message.
            final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131296581);
            if (checkBox != null) {
                id = 2131296718;
                final ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296718);
                if (headerLayout != null) {
                    // No id is recorded for this step because it is a cast, not a lookup: a root
                    // that is not a ConstraintLayout throws ClassCastException here, before the
                    // remaining nineteen lookups run, and never produces the missing-view message.
                    final ConstraintLayout bodyLayout = (ConstraintLayout) view;
                    id = 2131296769;
                    final ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296769);
                    if (footerLayout != null) {
                        id = 2131297059;
                        final Flow tagFlow = (Flow) ViewBindings.findChildViewById(view, 2131297059);
                        if (tagFlow != null) {
                            id = 2131297099;
                            final Flow labelFlow = (Flow) ViewBindings.findChildViewById(view, 2131297099);
                            if (labelFlow != null) {
                                id = 2131297101;
                                final Flow optionFlow = (Flow) ViewBindings.findChildViewById(view, 2131297101);
                                if (optionFlow != null) {
                                    id = R.id.iv_close;
                                    final ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                                    if (closeIcon != null) {
                                        id = 2131298253;
                                        final RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, 2131298253);
                                        if (firstList != null) {
                                            id = 2131298255;
                                            final RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, 2131298255);
                                            if (secondList != null) {
                                                id = 2131298288;
                                                final RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(view, 2131298288);
                                                if (thirdList != null) {
                                                    id = R.id.tv_confirm;
                                                    final TextView confirmText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                                                    if (confirmText != null) {
                                                        id = 2131298704;
                                                        final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131298704);
                                                        if (titleText != null) {
                                                            id = 2131298745;
                                                            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131298745);
                                                            if (subtitleText != null) {
                                                                id = 2131298960;
                                                                final TextView priceText = (TextView) ViewBindings.findChildViewById(view, 2131298960);
                                                                if (priceText != null) {
                                                                    id = 2131299000;
                                                                    final QMUISpanTouchFixTextView descriptionText = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(view, 2131299000);
                                                                    if (descriptionText != null) {
                                                                        // Uses the same resource id as noteText in the input
                                                                        // dialog binding; each bind searches only the tree
                                                                        // it is given, so the two bindings do not interfere.
                                                                        id = 2131299154;
                                                                        final TextView noteText = (TextView) ViewBindings.findChildViewById(view, 2131299154);
                                                                        if (noteText != null) {
                                                                            id = 2131299163;
                                                                            final TextView tipText = (TextView) ViewBindings.findChildViewById(view, 2131299163);
                                                                            if (tipText != null) {
                                                                                id = 2131299164;
                                                                                final TextView countText = (TextView) ViewBindings.findChildViewById(view, 2131299164);
                                                                                if (countText != null) {
                                                                                    id = 2131299169;
                                                                                    final TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131299169);
                                                                                    if (hintText != null) {
                                                                                        id = 2131299180;
                                                                                        final TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131299180);
                                                                                        if (actionText != null) {
                                                                                            id = 2131299265;
                                                                                            final View dividerView = ViewBindings.findChildViewById(view, 2131299265);
                                                                                            if (dividerView != null) {
                                                                                                // Reached only after all twenty-one lookups succeed;
                                                                                                // bodyLayout fills both the root and the body-layout
                                                                                                // parameters.
                                                                                                return new OrderDialogBinding(bodyLayout, checkBox, headerLayout, bodyLayout, footerLayout, tagFlow, labelFlow, optionFlow, closeIcon, firstList, secondList, thirdList, confirmText, titleText, subtitleText, priceText, descriptionText, noteText, tipText, countText, hintText, actionText, dividerView);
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
        // Example: if every view through optionFlow is found but the close icon is not, id still
        // holds R.id.iv_close from the assignment before that lookup, and its full resource name
        // goes into the message.
        final String missingId = view.getResources().getResourceName(id);
        // Fails the whole bind rather than returning a binding with a null field, so every
        // @NonNull field of a returned instance is set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
