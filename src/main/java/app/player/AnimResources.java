/*
 * Declares named int constants and nothing else: there is no instance state and no behaviour
 * beyond assigning two of the values in a static initializer. The values rise in the same order as
 * the names sort alphabetically, and some integers in the range are skipped. Adding an entry
 * therefore means picking an unused value that keeps every constant distinct.
 */
package app.player;

/**
 * Abstract with no abstract members, so it cannot be created with new and is only read through its
 * static fields.
 */
public abstract class AnimResources {

    /**
     * Every field declared with an initializer is a compile-time constant, so Java copies its
     * value into each class that reads it; changing a value here needs those classes recompiled
     * too.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * The numbering skips one value between abc_tooltip_exit and this field, as it also does
     * between other name groups further down.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;

    public static final int design_bottom_sheet_slide_in = 2130772006;

    public static final int design_bottom_sheet_slide_out = 2130772007;

    public static final int design_snackbar_in = 2130772008;

    public static final int design_snackbar_out = 2130772009;

    public static final int fragment_fast_out_extra_slow_in = 2130772029;

    public static final int lib_common_alpha_in = 2130772030;

    public static final int lib_common_alpha_out = 2130772031;

    public static final int lib_common_flipper_in = 2130772032;

    public static final int lib_common_flipper_out = 2130772033;

    public static final int lib_common_slide_from_bottom = 2130772034;

    public static final int lib_common_slide_out_bottom = 2130772035;

    public static final int mtrl_bottom_sheet_slide_in = 2130772036;

    public static final int mtrl_bottom_sheet_slide_out = 2130772037;

    public static final int mtrl_card_lowers_interpolator = 2130772038;

    public static final int pickerview_dialog_scale_in = 2130772039;

    public static final int pickerview_dialog_scale_out = 2130772040;

    public static final int pickerview_slide_in_bottom = 2130772041;

    public static final int pickerview_slide_out_bottom = 2130772042;

    /**
     * The ps_anim_ group runs in unbroken steps of one from here to ps_anim_up_in, sixteen values
     * in all.
     */
    public static final int ps_anim_album_dismiss = 2130772043;

    public static final int ps_anim_album_show = 2130772044;

    public static final int ps_anim_alpha_enter = 2130772045;

    public static final int ps_anim_alpha_exit = 2130772046;

    public static final int ps_anim_anticipate_interpolator = 2130772047;

    public static final int ps_anim_down_out = 2130772048;

    public static final int ps_anim_enter = 2130772049;

    public static final int ps_anim_exit = 2130772050;

    public static final int ps_anim_fade_in = 2130772051;

    public static final int ps_anim_fade_out = 2130772052;

    public static final int ps_anim_fall_enter = 2130772053;

    public static final int ps_anim_layout_fall_enter = 2130772054;

    public static final int ps_anim_modal_in = 2130772055;

    public static final int ps_anim_modal_out = 2130772056;

    public static final int ps_anim_overshoot_interpolator = 2130772057;

    public static final int ps_anim_up_in = 2130772058;

    /**
     * Declared blank and assigned in the static block, so unlike the fields above it is not a
     * constant expression: readers get it at run time once this class is initialized, and it
     * cannot be used as a switch case label.
     */
    public static final int view_speed_hide;

    public static final int view_speed_show;

    static {
        // Runs once on class initialization; each blank final must be assigned exactly once on
        // this path or the class does not compile.
        view_speed_hide = 2130772065;
        view_speed_show = 2130772066;
    }
}
