/*
 * Holds four non-final public static int values named after colors.
 */
package app.rating.order;

public abstract class ColorRes {
    public static int primaryColor = 2131624136;

    public static int accentColor = 2131624237;

    public static int textColor = 2131624505;

    public static int backgroundColor = 2131624508;
}
