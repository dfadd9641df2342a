/*
 * Three view resource IDs held as public, non-final static int fields.
 */
package res;

public abstract class ViewIds {
    public static int viewId1 = 2131428236;
    public static int viewId2 = 2131429533;
    public static int viewId3 = 2131429909;
}
