package keys;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GoppaCode;
import org.bouncycastle.pqc.legacy.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2m;

/**
 * This class implements the Private Key of the McEliece PKCS.
 */
public class McEliecePrivateKeyParameters
    extends McElieceKeyParameters
{
    private int k, n;
    private GF2mField field;
    private PolynomialGF2mSmallM goppaPoly;
    /**
     * Both permutations are stored as the caller supplies them. None is derived here.
     */
    private Permutation q, p;
    private GF2Matrix g, h;
    private PolynomialGF2mSmallM[] polynomials;
    /**
     * The constructor of the PrivateKey
     *
     * @param k   the length of the information word
     * @param n   the length of the code
     * @param field  the Galois Field
     * @param gp  the irreducible Goppa polynomial
     * @param p   the permutation used to generate this key
     */
    public McEliecePrivateKeyParameters(int k, int n, GF2mField field, PolynomialGF2mSmallM gp, Permutation p, Permutation q, GF2Matrix h)
    {
        // true marks a private key. No CipherParamsBase is supplied.
        super(true, null);
        // The constructor takes k before n, the reverse of PrivateKeyParameters and
        // McEliecePublicKeyParameters.
        this.n = n;
        this.k = k;
        this.field = field;
        this.goppaPoly = gp;
        this.h = h;
        this.p = p;
        this.q = q;
        // g is always derived from field and gp, independent of the h passed in.
        this.g = GoppaCode.createCanonicalCheckMatrix(field, gp);

        PolynomialRingGF2m ring = new PolynomialRingGF2m(field, goppaPoly);
        // Computed once here from the field and Goppa polynomial.
        polynomials = ring.getSquareRootMatrix();
    }
    /**
     * @return the finite field
     */
    public GF2mField getField()
    {
        return field;
    }

    /**
     * @return the irreducible Goppa polynomial
     */
    public PolynomialGF2mSmallM getGoppaPoly()
    {
        return goppaPoly;
    }

    /**
     * @return the length n of the code
     */
    public int getN()
    {
        return n;
    }

    /**
     * @return the dimension k of the code
     */
    public int getK()
    {
        return k;
    }

    /**
     * @return the permutation P used to generate this key
     */
    public Permutation getP()
    {
        return p;
    }

    public Permutation getQ() {
        return q;
    }

    public GF2Matrix getH() {
        return h;
    }
}
