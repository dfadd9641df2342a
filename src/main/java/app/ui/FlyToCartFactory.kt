/*
 * Converts the window positions of the source drawable and the cart view into the coordinates of
 * the root view, then builds the fly animation between them.
 */
package app.ui

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import app.cart.animation.AddToCartAnimationInfo

object FlyToCartFactory {
    fun createFlyAnimation(rootView: ViewGroup, cartView: View, addToCartAnimationInfo: AddToCartAnimationInfo, reversed: Boolean): FlyToCartAnimation {
        val rootLocation = IntArray(2)
        rootView.getLocationInWindow(rootLocation)
        // Start subtracts the root's window offset on both axes, so the point is relative
        // to the root view.
        val start = PointF(addToCartAnimationInfo.drawableLocationInWindow.left.toFloat() - rootLocation[0],
            addToCartAnimationInfo.drawableLocationInWindow.top.toFloat() - rootLocation[1])
        val cartLocation = IntArray(2)
        cartView.getLocationInWindow(cartLocation)
        // This is the cart's center in window coordinates.
        val end = PointF(cartLocation[0] + cartView.width / 2f, cartLocation[1] + cartView.height / 2f)
        // The end point is the start shifted by the vector from the drawable center to the cart
        // center, so the drawable's center lands on the cart. For example, a 40x40 drawable at
        // window (100,300) with the root at (0,50) and the cart center at (300,60) gives start
        // (100,250) and end (280,-10).
        val endRelative = PointF(start.x + end.x - addToCartAnimationInfo.drawableLocationInWindow.centerX(),
            start.y + end.y - addToCartAnimationInfo.drawableLocationInWindow.centerY())
        return FlyToCartAnimation(rootView, addToCartAnimationInfo.drawable, addToCartAnimationInfo.drawableLocationInWindow.width(),
            addToCartAnimationInfo.drawableLocationInWindow.height(), start, endRelative, reversed)
    }
}
