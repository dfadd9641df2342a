package com.ixbevex.coreui.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Glide transformation that rounds the image corners by [radius] pixels and draws a [strokeWidth]
 * pixel border of [strokeColor] along the rounded bounds (a width of 0 draws no border). Without a
 * width, the border is one dp wide.
 */
class RoundedCornersWithBoundsTransformation @JvmOverloads constructor(
    context: Context,
    private val radius: Int,
    @ColorInt private val strokeColor: Int,
    private val strokeWidth: Int = Math.max(1, context.resources.displayMetrics.density.toInt()),
    private val cornerType: CornerType = CornerType.ALL
) : BitmapTransformation() {

    enum class CornerType { ALL }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(bounds, radius.toFloat(), radius.toFloat(), imagePaint)
        if (strokeWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half the width to keep the
            // whole border inside the bitmap.
            val half = strokeWidth / 2f
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = strokeColor
                this.strokeWidth = this@RoundedCornersWithBoundsTransformation.strokeWidth.toFloat()
            }
            canvas.drawRoundRect(
                RectF(half, half, width - half, height - half),
                radius.toFloat(), radius.toFloat(), strokePaint
            )
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$strokeColor$strokeWidth$cornerType".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersWithBoundsTransformation && other.radius == radius &&
            other.strokeColor == strokeColor && other.strokeWidth == strokeWidth &&
            other.cornerType == cornerType

    override fun hashCode(): Int = "$ID$radius$strokeColor$strokeWidth$cornerType".hashCode()

    private companion object {
        const val ID = "com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation"
    }
}
