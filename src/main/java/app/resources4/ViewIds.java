/*
 * Holds id resource values as static int fields. The lettered fields carry literal values, and the
 * named ones take the value of the same-named field in the app's R.id. No field is final, so none
 * is a compile-time constant or a valid switch case label, and a reassignment by any code is seen
 * by every reader.
 */
package app.resources4;

/**
 * Abstract with static members only, so nothing instantiates it directly.
 */
public abstract class ViewIds {
    /**
     * Fields are declared in pairs, a letter then its 0-suffixed twin, but the values do not
     * follow that order. Sorted by value they run VIEW_LOWER_A to VIEW_LOWER_Z, then VIEW_A to
     * VIEW_Z, then VIEW_LOWER_A0 to VIEW_LOWER_Z0, then VIEW_A0 to VIEW_P0.
     */
    public static int VIEW_A = 2131427927;
    /**
     * VIEW_A0 is 2131429461, one above VIEW_LOWER_Z0 at 2131429460, so the upper 0-suffixed group
     * starts right after the lower 0-suffixed group.
     */
    public static int VIEW_A0 = 2131429461;
    public static int VIEW_B = 2131427928;
    public static int VIEW_B0 = 2131429462;
    public static int VIEW_C = 2131427929;
    public static int VIEW_C0 = 2131429463;
    public static int VIEW_D = 2131427930;
    public static int VIEW_D0 = 2131429466;
    public static int VIEW_E = 2131427931;
    public static int VIEW_E0 = 2131429477;
    public static int VIEW_F = 2131427932;
    public static int VIEW_F0 = 2131429479;
    public static int VIEW_G = 2131427933;
    public static int VIEW_G0 = 2131429480;
    /**
     * VIEW_A through VIEW_G are consecutive (2131427927 to 2131427933), but VIEW_H jumps to
     * 2131427940, so a field's value cannot be derived from its neighbour.
     */
    public static int VIEW_H = 2131427940;
    public static int VIEW_H0 = 2131429481;
    public static int VIEW_I = 2131428048;
    public static int VIEW_I0 = 2131429482;
    public static int VIEW_J = 2131428049;
    public static int VIEW_J0 = 2131429483;
    public static int VIEW_K = 2131428050;
    public static int VIEW_K0 = 2131429484;
    public static int VIEW_L = 2131428288;
    public static int VIEW_L0 = 2131429603;
    public static int VIEW_M = 2131428379;
    public static int VIEW_M0 = 2131429732;
    public static int VIEW_N = 2131428395;
    public static int VIEW_N0 = 2131429753;
    public static int VIEW_O = 2131428533;
    public static int VIEW_O0 = 2131430065;
    public static int VIEW_P = 2131428561;
    public static int VIEW_P0 = 2131430067;
    /**
     * From VIEW_Q on no 0-suffixed twin follows, because the upper 0-suffixed group stops at
     * VIEW_P0.
     */
    public static int VIEW_Q = 2131428562;
    public static int VIEW_R = 2131428563;
    public static int VIEW_S = 2131428590;
    public static int VIEW_T = 2131428591;
    public static int VIEW_U = 2131428592;
    public static int VIEW_V = 2131428593;
    public static int VIEW_W = 2131428594;
    public static int VIEW_X = 2131428595;
    public static int VIEW_Y = 2131428596;
    /**
     * VIEW_Z is 2131428600 and VIEW_LOWER_A0 is 2131428601, so the upper group runs straight into
     * the lower 0-suffixed group.
     */
    public static int VIEW_Z = 2131428600;
    /**
     * The lower-letter group starts here. VIEW_LOWER_Z, at 2131427926, is one below VIEW_A, so
     * this group holds the smallest values in the class.
     */
    public static int VIEW_LOWER_A = 2131427571;
    public static int VIEW_LOWER_A0 = 2131428601;
    public static int VIEW_LOWER_B = 2131427732;
    public static int VIEW_LOWER_B0 = 2131428602;
    public static int VIEW_LOWER_C = 2131427734;
    public static int VIEW_LOWER_C0 = 2131428603;
    public static int VIEW_LOWER_D = 2131427736;
    public static int VIEW_LOWER_D0 = 2131428604;
    public static int VIEW_LOWER_E = 2131427737;
    public static int VIEW_LOWER_E0 = 2131428605;
    public static int VIEW_LOWER_F = 2131427753;
    public static int VIEW_LOWER_F0 = 2131428713;
    public static int VIEW_LOWER_G = 2131427845;
    public static int VIEW_LOWER_G0 = 2131428732;
    public static int VIEW_LOWER_H = 2131427847;
    public static int VIEW_LOWER_H0 = 2131429000;
    public static int VIEW_LOWER_I = 2131427862;
    public static int VIEW_LOWER_I0 = 2131429089;
    public static int VIEW_LOWER_J = 2131427863;
    public static int VIEW_LOWER_J0 = 2131429090;
    public static int VIEW_LOWER_K = 2131427864;
    public static int VIEW_LOWER_K0 = 2131429091;
    public static int VIEW_LOWER_L = 2131427865;
    public static int VIEW_LOWER_L0 = 2131429178;
    public static int VIEW_LOWER_M = 2131427866;
    public static int VIEW_LOWER_M0 = 2131429213;
    public static int VIEW_LOWER_N = 2131427867;
    public static int VIEW_LOWER_N0 = 2131429318;
    public static int VIEW_LOWER_O = 2131427868;
    public static int VIEW_LOWER_O0 = 2131429395;
    public static int VIEW_LOWER_P = 2131427869;
    public static int VIEW_LOWER_P0 = 2131429396;
    public static int VIEW_LOWER_Q = 2131427870;
    public static int VIEW_LOWER_Q0 = 2131429412;
    public static int VIEW_LOWER_R = 2131427871;
    public static int VIEW_LOWER_R0 = 2131429413;
    public static int VIEW_LOWER_S = 2131427873;
    public static int VIEW_LOWER_S0 = 2131429414;
    public static int VIEW_LOWER_T = 2131427874;
    public static int VIEW_LOWER_T0 = 2131429417;
    public static int VIEW_LOWER_U = 2131427875;
    public static int VIEW_LOWER_U0 = 2131429455;
    public static int VIEW_LOWER_V = 2131427876;
    public static int VIEW_LOWER_V0 = 2131429456;
    public static int VIEW_LOWER_W = 2131427877;
    public static int VIEW_LOWER_W0 = 2131429457;
    public static int VIEW_LOWER_X = 2131427878;
    public static int VIEW_LOWER_X0 = 2131429458;
    public static int VIEW_LOWER_Y = 2131427919;
    public static int VIEW_LOWER_Y0 = 2131429459;
    public static int VIEW_LOWER_Z = 2131427926;
    public static int VIEW_LOWER_Z0 = 2131429460;

