package res;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class PluralIds {
    private PluralIds() {
    }

    public static int n_more_products_format = com.ixbevex.toyou.android.R.plurals.n_more_products_format;
}
