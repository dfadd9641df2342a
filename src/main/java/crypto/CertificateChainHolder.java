/*
 * Builds certificate chains and finds public keys from a list of named certificate entries, plus
 * an optional cached key pair. getCertificateChainEntries picks a certificate by name, or the
 * first entry if no name matches, and wraps it. addMatches then adds issuer certificates one level
 * at a time: a candidate's subject must equal the current issuer, and it must pass validateBlob.
 * loadPublicKey returns the cached public key if there is one, and otherwise picks an entry by
 * subject name or thumbprint. parseCertificates walks an XML node tree and fills the certInfos and
 * entries lists that these lookups read.
 */
package crypto;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Hashtable;
import java.util.Vector;
import nts.Bytes;

public class CertificateChainHolder extends Bytes implements KeyStoreWrapper {
    /**
     * Optional key pair; when set, containsAlias reports whether it has a private key, and
     * loadPublicKey returns its public key without searching entries.
     */
    public AsymmetricKeyBase cache = null;
    /**
     * Holds ConnectionInfo objects; name is matched by getCertificateChainEntries, and session
     * holds the certificate used by every lookup.
     */
    public Vector entries = new Vector<>();

    /**
     * Maps the algorithm identifier of the certificate's public key to a
     * CertStore type constant, or "" if the algorithm is not known.
     */
    public String getKeyType(TaggedStream encryptionMethod) {
        BitString publicKey = encryptionMethod.content.info.keyInfo;
        int[] table = CertificateUtil.table;
        String algorithm = publicKey.algorithm.oid.id;

        // Checks the key's algorithm identifier against five constants, four of which have their
        // own result; any other identifier yields the empty string.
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
        // The sign argument 1 reads the bytes as a non-negative magnitude, and leading zero bytes
        // drop out, so bytes 0x00 0x1A give "1A".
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

        // Each encoding type keeps its length bytes in a different field; parseLength reads
        // whichever one is present.
        if (keyBits instanceof CascadeCodec) {
            return CertificateUtil.parseLength(((CascadeCodec) keyBits).firstStage.data);
        }

        if (keyBits instanceof HeaderTwoCodec) {
            return CertificateUtil.parseLength(((HeaderTwoCodec) keyBits).data);
        }

        if (keyBits instanceof PayloadWriter) {
            return CertificateUtil.parseLength(((PayloadWriter) keyBits).data);
        }

        // Key encodings of any other type report a size of 0.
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
            // The alias argument is not consulted; the answer depends only on the cached key pair,
            // and any exception while reading it yields false.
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

        // Falls back to the first entry when no name matches; with an empty list the result stays
        // null and an empty array is returned.
        if ((certificate == null) && (entries.size() > 0)) {
            certificate = ((ConnectionInfo) entries.get(0)).session;
        }

        if (certificate != null) {
            // The leaf certificate goes first, so issuers that addMatches appends follow it in
            // order from leaf toward root.
            rv.add(new CertStore(9, ByteCodec.wrapWithMarkers(
                            ByteCodec.copyOf(certificate.toBytes()), StringTable.decodeSegment("",1430,11,24)),
					"", "",
                    LineSeparators.emptyBytes));
            addMatches(certificate, rv);
        }

        return (CertStore[]) rv.toArray(new CertStore[0]);
    }

