/*
 * Holds one public static int, themeId, which is not final and so can be reassigned at runtime.
 */
package app.theme4;

public abstract class ThemeResources {
    public static int themeId = 2132083546;

}
