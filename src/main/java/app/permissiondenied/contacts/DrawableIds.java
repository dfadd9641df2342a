/*
 * Holds a drawable resource id in a mutable static int field.
 */
package app.permissiondenied.contacts;

public abstract class DrawableIds {
    public static int drawablePrimary = 2131624134;
}
