/*
 * Holds eight int values under drawable names as mutable statics; the class is abstract, so it
 * cannot be instantiated directly.
 */
package app.resources2;

public abstract class DrawableResources {

	public static int drawableOne = 2131230879;
	public static int drawableTwo = 2131230991;
	public static int drawableThree = 2131230992;
	public static int drawableFour = 2131230999;
	public static int drawableFive = 2131231002;
	public static int drawableSix = 2131231311;
	public static int drawableSeven = 2131231313;
	public static int drawableEight = 2131231544;

}
