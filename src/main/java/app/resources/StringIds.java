package app.resources;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class StringIds {
    private StringIds() {
    }

    public static int availableSince = com.ixbevex.toyou.android.R.string.availableSince;
    public static int discountMark = com.ixbevex.toyou.android.R.string.discountMark;
    public static int hiddenPriceText = com.ixbevex.toyou.android.R.string.hiddenPriceText;
    public static int productRemoved = com.ixbevex.toyou.android.R.string.productRemoved;
    public static int product_alert_pick_option = com.ixbevex.toyou.android.R.string.product_alert_pick_option;
    public static int promoMark = com.ixbevex.toyou.android.R.string.promoMark;
    public static int scheduledAvailability = com.ixbevex.toyou.android.R.string.scheduledAvailability;
    public static int seen_all_your_stories = com.ixbevex.toyou.android.R.string.seen_all_your_stories;
}
