package app.lzma.rangecoder;

import java.io.IOException;

public abstract class RangeDecoderBase extends RangeCoderBase
{
  /**
   * Range
   */
  int range = 0;


  /**
   * Code
   */
  int code = 0;

  /**
   * normalize implementation depends on source
   */
  public abstract void normalize() throws IOException;

  /**
   *  Decode a bit using this algorithm :<br>
   *  <pre>
   *  int bound = (range >>> 11) * prob;
   *  if ((code ^ Integer.MIN_VALUE) < (bound ^ Integer.MIN_VALUE))
   *  {
   *    range = bound;
   *    prob +=  (2048 - prob) >>> 5;
   *    return 0;
   *  }
   *  else
   *  {
   *    range -= bound;
   *    code -= bound;
   *    prob -= prob >>> 5;
   *    return 1;
   *  }
   *  </pre>
   *
   *  @return decoded bit value
   */
  public int decodeBit(short[] probs, int index) throws IOException
  {
    // Normalizing comes first, so range is refilled before it is split.
    normalize();
    final short prob = probs[index];
    // prob stays below 2048, so bound is always less than range.
    final int bound = (range >>> 11) * prob;
    // Flipping the sign bit on both sides makes the signed compare act as unsigned.
    int bit;
    // Compute bound and input bit, code, range, update probability model
    if ((code ^ 0x80000000) < (bound ^ 0x80000000))
    {
      range = bound;
      // Moves prob a 32nd of the way toward 2048, e.g. 1024 becomes 1056.
      probs[index] = (short)(prob + ((2048 - prob) >>> 5));
      bit = 0;
    }
    else
    {
      range -= bound;
      code -= bound;
      // e.g. 1024 becomes 992.
      probs[index] = (short)(prob - (prob >>> 5));
      bit = 1;
    }
    return bit;
  }

  /**
   *  Decode a bittree starting from the most significant bit.
   */
  public int decodeBitTree(short[] probs) throws IOException
  {
    // Index 1 is the root; probs.length must be a power of two, e.g. 256 for 8 bits.
    int index = 1;
    do
    {
      index = (index<<1)|decodeBit(probs,index);
    }
    while (index<probs.length);

    // Drops the leading 1 carried up from the root.
    return index-probs.length;
  }

  /**
   * Decode using specified number of bits as a fixed bit-length
   */
  public int decodeDirectBits(int count) throws IOException
  {
    // count must be at least 1, since the loop decrements before testing.
    int result = 0;
    do
    {
      normalize();
      range >>>= 1;
      // t is 1 when code minus range is negative, giving bit 0 and leaving code unchanged.
      final int t = (code-range)>>>31;
      code -= range & (t - 1);
      int d = 1 - t;
      result = (result << 1) | d; // last bit
    }
    while (--count != 0);
    return result;
  }

  /**
   *  Decode a bittree starting from the least significant bit.
   */
  public int decodeReverseBitTree(short[] probs) throws IOException
  {
    int result = 0;
    for (int i = 0, m = 1 ; ; i++)
    {
      int bit = decodeBit(probs,m);
      m <<= 1;
      m += bit;
      // The first decoded bit becomes bit 0 of the result.
      result |= bit << i;
      if (m >= probs.length) break;
    }
    return result;
  }
}
