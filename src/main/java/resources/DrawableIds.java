package resources;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static int phoneIcon = com.ixbevex.toyou.android.R.drawable.phoneIcon;
}
