package keys;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;

/**
 * This class implements the public key of the McEliece PKCS.
 */
public class McEliecePublicKeyParameters
    extends McElieceKeyParameters
{
    /**
     * The constructor takes n before k, unlike McEliecePrivateKeyParameters, which takes k before
     * n.
     */
    private int  n;
    private int k;
    private GF2Matrix h;

    /**
     * The constructor of the subclass
     */
    public McEliecePublicKeyParameters(int n, int k,
                                       GF2Matrix H)
    {
        // false marks a public key. No CipherParamsBase is supplied.
        super(false, null);
        this.n = n;
        this.k = k;
        this.h = new GF2Matrix(H);

    }

    /**
     * @return Returns the matrix H
     */
    public GF2Matrix getH()
    {
        return h;
    }

    /**
     * @return Returns the length of a word n
     */
    public int getN()
    {
        return n;
    }

    /**
     * @return Returns the length of an information word k
     */
    public int getK()
    {
        return k;
    }

}
