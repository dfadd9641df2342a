/*
 * Converts between external curve ids and ECParameterSpec objects built from the
 * CipherParams.curves table, and reports key size. getCurveSpec maps an id to a table index and
 * builds a prime-field curve from the stored byte arrays. getCurveId goes the other way: it
 * encodes a spec's values with encodeBigInteger, asks CipherParams.identify for a table index and
 * maps that back. The two mappings are inverses on ids 0, 1, 2, 7, 8, 9 and 10.
 */
package crypto;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/*
The NamedCurves class is to handle named curve ids
 */

public class NamedCurves extends AsymmetricKeyBase {

    public BigInteger prime = null, a = null, order = null;
    public int curveId = -1;

    public static ECParameterSpec getCurveSpec(int curveId) throws DecodeException {
        // An id outside the seven listed keeps -1 as the lookup key; for example, id 10 looks up
        // entry 14.
        int idConverted = -1;
        if (curveId == 0) {
            idConverted = 0;
        } else if (curveId == 1) {
            idConverted = 1;
        } else if (curveId == 2) {
            idConverted = 2;
        } else if (curveId == 10) {
            idConverted = 14;
        } else if (curveId == 9) {
            idConverted = 12;
        } else if (curveId == 8) {
            idConverted = 10;
        } else if (curveId == 7) {
            idConverted = 7;
        }
        final CipherParams params = (CipherParams) (CipherParams.curves.get(idConverted));

        // A null table entry, including for an unmapped id, is reported as a DecodeException.
        if (params == null) {
            throw new DecodeException(StringTable.decodeSegment("", 19986, 41, 124));
        } else {
            EllipticCurve ecText = null;

            // Each byte array is read with signum 1, so a leading byte with its high bit set still
            // gives a positive value; no seed is passed.
            ecText = new EllipticCurve(
                    new ECFieldFp(
                            new BigInteger(1, params.p)), new BigInteger(1, params.a), new BigInteger(1, params.b),
                    null);

            ECParameterSpec ecSpec = null;

            ecSpec = new ECParameterSpec(ecText, new ECPoint(
                    new BigInteger(1, params.gx), new BigInteger(1, params.gy)), new BigInteger(1, params.n),
                    params.cofactor);
            return ecSpec;
        }
    }

    @Override
    public int keySize() {
        // Order is preferred over prime, and 0 is returned when neither is set.
        if (order != null) {
            return order.bitLength();
        } else if (prime != null) {
            return prime.bitLength();
        }
        return 0;
    }

    public static int getCurveId(ECParameterSpec ecSpec) {
        if (ecSpec == null) return -1;
        // The cast requires the curve to be over a prime field.
        ECFieldFp sourceFp = (ECFieldFp) ecSpec.getCurve().getField();
        final CipherParams comparisonParams = new CipherParams(
                encodeBigInteger(sourceFp.getP()), encodeBigInteger(ecSpec.getCurve().getA()),
                encodeBigInteger(ecSpec.getCurve().getB()),
                encodeBigInteger(ecSpec.getGenerator().getAffineX()),
                encodeBigInteger(ecSpec.getGenerator().getAffineY()),
                encodeBigInteger(ecSpec.getOrder()), ecSpec.getCurve().getSeed());
        // The table index is mapped back to an external id, so 14 becomes 10; any unmatched index
        // gives -1.
        final int match = comparisonParams.identify();
        if (match == 0) {
            return 0;
        } else if (match == 1) {
            return 1;
        } else if (match == 2) {
            return 2;
        } else if (match == 14) {
            return 10;
        } else if (match == 12) {
            return 9;
        } else if (match == 10) {
            return 8;
        } else if (match == 7) {
            return 7;
        }
        return -1;
    }

    public static byte[] encodeBigInteger(BigInteger source) {
        // toByteArray gives minimal big-endian two's-complement bytes, so 255 becomes the two
        // bytes 00 FF; null passes through as null.
        if (source == null) return null;
        return source.toByteArray();
    }

}
