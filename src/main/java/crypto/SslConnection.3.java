/*
 * Wraps an already connected socket in a TLS socket and, unless the handshake is deferred, starts
 * the handshake. startSsl first checks an offered session against the socket's peer. It then
 * builds and initialises the SSL context on the shared ConfiguredSslConnection settings when
 * needed and creates the layered socket, calling throwPendingError once that setup ends. Next it
 * narrows and reorders the cipher suites and picks protocols by matching codeTable bits against
 * config.adjustedPort, using the parallel labels array. The handshake runs on a HandshakeThread or
 * inline, and completion is signalled through a one-element success array read under lock.
 */
package crypto;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Sets up a TLS socket on top of an existing socket: it checks a cached session, builds the SSL context,
// filters cipher suites and protocols, and runs the handshake.
public class SslConnection extends EscapedWriter {

  /**
   * Protocol names, indexed in parallel with codeTable; an entry is enabled only when its
   * codeTable bit is set in config.adjustedPort and the runtime lists the name as supported.
   */
  public static String[] labels;
  /**
   * Bit masks, one per labels entry, tested against config.adjustedPort.
   */
  public static int[] codeTable;
  /**
   * The socket passed to the latest startSsl call, which sslSocket is layered over.
   */
  public Socket plainSocket;
  /**
   * The layered TLS socket created by startSsl and returned to the caller.
   */
  public SSLSocket sslSocket;
  /**
   * When set, the handshake runs on a HandshakeThread, and waiting uses this handler's
   * waitRemaining instead of polling lock.
   */
  public EscapedWriter asyncHandler;

