/*
 * Holds ten integer resource identifiers as public static fields, read by name elsewhere.
 */
package app.authcode;

public abstract class ResourceIds {
    /**
     * The fields are not final, so they are not compile-time constants: readers get whatever value
     * is current, and any code may reassign them.
     */
    public static int resId1                                        = 2131427834;
    public static int resId2                                        = 2131427959;
    public static int resId3                                        = 2131428751;
    public static int resId4                                        = 2131429093;
    public static int resId5                                        = 2131429094;
    public static int resId6                                        = 2131429095;
    public static int resId7                                        = 2131429096;
    public static int resId8                                        = 2131429097;
    public static int resId9                                        = 2131429342;
    public static int resId10                                       = 2131429753;
}
