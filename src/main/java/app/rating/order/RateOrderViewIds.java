package app.rating.order;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class RateOrderViewIds {
    private RateOrderViewIds() {
    }

    public static int avatarView = com.ixbevex.toyou.android.R.id.avatarView;
    public static int cancelButton = com.ixbevex.toyou.android.R.id.cancelButton;
    public static int commentFeedbackView = com.ixbevex.toyou.android.R.id.commentFeedbackView;
    public static int contentFrame = com.ixbevex.toyou.android.R.id.contentFrame;
    public static int dateText = com.ixbevex.toyou.android.R.id.dateText;
    public static int driverDetailsView = com.ixbevex.toyou.android.R.id.driverDetailsView;
    public static int errorView = com.ixbevex.toyou.android.R.id.errorView;
    public static int feedbackCommentInput = com.ixbevex.toyou.android.R.id.feedbackCommentInput;
    public static int feedbackFlow = com.ixbevex.toyou.android.R.id.feedbackFlow;
    public static int feedbackRatingBar = com.ixbevex.toyou.android.R.id.feedbackRatingBar;
    public static int feedbackTitleText = com.ixbevex.toyou.android.R.id.feedbackTitleText;
    public static int feedbackView = com.ixbevex.toyou.android.R.id.feedbackView;
    public static int headerText = com.ixbevex.toyou.android.R.id.headerText;
    public static int priceText = com.ixbevex.toyou.android.R.id.priceText;
    public static int profileActionButton = com.ixbevex.toyou.android.R.id.profileActionButton;
    public static int profileAvatarView = com.ixbevex.toyou.android.R.id.profileAvatarView;
    public static int profileBarrier = com.ixbevex.toyou.android.R.id.profileBarrier;
    public static int profileDateText = com.ixbevex.toyou.android.R.id.profileDateText;
    public static int profileNameText = com.ixbevex.toyou.android.R.id.profileNameText;
    public static int profileRatingText = com.ixbevex.toyou.android.R.id.profileRatingText;
    public static int ratingContainer = com.ixbevex.toyou.android.R.id.ratingContainer;
    public static int routeText = com.ixbevex.toyou.android.R.id.routeText;
    public static int scrollView = com.ixbevex.toyou.android.R.id.scrollView;
    public static int statusText = com.ixbevex.toyou.android.R.id.statusText;
    public static int submitButton = com.ixbevex.toyou.android.R.id.submitButton;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
}
