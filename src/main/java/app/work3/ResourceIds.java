package app.work3;

/**
 * Holds a resource id of the app.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ResourceIds {
    // This field is public, static and not final, so any code may reassign it.
    public static int resourceId = 2131034123;
}
