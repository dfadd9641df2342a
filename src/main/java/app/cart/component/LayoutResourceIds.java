/*
 * Holds two static fields: a one-element int array and an int counter.
 */
package app.cart.component;

public abstract class LayoutResourceIds {
  public static int[] layoutIds = { 2130969785 };

  public static int layoutCount;
}
