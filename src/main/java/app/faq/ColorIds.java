/*
 * Collects color resource ids as public static ints: eight fixed numeric ids plus six taken from
 * the project's color resources.
 */
package app.faq;

public abstract class ColorIds {
    /**
     * None of these fields is final, so any code can reassign one, and every later reader then
     * sees the new value.
     */
    public static int resourceIdOne = 2131427697;
    public static int resourceIdTwo = 2131428280;
    public static int resourceIdThree = 2131428281;
    public static int resourceIdFour = 2131428282;
    public static int resourceIdFive = 2131428283;
    public static int resourceIdSix = 2131428391;
    public static int resourceIdSeven = 2131428573;
    public static int resourceIdEight = 2131429753;

    // Named ids that the callers read; each is the project resource of that name.
    public static int actionButton = com.ixbevex.toyou.android.R.color.actionButton;
    public static int guestModeView = com.ixbevex.toyou.android.R.color.guestModeView;
    public static int iconImage = com.ixbevex.toyou.android.R.color.iconImage;
    public static int subtitleText = com.ixbevex.toyou.android.R.color.subtitleText;
    public static int titleText = com.ixbevex.toyou.android.R.color.titleText;
    public static int toolbar = com.ixbevex.toyou.android.R.color.toolbar;
}
