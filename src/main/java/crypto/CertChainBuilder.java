/*
 * Checks a certificate reported by a HandshakeMessage against a preset chain and a set of trusted
 * root certificates, and builds DER-encoded names for root entries. verify hands this object to a
 * HandshakeMessage as its listener and runs a step; logPayload receives the certificate's content,
 * names, serial number and result code, and compares them with chainCertificates. If that leaves
 * no problem flags and no match, validateChain walks issuers through the trusted roots, checking
 * each signature, until it reaches a self-signed root. getRootCertificates fills the static
 * rootCertificates either from the platform's default trust manager or from a file run through a
 * HandshakeMessage, whose logPayloadFlagged callbacks encode each name and collect certificates
 * while loadingRoots is set.
 */
package crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Vector;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import nts.Bytes;

public class CertChainBuilder implements LogListener2 {
  /**
   * Constants produced at class load by StringTable.decodeSegment; several are values in
   * attributeNames, and logPayloadFlagged compares against them to choose the DER string tag of an
   * attribute value.
   */
  public static final String dnKeyA =
      StringTable.decodeSegment("", 0, 7, 102);
  public static final String dnKeyB =
      StringTable.decodeSegment("", 7, 7, 28);
  public static final String dnKeyC =
      StringTable.decodeSegment("", 14, 7, 87);
  public static final String dnKeyD =
      StringTable.decodeSegment("", 21, 7, 71);
  public static final String dnKeyE =
      StringTable.decodeSegment("", 28, 7, 6);
  public static final String dnKeyF =
      StringTable.decodeSegment("", 35, 7, 80);
  public static final String dnKeyG =
      StringTable.decodeSegment("", 42, 8, 96);
  public static final String dnKeyH =
      StringTable.decodeSegment("", 50, 8, 127);
  public static final String dnKeyI =
      StringTable.decodeSegment("", 58, 8, 95);
  public static final String dnKeyJ =
      StringTable.decodeSegment("", 66, 8, 8);

  static {
    StringTable.decodeSegment("", 74, 25, 90);
  }

  public static final String dnKeyL =
      StringTable.decodeSegment("", 99, 25, 15);
  public static final String dnKeyM =
      StringTable.decodeSegment("", 124, 20, 7);
  public static final String dnKeyN =
      StringTable.decodeSegment("", 144, 28, 65);
  public static final String dnKeyO =
      StringTable.decodeSegment("", 172, 20, 5);
  public static final String dnKeyP =
      StringTable.decodeSegment("", 192, 20, 107);
  /**
   * Guards the read and first load of rootCertificates in validateChain.
   */
  public static Object lock = new Object();
  /**
   * Shared by every instance and null until a root load first runs; after that, later loads append
   * to it only on the file path.
   */
  public static Vector rootCertificates = null;

  /**
   * Once true, logPayload ignores further callbacks and verify skips validateChain.
   */
  public boolean verified;
  /**
   * While true, every payload passed to logPayloadFlagged is turned into a certificate and
   * appended to rootCertificates.
   */
  public boolean loadingRoots;
  /**
   * Bit 0x10 accepts a self-signed certificate; bit 1 clears problem flag 1 in logPayload.
   */
  public int options;
  public int resultCode; // set by logPayload to indicate status
  public Vector chainCertificates; // preset this to set chain certificates
  /**
   * Maps a name string to its DER bytes. Null means roots were not loaded yet, so
   * getRootCertificates creates it before running the message whose callbacks write to it.
   */
  public Hashtable encodedEntries;
  /**
   * Maps attribute names from a name string to the value that logPayloadFlagged writes as the
   * attribute's object identifier; unmapped names are written as they stand.
   */
  public Hashtable attributeNames;
  public String subjectName;
  public String issuerName;
  /**
   * Content of the last certificate reported to logPayload; validateChain parses it to check the
   * first issuer's signature.
   */
  private byte[] certificateContent;

