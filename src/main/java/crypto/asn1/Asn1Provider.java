/*
 * Declares an ASN.1 conversion that, unlike Asn1Convertible's, may throw IOException.
 */
package crypto.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

public interface Asn1Provider {
    ASN1Primitive toAsn1Object()
            throws IOException;
}
