/*
 * Holds view id values as public static ints that are not final, so none is a compile-time
 * constant. Each read fetches the current value, and any code can reassign a field. The fifty-nine
 * lettered fields carry literal values. The fifty-seven named fields copy ids from the project
 * R.id class once, when this class initializes.
 */
package app.component5;

public abstract class ResourceIds {
    /**
     * Values rise strictly in declaration order across the whole lettered block. resIdLowerA
     * through resIdUpperB form one unbroken run of twenty-eight fields, one apart, from 2131427967
     * up to 2131427994.
     */
    public static int resIdLowerA = 2131427967;
    public static int resIdLowerB = 2131427968;
    public static int resIdLowerC = 2131427969;
    public static int resIdLowerD = 2131427970;
    public static int resIdLowerE = 2131427971;
    public static int resIdLowerF = 2131427972;
    public static int resIdLowerG = 2131427973;
    public static int resIdLowerH = 2131427974;
    public static int resIdLowerI = 2131427975;
    public static int resIdLowerJ = 2131427976;
    public static int resIdLowerK = 2131427977;
    public static int resIdLowerL = 2131427978;
    public static int resIdLowerM = 2131427979;
    public static int resIdLowerN = 2131427980;
    public static int resIdLowerO = 2131427981;
    public static int resIdLowerP = 2131427982;
    public static int resIdLowerQ = 2131427983;
    public static int resIdLowerR = 2131427984;
    public static int resIdLowerS = 2131427985;
    public static int resIdLowerT = 2131427986;
    public static int resIdLowerU = 2131427987;
    public static int resIdLowerV = 2131427988;
    public static int resIdLowerW = 2131427989;
    public static int resIdLowerX = 2131427990;
    public static int resIdLowerY = 2131427991;
    public static int resIdLowerZ = 2131427992;
    public static int resIdUpperA = 2131427993;
    public static int resIdUpperB = 2131427994;
    /**
     * The run breaks here: resIdUpperC is 2131428020, twenty-six above resIdUpperB. Later gaps
     * vary; for example, resIdUpperD is 2131428021 and resIdUpperE is 2131428504, a gap of 483.
     */
    public static int resIdUpperC = 2131428020;
    public static int resIdUpperD = 2131428021;
    public static int resIdUpperE = 2131428504;
    public static int resIdUpperF = 2131428507;
    public static int resIdUpperG = 2131428802;
    public static int resIdUpperH = 2131428888;
    public static int resIdUpperI = 2131428899;
    public static int resIdUpperJ = 2131428900;
    public static int resIdUpperK = 2131428902;
    public static int resIdUpperL = 2131428903;
    public static int resIdUpperM = 2131428913;
    public static int resIdUpperN = 2131428916;
    public static int resIdUpperO = 2131428919;
    public static int resIdUpperP = 2131428920;
    public static int resIdUpperQ = 2131428921;
    public static int resIdUpperR = 2131428946;
    /**
     * resIdUpperS and resIdUpperT are adjacent at 2131429433 and 2131429434. resIdUpperU then
     * starts a run of eleven consecutive values that ends at resIdLowerE0, 2131429499.
     */
    public static int resIdUpperS = 2131429433;
    public static int resIdUpperT = 2131429434;
    public static int resIdUpperU = 2131429489;
    public static int resIdUpperV = 2131429490;
    public static int resIdUpperW = 2131429491;
    public static int resIdUpperX = 2131429492;
    public static int resIdUpperY = 2131429493;
    public static int resIdUpperZ = 2131429494;
    /**
     * After resIdUpperZ the suffixes restart with a lowercase letter and a trailing 0, and the
     * values keep rising.
     */
    public static int resIdLowerA0 = 2131429495;
    public static int resIdLowerB0 = 2131429496;
    public static int resIdLowerC0 = 2131429497;
    public static int resIdLowerD0 = 2131429498;
    public static int resIdLowerE0 = 2131429499;
    /**
     * The last two entries stand apart from the run before them, at 2131429753 and 2131429912.
     */
    public static int resIdLowerF0 = 2131429753;
    public static int resIdLowerG0 = 2131429912;

