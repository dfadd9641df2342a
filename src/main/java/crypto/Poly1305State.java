/*
 * Keeps a Poly1305 accumulator h in five 32-bit limbs, key limbs r, and a 16-byte buffer for input
 * that does not yet fill a block. update tops up the buffer, sends whole blocks to processBlocks
 * and keeps the rest. processBlocks adds each block with the high bit from keyPortion, then
 * multiplies by r modulo 2^130 - 5. reset also clears r and pad, so r must be loaded after any
 * reset and before update, or every block is multiplied by zero.
 */
package crypto;

public class Poly1305State {
   public int[] pad;
   public int[] r;
   public int[] h;
   /**
    * Between calls, bufferUsed holds the count of valid bytes in buffer, from 0 to 15.
    */
   public int bufferUsed;
   public byte[] buffer;
   public byte[] pending;

   public Poly1305State() {
      this.pad = new int[4];
      this.r = new int[4];
      this.h = new int[5];
      this.bufferUsed = 0;
      this.buffer = new byte[16];
      this.pending = new byte[0];
      this.reset();
   }

   public void reset() {
      this.bufferUsed = 0;

      for(int i = 0; i < 16; ++i) {
         this.buffer[i] = 0;
      }

      for(int i = 0; i < 4; ++i) {
         this.r[i] = 0;
         this.pad[i] = 0;
      }

      for(int i = 0; i < 5; ++i) {
         this.h[i] = 0;
      }

      this.pending = new byte[0];
   }

   public void update(byte[] data, int offset, int messageSize) {
      if (messageSize != 0) {
         int len;
         // With 10 bytes held, 4 new bytes extend the buffer to 14. With 20 new bytes, 6 fill the
         // buffer, it is processed, and the last 14 are kept.
         if (this.bufferUsed > 0) {
            len = 16 - this.bufferUsed;
            if (messageSize < len) {
               System.arraycopy(data, offset, this.buffer, this.bufferUsed, messageSize);
               this.bufferUsed += messageSize;
               return;
            }

            System.arraycopy(data, offset, this.buffer, this.bufferUsed, len);
            // keyPortion 1 marks each of these as a full block.
            this.processBlocks(this.buffer, 16, 0, 1, this);
            offset += len;
            messageSize -= len;
         }

         // Whole blocks are read straight from data, and only the remainder under 16 bytes is
         // copied.
         len = messageSize % 16;
         int toProcess = messageSize - len;
         if (toProcess >= 16) {
            this.processBlocks(data, toProcess, offset, 1, this);
            offset += toProcess;
         }

         if (len > 0) {
            System.arraycopy(data, offset, this.buffer, 0, len);
         }

         this.bufferUsed = len;
      }

   }

   /**
    * length should be a multiple of 4, and out needs length / 4 slots.
    */
   public final void decodeLittleEndian(byte[] data, int offset, int length, int[] out) {
      int len = offset + length;
      int outIdx = 0;

      while(offset < len) {
         out[outIdx] = data[offset + 3] << 24 & -16777216 | data[offset + 2] << 16 & 16711680 | data[offset + 1] << 8 & '\uff00' | data[offset] & 255;
         ++outIdx;
         offset += 4;
      }

   }

