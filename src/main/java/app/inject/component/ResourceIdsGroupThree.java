/*
 * Holds a single int value as a public static field that is not final.
 */
package app.inject.component;

public abstract class ResourceIdsGroupThree {
    public static int resourceIdA = 2131755025;
}
