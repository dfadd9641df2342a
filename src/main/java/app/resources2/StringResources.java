/*
 * Seventeen int values under string names, kept as mutable statics so each read fetches the
 * current field value. The numbers ascend but are not contiguous, so code cannot step from one to
 * the next by adding to it.
 */
package app.resources2;

public abstract class StringResources {

	public static int stringOne = 2131624163;
	public static int stringTwo = 2131624164;
	public static int stringThree = 2131624262;
	public static int stringFour = 2131624293;
	public static int stringFive = 2131624294;
	public static int stringSix = 2131624452;
	public static int stringSeven = 2131624453;
	public static int stringEight = 2131624458;
	public static int stringNine = 2131624459;
	public static int stringTen = 2131624464;
	public static int stringEleven = 2131624465;
	public static int stringTwelve = 2131624466;
	public static int stringThirteen = 2131624467;
	public static int stringFourteen = 2131624468;
	public static int stringFifteen = 2131624469;
	public static int stringSixteen = 2131624476;
	public static int stringSeventeen = 2131624604;

}
