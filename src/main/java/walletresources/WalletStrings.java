package walletresources;

/**
 * String ids of the wallet balance card, by the names its callers use.
 */
public abstract class WalletStrings {
    /** The card's width to height ratio, written "w:h". */
    public static int aspectRatio = com.ixbevex.toyou.android.R.string.walletBalanceAspectRatio;
}
