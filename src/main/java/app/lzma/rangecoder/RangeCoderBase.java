package app.lzma.rangecoder;

import java.util.Arrays;

/**
 * Probabilities are 11-bit, since decodeBit splits range by range >>> 11.
 */
public abstract class RangeCoderBase
{
  /** Resets all probabilities to their initial value, half of the 2048 total. */
  public static final void initProbs(short[] probs)
  {
    Arrays.fill(probs,(short)1024);
  }
}
