package app.cart.component;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static int orderSummary = com.ixbevex.toyou.android.R.layout.order_summary;
}
