package strings;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class StringIds {
    private StringIds() {
    }

    public static int cart_location_changed = com.ixbevex.toyou.android.R.string.cart_location_changed;
    public static int promo_code_copied = com.ixbevex.toyou.android.R.string.promo_code_copied;
}
