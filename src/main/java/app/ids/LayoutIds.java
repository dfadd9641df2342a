/*
 * Int ids for three layouts; list_content and pillar hold different values from the ViewIds fields
 * of the same names.
 */
package app.ids;

public abstract class LayoutIds {
   public static int drawer_list_item = 2131492869;
   public static int list_content = 2131492926;
   public static int pillar = 2131492939;
}
