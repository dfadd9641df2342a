/*
 * Singleton helper that wraps a Typeface in a new TypefaceSpan, a constructor Android offers from
 * API level 28.
 */
package app.text2;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

final class TypefaceSpans {
   public static final TypefaceSpans instance = new TypefaceSpans();

   private TypefaceSpans() {
   }

   public final TypefaceSpan createTypefaceSpan(Typeface typeface) {
      return new TypefaceSpan(typeface);
   }
}
