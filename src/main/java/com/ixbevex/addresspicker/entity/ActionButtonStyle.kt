/*
 * Serializable sealed style with two objects, Cerulean and DeYork, each holding a primary button
 * color whose secondary color is the other's primary, so the pair mirror each other.
 */
package com.ixbevex.addresspicker.entity

import androidx.annotation.ColorRes
import com.ixbevex.coreui.R
import java.io.Serializable

sealed class ActionButtonStyle(
    @ColorRes internal val primaryColorResId: Int,
) : Serializable {

    object Cerulean : ActionButtonStyle(R.color.color_btn_cerulean)

    object DeYork : ActionButtonStyle(R.color.color_btn_de_york)

    /**
     * Worked out once at construction from primaryColorResId; any other primary color would make
     * construction throw IllegalStateException.
     */
    @ColorRes
    internal val secondaryColorResId: Int = getSecondaryColorResIdInternal()

    @ColorRes
    private fun getSecondaryColorResIdInternal(): Int =
        when (primaryColorResId) {
            R.color.color_btn_cerulean -> R.color.color_btn_de_york
            R.color.color_btn_de_york -> R.color.color_btn_cerulean
            else -> error("Unexpected color.")
        }
}
