/*
 * Holds public static int resource ids as plain, non-final fields that callers read by name.
 */
package app.favorites;

public abstract class ExtraResourceIds {

  public static int res_7f0e00ae = 2131624110;

  public static int res_7f0e011b = 2131624219;

  public static int res_7f0e011d = 2131624221;

  public static int res_7f0e027a = 2131624570;
}
