package app.paynow4;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static int fragment_pay_now_orders_list = com.ixbevex.toyou.android.R.layout.fragment_pay_now_orders_list;
}
