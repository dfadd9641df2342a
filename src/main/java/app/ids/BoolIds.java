/*
 * Named int ids for booleans, public static but not final, so callers read them at run time and
 * any code could reassign one.
 */
package app.ids;

public abstract class BoolIds {
   public static int has_utils = 2131099845;
   public static int indefiniteAnimations = 2131099849;
   public static int is_tablet = 2131099850;
   public static int no_internal_components = 2131099851;
   public static int use_gmaps = 2131099852;
   public static int use_links = 2131100740;
   public static int use_rules = 2131100774;
   public static int use_utils = 2131100801;
   public static int use_utils_ats = 2131100802;
   public static int use_weka = 2131100805;
}
