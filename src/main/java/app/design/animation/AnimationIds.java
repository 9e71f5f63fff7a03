/*
 * Holds int identifiers for animation resources as public static final fields, each with a
 * distinct value, for other code to read directly.
 */
package app.design.animation;

/** Animation ids for app. */
public final class AnimationIds {

  public static final int design_appbar_state_list_animator = 2130837505;
  /**
   * A blank final assigned in the static block, so unlike the initialized fields it is not a
   * compile-time constant: callers do not inline it, and it cannot be a switch case label.
   */
  public static final int design_fab_hide_motion_spec;
  public static final int design_fab_show_motion_spec;
  public static final int mtrl_btn_state_list_anim = 2130837508;
  public static final int mtrl_btn_unelevated_state_list_anim = 2130837509;
  public static final int mtrl_card_state_list_anim = 2130837510;
  public static final int mtrl_chip_state_list_anim = 2130837511;
  public static final int mtrl_extended_fab_change_size_motion_spec = 2130837512;
  public static final int mtrl_extended_fab_hide_motion_spec = 2130837513;
  public static final int mtrl_extended_fab_show_motion_spec = 2130837514;
  public static final int mtrl_extended_fab_state_list_animator = 2130837515;
  public static final int mtrl_fab_hide_motion_spec = 2130837516;
  public static final int mtrl_fab_show_motion_spec = 2130837517;
  /**
   * Another blank final with the same limits, set in the static block.
   */
  public static final int mtrl_fab_transformation_sheet_collapse_spec;
  public static final int mtrl_fab_transformation_sheet_expand_spec;

  static {
    // Java requires each blank final to be assigned exactly once before class initialization ends,
    // or compilation fails.
    design_fab_hide_motion_spec = 2130837506;
    design_fab_show_motion_spec = 2130837507;
    mtrl_fab_transformation_sheet_collapse_spec = 2130837518;
    mtrl_fab_transformation_sheet_expand_spec = 2130837519;
  }
}
