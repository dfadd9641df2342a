/*
 * Turns one of three key-material holder types into JCA public and private keys on this node.
 * loadKeys picks a branch by the runtime type of its argument and converts the stored fields to
 * BigInteger values through toPositiveBigInteger. It fills a KeySpec for each key it can build,
 * then passes those specs to a KeyFactory whose algorithm and provider names come from
 * StringTable. The results land in the public publicKey and privateKey fields, and the EC branch
 * also records its curve number in curveId.
 */
package crypto;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import nts.Message2;

public class SignatureVerifier extends Node {
    /**
     * Curve number from the last EC key material loaded; the other branches leave it untouched.
     */
    public int curveId;
    public PrivateKey privateKey;
    public PublicKey publicKey;

    // Builds the RSA, EC or DSA public and private keys from the stored key material.
    public final void loadKeys(final Object keyConfig) throws Exception {
        // A null argument leaves every field as it was.
        if (keyConfig == null) return;
        
        KeySpec publicKeySpec = null;
        KeySpec privateKeySpec = null;
        KeyFactory keyFactory = null;
        
        if (keyConfig instanceof BufferSet) {
            final BufferSet rsaKeyConfig = (BufferSet)keyConfig;
            keyFactory = KeyFactory.getInstance(StringTable.decodeSegment("",271,3,27), StringTable.decodeSegment("",274,6,21));
            
            // The public key needs only literalLengths, used as the public exponent with
            // distanceLengths as the modulus.
            if (!isEmpty(rsaKeyConfig.literalLengths))
                publicKeySpec = new RSAPublicKeySpec(toPositiveBigInteger(rsaKeyConfig.distanceLengths), toPositiveBigInteger(rsaKeyConfig.literalLengths));
            
            if (!isEmpty(rsaKeyConfig.outputBuffer)) {
                // With literalLengths, codeLengthCodes and literalCodes all present, a CRT private
                // key is built, treating the latter two as the primes p and q; otherwise only the
                // modulus and private exponent are used.
                if (!isEmpty(rsaKeyConfig.literalLengths) && !isEmpty(rsaKeyConfig.codeLengthCodes) && !isEmpty(rsaKeyConfig.literalCodes)) {
                    final BigInteger privExp = toPositiveBigInteger(rsaKeyConfig.outputBuffer);
                    final BigInteger p = toPositiveBigInteger(rsaKeyConfig.codeLengthCodes);
                    final BigInteger q = toPositiveBigInteger(rsaKeyConfig.literalCodes);
                    
                    // Each missing CRT value is derived from the others: for example p=5, q=3 and
                    // private exponent 7 give exp1 = 7 mod 4 = 3, exp2 = 7 mod 2 = 1, and coeff =
                    // inverse of 3 mod 5 = 2.
                    final BigInteger exp1 = !isEmpty(rsaKeyConfig.distanceCodes) ? 
                            toPositiveBigInteger(rsaKeyConfig.distanceCodes) : privExp.mod(p.subtract(BigInteger.ONE));
                    
                    final BigInteger exp2 = !isEmpty(rsaKeyConfig.prevCodeLengths) ? 
                            toPositiveBigInteger(rsaKeyConfig.prevCodeLengths) : privExp.mod(q.subtract(BigInteger.ONE));
                    
                    final BigInteger coeff = !isEmpty(rsaKeyConfig.windowBuffer) ?
                            toPositiveBigInteger(rsaKeyConfig.windowBuffer) : q.modInverse(p);
                    
                    privateKeySpec = new RSAPrivateCrtKeySpec(
                            toPositiveBigInteger(rsaKeyConfig.distanceLengths), toPositiveBigInteger(rsaKeyConfig.literalLengths), privExp, p, q, exp1, exp2, coeff);
                } else {
                    privateKeySpec = new RSAPrivateKeySpec(
                            toPositiveBigInteger(rsaKeyConfig.distanceLengths), toPositiveBigInteger(rsaKeyConfig.outputBuffer));
                }
            }
        } else if (keyConfig instanceof Message2) {
            final Message2 ecKeyConfig = (Message2)keyConfig;
            keyFactory = KeyFactory.getInstance(StringTable.decodeSegment("",280,5,53), StringTable.decodeSegment("",285,6,90));
            
            // Both coordinates must be present for either to be used, so material with only one
            // stored coordinate counts as having no public key.
            final BigInteger pubX = !isEmpty(ecKeyConfig.secretA) && !isEmpty(ecKeyConfig.secretB) ? toPositiveBigInteger(ecKeyConfig.secretA) : null;
            final BigInteger pubY = !isEmpty(ecKeyConfig.secretA) && !isEmpty(ecKeyConfig.secretB) ? toPositiveBigInteger(ecKeyConfig.secretB) : null;
            final BigInteger privateExponent = !isEmpty(ecKeyConfig.publicKey) ? toPositiveBigInteger(ecKeyConfig.publicKey) : null;
            
            // Material with neither a full point nor a private value is rejected before the curve
            // is looked up, so curveId is not changed.
            if ((pubX == null || pubY == null) && privateExponent == null)
                throw new CodecException(StringTable.decodeSegment("",291,50,74));
            
            final ECParameterSpec curveSpec = NamedCurves.getCurveSpec(ecKeyConfig.keyType);
            
            publicKeySpec = pubX != null && pubY != null ? new ECPublicKeySpec(new ECPoint(pubX, pubY), curveSpec) : null;
            privateKeySpec = privateExponent != null ? new ECPrivateKeySpec(privateExponent, curveSpec) : null;
            
            // Set only after both specs were built, so a failure above keeps the previous curve
            // number.
            this.curveId = ecKeyConfig.keyType;
        } else if (keyConfig instanceof KeyMaterial2) {
            final KeyMaterial2 dsaKeyConfig = (KeyMaterial2)keyConfig;
            final BigInteger p = !isEmpty(dsaKeyConfig.key) ? toPositiveBigInteger(dsaKeyConfig.key) : null;
            final BigInteger q = !isEmpty(dsaKeyConfig.iv) ? toPositiveBigInteger(dsaKeyConfig.iv) : null;
            final BigInteger g = !isEmpty(dsaKeyConfig.salt) ? toPositiveBigInteger(dsaKeyConfig.salt) : null;
            final BigInteger y = !isEmpty(dsaKeyConfig.mac) ? toPositiveBigInteger(dsaKeyConfig.mac) : null;
            final BigInteger x = !isEmpty(dsaKeyConfig.nonce) ? toPositiveBigInteger(dsaKeyConfig.nonce) : null;
            // Domain parameters p, q and g are mandatory, and at least one of y and x must be
            // present.
            if (p == null || q == null || g == null)
                throw new CodecException(StringTable.decodeSegment("",341,47,36));
            
            if (y == null && x == null)
                throw new CodecException(StringTable.decodeSegment("",388,51,19));
            
            // Derive the public value from the private one when it is not stored
            final BigInteger publicValue = y == null ? g.modPow(x, p) : y;
            
            keyFactory = KeyFactory.getInstance(StringTable.decodeSegment("",439,3,85), StringTable.decodeSegment("",442,6,65));
            // With p=23, g=5, x=6 and no stored y, publicValue is 5^6 mod 23 = 8, so a
            // private-only record still yields a public key.
            publicKeySpec = new DSAPublicKeySpec(publicValue, p, q, g);
            privateKeySpec = x != null ? new DSAPrivateKeySpec(x, p, q, g) : null;
        }
        
        // For any other argument type both specs stay null and keyFactory is never used; a key
        // whose spec is null keeps its earlier field value.
        if (publicKeySpec != null)
            this.publicKey = keyFactory.generatePublic(publicKeySpec);
        if (privateKeySpec != null)
            this.privateKey = keyFactory.generatePrivate(privateKeySpec);
    }
}
