package app.res2;

/**
 * application drawable resources
 */
public abstract class DrawableRes {

	/**
	 * A resource ID that must match the value in the generated resource table.
	 */
	public static int appIcon = 2131231022;
}
