package resources;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class Ids {
    private Ids() {
    }

    public static int container = com.ixbevex.toyou.android.R.string.container;
}
