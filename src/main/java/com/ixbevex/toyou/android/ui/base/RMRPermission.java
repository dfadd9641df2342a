package com.ixbevex.toyou.android.ui.base;

/**
 * Runtime permissions that the raw MVP screens ask for through BaseView.askForPermission; a
 * constant carries the platform permission name. No screen of this version asks for one yet.
 */
public enum RMRPermission {
  ;

  private final String name;

  RMRPermission(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /** The constant for a platform permission name, or null when the name is not one of them. */
  public static RMRPermission fromRawName(String rawName) {
    for (RMRPermission permission : values()) {
      if (permission.name.equals(rawName)) {
        return permission;
      }
    }
    return null;
  }
}
