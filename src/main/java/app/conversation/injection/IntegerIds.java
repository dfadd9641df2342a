package app.conversation.injection;

public abstract class IntegerIds {
    /**
     * Integer resource ids that must match the built resources.
     */
    public static int integerIdA = 2131951621;
    public static int integerIdB = 2131951622;

    // Named ids that the callers read; each is the project resource of that name.
    public static int giftGifResId = com.ixbevex.toyou.android.R.integer.giftGifResId;
    public static int giftImageResId = com.ixbevex.toyou.android.R.integer.giftImageResId;
}
