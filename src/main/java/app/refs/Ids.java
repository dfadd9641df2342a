package app.refs;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class Ids {
    private Ids() {
    }

    public static int actionButton = com.ixbevex.toyou.android.R.id.actionButton;
    public static int caption = com.ixbevex.toyou.android.R.id.caption;
    public static int captionView = com.ixbevex.toyou.android.R.id.captionView;
    public static int hint = com.ixbevex.toyou.android.R.id.hint;
    public static int iconView = com.ixbevex.toyou.android.R.id.iconView;
    public static int input = com.ixbevex.toyou.android.R.id.input;
    public static int inputLayout = com.ixbevex.toyou.android.R.id.inputLayout;
    public static int labelView = com.ixbevex.toyou.android.R.id.labelView;
    public static int leadingIcon = com.ixbevex.toyou.android.R.id.leadingIcon;
    public static int paymentMethod = com.ixbevex.toyou.android.R.id.paymentMethod;
    public static int photoView = com.ixbevex.toyou.android.R.id.photoView;
    public static int removeButton = com.ixbevex.toyou.android.R.id.removeButton;
    public static int subtitle = com.ixbevex.toyou.android.R.id.subtitle;
    public static int thumbnail = com.ixbevex.toyou.android.R.id.thumbnail;
    public static int title = com.ixbevex.toyou.android.R.id.title;
    public static int trailingIcon = com.ixbevex.toyou.android.R.id.trailingIcon;
    public static int webView = com.ixbevex.toyou.android.R.id.webView;
}
