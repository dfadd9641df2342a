package app.customizable

import androidx.compose.ui.graphics.Color
import ui.image.BorderValues

/**
 * Colours and border an item takes while it is selected; a null value keeps the item's unselected
 * one.
 */
data class Selection2(
    val backgroundColor: Color?,
    val border: BorderValues?,
    val textColor: Color?,
)
