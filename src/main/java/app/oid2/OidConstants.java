/*
 * Builds the 1.3.101 object identifier arc and four curve identifiers one level below it, each
 * interned as a shared Bouncy Castle instance.
 */
package app.oid2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/*OIDs for elliptic curves.*/

/**
 * OIDs for elliptic curves.
 */
public interface OidConstants
{
    ASN1ObjectIdentifier edwardsCurveOid       = new ASN1ObjectIdentifier("1.3.101");
    ASN1ObjectIdentifier x25519Oid             = edwardsCurveOid.branch("110").intern();
    ASN1ObjectIdentifier x448Oid               = edwardsCurveOid.branch("111").intern();
    ASN1ObjectIdentifier ed25519Oid            = edwardsCurveOid.branch("112").intern();
    ASN1ObjectIdentifier ed448Oid              = edwardsCurveOid.branch("113").intern();
}
