/*
 * Holds one public static int that is not final, so any caller can reassign it.
 */
package mediaviewer;

public abstract class IntResourceA {

    public static int resourceId = 2131165382;
}
