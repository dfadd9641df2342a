package app.attrs;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class CheckoutViewIds {
    private CheckoutViewIds() {
    }

    public static int backButton = com.ixbevex.toyou.android.R.id.backButton;
    public static int billingAddressLayout = com.ixbevex.toyou.android.R.id.billingAddressLayout;
    public static int cardBrandSelection = com.ixbevex.toyou.android.R.id.cardBrandSelection;
    public static int cardDetailsContainer = com.ixbevex.toyou.android.R.id.cardDetailsContainer;
    public static int cardHeader = com.ixbevex.toyou.android.R.id.cardHeader;
    public static int cardHolderContainer = com.ixbevex.toyou.android.R.id.cardHolderContainer;
    public static int cardHolderInput = com.ixbevex.toyou.android.R.id.cardHolderInput;
    public static int cardLogo = com.ixbevex.toyou.android.R.id.cardLogo;
    public static int cardNumberInput = com.ixbevex.toyou.android.R.id.cardNumberInput;
    public static int checkBox = com.ixbevex.toyou.android.R.id.checkBox;
    public static int checkboxRow = com.ixbevex.toyou.android.R.id.checkboxRow;
    public static int closeButton = com.ixbevex.toyou.android.R.id.closeButton;
    public static int container = com.ixbevex.toyou.android.R.id.container;
    public static int contentContainer = com.ixbevex.toyou.android.R.id.contentContainer;
    public static int contentFrame = com.ixbevex.toyou.android.R.id.contentFrame;
    public static int cvvInput = com.ixbevex.toyou.android.R.id.cvvInput;
    public static int emailInput = com.ixbevex.toyou.android.R.id.emailInput;
    public static int expiryContainer = com.ixbevex.toyou.android.R.id.expiryContainer;
    public static int expiryInput = com.ixbevex.toyou.android.R.id.expiryInput;
    public static int footerContainer = com.ixbevex.toyou.android.R.id.footerContainer;
    public static int holderNameInput = com.ixbevex.toyou.android.R.id.holderNameInput;
    public static int iconImage = com.ixbevex.toyou.android.R.id.iconImage;
    public static int label = com.ixbevex.toyou.android.R.id.label;
    public static int labelText = com.ixbevex.toyou.android.R.id.labelText;
    public static int loading = com.ixbevex.toyou.android.R.id.loading;
    public static int logoImage = com.ixbevex.toyou.android.R.id.logoImage;
    public static int messageText = com.ixbevex.toyou.android.R.id.messageText;
    public static int overlayContainer = com.ixbevex.toyou.android.R.id.overlayContainer;
    public static int payButton = com.ixbevex.toyou.android.R.id.payButton;
    public static int payButtonContainer = com.ixbevex.toyou.android.R.id.payButtonContainer;
    public static int processing = com.ixbevex.toyou.android.R.id.processing;
    public static int progressBar = com.ixbevex.toyou.android.R.id.progressBar;
    public static int saveCardContainer = com.ixbevex.toyou.android.R.id.saveCardContainer;
    public static int scrollView = com.ixbevex.toyou.android.R.id.scrollView;
    public static int spinner = com.ixbevex.toyou.android.R.id.spinner;
    public static int spinnerRow = com.ixbevex.toyou.android.R.id.spinnerRow;
    public static int statusIcon = com.ixbevex.toyou.android.R.id.statusIcon;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
}
