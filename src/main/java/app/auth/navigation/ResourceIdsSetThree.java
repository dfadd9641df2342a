/*
 * Holds five public static int fields in ascending order; they are not final, so any code may
 * reassign them.
 */
package app.auth.navigation;

public abstract class ResourceIdsSetThree {
    public static int idGroupA = 2131624080;
    public static int idGroupB = 2131624096;
    public static int idGroupC = 2131624111;
    public static int idGroupD = 2131624115;
    public static int idGroupE = 2131624509;
}
