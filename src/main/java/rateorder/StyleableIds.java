/*
 * Holds one-element styleable and attribute id arrays plus a count.
 */
package rateorder;

public abstract class StyleableIds {
  public static int[] styleableIds = new int[] {
    2130970085,
  } ;

  public static int styleableCount = 0;

  public static int[] attrIds = new int[] {
    2130969311,
  } ;
}
