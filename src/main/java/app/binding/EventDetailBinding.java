/*
 * Binds an already built event-detail view tree to typed fields. bind checks for each required
 * child by id in a fixed order, wraps one child in its own nested binding, and hands everything to
 * the private constructor. The class offers no inflate method, so the caller must supply a tree
 * whose root is an EventConsLayout. The root is stored twice, as rootView and as clContent. Any
 * missing child stops bind with a NullPointerException that names the id, and no binding is
 * returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.R;
import com.rendazo.sscm.ui.view.EventConsLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All references are final and fixed at construction. The binding holds no other state and does
 * not follow later changes to the tree.
 */
public final class EventDetailBinding implements ViewBinding {
    /**
     * Exposed through getRoot, with the return type narrowed to EventConsLayout.
     */
    @NonNull
    private final EventConsLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final TextView centerTitle;

    /**
     * Holds the same object as rootView, because bind takes it from the root instead of looking it
     * up by id.
     */
    @NonNull
    public final EventConsLayout clContent;

    @NonNull
    public final ConstraintLayout clHeaderLayout;

    @NonNull
    public final ConstraintLayout clInfoGroup;

    @NonNull
    public final ConstraintLayout clSummaryBottom;

    @NonNull
    public final Flow flowTag;

    @NonNull
    public final Flow iconFlow;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView iv5;

    @NonNull
    public final ImageView iv6;

    /**
     * Not a plain view but a nested binding built from the llInfoBar child, so that child's own
     * views are reached as fields of llInfoBar.
     */
    @NonNull
    public final InfoBarBinding llInfoBar;

    @NonNull
    public final ConstraintLayout llSummary;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final RecyclerView rvDetailExt;

    @NonNull
    public final RecyclerView rvDetailList;

    @NonNull
    public final Space space;

    @NonNull
    public final ConstraintLayout summaryMiddle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEventTime;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvServiceTime;

    @NonNull
    public final TextView tvServiceTitle;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvSummaryResult;

    @NonNull
    public final ImageView tvType;

    @NonNull
    public final View viewLine;

    @NonNull
    public final AppCompatImageView vpImage;

    /**
     * Private so that every instance comes out of bind after all lookups have passed.
     */
    private EventDetailBinding(@NonNull EventConsLayout rootView, @NonNull View bg,
                            @NonNull TextView centerTitle, @NonNull EventConsLayout clContent,
                            @NonNull ConstraintLayout clHeaderLayout,
                            @NonNull ConstraintLayout clInfoGroup,
                            @NonNull ConstraintLayout clSummaryBottom, @NonNull Flow flowTag,
                            @NonNull Flow iconFlow, @NonNull ImageView iv1, @NonNull ImageView iv2,
                            @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
                            @NonNull ImageView iv6, @NonNull InfoBarBinding llInfoBar,
                            @NonNull ConstraintLayout llSummary, @NonNull NestedScrollView nsvContent,
                            @NonNull RecyclerView rvDetailExt, @NonNull RecyclerView rvDetailList,
                            @NonNull Space space, @NonNull ConstraintLayout summaryMiddle,
                            @NonNull TextView tvDesc, @NonNull TextView tvEventTime,
                            @NonNull TextView tvNumber, @NonNull TextView tvServiceTime,
                            @NonNull TextView tvServiceTitle, @NonNull TextView tvSummary,
                            @NonNull TextView tvSummaryResult, @NonNull ImageView tvType,
                            @NonNull View viewLine, @NonNull AppCompatImageView vpImage) {
        this.rootView = rootView;
        this.bg = bg;
        this.centerTitle = centerTitle;
        this.clContent = clContent;
        this.clHeaderLayout = clHeaderLayout;
        this.clInfoGroup = clInfoGroup;
        this.clSummaryBottom = clSummaryBottom;
        this.flowTag = flowTag;
        this.iconFlow = iconFlow;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.llInfoBar = llInfoBar;
        this.llSummary = llSummary;
        this.nsvContent = nsvContent;
        this.rvDetailExt = rvDetailExt;
        this.rvDetailList = rvDetailList;
        this.space = space;
        this.summaryMiddle = summaryMiddle;
        this.tvDesc = tvDesc;
        this.tvEventTime = tvEventTime;
        this.tvNumber = tvNumber;
        this.tvServiceTime = tvServiceTime;
        this.tvServiceTitle = tvServiceTitle;
        this.tvSummary = tvSummary;
        this.tvSummaryResult = tvSummaryResult;
        this.tvType = tvType;
        this.viewLine = viewLine;
        this.vpImage = vpImage;
    }

