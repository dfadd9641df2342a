/*
 * Holds six layout resource ids as static int fields; they are not final, so any code can reassign
 * them.
 */
package app.permissiondenied.contacts;

public abstract class LayoutIds {
    public static int layoutPrimary = 2131427421;

    public static int layoutQuaternary = 2131428391;

    public static int layoutQuinary = 2131429746;

    public static int layoutSecondary = 2131427959;

    public static int layoutSenary = 2131429753;

    public static int layoutTertiary = 2131428288;
}
