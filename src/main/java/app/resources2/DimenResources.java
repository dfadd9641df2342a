/*
 * Holds seven int values under dimen names as mutable statics; abstract blocks direct
 * instantiation.
 */
package app.resources2;

public abstract class DimenResources {

	public static int dimenOne = 2131165269;
	public static int dimenTwo = 2131165270;
	public static int dimenThree = 2131165271;
	public static int dimenFour = 2131165272;
	public static int dimenFive = 2131165273;
	public static int dimenSix = 2131165282;
	public static int dimenSeven = 2131166153;

}
