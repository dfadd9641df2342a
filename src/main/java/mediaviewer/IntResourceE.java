/*
 * Holds one public static int field, not final, open to reassignment.
 */
package mediaviewer;

public abstract class IntResourceE {

    public static int resourceId = 2132083540;

}
