package res;

/**
 * Dimension ids of the wallet top-up cards, by the names their callers use.
 */
public abstract class Dimens {
    public static int cornerRadius = com.ixbevex.toyou.android.R.dimen.wallet_top_up_item_corner_radius;

    public static int spaceSmall = com.ixbevex.toyou.android.R.dimen.wallet_shimmer_space_small;

    public static int spaceMedium = com.ixbevex.toyou.android.R.dimen.wallet_shimmer_space_medium;

    public static int spaceLarge = com.ixbevex.toyou.android.R.dimen.wallet_shimmer_space_large;

    public static int FIRST_SPACE_BELOW = com.ixbevex.toyou.android.R.dimen.wallet_shimmer_space_large;

    public static int OTHER_SPACE_BELOW = com.ixbevex.toyou.android.R.dimen.wallet_shimmer_space_medium;
}
