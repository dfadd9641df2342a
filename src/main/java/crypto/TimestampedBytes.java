/*
 * Pairs key and value arrays, stored uncopied, with creation time in milliseconds.
 */
package crypto;

public class TimestampedBytes {
   public byte[] key;
   public byte[] value;
   public long timestamp;
   public String label;

   public TimestampedBytes(byte[] k, byte[] v) {
      this.key = k;
      this.value = v;
      this.timestamp = System.currentTimeMillis();
   }
}
