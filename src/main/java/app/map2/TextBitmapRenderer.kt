package app.map2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.card.loadBitmap
import app.imaging.ImageFactory
import app.map.BitmapDescriptor2
import app.session.Images

fun Context.textToBitmap(resource:Int, eta:String):BitmapDescriptor2 {
    val bitmap0 = loadBitmap(resource)
    // Draws onto a fresh ARGB_8888 copy of the same size, so the loaded bitmap itself is not drawn
    // on.
    val bitmap = Bitmap.createBitmap(bitmap0.width, bitmap0.height, Bitmap.Config.ARGB_8888)
    val canvas2 = Canvas(bitmap)
    val x = Paint()
    x.textSize = resources.getDimensionPixelSize(Images.imageD).toFloat()
    x.color = -1
    x.isAntiAlias = true
    // The same Paint draws both layers, so the base image and the text share the anti-aliasing and
    // the white color set above.
    canvas2.drawBitmap(bitmap0, 0.0f, 0.0f, x)
    canvas2.drawText(eta,resources.getDimensionPixelSize(Images.imageB).toFloat(),resources.getDimensionPixelSize(Images.imageC).toFloat(),x)
    return ImageFactory.fromBitmap(bitmap)       }
