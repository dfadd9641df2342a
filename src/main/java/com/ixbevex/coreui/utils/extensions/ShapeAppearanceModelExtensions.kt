/*
 * Maps start/end corner requests of a Material shape builder onto physical left/right corners,
 * depending on the layout direction reported by the given UiLocalizator. Each helper returns the
 * builder from the underlying setter, so calls can be chained. Only top-start, top-end and
 * bottom-end are handled here.
 */
package com.ixbevex.coreui.utils.extensions

import com.ixbevex.coreui.ui.UiLocalizator
import com.google.android.material.shape.ShapeAppearanceModel

fun ShapeAppearanceModel.Builder.setTopStartCorner(
    uiLocalizator: UiLocalizator,
    cornerFamily: Int,
    cornerSize: Float
): ShapeAppearanceModel.Builder {
    // In RTL the start edge is the right side, so top-start becomes top-right.
    return if (uiLocalizator.isRtl()) {
        setTopRightCorner(cornerFamily, cornerSize)
    } else {
        setTopLeftCorner(cornerFamily, cornerSize)
    }
}

fun ShapeAppearanceModel.Builder.setTopEndCorner(
    uiLocalizator: UiLocalizator,
    cornerFamily: Int,
    cornerSize: Float
): ShapeAppearanceModel.Builder {
    // End is the left side in RTL and the right side otherwise.
    return if (uiLocalizator.isRtl()) {
        setTopLeftCorner(cornerFamily, cornerSize)
    } else {
        setTopRightCorner(cornerFamily, cornerSize)
    }
}

fun ShapeAppearanceModel.Builder.setBottomEndCorner(
    uiLocalizator: UiLocalizator,
    cornerFamily: Int,
    cornerSize: Float
): ShapeAppearanceModel.Builder {
    // Bottom-end follows the same mirroring as top-end.
    return if (uiLocalizator.isRtl()) {
        setBottomLeftCorner(cornerFamily, cornerSize)
    } else {
        setBottomRightCorner(cornerFamily, cornerSize)
    }
}
