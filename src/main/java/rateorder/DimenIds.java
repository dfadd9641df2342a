/*
 * Holds one dimension resource id as a mutable static int.
 */
package rateorder;

public abstract class DimenIds {
  public static int dimenId = 2131166192;
}
