/*
 * Builds a marker image by copying a drawable resource onto a fresh ARGB_8888 bitmap of the same
 * size and drawing the eta text over it in white, anti-aliased. The text size and x/y offsets come
 * from dimension resources referenced through Images, and the result is wrapped by
 * ImageFactory.fromBitmap.
 */
package app.map2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.card.loadBitmap
import app.imaging.ImageFactory
import app.map.BitmapDescriptor2
import app.session.Images

fun Context.textToBitmap(resource:Int, eta:String):BitmapDescriptor2 {
    val source = loadBitmap(resource)
    val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.textSize = resources.getDimensionPixelSize(Images.imageD).toFloat()
    paint.color = Color.WHITE
    paint.isAntiAlias = true
    canvas.drawBitmap(source, 0.0f, 0.0f, paint)
    // Android's drawText treats the y value as the text baseline, not its top edge.
    canvas.drawText(eta,resources.getDimensionPixelSize(Images.imageB).toFloat(),resources.getDimensionPixelSize(Images.imageC).toFloat(),paint)
    return ImageFactory.fromBitmap(bitmap)       }
