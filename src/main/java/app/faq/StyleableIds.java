/*
 * Holds a two-element attribute id array and two small mutable ints.
 */
package app.faq;

public abstract class StyleableIds {
    public static int[] styleableAttrs = {2130969078, 2130969291};
    public static int defaultValue = 1;
    public static int styleIndex = 0;
}