    // Named ids that the callers read; each is the project resource of that name.
    public static int actionButton = com.ixbevex.toyou.android.R.id.actionButton;
    public static int addressText = com.ixbevex.toyou.android.R.id.addressText;
    public static int amountText = com.ixbevex.toyou.android.R.id.amountText;
    public static int barrier = com.ixbevex.toyou.android.R.id.barrier;
    public static int bottomCard = com.ixbevex.toyou.android.R.id.bottomCard;
    public static int bottomSubtitle = com.ixbevex.toyou.android.R.id.bottomSubtitle;
    public static int bottomTitle = com.ixbevex.toyou.android.R.id.bottomTitle;
    public static int cancelButton = com.ixbevex.toyou.android.R.id.cancelButton;
    public static int contentBarrier = com.ixbevex.toyou.android.R.id.contentBarrier;
    public static int contentGroup = com.ixbevex.toyou.android.R.id.contentGroup;
    public static int contentLayout = com.ixbevex.toyou.android.R.id.contentLayout;
    public static int contentScroll = com.ixbevex.toyou.android.R.id.contentScroll;
    public static int dateText = com.ixbevex.toyou.android.R.id.dateText;
    public static int detailsCard = com.ixbevex.toyou.android.R.id.detailsCard;
    public static int divider = com.ixbevex.toyou.android.R.id.divider;
    public static int errorView = com.ixbevex.toyou.android.R.id.errorView;
    public static int footer = com.ixbevex.toyou.android.R.id.footer;
    public static int footerText = com.ixbevex.toyou.android.R.id.footerText;
    public static int headerText = com.ixbevex.toyou.android.R.id.headerText;
    public static int icon = com.ixbevex.toyou.android.R.id.icon;
    public static int iconImage = com.ixbevex.toyou.android.R.id.iconImage;
    public static int imageView = com.ixbevex.toyou.android.R.id.imageView;
    public static int infoCard = com.ixbevex.toyou.android.R.id.infoCard;
    public static int itemIcon = com.ixbevex.toyou.android.R.id.itemIcon;
    public static int itemLabel = com.ixbevex.toyou.android.R.id.itemLabel;
    public static int labelText = com.ixbevex.toyou.android.R.id.labelText;
    public static int listErrorView = com.ixbevex.toyou.android.R.id.listErrorView;
    public static int loadingProgressBar = com.ixbevex.toyou.android.R.id.loadingProgressBar;
    public static int logoImage = com.ixbevex.toyou.android.R.id.logoImage;
    public static int merchantInfoView = com.ixbevex.toyou.android.R.id.merchantInfoView;
    public static int messageText = com.ixbevex.toyou.android.R.id.messageText;
    public static int orderActionButton = com.ixbevex.toyou.android.R.id.orderActionButton;
    public static int priceView = com.ixbevex.toyou.android.R.id.priceView;
    public static int primaryButton = com.ixbevex.toyou.android.R.id.primaryButton;
    public static int productView = com.ixbevex.toyou.android.R.id.productView;
    public static int progressBar = com.ixbevex.toyou.android.R.id.progressBar;
    public static int receiptView = com.ixbevex.toyou.android.R.id.receiptView;
    public static int recyclerView = com.ixbevex.toyou.android.R.id.recyclerView;
    public static int secondaryButton = com.ixbevex.toyou.android.R.id.secondaryButton;
    /**
     * Ordered alphabetically by name like the rest of this block, so shimmerDetailFour comes
     * before shimmerDetailOne.
     */
    public static int shimmerAction = com.ixbevex.toyou.android.R.id.shimmerAction;
    public static int shimmerBadge = com.ixbevex.toyou.android.R.id.shimmerBadge;
    public static int shimmerDetailFour = com.ixbevex.toyou.android.R.id.shimmerDetailFour;
    public static int shimmerDetailOne = com.ixbevex.toyou.android.R.id.shimmerDetailOne;
    public static int shimmerDetailThree = com.ixbevex.toyou.android.R.id.shimmerDetailThree;
    public static int shimmerDetailTwo = com.ixbevex.toyou.android.R.id.shimmerDetailTwo;
    public static int shimmerImage = com.ixbevex.toyou.android.R.id.shimmerImage;
    public static int shimmerPrice = com.ixbevex.toyou.android.R.id.shimmerPrice;
    public static int shimmerRating = com.ixbevex.toyou.android.R.id.shimmerRating;
    public static int shimmerSubtitle = com.ixbevex.toyou.android.R.id.shimmerSubtitle;
    public static int shimmerTitle = com.ixbevex.toyou.android.R.id.shimmerTitle;
    public static int statusText = com.ixbevex.toyou.android.R.id.statusText;
    public static int statusView = com.ixbevex.toyou.android.R.id.statusView;
    public static int subtitleText = com.ixbevex.toyou.android.R.id.subtitleText;
    public static int titleText = com.ixbevex.toyou.android.R.id.titleText;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int valueText = com.ixbevex.toyou.android.R.id.valueText;
    public static int warningView = com.ixbevex.toyou.android.R.id.warningView;
}
