/*
 * Binds the video play screen layout, eleven required views under a ConstraintLayout root, into
 * one object with a public final field per view. inflate builds the tree from the layout resource,
 * optionally adds it to the parent, and delegates to bind. bind looks up each view by id in a
 * fixed order and builds the binding only if every lookup succeeds; otherwise it throws with the
 * name of the first missing id. Fields never change after construction, so a binding stays tied to
 * the one view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.melvarex.android.vplayer.view.AliyunVodPlayerView;

public final class ComponentVideoPlayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * 封面
   */
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final FrameLayout playStateLayout;

  /**
   * brandFlow is a ConstraintLayout Flow helper; bind finds it by id like any other child view.
   */
  @NonNull
  public final Flow brandFlow;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView expandCollapseText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView titleText;

  /**
   * 视频播放器
   */
  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private ComponentVideoPlayActivityBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView coverImage, @NonNull FrameLayout playStateLayout,
      @NonNull Flow brandFlow, @NonNull ImageView playIcon, @NonNull PageStateLayout pageStateLayout,
      @NonNull SeekBar progressBar, @NonNull TitleView titleView,
      @NonNull TextView expandCollapseText, @NonNull TextView introText,
      @NonNull TextView titleText, @NonNull AliyunVodPlayerView videoView) {
    this.root = root;
    this.coverImage = coverImage;
    this.playStateLayout = playStateLayout;
    this.brandFlow = brandFlow;
    this.playIcon = playIcon;
    this.pageStateLayout = pageStateLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.expandCollapseText = expandCollapseText;
    this.introText = introText;
    this.titleText = titleText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is this layout's root, not the
    // parent; a null parent with attachToParent true fails at the addView call below.
    View root = inflater.inflate(LayoutRes.component_video_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVideoPlayActivityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; every break leaves it holding the id that returned null,
    // which the code after the block reports.
    int id;
    missingId: {
      id = IdRes.cover_url_img;
      // Lookups run in alphabetical order of id name, so if both cover_url_img and video_view are
      // missing the message names cover_url_img.
      AppCompatImageView coverImage = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id));
      if (coverImage == null) {
        break missingId;
      }

      id = IdRes.fl_play_state;
      FrameLayout playStateLayout = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
      if (playStateLayout == null) {
        break missingId;
      }

      id = IdRes.flow_brand;
      Flow brandFlow = ((Flow) ViewBindings.findChildViewById(rootView, id));
      if (brandFlow == null) {
        break missingId;
      }

      id = IdRes.iv_play;
      ImageView playIcon = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (playIcon == null) {
        break missingId;
      }

      id = IdRes.layout_page_state;
      PageStateLayout pageStateLayout = ((PageStateLayout) ViewBindings.findChildViewById(rootView, id));
      if (pageStateLayout == null) {
        break missingId;
      }

      id = IdRes.progress_bar;
      SeekBar progressBar = ((SeekBar) ViewBindings.findChildViewById(rootView, id));
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.tl_title;
      TitleView titleView = ((TitleView) ViewBindings.findChildViewById(rootView, id));
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.tv_expand_collapse;
      TextView expandCollapseText = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (expandCollapseText == null) {
        break missingId;
      }

      id = IdRes.tv_intro;
      TextView introText = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (introText == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView titleText = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.video_view;
      // The cast to the player view type throws ClassCastException if the view under video_view is
      // of another class, rather than yielding null.
      AliyunVodPlayerView videoView = ((AliyunVodPlayerView) ViewBindings.findChildViewById(rootView, id));
      if (videoView == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups returned views, which meets the non-null
      // contract of every field.
      return new ComponentVideoPlayActivityBinding((ConstraintLayout) rootView, coverImage,
          playStateLayout, brandFlow, playIcon, pageStateLayout, progressBar, titleView,
          expandCollapseText, introText, titleText, videoView);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a valid resource, before
    // the NullPointerException can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
