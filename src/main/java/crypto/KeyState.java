/*
 * Holds sixteen int words with their size and an index starting at zero.
 */
package crypto;

public class KeyState {
    public int[] words = new int[16];
    public int size = 16;
    public int index = 0;
}
