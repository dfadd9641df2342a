/*
 * Holds theme resource ids as public static integers that are not final.
 */
package app.di.component;

public abstract class ThemeIds {
  public static int themeMain = 2131624079;

  public static int themeDialog = 2131624104;

  public static int themeSheet = 2131624196;

  public static int themeOverlay = 2131624214;
}
