package app.di14;

/**
 * Drawable ids. They are non-final, so they are not compile-time constants.
 */
public abstract class DrawableIds {
    /**
     * The two values are far apart. Do not treat them as a range.
     */
    public static int DRAWABLE_A = 2131230969;
    public static int DRAWABLE_B = 2131231575;

    // Named ids that the callers read; each is the project resource of that name.
    public static int ic_video_overlay = com.ixbevex.toyou.android.R.drawable.ic_video_overlay;
}
