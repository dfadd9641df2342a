/*
 * Holds themeResId as a public static int that is not final.
 */
package theme;

public abstract class ResourceIds {
  public static int themeResId = 2131951618;
}
