/*
 * Binds a layout whose ConstraintLayout root holds a TabLayout, two text views, a ViewPager and
 * another ConstraintLayout. The inflate overloads build the tree and pass it to bind, which checks
 * the children in a fixed order and builds the instance. Callers can also bind a tree they
 * inflated themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;

/**
 * Binding whose closeView field and root are the same object. Every other field is a descendant
 * found in bind.
 */
public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layoutA;

    @NonNull
    public final ConstraintLayout closeView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The ConstraintLayout and TextView parameters come in same-typed pairs, so reordering
     * titleText and subtitleText, or layoutA and closeView, would compile but swap the references.
     */
    private TabPagerBinding2(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout layoutA,
        @NonNull ConstraintLayout closeView,
        @NonNull TabLayout tabLayout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ViewPager viewPager
    ) {
        this.root = root;
        this.layoutA = layoutA;
        this.closeView = closeView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root while the parent still
        // supplies its layout params. Attachment, when asked for, is done with addView, which
        // needs a non-null parent.
        View root = inflater.inflate(2131493111, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View view) {
        // If this first lookup fails, id still holds its value and the cast of the root below is
        // never reached.
        int id = 2131296626;
        ConstraintLayout layoutA = ViewBindings.findChildViewById(view, id);
        if (layoutA != null) {
            // The cast happens right after layoutA is found, so a root that is not a
            // ConstraintLayout throws ClassCastException before tabLayout and the rest are
            // checked.
            ConstraintLayout closeView = (ConstraintLayout) view;
            id = 2131298470;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                // This id is read from R.id.tv_cancel rather than written as a literal, and the
                // view found is stored in titleText.
                id = R.id.tv_cancel;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = 2131299154;
                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = 2131299370;
                        ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                        if (viewPager != null) {
                            // closeView fills two slots, as root and as closeView, so both fields
                            // refer to one view.
                            return new TabPagerBinding2(
                                closeView,
                                layoutA,
                                closeView,
                                tabLayout,
                                titleText,
                                subtitleText,
                                viewPager
                            );
                        }
                    }
                }
            }
        }
        // The message shows the resource name of whichever id was set last before a lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
