/*
 * Named int ids for views, in an abstract holder read only through its static fields. The literal
 * values rise strictly down the list, so no two literal fields collide. The fields are not final,
 * so they are not compile-time constants and cannot be switch case labels. The last field instead
 * copies a value from the generated R class.
 */
package app.ids;

public abstract class ViewIds {
   public static int action_cancel = 2131427652;
   public static int action_check = 2131427731;
   public static int action_confirm = 2131427746;
   public static int action_container = 2131427788;
   public static int action_new = 2131427825;
   public static int action_next = 2131427960;
   public static int action_settings = 2131427962;
   public static int action_start = 2131427963;
   public static int action_stop = 2131428247;
   public static int action_time = 2131428403;
   public static int bubbles = 2131428542;
   public static int car_b_l = 2131428543;
   public static int car_b_r = 2131428544;
   public static int car_t_r = 2131428547;
   public static int content = 2131428549;
   public static int counter = 2131428550;
   public static int fourth = 2131428552;
   public static int fullscreen_content = 2131428559;
   public static int fullscreen_loading = 2131428645;
   public static int list_back = 2131428647;
   public static int list_buttons = 2131428648;
   /**
    * list_content and pillar also exist in LayoutIds with different values, so the qualifying
    * class decides which id a caller gets.
    */
   public static int list_content = 2131428649;
   public static int pillar = 2131428650;
   public static int second = 2131428688;
   public static int secretary_display = 2131428689;
   public static int title_slide_menu = 2131428690;
   public static int title_slide_panel = 2131428691;
   public static int title_slide_shadow = 2131428692;
   public static int title_slide_shadow_main = 2131428693;
   public static int title_slide_side = 2131428696;
   public static int title_slide_side_left = 2131428697;
   public static int video_block = 2131428698;
   public static int view = 2131428699;
   public static int viewA = 2131428703;
   public static int viewB = 2131428705;
   public static int viewC = 2131428707;
   public static int action_iconfiit = 2131428708;
   public static int action_sort = 2131428709;
   public static int estimate_metrics = 2131429372;
   public static int estimate_popup = 2131429427;
   public static int estimate_routes = 2131429521;
   public static int food_order = 2131429522;
   public static int food_routes = 2131429721;
   public static int image_view = 2131429722;
   public static int instruction_view = 2131429726;
   public static int limit_view = 2131429727;
   public static int list_indicator = 2131429728;
   public static int logo_view = 2131429729;
   public static int order_info = 2131429730;
   public static int order_list = 2131429731;
   public static int order_spec = 2131429799;
   public static int order_type = 2131429842;
   public static int progress_view = 2131429895;

    // Named ids that the callers read; each is the project resource of that name.
    public static int bottomSheet = com.ixbevex.toyou.android.R.id.bottomSheet;
}
