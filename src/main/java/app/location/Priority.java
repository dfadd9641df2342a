/*
 * Two priority levels, whose entries are cached once in a read-only EnumEntries list.
 */
package app.location;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Priority {
  HIGH,
  LOW;

  public static EnumEntries<Priority> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
