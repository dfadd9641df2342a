/*
 * Filters a buffered underlying stream in 16-byte blocks, decrypts each with a table-driven block
 * routine over expanded round keys and serves the plaintext byte by byte. refill reads one byte
 * ahead so it can tell when the current block is the last one. For that block it trims off the
 * padding count stored in its final plaintext byte. read, available and skip all go through refill
 * first, and mark and reset do nothing.
 */
package com.e.d;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptInputStream extends FilterInputStream {
  private static final byte[] SBOX = BlockTables.sBox;
  private static final int[] TE0 = BlockTables.table0;
  private static final int[] TE1 = BlockTables.table1;
  private static final int[] TE2 = BlockTables.table2;
  private static final int[] TE3 = BlockTables.table3;

  private final int[] state = new int[4];
  private final byte[] cipherBlock = new byte[16];
  private final byte[] plainBlock = new byte[16];
  private final int rounds;
  private final int[] roundKeys;
  /**
   * Holds the inverse of each offsets row, which decryptBlock uses to pick the state word that
   * feeds each table column.
   */
  private final byte[][] keyIndex;
  private int cycle = 1;
  /**
   * Integer.MAX_VALUE marks that no look-ahead byte has been read yet. Otherwise this holds the
   * byte following the current block, or -1 at end of input.
   */
  private int nextByte = Integer.MAX_VALUE;
  /**
   * Starting at 16 makes the first refill load a block.
   */
  private int position = 16;
  private int blockLength = 16;
  private final int cycleThreshold;
  private final int cycleLimit;

  public DecryptInputStream(InputStream input, int rounds, byte[] key, byte[][] offsets) {
    this(input, rounds, key, offsets, (byte) 0);
  }

  private DecryptInputStream(
      InputStream input, int rounds, byte[] key, byte[][] keyOffsets, byte zero) {
    super(new BufferedInputStream(input, 4096));
    this.rounds = rounds;
    this.roundKeys = BlockTables.expandKey(key, rounds);
    byte[][] keyOffsets2 = new byte[keyOffsets.length][];
    for (int i = 0; i < keyOffsets.length; i++) {
      keyOffsets2[i] = new byte[keyOffsets[i].length];
      for (int j = 0; j < keyOffsets[i].length; j++) {
        // Each row must be a permutation of 0..length-1. For example, a row {2,0,1} becomes
        // {1,2,0}.
        keyOffsets2[i][keyOffsets[i][j]] = (byte) j;
      }
    }
    this.keyIndex = keyOffsets2;
    // Both are 100, so refill always takes the branch that decrypts every block.
    this.cycleThreshold = 100;
    this.cycleLimit = 100;
  }

  private int refill() throws IOException {
    // The first call primes the one-byte look-ahead.
    if (nextByte == Integer.MAX_VALUE) {
      nextByte = in.read();
    }
    // A new block is loaded only after all 16 bytes of the current one are consumed. After a
    // shorter final block, position stays below 16, so end of stream repeats without touching the
    // input.
    if (position == 16) {
      cipherBlock[0] = (byte) nextByte;
      // Empty input throws here on the first read instead of returning -1.
      if (nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      }

      // Fill the rest of the block from the input.
      int total = 1;
      do {
        // A single read may return fewer bytes than asked, so this loops until the block is full
        // or the input ends.
        int blockStep = in.read(cipherBlock, total, 16 - total);
        if (blockStep <= 0) {
          break;
        }
        total += blockStep;
      } while (total < 16);
      // A trailing partial block is rejected rather than decrypted.
      if (total < 16) {
        throw new IllegalStateException("unexpected block size");
      }

      // Decrypt contents into plain block
      if (cycleThreshold == cycleLimit) {
        // When cycleThreshold equals cycleLimit, skip condition checking and decrypt directly.
        decryptBlock(cipherBlock, plainBlock);
      } else {
        // Blocks past the threshold within each cycle are passed through unchanged.
        if (cycle <= cycleThreshold) {
          decryptBlock(cipherBlock, plainBlock);
        } else {
          System.arraycopy(cipherBlock, 0, plainBlock, 0, cipherBlock.length);
        }
        cycle = cycle < cycleLimit ? cycle + 1 : 1;
      }

      // Reading one byte past the block shows whether this block is the last, which decides the
      // padding trim below.
      nextByte = in.read();
      position = 0;
      // The last block holds its padding length in its final byte.
      blockLength = nextByte < 0 ? 16 - (plainBlock[16 - 1] & 0xFF) : 16;
    }
    return blockLength;
  }

  @Override
  public final int read() throws IOException {
    refill();
    // Returns -1 once position reaches blockLength in the final block, and keeps returning it on
    // later calls.
    return position >= blockLength ? -1 : plainBlock[position++] & 0xFF;
  }

  @Override
  public final int read(byte[] bytes) throws IOException {
    return read(bytes, 0, bytes.length);
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    // Copies one byte at a time, and refill may load a new block between bytes. For example, with
    // off 0, len 10 and 4 bytes left, the loop stops at i 4 and returns 10 - (10 - 4) = 4. It
    // returns -1 only when nothing was copied.
    for (int i = off, limit = off + len; i < limit; i++) {
      refill();
      if (position >= blockLength) {
        return i == off ? -1 : len - (limit - i);
      }
      b[i] = plainBlock[position++];
    }
    return len;
  }

  /**
   * Loads the block as four big-endian words and XORs them with the first four round keys. It then
   * runs rounds-1 table rounds and finishes with an S-box round. That uses 4 + 4(rounds-1) + 4 =
   * 4(rounds+1) round-key words in total.
   */
  private void decryptBlock(byte[] cipherBlock, byte[] outputStates) {
    // No mask is needed on the top byte, because shifting by 24 pushes its sign-extension bits out
    // of the int.
    state[0] =
        cipherBlock[0] << 24
            | (cipherBlock[1] & 0xFF) << 16
            | (cipherBlock[2] & 0xFF) << 8
            | cipherBlock[3] & 0xFF;
    state[0] ^= roundKeys[0];
    state[1] =
        cipherBlock[4] << 24
            | (cipherBlock[5] & 0xFF) << 16
            | (cipherBlock[6] & 0xFF) << 8
            | cipherBlock[7] & 0xFF;
    state[1] ^= roundKeys[1];
    state[2] =
        cipherBlock[8] << 24
            | (cipherBlock[9] & 0xFF) << 16
            | (cipherBlock[10] & 0xFF) << 8
            | cipherBlock[11] & 0xFF;
    state[2] ^= roundKeys[2];
    state[3] =
        cipherBlock[12] << 24
            | (cipherBlock[13] & 0xFF) << 16
            | (cipherBlock[14] & 0xFF) << 8
            | cipherBlock[15] & 0xFF;
    state[3] ^= roundKeys[3];

    int r = 1;
    int roundKeyOffset = 4;
    while (r < rounds) {
      // Table-driven round over the four state words, columns picked through keyIndex.
      final int[] te0 = TE0;
      final int[] te1 = TE1;
      final int[] te2 = TE2;
      final int[] te3 = TE3;
      int s0 =
          te0[state[keyIndex[0][0]] >>> 24]
              ^ te1[(state[keyIndex[1][0]] >>> 16) & 0xFF]
              ^ te2[(state[keyIndex[2][0]] >>> 8) & 0xFF]
              ^ te3[state[keyIndex[3][0]] & 0xFF]
              ^ roundKeys[roundKeyOffset];
      int s1 =
          te0[state[keyIndex[0][1]] >>> 24]
              ^ te1[(state[keyIndex[1][1]] >>> 16) & 0xFF]
              ^ te2[(state[keyIndex[2][1]] >>> 8) & 0xFF]
              ^ te3[state[keyIndex[3][1]] & 0xFF]
              ^ roundKeys[roundKeyOffset + 1];
      int s2 =
          te0[state[keyIndex[0][2]] >>> 24]
              ^ te1[(state[keyIndex[1][2]] >>> 16) & 0xFF]
              ^ te2[(state[keyIndex[2][2]] >>> 8) & 0xFF]
              ^ te3[state[keyIndex[3][2]] & 0xFF]
              ^ roundKeys[roundKeyOffset + 2];
      int s3 =
          te0[state[keyIndex[0][3]] >>> 24]
              ^ te1[(state[keyIndex[1][3]] >>> 16) & 0xFF]
              ^ te2[(state[keyIndex[2][3]] >>> 8) & 0xFF]
              ^ te3[state[keyIndex[3][3]] & 0xFF]
              ^ roundKeys[roundKeyOffset + 3];
      roundKeyOffset += 4;
      // The new words are stored only after all four are computed, because each one reads the
      // previous state.
      state[0] = s0;
      state[1] = s1;
      state[2] = s2;
      state[3] = s3;
      r++;
    }
    // Final round: one round key word per four output bytes.
    int roundKey = roundKeys[roundKeyOffset];
    // The byte cast keeps only the low 8 bits, so the shifted key needs no masking.
    outputStates[0] = (byte) (SBOX[state[keyIndex[0][0]] >>> 24] ^ (roundKey >>> 24));
    outputStates[1] = (byte) (SBOX[(state[keyIndex[1][0]] >>> 16) & 0xFF] ^ (roundKey >>> 16));
    outputStates[2] = (byte) (SBOX[(state[keyIndex[2][0]] >>> 8) & 0xFF] ^ (roundKey >>> 8));
    outputStates[3] = (byte) (SBOX[state[keyIndex[3][0]] & 0xFF] ^ roundKey);

    roundKey = roundKeys[roundKeyOffset + 1];
    outputStates[4] = (byte) (SBOX[state[keyIndex[0][1]] >>> 24] ^ (roundKey >>> 24));
    outputStates[5] = (byte) (SBOX[(state[keyIndex[1][1]] >>> 16) & 0xFF] ^ (roundKey >>> 16));
    outputStates[6] = (byte) (SBOX[(state[keyIndex[2][1]] >>> 8) & 0xFF] ^ (roundKey >>> 8));
    outputStates[7] = (byte) (roundKey ^ SBOX[state[keyIndex[3][1]] & 0xFF]);

    roundKey = roundKeys[roundKeyOffset + 2];
    outputStates[8] = (byte) (SBOX[state[keyIndex[0][2]] >>> 24] ^ (roundKey >>> 24));
    outputStates[9] = (byte) (SBOX[(state[keyIndex[1][2]] >>> 16) & 0xFF] ^ (roundKey >>> 16));
    outputStates[10] = (byte) (SBOX[(state[keyIndex[2][2]] >>> 8) & 0xFF] ^ (roundKey >>> 8));
    outputStates[11] = (byte) (roundKey ^ SBOX[state[keyIndex[3][2]] & 0xFF]);

    roundKey = roundKeys[roundKeyOffset + 3];
    outputStates[12] = (byte) (SBOX[state[keyIndex[0][3]] >>> 24] ^ (roundKey >>> 24));
    outputStates[13] = (byte) (SBOX[(state[keyIndex[1][3]] >>> 16) & 0xFF] ^ (roundKey >>> 16));
    outputStates[14] = (byte) (SBOX[(state[keyIndex[2][3]] >>> 8) & 0xFF] ^ (roundKey >>> 8));
    outputStates[15] = (byte) (SBOX[state[keyIndex[3][3]] & 0xFF] ^ roundKey);
  }

  @Override
  public final int available() throws IOException {
    refill();
    // Counts only the bytes left in the current decrypted block, not the rest of the stream, and
    // may read a new block to get them.
    return blockLength - position;
  }

  @Override
  public final void close() throws IOException {
    super.close();
  }

  /**
   * mark and reset are no-ops, consistent with markSupported returning false.
   */
  @Override
  public final synchronized void mark(int readlimit) {}

  @Override
  public final boolean markSupported() {
    return false;
  }

  @Override
  public final synchronized void reset() throws IOException {}

  /**
   * Skips by reading, so every skipped byte is decrypted. The result is below n when the stream
   * ends first.
   */
  @Override
  public final long skip(long n) throws IOException {
    long i = 0;
    while (i < n && read() != -1) {
      i++;
    }
    return i;
  }
}