  public CertChainBuilder() {
    options = 0;
    encodedEntries = null;
    attributeNames = null;
    chainCertificates = null;
    subjectName = "";
    issuerName = "";
    resultCode = 0;
    verified = false;
    loadingRoots = false;
    return;
  }

  // check the certificate against the cert chain
  // returns 0 if validation successful, otherwise the problem flags
  // (32 if no trusted issuer was found)

  public int verify(CertificateBlob obj, String str, int opts) {
    HandshakeMessage msg;
    // Options are kept on the instance because logPayload and validateChain read them during and
    // after the step.
    options = opts;
    msg = new HandshakeMessage(this, this);

    // Clears per-call results so nothing recorded by an earlier verify leaks into this one.
    subjectName = "";
    issuerName = "";
    certificateContent = null;
    resultCode = 0;
    verified = false;

    msg.context = obj;
    msg.output = new StringBuffer();
    // During this step the message reports through logPayload, which sets resultCode, verified and
    // the names used below.
    msg.runStep(3);
    msg.output.toString();

    // The trusted-root walk runs only when no problem flags remain and no chain certificate
    // matched; it starts from the issuer name logPayload recorded.
    if (resultCode == 0 && !verified) {
      validateChain(issuerName, chainCertificates);
    }
    return resultCode;
  }

  public Vector getRootCertificates() {
    HandshakeMessage msg;
    Vector results;
    KeyIterator enumer;
    TrustManagerFactory tmf;
    int i;

    // replenish entries if we have to
    if (encodedEntries == null) {
      attributeNames = new Hashtable();
      attributeNames.put("", dnKeyM);
      attributeNames.put("", dnKeyN);
      attributeNames.put("", dnKeyA);
      attributeNames.put("", dnKeyC);
      attributeNames.put("", dnKeyD);
      attributeNames.put("", dnKeyE);
      attributeNames.put(StringTable.decodeSegment("", 297, 6, 42), dnKeyF);
      attributeNames.put("", dnKeyG);
      attributeNames.put("", dnKeyH);
      attributeNames.put("", dnKeyI);
      attributeNames.put(StringTable.decodeSegment("", 303, 10, 38), dnKeyJ);
      attributeNames.put(
          StringTable.decodeSegment("", 313, 12, 115), dnKeyB);

      attributeNames.put(StringTable.decodeSegment("", 325, 16, 46), dnKeyO);
      attributeNames.put(
          StringTable.decodeSegment("", 341, 19, 104), dnKeyO);

      msg = new HandshakeMessage(this, this);
      encodedEntries = new Hashtable();

      // Roots come from the platform's default trust store here and from a storage file otherwise.
      if (Bytes.legacyOs) {
        if (rootCertificates == null) {
          rootCertificates = new Vector();
        }

        try {

          tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

          // A null KeyStore makes the factory use the platform's default trusted certificates;
          // only the first trust manager's accepted issuers are taken.
          tmf.init((KeyStore) null);

          TrustManager[] trustManagers = tmf.getTrustManagers();

          if (trustManagers.length > 0) {

            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            X509Certificate[] certs = trustManager.getAcceptedIssuers();

            for (i = 0; i < certs.length; i++) {
              rootCertificates.add((Object) certs[i]);
            }
          }

        } catch (Exception e) {
          // encodedEntries is already non-null here, so a later call does not retry the load and
          // returns an empty vector.
          return new Vector();
        }
      } else {
        // parse and load storage file
        if (rootCertificates == null) {
          // loadingRoots is set only when the shared vector is created, so an instance that finds
          // roots already loaded does not append them again.
          loadingRoots = true;
          rootCertificates = new Vector();
        }

        try {
          String source = System.getProperty(
              StringTable.decodeSegment("", 212, 24, 39));

          String issuerOverride = System.getProperty(
              StringTable.decodeSegment("", 236, 32, 43));
          byte[] contents;
          // With no source path set in the first property, the file is taken from a fixed name
          // joined to the directory read from another property.
          if (ByteCodec.isNullOrEmpty(source)) {
            String baseDir =
                System.getProperty(StringTable.decodeSegment("", 268, 9, 96));

            contents = ByteCodec.decodeDefault(IntFormat.joinPath(baseDir,
                StringTable.decodeSegment("", 277, 20, 125)));
          } else {

            contents = ByteCodec.decodeDefault(source);
          }

          msg.subjectName = ByteCodec.copyRange(contents, 0, contents.length);

          // A non-empty value in the second property replaces the message's issuerName before the
          // step runs.
          if (!ByteCodec.isNullOrEmpty(issuerOverride)) {
            msg.issuerName = issuerOverride;
          }

          // try level 4 first, fall back to level 2
          try {
            msg.setLevel(4);
            msg.output = new StringBuffer();
            msg.runStep(2);
            msg.output.toString();
          } catch (Exception e) {
            // The fallback reuses the same message and entries; names already stored by the failed
            // attempt are skipped by the duplicate check in logPayloadFlagged.
            msg.setLevel(2);
            msg.output = new StringBuffer();
            msg.runStep(2);
            msg.output.toString();
          }
        } catch (Exception e) {
          return new Vector();
        } finally {
          // Reset even when loading fails, so later callbacks do not add to the shared roots.
          loadingRoots = false;
        }
      }
    }
    // Collects the DER byte arrays, one per distinct name, in the order the key enumeration yields
    // them.
    results = new Vector();
    enumer = StringTable.keyEnumeration(encodedEntries);
    while (enumer.hasNext()) {
      results.add(encodedEntries.get(enumer.currentKey));
    }
    return results;
  }

