package cart;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int actionButton = com.ixbevex.toyou.android.R.id.actionButton;
    public static int alsalorBarrier = com.ixbevex.toyou.android.R.id.alsalorBarrier;
    public static int alsalorCompose = com.ixbevex.toyou.android.R.id.alsalorCompose;
    public static int alsalorEmpty = com.ixbevex.toyou.android.R.id.alsalorEmpty;
    public static int alsalorFooter = com.ixbevex.toyou.android.R.id.alsalorFooter;
    public static int alsalorFrame = com.ixbevex.toyou.android.R.id.alsalorFrame;
    public static int alsalorSubtitle = com.ixbevex.toyou.android.R.id.alsalorSubtitle;
    public static int alsalorTitle = com.ixbevex.toyou.android.R.id.alsalorTitle;
    public static int alsalorWidget = com.ixbevex.toyou.android.R.id.alsalorWidget;
    public static int formIcon = com.ixbevex.toyou.android.R.id.formIcon;
    public static int formInput = com.ixbevex.toyou.android.R.id.formInput;
    public static int itemContainer = com.ixbevex.toyou.android.R.id.itemContainer;
    public static int itemDetails = com.ixbevex.toyou.android.R.id.itemDetails;
    public static int itemDiscount = com.ixbevex.toyou.android.R.id.itemDiscount;
    public static int itemGroup = com.ixbevex.toyou.android.R.id.itemGroup;
    public static int itemImage = com.ixbevex.toyou.android.R.id.itemImage;
    public static int itemName = com.ixbevex.toyou.android.R.id.itemName;
    public static int itemNote = com.ixbevex.toyou.android.R.id.itemNote;
    public static int itemPrice = com.ixbevex.toyou.android.R.id.itemPrice;
    public static int itemQuantity = com.ixbevex.toyou.android.R.id.itemQuantity;
    public static int itemTax = com.ixbevex.toyou.android.R.id.itemTax;
    public static int itemTotal = com.ixbevex.toyou.android.R.id.itemTotal;
    public static int mainText = com.ixbevex.toyou.android.R.id.mainText;
    public static int pairTitle = com.ixbevex.toyou.android.R.id.pairTitle;
    public static int pairValue = com.ixbevex.toyou.android.R.id.pairValue;
    public static int posItemCheckout = com.ixbevex.toyou.android.R.id.posItemCheckout;
    public static int primaryButton = com.ixbevex.toyou.android.R.id.primaryButton;
    public static int receiptView = com.ixbevex.toyou.android.R.id.receiptView;
    public static int secondaryButton = com.ixbevex.toyou.android.R.id.secondaryButton;
    public static int subscriptionWidget = com.ixbevex.toyou.android.R.id.subscriptionWidget;
    public static int summaryFirst = com.ixbevex.toyou.android.R.id.summaryFirst;
    public static int summarySecond = com.ixbevex.toyou.android.R.id.summarySecond;
    public static int summaryThird = com.ixbevex.toyou.android.R.id.summaryThird;
    public static int switchLabel = com.ixbevex.toyou.android.R.id.switchLabel;
    public static int switchToggle = com.ixbevex.toyou.android.R.id.switchToggle;
    public static int warningView = com.ixbevex.toyou.android.R.id.warningView;
}
