/*
 * Keeps certificate entries in a raw Vector and, on save, writes each entry's parsed certificate
 * to a handshake message.
 */
package crypto;
import java.util.Vector;
import nts.Bytes;

public class CertificateChainHolder extends Bytes implements CertificateCredentials {
    /**
     * Elements must be CertificateInfo, because saveTo casts every element to that type.
     */
    public Vector entries = new Vector();

    // Writes every stored certificate entry to the given handshake message.
    @Override
    public void saveTo(HandshakeMessage handshake) throws Exception {
        // An empty vector writes nothing, and entries are written in their Vector order.
        for (int i = 0; i < entries.size(); i++) {
            ParsedCertificate parsed = ((CertificateInfo) entries.get(i)).session;
            handshake.writeCertificate(ByteCodec.equalsHashed(ByteCodec.copyOf(parsed.toBytes()),
                    StringTable.decodeSegment("",
                    1452, 11, 93)), CertificateUtil.encodeValue(parsed.sequenceParser.sequenceParser.entries.taggedParser, false), getIssuerName(parsed), getSerialHex(parsed), false);
        }
    }
}
