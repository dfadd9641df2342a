package walletresources;

/**
 * Drawable ids of the wallet balance card, by the names its callers use.
 */
public abstract class WalletDrawables {
    public static int walletOverlay = com.ixbevex.toyou.android.R.drawable.wallet_balance_overlay;

    public static int walletBackground = com.ixbevex.toyou.android.R.drawable.wallet_balance_background;
}