    /**
     * Returns the root that was passed to bind, not a newly found view.
     */
    @Override
    @NonNull
    public EventConsLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be an EventConsLayout. The cast happens at clContent, after bg and
     * center_title were already found, so a root of another type fails there with
     * ClassCastException.
     */
    @NonNull
    public static EventDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id first and breaks out of this labelled block on null. Control then
        // skips the return and reaches the throw, with id naming the first missing view.
        missingId: {
            id = R.id.bg;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id. The generic result is cast to the variable's type, so a view of a different
            // class throws ClassCastException instead.
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.center_title;
            TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
            if (centerTitle == null) {
                break missingId;
            }

            // clContent is the root itself, so no id is set or checked for it. If this cast fails,
            // the exception is a ClassCastException, not the missing-view error.
            EventConsLayout clContent = (EventConsLayout) rootView;

            id = R.id.clHeaderLayout;
            ConstraintLayout clHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderLayout == null) {
                break missingId;
            }

            id = R.id.clInfoGroup;
            ConstraintLayout clInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (clInfoGroup == null) {
                break missingId;
            }

            id = R.id.clSummaryBottom;
            ConstraintLayout clSummaryBottom = ViewBindings.findChildViewById(rootView, id);
            if (clSummaryBottom == null) {
                break missingId;
            }

            id = R.id.flowTag;
            Flow flowTag = ViewBindings.findChildViewById(rootView, id);
            if (flowTag == null) {
                break missingId;
            }

            id = R.id.iconFlow;
            Flow iconFlow = ViewBindings.findChildViewById(rootView, id);
            if (iconFlow == null) {
                break missingId;
            }

            // The six image views are looked up in order, iv_1 to iv_6. If iv_4 is absent, for
            // example, the message names iv_4 and the views already found for iv_1 to iv_3 are
            // discarded.
            id = R.id.iv_1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv_4;
            ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv_5;
            ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            id = R.id.iv_6;
            ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
            if (iv6 == null) {
                break missingId;
            }

            id = R.id.llInfoBar;
            // Looked up as a plain View because its own contents are bound separately below.
            View llInfoBar = ViewBindings.findChildViewById(rootView, id);
            if (llInfoBar == null) {
                break missingId;
            }
            // InfoBarBinding.bind runs only after llInfoBar was found, so it is never handed null.
            // Anything it throws leaves this method directly, without passing through the throw at
            // the end.
            InfoBarBinding binding_llInfoBar = InfoBarBinding.bind(llInfoBar);

            id = R.id.llSummary;
            ConstraintLayout llSummary = ViewBindings.findChildViewById(rootView, id);
            if (llSummary == null) {
                break missingId;
            }

            id = R.id.nsvContent;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.rvDetailExt;
            RecyclerView rvDetailExt = ViewBindings.findChildViewById(rootView, id);
            if (rvDetailExt == null) {
                break missingId;
            }

            id = R.id.rvDetailList;
            RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
            if (rvDetailList == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.summary_middle;
            ConstraintLayout summaryMiddle = ViewBindings.findChildViewById(rootView, id);
            if (summaryMiddle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvEventTime;
            TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTime == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvServiceTime;
            TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTime == null) {
                break missingId;
            }

            id = R.id.tvServiceTitle;
            TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tvSummaryResult;
            TextView tvSummaryResult = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryResult == null) {
                break missingId;
            }

            id = R.id.tvType;
            ImageView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Each lookup is limited to the descendants of this root, so the same id used in
            // another layout's binding does not clash with this one.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.vpImage;
            AppCompatImageView vpImage = ViewBindings.findChildViewById(rootView, id);
            if (vpImage == null) {
                break missingId;
            }

            // Reached only when all 30 id lookups succeeded. rootView is cast again here and
            // passed both as the root and as clContent.
            return new EventDetailBinding((EventConsLayout) rootView, bg, centerTitle, clContent,
                    clHeaderLayout, clInfoGroup, clSummaryBottom, flowTag, iconFlow, iv1, iv2, iv3,
                    iv4, iv5, iv6, binding_llInfoBar, llSummary, nsvContent, rvDetailExt,
                    rvDetailList, space, summaryMiddle, tvDesc, tvEventTime, tvNumber,
                    tvServiceTime, tvServiceTitle, tvSummary, tvSummaryResult, tvType, viewLine,
                    vpImage);
        }
        // getResourceName gives the full package:type/entry name of the last id assigned before
        // the break, so the message points at the exact layout child that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
