/*
 * Holds two resource id ints as non-final statics, so they can be reassigned at runtime.
 */
package app.resource;

public abstract class ResourceIdsSecondary {

    public static int resourceIdA = 2131623999;

    public static int resourceIdB = 2131624000;
}
