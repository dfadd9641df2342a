/*
 * Hashes a byte stream into a 160-bit digest. update buffers input into 64-byte blocks, runs
 * processBlock on each full block and counts message bits in countHigh:countLow. doFinal pads the
 * last block, appends that bit count and reads the five-word state out as 20 big-endian bytes.
 * reset must run before reuse, and doFinal marks the instance complete so repeat calls rebuild the
 * same digest without hashing again.
 */
package crypto;

import nts.Bytes;

public class ByteSink2 extends StreamCodec {
  public static final int[] K = {};

  /**
   * Only the first five words serve as chaining state; clone copies all 20.
   */
  public int[] state = new int[20];
  /**
   * Number of bytes currently held in buffer, from 0 to 64; processBlock resets it to 0.
   */
  public int offset = 0;
  public byte[] buffer = new byte[64];
  /**
   * Message length in bits, kept as two 32-bit halves.
   */
  public int countHigh = 0;
  public int countLow = 0;
  public boolean complete = false;
  /**
   * Message schedule scratch space, rebuilt for every block.
   */
  public int[] w = new int[80];

  public ByteSink2() {
    this.digestBits = 160;
    reset();
  }

  /**
   * Builds a fresh instance and copies each array element by element, so the copy and the original
   * can be updated independently.
   */
  public Object clone() throws CloneNotSupportedException {
    ByteSink2 info = new ByteSink2();
    int i;
    for(i = 0; i < 20; i++) {
      info.state[i] = this.state[i];
    }
    info.offset = this.offset;
    for(i = 0; i < this.buffer.length; i++) {
      info.buffer[i] = this.buffer[i];
    }
    info.countHigh = this.countHigh;
    info.countLow = this.countLow;
    info.complete = this.complete;
    for(i = 0; i < this.w.length; i++) {
      info.w[i] = this.w[i];
    }
    return info;
  }

  /**
   * buffer and w are not cleared here: offset 0 makes stale buffer bytes unreachable, and
   * processBlock rewrites w.
   */
  public void reset() {
    this.countHigh = 0;
    this.countLow = 0;
    this.offset = 0;
    this.state[0] = 0x67452301;
    this.state[1] = 0xefcdab89;
    this.state[2] = 0x98badcfe;
    this.state[3] = 0x10325476;
    this.state[4] = 0xc3d2e1f0;
    this.complete = false;
  }

  public void update(byte[] chunk, int from, int n) {
    if(!Bytes.flagZ) {
      throw new ChannelException(null, 0x2be, StringTable.decodeSegment("", 19, 19, 124));
    }
    if(chunk == null) {
      throw new BadArgumentException(StringTable.decodeSegment("", 38, 4, 73));
    }
    while(n > 0) {
      // Copies as much as fits in the current block. With offset 60 and n 10, 4 bytes fill the
      // block and it is processed, then the next pass copies the remaining 6.
      int numToCopy = (64 - this.offset < n) ? (64 - this.offset) : n;
      System.arraycopy(chunk, from, this.buffer, this.offset, numToCopy);
      from += numToCopy;
      n -= numToCopy;
      this.offset += numToCopy;
      int oldLow = this.countLow;
      int newLow = oldLow + (8 * numToCopy);
      // countLow is treated as unsigned: a move from a negative value (high bit set) to a
      // non-negative one marks a carry into countHigh.
      if((oldLow < 0) && (newLow >= 0)) {
        this.countHigh++;
        // If countHigh wraps to zero, the method returns at once without storing newLow or
        // processing a full buffer.
        if(this.countHigh == 0) {
          return;
        }
      }
      this.countLow = newLow;
      if(this.offset == 64) {
        processBlock();
      }
    }
  }