  // if subject = issuer then assume
  // that it is the root

  @Override
  public void logPayload(byte[] content, String subject, String issuer,
      String serialNumber, int resultCode, int kind) {
    int i;
    X509Certificate tmp;
    String comparePrincipal;
    String compareIssuerPrincipal;
    String compareSerialNumber;

    // The first match settles the result; later callbacks cannot undo it.
    if (verified) {
      return;
    }

    // The last reported values are kept for validateChain, which starts from issuerName and parses
    // certificateContent.
    this.resultCode = resultCode;
    this.issuerName = issuer;
    this.subjectName = subject;
    this.certificateContent = content;

    // allow self-signed certificate if option 0x10 is set
    if ((options & 0x10) == 16) {
      if (subject.equals(issuer)) {
        this.resultCode &= ~0x20; // is valid for self-signed certificate
      }
    }

    // option 1 clears problem flag 1
    if ((options & 1) == 1) {
      this.resultCode &= ~1;
    }

    if (chainCertificates != null && !verified) {
      for (i = 0; i < chainCertificates.size(); i++) {
        tmp = (X509Certificate) chainCertificates.get(i);

        try {
          // Names come from getName() and the serial number is BigInteger's decimal form, so the
          // reported strings must use the same forms to match.
          comparePrincipal = tmp.getSubjectDN().getName();
          compareIssuerPrincipal = tmp.getIssuerDN().getName();
          compareSerialNumber = tmp.getSerialNumber().toString();

          // if subject, issuer, and serial number are the
          // same, then byte-compare
          // and verify

          if (subject.equals(comparePrincipal)
              && issuer.equals(compareIssuerPrincipal)
              && serialNumber.equals(compareSerialNumber)) {
            // Matching names and serial number are not enough; the encoded bytes must also be
            // equal before the chain counts as verified.
            if (ByteCodec.bytesEqual(content, tmp.getEncoded())) {
              verified = true;
              this.resultCode &= ~0x20; // remove absent issuing
              return;
            }
          }

          // if subject equals this issuer, see if we can
          // find the root
          if (tmp.getSubjectDN().getName().equals(issuerName)) {
            // A chain certificate whose subject is the recorded issuer counts as verified when
            // bytesMatch accepts it, then the method returns after this first such certificate.
            if (CertificateUtil.bytesMatch(content, tmp.getEncoded())) {
              // if self-signed, verify root

              if (tmp.getSubjectDN().getName().equals(
                  tmp.getIssuerDN().getName())) {
                // check actual bytes
                if (CertificateUtil.bytesMatch(
                    tmp.getEncoded(), tmp.getEncoded())) {
                  this.verified = true;
                  this.resultCode &= ~0x20; // remove absent issuing
                }
              } else {
                // we are at the end
                this.verified = true;
                this.resultCode &= ~0x20; // remove absent issuing
              }
              return;
            }
          }
        } catch (Exception e) {
        }
      }
    }
  }

