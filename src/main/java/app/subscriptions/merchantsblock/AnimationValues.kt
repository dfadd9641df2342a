package app.subscriptions.merchantsblock

/**
 * Bundles animation values, with horizontal translation computed from a supplied width.
 */
internal data class AnimationValues(
    val translationXByWidth: (width: Float) -> Float,
    val circleScale: Float,
    val zIndex: Float,
    val imageScale: Float,
)
