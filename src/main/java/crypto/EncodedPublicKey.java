package crypto;

import java.security.PublicKey;

/** Encoded public key class */
public class EncodedPublicKey extends Object implements PublicKey {
  /* Algorithm Parameters */
  public AlgorithmParams params;
  /* Encoded Key Data */
  public byte[] keyData;

  /** Public constructor */
  public EncodedPublicKey(byte[] keyData, AlgorithmParams params) {
    this.params = params;
    this.keyData = keyData;
  }

  /** Check whether equal with another object */
  public boolean equals(Object obj) {
    if (!(obj instanceof EncodedPublicKey)) return false;
    EncodedPublicKey other = (EncodedPublicKey) obj;
    return ByteArrayBuilder.areEqual(keyData, other.keyData);
  }

  /** Return algorithm */
  public String getAlgorithm() {
    return CertificateBlob.CHILD_PATH;
  }

  /** Encode */
  public byte[] getEncoded() {
    int typeId = params.type;
    String oid = "";
    if (typeId == 3) {
      oid = StringConstants4.textConstant22;
    } else if (typeId == 4) {
      oid = StringConstants4.textConstant23;
    }
    byte[] data = keyData;
    DerNode parent = new DerNode();
    DerNode dn = new DerNode();
    dn.startConstructed(48);
    // Write algorithm identifier
    dn.startConstructed(48);
    dn.writeOid(oid);
    dn.endConstructed(false);
    // Write key data
    dn.writeBitString(data, 3);
    // Close outer sequence
    dn.endConstructed(false);
    // Write public key element
    parent.writeBlock(dn.toBlock());
    return parent.toBlock().data;
  }

  /** Return key format */
  @Override
  public String getFormat() {
    return "";
  }

  /** Calculate hashCode */
  public int hashCode() {
    return super.hashCode();
  }
}
