package Id;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static int all_merchants_label = com.ixbevex.toyou.android.R.string.all_merchants_label;
    public static int contact_permission_blocked_description = com.ixbevex.toyou.android.R.string.contact_permission_blocked_description;
    public static int no_top_merchants_label = com.ixbevex.toyou.android.R.string.no_top_merchants_label;
}
