/*
 * Holds one resource id int as a non-final static, so it can be reassigned at runtime.
 */
package app.resource;

public abstract class ResourceIdsTertiary {

    public static int resourceIdA = 2131755008;
}
