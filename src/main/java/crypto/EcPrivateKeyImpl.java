/*
 * Presents an elliptic curve private scalar, two more integers, curve parameters and an algorithm
 * name as a java.security ECPrivateKey. The fields are filled by the constructor and read back by
 * the getters. getEncoded packs the three integers into a Message2 inside a CertificateMessage,
 * whose bytes it returns.
 */
package crypto;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import nts.Message2;

public class
    EcPrivateKeyImpl
    implements ECPrivateKey
{
    /**
     * The second and third arguments are stored as order and cofactor in that order.
     */
    public EcPrivateKeyImpl(BigInteger pS, BigInteger pX, BigInteger pY, ECParameterSpec pParams, String pName)
    {
        privateScalar = pS;
        order = pX;
        cofactor = pY;
        params = pParams;
        algorithmName = pName;
    }

    @Override
    public String getAlgorithm()
    {
        return CertificateBlob.DATE_FORMAT;
    }

    @Override
    public byte[] getEncoded()
    {
        CertificateMessage message = new CertificateMessage();
        message.certificates = new Message2();
        // The key type comes from algorithmName and sets the padded length for all three integers
        // below.
        message.certificates.keyType = Message2.typeForName(algorithmName);
        // BigInteger.toByteArray gives minimal big-endian two's complement, so a 256-bit value
        // with its top bit set yields 33 bytes before padding; privateScalar goes to publicKey,
        // order to secretA and cofactor to secretB.
        message.certificates.publicKey = Message2.padTo(privateScalar.toByteArray(), Message2.lengthForType(message.certificates.keyType));
        message.certificates.secretA = Message2.padTo(order.toByteArray(), Message2.lengthForType(message.certificates.keyType));
        message.certificates.secretB = Message2.padTo(cofactor.toByteArray(), Message2.lengthForType(message.certificates.keyType));
        return message.toBytes();
    }

    @Override
    public String getFormat()
    {
        return "";
    }

    @Override
    public ECParameterSpec getParams()
    {
        return params;
    }

    @Override
    public BigInteger getS()
    {
        return privateScalar;
    }

    public BigInteger privateScalar;
    public BigInteger order;
    public BigInteger cofactor;
    public ECParameterSpec params;
    public String algorithmName;
}
