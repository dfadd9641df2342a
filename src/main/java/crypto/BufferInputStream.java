/*
 * Reads back the bytes collected in a ByteArrayBuilder one at a time. position is the index of the
 * last byte read, so -1 means nothing has been read yet.
 */
package crypto;

import java.io.IOException;
import java.io.InputStream;

public class BufferInputStream extends InputStream {
   public ByteArrayBuilder buffer = new ByteArrayBuilder();
   public int position = -1;

   public int available() throws IOException {
      int remaining;
      if (this.position < 0) {
         remaining = this.buffer.count;
      } else {
         // With count 4 and two bytes read (position 1), this gives 4 - 1 - 1 = 2.
         remaining = this.buffer.count - this.position - 1;
      }

      return remaining;
   }

   public void close() throws IOException {
      this.buffer.reset();
      this.position = -1;
   }

   public int read() throws IOException {
      // The pre-increment moves to the next byte, and & 255 returns it as 0..255.
      if (++this.position >= 0 && this.position < this.buffer.count) {
         return this.buffer.buf[this.position] & 255;
      } else {
         // At the end both position and buffer are reset, so the contents are served only once.
         this.position = -1;
         this.buffer.reset();
         return -1;
      }
   }
}
