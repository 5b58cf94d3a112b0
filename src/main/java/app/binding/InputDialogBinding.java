/*
 * Holds typed references to the sixteen child views of an input dialog layout and its
 * ConstraintLayout root, so callers read fields instead of repeating view lookups. Either inflate
 * overload creates the layout and passes the new view to bind, and bind can also be called on a
 * view inflated elsewhere. bind resolves the children in a fixed order and builds an instance
 * through the private constructor only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first view that was not found. Every reference is final and set once, so a
 * binding stays tied to the view tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;

public final class InputDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout clOpenArea;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView noteText;

    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
     * the same view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final QMUIRoundButton btAgree;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tipText;

    /**
     * Typed as the QMUI span-touch text view, so bind's cast throws ClassCastException if the
     * layout puts a view of another class under this id.
     */
    @NonNull
    public final QMUISpanTouchFixTextView agreementText;

    /**
     * Declared as a plain View, so any widget type under this id satisfies the binding.
     */
    @NonNull
    public final View dividerView;

    /**
     * Private, so instances come only from bind; arguments are stored as given and none is checked
     * here, because bind has already rejected every null.
     */
    private InputDialogBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final QMUIRoundButton btAgree, @NonNull final ImageView clearIcon, @NonNull final ConstraintLayout contentLayout, @NonNull final ConstraintLayout formLayout, @NonNull final ConstraintLayout clOpenArea, @NonNull final EditText inputField, @NonNull final ImageView leftIcon, @NonNull final ImageView closeIcon, @NonNull final LinearLayout buttonRow, @NonNull final QMUISpanTouchFixTextView agreementText, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final TextView hintText, @NonNull final TextView tipText, @NonNull final TextView noteText, @NonNull final View dividerView) {
        this.rootLayout = rootLayout;
        this.btAgree = btAgree;
        this.clearIcon = clearIcon;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.clOpenArea = clOpenArea;
        this.inputField = inputField;
        this.leftIcon = leftIcon;
        this.closeIcon = closeIcon;
        this.buttonRow = buttonRow;
        this.agreementText = agreementText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.noteText = noteText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passes false to the inflater even when attaching is requested, while still supplying
        // parent so the inflater can derive layout params from it; attaching by hand below keeps
        // bind working on the inflated view itself rather than on the parent that inflate would
        // otherwise return.
        View view = inflater.inflate(2131493122, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent because
            // addView is called on it.
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up every required child view and throws naming the first one that is missing.
    @NonNull
    public static InputDialogBinding bind(@NonNull final View view) {
        // Overwritten just before every lookup, so when a lookup returns null it still holds that
        // view's id for the error message.
        int id;
        // The nested null checks either return a finished binding from the innermost level or fall
        // out of this block to the throw below.
        missingId: {
            id = 2131296503;
            // findChildViewById returns null when no matching descendant exists; a view that
            // exists but has another class fails at the cast with ClassCastException instead of
            // reaching the missing-view message.
            final QMUIRoundButton btAgree = (QMUIRoundButton) ViewBindings.findChildViewById(view, 2131296503);
            if (btAgree != null) {
                id = 2131296585;
                final ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, 2131296585);
                if (clearIcon != null) {
                    id = R.id.cl_content;
                    final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
                    if (contentLayout != null) {
                        id = 2131296708;
                        final ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296708);
                        if (formLayout != null) {
                            id = 2131296709;
                            final ConstraintLayout clOpenArea = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296709);
                            if (clOpenArea != null) {
                                id = 2131296963;
                                final EditText inputField = (EditText) ViewBindings.findChildViewById(view, 2131296963);
                                if (inputField != null) {
                                    id = 2131297266;
                                    final ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, 2131297266);
                                    if (leftIcon != null) {
                                        id = R.id.iv_close;
                                        final ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                                        if (closeIcon != null) {
                                            id = 2131297688;
                                            final LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, 2131297688);
                                            if (buttonRow != null) {
                                                id = 2131298620;
                                                final QMUISpanTouchFixTextView agreementText = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(view, 2131298620);
                                                if (agreementText != null) {
                                                    id = 2131298637;
                                                    final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131298637);
                                                    if (titleText != null) {
                                                        id = 2131298638;
                                                        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131298638);
                                                        if (subtitleText != null) {
                                                            id = 2131298912;
                                                            final TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131298912);
                                                            if (hintText != null) {
                                                                id = 2131298913;
                                                                final TextView tipText = (TextView) ViewBindings.findChildViewById(view, 2131298913);
                                                                if (tipText != null) {
                                                                    id = 2131299154;
                                                                    final TextView noteText = (TextView) ViewBindings.findChildViewById(view, 2131299154);
                                                                    if (noteText != null) {
                                                                        id = 2131299250;
                                                                        final View dividerView = ViewBindings.findChildViewById(view, 2131299250);
                                                                        if (dividerView != null) {
                                                                            // Reached only after all sixteen lookups succeed;
                                                                            // the root is cast here, so a root that is not a
                                                                            // ConstraintLayout throws ClassCastException even
                                                                            // though every child was found.
                                                                            return new InputDialogBinding((ConstraintLayout) view, btAgree, clearIcon, contentLayout, formLayout, clOpenArea, inputField, leftIcon, closeIcon, buttonRow, agreementText, titleText, subtitleText, hintText, tipText, noteText, dividerView);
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
        // Example: if the agree button and clear icon are found but the content layout is not, id
        // was last set to R.id.cl_content, so getResourceName yields that entry's full
        // package:type/entry name for the message.
        final String missingId = view.getResources().getResourceName(id);
        // No partial binding is ever returned; the failure surfaces as a NullPointerException
        // whose message ends with the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
