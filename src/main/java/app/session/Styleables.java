/*
 * Holds a one-element int array and the index 0 that selects its only element; neither field is
 * final.
 */
package app.session;

public abstract class Styleables {
    public static int[] attributes = {2130969912};
    public static int attributeIndex = 0;
}
