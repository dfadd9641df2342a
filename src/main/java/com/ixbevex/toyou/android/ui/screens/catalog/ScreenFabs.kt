/*
 * Plain holder that gives Fabs concrete views passed in by the caller; any of them may be null.
 */
package com.ixbevex.toyou.android.ui.screens.catalog

import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton

class ScreenFabs(
  override val changeCatalogLanguage: ImageView?,
  override val openCartScreen: FloatingActionButton?,
  override val productsCounter: TextView?
) : Fabs
