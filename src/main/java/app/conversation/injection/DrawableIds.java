/*
 * Holds drawable resource ids as public static ints: six literal values, drawableIdA to
 * drawableIdF, and four copied from the app's R.drawable class when this class initializes. None
 * is final, so none is a constant expression that could serve as a switch case label.
 */
package app.conversation.injection;

public abstract class DrawableIds {
    public static int drawableIdA = 2131230929;
    public static int drawableIdB = 2131231071;
    public static int drawableIdC = 2131231315;
    public static int drawableIdD = 2131231404;
    public static int drawableIdE = 2131231833;
    public static int drawableIdF = 2131231834;

    // Named ids that the callers read; each is the project resource of that name.
    public static int b = com.ixbevex.toyou.android.R.drawable.b;
    public static int contact_divider = com.ixbevex.toyou.android.R.drawable.contact_divider;
    public static int giftCancelled = com.ixbevex.toyou.android.R.drawable.giftCancelled;
    public static int orderCardBackground = com.ixbevex.toyou.android.R.drawable.orderCardBackground;
}
