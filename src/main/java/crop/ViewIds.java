package crop;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int cropImageView = com.ixbevex.toyou.android.R.id.cropImageView;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
}
