/*
 * Holds one public static int that is not final, so reads see its current value.
 */
package app.auth.navigation;

public abstract class ResourceIdsSetFour {
    public static int idSingle = 2131755026;
}
