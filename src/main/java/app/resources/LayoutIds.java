/*
 * Holds two int ids, set one apart by the static block.
 */
package app.resources;

public abstract class LayoutIds {
  public static int layoutIdA;

  public static int layoutIdB;

  static {
    layoutIdA = 2130903043;
    layoutIdB = 2130903044;

  }
}
