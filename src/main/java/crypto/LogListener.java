/*
 * Logging callbacks taking a level and message, with fireLog also taking a tag.
 */
package crypto;

public interface LogListener {
   void onInfo(int level, String message);

   void onWarning(int level, String message);

   void fireLog(int level, String tag, String message);
}
