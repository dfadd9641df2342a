package app.chat.di;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static int expandElementTag = com.ixbevex.toyou.android.R.string.expandElementTag;
}
