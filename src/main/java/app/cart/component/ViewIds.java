package app.cart.component;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int actionAmountId = com.ixbevex.toyou.android.R.id.actionAmountId;
    public static int actionDetailId = com.ixbevex.toyou.android.R.id.actionDetailId;
    public static int actionFooterId = com.ixbevex.toyou.android.R.id.actionFooterId;
    public static int actionStatusId = com.ixbevex.toyou.android.R.id.actionStatusId;
    public static int actionTitleId = com.ixbevex.toyou.android.R.id.actionTitleId;
    public static int anotherPosItemsViewId = com.ixbevex.toyou.android.R.id.anotherPosItemsViewId;
    public static int availableItemsViewId = com.ixbevex.toyou.android.R.id.availableItemsViewId;
    public static int bodyLayoutId = com.ixbevex.toyou.android.R.id.bodyLayoutId;
    public static int cardViewId = com.ixbevex.toyou.android.R.id.cardViewId;
    public static int commentViewId = com.ixbevex.toyou.android.R.id.commentViewId;
    public static int composeViewId = com.ixbevex.toyou.android.R.id.composeViewId;
    public static int confirmButtonId = com.ixbevex.toyou.android.R.id.confirmButtonId;
    public static int contentLayoutId = com.ixbevex.toyou.android.R.id.contentLayoutId;
    public static int deliveryFriendViewId = com.ixbevex.toyou.android.R.id.deliveryFriendViewId;
    public static int deliveryLocationViewId = com.ixbevex.toyou.android.R.id.deliveryLocationViewId;
    public static int deliveryTimeViewId = com.ixbevex.toyou.android.R.id.deliveryTimeViewId;
    public static int errorViewId = com.ixbevex.toyou.android.R.id.errorViewId;
    public static int groupViewId = com.ixbevex.toyou.android.R.id.groupViewId;
    public static int headerLayoutId = com.ixbevex.toyou.android.R.id.headerLayoutId;
    public static int imageButtonId = com.ixbevex.toyou.android.R.id.imageButtonId;
    public static int loadingSpinnerId = com.ixbevex.toyou.android.R.id.loadingSpinnerId;
    public static int merchantInfoViewId = com.ixbevex.toyou.android.R.id.merchantInfoViewId;
    public static int payNowWidgetId = com.ixbevex.toyou.android.R.id.payNowWidgetId;
    public static int placeOrderViewId = com.ixbevex.toyou.android.R.id.placeOrderViewId;
    public static int promoCodeViewId = com.ixbevex.toyou.android.R.id.promoCodeViewId;
    public static int receiptViewId = com.ixbevex.toyou.android.R.id.receiptViewId;
    public static int scrollViewId = com.ixbevex.toyou.android.R.id.scrollViewId;
    public static int secondCardViewId = com.ixbevex.toyou.android.R.id.secondCardViewId;
    public static int secondComposeViewId = com.ixbevex.toyou.android.R.id.secondComposeViewId;
    public static int sendSpinnerId = com.ixbevex.toyou.android.R.id.sendSpinnerId;
    public static int submitButtonId = com.ixbevex.toyou.android.R.id.submitButtonId;
    public static int subscriptionBannerViewId = com.ixbevex.toyou.android.R.id.subscriptionBannerViewId;
    public static int summaryBadgeId = com.ixbevex.toyou.android.R.id.summaryBadgeId;
    public static int summaryFooterId = com.ixbevex.toyou.android.R.id.summaryFooterId;
    public static int summaryIconId = com.ixbevex.toyou.android.R.id.summaryIconId;
    public static int summaryImageId = com.ixbevex.toyou.android.R.id.summaryImageId;
    public static int summaryNoteId = com.ixbevex.toyou.android.R.id.summaryNoteId;
    public static int summaryPriceId = com.ixbevex.toyou.android.R.id.summaryPriceId;
    public static int summarySubtitleId = com.ixbevex.toyou.android.R.id.summarySubtitleId;
    public static int summaryTitleId = com.ixbevex.toyou.android.R.id.summaryTitleId;
    public static int summaryTotalId = com.ixbevex.toyou.android.R.id.summaryTotalId;
    public static int surpriseAvailableItemsViewId = com.ixbevex.toyou.android.R.id.surpriseAvailableItemsViewId;
    public static int surpriseCardViewId = com.ixbevex.toyou.android.R.id.surpriseCardViewId;
    public static int surpriseComposeViewId = com.ixbevex.toyou.android.R.id.surpriseComposeViewId;
    public static int surpriseSecondCardViewId = com.ixbevex.toyou.android.R.id.surpriseSecondCardViewId;
    public static int surpriseSecondComposeViewId = com.ixbevex.toyou.android.R.id.surpriseSecondComposeViewId;
    public static int surpriseSwitchViewId = com.ixbevex.toyou.android.R.id.surpriseSwitchViewId;
    public static int textViewId = com.ixbevex.toyou.android.R.id.textViewId;
    public static int toolbarId = com.ixbevex.toyou.android.R.id.toolbarId;
    public static int unavailableItemsViewId = com.ixbevex.toyou.android.R.id.unavailableItemsViewId;
    public static int viewHelperId = com.ixbevex.toyou.android.R.id.viewHelperId;
    public static int warningViewId = com.ixbevex.toyou.android.R.id.warningViewId;
}
