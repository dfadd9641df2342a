package keys;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;

/**
 * This class implements the public key of the McEliece PKCS.
 */
public class PublicKeyParameters
    extends AlgorithmKeyParameters
{
    /**
     * Field h holds the code length n, and field n holds matrix H. The getters map them back to
     * the documented names.
     */
    private int  h;
    private int k;
    private GF2Matrix n;

    /**
     * The constructor of the subclass
     */
    public PublicKeyParameters(int nValue, int kValue,
                               GF2Matrix H, String algorithm)
    {
        // false marks these parameters as a public key.
        super(false, algorithm);
        this.h = nValue;
        this.k = kValue;
        this.n = new GF2Matrix(H);

    }

    /**
     * @return Returns the matrix H
     */
    public GF2Matrix getH()
    {
        return n;
    }

    /**
     * @return Returns the length of a word n
     */
    public int getN()
    {
        return h;
    }

    /**
     * @return Returns the length of an information word k
     */
    public int getK()
    {
        return k;
    }

}