    public Vector getEntries(ParsedCertificate self) {
        // Extensions are parsed only when the strict flag is set; otherwise an empty vector is
        // returned.
        if (self.sequenceParser.prefix.flags.strict) {
            ExtensionList list = new ExtensionList();
            list.encode(self.sequenceParser.prefix.flags.data);

            final int[] indexes = CertificateUtil.indexes;
            Vector result = new Vector<>();

            for (int i = 0; i < list.children.size(); i++) {
                CompressedStream ext = (CompressedStream)list.getChild(i);
                // An extension counts as closed only if its prefix is present and its first byte
                // is non-zero.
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

        // Stops when the value computed from the subject equals the issuer name, that is, at a
        // certificate naming itself as issuer; this ends the recursion at the root.
        if (id.equals(issuer)) return;

        for (int i = 0; i < entries.size(); i++) {
            ConnectionInfo alt = (ConnectionInfo)entries.get(i);
            // Only entries whose subject name equals the current certificate's issuer are tried as
            // the next link.
            if (issuer.equals(getSubjectName(alt.session))) {

                CertificateBlob blob = new CertificateBlob(9,
                        ByteCodec.equalsHashed(ByteCodec.copyOf(alt.session.toBytes()),
                        StringTable.decodeSegment("", 1441, 11, 44)), "", "", LineSeparators.emptyBytes, "");

                try {
                    // A candidate joins the chain only if validateBlob accepts it against the
                    // current certificate's signed part; a CodecException just skips that
                    // candidate and moves on to the next.
                    if (CertificateUtil.validateBlob(root.sequenceParser.suffix.data, root.sequenceParser.prefix.toBytes(), root.sequenceParser.middle.first.first, blob)) {
                        matches.add(blob);
                        // Recurses from the accepted issuer, and the break keeps just one issuer
                        // per level.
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
        // A cached key pair takes priority over every name and thumbprint argument.
        if (cache != null) {
            return cache.publicKey;
        }

        ConnectionInfo entry = null;
        for (int i = 0; i < entries.size(); i++) {
            ConnectionInfo alt = (ConnectionInfo)entries.get(i);

            // An empty name matches every entry, so the last one is kept; an exact subject match
            // replaces any earlier choice.
            if (name.equals("") || getSubjectName(alt.session).equals(name)) entry = alt;
            else if (entry == null && getSubjectName(alt.session).indexOf(name) > -1) entry = alt;
            // Compares the thumbprint with the entry's full encoded bytes; a later exact-name
            // match can still replace this choice.
            if (ByteCodec.bytesEqual(thumbPrint, ByteCodec.copyOf(alt.session.toBytes()))) {
                entry = alt;
            }
        }

        return (entry == null) ? null : getPublicKey(entry.session);
    }

  public String alias;
  public byte[] clientRandom;
  public byte[] certBytes;
  public Hashtable attributes;
  public SessionContext keyManager;

  // Walks the node tree and collects certificate infos and subject/issuer entries.
  public static void parseCertificates(XmlNode node, String host, Vector certInfos, Vector entries) {
    // Stops recursion at a missing node, so a null root adds nothing to either list.
    if (node == null) {
      return;
    }
    // Certificate nodes: only the first child with the target name is decoded, and its text is
    // read as encoded bytes.
    if (node.matchesName(StringTable.decodeSegment("",583, 8, 55))) {
      String targetName = StringTable.decodeSegment("",591, 15, 4);
      XmlNode certificateNode = null;
      for (XmlNode child = node.firstChild; child != null; child = child.nextSibling) {
        if (child.matchesName(targetName)) {
          certificateNode = child;
          break;
        }
      }
      if (certificateNode != null) {
        CertificateInfo info = new CertificateInfo();
        ParsedCertificate certificate = CertificateChainHolder.decode(ByteCodec.decodeBytes(certificateNode.pendingPath.toString()));
        info.session = certificate;
        // The entry name comes from the decoded certificate's subject, and loadPublicKey and
        // addMatches later compare against it.
        info.name = CertificateUtil.subjectNameOf(certificate.sequenceParser.sequenceParser.entries.taggedParser, false);
        certInfos.add(info);
      }
    } else if (node.matchesName(StringTable.decodeSegment("",606, 11, 34))) {
      CertificateEntryBuilder entry = new CertificateEntryBuilder();
      // Type 1 marks a subject-name entry built from recognised child elements; children with
      // other names are ignored.
      entry.type = 1;
      for (int i = 0; i < node.childCount; i++) {
        XmlNode child = node.childAt(i);
        if (child.matchesName(StringTable.decodeSegment("",617, 7, 102))) {
          entry.subject.commonName = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName(StringTable.decodeSegment("",624, 8, 122))) {
          entry.subject.organization = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName("")) {
          entry.subject.organizationalUnit = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName("")) {
          entry.subject.locality = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName("")) {
          entry.subject.state = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName(StringTable.decodeSegment("",632, 8, 101))) {
          entry.subject.country = ByteCodec.decodeBytes(child.pendingPath.toString());
        }
      }
      // Each subject or issuer node adds exactly one entry, even if none of its children matched.
      entries.add(CertificateUtil.buildEntry(entry, host));
    } else if (node.matchesName(StringTable.decodeSegment("",640, 11, 25))) {
      CertificateEntryBuilder entry = new CertificateEntryBuilder();
      // Type 2 marks an issuer-name entry, filled like the subject branch but into the issuer
      // fields.
      entry.type = 2;
      for (int i = 0; i < node.childCount; i++) {
        XmlNode child = node.childAt(i);
        if (child.matchesName("")) {
          entry.issuer.commonName = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName("")) {
          entry.issuer.organization = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName("")) {
          entry.issuer.organizationalUnit = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName("")) {
          entry.issuer.state = ByteCodec.decodeBytes(child.pendingPath.toString());
        } else if (child.matchesName("")) {
          entry.issuer.country = ByteCodec.decodeBytes(child.pendingPath.toString());
        }
      }
      entries.add(CertificateUtil.buildEntry(entry, host));
    } else {
      // Only nodes of unrecognised kinds are descended into; the children of matched nodes are not
      // searched further.
      for (int i = 0; i < node.childCount; i++) {
        CertificateChainHolder.parseCertificates(node.childAt(i), host, certInfos, entries);
      }
    }
  }

  public CertificateChainHolder() {
    // Starts with an empty alias, empty byte arrays for both byte fields, an empty attribute table
    // and no key manager.
    super(new Object());
    byte[] empty = Bytes.EMPTY_BYTES;
    alias = "";
    clientRandom = empty;
    certBytes = empty;
    attributes = new Hashtable<>();
    keyManager = null;
  }

  @Override
  public Certificate[] getCertificateChain(String host) {
    CertificateBlob[] chain = getCertificateChainEntries(host);
    Certificate[] certificates = new Certificate[chain.length];
    for (int i = 0; i < chain.length; ++i) {
      // Each wrapped chain entry is parsed back into a Certificate, keeping the order from leaf
      // toward root.
      certificates[i] = CertificateUtil.parseCertificate(chain[i].getRawBytes());
    }
    return certificates;
  }
}
