package cart;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static int summary = com.ixbevex.toyou.android.R.layout.summary;
    public static int switchRow = com.ixbevex.toyou.android.R.layout.switch_row;
    public static int textPair = com.ixbevex.toyou.android.R.layout.text_pair;
    public static int warningForm = com.ixbevex.toyou.android.R.layout.warning_form;
}
