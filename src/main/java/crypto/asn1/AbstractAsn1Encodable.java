/*
 * Base class for objects that describe themselves as an ASN.1 primitive. Subclasses supply
 * toAsn1Primitive, and equality, hashing and byte encoding are all derived from that primitive.
 * Two objects compare equal when their primitives are equal, even across different classes, as
 * long as the other side implements Asn1Convertible.
 */
package crypto.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

import encoding.ByteEncodable;

public abstract class AbstractAsn1Encodable
        implements Asn1Convertible, ByteEncodable {

    @Override
    public abstract ASN1Primitive toAsn1Primitive();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Asn1Convertible)) {
            return false;
        }
        Asn1Convertible convertible = (Asn1Convertible) other;
        // toAsn1Primitive runs on both sides at each equals call.
        ASN1Primitive thisPrimitive = this.toAsn1Primitive();
        ASN1Primitive otherPrimitive = convertible.toAsn1Primitive();
        return thisPrimitive.equals(otherPrimitive);
    }

    /**
     * The encoding name goes to Bouncy Castle's encodeTo, which selects the encoding by name, such
     * as "DER". getEncoded uses the primitive's default encoding instead.
     */
    public byte[] encodeWith(String encoding) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ASN1Primitive primitive = toAsn1Primitive();
        primitive.encodeTo(output, encoding);
        byte[] bytes = output.toByteArray();
        return bytes;
    }

    @Override
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ASN1Primitive primitive = toAsn1Primitive();
        primitive.encodeTo(output);
        byte[] bytes = output.toByteArray();
        return bytes;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: objects whose primitives are equal get the same hash.
        ASN1Primitive primitive = toAsn1Primitive();
        return primitive.hashCode();
    }
}
