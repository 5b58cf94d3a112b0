/*
 * Binds the live screen layout to typed view references. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up every required child by ID, in a fixed
 * order, and builds the binding only if all are found. A missing child makes bind throw, with the
 * resource name of the first missing ID in the message. The root itself is kept both as the value
 * of getRoot and as clRoot.
 */
package app.live;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.qmui.QMUIRoundButton;

import app.res3.LiveIds;
import app.res3.LiveLayouts;

public final class LiveActivityLiveBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Same object as clRoot; bind passes the cast root view for both.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null once the binding exists, because bind throws before
     * construction if any lookup returns null.
     */
    public final QMUIRoundButton btnOops;

    public final ConstraintLayout clError;

    public final ConstraintLayout clLiveInfo;

    public final ConstraintLayout clRoot;

    public final ConstraintLayout clSeekBar;

    public final EditText etComment;

    public final ImageView ivClose;

    public final ImageView ivCommentControl;

    public final ImageView ivEvent;

    public final ImageView ivLiveIcon;

    public final ImageView ivOops;

    public final ImageView ivPlayState;

    public final ImageView ivShare;

    public final PageStateLayout layoutPageState;

    public final RecyclerView rvComment;

    public final SeekBar seekBar;

    public final TextureView textureView;

    public final TextView tvEndTime;

    public final TextView tvLiveName;

    public final TextView tvOops;

    public final TextView tvStartTime;

    public final TextView tvViewers;

    public final View viewMask;

    /**
     * Private, so bind is the only way to build a binding, and it supplies only views it has
     * already checked.
     */
    private LiveActivityLiveBinding(ConstraintLayout rootView,

            QMUIRoundButton btnOops,

            ConstraintLayout clError,

            ConstraintLayout clLiveInfo,

            ConstraintLayout clRoot,

            ConstraintLayout clSeekBar,

            EditText etComment,

            ImageView ivClose,

            ImageView ivCommentControl,

            ImageView ivEvent,

            ImageView ivLiveIcon,

            ImageView ivOops,

            ImageView ivPlayState,

            ImageView ivShare,

            PageStateLayout layoutPageState,

            RecyclerView rvComment,

            SeekBar seekBar,

            TextureView textureView,

            TextView tvEndTime,

            TextView tvLiveName,

            TextView tvOops,

            TextView tvStartTime,

            TextView tvViewers,

            View viewMask) {
        this.rootView = rootView;
        this.btnOops = btnOops;
        this.clError = clError;
        this.clLiveInfo = clLiveInfo;
        this.clRoot = clRoot;
        this.clSeekBar = clSeekBar;
        this.etComment = etComment;
        this.ivClose = ivClose;
        this.ivCommentControl = ivCommentControl;
        this.ivEvent = ivEvent;
        this.ivLiveIcon = ivLiveIcon;
        this.ivOops = ivOops;
        this.ivPlayState = ivPlayState;
        this.ivShare = ivShare;
        this.layoutPageState = layoutPageState;
        this.rvComment = rvComment;
        this.seekBar = seekBar;
        this.textureView = textureView;
        this.tvEndTime = tvEndTime;
        this.tvLiveName = tvLiveName;
        this.tvOops = tvOops;
        this.tvStartTime = tvStartTime;
        this.tvViewers = tvViewers;
        this.viewMask = viewMask;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and its layout parameters are not taken
     * from any parent.
     */
    public static LiveActivityLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveActivityLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false; attaching is done below only when asked, so a null
        // parent is fine whenever attachToParent is false.
        View root = inflater.inflate(LiveLayouts.live_activity_live, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, because the constructor call and the clRoot step cast
     * it; any other type fails with a ClassCastException rather than the missing-view message.
     */
    public static LiveActivityLiveBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so when a lookup fails the error path knows
        // which ID was missing.
        int id;
        // Labeled block: each failed lookup breaks out to the code after it, which throws; a
        // successful run returns from inside the block.
        missingId: {
            id = LiveIds.btn_oops;
            // findChildViewById searches the descendants of rootView; if a view with this ID
            // exists but is of another type, the cast throws ClassCastException instead.
            QMUIRoundButton btnOops = (QMUIRoundButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnOops == null) {
                break missingId;
            }
            id = LiveIds.cl_error;
            ConstraintLayout clError = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clError == null) {
                break missingId;
            }
            id = LiveIds.cl_live_info;
            ConstraintLayout clLiveInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clLiveInfo == null) {
                break missingId;
            }
            // The root needs no lookup; it is cast and used as clRoot, so its own ID is never
            // checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = LiveIds.cl_seek_bar;
            ConstraintLayout clSeekBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clSeekBar == null) {
                break missingId;
            }
            id = LiveIds.et_comment;
            EditText etComment = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }
            id = LiveIds.iv_close;
            ImageView ivClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = LiveIds.iv_comment_control;
            ImageView ivCommentControl = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivCommentControl == null) {
                break missingId;
            }
            id = LiveIds.iv_event;
            ImageView ivEvent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivEvent == null) {
                break missingId;
            }
            id = LiveIds.iv_live_icon;
            ImageView ivLiveIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivLiveIcon == null) {
                break missingId;
            }
            id = LiveIds.iv_oops;
            ImageView ivOops = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivOops == null) {
                break missingId;
            }
            id = LiveIds.iv_play_state;
            ImageView ivPlayState = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPlayState == null) {
                break missingId;
            }
            id = LiveIds.iv_share;
            ImageView ivShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = LiveIds.layout_page_state;
            // PageStateLayout is a custom view class, so the layout must declare that exact class
            // for this cast to pass.
            PageStateLayout layoutPageState = (PageStateLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutPageState == null) {
                break missingId;
            }
            id = LiveIds.rv_comment;
            RecyclerView rvComment = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvComment == null) {
                break missingId;
            }
            id = LiveIds.seek_bar;
            SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = LiveIds.texture_view;
            TextureView textureView = (TextureView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }
            id = LiveIds.tv_end_time;
            TextView tvEndTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = LiveIds.tv_live_name;
            TextView tvLiveName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLiveName == null) {
                break missingId;
            }
            id = LiveIds.tv_oops;
            TextView tvOops = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvOops == null) {
                break missingId;
            }
            id = LiveIds.tv_start_time;
            TextView tvStartTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = LiveIds.tv_viewers;
            TextView tvViewers = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvViewers == null) {
                break missingId;
            }
            id = LiveIds.view_mask;
            // Looked up as a plain View with no cast, so any view type with this ID is accepted.
            View viewMask = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // Reached only when every lookup above has succeeded.
            return new LiveActivityLiveBinding((ConstraintLayout) rootView, btnOops, clError, clLiveInfo, clRoot,
                    clSeekBar, etComment, ivClose, ivCommentControl, ivEvent, ivLiveIcon, ivOops, ivPlayState, ivShare,
                    layoutPageState, rvComment, seekBar, textureView, tvEndTime, tvLiveName, tvOops, tvStartTime,
                    tvViewers, viewMask);
        }
        // Turns the numeric ID into its resource name for the message, e.g. the name of the
        // iv_close ID if that lookup failed first; only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
