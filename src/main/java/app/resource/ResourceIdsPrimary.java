/*
 * Holds nine resource id ints in three groups. They are static but not final, so they are not
 * compile-time constants, and every reader sees the current, reassignable value.
 */
package app.resource;

public abstract class ResourceIdsPrimary {

    public static int resourceIdA = 2131428367;
    public static int resourceIdB = 2131428368;
    public static int resourceIdC = 2131428369;
    public static int resourceIdD = 2131428370;
    public static int resourceIdE = 2131428371;

    public static int resourceIdF = 2131427333;
    public static int resourceIdG = 2131427334;
    public static int resourceIdH = 2131427336;

    public static int resourceIdI = 2131427855;
}
