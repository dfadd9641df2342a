/*
 * Converts the window positions of the product image and the floating cart widget into
 * container-relative start and end points. It then builds an AddToCartAnimation with them, sized
 * to the image's on-screen bounds.
 */
package com.ixbevex.catalog.utils

import android.graphics.PointF
import android.view.ViewGroup

import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.coreui.widgets.ui.cartfloatingwidget.CartFloatingWidget

fun createProductAddToCartAnimation(
    rootView: ViewGroup,
    cartView: CartFloatingWidget,
    productAnimationInfo: ProductAnimationInfo,
    isRtl: Boolean
): AddToCartAnimation {
    //initial coordinates of the item that will "fly" to the cart, relative to the container:
    val containerLocation = IntArray(2)
    rootView.getLocationInWindow(containerLocation)

    // Subtracting the container's window origin makes the start point relative to rootView,
    // matching the View.X/View.Y coordinates that the animation uses.
    val initialCoordinates = PointF(
        productAnimationInfo.drawableLocationInWindow.left.toFloat() - containerLocation[0],
        productAnimationInfo.drawableLocationInWindow.top.toFloat() - containerLocation[1]
    )
    //coordinates of center cart view:
    val cartLocation = IntArray(2)
    cartView.getLocationInWindow(cartLocation)

    val cartCenterCoordinates = PointF(
        (cartLocation[0] + (cartView.width / 2.toFloat())),
        cartLocation[1] + (cartView.height / 2.toFloat())
    )
    // Shifts the start point by the offset from the image's center to the cart's center, so the
    // image ends centered on the cart. Example: image rect (100, 200) to (140, 240), center (120,
    // 220), container at (0, 50), cart center (300, 600). The start point is (100, 150) and the
    // end point is (280, 530).
    val finalCoordinates = PointF(
        initialCoordinates.x + cartCenterCoordinates.x - productAnimationInfo.drawableLocationInWindow.centerX(),
        initialCoordinates.y + cartCenterCoordinates.y - productAnimationInfo.drawableLocationInWindow.centerY(),
    )

    return AddToCartAnimation(
        container = rootView,
        drawable = productAnimationInfo.drawable,
        drawableWidth = productAnimationInfo.drawableLocationInWindow.width(),
        drawableHeight = productAnimationInfo.drawableLocationInWindow.height(),
        startPoint = initialCoordinates,
        endPoint = finalCoordinates,
        isRtl = isRtl
    )
}
