package radius

/**
 * Corner rounding of a themed box; Open leaves the corners square.
 */
sealed interface CornerRadius {
    data object Open : CornerRadius
}
