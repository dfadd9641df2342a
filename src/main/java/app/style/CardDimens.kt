package app.style

import com.ixbevex.toyou.android.R

/** Dimension ids of the card style (padding, corners, elevation) that applyCardStyle gives a layout. */
object CardDimens {
    val horizontalPadding = R.dimen.card_horizontal_padding
    val verticalPadding = R.dimen.card_vertical_padding
    val cornerRadius = R.dimen.card_corner_radius
    val elevation = R.dimen.card_elevation
}
