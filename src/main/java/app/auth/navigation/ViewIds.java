package app.auth.navigation;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int femaleRadioButton = com.ixbevex.toyou.android.R.id.femaleRadioButton;
    public static int saveAction = com.ixbevex.toyou.android.R.id.saveAction;
}
