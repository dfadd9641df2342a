package ids;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static int iconTextItem = com.ixbevex.toyou.android.R.layout.icon_text_item;
    public static int textItem = com.ixbevex.toyou.android.R.layout.text_item_frame;
}
