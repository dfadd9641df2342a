package app.auth.navigation;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class MenuIds {
    private MenuIds() {
    }

    public static int fillUserProfile = com.ixbevex.toyou.android.R.string.fillUserProfile;
}
