/*
 * Exposes one fixed resource id as a public, non-final static int.
 */
package app.di.screen;

public abstract class ResourceIdsGroupTwo {

    public static int resourceId= 2131624090;
}
