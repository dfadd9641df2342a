package app.di14;

/**
 * Colour ids, separate from ColorIds. None of these five values appear there.
 */
public abstract class ColorValueIds {
    /**
     * The values rise with the letters but at uneven steps. Do not compute them.
     */
    public static int COLOR_VALUE_A = 2131624099;
    public static int COLOR_VALUE_B = 2131624135;
    public static int COLOR_VALUE_C = 2131624223;
    public static int COLOR_VALUE_D = 2131624518;
    public static int COLOR_VALUE_E = 2131624561;

    // Named ids that the callers read; each is the project resource of that name.
    public static int productHeader = com.ixbevex.toyou.android.R.color.productHeader;
    public static int productPrice = com.ixbevex.toyou.android.R.color.productPrice;
}
