package app.favorites;

/**
 * These fields are public and not final, so any code can reassign them at runtime.
 */
public abstract class ViewResourceIds {

  /**
   * Each field name carries the hexadecimal form of its value. For example, 0x7f0b02fd is
   * 2131428093.
   */
  public static int id_7f0b02fd = 2131428093;

  public static int id_7f0b0363 = 2131428195;

  public static int id_7f0b04e0 = 2131428576;

  public static int id_7f0b04e2 = 2131428578;

  public static int id_7f0b04e3 = 2131428579;

  public static int id_7f0b04e4 = 2131428580;

  public static int id_7f0b04e5 = 2131428581;

  public static int id_7f0b04e7 = 2131428583;

  public static int id_7f0b04f5 = 2131428597;

  public static int id_7f0b04fe = 2131428606;

  public static int id_7f0b04ff = 2131428607;

  public static int id_7f0b0500 = 2131428608;

  public static int id_7f0b0502 = 2131428610;

  public static int id_7f0b0512 = 2131428626;

  public static int id_7f0b0514 = 2131428628;

  public static int id_7f0b07c6 = 2131429318;

  public static int id_7f0b0979 = 2131429753;
}
