// Stand-in for Cicerone's ru.terrakok.cicerone.NavigatorHolder (Cicerone up to 5, not served by the registry).
// Callers use setNavigator(navigator) and removeNavigator().
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
