/*
 * Builds the key and trust managers for an SSL context from the connection's configured key entry
 * and the platform's default trust store. clearState installs a KeyStoreKeyManager when keyEntry
 * is set, and startHandshake wraps every trust manager from a TrustManagerFactory in a
 * ValidatingTrustManager. Each wrapper runs the platform check. It may then override the result
 * through the expected-certificate match, exact chain verification or partial verification against
 * alias. Finally it hands the encoded chain and a mutable decision to socket2.onCertificateCheck,
 * which can accept or reject the chain. Key manager failures are reported through setPendingError
 * rather than thrown.
 */
package crypto;

import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

public class SslContextConfig extends SslConnection
{
  public SSLContext sslContext;
  /**
   * Rebuilt on each clearState call; null when no key entry is configured.
   */
  public KeyManager[] keyManagers;
  /**
   * Set to null first in startHandshake, so a failing factory lookup leaves no stale managers
   * behind.
   */
  public X509TrustManager[] trustManagers;
  
  // key manager serving the configured key entry
  public class KeyStoreKeyManager implements X509KeyManager
  {
    // synchronizes on lock while accessing keyEntry
    @Override
    public String chooseClientAlias(String[] keyType, Principal[] issuers,
                                    Socket socket)
    {
      synchronized (lock)
      {
        if (keyEntry == null)
          return null;
        
        // Matching is by suffix: the entry's subject name must end with one of the requested key
        // types, and the first match wins. An entry without a key store yields an empty alias
        // instead of a resolved one.
        String type = keyEntry.getSubjectName();
        // An empty keyType array skips the loop and returns null.
        for (int i=0; i<keyType.length; i++)
          if (type.endsWith(keyType[i]))
            return keyEntry.keyStore == null ? "" :
              keyEntry.keyStore.resolveAlias(keyEntry.keyInfo.alias);
      }
      return null;
    }
    
    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers,
                                    Socket socket)
    {
      synchronized (lock)
      {
        // Unlike the client side, this compares the entry's key type, not its subject name,
        // against the single requested type.
        if (keyEntry != null && keyEntry.getKeyType().endsWith(keyType))
          return keyEntry.keyStore == null ? "" :
            keyEntry.keyStore.resolveAlias(keyEntry.keyInfo.alias);
      }
      return null;
    }
    
