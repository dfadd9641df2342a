/*
 * Paints a chat bubble into an offscreen ARGB bitmap and copies it to the target canvas. The whole
 * area is filled with the background colour, then the bubble or alternate path is cut out with
 * CLEAR and optionally outlined. Bounds changes rebuild both the buffer and the paths, shape
 * setters rebuild only the paths, and right-to-left layouts are mirrored.
 */
package ui.bubble

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import app.resources2.ColorResources
import app.resources2.DimenResources
import util.ResourceUtils
import kotlin.math.pow
import kotlin.math.sqrt

class BubbleDrawable(context: Context) : Drawable() {
  /**
   * Shape flags rebuild the paths against the current bounds; setting the same value again skips
   * both the rebuild and the redraw.
   */
  var arrowOnLeft = false
    set(value) {
      if (field != value) {
        field = value
        buildPaths()
        invalidateSelf()
      }
    }

  var altShape = false
    set(value) {
      if (field != value) {
        field = value
        buildPaths()
        invalidateSelf()
      }
    }

  var strokeEnabled = true
    set(value) {
      if (field != value) {
        field = value
        invalidateSelf()
      }
    }

  private val cornerRadius = context.resources.getDimension(DimenResources.bubbleCornerRadius)

  private val inset = context.resources.getDimension(DimenResources.bubbleInset)
  private val tailWidth = context.resources.getDimension(DimenResources.bubbleTailWidth)
  private val tailHeight = context.resources.getDimension(DimenResources.bubbleTailHeight)

  private val bubblePath = Path()
  private val tailPath = Path()
  private var bitmap: Bitmap? = null
  private var bitmapCanvas: Canvas? = null
  private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ResourceUtils.getColor(context, ColorResources.bubbleBackground)
  }

  private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ResourceUtils.getColor(context, ColorResources.bubbleCutout)
    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
  }

  private val strokePaint = Paint().apply {
    isAntiAlias = true
    color = ResourceUtils.getColor(context, ColorResources.bubbleStroke)
    style = Paint.Style.STROKE
    strokeWidth = ResourceUtils.dpToPx(context, 1f)
  }

  private fun isLayoutRtl() =
    DrawableCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

  private fun createBuffer() {
    // Bounds of zero width or height make createBitmap throw, so empty bounds leave no buffer and
    // drawing is skipped.
    if (bounds.width() <= 0 || bounds.height() <= 0) {
      bitmap = null
      bitmapCanvas = null
      return
    }
    bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
    bitmapCanvas = Canvas(bitmap!!)
  }

  private fun buildPaths() {
    val right = bounds.width() - inset
    val bottom = bounds.height() - inset
    bubblePath.reset()
    // When arrowOnLeft is false, the round rect starts tailWidth further right, leaving that gap
    // on the left.
    val left = if (arrowOnLeft) inset else inset + tailWidth
    bubblePath.addRoundRect(
      left, inset, right, bottom,
      cornerRadius, cornerRadius, Path.Direction.CW
    )
    tailPath.reset()
    // The tail outline starts at the bottom-left inset corner and curves up along a quarter oval
    // that ends at x = tailWidth, tailHeight above the bottom.
    tailPath.moveTo(inset, bottom)
    tailPath.arcTo(
      inset + -tailWidth, bottom - (tailHeight * 2),
      tailWidth, bottom,
      90f, -90f, false
    )

    // For example, with cornerRadius 8: 64 × 1.414 ≈ 90.5, whose root is about 9.51, so this
    // path's corners are slightly larger than the round rect's.
    val realCornerRadius = sqrt(cornerRadius.pow(2) * sqrt(2f))
    tailPath.lineTo(tailWidth, inset + realCornerRadius)

    // For example, right 20, tailWidth 8 and radius 9.51 give 12 against 19.02, so the else branch
    // closes the top with a half-oval arc instead of two corners and a straight edge.
    if (right - tailWidth > realCornerRadius * 2) {
      tailPath.quadTo(
        tailWidth, inset,
        tailWidth + realCornerRadius, inset
      )
      tailPath.lineTo(right - realCornerRadius, inset)
      tailPath.quadTo(
        right, inset,
        right, inset + realCornerRadius
      )
    } else {
      tailPath.arcTo(
        tailWidth, inset,
        right, right - tailWidth,
        180f, 180f, false
      )
    }

    tailPath.lineTo(right, bottom - realCornerRadius)
    tailPath.quadTo(
      right, bottom,
      right - realCornerRadius, bottom
    )
    tailPath.lineTo(inset, bottom)
  }

  override fun draw(canvas: Canvas) {
    if (bitmapCanvas == null) {
      createBuffer()
    }

    // The buffer is created lazily; while the bounds are empty it stays null and nothing is drawn.
    val buffer = bitmapCanvas ?: return

    // Mirrors around the centre of the bounds; the save is matched by the restore after the paths
    // are drawn.
    if (isLayoutRtl()) {
      buffer.save()
      buffer.scale(-1f, 1f, bounds.width() / 2f, bounds.height() / 2f)
    }

    // The background covers the buffer first, so the cleared path becomes a transparent hole in
    // it.
    buffer.drawRect(bounds, backgroundPaint)

    if (altShape) {
      buffer.drawPath(tailPath, clearPaint)
      if (strokeEnabled) {
        buffer.drawPath(tailPath, strokePaint)
      }
    } else {
      buffer.drawPath(bubblePath, clearPaint)
      if (strokeEnabled) {
        buffer.drawPath(bubblePath, strokePaint)
      }
    }

    if (isLayoutRtl()) {
      buffer.restore()
    }

    canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
  }

  override fun setAlpha(alpha: Int) {
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
  }

  @Deprecated(
    "Deprecated in Java",
    ReplaceWith("PixelFormat.TRANSLUCENT"),
    level = DeprecationLevel.ERROR
  )
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun isAutoMirrored(): Boolean = true

  /**
   * Each size change allocates a bitmap of the new size and recomputes both paths, because all
   * their coordinates come from the bounds width and height.
   */
  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    createBuffer()
    buildPaths()
  }
}
