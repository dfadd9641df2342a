package crypto;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

public class SslConnection
    extends Flags
{
    public boolean connected;
    public String host;
    public String hostName;
    public String label4;
    public Hashtable headers;
    public int bufferSize;
    public String[] items;
    public CertificateBlob inputHandler;
    public CertificateBlob outputHandler;
    public boolean closed5;
    public String alias;
    public CertificateBlob handler;
    public Flags asyncHandler;
    public boolean active;

    public SslConnection(Flags flags, Object _socket) {
        super(_socket);

        this.connected = false;
        this.host = this.hostName = blankText;
        label4 = "";
        headers = new Hashtable(6);
        bufferSize = 4032;
        items = new String[] { "" };
        inputHandler = null;
        outputHandler = null;
        closed5 = false;
        alias = "";
        handler = null;
        asyncHandler = flags;
        active = false;
        if (Flags.numericVersion >= 5.0) {
            active = true;
        }
    }

    public void fireSSLStatus(String _label) {
        throw null;
    }

    public void throwPendingError() throws ChannelException {

        if (pendingError != null) {
            fireSSLStatus(pendingError.getMessage());
            ChannelException e = pendingError;
            pendingError = null;
            throw e;
        }
    }

    public Hashtable getSettings() {
        return this.headers;
    }

    // Returns an empty string if the certificate cannot be encoded.
    public String encodeCertificate(X509Certificate cert) {
        try {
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