    @Override
    public X509Certificate[] getCertificateChain(String keyType)
    {
      X509Certificate[] nativeChain = null;
      try
      {
        // keyEntry is read once into a local without taking the lock, so the null check and the
        // chain lookup see the same entry.
        CertStore entry = keyEntry;
        Certificate[] certChain = entry != null && entry.keyStore != null ?
             entry.keyStore.getCertificateChain(entry.keyInfo.alias) : null;
        // With no entry, no key store or no chain, an empty array is returned, not null. A
        // non-X509 certificate raises ClassCastException, which is caught below.
        int len = certChain != null ? certChain.length : 0;
        nativeChain = new X509Certificate[len];
        for (int i=0; i<len; i++)
          nativeChain[i] = (X509Certificate)certChain[i];
      }
      catch (Exception e)
      {
        String message = CryptoException.describe(e);
        int code = CryptoException.getErrorCode(e);
        // X509KeyManager methods declare no checked exceptions, so the failure is stored as
        // pending. The return is null if the failure came before allocation, or the partly filled
        // array otherwise.
        setPendingError(new CryptoException(e, code, message));
      }
      return nativeChain;
    }
    
    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers)
    {
      return null;
    }
    
    @Override
    public PrivateKey getPrivateKey(String alias)
    {
      try
      {
        CertStore entry = keyEntry;
        // The alias argument is ignored; the private key of the current keyEntry is returned
        // whatever alias was chosen.
        return entry != null ? entry.getPrivateKey() : null;
      }
      catch (Exception e)
      {
        setPendingError(new CryptoException(e, CryptoException.describe(e)));
        return null;
      }
    }
    
    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers)
    {
      return null;
    }
  }
  
  // wraps a platform trust manager and reports each check
  public class ValidatingTrustManager implements X509TrustManager
  {
    /**
     * Wrapped platform manager whose verdict is the starting point of every check.
     */
    public X509TrustManager x509tm;
    
    public ValidatingTrustManager(X509TrustManager x509trustMgr)
    {
      x509tm = x509trustMgr;
    }
    
    /**
     * Runs up to four stages, each able to replace verifyError and myException: the platform
     * check, the expected-certificate override, exact verification when trusted is set, and
     * partial verification against alias for servers. The decision starts true only if no
     * exception remains, the callback may flip it, and a rejection throws.
     */
    public final void checkTrusted(X509Certificate[] chain,
                              String authType, boolean isServer)
        throws CertificateException
    {
      // check verification
      CertificateException myException = null;
      String verifyError = "";
      try
      {
        if (isServer)
          x509tm.checkServerTrusted(chain, authType);
        else
          x509tm.checkClientTrusted(chain, authType);
        // Reached only when the platform check did not throw.
        verifyError = ChallengeHelper.decodeSegment("", 508, 36, 97);
      }
      catch (CertificateException e)
      {
        myException = e;
        verifyError = ChallengeHelper.decodeSegment("", 544, 50, 45) + myException.getMessage() + "";
      }
      
      // prepare chain encoded
      String encodedChain = "";
      String commonName = "";
      String issuer = "";
      if (chain != null && chain.length > 0)
      {
        // Only chain[0] supplies the encoded form, subject and issuer given to the callback.
        X509Certificate rootCertificate = chain[0];
        encodedChain = encodeCertificate(rootCertificate);
        commonName = rootCertificate.getSubjectDN().toString();
        issuer = rootCertificate.getIssuerDN().toString();
        
        // accept a failed server chain whose certificate is the expected one
        if (isServer && myException != null)
          if (rootCertificate.equals(inputHandler))
          {
            verifyError = ChallengeHelper.decodeSegment("", 594, 34, 60);
            myException = null;
          }
        
        // exact verification against all trusted certificates
        if (trusted)
        {
          // This stage runs whatever earlier stages decided, so its result overrides both the
          // platform check and the inputHandler match.
          Vector allCertificates = new Vector();
          for (int i = 0; i<chain.length; i++)
            allCertificates.add(encodeCertificate(chain[i]));
          String oidError[] = new String[1];
          String crlError[] = new String[1];
          int chainUntrusted = CryptoUtil.verifyChain(new CertStore(7, encodedChain, "", ""),
            (Vector)allCertificates, "", "", 0,
            "", "", oidError, crlError, true);
          // Zero from verifyChain counts as verified and any other value as untrusted; oidError
          // and crlError are not read afterwards.
          if (chainUntrusted == 0)
          {
            verifyError = ChallengeHelper.decodeSegment("", 628, 13, 38);
            myException = null;
          }
          else
          {
            verifyError = ChallengeHelper.decodeSegment("", 641, 17, 10);
            myException = new CertificateException(verifyError);
          }
        }
        
        // partial verification against explicitly trusted certificates
        if (isServer && myException != null && !ByteCodec3.isNullOrEmpty(alias))
        {
          // Intermediaries start at index 1 because chain[0] is passed separately. Unlike the
          // exact stage, a failure here keeps the earlier exception.
          Vector intermediaryCertificates = new Vector();
          for (int i=1; i<chain.length; i++)
            intermediaryCertificates.add(encodeCertificate(chain[i]));
          String oidError[] = new String[1];
          String crlError[] = new String[1];
          int chainUntrusted = CryptoUtil.verifyChain(new CertStore(7, encodedChain, "", ""),
            (Vector)intermediaryCertificates, alias, "", 0,
            "", "", oidError, crlError, false);
          if (chainUntrusted == 0)
          {
            verifyError = ChallengeHelper.decodeSegment("", 658, 62, 44);
            myException = null;
          }
          else
            verifyError = ChallengeHelper.decodeSegment("", 720, 75, 54);
        }
        
        // include intermediary certificates if enabled for the session handler
        if (asyncHandler instanceof SessionHandler)
        {
          SessionHandler sessionHandler = (SessionHandler)asyncHandler;
          // While the handler is pending its enableSessionReuse flag decides, otherwise pending2
          // does.
          boolean enableReuseSession = sessionHandler.isPending() ?
            sessionHandler.enableSessionReuse :
            sessionHandler.pending2;
          // Appending the other certificates, separated by CRLF, changes only what the callback
          // and outputHandler receive, not what was verified.
          if (enableReuseSession)
            for (int i=1; i<chain.length; i++)
              encodedChain += "\r\n" + encodeCertificate(chain[i]);
        }
      } // end chain != null && chain.length > 0
    
      // A one-element array lets onCertificateCheck change the decision in place. For example, a
      // chain that failed every stage starts false but is accepted if the callback sets
      // decision[0] to true.
      boolean[] decision = new boolean[] {myException == null};
      if (isServer)
      {
        byte[] chainEncoded = ByteCodec3.getBytesDefaultCharset(encodedChain);
        // For server checks the encoded bytes are also kept in outputHandler before the callback
        // runs.
        outputHandler = new CertStore(chainEncoded);
        socket2.onCertificateCheck(chainEncoded,
          commonName, issuer, verifyError, decision);
      }
      else
        socket2.onCertificateCheck(ByteCodec3.getBytesDefaultCharset(encodedChain),
          commonName, issuer, verifyError, decision);
      // If the callback rejects a chain that had passed, no exception exists, so a new
      // CertificateException is built.
      if (!decision[0])
        throw myException != null ?
          myException : new CertificateException(ChallengeHelper.decodeSegment("", 795, 30, 103));
    }
    
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException
    {
      checkTrusted(chain, authType, false);
    }
    
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException
    {
      checkTrusted(chain, authType, true);
    }
    
    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
      // Comes straight from the wrapped manager, unaffected by the extra checks above.
      return x509tm.getAcceptedIssuers();
    }
  }

