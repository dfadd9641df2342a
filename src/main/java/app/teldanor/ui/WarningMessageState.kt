/*
 * Holds one warning banner: its kind, its message string resource, and an accent variant that
 * defaults to CERULEAN.
 */
package app.teldanor.ui

import androidx.annotation.StringRes
import app.theme3.ThemeVariant

data class WarningMessageState(
    val type: WarningType,
    @param:StringRes val message: Int,
    val accent: ThemeVariant = ThemeVariant.CERULEAN,
) {

    enum class WarningType {
        ATTENTION,
        INFORMATION,
    }

}
