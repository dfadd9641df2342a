package app.chatshare;

/**
 * Drawable resource ids as plain ints.
 */
public abstract class DrawableIds {
   public static int bannerId = 2131230914;
   public static int iconId = 2131231071;
}
