package app.log;

public abstract class LogLevelNames {
  public static final String levelName(int levelValue) {
    return mapLevel(levelValue);
  }

  private static final String mapLevel(int levelValue) {
    // Only 2 through 7 have names. Any other value, including 0 or a negative number, falls
    // through to the default.
    switch (levelValue) {
      case 2:
        return "verbose";
      case 3:
        return "debug";
      case 4:
        return "info";
      case 5:
        return "warn";
      case 6:
        return "error";
      case 7:
        return "assert";
      default:
        // Callers get an empty string rather than null for unmapped levels.
        return "";
    }
  }
}
