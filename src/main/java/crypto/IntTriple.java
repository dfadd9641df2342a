/*
 * Plain holder of three integers set by the constructor.
 */
package crypto;

public class
    IntTriple
{
    public IntTriple(int mIsa1, int mIsa2, int mIsa3)
    {
        first = mIsa1;
        second = mIsa2;
        third = mIsa3;
    }

    public int first;
    public int second;
    public int third;
}
