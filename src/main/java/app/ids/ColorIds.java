/*
 * Named int ids for colors; the fields are not final, so they cannot be switch case labels and can
 * be reassigned at run time.
 */
package app.ids;

public abstract class ColorIds {
   public static int black_30 = 2131231066;
   public static int gray_54 = 2131231727;
   public static int green_800 = 2131231729;
   public static int red_A200 = 2131231738;
   public static int red_A400 = 2131231739;
   public static int red_E63F53 = 2131231740;
   public static int red_black = 2131231749;
   public static int red_white = 2131231750;
   public static int red_yellow = 2131231752;
   public static int yellow_white = 2131231774;
}
