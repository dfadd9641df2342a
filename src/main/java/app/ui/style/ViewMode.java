/*
 * Four display modes; getEntries returns a Kotlin EnumEntries built once from values(), in
 * declaration order.
 */
package app.ui.style;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewMode {
   WITH_NAME,
   WITHOUT_TEXT,
   WITH_TEXT,
   ANIMATED;

   private static final EnumEntries<ViewMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ViewMode> getEntries() {
      return $ENTRIES;
   }
}
