/*
 * Wraps the activity_title_list layout. inflate creates the tree, bind finds five required
 * children by id, and the constructor stores them with the root. Two TextViews are kept as label
 * and label2, bound from ids whose names differ from the fields. The first absent child ends bind
 * with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.TitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final RecyclerView rvCommon;

    @NonNull
    public final TitleView tvTitle;

    /**
     * Filled from the tv_empty id; label2 comes from tv_hint.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView label2;

    private TitleListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
                          @NonNull RecyclerView rvCommon, @NonNull TitleView tvTitle,
                          @NonNull TextView label, @NonNull TextView label2) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.rvCommon = rvCommon;
        this.tvTitle = tvTitle;
        this.label = label;
        this.label2 = label2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent and false, which returns a detached tree.
     */
    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root by hand if asked, which needs a non-null
     * parent.
     */
    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Labelled block: each null lookup breaks out past the return to the throw, with id still
        // naming the view that was not found.
        missingId: {
            id = 2131296766;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.rv_common;
            // findChildViewById searches the root's descendants. The generic result is cast to the
            // declared type, so a view of the wrong class throws ClassCastException.
            RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
            if (rvCommon == null) {
                break missingId;
            }

            id = R.id.tl_title;
            TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root is cast to ConstraintLayout
            // here.
            return new TitleListBinding((ConstraintLayout) rootView, clContent, rvCommon, tvTitle,
                    label, label2);
        }
        // Converts the failing id into its package:type/entry name; for example, it gives the
        // tv_hint name if only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
