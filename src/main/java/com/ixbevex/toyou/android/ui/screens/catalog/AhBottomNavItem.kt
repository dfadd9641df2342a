/*
 * Bottom navigation item that loads its icon from a drawable resource id only when asked, and
 * returns null instead of loading when the id is 0.
 */
package com.ixbevex.toyou.android.ui.screens.catalog

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem

class AhBottomNavItem(title: String, private val drawableResId: Int) : AHBottomNavigationItem(title, drawableResId) {

    override fun getDrawable(context: Context): Drawable? {
        return if (drawableResId != 0) ContextCompat.getDrawable(context, drawableResId) else null
    }
}
