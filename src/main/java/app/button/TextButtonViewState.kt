package app.button

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.CircleShape

/**
 * Default [TextButtonViewState] :
 *
 * No images [startDrawableResId] , [topDrawableResId] , [endDrawableResId] , [bottomDrawableResId]
 * [shape] default
 *
 * [tintDrawable] default is null
 */
data class TextButtonViewState(
    val text: String,
    @DrawableRes val startDrawableResId: Int? = null,
    @DrawableRes val topDrawableResId: Int? = null,
    @DrawableRes val endDrawableResId: Int? = null,
    @DrawableRes val bottomDrawableResId: Int? = null,
    val tintDrawable: Color? = null,
    val shape: Shape = CircleShape
)
