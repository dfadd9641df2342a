package radius

/**
 * Corner rounding of a themed box; Open leaves the corners square. The named sizes take the
 * theme's shapes, Circle rounds fully, Amount is a radius in dp.
 * (Callers of other versions name this type app.daltetia.theme.Fee.)
 */
sealed interface CornerRadius {
    data object Open : CornerRadius
    data object ExtraSmall : CornerRadius
    data object Small : CornerRadius
    data object Medium : CornerRadius
    data object Large : CornerRadius
    data object ExtraLarge : CornerRadius
    data object Circle : CornerRadius
    data class Amount(val amount: Float) : CornerRadius
}
