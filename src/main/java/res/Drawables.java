package res;

/**
 * Drawable ids of the wallet top-up cards, by the names their callers use.
 */
public abstract class Drawables {
    /** A layer list whose layer {@code topUpItemLayer} is the card's fill. */
    public static int topUpItemBackground = com.ixbevex.toyou.android.R.drawable.wallet_top_up_item_background;
}
