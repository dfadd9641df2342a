/*
 * Holds a single layout ID in a mutable static field that callers read as LayoutRes.layoutMain.
 */
package app.courier.di;

public abstract class LayoutRes {
    public static int layoutMain = 2131624132;
}
