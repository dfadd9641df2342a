/*
 * A floating action button that starts with a default language icon, a themed background tint and
 * fixed elevation, then swaps its icon to match a given language.
 */
package com.ixbevex.product.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.utils.extensions.dpToPx
import app.resources.ColorIds
import app.resources.DrawableIds

class ChangeLanguageFloatingActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FloatingActionButton(context, attrs, defStyleAttr) {
    init {
        setImageResource(DrawableIds.defaultLanguageIcon)
        backgroundTintList = ContextCompat.getColorStateList(context, ColorIds.languageButtonBackground)
        elevation = context.dpToPx(5f)
        size = SIZE_NORMAL
    }

    fun setLanguage(language: Language) {
        // Only Arabic gets its own icon; every other Language value goes back to the default icon
        // set in init.
        setImageResource(if (language == Language.AR) DrawableIds.arabicLanguageIcon else DrawableIds.defaultLanguageIcon)
    }
}
