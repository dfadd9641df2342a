/*
 * Two layout densities, with an entries list created once when the class loads.
 */
package app.ui.switcher;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutDensity {
    LARGE,
    COMPACT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LayoutDensity> getEntries() {
 return entries; }
}
