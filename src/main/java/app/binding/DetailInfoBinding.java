/*
 * Wraps the item_detail_user_info layout in typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and passes them to the
 * private constructor. bind can also be called directly on a tree that already exists. A binding
 * is produced only when every child was found; the first missing one aborts with a
 * NullPointerException naming its id, so callers never get a half-filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

/**
 * Each public field is final and set once in the constructor, so the references stay tied to the
 * tree that was passed to bind for the binding's whole life.
 */
public final class DetailInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached through getRoot, whose return type is
     * narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final LinearLayoutCompat infoGroup;

    @NonNull
    public final TextView itemNameText;

    @NonNull
    public final TextView itemPriceText;

    @NonNull
    public final TextView itemPriceValueText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView timeValueText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView typeValueText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView userNameValueText;

    @NonNull
    public final TextView userPhoneText;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null; the constructor itself only stores them.
     */
    private DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
                           @NonNull LinearLayoutCompat infoGroup, @NonNull TextView itemNameText,
                           @NonNull TextView itemPriceText, @NonNull TextView itemPriceValueText,
                           @NonNull TextView timeText, @NonNull TextView timeValueText,
                           @NonNull TextView typeText, @NonNull TextView typeValueText,
                           @NonNull TextView userNameText, @NonNull TextView userNameValueText,
                           @NonNull TextView userPhoneText) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.infoGroup = infoGroup;
        this.itemNameText = itemNameText;
        this.itemPriceText = itemPriceText;
        this.itemPriceValueText = itemPriceValueText;
        this.timeText = timeText;
        this.timeValueText = timeValueText;
        this.typeText = typeText;
        this.typeValueText = typeValueText;
        this.userNameText = userNameText;
        this.userNameValueText = userNameValueText;
        this.userPhoneText = userPhoneText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToParent false and then adds the root by hand, so the parent
     * still supplies layout parameters during inflation while this method controls attaching.
     * parent must not be null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_detail_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so the lookups see the same tree whether or not it was
        // attached.
        return bind(root);
    }

    @NonNull
    public static DetailInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Labelled block: each failed lookup breaks out of it and skips the return, falling
        // through to the throw below with id still holding the id that failed.
        missingId: {
            id = 2131296677;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. Its generic result is cast to the variable's declared type, so a view of
            // another class throws ClassCastException.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            LinearLayoutCompat infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.itemNameText;
            TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
            if (itemNameText == null) {
                break missingId;
            }

            id = R.id.itemPriceText;
            TextView itemPriceText = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceText == null) {
                break missingId;
            }

            id = R.id.itemPriceValueText;
            TextView itemPriceValueText = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceValueText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.timeValueText;
            TextView timeValueText = ViewBindings.findChildViewById(rootView, id);
            if (timeValueText == null) {
                break missingId;
            }

            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.typeValueText;
            TextView typeValueText = ViewBindings.findChildViewById(rootView, id);
            if (typeValueText == null) {
                break missingId;
            }

            id = R.id.userNameText;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.userNameValueText;
            TextView userNameValueText = ViewBindings.findChildViewById(rootView, id);
            if (userNameValueText == null) {
                break missingId;
            }

            id = R.id.userPhoneText;
            TextView userPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (userPhoneText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The root itself is cast here, so a
            // root that is not a ConstraintLayout throws ClassCastException rather than the
            // missing-view error.
            return new DetailInfoBinding((ConstraintLayout) rootView, clContent, infoGroup,
                    itemNameText, itemPriceText, itemPriceValueText, timeText, timeValueText,
                    typeText, typeValueText, userNameText, userNameValueText, userPhoneText);
        }
        // getResourceName turns the id into its package:type/entry form, so the message names the
        // view; for example, it names the infoGroup entry if the second lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
