/*
 * Holds four resource id ints. They are non-final statics, so they are read at runtime and can be
 * reassigned.
 */
package app.resource;

public abstract class ResourceIdsQuaternary {

    public static int resourceIdA = 2132018066;

    public static int resourceIdB = 2132019077;
    public static int resourceIdC = 2132019078;

    public static int resourceIdD = 2132019079;
}
