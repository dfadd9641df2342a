package stories;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class FavoriteIconIds {
    private FavoriteIconIds() {
    }

    public static int favoriteImage1 = com.ixbevex.toyou.android.R.drawable.favoriteImage1;
    public static int favoriteImage2 = com.ixbevex.toyou.android.R.drawable.favoriteImage2;
    public static int favoriteImage3 = com.ixbevex.toyou.android.R.drawable.favoriteImage3;
    public static int favoriteImage4 = com.ixbevex.toyou.android.R.drawable.favoriteImage4;
}
