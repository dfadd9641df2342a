/*
 * Holds fifteen public static int fields, not final, in ascending order. The values skip one
 * number between the eighth and ninth fields and jump further before the fifteenth. Any assignment
 * elsewhere changes what every later reader sees.
 */
package app.res2;

public abstract class StringRes {

	public static int textResource01 = 2132017879;
    public static int textResource02 = 2132017880;
    public static int textResource03 = 2132017881;
    public static int textResource04 = 2132017882;
    public static int textResource05 = 2132017883;
    public static int textResource06 = 2132017884;
    public static int textResource07 = 2132017885;
    public static int textResource08 = 2132017886;
    public static int textResource09 = 2132017888;
    public static int textResource10 = 2132017889;
    public static int textResource11 = 2132017890;
    public static int textResource12 = 2132017891;
    public static int textResource13 = 2132017892;
    public static int textResource14 = 2132017893;
    public static int textResource15 = 2132017946;

}
