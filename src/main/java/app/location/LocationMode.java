/*
 * Two location modes, with a read-only EnumEntries list built once from values() and shared by
 * every getEntries call.
 */
package app.location;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationMode {
  LAST_KNOWN,
  CURRENT;

  public static EnumEntries<LocationMode> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
