/*
 * Exposes one fixed resource id as a public, non-final static int.
 */
package app.di.screen;

public abstract class ResourceIdsGroupThree {

    public static int resourceId= 2131755016;
}