  // dummy method to fulfill log listener requirements

  @Override
  public void fireLog(int severity, String group, String description) {
    return;
  }

  // encode a DN string as DER and store it by name
  @Override
  public void logPayloadFlagged(byte[] content, String issuer,
      String serialNumber, String str3, boolean safe) {
    // Each name string is encoded once; repeats, including those from a retried load, return here.
    if (encodedEntries.containsKey(issuer)) {
      return;
    }

    Vector parsedEntries = new Vector();
    boolean readingAttribute = true;
    StringBuffer fieldBuffer = new StringBuffer();
    StringBuffer dataBuffer = new StringBuffer();
    ByteArrayOutputStream sequenceBytes = new ByteArrayOutputStream();

    boolean consolidate = false;
    boolean ignoreComma = false;

    // Example: for CN=a, O="x, y" the parser yields CN with a, then O with x, y. Spaces before '='
    // are dropped, quote marks are removed, and a comma inside quotes stays in the value.
    for (int i = 0; i < issuer.length(); i++) {
      char ch = issuer.charAt(i);

      if (readingAttribute) {
        if (ch == '=') {
          readingAttribute = false; // reading data
        } else if (ch != ' ') {
          fieldBuffer.append(ch);
        }
      } else {
        // if reading quoted data, just load quoted data
        if (ignoreComma) {
          if (ch == '"') {
            ignoreComma = false;
          } else {
            dataBuffer.append(ch);
          }
        } else {

          // if hit quote, just ignore until next quote
          if (ch == '"') {
            ignoreComma = true;
          } else if (ch == ',') {
            // hit a comma, so consolidate
            readingAttribute = true;
            consolidate = true;
          } else {
            dataBuffer.append(ch);
          }
        }
        // if last character, consolidate anyway
        if (i == issuer.length() - 1) {
          // The last character ends the current attribute even inside quotes; text after the last
          // comma that never reaches '=' is not encoded.
          consolidate = true;
        }
        if (consolidate) {
          String attr = fieldBuffer.toString();
          String vle = dataBuffer.toString();
          DerNode dn = new DerNode();
          // A mapped name is replaced by its value; any other name goes to parseNumbers unchanged.
          String oidVal = (String) attributeNames.get(attr);
          if (oidVal != null) {
            attr = oidVal;
          }

          // 6 = object identifier
          dn.writeOidParts(
              DerNode.parseNumbers(attr), 6);

          // string type depends on the attribute:
          // 19 = printable string, 22 = IA5 string, 12 = UTF8 string
          dn.writeTagged(ByteCodec.getBytesPrimary(vle),
              attr.equals(dnKeyC) || attr.equals(dnKeyB) || attr.equals(dnKeyP)
                  ? 19
                  : attr.equals(dnKeyL) || attr.equals(dnKeyM)
                          || attr.equals(dnKeyO) || attr.equals(dnKeyN)
                      ? 22
                      : 12);

          // Finish and write Sequence (48)
          dn.tag = 48;
          ByteArrayOutputStream os = new ByteArrayOutputStream();
          try {
            if (dn.tag != 0) {
              DerNode.writeTagLength(os, dn.tag, dn.buffer.size());
            }
            os.write(dn.buffer.toByteArray());
          } catch (IOException e) {
            throw new ChannelException(e, ChannelException.describe(e));
          }

          try {
            // write as set (49)
            DerNode.writeTagLength(sequenceBytes,
                49,
                os.size());
            sequenceBytes.write(os.toByteArray());
          } catch (IOException e) {
            throw new ChannelException(e, ChannelException.describe(e));
          }

          // restart
          dataBuffer.setLength(0);
          fieldBuffer.setLength(0);

          // prevent repeated consolidation
          consolidate = false;
        }
      }
    }

    // The outer SEQUENCE around all sets completes the encoded name.
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    byte[] contentBytes;

    try {

      // write as sequence (48)
      DerNode.writeTagLength(os, 48,
          sequenceBytes.size());
      os.write(sequenceBytes.toByteArray());

      contentBytes = os.toByteArray();
    } catch (IOException e) {
      throw new ChannelException(e, ChannelException.describe(e));
    }

    // Stored under the original name string, which is also the key checked at the top.
    encodedEntries.put(issuer, contentBytes);

    if (loadingRoots) {
      rootCertificates.add(CertificateUtil.toCertificate(content));
    }
  }

