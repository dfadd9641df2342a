package app.threeds;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int buttonBar = com.ixbevex.toyou.android.R.id.buttonBar;
    public static int contentRoot = com.ixbevex.toyou.android.R.id.contentRoot;
    public static int expandInfo = com.ixbevex.toyou.android.R.id.expandInfo;
    public static int expandLabel = com.ixbevex.toyou.android.R.id.expandLabel;
    public static int expandLayout = com.ixbevex.toyou.android.R.id.expandLayout;
    public static int headerText = com.ixbevex.toyou.android.R.id.headerText;
    public static int infoImage = com.ixbevex.toyou.android.R.id.infoImage;
    public static int infoPane = com.ixbevex.toyou.android.R.id.infoPane;
    public static int infoText = com.ixbevex.toyou.android.R.id.infoText;
    public static int labelText = com.ixbevex.toyou.android.R.id.labelText;
    public static int logo = com.ixbevex.toyou.android.R.id.logo;
    public static int messagePane = com.ixbevex.toyou.android.R.id.messagePane;
    public static int primaryImage = com.ixbevex.toyou.android.R.id.primaryImage;
    public static int progress = com.ixbevex.toyou.android.R.id.progress;
    public static int resendButton = com.ixbevex.toyou.android.R.id.resendButton;
    public static int responseLayout = com.ixbevex.toyou.android.R.id.responseLayout;
    public static int root = com.ixbevex.toyou.android.R.id.root;
    public static int secondaryImage = com.ixbevex.toyou.android.R.id.secondaryImage;
    public static int submitButton = com.ixbevex.toyou.android.R.id.submitButton;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int whitelistCheck = com.ixbevex.toyou.android.R.id.whitelistCheck;
    public static int whyInfo = com.ixbevex.toyou.android.R.id.whyInfo;
    public static int whyLabel = com.ixbevex.toyou.android.R.id.whyLabel;
}
