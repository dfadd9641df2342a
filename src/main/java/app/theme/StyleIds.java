package app.theme;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class StyleIds {
    private StyleIds() {
    }

    public static int style_id_bottomSheet = com.ixbevex.toyou.android.R.style.style_id_bottomSheet;
}
