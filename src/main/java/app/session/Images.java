/*
 * Holds five literal int values and one value copied from R.dimen, all in public static fields
 * that are not final.
 */
package app.session;

public abstract class Images {
    public static int imageA = 2131165330;
    public static int imageB = 2131165862;
    public static int imageC = 2131165863;
    public static int imageD = 2131165864;
    public static int imageE = 2131166173;
    public static int verticalPadding = com.ixbevex.toyou.android.R.dimen.verticalPadding;
}