  // follow issuers through the trusted roots until a self-signed root is found
  public final void validateChain(String subject, Vector trustedRoots) {
    // If certificateContent is null or fails to parse, no root can pass the signature check, so
    // the result becomes 32 unless the self-signed option applies.
    validateChain(subject, trustedRoots, parseCertificate(certificateContent));
  }

  /**
   * Any parse failure yields null instead of an exception.
   */
  private static X509Certificate parseCertificate(byte[] content) {
    if (content == null) {
      return null;
    }
    try {
      return (X509Certificate) CertificateFactory.getInstance("X.509")
          .generateCertificate(new ByteArrayInputStream(content));
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * True only if issued's signature checks against issuer's public key; a null certificate or any
   * exception gives false.
   */
  private static boolean isSignedBy(X509Certificate issued,
      X509Certificate issuer) {
    if (issued == null) {
      return false;
    }
    try {
      issued.verify(issuer.getPublicKey());
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  // each issuer found must have signed the certificate below it
  private void validateChain(String subject, Vector trustedRoots,
      X509Certificate issued) {
    X509Certificate vRoot;
    int i;

    String compareSubject, compareIssuer, trustedRootPrincipal;

    // an empty issuer name cannot be looked up
    if (subject.length() == 0) {
      throw new ChannelException(null, 32,
          StringTable.decodeSegment("", 360, 30, 100));
    }

    // if no trusted roots, use the loaded root certificates
    if (trustedRoots == null) {

      // Roots are copied into a fresh vector because the walk removes entries it has used;
      // exceptions from the load are ignored.
      synchronized (lock) {
        if (rootCertificates == null) {
          try {
            this.getRootCertificates();
          } catch (Exception e) {
          }
        }

        // push all certificates
        trustedRoots = new Vector();
        trustedRoots.addAll(rootCertificates);
      }
    }

    for (i = 0; i < trustedRoots.size(); i++) {
      vRoot = (X509Certificate) trustedRoots.get(i);
      // determine if we have the same subject and
      // subordinate

      trustedRootPrincipal = vRoot.getSubjectDN().getName();

      // Subjects are compared ignoring case, and a root counts only if it signed the certificate
      // below it.
      if (trustedRootPrincipal.equalsIgnoreCase(subject)) {
        if (!isSignedBy(issued, vRoot)) {
          continue;
        }
        compareSubject = trustedRootPrincipal;
        compareIssuer = vRoot.getIssuerDN().getName();

        // check if self-signed. if so, we are done
        if (compareIssuer.equalsIgnoreCase(compareSubject)) {
          // Reaching a self-signed root ends the walk and leaves resultCode unchanged.
          return;
        }

        // keep recursing
        trustedRoots.remove(i);
        validateChain(compareIssuer, trustedRoots, vRoot);
        return;
      }
    }

    // if we made it here, determine if we should pass based
    // on the extra rules
    if ((options & 0x10) == 16
        && subjectName.equals(issuerName)) {
      resultCode = 0;
    } else {
      resultCode = 32;
    }
  }
  
}
