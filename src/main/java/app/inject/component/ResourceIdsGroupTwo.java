/*
 * Holds four int values as public static fields that are not final and can be reassigned.
 */
package app.inject.component;

public abstract class ResourceIdsGroupTwo {
    public static int resourceIdA = 2131624060;
    public static int resourceIdB = 2131624542;
    public static int resourceIdC = 2131624563;
    public static int resourceIdD = 2131624564;
}
