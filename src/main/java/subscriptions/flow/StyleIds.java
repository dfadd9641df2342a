/*
 * Holds one style resource id in a non-final static int.
 */
package subscriptions.flow;

public abstract class StyleIds {
  public static int style_a = 2132019515;
}
