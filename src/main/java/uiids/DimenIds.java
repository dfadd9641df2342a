package uiids;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static int SAVE = com.ixbevex.toyou.android.R.dimen.SAVE;
}
