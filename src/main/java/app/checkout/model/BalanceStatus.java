/*
 * Two balance states, UNAVAILABLE and DEBT; getEntries returns a Kotlin EnumEntries built once
 * from values() when the class loads.
 */
package app.checkout.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BalanceStatus {
   UNAVAILABLE,
   DEBT;

   private static final EnumEntries<BalanceStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<BalanceStatus> getEntries() {
      return $ENTRIES;
   }
}
