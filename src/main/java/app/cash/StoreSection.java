/*
 * Defines two store sections, CATALOG and CHECKOUT, and exposes them as a cached Kotlin
 * EnumEntries list.
 */
package app.cash;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoreSection {
   CATALOG,
   CHECKOUT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<StoreSection> getEntries() {
      return $ENTRIES;
   }
}
