/*
 * Runs a block of two 32-bit halves through the given number of rounds, mixing one half through
 * four lookup tables with a per-round key word. It then writes the key-whitened halves, in swapped
 * order, into currentState.
 */
package com.e.d;

public abstract class CipherCore {
  private static void reverseWords(int[] words) {
    for (int i = 0; i < words.length / 2; i++) {
      int temp = words[i];
      words[i] = words[words.length - i - 1];
      words[words.length - i - 1] = temp;
    }
  }

  public static void processBlock(
      int r0,
      int r1,
      boolean encrypt,
      int rounds,
      int[] roundKeys,
      int[][] Tables,
      int[] currentState) {
    // For decryption the key schedule is reversed in place and reversed back afterwards, so the
    // caller's array ends as it was passed.
    if (!encrypt) {
      reverseWords(roundKeys);
    }
    int left = r0;
    int right = r1;
    // Feistel rounds: each round mixes one half through the tables into the other half.
    for (int round = 0; round < rounds; round++) {
      int mixed = left ^ roundKeys[round];
      left = right
          ^ (((Tables[0][mixed >>> 24] + Tables[1][(mixed >>> 16) & 0xFF])
              ^ Tables[2][(mixed >>> 8) & 0xFF])
              + Tables[3][mixed & 0xFF]);
      right = mixed;
    }
    // The last two key words whiten the output, so roundKeys needs at least rounds entries plus
    // these two.
    int r3 = left ^ roundKeys[roundKeys.length - 2];
    int r2 = right ^ roundKeys[roundKeys.length - 1];
    if (!encrypt) {
      reverseWords(roundKeys);
    }
    currentState[0] = r2;
    currentState[1] = r3;
  }
}
