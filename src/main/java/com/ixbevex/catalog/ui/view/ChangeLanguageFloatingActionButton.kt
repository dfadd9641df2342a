/*
 * Floating action button showing a language icon. It starts with the English icon and theme colors
 * in init, and setLanguage swaps the icon for the given language.
 */
package com.ixbevex.catalog.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.ixbevex.coreentity.entity.locale.Language

import com.google.android.material.floatingactionbutton.FloatingActionButton

import com.ixbevex.catalog.R

import com.ixbevex.coreui.utils.extensions.dpToPx

class ChangeLanguageFloatingActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FloatingActionButton(context, attrs, defStyle) {

    init {
        setImageResource(R.drawable.ic_language_en)
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.fab_background)
        // Elevation takes pixels, so 5 dp is converted for the screen density.
        elevation = context.dpToPx(5f)
        setSize(SIZE_NORMAL)
    }

    fun setLanguage(language: Language) {
        // Only Language.AR gets the Arabic icon; every other language shows the English one.
        setImageResource(if (language == Language.AR) R.drawable.ic_language_ar else R.drawable.ic_language_en)
    }
}
