/*
 * Re-exports the app's R.styleable attribute arrays and indexes for seven custom views, so app.ext
 * code can name them here. An int[] here is the form Context.obtainStyledAttributes takes. Each
 * int is the position of one attribute inside the array that shares its prefix, and is used as an
 * index into the resulting TypedArray. The groups are ordered by view name, and the attributes
 * within each group by attribute name.
 */
package app.ext;

import com.rendazo.sscm.R;

/**
 * Styleables of the common views, read from the app's R.styleable.
 */
public final class StyleableIds {

    /**
     * Java assignment copies only the reference, so this is the same array object as
     * R.styleable.BorderRippleView, not a copy. The three indexes that follow are valid only
     * against this array.
     */
    public static final int[] BorderRippleView = R.styleable.BorderRippleView;
    public static final int BorderRippleView_image_src = R.styleable.BorderRippleView_image_src;
    public static final int BorderRippleView_rp_full_radius = R.styleable.BorderRippleView_rp_full_radius;
    public static final int BorderRippleView_rp_radius = R.styleable.BorderRippleView_rp_radius;
    /**
     * Four per-corner attributes. Their indexes match only the CornerConstraintLayout array, never
     * another view's array.
     */
    public static final int[] CornerConstraintLayout = R.styleable.CornerConstraintLayout;
    public static final int CornerConstraintLayout_bottomLeftCorner = R.styleable.CornerConstraintLayout_bottomLeftCorner;
    public static final int CornerConstraintLayout_bottomRightCorner = R.styleable.CornerConstraintLayout_bottomRightCorner;
    public static final int CornerConstraintLayout_topLeftCorner = R.styleable.CornerConstraintLayout_topLeftCorner;
    public static final int CornerConstraintLayout_topRightCorner = R.styleable.CornerConstraintLayout_topRightCorner;
    /**
     * The nfl_ indexes must be paired with the NestedScrollFrameLayout array; using them with a
     * different styleable array would read unrelated attributes.
     */
    public static final int[] NestedScrollFrameLayout = R.styleable.NestedScrollFrameLayout;
    public static final int NestedScrollFrameLayout_nfl_animation_during = R.styleable.NestedScrollFrameLayout_nfl_animation_during;
    public static final int NestedScrollFrameLayout_nfl_list_child_id = R.styleable.NestedScrollFrameLayout_nfl_list_child_id;
    public static final int NestedScrollFrameLayout_nfl_scroll_view_id = R.styleable.NestedScrollFrameLayout_nfl_scroll_view_id;
    public static final int NestedScrollFrameLayout_nfl_top_margin = R.styleable.NestedScrollFrameLayout_nfl_top_margin;
    /**
     * OutlineShadowLayout's three sx_base_ indexes belong to this array only, even though
     * RoundImageView uses the same sx_base_ prefix below.
     */
    public static final int[] OutlineShadowLayout = R.styleable.OutlineShadowLayout;
    public static final int OutlineShadowLayout_sx_base_bgRadius = R.styleable.OutlineShadowLayout_sx_base_bgRadius;
    public static final int OutlineShadowLayout_sx_base_needShadow = R.styleable.OutlineShadowLayout_sx_base_needShadow;
    public static final int OutlineShadowLayout_sx_base_shadowAlpha = R.styleable.OutlineShadowLayout_sx_base_shadowAlpha;
    /**
     * PageStateLayout has a single attribute, so its array and the one index showBack make up the
     * whole group.
     */
    public static final int[] PageStateLayout = R.styleable.PageStateLayout;
    public static final int PageStateLayout_showBack = R.styleable.PageStateLayout_showBack;
    /**
     * RoundImageView's seven sx_base_ indexes point into this array alone. They are separate
     * fields from OutlineShadowLayout's, even where the prefixes match.
     */
    public static final int[] RoundImageView = R.styleable.RoundImageView;
    public static final int RoundImageView_sx_base_bottom_radius = R.styleable.RoundImageView_sx_base_bottom_radius;
    public static final int RoundImageView_sx_base_needStroke = R.styleable.RoundImageView_sx_base_needStroke;
    public static final int RoundImageView_sx_base_radius = R.styleable.RoundImageView_sx_base_radius;
    public static final int RoundImageView_sx_base_stroke_color = R.styleable.RoundImageView_sx_base_stroke_color;
    public static final int RoundImageView_sx_base_stroke_width = R.styleable.RoundImageView_sx_base_stroke_width;
    public static final int RoundImageView_sx_base_top_radius = R.styleable.RoundImageView_sx_base_top_radius;
    public static final int RoundImageView_sx_base_type = R.styleable.RoundImageView_sx_base_type;

    /**
     * The empty private constructor means this constant holder cannot be instantiated from
     * outside.
     */
    private StyleableIds() {
    }
}
