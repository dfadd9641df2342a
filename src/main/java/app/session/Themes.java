/*
 * Holds one int value in a public static field that is not final.
 */
package app.session;

public abstract class Themes {
    public static int themeMain = 2131755012;
}
