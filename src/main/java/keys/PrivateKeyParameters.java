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
public class PrivateKeyParameters
    extends AlgorithmKeyParameters
{
    /**
     * n is the code length and k the information word length. Note that the constructor takes n
     * before k.
     */
    private int k, n;
    private GF2mField field;
    private PolynomialGF2mSmallM goppaPoly;
    private GF2Matrix h;
    private Permutation p;
    private PolynomialGF2mSmallM[] polynomials;
    /**
     * The constructor of the PrivateKey
     *
     * @param n   the length of the code
     * @param k   the length of the information word
     * @param gf  the Galois Field
     * @param gp  the irreducible Goppa polynomial
     * @param H   the parity check matrix of the Goppa code
     * @param P   the permutation used to generate this key
     * @param algorithm the algorithm name
     */
    public PrivateKeyParameters(int n, int k, GF2mField gf,
                                PolynomialGF2mSmallM gp, GF2Matrix H,
                                Permutation P, String algorithm)
    {
        // true marks these parameters as a private key.
        super(true, algorithm);
        this.n = n;
        this.k = k;
        this.field = gf;
        this.goppaPoly = gp;
        // H is stored exactly as passed.
        this.h = H;
        this.p = P;
        // generate the PolynomialGF2mSmallM array
        PolynomialRingGF2m ring = new PolynomialRingGF2m(field, goppaPoly);
        // Computed once from the field and Goppa polynomial given here, so it always matches them.
        polynomials = ring.getSquareRootMatrix();
    }

    public PrivateKeyParameters(int n, int k, GF2mField gf,
                                PolynomialGF2mSmallM gp,
                                Permutation P, String algorithm)
    {
        // Without an explicit H, the canonical check matrix for gf and gp is used. Both
        // constructors produce the same state from that point on.
        this(n, k, gf, gp, GoppaCode.createCanonicalCheckMatrix(gf, gp), P, algorithm);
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
     * @return the parity check matrix H
     */
    public GF2Matrix getH() {
        return h;
    }

    /**
     * @return the dimension k of the code
     */
    public int getK()
    {
        return k;
    }

    /**
     * @return the length n of the code
     */
    public int getN()
    {
        return n;
    }

    /**
     * @return the permutation P used to generate this key
     */
    public Permutation getP()
    {
        return p;
    }

}
