package crypto;

import java.util.EventObject;

public class CryptoEvent extends EventObject {
   public byte[] payload = null;

   public CryptoEvent(Object source) {
      super(source);
   }
}
