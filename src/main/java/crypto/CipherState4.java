/*
 * Holds five public 16-element int rows, each allocated zero-filled by the constructor.
 */
package crypto;

public class CipherState4 {
    public CipherState4() {
        rowA = new int[16];
        rowB = new int[16];
        rowC = new int[16];
        rowD = new int[16];
        rowE = new int[16];
    }

    public int   rowA[];
    public int   rowB[];
    public int   rowC[];
    public int   rowD[];
    public int   rowE[];
}
