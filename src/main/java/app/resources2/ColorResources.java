/*
 * Groups int values under color names for lookups elsewhere. The fields are not final, so each
 * read fetches the current value at run time, and none can serve as a switch case label.
 */
package app.resources2;

public abstract class ColorResources {

	public static int colorOne = 2131099684;
	public static int colorTwo = 2131099686;
	public static int colorThree = 2131099687;
	public static int colorFour = 2131099688;
	public static int colorFive = 2131099689;
	public static int colorSix = 2131099690;
	public static int colorSeven = 2131099691;
	public static int colorEight = 2131099692;
	public static int colorNine = 2131099693;
	public static int colorTen = 2131099736;
	public static int colorEleven = 2131099815;
	public static int colorTwelve = 2131100750;
	public static int colorThirteen = 2131101236;
	public static int colorFourteen = 2131101240;

	/**
	 * Unlike the literals above, this field copies R.color.avatar_text_background when the class
	 * initializes.
	 */
	public static int avatarTextBackground = com.ixbevex.toyou.android.R.color.avatar_text_background;

}
