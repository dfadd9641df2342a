/*
 * Holds a single public, non-final static int that any code can overwrite.
 */
package mediaviewer;

public abstract class IntResourceD {

    public static int resourceId = 2131624112;

}
