/*
 * Named int ids for strings, public static and not final, so they are read at run time rather than
 * inlined by the compiler, and any code can reassign one. The values rise strictly down the list,
 * so each name maps to a distinct id.
 */
package app.ids;

public abstract class StringIds {
   public static int info_message = 2131624026;
   public static int message_conclude = 2131624029;
   public static int message_deny = 2131624030;
   public static int message_drive = 2131624037;
   public static int message_jury = 2131624038;
   public static int message_limit = 2131624039;
   public static int message_share = 2131624305;
   public static int title_activity_limit = 2131624306;
   public static int title_activity_progress = 2131624307;
   public static int title_activity_taxi = 2131624309;
   public static int activity_name_cost = 2131624310;
   public static int app_name = 2131624311;
   public static int empty_order = 2131624326;
   public static int error_parse = 2131624327;
   public static int menu_settings = 2131624328;
   public static int message_a = 2131624330;
   public static int message_cancel = 2131624332;
   public static int message_notification = 2131624335;
   public static int message_time = 2131624336;
   public static int section_format = 2131624341;
   public static int status_designation = 2131624342;
   public static int status_incapable = 2131624349;
}
