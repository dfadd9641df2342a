package crypto;
import java.math.BigInteger;
import java.util.Vector;
import nts.Bytes;

public class CertificateChainHolder extends Bytes implements KeyStoreWrapper {
    public AsymmetricKeyBase cache = null;
    public Vector entries = new Vector<>();

    /**
     * Maps the algorithm identifier of the certificate's public key to a
     * CertStore type constant, or "" if the algorithm is not known.
     */
    public String getKeyType(TaggedStream encryptionMethod) {
        BitString publicKey = encryptionMethod.content.info.keyInfo;
        int[] table = CertificateUtil.table;
        String algorithm = publicKey.algorithm.oid.id;

        return algorithm.equals(StringConstants4.textConstant02) ? CertStore.FORMAT_1
        : (algorithm.equals(StringConstants4.DEFAULT_TEXT) ? CertStore.FORMAT_2
        : (algorithm.equals(StringConstants4.textConstant14) ? CertStore.DATE_FORMAT
        : ((algorithm.equals(StringConstants4.textConstant22) ||
                algorithm.equals(StringConstants4.textConstant23)) ? CertStore.CHILD_PATH : "")));
    }

    /**
     * Get serial number in hex.
     */
    public String getSerialHex(TaggedStream encryptionMethod) {
        byte[] serialBytes = encryptionMethod.content.info.serial.data;
        String strVal = new BigInteger(1, serialBytes).toString(16)
                                                      .toUpperCase();

        int length = strVal.length();

        // pad up to two hex digits per serial byte
        for (int leading = length; leading < (serialBytes.length * 2);
                leading++) {
            strVal = "" + strVal;
        }

        return strVal;
    }

    /**
     * Get key size.
     */
    public int getKeySize(TaggedStream encryptionMethod) {
        BitString publicKey = encryptionMethod.content.info.keyInfo;
        int[] table = CertificateUtil.table;
        BerElement keyBits = publicKey.key;

        if (keyBits instanceof CascadeCodec) {
            return CertificateUtil.parseLength(((CascadeCodec) keyBits).firstStage.data);
        }

        if (keyBits instanceof HeaderTwoCodec) {
            return CertificateUtil.parseLength(((HeaderTwoCodec) keyBits).data);
        }

        if (keyBits instanceof PayloadWriter) {
            return CertificateUtil.parseLength(((PayloadWriter) keyBits).data);
        }

        return 0;
    }

    /**
     * Get subject.
     */
    public static String getSubjectName(TaggedStream encryptionMethod) {
        return CertificateUtil.formatValue(encryptionMethod.content.info.subject.encoded, false);
    }

    /**
     * Get issuer.
     */
    public String getIssuerName(TaggedStream encryptionMethod) {
        return CertificateUtil.formatValue(encryptionMethod.content.info.issuer.encoded,
                false);
    }

    @Override
    public boolean containsAlias(String alias) {
        try {
            return (cache == null) ? false : cache.privateKey != null;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Get certificate chain.
     */
    @Override
    public CertStore[] getCertificateChainEntries(String name) {
        Vector rv = new Vector<>();
        TaggedStream certificate = null;

        // get specific certificate, or the first if it doesn't exist
        for (int i = 0; i < entries.size(); i++) {
            ConnectionInfo entry = (ConnectionInfo) entries.get(i);

            if (entry.name.equals(name)) {
                certificate = entry.session;
            }
        }

        if ((certificate == null) && (entries.size() > 0)) {
            certificate = ((ConnectionInfo) entries.get(0)).session;
        }

        if (certificate != null) {
            rv.add(new CertStore(9, ByteCodec.wrapWithMarkers(
                            ByteCodec.copyOf(certificate.toBytes()), StringTable.decodeSegment("",1430,11,24)),
					"", "",
                    LineSeparators.emptyBytes));
            addMatches(certificate, rv);
        }

        return (CertStore[]) rv.toArray(new CertStore[0]);
    }

}
