package com.e.d;

public final class CharSelector {
  public int value;
  public int count;

  // Moves up to four chars whose selector bit equals targetBit to the front, the rest after them.
  public static char[] selectChars(long selector, char[] source, int targetBit) {
    char[] result = new char[source.length];
    int leftIndex = 0;
    int rightIndex = 4;
    for (int i = 0; i < source.length; i++) {
      boolean matched = ((selector >>> i) & 1L) == targetBit;
      if (matched && leftIndex < 4) {
        result[leftIndex] = source[i];
      } else if (rightIndex < result.length) {
        result[rightIndex] = source[i];
        rightIndex++;
        continue;
      } else {
        result[leftIndex] = source[i];
      }
      leftIndex++;
    }
    return result;
  }
}