////////////////////////////////////////
//  public methods
////////////////////////////////////////
  public SslContextConfig(EscapedWriter w, Object l)
    throws Exception
  {
    super(w, l);
    try
    {
      // The default TrustManagerFactory algorithm is stored in both host and hostName, and
      // startHandshake creates its factory from hostName. On failure both fields stay unchanged.
      hostName = host = TrustManagerFactory.getDefaultAlgorithm();
    }
    catch (Exception e)
    {}
    
    try
    {
      // A context for address is created, initialized with default managers and discarded; any
      // failure is ignored.
      SSLContext.getInstance(address).init(null, null, null);
    }
    catch (Exception e)
    {}
  }
  
  // key managers only when a key entry is configured
  @Override
  public void clearState()
  {
    // The new manager reads keyEntry on each call, so later changes to keyEntry reach it without
    // another clearState.
    if (keyEntry != null)
      keyManagers = new X509KeyManager[] {new KeyStoreKeyManager()};
    else
      keyManagers = null;
  }
  
  @Override
  public void startHandshake()
    throws CryptoException
  {
    try
    {
      trustManagers = null;
      TrustManagerFactory tmFactory;
      // An empty protocol uses the default provider lookup; otherwise protocol is passed to
      // getInstance as the provider name.
      if (protocol.length() == 0)
        tmFactory = TrustManagerFactory.getInstance(hostName);
      else
        tmFactory = TrustManagerFactory.getInstance(hostName, protocol);
      tmFactory.init((KeyStore)null); // default trust store
      TrustManager[] tmManagers = tmFactory.getTrustManagers();
      trustManagers = new X509TrustManager[tmManagers.length];
      for (int i=0; i<tmManagers.length; i++)
        trustManagers[i] = new ValidatingTrustManager((X509TrustManager)tmManagers[i]);
    }
    catch (Exception e)
    {
      throw new CryptoException(e, CryptoException.describe(e));
    }
  }
}
