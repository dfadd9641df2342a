/*
 * Holds eleven public static int values; none is final, so any code may reassign them and readers
 * see the current value rather than a compile-time constant.
 */
package app.di.components;

public abstract class ViewIds {
  public static int resIdEighth = 0x7f0b035b;
  public static int resIdEleventh = 0x7f0b0979;
  public static int resIdFifth = 0x7f0b0357;
  public static int resIdFirst = 0x7f0b02fd;
  public static int resIdFourth = 0x7f0b0356;
  public static int resIdNinth = 0x7f0b035c;
  public static int resIdSecond = 0x7f0b0354;
  public static int resIdSeventh = 0x7f0b035a;
  public static int resIdSixth = 0x7f0b0359;
  public static int resIdTenth = 0x7f0b07c6;
  public static int resIdThird = 0x7f0b0355;
}
