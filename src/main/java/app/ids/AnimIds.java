/*
 * Named int ids for four animations, held as mutable static fields.
 */
package app.ids;

public abstract class AnimIds {
   public static int in_from_bottom = 2130772006;
   public static int out_to_bottom = 2130772007;
   public static int slide_in_left = 2130772008;
   public static int slide_out_right = 2130772009;
}
