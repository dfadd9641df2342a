/*
 * A stateless singleton hands out two drawing lambdas over an ImagePainter: b draws nothing, while
 * c forwards size, alpha and filter to drawInto. Its suspend methods return at once, and its
 * nested builder returns this same instance.
 */
package com.bumptech.glide.integration.compose

import drawing.DrawingScope
import geometry.Size2
import graphics.PaintFilter
import painting.ImagePainter

internal object a_2 : g_2 {

    object a_3 : g_2.a_2 {

        override fun build(): com.bumptech.glide.integration.compose.a_2 =
            com.bumptech.glide.integration.compose.a_2
    }

    override suspend fun b() {}

    override fun a() = b

    override fun d() = c

    /**
     * The passed function is never called.
     */
    override suspend fun c(function: () -> Unit) {}

    private val b: DrawingScope.(ImagePainter, Size2, Float, PaintFilter?) -> Unit =
        { _, _, _, _ -> }

    private val c: DrawingScope.(ImagePainter, Size2, Float, PaintFilter?) -> Unit =
        { painter, size, alpha, colorFilter ->
            painter.drawInto(
                this,
                size,
                alpha,
                colorFilter,
            )
        }
}
