package app.cart.component;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static int dimenLarge = com.ixbevex.toyou.android.R.dimen.dimenLarge;
}
