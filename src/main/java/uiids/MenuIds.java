package uiids;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class MenuIds {
    private MenuIds() {
    }

    public static int SAVE = com.ixbevex.toyou.android.R.string.SAVE;
}
