/*
 * Holds string resource ids as static int fields for callers to read. The lettered fields carry
 * literal values. The named fields take the value of the same-named field in the app's R.string,
 * so a name missing there fails to compile. No field is final, so none is a compile-time constant
 * or a valid switch case label, and a reassignment by any code is seen by every reader.
 */
package app.di14;

/**
 * Abstract only blocks direct instantiation; every member is static, so it is used without an
 * instance.
 */
public abstract class StringIds {
    /**
     * STRING_A through STRING_Q rise strictly with the letter, from 2131429195 to 2131430041, and
     * all of them sit above the lower-letter group.
     */
    public static int STRING_A = 2131429195;
    public static int STRING_B = 2131429202;
    public static int STRING_C = 2131429207;
    public static int STRING_D = 2131429211;
    public static int STRING_E = 2131429259;
    public static int STRING_F = 2131429381;
    public static int STRING_G = 2131429383;
    public static int STRING_H = 2131429588;
    public static int STRING_I = 2131429737;
    public static int STRING_J = 2131429753;
    public static int STRING_K = 2131429754;
    public static int STRING_L = 2131429756;
    public static int STRING_M = 2131429757;
    public static int STRING_N = 2131429782;
    public static int STRING_O = 2131429783;
    public static int STRING_P = 2131429851;
    public static int STRING_Q = 2131430041;
    /**
     * STRING_LOWER_A through STRING_LOWER_Z also rise with the letter. STRING_LOWER_Z is
     * 2131429194, one below STRING_A, so ordered by value the lower group comes first.
     */
    public static int STRING_LOWER_A = 2131427511;
    public static int STRING_LOWER_B = 2131427512;
    public static int STRING_LOWER_C = 2131427530;
    public static int STRING_LOWER_D = 2131427702;
    public static int STRING_LOWER_E = 2131427719;
    public static int STRING_LOWER_F = 2131427772;
    public static int STRING_LOWER_G = 2131427773;
    public static int STRING_LOWER_H = 2131427775;
    public static int STRING_LOWER_I = 2131427813;
    /**
     * Some neighbours are consecutive, such as J and K here (2131427958 and 2131427959), while
     * others have gaps. A letter's value therefore cannot be worked out from its neighbour's.
     */
    public static int STRING_LOWER_J = 2131427958;
    public static int STRING_LOWER_K = 2131427959;
    public static int STRING_LOWER_L = 2131428093;
    public static int STRING_LOWER_M = 2131428195;
    public static int STRING_LOWER_N = 2131428230;
    public static int STRING_LOWER_O = 2131428273;
    public static int STRING_LOWER_P = 2131428288;
    public static int STRING_LOWER_Q = 2131428567;
    public static int STRING_LOWER_R = 2131428624;
    public static int STRING_LOWER_S = 2131428759;
    public static int STRING_LOWER_T = 2131428965;
    public static int STRING_LOWER_U = 2131428976;
    public static int STRING_LOWER_V = 2131429000;
    public static int STRING_LOWER_W = 2131429188;
    public static int STRING_LOWER_X = 2131429191;
    public static int STRING_LOWER_Y = 2131429193;
    public static int STRING_LOWER_Z = 2131429194;

    // Named ids that the callers read; each is the project resource of that name.
    public static int actionButton = com.ixbevex.toyou.android.R.string.actionButton;
    /**
     * Every named field reads from R.string, so each holds a string resource id whatever its name.
     */
    public static int alsalorWidget = com.ixbevex.toyou.android.R.string.alsalorWidget;
    public static int appBar = com.ixbevex.toyou.android.R.string.appBar;
    public static int brandText = com.ixbevex.toyou.android.R.string.brandText;
    public static int changeLanguageButton = com.ixbevex.toyou.android.R.string.changeLanguageButton;
    /**
     * composeView also exists in ViewIds, where it reads R.id, so the two fields hold ids of
     * different resource types.
     */
    public static int composeView = com.ixbevex.toyou.android.R.string.composeView;
    public static int contentGroup = com.ixbevex.toyou.android.R.string.contentGroup;
    public static int countPriceView = com.ixbevex.toyou.android.R.string.countPriceView;
    public static int countText = com.ixbevex.toyou.android.R.string.countText;
    public static int detailLayout = com.ixbevex.toyou.android.R.string.detailLayout;
    public static int errorView = com.ixbevex.toyou.android.R.string.errorView;
    public static int expandableText = com.ixbevex.toyou.android.R.string.expandableText;
    public static int favoriteButton = com.ixbevex.toyou.android.R.string.favoriteButton;
    public static int firstIcon = com.ixbevex.toyou.android.R.string.firstIcon;
    public static int headerIcon = com.ixbevex.toyou.android.R.string.headerIcon;
    public static int headerSubtitle = com.ixbevex.toyou.android.R.string.headerSubtitle;
    public static int headerTitle = com.ixbevex.toyou.android.R.string.headerTitle;
    public static int infoButton = com.ixbevex.toyou.android.R.string.infoButton;
    public static int ingredientsView = com.ixbevex.toyou.android.R.string.ingredientsView;
    public static int inputText = com.ixbevex.toyou.android.R.string.inputText;
    public static int linearLayout = com.ixbevex.toyou.android.R.string.linearLayout;
    public static int nameText = com.ixbevex.toyou.android.R.string.nameText;
    public static int optionsView = com.ixbevex.toyou.android.R.string.optionsView;
    public static int originalPriceText = com.ixbevex.toyou.android.R.string.originalPriceText;
    /**
     * pageIndicator also exists in ColorIds (R.color) and ViewIds (R.id) with other values.
     * Qualify it with the class name, since static imports of it from two of these classes would
     * be ambiguous.
     */
    public static int pageIndicator = com.ixbevex.toyou.android.R.string.pageIndicator;
    public static int payNowWidget = com.ixbevex.toyou.android.R.string.payNowWidget;
    public static int priceGuideline = com.ixbevex.toyou.android.R.string.priceGuideline;
    public static int priceLayout = com.ixbevex.toyou.android.R.string.priceLayout;
    public static int priceTagText = com.ixbevex.toyou.android.R.string.priceTagText;
    public static int priceText = com.ixbevex.toyou.android.R.string.priceText;
    public static int productPriceText = com.ixbevex.toyou.android.R.string.productPriceText;
    public static int scheduleView = com.ixbevex.toyou.android.R.string.scheduleView;
    public static int scrollView = com.ixbevex.toyou.android.R.string.scrollView;
    public static int secondIcon = com.ixbevex.toyou.android.R.string.secondIcon;
    public static int secondScrollView = com.ixbevex.toyou.android.R.string.secondScrollView;
    public static int secondTitleText = com.ixbevex.toyou.android.R.string.secondTitleText;
    public static int secondaryTitleText = com.ixbevex.toyou.android.R.string.secondaryTitleText;
    public static int subscriptionWidget = com.ixbevex.toyou.android.R.string.subscriptionWidget;
    public static int thirdTitleText = com.ixbevex.toyou.android.R.string.thirdTitleText;
    public static int titleText = com.ixbevex.toyou.android.R.string.titleText;
    public static int toolbar = com.ixbevex.toyou.android.R.string.toolbar;
    public static int viewPager = com.ixbevex.toyou.android.R.string.viewPager;
    public static int viewStub = com.ixbevex.toyou.android.R.string.viewStub;
}
