package resources;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class StringIds {
    private StringIds() {
    }

    public static int deliveryBadgeTitle = com.ixbevex.toyou.android.R.string.deliveryBadgeTitle;
    public static int discountBadgeTitle = com.ixbevex.toyou.android.R.string.discountBadgeTitle;
    public static int warningMessage = com.ixbevex.toyou.android.R.string.warningMessage;
}
