/*
 * Holds the layout density currently selected in the merchant view switcher.
 */
package app.ui.switcher

internal data class MerchantViewSwitcherViewState(
    val displayType: LayoutDensity,
)
