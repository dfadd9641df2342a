/*
 * Holds four public static int values; none is final, so any code can reassign them.
 */
package app.di.components;

public abstract class LayoutIds {
  public static int layoutFirst = 0x7f0e00ad;
  public static int layoutFourth = 0x7f0e013b;
  public static int layoutSecond = 0x7f0e0139;
  public static int layoutThird = 0x7f0e013a;
}
