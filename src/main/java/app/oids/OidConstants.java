/*
 * Holds five BouncyCastle ASN.1 object identifiers as shared constants. Interface fields are
 * implicitly public static final and are built once, when the interface is initialised.
 */
package app.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
    ASN1ObjectIdentifier ALG_OID_1 = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
    ASN1ObjectIdentifier ALG_OID_2 = new ASN1ObjectIdentifier("1.2.410.200004.1.7");
    ASN1ObjectIdentifier ALG_OID_3 = new ASN1ObjectIdentifier("1.2.410.200004.1.15");
    ASN1ObjectIdentifier ALG_OID_4 = new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");
    ASN1ObjectIdentifier ALG_OID_5 = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
}
