package crypto;

/** Buffer with bit-level reading/writing capability for Huffman coder */
public class ByteBitBuffer {
  /** Data */
  public byte[] data = new byte[33068];
  /** Limit */
  public int limit = (33068 - 20);
  /** Write position */
  public int writePos = 0;
  /** Read position */
  public int readPos = 0;
  /** Bit in-buffer */
  public int bitBuffer = 0;
  /** Number of bits in buffer */
  public int bitCount = 0;

  /** Flush bits into data */
  public void flushBits() {
    if (writePos == data.length) grow();
    if (bitCount > 0) data[writePos++] = (byte) bitBuffer;
    if (bitCount > 8) data[writePos++] = (byte) (bitBuffer >> 8);
    bitBuffer = 0;
    bitCount = 0;
  }

  /** Write bits from a buffer into data */
  public void writeBits(int bits, int bitCount2) {
    bitBuffer |= (bits << bitCount);
    bitCount += bitCount2;
    if (bitCount >= 16) {
      if (writePos > limit) grow();
      data[writePos++] = (byte) bitBuffer;
      data[writePos++] = (byte) (bitBuffer >> 8);
      bitBuffer >>>= 16;
      bitCount -= 16;
    }
  }

  /** Read bytes into given buffer */
  public int readBytes(byte[] buffer, int start, int size) {
    if (bitCount >= 8) {
      data[writePos++] = (byte) bitBuffer;
      bitBuffer >>>= 8;
      bitCount -= 8;
    }
    int count = Math.min(size, writePos - readPos);
    System.arraycopy(data, readPos, buffer, start, count);
    readPos += count;
    if (readPos == writePos) {
      readPos = 0;
      writePos = 0;
    }
    return count;
  }

  /** Grow the buffer */
  public void grow() {
    byte[] newArray = new byte[data.length * 2];
    System.arraycopy(data, 0, newArray, 0, data.length);
    data = newArray;
    limit = (newArray.length - 20);
  }

  /** Return true if buffer is empty */
  public boolean isEmpty() {
    return writePos == 0;
  }
}
