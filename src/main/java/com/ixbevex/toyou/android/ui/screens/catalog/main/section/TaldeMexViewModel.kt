/*
 * Holds a list of section models as one unit, with no behaviour.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.section

class TaldeMexViewModel(
        val items: List<BaseTaldeMexViewModel>
)
