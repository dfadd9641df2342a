package com.e.d;

public final class WordTransform {
  public int first;
  public int second;
  public int third;

  public static void reverse(int[] words) {
    for (int i = 0; i < words.length / 2; i++) {
      int temp = words[i];
      words[i] = words[words.length - i - 1];
      words[words.length - i - 1] = temp;
    }
  }

  // Round function over the four substitution tables, one per byte of the word.
  public static int substitute(int w) {
    final int[][] T = CipherTables.instance.sBoxes;
    return ((T[0][(w >>> 24) & 0xFF]
        + T[1][(w >>> 16) & 0xFF])
        ^ T[2][(w >>> 8) & 0xFF])
        + T[3][w & 0xFF];
  }
}
