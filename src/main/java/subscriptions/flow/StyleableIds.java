/*
 * Two one-element attribute arrays, plus styleable_b, whose 0 is the only valid index into either
 * array.
 */
package subscriptions.flow;

public abstract class StyleableIds {
  public static int[] styleable_a = { 2130970085 };

  public static int styleable_b = 0;

  public static int[] styleable_c = { 2130969311 };
}
