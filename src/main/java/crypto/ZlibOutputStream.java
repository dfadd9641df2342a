/*
 * Adds a two-byte header and an Adler32 trailer around the output of DeflaterOutput; the header
 * goes before the data and the trailer after the last write.
 */
package crypto;

import java.io.IOException;
import java.io.OutputStream;

public class ZlibOutputStream extends DeflaterOutput {
   public static byte[] zlibHeader = new byte[]{120, -100};
   public Adler32 checksum = new Adler32();

   public ZlibOutputStream(OutputStream out) {
      super(out);
   }

   public void write(byte[] bytes, int offset, int length) throws IOException {
      super.write(bytes, offset, length);
      // The checksum covers the uncompressed bytes passed in, not the deflated output.
      this.checksum.update(bytes, offset, length);
   }

   public void writeHeader() throws IOException {
      this.sink.write(zlibHeader, 0, 2);
   }

   public void writeTrailer() throws IOException {
      byte[] trailer = this.checksum.getBytes();
      this.sink.write(trailer, 0, trailer.length);
   }
}