   /**
    * Works on keyState's limbs, which update passes as this. Bytes past the last whole block are
    * not touched.
    */
   public final void processBlocks(byte[] data, int dataLen, int dataOffset, int keyPortion, Poly1305State keyState) {
      int r1 = keyState.r[1];
      // The factor 5/4 is exact only when the low two bits of r[1] to r[3] are zero, as Poly1305
      // key clamping ensures.
      int s1 = r1 + (r1 >>> 2);
      int r2 = keyState.r[2];
      int s2 = r2 + (r2 >>> 2);
      int r3 = keyState.r[3];
      int s3 = r3 + (r3 >>> 2);

      while(dataLen >= 16) {
         // add the next little-endian 16-byte block to the accumulator
         int[] h = keyState.h;
         int w0 = data[dataOffset + 3] << 24 & -16777216 | data[dataOffset + 2] << 16 & 16711680 | data[dataOffset + 1] << 8 & '\uff00' | data[dataOffset] & 255;
         // Masking with 4294967295L reads each limb as unsigned, and the high half of each sum
         // carries into the next limb.
         long sum0 = ((long)h[0] & 4294967295L) + ((long)w0 & 4294967295L);
         int h0 = (int)sum0;
         h[0] = h0;
         int w1 = data[dataOffset + 7] << 24 & -16777216 | data[dataOffset + 6] << 16 & 16711680 | data[dataOffset + 5] << 8 & '\uff00' | data[dataOffset + 4] & 255;
         long sum1 = ((long)h[1] & 4294967295L) + (sum0 >>> 32) + ((long)w1 & 4294967295L);
         int h1 = (int)sum1;
         h[1] = h1;
         int w2 = data[dataOffset + 11] << 24 & -16777216 | data[dataOffset + 10] << 16 & 16711680 | data[dataOffset + 9] << 8 & '\uff00' | data[dataOffset + 8] & 255;
         long sum2 = ((long)h[2] & 4294967295L) + (sum1 >>> 32) + ((long)w2 & 4294967295L);
         int h2 = (int)sum2;
         h[2] = h2;
         int w3 = data[dataOffset + 15] << 24 & -16777216 | data[dataOffset + 14] << 16 & 16711680 | data[dataOffset + 13] << 8 & '\uff00' | data[dataOffset + 12] & 255;
         long sum3 = ((long)h[3] & 4294967295L) + (sum2 >>> 32) + ((long)w3 & 4294967295L);
         int h3 = (int)sum3;
         h[3] = h3;
         // keyPortion is added at bit 128, the extra 1 appended to each full block.
         int h4 = (int)(sum3 >>> 32) + keyPortion + h[4];
         h[4] = h4;
         // multiply by r modulo 2^130 - 5; s1..s3 carry the factor 5/4 for wrapped limbs
         int r0 = keyState.r[0];
         // h4 stays a few bits wide (at most 4 after the last reduction, plus a carry and
         // keyPortion), so this product is kept in an int.
         int h4r0 = h4 * r0;
         h[4] = h4r0;
         long d0 = ((long)h0 & 4294967295L) * (long)r0 + ((long)h1 & 4294967295L) * (long)s3 + ((long)h2 & 4294967295L) * (long)s2 + ((long)h3 & 4294967295L) * (long)s1;
         int m0 = (int)d0;
         h[0] = m0;
         long d1 = ((long)h0 & 4294967295L) * (long)r1 + ((long)h1 & 4294967295L) * (long)r0 + ((long)h2 & 4294967295L) * (long)s3 + ((long)h3 & 4294967295L) * (long)s2 + (long)h4 * (long)s1 + (d0 >>> 32);
         int m1 = (int)d1;
         h[1] = m1;
         long d2 = ((long)h0 & 4294967295L) * (long)r2 + ((long)h1 & 4294967295L) * (long)r1 + ((long)h2 & 4294967295L) * (long)r0 + ((long)h3 & 4294967295L) * (long)s3 + (long)h4 * (long)s2 + (d1 >>> 32);
         int m2 = (int)d2;
         h[2] = m2;
         long d3 = ((long)h0 & 4294967295L) * (long)r3 + ((long)h1 & 4294967295L) * (long)r2 + ((long)h2 & 4294967295L) * (long)r1 + ((long)h3 & 4294967295L) * (long)r0 + (long)h4 * (long)s3 + (d2 >>> 32);
         int m3 = (int)d3;
         h[3] = m3;
         int top = h4r0 + (int)(d3 >>> 32);
         h[4] = top;
         // fold the bits above 2^130 back in as (top >> 2) * 5
         int fold = (top >>> 2) + (top & -4);
         int h4Low = top & 3;
         h[4] = h4Low;
         int t0 = m0 + fold;
         h[0] = t0;
         // The sign bit is 1 exactly when m0 + fold passed 2^32, which gives the carry without a
         // branch: m0 = 0xFFFFFFFF and fold = 1 give t0 = 0 and c0 = 1.
         int c0 = (t0 ^ (t0 ^ fold | t0 - fold ^ fold)) >>> 31;
         int t1 = m1 + c0;
         h[1] = t1;
         int c1 = ((c0 ^ t1 - c0 | t1 ^ c0) ^ t1) >>> 31;
         int t2 = m2 + c1;
         h[2] = t2;
         int c2 = ((c1 ^ t2 - c1 | t2 ^ c1) ^ t2) >>> 31;
         int t3 = m3 + c2;
         h[3] = t3;
         // h is left only partly reduced, with h[4] holding the low two bits plus the last carry.
         h[4] = h4Low + (((c2 ^ t3 - c2 | t3 ^ c2) ^ t3) >>> 31);
         dataLen -= 16;
         dataOffset += 16;
      }

   }
}
