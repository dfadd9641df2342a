/*
 * Builds paragraphs and maps text direction settings to integer codes. createParagraph only
 * forwards its arguments to ParagraphImpl, passing the font loader before density.
 * resolveTextDirection turns a TextDirection value into a code from 0 to 3, consulting the first
 * locale only for Default and Locale. shouldUseDefaultDirection reports whether a style's locale
 * tag fails to match the RTL language tag.
 */
package app.text2;

import androidx.core.text.TextUtilsCompat;

import font.FontFamilyResolver;
import locale.LocaleList2;
import text.LanguageTag;
import text.LocaleConfig;
import text.LocaleItem;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.unit.Density;

import java.util.List;
import java.util.Locale;

public abstract class ParagraphUtils {
   public static final Paragraph createParagraph(String text, TextStyle style, List spanStyles, List placeholders, Density density, FontFamilyResolver.Loader fontFamilyResolver) {
      return new ParagraphImpl(text, style, spanStyles, placeholders, fontFamilyResolver, density);
   }

   /**
    * False only when the style's locale config yields an item whose tag parses and matches the RTL
    * tag; a null at any step gives true.
    */
   private static final boolean checkDefaultDirection(TextStyle style) {
      boolean matchesRtl = false;
      LanguageTag tag = null;
      LocaleConfig config = style.getLocaleConfig();
      LocaleItem item;
      if (config != null) {
         item = config.getLocaleItem();
      } else {
         item = null;
      }

      if (item != null) {
         tag = LanguageTag.of(item.getTag());
      }

      if (tag != null) {
         matchesRtl = LanguageTag.matches(tag.getValue(), LanguageTag.Companion.getRtl());
      }

      return matchesRtl ^ true;
   }

   /**
    * AnyRtlLtr gives 2, Ltr 3, Rtl 0 and FirstStrong 1; Default and Locale depend on the locale,
    * and any other value throws IllegalStateException.
    */
   public static final int resolveTextDirection(int textDirection, LocaleList2 localeList) {
      int result = 2;
      if (!TextDirection.matches(textDirection, TextDirection.Companion.getAnyRtlLtr())) {
         if (!TextDirection.matches(textDirection, TextDirection.Companion.getLtr())) {
            if (TextDirection.matches(textDirection, TextDirection.Companion.getRtl())) {
               return 0;
            }

            if (TextDirection.matches(textDirection, TextDirection.Companion.getFirstStrong())) {
               return 1;
            }

            // Reached only by values other than the four above; Default or Locale continue,
            // anything else throws.
            if (TextDirection.matches(textDirection, TextDirection.Companion.getDefault()) ? false : !TextDirection.matches(textDirection, TextDirection.Companion.getLocale())) {
               throw new IllegalStateException("Invalid TextDirection.");
            }

            // Falls back to the default locale when no locale list is given.
            Locale locale;
            // A non-null list is read at index 0 without a size check, so it must hold at least
            // one entry; a null Locale there also falls back.
            if (localeList == null || (locale = localeList.get(0).getLocale()) == null) {
               locale = Locale.getDefault();
            }

            int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
            // Returns 2 for any layout direction except 1; a locale giving 1 falls through to the
            // assignment below and yields 3.
            if (layoutDirection == 0 || layoutDirection != 1) {
               return result;
            }
         }

         // Reached by Ltr and by Default or Locale with layout direction 1; AnyRtlLtr skips the
         // outer block and keeps 2.
         result = 3;
      }

      return result;
   }

   public static final boolean shouldUseDefaultDirection(TextStyle style) {
      return checkDefaultDirection(style);
   }
}
