/*
 * Verifies DSA signatures against domain parameters and a public key loaded through setParameters,
 * which must succeed before verify (verify rejects a null g). setParameters reads p, q, g, y and
 * an optional extra value from the byte fields of a KeyMaterial2 as unsigned big-endian integers.
 * verify checks the hash name against a fixed list, splits the signature into r and s from either
 * a DER SEQUENCE or a raw concatenation, and applies the standard DSA check.
 */
package crypto;

import java.math.BigInteger;

public class DsaVerifier extends AbstractCodec2
{
    // Holds 2; the result of pow(160) is discarded.
    public static BigInteger twoPow160;
    static 
    {
        twoPow160 = BigInteger.valueOf(2);
        twoPow160.pow(160);
    }
    
    public BigInteger p; // modulus
    public BigInteger q; // subgroup order
    public BigInteger g; // generator
    public BigInteger y; // public key
    public BigInteger optionalValue; // optional parameter
    public int keyState;
    public boolean strictChecks;

    /**
     * Defaults to strictChecks off, so setParameters skips the bit-length bounds test.
     */
    public DsaVerifier(){
        this(false);
    }
    public void setParameters(KeyMaterial2 parms) throws DecodeException
    {
        BigInteger dp;
        BigInteger dq;
        // p comes from key and q from iv, and each is rejected when intValue, its low 32 bits, is
        // zero; salt is required and at least one of mac or nonce must be present.
        if(parms.key == null || ((dp = new BigInteger(1, parms.key)).intValue() == 0) || parms.iv == null || ((dq = new BigInteger(1, parms.iv)).intValue() == 0) || parms.salt == null || (parms.mac == null && parms.nonce == null))
            throw new DecodeException(StringCodec.decode("", 88, 37, 116));

        // In strict mode the bit length of p must fall within triples, which the constructor sets
        // to the single entry (512, 4096, 64).
        if(strictChecks && !CipherHelper.withinBounds(this.triples, dp.bitLength()))
        {
            CipherHelper.failWithBounds(this.triples);
            throw null;
        }

        // Replaces the 1024 default set in the constructor with the bit length of the actual
        // modulus.
        this.modulusBits = dp.bitLength();
        this.p = dp;
        this.q = dq;
        this.g = new BigInteger(1, parms.salt);

        // y and optionalValue are only overwritten when supplied, so values from an earlier call
        // otherwise remain.
        if (parms.mac != null)
            this.y = new BigInteger(1, parms.mac);
        if (parms.nonce != null)
            this.optionalValue = new BigInteger(1, parms.nonce);
    }
    
    public DsaVerifier(boolean strictChecks){
        super();
        new VerifierState();
        this.p = null;
        this.q = null;
        this.g = null;
        this.y = null;
        this.optionalValue = null;
        this.keyState = 0;    
        this.strictChecks = strictChecks;
        this.triples = new IntTriple[]{new IntTriple(512, 4096, 64)};
        this.modulusBits = 1024;
    }
    

    
    
    public boolean verify(byte[] digiest, String h, byte[] signature)
       throws DecodeException
    {
        if(digiest == null)
            throw new BadArgumentException(StringCodec.decode("", 344, 7, 4));
        // The hash name must equal one of eleven fixed names; it is only checked here and never
        // enters the computation.
        if(h == null || !(h.equals(StringCodec.decode("", 351, 4, 24))
                || h.equals(StringCodec.decode("", 355, 13, 123))
                || h.equals(StringCodec.decode("", 368, 6, 12))
                || h.equals(StringCodec.decode("", 374, 22, 72))
                || h.equals(StringCodec.decode("", 396, 6, 31))
                || h.equals(StringCodec.decode("", 402, 22, 90))
                || h.equals(StringCodec.decode("", 424, 6, 101))
                || h.equals(StringCodec.decode("", 430, 22, 69))
                || h.equals(StringCodec.decode("", 452, 6, 83))
                || h.equals(StringCodec.decode("", 458, 22, 12))
                || h.equals(StringCodec.decode("", 480, 9, 27))))
            throw new DecodeException(StringCodec.decode("", 489, 74, 89));
        if(signature == null)
            throw new BadArgumentException(StringCodec.decode("", 570, 12, 56));
        if(this.g == null)
            throw new DecodeException(StringCodec.decode("", 582, 23, 110));
        int hLen = digiest.length;
        boolean result = false;
        
        if (signature.length < hLen)
            return result;

        int offset;
        int lenS;
        byte encR[];
        byte encS[];        
        
        // DER SEQUENCE of two INTEGERs (r, s); otherwise r and s are simply concatenated
        if (signature.length < 6 || signature[0] != 0x30 || ((signature[1] & 0xff) + 1 > signature.length) 
                || signature[2] != 0x02 || ((signature[3] & 0xff) + 5  >= signature.length) 
                || signature[4 + (lenS = (signature[3] & 0xff))] != 0x02 
                || ((4 + lenS + 1 + (signature[4 + lenS + 1] & 0xff)) >= signature.length))
        {
            // Raw form: the first digest.length bytes are r and the rest is s, so a 20-byte digest
            // with a 40-byte signature gives 20 bytes each.
            lenS =  signature.length - digiest.length;
            encR = new byte[ digiest.length];
            encS = new byte[ lenS ];
            if (lenS <= 0)
                return result;
                
            System.arraycopy( signature, 0, encR, 0, digiest.length );            
            System.arraycopy( signature, digiest.length,  encS, 0, signature.length - digiest.length); 
        }
        else 
        {
            // DER form: byte 3 is the length of r, r starts at byte 4, and the length of s sits at
            // 5 + lenR with its data from 6 + lenR; for lenR = 21 that is byte 26, then data from
            // 27.
            int lenR = signature[3] & 0xff;
            encR = new byte[ lenR ];
            System.arraycopy( signature, 4, encR, 0, lenR );            
            
            int lenV = signature[(4 + lenR + 1)] & 0xff;
            if (lenV <= 0)
                return result;
                
            offset = 4 + lenR + 2;
            encS = new byte[lenV];
            
            System.arraycopy( signature, offset, encS, 0, lenV);
    
            // The SEQUENCE length must equal both INTEGER bodies plus their four tag and length
            // bytes.
            if (signature[1] != (lenV + lenR + 4)){ return result;}
        }

        BigInteger r = new BigInteger(1, encR);
        BigInteger s = new BigInteger(1, encS);
        // r and s must each lie in the range 1 to q - 1.
        if (BigInteger.ZERO.compareTo(r) >= 0 || q.compareTo(r) <= 0){ return result;}
        if (BigInteger.ZERO.compareTo(s) >= 0 || q.compareTo(s) <= 0){ return result;}
        // The whole digest is read as one unsigned big-endian integer.
        BigInteger m = new BigInteger(1, digiest);
        BigInteger w = s.modInverse(q);
        BigInteger u1 = m.multiply(w).mod(q);
        BigInteger u2 = r.multiply(w).mod(q);
        // Computes (g^u1 · y^u2 mod p) mod q; the signature is valid only when this equals r.
        BigInteger v = g.modPow(u1, p).multiply(y.modPow(u2, p)).mod(p).mod(q);  
        return v.equals(r);
    }
}
