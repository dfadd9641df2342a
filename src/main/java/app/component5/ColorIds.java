/*
 * Holds color resource ids as public static ints that are not final: eight literal values in
 * ascending order, and six copied from the project R.color class when this class initializes.
 * Because none is final, none is a compile-time constant, so readers see the current value and any
 * code can reassign it.
 */
package app.component5;

public abstract class ColorIds {
    public static int resIdA = 2131624101;
    public static int resIdB = 2131624102;
    public static int resIdC = 2131624203;
    public static int resIdD = 2131624204;
    public static int resIdE = 2131624205;
    public static int resIdF = 2131624206;
    public static int resIdG = 2131624503;
    public static int resIdH = 2131624504;

    // Named ids that the callers read; each is the project resource of that name.
    public static int iconTextItemLayout = com.ixbevex.toyou.android.R.color.iconTextItemLayout;
    public static int layoutActionButton = com.ixbevex.toyou.android.R.color.layoutActionButton;
    public static int layoutMerchantOrder = com.ixbevex.toyou.android.R.color.layoutMerchantOrder;
    public static int layoutProgress = com.ixbevex.toyou.android.R.color.layoutProgress;
    public static int listItemLayout = com.ixbevex.toyou.android.R.color.listItemLayout;
    public static int shimmerCardLayout = com.ixbevex.toyou.android.R.color.shimmerCardLayout;
}
