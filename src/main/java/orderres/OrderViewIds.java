package orderres;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class OrderViewIds {
    private OrderViewIds() {
    }

    public static int button = com.ixbevex.toyou.android.R.id.button;
    public static int comment = com.ixbevex.toyou.android.R.id.comment;
    public static int deliveryDetailsBarrier = com.ixbevex.toyou.android.R.id.deliveryDetailsBarrier;
    public static int deliveryDetailsFirstValue = com.ixbevex.toyou.android.R.id.deliveryDetailsFirstValue;
    public static int deliveryDetailsFourthValue = com.ixbevex.toyou.android.R.id.deliveryDetailsFourthValue;
    public static int deliveryDetailsIcon = com.ixbevex.toyou.android.R.id.deliveryDetailsIcon;
    public static int deliveryDetailsSecondValue = com.ixbevex.toyou.android.R.id.deliveryDetailsSecondValue;
    public static int deliveryDetailsThirdValue = com.ixbevex.toyou.android.R.id.deliveryDetailsThirdValue;
    public static int deliveryDetailsTitle = com.ixbevex.toyou.android.R.id.deliveryDetailsTitle;
    public static int deliveryFriend = com.ixbevex.toyou.android.R.id.deliveryFriend;
    public static int deliveryLocation = com.ixbevex.toyou.android.R.id.deliveryLocation;
    public static int deliveryTime = com.ixbevex.toyou.android.R.id.deliveryTime;
    public static int error = com.ixbevex.toyou.android.R.id.error;
    public static int group = com.ixbevex.toyou.android.R.id.group;
    public static int orderHeader = com.ixbevex.toyou.android.R.id.orderHeader;
    public static int productItems = com.ixbevex.toyou.android.R.id.productItems;
    public static int productRowIcon = com.ixbevex.toyou.android.R.id.productRowIcon;
    public static int productRowPrice = com.ixbevex.toyou.android.R.id.productRowPrice;
    public static int productRowQuantity = com.ixbevex.toyou.android.R.id.productRowQuantity;
    public static int productRowSubtitle = com.ixbevex.toyou.android.R.id.productRowSubtitle;
    public static int productRowTitle = com.ixbevex.toyou.android.R.id.productRowTitle;
    public static int scrollView = com.ixbevex.toyou.android.R.id.scrollView;
    public static int secondaryDeliveryTime = com.ixbevex.toyou.android.R.id.secondaryDeliveryTime;
    public static int summaryContent = com.ixbevex.toyou.android.R.id.summaryContent;
    public static int summaryFlow = com.ixbevex.toyou.android.R.id.summaryFlow;
    public static int summaryLabel = com.ixbevex.toyou.android.R.id.summaryLabel;
    public static int title = com.ixbevex.toyou.android.R.id.title;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int warning = com.ixbevex.toyou.android.R.id.warning;
}
