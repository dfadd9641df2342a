/*
 * Lists three item states and exposes them, in declaration order, through one shared EnumEntries
 * built once at class load.
 */
package app.customizable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemState {
  NORMAL, DISABLED, SELECTED;

  private static final EnumEntries entries;
  static {
    entries = EnumEntriesKt.enumEntries(values());
  }

  public static EnumEntries<ItemState> getEntries() {
    return entries;
  }
}
