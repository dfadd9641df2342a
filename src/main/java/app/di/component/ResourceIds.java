package app.di.component;

/**
 * Resource ids by the names that this package's code reads; each is the project resource of that name.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static int attrId = com.ixbevex.toyou.android.R.id.attrId;
    public static int colorId = com.ixbevex.toyou.android.R.id.colorId;
    public static int dimenId = com.ixbevex.toyou.android.R.id.dimenId;
    public static int drawableId = com.ixbevex.toyou.android.R.id.drawableId;
    public static int iconId = com.ixbevex.toyou.android.R.id.iconId;
    public static int idId = com.ixbevex.toyou.android.R.id.idId;
    public static int labelId = com.ixbevex.toyou.android.R.id.labelId;
    public static int layoutId = com.ixbevex.toyou.android.R.id.layoutId;
    public static int menuId = com.ixbevex.toyou.android.R.id.menuId;
    public static int pluralId = com.ixbevex.toyou.android.R.id.pluralId;
    public static int rowId = com.ixbevex.toyou.android.R.id.rowId;
    public static int sizeId = com.ixbevex.toyou.android.R.id.sizeId;
    public static int stringId = com.ixbevex.toyou.android.R.id.stringId;
    public static int styleId = com.ixbevex.toyou.android.R.id.styleId;
    public static int textId = com.ixbevex.toyou.android.R.id.textId;
}
