package crypto;
import java.security.PublicKey;
import java.util.Vector;
import nts.Bytes;

public class CertificateChainHolder extends Bytes implements KeyStoreWrapper {

    public AsymmetricKeyBase cache = null;
    public Vector entries = new Vector<>();


    public Vector getEntries(ParsedCertificate self) {
        if (self.sequenceParser.prefix.flags.strict) {
            ExtensionList list = new ExtensionList();
            list.encode(self.sequenceParser.prefix.flags.data);

            final int[] indexes = CertificateUtil.indexes;
            Vector result = new Vector<>();

            for (int i = 0; i < list.children.size(); i++) {
                CompressedStream ext = (CompressedStream)list.getChild(i);
                boolean closedArray = ext.prefixFilter.present && ext.prefixFilter.data[0] != 0;
                result.add(new EntryInfo(ext.reader.sequenceParser, ext.suffixFilter.data, closedArray));
            }
            return result;
        }
        return new Vector<>();
    }

    public final void addMatches(ParsedCertificate root, Vector matches) {
        ChainCodec subject = root.sequenceParser.prefix.entries.middle;
        String id = CertificateUtil.fingerprint(subject, false);
        String issuer = getIssuerName(root);

        if (id.equals(issuer)) return;

        for (int i = 0; i < entries.size(); i++) {
            ConnectionInfo alt = (ConnectionInfo)entries.get(i);
            if (issuer.equals(getSubjectName(alt.session))) {

                CertificateBlob blob = new CertificateBlob(9,
                        ByteCodec.equalsHashed(ByteCodec.copyOf(alt.session.toBytes()),
                        StringTable.decodeSegment("", 1441, 11, 44)), "", "", LineSeparators.emptyBytes, "");

                try {
                    if (CertificateUtil.validateBlob(root.sequenceParser.suffix.data, root.sequenceParser.prefix.toBytes(), root.sequenceParser.middle.first.first, blob)) {
                        matches.add(blob);
                        addMatches(alt.session, matches);
                        break;
                    }
                } catch (CodecException ignored) {

                }
            }
        }

    }

    @Override
    public PublicKey loadPublicKey(String name, byte[] thumbPrint) {
        if (cache != null) {
            return cache.publicKey;
        }

        ConnectionInfo entry = null;
        for (int i = 0; i < entries.size(); i++) {
            ConnectionInfo alt = (ConnectionInfo)entries.get(i);

            if (name.equals("") || getSubjectName(alt.session).equals(name)) entry = alt;
            else if (entry == null && getSubjectName(alt.session).indexOf(name) > -1) entry = alt;
            if (ByteCodec.bytesEqual(thumbPrint, ByteCodec.copyOf(alt.session.toBytes()))) {
                entry = alt;
            }
        }

        return getPublicKey(entry.session);
    }
}
