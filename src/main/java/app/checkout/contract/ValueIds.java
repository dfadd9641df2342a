/*
 * Holds a few int ids as public static, non-final fields with literal values, so any code can
 * reassign them.
 */
package app.checkout.contract;

public abstract class ValueIds {

    public static int checkout_ui_dark_red = 2131624075;

    public static int checkout_ui_highlight = 2131624076;

    public static int checkout_ui_red = 2131624077;

    public static int html_text_view_indent = 2131624100;

    public static int checkout_step_title = 2131624556;
}
