/*
 * Holds two literal attribute ids, an index left at Java's default of zero, and a default of one.
 */
package addresspicker;

public abstract class StyleableIds {
    public static int[] attrIds = {
            2130968620,
            2130968621
    };

    public static int attrIndex;
    public static int attrDefault = 1;
}
