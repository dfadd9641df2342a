package orderres;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class OrderLayoutIds {
    private OrderLayoutIds() {
    }

    public static int deliveryDetails = com.ixbevex.toyou.android.R.layout.delivery_details;
    public static int productRow = com.ixbevex.toyou.android.R.layout.order_product_row;
    public static int summary = com.ixbevex.toyou.android.R.layout.summary;
}
