/*
 * Converts between longs and byte arrays in little-endian order, reading the bytes in its own loop
 * and writing through ByteCodec.
 */
package crypto;

public class LittleEndianLongConverter extends LongByteConverter {
   @Override
   public long readLong(byte[] data, int offset, int len) {
      String encoding = ByteCodec.ENCODING;
      long accum = 0L;

      // Reads from the last byte back to the first, so {0x01, 0x02} gives 0x0201; if offset + len
      // exceeds data.length, the loop never runs and 0 is returned.
      for(; len > 0 && offset + len <= data.length; --len) {
         accum = accum << 8 | data[offset + len - 1] & 0xff;
      }

      return accum;
   }

   @Override
   public void writeLong(long value, byte[] out, int off, int size) {
      ByteCodec.writeLongLE(value, out, off, size);
   }
}
