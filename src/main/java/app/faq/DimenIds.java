package app.faq;

public abstract class DimenIds {
    /**
     * Dimension resource ids tied to the generated resources.
     */
    public static int resourceIdOne = 2131624116;
    public static int resourceIdTwo = 2131624510;

    // Named ids that the callers read; each is the project resource of that name.
    public static int settingsRowLayout = com.ixbevex.toyou.android.R.dimen.settingsRowLayout;
}
