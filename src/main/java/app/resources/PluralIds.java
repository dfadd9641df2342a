package app.resources;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class PluralIds {
    private PluralIds() {
    }

    public static int belsaRenSubtitle = com.ixbevex.toyou.android.R.plurals.belsaRenSubtitle;
    public static int belsaRenTitle = com.ixbevex.toyou.android.R.plurals.belsaRenTitle;
    public static int belsaRenWithSubscriptionSubtitle = com.ixbevex.toyou.android.R.plurals.belsaRenWithSubscriptionSubtitle;
    public static int belsaRenWithSubscriptionTitle = com.ixbevex.toyou.android.R.plurals.belsaRenWithSubscriptionTitle;
    public static int itemCount = com.ixbevex.toyou.android.R.plurals.itemCount;
}
