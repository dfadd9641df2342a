/*
 * Declares a single conversion from an object to its Bouncy Castle ASN.1 primitive.
 */
package crypto.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

public interface Asn1Convertible {

    ASN1Primitive toAsn1Primitive();
}
