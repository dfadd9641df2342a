package crypto;
import java.net.Socket;
import java.util.Hashtable;
import javax.net.ssl.SSLSocket;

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
}
