package com.ixbevex.catalog.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.ixbevex.coreentity.entity.locale.Language

import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.session.Colors
import coreres.Drawables

import uiext.dp

/**
 * Floating button whose icon reflects the current language; it starts with the default icon.
 */
class ChangeLanguageFloatingActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FloatingActionButton(context, attrs, defStyle) {

    init {
        setImageResource(Drawables.languageDefaultIcon)
        backgroundTintList = ContextCompat.getColorStateList(context, Colors.fabBackground)
        elevation = context.dp(5f)
        setSize(SIZE_NORMAL)
    }

    fun setLanguage(language: Language) {
        // Only Arabic has its own icon; every other language shows the default one.
        setImageResource(if (language == Language.AR) Drawables.languageArIcon else Drawables.languageDefaultIcon)
    }
}
