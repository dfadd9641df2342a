/*
 * Display data for OrderHeader; a null status, cost or logo hides or replaces that part.
 */
package app.ui.chat

import androidx.annotation.DrawableRes
import ui.image.ImageViewState

data class OrderHeaderViewState(
    @DrawableRes
    val orderStatusIconRes: Int?,
    val orderStatus: String?,
    val orderCost: String?,
    val merchantName: String,
    val merchantLogo: ImageViewState?,
)
