package crypto;

public class SecretBox {

    /**
     * Construct from certificate
     * @param p - ParsedCertificate
     */
    public SecretBox(ParsedCertificate p) {
        outer = p;
        inner = new CertificateEntryBuilder();
        CertificateUtil.populate(inner, outer.root.sequenceParser.elements);
    }

    /**
     * Construct from byte array
     * @param certFile - byte array with certificate
     */
    public SecretBox(byte[] certFile) {
        outer = new ParsedCertificate();
        inner = new CertificateEntryBuilder();
        outer.parse(certFile);
        CertificateUtil.populate(inner, outer.root.sequenceParser.elements);
    }

    public CertificateEntryBuilder inner = null;
    public ParsedCertificate outer = null;
}
