/*
 * Supplies the primary text style and colour for a top notification, paired in a Scheme.
 */
package app.ui.screen

import J0.K
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.daltetia.theme.AppColor

object TopNotificationText {

    @Composable
    fun primaryScheme() = Scheme(
        style = K.c.k,
        color = AppColor.Text.primary.getValue()
    )

    data class Scheme(
        val style: TextStyle,
        val color: androidx.compose.ui.graphics.Color
    )
}
