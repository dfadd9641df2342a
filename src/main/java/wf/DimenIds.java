package wf;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static int posItemView = com.ixbevex.toyou.android.R.dimen.posItemView;
}
