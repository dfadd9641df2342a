/*
 * Provides a fixed set of text styles for composable code, each read live from the Material 3
 * typography that the enclosing MaterialTheme supplies. Each Theme constant holds a shared style
 * function, and getValue runs that function inside its own replace group of the caller's Composer.
 * Callers pick a constant and call getValue during composition. Nothing is cached, so a theme
 * change shows up on the next composition.
 */
package app.daltetia.theme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;

public interface AppTextStyle {
   /**
    * Must be called during composition with the active Composer; mask is the caller's change bits
    * and is used here only for trace events.
    */
   TextStyle getValue(Composer composer, int mask);

   enum Theme implements AppTextStyle {
      DISPLAY_LARGE(DisplayLargeStyle.INSTANCE),
      DISPLAY_MEDIUM(DisplayMediumStyle.INSTANCE),
      DISPLAY_SMALL(DisplaySmallStyle.INSTANCE),
      HEADLINE_LARGE(HeadlineLargeStyle.INSTANCE),
      HEADLINE_MEDIUM(HeadlineMediumStyle.INSTANCE),
      HEADLINE_SMALL(HeadlineSmallStyle.INSTANCE),
      TITLE_LARGE(TitleLargeStyle.INSTANCE),
      TITLE_MEDIUM(TitleMediumStyle.INSTANCE),
      TITLE_SMALL(TitleSmallStyle.INSTANCE),
      BODY_LARGE(BodyLargeStyle.INSTANCE),
      BODY_MEDIUM(BodyMediumStyle.INSTANCE),
      BODY_SMALL(BodySmallStyle.INSTANCE),
      LABEL_LARGE(LabelLargeStyle.INSTANCE),
      LABEL_MEDIUM(LabelMediumStyle.INSTANCE),
      LABEL_SMALL(LabelSmallStyle.INSTANCE);

      /**
       * Constants in declaration order, built once and handed out by getEntries.
       */
      private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
      private final Function2<Composer, Integer, TextStyle> textStyleValueRetriever;

      Theme(Function2<? super Composer, ? super Integer, TextStyle> textStyleValueRetriever) {
         this.textStyleValueRetriever = (Function2)textStyleValueRetriever;
      }

      public static EnumEntries<AppTextStyle.Theme> getEntries() {
         return ENTRIES;
      }

      @Override
      public TextStyle getValue(Composer composer, int mask) {
         // Opens a replace group under a fixed key so the Composer can match this call's slots on
         // recomposition; it must stay paired with endReplaceGroup before the return.
         composer.startReplaceGroup(-487142205);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-487142205, mask, -1, "com.ixbevex.daltetia.entity.AppTextStyle.Theme.<get-value> (AppTextStyle.kt:36)");
         }

         // Passes 0 as the change bits instead of mask, so the style function gets no change
         // information from the caller.
         TextStyle style = this.textStyleValueRetriever.invoke(composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         composer.endReplaceGroup();
         return style;
      }
   }
}
