/*
 * Adapts an elliptic-curve point, its parameter spec and a curve identifier string to the
 * ECPublicKey interface. Equality and hashing use only the point's affine coordinates and the
 * identifier, so keys with different parameter specs but the same point and identifier compare
 * equal. getEncoded turns the point into bytes through a Message2 whose key type comes from the
 * identifier, then wraps them with the identifier in a NamedValueElement.
 */
package crypto;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.Objects;
import nts.Message2;

public class EcPublicKey implements ECPublicKey {
    public String oid;
    public ECParameterSpec params;
    public ECPoint w;

    public EcPublicKey(BigInteger bigInteger, BigInteger bigInteger2, ECParameterSpec eCParameterSpec, String str) {
        this.w = new ECPoint(bigInteger, bigInteger2);
        this.params = eCParameterSpec;
        this.oid = str;
    }

    @Override 
    public boolean equals(Object obj) {
        if (!(obj instanceof EcPublicKey)) {
            return false;
        }
        EcPublicKey other = (EcPublicKey) obj;
        return this.w.getAffineX().equals(other.w.getAffineX()) && this.w.getAffineY().equals(other.w.getAffineY()) && this.oid.equals(other.oid);
    }

    @Override // java.security.Key
    public String getAlgorithm() {
        return CertStore.DATE_FORMAT;
    }

    @Override // java.security.Key
    public byte[] getEncoded() {
        Message2 message2 = new Message2();
        message2.keyType = Message2.typeForName(this.oid);
        // BigInteger.toByteArray is two's-complement, so a coordinate with its top bit set gains a
        // leading zero byte before being passed to padTo with the key type's size.
        message2.secretA = Message2.padTo(this.w.getAffineX().toByteArray(), Message2.sizeForType(message2.keyType));
        message2.secretB = Message2.padTo(this.w.getAffineY().toByteArray(), Message2.sizeForType(message2.keyType));
        byte[] encryptBlock = message2.encryptBlock(false);
        NamedValueElement namedValueElement = new NamedValueElement();
        namedValueElement.name = this.oid;
        namedValueElement.value = encryptBlock;
        return namedValueElement.toBytes();
    }

    @Override // java.security.Key
    public String getFormat() {
        return "";
    }

    @Override // java.security.interfaces.ECKey
    public ECParameterSpec getParams() {
        return this.params;
    }

    @Override // java.security.interfaces.ECPublicKey
    public ECPoint getW() {
        return this.w;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.w.getAffineX(), this.w.getAffineY(), this.oid);
    }
}
