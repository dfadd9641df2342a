/*
 * Assigns the given ScreenNavigator to a NavigationFragment's navigationHelper field.
 */
package app.inject.setters;

public abstract class FieldInjector
{
    public static void injectNavigationHelper(NavigationFragment instance, ScreenNavigator param)
    {
        instance.navigationHelper = param;
    }
}
