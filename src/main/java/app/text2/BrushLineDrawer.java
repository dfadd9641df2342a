/*
 * Paints every paragraph of a MultiParagraph top to bottom on a canvas, all inside one save and
 * restore. After painting each paragraph it moves the canvas down by that paragraph's height.
 * Solid colors and single-paragraph text use the brush as given. A gradient brush instead gets one
 * shader sized to the whole block, and every paragraph shares it.
 */
package app.text2;

import android.graphics.Matrix;
import android.graphics.Shader;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.SizeUtilsKt;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import ui.graphics.GradientBrush;
import androidx.compose.ui.graphics.ShaderBrush;
import ui.graphics.Shadow;
import ui.graphics.SolidColor;

import java.util.Iterator;

public abstract class BrushLineDrawer {
   public static final void drawLines(MultiParagraph paragraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle, int blendMode) {
      canvas.save();
      // With zero or one paragraph there is no block to span, so any brush type is painted per
      // paragraph as given.
      if (paragraph.getLines().size() <= 1) {
         drawLinesPlain(paragraph, canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
      } else if (brush instanceof SolidColor) {
         drawLinesPlain(paragraph, canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
      } else if (brush instanceof GradientBrush) {
         // The shader size is the widest paragraph by the summed heights, e.g. paragraphs of
         // 100x20 and 80x30 give 100x50.
         float maxWidth = 0.0F;
         float totalHeight = 0.0F;
         Iterator sizeIterator = paragraph.getLines().iterator();

         while(sizeIterator.hasNext()) {
            ParagraphInfo info = (ParagraphInfo)sizeIterator.next();
            totalHeight += info.getParagraph().getHeight();
            maxWidth = Math.max(maxWidth, info.getParagraph().getWidth());
         }

         // One shader spans all paragraphs; its local matrix is shifted for each paragraph drawn.
         Shader shader = ((GradientBrush)brush).createShader(SizeUtilsKt.packSize(maxWidth, totalHeight));
         Matrix matrix = new Matrix();
         shader.getLocalMatrix(matrix);
         Iterator drawIterator = paragraph.getLines().iterator();

         while(drawIterator.hasNext()) {
            ParagraphInfo info = (ParagraphInfo)drawIterator.next();
            info.getParagraph().paint(canvas, ShaderBrush.fromShader(shader), alpha, shadow, decoration, drawStyle, blendMode);
            canvas.translate(0.0F, info.getParagraph().getHeight());
            // setTranslate replaces any earlier translation rather than adding to it; the offset
            // set here applies to the next paragraph painted.
            matrix.setTranslate(0.0F, -info.getParagraph().getHeight());
            shader.setLocalMatrix(matrix);
         }
      }

      // Undoes every translate above, leaving the caller's canvas as it was; with several
      // paragraphs and a brush that is neither SolidColor nor GradientBrush, only this save and
      // restore run.
      canvas.restore();
   }

   /**
    * Uses the brush unchanged and leaves its translations for the caller's restore to undo.
    */
   private static final void drawLinesPlain(MultiParagraph paragraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle, int blendMode) {
      Iterator iterator = paragraph.getLines().iterator();

      while(iterator.hasNext()) {
         ParagraphInfo info = (ParagraphInfo)iterator.next();
         info.getParagraph().paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
         canvas.translate(0.0F, info.getParagraph().getHeight());
      }

   }
}
