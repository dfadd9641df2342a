/*
 * Computes container-relative coordinates for an add-to-cart fly animation.
 * applyRecommendationAction reads the container's window position once. It rewrites the start
 * position of an AddToCart action that has animation data and computes the cart target point. All
 * positions come from getLocationInWindow, so the offsets line up only when every view shares one
 * window.
 */
package veldavex

import android.graphics.PointF
import android.view.View
import app.actions2.ScreenAction
import app.charts.model.AddToCartAnimationData
import app.customizable.NavigationAction

private fun NavigationAction.Action.AddToCart.buildFlyState(
    sourceView: View,
    containerLocation: IntArray,
    animationData: AddToCartAnimationData,
): NavigationAction.Action.AddToCart =
    this.copy(
        animationData = animationData.copy(
            productPosition = sourceView.getItemOffset(
                containerLocation,
                animationData,
            ),
        ),
    )

/**
 * Treats the stored position as relative to this view and shifts it into container space. With
 * productPosition (10, 20), the view at (100, 300) and the container at (0, 50), the result is
 * (110, 270).
 */
private fun View.getItemOffset(
    containerLocation: IntArray,
    animationData: AddToCartAnimationData,
): PointF {
    val sourceLocation = IntArray(2)
    getLocationInWindow(sourceLocation)
    return PointF(
        animationData.productPosition.x + sourceLocation[0] - containerLocation[0],
        animationData.productPosition.y + sourceLocation[1] - containerLocation[1],
    )
}

/**
 * Returns the centre of this view in container space. With animation data, it subtracts half the
 * logo size from both axes. For example, a 60x60 cart at (500, 40) in a container at (0, 0) gives
 * a centre of (530, 70), and a 40 px logo gives (510, 50).
 */
private fun View.getCartTarget(
    containerLocation: IntArray,
    animationData: AddToCartAnimationData?,
): PointF {
    val cartLocation = IntArray(2)
    getLocationInWindow(cartLocation)
    val centerX = cartLocation[0] - containerLocation[0] + width / 2f
    val centerY = cartLocation[1] - containerLocation[1] + height / 2f
    return if (animationData != null) {
        PointF(
            centerX - animationData.productLogoSizePx / 2f,
            centerY - animationData.productLogoSizePx / 2f,
        )
    } else {
        PointF(centerX, centerY)
    }
}

/**
 * Применяет логику анимации полёта товара в корзину.
 *
 * Если действие содержит [NavigationAction.Action.AddToCart] с анимацией,
 * обогащает ScreenAction вычисленным offset стартовой позиции.
 *
 * @param container контейнер, относительно которого считаются координаты
 * @param recommendationsView вью рекомендаций
 * @param cartView вью корзины
 * @param action действие из рекомендаций
 * @return пару (обогащённый ScreenAction, PointF позиция корзины для анимации)
 */
fun applyRecommendationAction(container: View, recommendationsView: View, cartView: View, action: ScreenAction): Pair<ScreenAction, PointF> {
    val itemAction = action as? ScreenAction.ItemAction
    val addToCartAction = itemAction?.externalAction as? NavigationAction.Action.AddToCart
    val animationData = addToCartAction?.animationData

    val containerLocation = IntArray(2)
    container.getLocationInWindow(containerLocation)

    // Any other action is returned unchanged. The cart position is still computed, as the plain
    // centre when there is no animation data.
    val updatedAction = if (addToCartAction != null && animationData != null) {
        (action as ScreenAction.ItemAction).copy(
            externalAction = addToCartAction.buildFlyState(recommendationsView, containerLocation, animationData),
        )
    } else {
        action
    }

    val cartPosition = cartView.getCartTarget(containerLocation, animationData)
    return updatedAction to cartPosition
}
