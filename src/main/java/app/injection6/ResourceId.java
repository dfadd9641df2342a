/*
 * Holds one public, non-final static int that any code can read or reassign.
 */
package app.injection6;

public abstract class ResourceId {
    public static int resourceIdSingle = 2131624081;
}
