package checkout;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int actionButton = com.ixbevex.toyou.android.R.id.actionButton;
    public static int actionIcon = com.ixbevex.toyou.android.R.id.actionIcon;
    public static int actionSubtitle = com.ixbevex.toyou.android.R.id.actionSubtitle;
    public static int actionTitle = com.ixbevex.toyou.android.R.id.actionTitle;
    public static int amountText = com.ixbevex.toyou.android.R.id.amountText;
    public static int badgeImage = com.ixbevex.toyou.android.R.id.badgeImage;
    public static int barrier = com.ixbevex.toyou.android.R.id.barrier;
    public static int cardView = com.ixbevex.toyou.android.R.id.cardView;
    public static int containerLayout = com.ixbevex.toyou.android.R.id.containerLayout;
    public static int contentLayout = com.ixbevex.toyou.android.R.id.contentLayout;
    public static int contentView = com.ixbevex.toyou.android.R.id.contentView;
    public static int detailsGroup = com.ixbevex.toyou.android.R.id.detailsGroup;
    public static int errorView = com.ixbevex.toyou.android.R.id.errorView;
    public static int footerLayout = com.ixbevex.toyou.android.R.id.footerLayout;
    public static int footerText = com.ixbevex.toyou.android.R.id.footerText;
    public static int iconImage = com.ixbevex.toyou.android.R.id.iconImage;
    public static int itemDescription = com.ixbevex.toyou.android.R.id.itemDescription;
    public static int itemImage = com.ixbevex.toyou.android.R.id.itemImage;
    public static int itemTitle = com.ixbevex.toyou.android.R.id.itemTitle;
    public static int logoImage = com.ixbevex.toyou.android.R.id.logoImage;
    public static int payLaterView = com.ixbevex.toyou.android.R.id.payLaterView;
    public static int progressBar = com.ixbevex.toyou.android.R.id.progressBar;
    public static int receiptView = com.ixbevex.toyou.android.R.id.receiptView;
    public static int submitButton = com.ixbevex.toyou.android.R.id.submitButton;
    public static int subtitleText = com.ixbevex.toyou.android.R.id.subtitleText;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
    public static int totalGroup = com.ixbevex.toyou.android.R.id.totalGroup;
    public static int warningView = com.ixbevex.toyou.android.R.id.warningView;
}
