/*
 * Two-value enum; getEntries returns one shared list of its constants, built once from values().
 */
package app.checkout.mvp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataSource {
  NETWORK,
  SERVER;

  private static final EnumEntries<DataSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<DataSource> getEntries() {
    return $ENTRIES;
  }
}
