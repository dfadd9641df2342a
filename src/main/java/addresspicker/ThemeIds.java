/*
 * Holds one literal resource id in a mutable static field.
 */
package addresspicker;

public abstract class ThemeIds {
    public static int resId = 2131231544;
}
