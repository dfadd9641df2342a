/*
 * Four drawable resource ids held in non-final static int fields that callers read directly.
 */
package subscriptions.flow;

public abstract class DrawableIds {
  public static int drawable_a = 2131230983;

  public static int drawable_b = 2131230984;

  public static int drawable_c = 2131231677;

  public static int drawable_d = 2131231878;
}
