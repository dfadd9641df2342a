/*
 * Six dimension resource ids held in non-final static int fields, so none can be a switch case
 * label.
 */
package subscriptions.flow;

public abstract class DimensionIds {
  public static int dimension_a = 2131166185;

  public static int dimension_b = 2131166186;

  public static int dimension_c = 2131166187;

  public static int dimension_d = 2131166188;

  public static int dimension_e = 2131166189;

  public static int dimension_f = 2131166190;
}
