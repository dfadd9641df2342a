/*
 * Provides a linear gradient brush whose endpoints are fractions of the drawn area, so one
 * instance fits any size. The shader is built from those fractions once a size is known, and
 * equality covers every setting.
 */
package app.gradient

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

/**
 * Offsets are multiplied by width and height. For example, start (0, 0) and end (0, 1) on a 200 by
 * 100 area give a vertical gradient from (0, 0) to (0, 100).
 */
class ActionSheetGradient(
  private val colors: List<Color>,
  private val colorStops: List<Float>,
  private val start: Offset,
  private val end: Offset,
  private val tileMode: TileMode = TileMode.Clamp,
) : ShaderBrush() {
  // start and end are relative to the size the shader is created for
  override fun createShader(size: Size): Shader = LinearGradientShader(
    Offset(size.width * this.start.x, size.height * this.start.y),
    Offset(size.width * this.end.x, size.height * this.end.y),
    this.colors,
    this.colorStops,
    this.tileMode
  )

  /**
   * Two brushes are equal only when all five settings match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionSheetGradient) return false
    if (colors != other.colors) return false
    if (colorStops != other.colorStops) return false
    if (start != other.start) return false
    if (end != other.end) return false
    if (tileMode != other.tileMode) return false
    return true
  }

  /**
   * Hashes the same five fields as equals, so equal brushes get equal hashes.
   */
  override fun hashCode(): Int {
    var result = colors.hashCode()
    result = 31 * result + colorStops.hashCode()
    result = 31 * result + start.hashCode()
    result = 31 * result + end.hashCode()
    result = 31 * result + tileMode.hashCode()
    return result
  }

  override fun toString(): String {
    // Offsets that are not specified are left out of the text.
    val startValue = if (start.isSpecified) {
      "start=$start, "
    } else {
      ""
    }
    val endValue = if (end.isSpecified) {
      "end=$end, "
    } else {
      ""
    }
    return "ParamsActionSheetScreenGradient(colors=$colors, colorStops=$colorStops, $startValue$endValue" +
      "tileMode=$tileMode)"
  }
}
