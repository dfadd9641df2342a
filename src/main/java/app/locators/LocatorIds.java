package app.locators;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class LocatorIds {
    private LocatorIds() {
    }

    public static int cancellationFee = com.ixbevex.toyou.android.R.id.cancellationFee;
    public static int debt = com.ixbevex.toyou.android.R.id.debt;
    public static int deliveryFee = com.ixbevex.toyou.android.R.id.deliveryFee;
    public static int deliveryOrderCost = com.ixbevex.toyou.android.R.id.deliveryOrderCost;
    public static int discount = com.ixbevex.toyou.android.R.id.discount;
    public static int discountNote = com.ixbevex.toyou.android.R.id.discountNote;
    public static int orderCost = com.ixbevex.toyou.android.R.id.orderCost;
    public static int orderTotal = com.ixbevex.toyou.android.R.id.orderTotal;
    public static int otherPayment = com.ixbevex.toyou.android.R.id.otherPayment;
    public static int payLater = com.ixbevex.toyou.android.R.id.payLater;
    public static int serviceFee = com.ixbevex.toyou.android.R.id.serviceFee;
    public static int subscription = com.ixbevex.toyou.android.R.id.subscription;
    public static int taxiFee = com.ixbevex.toyou.android.R.id.taxiFee;
    public static int teldaNorCost = com.ixbevex.toyou.android.R.id.teldaNorCost;
    public static int totalWithDebt = com.ixbevex.toyou.android.R.id.totalWithDebt;
    public static int vatNote = com.ixbevex.toyou.android.R.id.vatNote;
    public static int walletPayment = com.ixbevex.toyou.android.R.id.walletPayment;
    public static int warning = com.ixbevex.toyou.android.R.id.warning;
}
