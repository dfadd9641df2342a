/*
 * Turns a stored cache policy string into a CacheSetting. parse is the public entry point and
 * forwards to parseInternal, which recognises exactly three constant names.
 */
package app.sync;

import app.banner.CacheSetting;

public abstract class SyncPolicyParser {
   public static final CacheSetting parse(String value) {
      return parseInternal(value);
   }

   // Null or unrecognised values fall back to NEVER.
   private static final CacheSetting parseInternal(String value) {
      if (value != null) {
         int hashCode = value.hashCode();
         // The hashCode switch narrows the input to one candidate, and equals then confirms it, so
         // a different string with the same hash still falls through to NEVER. Matching is
         // case-sensitive, so "save" also yields NEVER.
         switch (hashCode) {
            case -501878906:
               if (value.equals("SAVE_ONLY_WIFI")) {
                  return CacheSetting.SAVE_ONLY_WIFI;
               }
               break;
            case 2537853:
               if (value.equals("SAVE")) {
                  return CacheSetting.SAVE;
               }
               break;
            case 74175084:
               if (value.equals("NEVER")) {
                  return CacheSetting.NEVER;
               }
         }
      }

      return CacheSetting.NEVER;
   }
}
