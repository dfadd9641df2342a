/*
 * Combines both ASN.1 conversion interfaces with a method that opens an InputStream.
 */
package crypto.asn1;

import java.io.InputStream;

public interface Asn1StreamSource
        extends Asn1Convertible, Asn1Provider {

    InputStream openStream();
}