  /**
   * isClient selects client mode, handshake makes the call block until success,
   * needClientAuthentication applies only in server mode, errorMessageFlagged skips the peer host
   * check, and autoApplied is createSocket's autoClose flag, so closing sslSocket also closes the
   * plain socket.
   */
  public Socket startSsl(Socket socket, String hostname, boolean isClient, boolean handshake, boolean needClientAuthentication, boolean errorMessageFlagged, Object sessionToResume, boolean autoApplied) throws ChannelException {

    plainSocket = socket;
    // This object must be a ConfiguredSslConnection; otherwise the cast throws ClassCastException
    // before the try block is reached.
    ConfiguredSslConnection config = (ConfiguredSslConnection) this;

    try {
      // validate a session to resume against the socket's peer
      if (sessionToResume != null && sessionToResume instanceof SSLSession) {
        SSLSession session = (SSLSession) sessionToResume;
        if (!session.isValid()) {
          fireSSLStatus(StringTable.decodeSegment("",0,69,66));
          sessionToResume = null;
        }
        else if (!errorMessageFlagged) {
          SocketAddress remoteSocketAddress = socket.getRemoteSocketAddress();
          if (remoteSocketAddress instanceof InetSocketAddress) {
            InetSocketAddress inetSocketAddress = (InetSocketAddress) remoteSocketAddress;
            String remoteAddress = inetSocketAddress.getHostName();
            // Falls back to the numeric address when no host name is known, then to an empty
            // string, so the comparison below never sees null.
            if (remoteAddress == null || remoteAddress.length() == 0)
              remoteAddress = inetSocketAddress.getAddress().getHostAddress();
            if (remoteAddress == null)
              remoteAddress = "";
            // A session whose peer host differs from this socket's peer is dropped; for example, a
            // session made with host a and offered on a socket to host b forces a fresh context
            // below.
            if (!remoteAddress.equals(session.getPeerHost())) {
              fireSSLStatus(StringTable.decodeSegment("",69,67,122) + session.getPeerHost() + StringTable.decodeSegment("",136,31,96) + remoteAddress + "");
              sessionToResume = null;
            }
          }
        }
      }

      // The existing context is reused only when a still-valid session is being resumed and a
      // context already exists; otherwise a new one replaces it.
      if (sessionToResume == null || config.sslContext == null) {
        // An empty provider name selects the default provider for securityType.
        config.sslContext = config.provider.length() == 0 || config.provider.equals("") ? SSLContext.getInstance(config.securityType) : SSLContext.getInstance(config.securityType, config.provider);

        // Key and trust managers are created only when absent and are kept on config, so later
        // contexts reuse them.
        if (config.keyManagers == null)
          config.initKeyManagers();

        if (config.trustManagers == null)
          config.startHandshake();

        config.sslContext.init(config.keyManagers, config.trustManagers, null);
      }

      // Peer host for the layered socket: the given hostname unless it is blank, else the socket's
      // numeric address.
      String fscid = hostname == null || hostname.trim().length() == 0 ? socket.getInetAddress().getHostAddress() : hostname;
      int port = socket.getPort();

      fireSSLStatus(StringTable.decodeSegment("",167,20,99));
      SSLSocketFactory sslSocketFactory = config.sslContext.getSocketFactory();
      sslSocket = (SSLSocket) sslSocketFactory.createSocket(socket, fscid, port, autoApplied);

      // place current session into the cache
      if (sessionToResume != null && sessionToResume instanceof SSLSession) {
        try { // relies on internal fields of the session context, so failures are only reported
          SSLSession session = (SSLSession) sessionToResume;
          SSLSessionContext sessionContext = session.getSessionContext();
          // Lets the session context cache hold up to 100 sessions.
          sessionContext.setSessionCacheSize(100);
          // Reflection into the context's private cache object stores the session under two keys:
          // one built from the numeric address and port, and one from the lower-cased host name
          // and port.
          Field sslSessionCacheField = sessionContext.getClass().getDeclaredField(StringTable.decodeSegment("",187,20,72));
          sslSessionCacheField.setAccessible(true);
          Object sslSessionCache = sslSessionCacheField.get(sessionContext);
          Method putMethod = sslSessionCache.getClass().getDeclaredMethod(StringTable.decodeSegment("",207,3,92), Object.class, Object.class);
          putMethod.setAccessible(true);
          Object[] args = new Object[2];
          args[0] = String.format(StringTable.decodeSegment("",210,5,24),socket.getInetAddress().getHostAddress(), String.valueOf(socket.getPort()));
          args[1] = session;
          Object[] nameArgs = new Object[2];
          nameArgs[0] = String.format(StringTable.decodeSegment("",215,5,27),socket.getInetAddress().getHostName(), String.valueOf(socket.getPort())).toLowerCase();
          nameArgs[1] = session;
          putMethod.invoke(sslSessionCache, args);
          putMethod.invoke(sslSessionCache, nameArgs);
        }
        catch (NoSuchFieldException nsfe) {
          fireSSLStatus(StringTable.decodeSegment("",220,79,92));
        }
        catch (Exception e) {
          fireSSLStatus(StringTable.decodeSegment("",299,29,118) + e.getMessage());
        }
      }
    }
    catch (Exception e) {
      // Any setup failure is wrapped in a ChannelException and handed to reportError instead of
      // being thrown here.
      config.reportError((Exception) new ChannelException(e, ChannelException.describe(e)));
    }

    // Called before cipher setup, because sslSocket may not have been created if the setup above
    // failed.
    throwPendingError();

    // set cipher suites
    String[] cipherSuite = config.items;
    // An empty items array skips both selection and filtering; config.active picks the enabled
    // suites over the supported ones when the first entry is empty.
    if (cipherSuite.length != 0) {
      // an empty first entry selects the socket's own cipher list
      if (cipherSuite[0].equals("")) {
        if (config.active)
          cipherSuite = sslSocket.getEnabledCipherSuites();
        else
          cipherSuite = sslSocket.getSupportedCipherSuites();
      }
      else
        cipherSuite = config.items;

      // keep only ciphers of at least the configured bit strength
      if (config.port != 0) {
        Vector filteredCipherSuite = new Vector();
        for (int i = 0; i < cipherSuite.length; i++) {
          String cipher = cipherSuite[i];
          String upperCaseCipher = cipher.toUpperCase();
          // Strength is read from the algorithm name after this marker. Each known prefix sets a
          // default (96, 128, 0, 0, 40, 56 or 168), and any numeric token after it overrides that
          // default. Names with no marker keep 0.
          int algposition = upperCaseCipher.indexOf(StringTable.decodeSegment("",47,6,67));
          int bitstrength = 0;
          if (algposition != -1) {
            int algorithmStart = algposition + StringTable.decodeSegment("",53,6,38).length();
            String algorithm = upperCaseCipher.substring(algorithmStart);
            int start = -1;
            if (algorithm.startsWith(StringTable.decodeSegment("",59,12,111))) {
              start = algorithmStart + StringTable.decodeSegment("",71,12,83).length();
              bitstrength = 96;
            }
            else if (algorithm.startsWith(StringTable.decodeSegment("",83,8,46))) {
              start = algorithmStart + StringTable.decodeSegment("",91,8,3).length();
              bitstrength = 128;
            }
            else if (algorithm.startsWith(StringTable.decodeSegment("",99,7,9))) {
              start = algorithmStart + StringTable.decodeSegment("",106,7,12).length();
              bitstrength = 0;
            }
            else if (algorithm.startsWith(StringTable.decodeSegment("",113,3,56))) {
              start = algorithmStart + StringTable.decodeSegment("",116,3,101).length();
              bitstrength = 0;
            }
            else if (algorithm.startsWith(StringTable.decodeSegment("",119,9,27))) {
              start = algorithmStart + StringTable.decodeSegment("",128,9,114).length();
              bitstrength = 40;
            }
            else if (algorithm.startsWith(StringTable.decodeSegment("",137,7,28))) {
              start = algorithmStart + StringTable.decodeSegment("",144,7,22).length();
              bitstrength = 56;
            }
            else if (algorithm.startsWith(StringTable.decodeSegment("",151,12,47))) {
              start = algorithmStart + StringTable.decodeSegment("",163,12,97).length();
              bitstrength = 168;
            }
            String bits = upperCaseCipher.substring(start + 1);
            StringTokenizer bitsTokenizer = new StringTokenizer(bits, "");
            while (bitsTokenizer.hasMoreTokens()) {
              try {
                bitstrength = Integer.parseInt(bitsTokenizer.nextToken());
              }
              catch (Exception e) {
              }
            }
          }
          // config.port acts as the minimum strength; for example, with port 128 a suite rated 56
          // is dropped and one rated 128 is kept.
          if (bitstrength >= config.port)
            filteredCipherSuite.addElement(cipher);
        }
        // If no suite passes, the array is empty.
        cipherSuite = (String[]) filteredCipherSuite.toArray(new String[filteredCipherSuite.size()]);
      }
    }

    // move matching ciphers to the front of the list
    if (config.connected) {
      // sortfrom is the next front slot. When position 0 does not match, a match at 2 is swapped
      // into 0 and a later match at 5 into 1, leaving the matches at the front in their original
      // order.
      int sortfrom = 0;
      for (int i = 0; i < cipherSuite.length; i++) {
        if (cipherSuite[i].contains(StringTable.decodeSegment("",175,5,33)) && sortfrom < i) {
          String temp = cipherSuite[sortfrom];
          cipherSuite[sortfrom] = cipherSuite[i];
          cipherSuite[i] = temp;
          sortfrom++;
        }
      }
    }

    // set cipher list
    StringBuffer listBuffer = new StringBuffer();
    // This text is only for the status message; setEnabledCipherSuites receives the array itself.
    for (int i = 0; i < cipherSuite.length; i++) {
      listBuffer.append(cipherSuite[i]);
      if (i < cipherSuite.length - 1)
        listBuffer.append("");
    }

    fireSSLStatus(StringTable.decodeSegment("",180,34,37) + listBuffer + "");
    sslSocket.setEnabledCipherSuites(cipherSuite);

    // set client or server mode
    sslSocket.setUseClientMode(isClient);

    // setup the list of supported protocols from the sslSocket to ensure that we only set supported protocols of java runtime environment
    String[] sslSocketProtocols = sslSocket.getSupportedProtocols();
    Vector v = new Vector();
    StringBuilder buf = new StringBuilder();
    // An unsupported label is detected when buf's length is unchanged after the inner search, and
    // it is reported without being added to v.
    for (int i = 0; i < codeTable.length; i++) {
      if ((codeTable[i] & config.adjustedPort) != 0) {
        int len = buf.length();
        for (int j = 0; j < sslSocketProtocols.length; j++) {
          if (labels[i].equals(sslSocketProtocols[j])) {
            v.addElement(labels[i]);
            buf.append(buf.length() > 0 ? "" + labels[i] : labels[i]);
            break;
          }
        }
        if (len == buf.length())
          fireSSLStatus(labels[i] + StringTable.decodeSegment("",328,37,102));
      }
    }

    // When no protocol qualifies, setEnabledProtocols is not called, so the socket keeps its own
    // defaults, and the error is reported rather than thrown.
    if (buf.length() == 0) {
      Exception e = new Exception(StringTable.decodeSegment("",365,73,40));
      config.reportError(e);
      fireSSLStatus(e.getMessage());
    }
    else {
      fireSSLStatus(StringTable.decodeSegment("",438,30,40) + buf.toString() + "");
      sslSocket.setEnabledProtocols((String[]) v.toArray(new String[v.size()]));
    }

    // With a deferred handshake the socket is returned configured, without starting the handshake
    // or setting client authentication.
    if (deferredHandshake != null)
      return sslSocket;

    // a server may require client certificates
    if (!isClient)
      sslSocket.setNeedClientAuth(needClientAuthentication);

    // A one-element array, so the handshake thread or completeHandshake can set the flag that the
    // wait loop below reads.
    boolean[] success = new boolean[] { false };

    fireSSLStatus(StringTable.decodeSegment("",569,28,62));

    if (asyncHandler != null)
      new HandshakeThread(this, success).start();
    else {
      try {
        // Inline path, used when asyncHandler is null; this thread blocks until the handshake
        // ends.
        sslSocket.startHandshake();
        synchronized (lock) {
          // the handshake ran on this thread, so complete it here
          completeHandshake(null, success);
        }
      }
      catch (IOException ioe) {
        synchronized (lock) {
          // the handshake failed on this thread, so complete it here with the error
          String message = StringTable.decodeSegment("",635,38,0) + ioe.getMessage() + "";
          // An IO failure becomes a ChannelException with code 13003, passed to completeHandshake
          // in place of success.
          completeHandshake(new ChannelException(null, 13003, message), success);
        }
      }
    }

    // report any pending error before waiting
    throwPendingError();

    // if handshake required then wait for it to complete
    if (handshake) {
      synchronized (lock) {
        // Loops until success[0] is set, checking for a pending error on each pass. Inline, it
        // waits in 100 ms slices. An interrupt is ignored, so the loop keeps going.
        while (true) {
          throwPendingError();
          if (success[0])
            break;
          try {
            if (asyncHandler != null)
              asyncHandler.waitRemaining();
            else
              lock.wait(100);
          }
          catch (InterruptedException e) {
          }
        }
      }
      fireSSLStatus(StringTable.decodeSegment("",673,29,102));
    }

    // Returned whether or not the handshake was awaited.
    return sslSocket;
  }

}
