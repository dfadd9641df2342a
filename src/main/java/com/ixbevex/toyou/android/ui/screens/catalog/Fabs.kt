package com.ixbevex.toyou.android.ui.screens.catalog

import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Abstracts the three floating controls that FabsHolder drives; each may be null, and FabsHolder
 * then skips it.
 */
interface Fabs {
    val changeCatalogLanguage: ImageView?
    val openCartScreen: FloatingActionButton?
    val productsCounter: TextView?
}
