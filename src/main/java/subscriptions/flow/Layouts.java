/*
 * Layout resource ids: twenty-eight literal values named layout_a through layout_B, then eleven
 * fields copied from the project R class, several of them under names that differ from the
 * resource they hold.
 */
package subscriptions.flow;

public abstract class Layouts {
  public static int layout_a = 2131624148;

  public static int layout_b = 2131624149;

  public static int layout_c = 2131624150;

  public static int layout_d = 2131624151;

  public static int layout_e = 2131624152;

  public static int layout_f = 2131624153;

  public static int layout_g = 2131624154;

  public static int layout_h = 2131624155;

  public static int layout_i = 2131624156;

  /**
   * Values are not contiguous: layout_j, layout_r and layout_u each begin after a gap, so no value
   * can be computed from its neighbour.
   */
  public static int layout_j = 2131624276;

  public static int layout_k = 2131624277;

  public static int layout_l = 2131624278;

  public static int layout_m = 2131624279;

  public static int layout_n = 2131624280;

  public static int layout_o = 2131624281;

  public static int layout_p = 2131624282;

  public static int layout_q = 2131624283;

  public static int layout_r = 2131624591;

  public static int layout_s = 2131624592;

  public static int layout_t = 2131624593;

  public static int layout_u = 2131624596;

  public static int layout_v = 2131624597;

  public static int layout_w = 2131624598;

  public static int layout_x = 2131624599;

  public static int layout_y = 2131624600;

  public static int layout_z = 2131624601;

  public static int layout_A = 2131624602;

  public static int layout_B = 2131624603;

    // Named ids that the callers read; each is the project resource of that name.
    public static int fragment_wallet_subscription_payment_failed = com.ixbevex.toyou.android.R.layout.fragment_wallet_subscription_payment_failed;
    public static int fragment_wallet_top_up_payment_status = com.ixbevex.toyou.android.R.layout.fragment_wallet_top_up_payment_status;
    /**
     * shimmerRow0 to shimmerRow4 take the wallet_tab_shimmer layouts in the order balance, top_up,
     * subscriptions, transactions_header, transactions_item. The index in each field name is the
     * only link to that order.
     */
    public static int shimmerRow0 = com.ixbevex.toyou.android.R.layout.wallet_tab_shimmer_balance;
    public static int shimmerRow1 = com.ixbevex.toyou.android.R.layout.wallet_tab_shimmer_top_up;
    public static int shimmerRow2 = com.ixbevex.toyou.android.R.layout.wallet_tab_shimmer_subscriptions;
    public static int shimmerRow3 = com.ixbevex.toyou.android.R.layout.wallet_tab_shimmer_transactions_header;
    public static int shimmerRow4 = com.ixbevex.toyou.android.R.layout.wallet_tab_shimmer_transactions_item;
    /**
     * FIRST_ROW_LAYOUT, EVEN_ROW_LAYOUT and ODD_ROW_LAYOUT hold the wallet_top_up_shimmer balance,
     * big and small layouts, so even maps to big and odd maps to small.
     */
    public static int FIRST_ROW_LAYOUT = com.ixbevex.toyou.android.R.layout.wallet_top_up_shimmer_balance;
    public static int EVEN_ROW_LAYOUT = com.ixbevex.toyou.android.R.layout.wallet_top_up_shimmer_big;
    public static int ODD_ROW_LAYOUT = com.ixbevex.toyou.android.R.layout.wallet_top_up_shimmer_small;
    /**
     * Holds the merchants shimmer item layout under a shorter name.
     */
    public static int subscriptionMerchantItem = com.ixbevex.toyou.android.R.layout.view_wallet_subscription_merchants_shimmer_view_item;
}
