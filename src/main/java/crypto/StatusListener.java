/*
 * A callback interface that reports progress as an amount with a count, and errors as a code with
 * a message.
 */
package crypto;

public interface StatusListener {
   void notifyProgress(long progress, int count);

   void notifyError(int code, String message);
}
