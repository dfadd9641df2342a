/*
 * Event from a source carrying a numeric code, a message and a detail, which start as 0, null and
 * null.
 */
package crypto;

import java.util.EventObject;

public class StatusEvent extends EventObject {
   public int code = 0;
   public String detail = null;
   public String message = null;

   public StatusEvent(Object source) {
      super(source);
   }
}
