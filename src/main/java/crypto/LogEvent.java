/*
 * EventObject carrying a message string that starts as null.
 */
package crypto;

import java.util.EventObject;

public class LogEvent extends EventObject
{
   public String message;

   public LogEvent(Object source) {
      super(source);
      this.message = null;
   }
}