  public byte[] doFinal() {
    if(!Bytes.flagZ) {
      throw new ChannelException(null, 0x2be, StringTable.decodeSegment("", 0, 19, 21));
    }
    if(!this.complete) {
      // tail end of padding
      if(this.offset > 55) {
        this.buffer[this.offset++] = (byte)(0x80);
        while(this.offset < 64) {
          this.buffer[this.offset++] = (byte)(0x00);
        }
        processBlock();
        while(this.offset < 56) {
          this.buffer[this.offset++] = (byte)(0x00);
        }
      } else {
        // For example, offset 10 puts 0x80 at 10 and zeros through 55.
        this.buffer[this.offset++] = (byte)(0x80);
        while(this.offset < 56) {
          this.buffer[this.offset++] = (byte)(0x00);
        }
      }
      // The bit length is stored big-endian in the last 8 bytes, high word first.
      this.buffer[56] = (byte)(this.countHigh >>> 24);
      this.buffer[57] = (byte)(this.countHigh >>> 16);
      this.buffer[58] = (byte)(this.countHigh >>> 8);
      this.buffer[59] = (byte)(this.countHigh);
      this.buffer[60] = (byte)(this.countLow >>> 24);
      this.buffer[61] = (byte)(this.countLow >>> 16);
      this.buffer[62] = (byte)(this.countLow >>> 8);
      this.buffer[63] = (byte)(this.countLow);
      processBlock();
      // hide the data
      for(int i = 0; i < 64; i++) {
        // Clears the buffered input and the length counters; state is kept because it holds the
        // digest.
        this.buffer[i] = (byte)(0x00);
      }
      this.countLow = 0;
      this.countHigh = 0;
      this.complete = true;
    }
    // return copy of our running message digest value
    this.digest = new byte[20];
    for(int i = 0; i < 20; i++) {
      // Shifts word i/4 so that byte i&3 is taken most significant first; i = 5 gives state[1] >>>
      // 16.
      this.digest[i] = (byte)(this.state[i >>> 2] >>> (8 * (3 - (i & 0x03))));
    }
    return this.digest;
  }

  public final void processBlock() {
    int t, v, A, B, C, D, E;
    // expand the input block into 80 words
    t = 0;
    while(t < 16) {
      // Java bytes are signed, so each shift is masked to drop sign extension; four bytes form one
      // big-endian word.
      this.w[t] = (this.buffer[t * 4] << 24) & 0xff000000;
      this.w[t] |= ((this.buffer[t * 4 + 1] << 16) & 0x00ff0000);
      this.w[t] |= ((this.buffer[t * 4 + 2] << 8) & 0x0000ff00);
      this.w[t] |= (this.buffer[t * 4 + 3] & 0x000000ff);
      t++;
    }
    while(t < 80) {
      // Words 16 to 79 XOR four earlier words and rotate the result left by one.
      v = this.w[t - 3] ^ this.w[t - 8] ^ this.w[t - 14] ^ this.w[t - 16];
      this.w[t] = (v << 1) | (v >>> 31);
      t++;
    }
    // initialise temp variables
    A = this.state[0];
    B = this.state[1];
    C = this.state[2];
    D = this.state[3];
    E = this.state[4];
    // process extended block
    t = 0;
    while(t < 20) {
      // Rounds 0 to 19 use selection: each bit of B chooses between C and D.
      v = ((A << 5) | (A >>> 27)) + (((B & C) | ((~B) & D))) + E + this.w[t];
      v += K[0];
      E = D;
      D = C;
      // Each round adds A rotated left 5 into the sum, moves B rotated left 30 into C and shifts
      // the other words down.
      C = (B << 30) | (B >>> 2);
      B = A;
      A = v;
      t++;
    }
    while(t < 40) {
      // Rounds 20 to 39, like rounds 60 to 79, use plain parity of B, C and D.
      v = ((A << 5) | (A >>> 27)) + (B ^ C ^ D) + E + this.w[t];
      v += K[1];
      E = D;
      D = C;
      C = (B << 30) | (B >>> 2);
      B = A;
      A = v;
      t++;
    }
    while(t < 60) {
      // Rounds 40 to 59 use majority: a bit is set where at least two of B, C and D have it.
      v = ((A << 5) | (A >>> 27)) + (((B & C) | (B & D) | (C & D))) + E + this.w[t];
      v += K[2];
      E = D;
      D = C;
      C = (B << 30) | (B >>> 2);
      B = A;
      A = v;
      t++;
    }
    while(t < 80) {
      v = ((A << 5) | (A >>> 27)) + (B ^ C ^ D) + E + this.w[t];
      v += K[3];
      E = D;
      D = C;
      C = (B << 30) | (B >>> 2);
      B = A;
      A = v;
      t++;
    }
    // update state
    this.state[0] += A;
    this.state[1] += B;
    this.state[2] += C;
    this.state[3] += D;
    this.state[4] += E;
    // prepare for next block
    this.offset = 0;
  }
}
