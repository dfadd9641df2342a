package crypto;
import java.security.cert.Certificate;
import java.util.Hashtable;
import java.util.Vector;

public class CertificateChainHolder extends Bytes implements KeyStoreWrapper {
  public String alias;
  public byte[] clientRandom;
  public byte[] certBytes;
  public Hashtable attributes;
  public SessionContext keyManager;

  // Walks the node tree and collects certificate infos and subject/issuer entries.
  public static void parseCertificates(XmlNode node, String host, Vector certInfos, Vector entries) {
    if (node == null) {
      return;
    }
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
        info.name = CertificateUtil.subjectNameOf(certificate.sequenceParser.sequenceParser.entries.taggedParser, false);
        certInfos.add(info);
      }
    } else if (node.matchesName(StringTable.decodeSegment("",606, 11, 34))) {
      CertificateEntryBuilder entry = new CertificateEntryBuilder();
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
      entries.add(CertificateUtil.buildEntry(entry, host));
    } else if (node.matchesName(StringTable.decodeSegment("",640, 11, 25))) {
      CertificateEntryBuilder entry = new CertificateEntryBuilder();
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
      for (int i = 0; i < node.childCount; i++) {
        CertificateChainHolder.parseCertificates(node.childAt(i), host, certInfos, entries);
      }
    }
  }

  public CertificateChainHolder() {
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
      certificates[i] = CertificateUtil.parseCertificate(chain[i].getRawBytes());
    }
    return certificates;
  }
}
