/*
 * Point on a prime-field curve in Jacobian form, judging by a(), which scales X by Z² and Y by Z³
 * before comparing two points, with the single Z kept in d[0]. All arithmetic runs on the raw int
 * word arrays of FieldElement, through FieldArithmetic and the h_2 and n_2 helpers. H() doubles
 * and a() adds; F() and I() are built from H() followed by a(). x() replaces c with c.m(). Results
 * are new points, but scratch arrays pass from one intermediate value to the next, so the order of
 * steps in H() and a() decides which values are still intact.
 */
package app.ec.projective;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

import hD.h_2;
import hD.n_2;

public class ProjectivePoint extends ECPoint.AbstractFp
{

    ProjectivePoint(org.bouncycastle.math.ec.ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        super(curve, x, y);
    }

    /**
     * zs carries the Z coordinate; H() and a() pass a one-element array holding the new Z3.
     */
    ProjectivePoint(org.bouncycastle.math.ec.ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    // Three times this point.
    @Override
    public ECPoint F()
    {
        // When s() holds or c.i() holds, this same object is returned; otherwise the point is
        // doubled and this point is added back, giving 2P + P.
        return !s() && !c.i() ? H().a(this) : this;
    }


    // Doubles this point.
    @Override
    public ECPoint H()
    {
        if (s())
            return this;

        org.bouncycastle.math.ec.ECCurve curve = h();
        FieldElement Y1 = (FieldElement)this.c;
        // The i() test on Y comes before any scratch array is taken, so curve.u() is returned
        // without doing any arithmetic.
        if (Y1.i())
            return curve.u();

        FieldElement X1 = (FieldElement)this.b;
        FieldElement Z1 = (FieldElement)d[0];

        int[] t1 = h_2.i();
        int[] t2 = h_2.i();

        int[] Y1Squared = h_2.i();
        FieldArithmetic.square(Y1.words, Y1Squared);
        int[] T = h_2.i();
        FieldArithmetic.square(Y1Squared, T);

        boolean Z1IsOne = Z1.h();

        // When Z1.h() holds, Z1's own words stand in for Z1² and save a squaring; they are only
        // read here, never written.
        int[] Z1Squared = Z1.words;
        if (!Z1IsOne)
        {
            Z1Squared = t2;
            FieldArithmetic.square(Z1.words, Z1Squared);
        }

        // M ends up in t2 as (X1 − Z1²)(X1 + Z1²), then goes through h_2.b and reduce32. The
        // addition may write t2 while reading Z1² from it, because both lines read Z1² before
        // anything else overwrites it.
        FieldArithmetic.subtract(X1.words, Z1Squared, t1);
        int[] M = t2;
        FieldArithmetic.add(X1.words, Z1Squared, M);
        FieldArithmetic.multiply(M, t1, M);
        FieldArithmetic.reduce32(h_2.b(M, M, M), M);

        // S overwrites Y1Squared in place; Y1² is not needed after this because T already holds
        // its square.
        int[] S = Y1Squared;
        FieldArithmetic.multiply(Y1Squared, X1.words, S);
        FieldArithmetic.reduce32(n_2.M(8, S, 2, 0), S);

        // t1 is rebuilt from T here, before X3 takes over T's array below; swapping these steps
        // would lose T.
        FieldArithmetic.reduce32(n_2.N(8, T, 3, 0, t1), t1);

        // X3, Y3 and Z3 reuse the arrays of T, S and M, and each array is written only after the
        // last read of the value it holds. For example, Y3 overwrites S only once X3 = M² − S − S
        // is finished.
        FieldElement X3 = new FieldElement(T);
        FieldArithmetic.square(M, X3.words);
        FieldArithmetic.subtract(X3.words, S, X3.words);
        FieldArithmetic.subtract(X3.words, S, X3.words);

        FieldElement Y3 = new FieldElement(S);
        FieldArithmetic.subtract(S, X3.words, Y3.words);
        FieldArithmetic.multiply(Y3.words, M, Y3.words);
        FieldArithmetic.subtract(Y3.words, t1, Y3.words);

        FieldElement Z3 = new FieldElement(M);
        // Z3 goes into M's array only after Y3's multiplication by M has read it.
        FieldArithmetic.twice(Y1.words, Z3.words);
        if (!Z1IsOne)
            FieldArithmetic.multiply(Z3.words, Z1.words, Z3.words);

        return new ProjectivePoint(curve, X3, Y3, new ECFieldElement[] {Z3});
    }

    // Twice this point plus the given one.
    @Override
    public ECPoint I(ECPoint b)
    {
        // This is an identity test: a distinct but equal point skips F() and goes through
        // H().a(b), where a() makes its own checks.
        if (this == b)
            return F();
        if (s())
            return b;
        if (b.s())
            return H();

        if (c.i())
            return b;

        return H().a(b);
    }

    // Adds the given point to this one.
    @Override
    public ECPoint a(ECPoint b)
    {
        if (s())
            return b;
        if (b.s())
            return this;
        if (this == b)
            return H();

        org.bouncycastle.math.ec.ECCurve curve = h();

        // b's coordinates are cast to FieldElement, so a point of any other field element type
        // makes the casts throw ClassCastException.
        FieldElement X1 = (FieldElement)this.b;
        FieldElement Y1 = (FieldElement)this.c;
        FieldElement X2 = (FieldElement)b.o();
        FieldElement Y2 = (FieldElement)b.p();

        FieldElement Z1 = (FieldElement)d[0];
        FieldElement Z2 = (FieldElement)b.q(0);

        int[] t1 = h_2.k();
        int[] t2 = h_2.i();
        int[] t3 = h_2.i();
        int[] t4 = h_2.i();

        boolean Z1IsOne = Z1.h();
        int[] U2, S2;
        // With Z1.h() true, X2 and Y2 serve directly as U2 and S2; otherwise U2 = X2·Z1² goes into
        // t2 and S2 = Y2·Z1³ into t3. The block below does the same for U1 and S1 with Z2, in t1
        // and t4.
        if (Z1IsOne)
        {
            U2 = X2.words;
            S2 = Y2.words;
        }
        else
        {
            FieldArithmetic.square(Z1.words, t3);
            FieldArithmetic.multiply(t3, X2.words, t2);
            FieldArithmetic.multiply(t3, Z1.words, t3);
            FieldArithmetic.multiply(t3, Y2.words, t3);
            U2 = t2;
            S2 = t3;
        }

        boolean Z2IsOne = Z2.h();
        int[] U1, S1;
        if (Z2IsOne)
        {
            U1 = X1.words;
            S1 = Y1.words;
        }
        else
        {
            FieldArithmetic.square(Z2.words, t4);
            FieldArithmetic.multiply(t4, X1.words, t1);
            FieldArithmetic.multiply(t4, Z2.words, t4);
            FieldArithmetic.multiply(t4, Y1.words, t4);
            U1 = t1;
            S1 = t4;
        }

        int[] M = h_2.i();
        FieldArithmetic.subtract(U1, U2, M);
        // R may overwrite U2 in t2, which is fine because the subtraction just above was U2's last
        // use.
        int[] R = t2;
        FieldArithmetic.subtract(S1, S2, R);

        // M and R are the differences of the x values and the y values brought to a common Z. This
        // test picks H() or curve.u() before N and V are formed.
        if (h_2.v(M))
        {
            return h_2.v(R) ? H() : curve.u();
        }

        int[] N = t3;
        FieldArithmetic.square(M, N);

        int[] t6 = h_2.i();
        FieldArithmetic.multiply(N, M, t6);

        // V overwrites N in t3 after N's only other use, the product into t6.
        int[] V = N;
        FieldArithmetic.multiply(N, U1, V);

        FieldArithmetic.negate(t6, t6);
        int[] W = t1;
        // W must be formed from S1 and the negated t6 before the next line overwrites t6 from V.
        h_2.y(S1, t6, W);
        FieldArithmetic.reduce32(h_2.b(V, V, t6), t6);

        // X3 takes t4, which may hold S1; S1 was last read when W was formed.
        FieldElement X3 = new FieldElement(t4);
        FieldArithmetic.square(R, X3.words);
        FieldArithmetic.subtract(X3.words, t6, X3.words);

        FieldElement Y3 = new FieldElement(t6);
        FieldArithmetic.subtract(V, X3.words, Y3.words);
        // Y3 is finished by multiplyAddToExt into t1, which holds W, and reduce then writes the
        // result back into Y3's words.
        FieldArithmetic.multiplyAddToExt(Y3.words, R, t1);
        FieldArithmetic.reduce(t1, Y3.words);

        // Z3 reuses M's array and multiplies in Z1 and Z2 only where h() did not hold for them.
        FieldElement Z3 = new FieldElement(M);
        if (!Z1IsOne)
            FieldArithmetic.multiply(Z3.words, Z1.words, Z3.words);
        if (!Z2IsOne)
            FieldArithmetic.multiply(Z3.words, Z2.words, Z3.words);

        ECFieldElement[] zs = new ECFieldElement[] {Z3};

        return new ProjectivePoint(curve, X3, Y3, zs);
    }

    // Negates this point.
    @Override
    public ECPoint x()
    {
        if (s())
            return this;

        // a, b and d are passed on unchanged, and c.m() takes the place of c.
        return new ProjectivePoint(a, b, c.m(), d);
    }
}
