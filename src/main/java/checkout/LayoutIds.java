package checkout;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static int itemLayout = com.ixbevex.toyou.android.R.layout.item_layout;
}