    // Named ids that the callers read; each is the project resource of that name.
    public static int avatar = com.ixbevex.toyou.android.R.id.avatar;
    /**
     * Like avatar above, each named field is the R.id value of that name, and a name absent from
     * R.id fails to compile. The named fields are sorted by name.
     */
    public static int avatarBadge = com.ixbevex.toyou.android.R.id.avatarBadge;
    public static int avatarGuideline = com.ixbevex.toyou.android.R.id.avatarGuideline;
    public static int avatarNameText = com.ixbevex.toyou.android.R.id.avatarNameText;
    public static int avatarSubtitleText = com.ixbevex.toyou.android.R.id.avatarSubtitleText;
    public static int composeInputEditText = com.ixbevex.toyou.android.R.id.composeInputEditText;
    public static int composeInputLayout = com.ixbevex.toyou.android.R.id.composeInputLayout;
    /**
     * composeView also exists in StringIds, where it reads R.string, so the two hold ids of
     * different resource types.
     */
    public static int composeView = com.ixbevex.toyou.android.R.id.composeView;
    public static int deliveryPoint = com.ixbevex.toyou.android.R.id.deliveryPoint;
    public static int deliveryTime = com.ixbevex.toyou.android.R.id.deliveryTime;
    public static int firstWarning = com.ixbevex.toyou.android.R.id.firstWarning;
    public static int formInputEditText = com.ixbevex.toyou.android.R.id.formInputEditText;
    public static int formInputLayout = com.ixbevex.toyou.android.R.id.formInputLayout;
    public static int formWarning = com.ixbevex.toyou.android.R.id.formWarning;
    public static int imageCardImage = com.ixbevex.toyou.android.R.id.imageCardImage;
    public static int imageCardPrimaryText = com.ixbevex.toyou.android.R.id.imageCardPrimaryText;
    public static int imageCardSecondaryText = com.ixbevex.toyou.android.R.id.imageCardSecondaryText;
    public static int infoDetailsGroup = com.ixbevex.toyou.android.R.id.infoDetailsGroup;
    public static int infoFirstText = com.ixbevex.toyou.android.R.id.infoFirstText;
    public static int infoFourthText = com.ixbevex.toyou.android.R.id.infoFourthText;
    public static int infoSecondText = com.ixbevex.toyou.android.R.id.infoSecondText;
    public static int infoThirdText = com.ixbevex.toyou.android.R.id.infoThirdText;
    public static int infoTitleText = com.ixbevex.toyou.android.R.id.infoTitleText;
    public static int inputIcon = com.ixbevex.toyou.android.R.id.inputIcon;
    public static int orderNote = com.ixbevex.toyou.android.R.id.orderNote;
    public static int orderProductList = com.ixbevex.toyou.android.R.id.orderProductList;
    public static int orderSplittedText = com.ixbevex.toyou.android.R.id.orderSplittedText;
    public static int orderSubtitleText = com.ixbevex.toyou.android.R.id.orderSubtitleText;
    public static int orderTitleText = com.ixbevex.toyou.android.R.id.orderTitleText;
    /**
     * pageIndicator also exists in ColorIds and StringIds. Static-importing it from two of these
     * classes is ambiguous, so qualify it with the class name.
     */
    public static int pageIndicator = com.ixbevex.toyou.android.R.id.pageIndicator;
    public static int pager = com.ixbevex.toyou.android.R.id.pager;
    public static int paymentMethod = com.ixbevex.toyou.android.R.id.paymentMethod;
    public static int promoCode = com.ixbevex.toyou.android.R.id.promoCode;
    public static int receipt = com.ixbevex.toyou.android.R.id.receipt;
    public static int secondDeliveryPoint = com.ixbevex.toyou.android.R.id.secondDeliveryPoint;
    public static int secondWarning = com.ixbevex.toyou.android.R.id.secondWarning;
    public static int shimmerDivider = com.ixbevex.toyou.android.R.id.shimmerDivider;
    /**
     * Because the fields are sorted by name, the shimmer ids run Divider, Fifth, First, Fourth,
     * Second, Sixth, Third rather than in ordinal order.
     */
    public static int shimmerFifth = com.ixbevex.toyou.android.R.id.shimmerFifth;
    public static int shimmerFirst = com.ixbevex.toyou.android.R.id.shimmerFirst;
    public static int shimmerFourth = com.ixbevex.toyou.android.R.id.shimmerFourth;
    public static int shimmerSecond = com.ixbevex.toyou.android.R.id.shimmerSecond;
    public static int shimmerSixth = com.ixbevex.toyou.android.R.id.shimmerSixth;
    public static int shimmerThird = com.ixbevex.toyou.android.R.id.shimmerThird;
}
