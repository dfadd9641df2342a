/*
 * Four IntParams for the client and server write keys and IVs, each created with the object.
 */
package crypto;

public class KeySet {
   public IntParams clientWriteKey;
   public IntParams serverWriteKey;
   public IntParams clientWriteIv;
   public IntParams serverWriteIv;

   public KeySet() {
      this.clientWriteKey = new IntParams();
      this.serverWriteKey = new IntParams();
      this.clientWriteIv = new IntParams();
      this.serverWriteIv = new IntParams();
   }
}
