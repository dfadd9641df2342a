/*
 * Pairs a KeyState2 with a 16-int work array, both created on construction.
 */
package crypto;

public class CipherState2
{
    public KeyState2 cipher;
    public int[] workKey;

    public CipherState2()
    {
        cipher=new KeyState2();
        workKey=new int[16];
    }
}
