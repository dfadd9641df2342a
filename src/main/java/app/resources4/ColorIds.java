/*
 * Holds color resource ids as static int fields. The lettered fields carry literal values. The
 * named fields take the value of the same-named field in the app's R.color, so a name missing
 * there fails to compile. None is final, so none is a compile-time constant or a valid switch case
 * label, and any code can reassign one for every reader.
 */
package app.resources4;

public abstract class ColorIds {
    /**
     * COLOR_A through COLOR_W rise with the letter, from 2131624082 to 2131624499. The spacing is
     * uneven: COLOR_T is 2131624266 while COLOR_U is 2131624496.
     */
    public static int COLOR_A = 2131624082;
    public static int COLOR_B = 2131624085;
    public static int COLOR_C = 2131624086;
    public static int COLOR_D = 2131624087;
    public static int COLOR_E = 2131624091;
    public static int COLOR_F = 2131624137;
    public static int COLOR_G = 2131624139;
    public static int COLOR_H = 2131624140;
    public static int COLOR_I = 2131624171;
    public static int COLOR_J = 2131624197;
    public static int COLOR_K = 2131624200;
    public static int COLOR_L = 2131624202;
    public static int COLOR_M = 2131624208;
    public static int COLOR_N = 2131624209;
    public static int COLOR_O = 2131624218;
    public static int COLOR_P = 2131624222;
    public static int COLOR_Q = 2131624224;
    public static int COLOR_R = 2131624244;
    public static int COLOR_S = 2131624246;
    public static int COLOR_T = 2131624266;
    public static int COLOR_U = 2131624496;
    public static int COLOR_V = 2131624497;
    public static int COLOR_W = 2131624499;

    // Named ids that the callers read; each is the project resource of that name.
    public static int avatarHeader = com.ixbevex.toyou.android.R.color.avatarHeader;
    /**
     * Like avatarHeader above, each named field is the R.color value of that name.
     */
    public static int composeInput = com.ixbevex.toyou.android.R.color.composeInput;
    public static int customProductWidget = com.ixbevex.toyou.android.R.color.customProductWidget;
    public static int deliveryDetails = com.ixbevex.toyou.android.R.color.deliveryDetails;
    public static int fragmentSelectDropOff = com.ixbevex.toyou.android.R.color.fragmentSelectDropOff;
    public static int imageCard = com.ixbevex.toyou.android.R.color.imageCard;
    public static int infoGroup = com.ixbevex.toyou.android.R.color.infoGroup;
    public static int orderDetails = com.ixbevex.toyou.android.R.color.orderDetails;
    /**
     * pageIndicator also exists in StringIds (R.string) and ViewIds (R.id). Static-importing it
     * from two of these classes is ambiguous, so qualify it with the class name.
     */
    public static int pageIndicator = com.ixbevex.toyou.android.R.color.pageIndicator;
    public static int receiptPromo = com.ixbevex.toyou.android.R.color.receiptPromo;
    public static int shimmerLoading = com.ixbevex.toyou.android.R.color.shimmerLoading;
    public static int textInputForm = com.ixbevex.toyou.android.R.color.textInputForm;
    public static int warningView = com.ixbevex.toyou.android.R.color.warningView;
}
