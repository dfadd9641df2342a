/*
 * Named int ids for dimensions, in an abstract holder used only through its static fields. The
 * values rise strictly from the first field to the last, so every name maps to a distinct id. The
 * fields are public static but not final, so the compiler does not inline them: each read fetches
 * the current value, none can be a switch case label, and any code may reassign one.
 */
package app.ids;

public abstract class DimenIds {
   public static int bar_elevation = 2131165332;
   public static int button_elevation = 2131165347;
   public static int card_elevation = 2131165351;
   public static int disabled_alpha_material_dark = 2131165352;
   public static int disabled_alpha_material_light = 2131165357;
   public static int highlight_alpha_material_colored = 2131165372;
   public static int highlight_alpha_material_dark = 2131165373;
   public static int highlight_alpha_material_light = 2131165376;
   public static int hint_alpha_material_dark = 2131165378;
   public static int hint_alpha_material_light = 2131165379;
   public static int hint_pressed_alpha_material_dark = 2131165489;
   public static int hint_pressed_alpha_material_light = 2131165490;
   public static int notification_large_icon_height = 2131165493;
   public static int notification_large_icon_width = 2131165494;
   public static int notification_subtext_size = 2131165495;
   public static int primary_dark_material_dark = 2131165498;
   public static int primary_dark_material_light = 2131165502;
   public static int primary_material_dark = 2131165504;
   public static int primary_material_light = 2131165554;
   public static int primary_text_default_material_dark = 2131165556;
   public static int primary_text_default_material_light = 2131165558;
   public static int primary_text_disabled_material_dark = 2131165559;
   public static int primary_text_disabled_material_light = 2131165650;
   public static int ripple_material_dark = 2131165871;
   public static int ripple_material_light = 2131165872;
   public static int secondary_text_default_material_dark = 2131165873;
   public static int secondary_text_default_material_light = 2131165879;
   public static int secondary_text_disabled_material_dark = 2131165887;
   public static int secondary_text_disabled_material_light = 2131165888;
   /**
    * The eight tooltip_ fields hold consecutive values, 2131165889 through 2131165896.
    */
   public static int tooltip_corner_radius = 2131165889;
   public static int tooltip_horizontal_padding = 2131165890;
   public static int tooltip_margin = 2131165891;
   public static int tooltip_precise_anchor_extra_offset = 2131165892;
   public static int tooltip_precise_anchor_threshold = 2131165893;
   public static int tooltip_vertical_padding = 2131165894;
   public static int tooltip_y_offset_non_touch = 2131165895;
   public static int tooltip_y_offset_touch = 2131165896;
   public static int a_button_min_height = 2131165900;
   public static int a_button_min_width = 2131165901;
   public static int a_button_min_width_material = 2131165909;
   public static int a_button_padding_horizontal_material = 2131165910;
   public static int activity_horizontal_margin = 2131165912;
   public static int activity_text_small = 2131165950;
   public static int activity_vertical_margin = 2131165951;
   public static int button_inset_horizontal_material = 2131165953;
   public static int button_inset_vertical_material = 2131165957;
   public static int button_padding_horizontal_material = 2131165958;
   public static int button_padding_vertical_material = 2131165959;
   /**
    * The six compat_ fields hold consecutive values, 2131165970 through 2131165975.
    */
   public static int compat_black_button_padding_vertical_material = 2131165970;
   public static int compat_button_inset_horizontal_material = 2131165971;
   public static int compat_button_inset_vertical_material = 2131165972;
   public static int compat_button_padding_horizontal_material = 2131165973;
   public static int compat_button_padding_vertical_material = 2131165974;
   public static int compat_control_corner_material = 2131165975;
   /**
    * The standard_ fields follow name order rather than the size in the name, and their values
    * still rise in declaration order.
    */
   public static int standard_10dp = 2131165997;
   public static int standard_200dp = 2131165999;
   public static int standard_20dp = 2131166017;
   public static int standard_4dp = 2131166028;
   public static int standard_40dp = 2131166059;
   public static int standard_45dp = 2131166062;
   public static int standard_56dp = 2131166075;
   public static int standard_6dp = 2131166088;
   public static int standard_72dp = 2131166089;
   public static int standard_8dp = 2131166090;
   public static int text_box_height = 2131166091;
}
