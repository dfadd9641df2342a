/*
 * Configures the Hmac base with AlgorithmId.fromParts(0, 6, 2) and null.
 */
package crypto;

public class TableHeaderReader extends Hmac {
    public TableHeaderReader(byte[] objectIdentifier) throws CodecException {
        super(AlgorithmId.fromParts(0, 6, 2), null);
    }
}
