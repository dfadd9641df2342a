package app.resources;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class IconIds {
    private IconIds() {
    }

    public static int copyLink = com.ixbevex.toyou.android.R.drawable.copyLink;
    public static int shareWithFriends = com.ixbevex.toyou.android.R.drawable.shareWithFriends;
}
