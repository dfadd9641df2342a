/*
 * Sets a TextPaint's alpha from a fraction clamped to 0..1 and scaled to 0..255.
 */
package app.text2;

import android.text.TextPaint;

public abstract class PaintUtils {
   public static final void applyAlpha(TextPaint paint, float alpha) {
      // NaN leaves the paint untouched; e.g. 0.5 gives round(127.5) = 128, and 1.7 clamps to 255.
      if (!Float.isNaN(alpha)) {
         float clamped;
         if (alpha < 0.0F) {
            clamped = 0.0F;
         } else {
            clamped = alpha;
            if (alpha > 1.0F) {
               clamped = 1.0F;
            }
         }

         paint.setAlpha(Math.round(clamped * (float)255));
      }

   }
}
