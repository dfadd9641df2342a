/*
 * Holds one integer style id, static and not final, read at run time.
 */
package app.injection5;

public abstract class StyleResourceIds {
    public static int styleId = 2131755010;
}
