package mediaviewer;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class Ids {
    private Ids() {
    }

    public static int drag_handle = com.ixbevex.toyou.android.R.id.drag_handle;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int view_pager = com.ixbevex.toyou.android.R.id.view_pager;
}
