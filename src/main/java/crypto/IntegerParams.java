package crypto;

import java.math.BigInteger;

public class
    IntegerParams
    
    extends AsymmetricKeyBase
{
    public IntegerParams()
    {
        keyLength = 0x2;
    }

    

    /**
     * Returns the bit length of the exponent, or 0 if it is not set.
     */
    @Override
    public int keySize()
    {
        return exponent != null ? exponent.bitLength() : 0;
    }

    public BigInteger modulus = null;
    public BigInteger exponent = null;
    public BigInteger primeOne = null;
    public BigInteger primeTwo = null;
    public BigInteger coefficient = null;
}
