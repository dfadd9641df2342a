/*
 * Maps an Android Log priority constant to a lowercase name, for example Log.WARN to "warn". Any
 * value outside the six Log levels returns an empty string instead of throwing.
 */
package app.log;

import android.util.Log;

public abstract class LogLevelNames {
  public static final String levelName(int levelValue) {
    return mapLevel(levelValue);
  }

  private static final String mapLevel(int levelValue) {
    switch (levelValue) {
      case Log.VERBOSE:
        return "verbose";
      case Log.DEBUG:
        return "debug";
      case Log.INFO:
        return "info";
      case Log.WARN:
        return "warn";
      case Log.ERROR:
        return "error";
      case Log.ASSERT:
        return "assert";
      default:
        return "";
    }
  }
}
