/*
 * Combines both ASN.1 conversions with a tag number and an InputStream whose opening may throw
 * IOException.
 */
package crypto.asn1;

import java.io.IOException;
import java.io.InputStream;

public interface StreamableAsn1Encodable
        extends Asn1Convertible, Asn1Provider {

    int getTagNumber();

    InputStream openInputStream()
            throws IOException;
}
