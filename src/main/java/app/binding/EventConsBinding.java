/*
 * Gives typed access to a fixed set of views inside a layout whose root is an EventConsLayout. The
 * static bind method looks up each required descendant by resource id in one fixed sequence. The
 * first lookup that returns null ends the search and becomes a NullPointerException naming that
 * id. When all lookups succeed, bind passes the root and every found view to the private
 * constructor, which only stores them in final fields. The class has no inflate method, so a
 * caller must already hold the inflated hierarchy and hand its root to bind; getRoot returns that
 * same root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.ui.view.EventConsLayout;

/**
 * Every field is final and set once by the constructor, so a binding is a snapshot of the view
 * references found at bind time; it does not notice views added, removed or replaced afterwards.
 */
public final class EventConsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as EventConsLayout so
     * callers need no cast.
     */
    @NonNull
    private final EventConsLayout rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionTwo;

    /**
     * Refers to the very same object as rootView, because bind fills both from a cast of the root
     * view; this is the public way to reach the root under a field name.
     */
    @NonNull
    public final EventConsLayout eventCons;

    @NonNull
    public final ConstraintLayout sectionThree;

    @NonNull
    public final ConstraintLayout sectionFour;

    @NonNull
    public final ConstraintLayout sectionFive;

    @NonNull
    public final ConstraintLayout sectionSix;

    @NonNull
    public final ImageView sectionIcon;

    @NonNull
    public final ConstraintLayout sectionSeven;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final RecyclerView listFour;

    @NonNull
    public final RecyclerView listFive;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ConstraintLayout sectionEight;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final View dividerSix;

    @NonNull
    public final View dividerSeven;

    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * Private, so bind is the only way to build an instance, and every stored reference comes from
     * a successful lookup. Many parameters share a type, with seven TextViews and eight plain
     * Views counting topDivider, so two swapped arguments would still compile while binding the
     * wrong views; the argument order in bind must match this list.
     */
    private EventConsBinding(@NonNull EventConsLayout rootView, @NonNull View topDivider,
        @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
        @NonNull EventConsLayout eventCons, @NonNull ConstraintLayout sectionThree,
        @NonNull ConstraintLayout sectionFour, @NonNull ConstraintLayout sectionFive,
        @NonNull ConstraintLayout sectionSix, @NonNull ImageView sectionIcon,
        @NonNull ConstraintLayout sectionSeven, @NonNull NestedScrollView scrollContent,
        @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo,
        @NonNull RecyclerView listThree, @NonNull RecyclerView listFour,
        @NonNull RecyclerView listFive, @NonNull Space spacer,
        @NonNull ConstraintLayout sectionEight, @NonNull TextView labelOne,
        @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
        @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
        @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
        @NonNull View dividerFour, @NonNull View dividerFive, @NonNull View dividerSix,
        @NonNull View dividerSeven, @NonNull AppCompatImageView backIcon) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.eventCons = eventCons;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionIcon = sectionIcon;
        this.sectionSeven = sectionSeven;
        this.scrollContent = scrollContent;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.listFive = listFive;
        this.spacer = spacer;
        this.sectionEight = sectionEight;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.backIcon = backIcon;
    }

    /**
     * Fulfils the ViewBinding contract with a narrower return type, returning the root that was
     * handed to bind.
     */
    @Override
    @NonNull
    public EventConsLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be an EventConsLayout at the root of a hierarchy that holds
     * every required id. A missing view gives a NullPointerException and a root of another type
     * gives a ClassCastException. The root cast comes after the first three lookups, so a root
     * that is also missing one of those three views reports the missing view first. bind never
     * returns null.
     */
    @NonNull
    public static EventConsBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labeled block and skips the return, so the code
        // after the block runs only on failure and id still holds the id of the lookup that
        // failed. With several views missing, only the first in this sequence is reported: if the
        // views for the second and fifth ids are both absent, the break happens at the second and
        // only that id reaches the message.
        missingId: {
            id = 2131296473;
            // ViewBindings.findChildViewById searches only the root's descendants, never the root
            // itself, and returns null if none has this id. Its generic result is cast at the
            // assignment, so a view of an unexpected class under this id throws ClassCastException
            // here instead of taking the missing-view path.
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = 2131296629;
            ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = 2131296630;
            ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            // The root is taken by casting instead of a lookup because findChildViewById does not
            // match the root's own id. No id is assigned for this step, so a wrong root type
            // escapes as ClassCastException rather than being reported by name.
            EventConsLayout eventCons = (EventConsLayout) rootView;

            id = 2131296667;
            ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = 2131296668;
            ConstraintLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = 2131296713;
            ConstraintLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }

            id = 2131296751;
            ConstraintLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
            if (sectionSix == null) {
                break missingId;
            }

            id = 2131297515;
            ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (sectionIcon == null) {
                break missingId;
            }

            id = 2131297928;
            ConstraintLayout sectionSeven = ViewBindings.findChildViewById(rootView, id);
            if (sectionSeven == null) {
                break missingId;
            }

            id = 2131297930;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            // The five RecyclerViews are only located here; this class sets no adapter or layout
            // manager on them.
            id = 2131298211;
            RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }

            id = 2131298212;
            RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            id = 2131298226;
            RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            id = 2131298227;
            RecyclerView listFour = ViewBindings.findChildViewById(rootView, id);
            if (listFour == null) {
                break missingId;
            }

            id = 2131298276;
            RecyclerView listFive = ViewBindings.findChildViewById(rootView, id);
            if (listFive == null) {
                break missingId;
            }

            id = 2131298412;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131298557;
            ConstraintLayout sectionEight = ViewBindings.findChildViewById(rootView, id);
            if (sectionEight == null) {
                break missingId;
            }

            id = 2131298649;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131298801;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131299158;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131299159;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131299161;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = 2131299162;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = 2131299167;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = 2131299256;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = 2131299258;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = 2131299299;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = 2131299300;
            View dividerFour = ViewBindings.findChildViewById(rootView, id);
            if (dividerFour == null) {
                break missingId;
            }

            id = 2131299301;
            View dividerFive = ViewBindings.findChildViewById(rootView, id);
            if (dividerFive == null) {
                break missingId;
            }

            id = 2131299302;
            View dividerSix = ViewBindings.findChildViewById(rootView, id);
            if (dividerSix == null) {
                break missingId;
            }

            id = 2131299303;
            View dividerSeven = ViewBindings.findChildViewById(rootView, id);
            if (dividerSeven == null) {
                break missingId;
            }

            id = 2131299382;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            // The root appears twice in this call, once as the value behind getRoot and once as
            // eventCons, so both fields end up referring to one object.
            return new EventConsBinding((EventConsLayout) rootView, topDivider, sectionOne,
                sectionTwo, eventCons, sectionThree, sectionFour, sectionFive, sectionSix,
                sectionIcon, sectionSeven, scrollContent, listOne, listTwo, listThree, listFour,
                listFive, spacer, sectionEight, labelOne, labelTwo, labelThree, labelFour,
                labelFive, labelSix, labelSeven, dividerOne, dividerTwo, dividerThree, dividerFour,
                dividerFive, dividerSix, dividerSeven, backIcon);
        }
        // getResourceName gives the failed id as package:type/entry text; if the id is not a known
        // resource it throws Resources.NotFoundException, and that exception propagates instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException, so callers that want to
        // recover must catch it; no partial binding is ever built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
