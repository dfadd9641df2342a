/*
 * Named int ids for drawables in a static-only holder; the fields are not final, so each read sees
 * the last value assigned.
 */
package app.ids;

public abstract class DrawableIds {
   public static int rounded_bottom_back = 2130837529;
   public static int rounded_bottom_back_default = 2130837530;
   public static int shadow = 2130837531;
   public static int shadow_top = 2130837532;
   public static int style_back = 2130837534;
   public static int tablet_background = 2130837535;
   public static int white_background = 2130837536;
   public static int white_separator = 2130837537;
}
