/*
 * Three place kinds; getEntries returns one list built once from values() at class load.
 */
package app.address;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum PlaceType {
   HOME,
   WORK,
   OTHER;

   private static final EnumEntries<PlaceType> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PlaceType> getEntries() {
      return ENTRIES;
   }
}
