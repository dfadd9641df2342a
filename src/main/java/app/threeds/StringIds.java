package app.threeds;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class StringIds {
    private StringIds() {
    }

    public static int errorMessage = com.ixbevex.toyou.android.R.string.errorMessage;
    public static int pauseWarning = com.ixbevex.toyou.android.R.string.pauseWarning;
}
