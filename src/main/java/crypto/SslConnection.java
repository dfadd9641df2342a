/*
 * Holds the state of one SSL socket link and reports how its handshake ended. On success,
 * completeHandshake reports the cipher suite and protocol through fireSSLStatus, looks up the
 * matching cipher state to build a summary, and fills the headers table that getSettings returns.
 * On failure it reports the message and records the error here and on the Flags object passed to
 * the constructor. Either way it then notifies socket2 and wakes threads waiting on lock.
 * throwPendingError rethrows a stored error, and encodeCertificate turns a certificate into marked
 * text.
 */
package crypto;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSession;
import nts.Bytes;

// Manages an SSL socket link and reports its handshake state, recording the negotiated
// cipher details once the handshake has finished.
public class SslConnection extends Flags {

	public static final String blankText = StringTable.decodeTable("",
			0, 7, 84);
	public static final String defaultAddress;
	public static final String[] labels;
	public static final int[] values;
	public Socket socket;
	public int port;
	public SSLSocket sslSocket;
	public String address = SslConnection.defaultAddress;
	public String text = "";
	public boolean connected;
	public String host;
	public String hostName;
	public String label;
	/**
	 * Filled with six entries by completeHandshake once a handshake succeeds.
	 */
	public Hashtable headers;
	public int bufferSize;
	public String[] items;
	public CertificateBlob inputHandler;
	public CertificateBlob outputHandler;
	public boolean closed;
	public String alias;
	public CertificateBlob handler;
	public Flags asyncHandler;
	public boolean active;

    /**
     * The first element of reported works as a once-only latch, so repeat calls sharing the same
     * array return at once. The caller must hold lock's monitor, or notifyAll throws
     * IllegalMonitorStateException.
     */
    public final void completeHandshake(ChannelException error, boolean[] reported) {
             if (reported[0]) return;
             reported[0] = true;

             if (error == null) {
                 SSLSession sess = this.sslSocket==null ? null : this.sslSocket.getSession();
                 fireSSLStatus(StringCodec.decodeSegment("", 214, 54, 127) + (sess==null ? null : sess.getCipherSuite()));
                 fireSSLStatus(StringCodec.decodeSegment("", 268, 22, 24) + (sess==null ? null : sess.getProtocol()));

                 try {
                     // The suite name becomes an integer id, which keys CipherState3.registry; a
                     // missing row leaves cs null.
                     int suiteId = CipherState3.lookupSuiteId(sess.getCipherSuite(), Bytes.providerEnabled);
                     boolean modern = Bytes.modernOs;
                     CipherState3 tmpRow = (CipherState3) (CipherState3.registry.get(new Integer(suiteId)));
                     // If sess or cs is null, the first dereference below throws inside the try,
                     // so neither the summary nor the headers are written.
                     CipherState3 cs = tmpRow == null ? null
                             : tmpRow.deriveState(modern);

            String info = "";
            info += StringCodec.decodeSegment("", 290, 37, 29) + sess.getProtocol();
            info += StringCodec.decodeSegment("", 327, 9, 12) + cs.algorithm;
            // Shows keySize times eight, so a keySize of 16 shows as 128.
            info += StringCodec.decodeSegment("", 336, 18, 122) + cs.keySize * 8;
            // Block size and MAC length are added only when the cipher implementation is not a
            // PassThroughCipher.
            if (!( cs.impl instanceof PassThroughCipher)) {
                info += StringCodec.decodeSegment("", 354, 7, 120) + cs.blockSize();
                info += StringCodec.decodeSegment("", 361, 16, 4) + ByteCodec.longToString((long) cs.macLength(), 4);
            }
            info += StringCodec.decodeSegment("", 377, 15, 63) + cs.mode();
            info += StringCodec.decodeSegment("", 392, 24, 110) + cs.keySize;

            // Hashtable rejects null values, so a null protocol, algorithm, provider or mode
            // throws and skips the remaining puts.
            this.headers.put(StringCodec.decodeSegment("", 416, 20, 78), sess.getProtocol());
            this.headers.put(StringCodec.decodeSegment("", 436, 19, 51), cs.algorithm);
            this.headers.put(StringCodec.decodeSegment("", 455, 24, 114), cs.provider);
            this.headers.put(StringCodec.decodeSegment("", 479, 20, 111), "" + cs.keySize * 8);
            this.headers.put(StringCodec.decodeSegment("", 499, 24, 42), cs.mode());
            this.headers.put(StringCodec.decodeSegment("", 523, 28, 32), "" + cs.keySize);

                     fireSSLStatus(info);
                 } catch (Exception e) {
                     // ignore
                 }
             } else {
                 fireSSLStatus(StringCodec.decodeSegment("", 551, 18, 93) + error.getMessage());
                 this.recordError((java.lang.Exception)error);
                 // asyncHandler is the flags argument from the constructor, so it also receives
                 // every handshake error.
                 this.asyncHandler.recordError((java.lang.Exception)error);
             }
             ((ConnectionBase) this).socket2.onHandshakeComplete(error, this.socket, this.sslSocket);
             lock.notifyAll();
         }

    public SslConnection(Flags flags, Object _socket) {
        super(_socket);

        this.connected = false;
        this.host = this.hostName = blankText;
        label = "";
        headers = new Hashtable(6);
        bufferSize = 4032;
        items = new String[] { "" };
        inputHandler = null;
        outputHandler = null;
        closed = false;
        alias = "";
        handler = null;
        // Handshake errors are forwarded to this object as well as recorded here.
        asyncHandler = flags;
        active = false;
        // active starts false and is set only when Flags.numericVersion is at least 5.0.
        if (Flags.numericVersion >= 5.0) {
            active = true;
        }
    }

    public void fireSSLStatus(String _label) {
        throw null;
    }

    /**
     * Clears pendingError before throwing, so each stored error is thrown only once.
     */
    public void throwPendingError() throws ChannelException {

        if (pendingError != null) {
            fireSSLStatus(pendingError.getMessage());
            ChannelException e = pendingError;
            pendingError = null;
            throw e;
        }
    }

    /**
     * Returns the live table, so changes by the caller or by a later handshake are seen on both
     * sides.
     */
    public Hashtable getSettings() {
        return this.headers;
    }

    // Returns an empty string if the certificate cannot be encoded.
    public String encodeCertificate(X509Certificate cert) {
        try {
            // getEncoded gives the DER bytes, which are then encoded to characters and wrapped
            // with markers.
            byte[] der = cert.getEncoded();
            String marker = ByteCodec.marker;

            return ByteCodec.wrapWithMarkers(ByteCodec.encodeToCharString(der,
                    StringCodec.decode("",
                    506, 11, 67)));
        }
        catch (Exception e) {
            return "";
        }
    }

    public void reset() {
        throw null;
    }

    public void open() throws ChannelException {
        throw null;
    }
}
