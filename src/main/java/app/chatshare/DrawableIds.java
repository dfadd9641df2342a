package app.chatshare;

/**
 * Drawable resource ids as plain ints.
 */
public abstract class DrawableIds {
   public static int bannerId = 2131230914;
   public static int iconId = 2131231071;

    // Named ids that the callers read; each is the project resource of that name.
    public static int shareItemImage = com.ixbevex.toyou.android.R.drawable.shareItemImage;
}
