/*
 * Base for block-cipher transforms that route each call through a numeric mode to abstract
 * per-mode block routines supplied by subclasses. transformInto checks bounds, hands off to
 * processBypass when bypass is set, trims the length to whole blocks for the block-aligned modes
 * and then calls processBlocks. processBlocks picks the routine from mode and, for modes 3 and 4,
 * also from direction. Mode 5 instead keeps up to two blocks of input in pendingBuffer across
 * calls and pushes only the excess through encryptEcbBlocks. The constructor sizes blockBuffer and
 * pendingBuffer from blockSize, which transformInto also divides by.
 */
package crypto;

public abstract class BufferedBlockCrypt implements Transform {
  /**
   * Subclasses set this once their key is loaded, and isReady reports it.
   */
  public boolean ready = false;
  public byte[] blockBuffer = null;
  public byte[] iv = null;
  public boolean bypass = false;
  /**
   * Holds mode 5 input that has not been passed on yet. It is sized to two blocks, and
   * pendingLength counts its valid bytes from index 0.
   */
  public byte[] pendingBuffer = null;
  public int pendingLength = 0;
  public int streamPosition = 0;
  public int blockSize;
  public int direction;
  public int mode;
  public int modeFlag;

  @Override
  public boolean isReady() {
    return this.ready;
  }

  /**
   * Returns the count of bytes consumed: length for every mode except 5, which returns only the
   * bytes it pushed out. An unrecognised mode writes nothing but still returns length.
   */
  public int processBlocks(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception {
    int currentMode = this.mode;
    if (currentMode == 2) {
      this.decryptEcbBlocks(input, inOff, length, output, outOff);
    } else if (currentMode == 1) {
      this.encryptEcbBlocks(input, inOff, length, output, outOff);
    } else if (currentMode == 3) {
      // Direction 8 selects the decrypting routine, and any other value encrypts.
      if (this.direction == 8) this.decryptCbcBlocks(input, inOff, length, output, outOff);
      else this.encryptCbcBlocks(input, inOff, length, output, outOff);
    } else if (currentMode == 4) {
      if (this.direction == 8) this.decryptCfbBlocks(input, inOff, length, output, outOff);
      else this.encryptCfbBlocks(input, inOff, length, output, outOff);
    } else if (currentMode == 5) {
      return this.processBuffered(input, inOff, length, output, outOff);
    } else if (currentMode == 6) {
      this.processCtrBlocks(input, inOff, length, output, outOff);
    }

    return length;
  }

  /**
   * Treats counter as a big-endian number and adds one, carrying leftward while a byte wraps to
   * zero. For example, {0x01, 0xFF} becomes {0x02, 0x00}, and all 0xFF bytes wrap to all zeros.
   */
  public void incrementCounter(byte[] counter) {
    int index = counter.length - 1;
    for (; index >= 0; index = index + -1) {
      byte value = (byte)(counter[index] + 1 & 255);
      counter[index] = value;
      if (value != 0) {
        return;
      }
    }
  }

  public BufferedBlockCrypt(byte[] iv, int blockSize, int segmentSize, int mode, int modeFlag, int direction) {
    this.blockSize = blockSize;
    this.direction = direction;
    this.mode = mode;
    this.modeFlag = modeFlag;
    // The IV is cloned so later changes to the caller's array do not reach this instance.
    if (iv == null) this.iv = null;
    else this.iv = ((byte[])iv.clone());
    this.blockBuffer = new byte[this.blockSize];
    this.pendingBuffer = new byte[this.blockSize * 2];
    this.pendingLength = 0;
    this.streamPosition = 0;
  }

  public abstract void decryptCbcBlocks(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception;

  public int processBuffered(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception {
    int remaining = 0;
    int result = 0;
    int processed = 0;
    // keep at most two blocks buffered, hand whole blocks beyond that to ECB
    while ((this.pendingLength + length - processed) > this.blockSize * 2) processed = processed + this.blockSize;
    if (processed > 0) {
      byte[] combined = new byte[this.pendingLength + length];
      System.arraycopy(this.pendingBuffer, 0, combined, 0, this.pendingLength);
      System.arraycopy(input, inOff, combined, this.pendingLength, length);
      // The first processed bytes of pending-plus-input go out through encryptEcbBlocks whatever
      // the direction. The tail is then moved to the front of pendingBuffer.
      this.encryptEcbBlocks(combined, 0, processed, output, outOff);
      remaining = this.pendingLength + length - processed;
      this.pendingLength = remaining;
      System.arraycopy(combined, processed, this.pendingBuffer, 0, remaining);
      result = processed;
    } else {
      // Reached only when the loop ran zero times, so pendingLength + length is at most two blocks
      // and fits. Nothing is written and 0 is returned.
      System.arraycopy(input, inOff, this.pendingBuffer, this.pendingLength, length);
      this.pendingLength = this.pendingLength + length;
      result = processed;
    }
    return result;
  }

  public abstract void encryptCfbBlocks(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception;

  public abstract void encryptCbcBlocks(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception;

  public abstract void decryptEcbBlocks(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception;

  @Override
  public int transformInto(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception {
    // Both bounds are checked against the untrimmed length.
    if ((inOff + length) > input.length) throw new Exception(StringTable.decodeSegment("", 0, 64, 86));
    if ((outOff + length) > output.length) throw new Exception(StringTable.decodeSegment("", 64, 65, 77));
    if (this.bypass) {
      this.processBypass(input, inOff, length, output, outOff);
      return length;
    }
    int currentMode = this.mode;
    // Modes 3 and 4, and mode 6 with modeFlag 1, take any length. All others drop a partial last
    // block, so 20 bytes with blockSize 8 become 16.
    if (currentMode != 4 && currentMode != 3 && (currentMode != 6 || this.modeFlag != 1)) length = length / this.blockSize * this.blockSize;
    return this.processBlocks(input, inOff, length, output, outOff);
  }

  public abstract void decryptCfbBlocks(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception;

  public abstract void processCtrBlocks(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception;

  public abstract void encryptEcbBlocks(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception;

  public abstract void processBypass(byte[] input, int inOff, int length, byte[] output, int outOff) throws Exception;
}
