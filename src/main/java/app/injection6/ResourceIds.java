/*
 * Holds six public, non-final static ints with consecutive values; any code can read or reassign
 * them.
 */
package app.injection6;

public abstract class ResourceIds {
    public static int resourceIdOne = 2131427780;
    public static int resourceIdTwo = 2131427781;
    public static int resourceIdThree = 2131427782;
    public static int resourceIdFour = 2131427783;
    public static int resourceIdFive = 2131427784;
    public static int resourceIdSix = 2131427785;
}
