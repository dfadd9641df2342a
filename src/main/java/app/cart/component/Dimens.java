/*
 * Holds three public static int values; none is final, so any code can reassign them at run time.
 */
package app.cart.component;

public abstract class Dimens {
  public static int dimenSmall = 2131165298;
  public static int dimenMedium = 2131165299;
  public static int dimenLarge = 2131165301;
}
