package crypto;
import java.net.Socket;
import java.net.SocketException;
import nts.Bytes;

public class Connection extends Bytes implements CipherMarker {

    public int state = 0;

    public Socket socket;
    public WriterThread writerThread = null;

    public String clientId = "";
    public int receiveBufferSize = 256 * 1024;

    public void setClientId(String id) throws ChannelException {
        synchronized (lock) {
            int state = this.state;
            if (state != 0 && state != 3) {
                String message = StringDecoder.decode("",
                        307, 71, 71);
                throw new ChannelException(null, 101, message);
            }
            clientId = (id != null) ? id : "";
        }
    }

    public void setReceiveBufferSize(int size) throws ChannelException {
        synchronized (lock) {
            receiveBufferSize = size;
            if (state == 2) {
                try {
                    Flags.platformHelper.setReceiveBufferSize(socket, size);
                    writerThread.reallocate = true;
                } catch (SocketException e) {
                    throw new ChannelException(e, ChannelException.describe(e));
                }
            }
        }
    }
}
