/*
 * Holds integer ids for product-options code: six literal values, and five copied from the
 * project's R.id class when this class is initialized.
 */
package app.productoptions;

public abstract class ProductOptionsValueIds {
    /**
     * Fields are static but not final, so they are not compile-time constants and cannot serve as
     * switch case labels.
     */
    public static int valueIdA = 0x7f0e006b;
    public static int valueIdB = 0x7f0e024d;
    public static int valueIdC = 0x7f0e0270;
    public static int valueIdD = 0x7f0e0272;
    public static int valueIdE = 0x7f0e0275;
    public static int valueIdF = 0x7f0e0276;

    // Named ids that the callers read; each is the project resource of that name.
    public static int emptyItem = com.ixbevex.toyou.android.R.id.emptyItem;
    public static int ingredientItem = com.ixbevex.toyou.android.R.id.ingredientItem;
    public static int optionGroup = com.ixbevex.toyou.android.R.id.optionGroup;
    public static int optionItem = com.ixbevex.toyou.android.R.id.optionItem;
    public static int summary = com.ixbevex.toyou.android.R.id.summary;
}
