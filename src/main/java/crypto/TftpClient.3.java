package crypto;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

// This file shows part of the class TftpClient, the last of four parts. This part covers
// sending a datagram, reporting the local address and port, and the background thread that
// receives incoming packets. Members used here that other parts declare:
//   public void writeError(int code, String message)
//   public void deliver(byte[] data, String host, int port)
//   public final void open() throws IOException
public class TftpClient extends Flags {

    // 2 means the socket is open
    public int state = 1;
    public DatagramSocket socket = null;
    public DatagramPacket packet;
    public int receiveBufferSize = 2048;
    public String defaultLocalHost = "";
    public int defaultLocalPort = 0;
    public boolean autoReconnect = false;
    public boolean deliveryReady = true;

    public class ReceiveThread extends Thread {
        public boolean running = true;

        public ReceiveThread(boolean isDaemon) {
            setDaemon(isDaemon);
        }

        @Override
        public void run() {
            int maxdata = 0;
            DatagramPacket packet = null;
            DatagramSocket socket = null;

            synchronized (lock) {
                if (!running) return;
                maxdata = receiveBufferSize;
                packet = new DatagramPacket(new byte[maxdata], maxdata);
                socket = TftpClient.this.socket;
            }
            for(;;) {
                try {
                    synchronized (lock) {
                        if (receiveBufferSize < maxdata) packet.setLength(receiveBufferSize);
                        else if (receiveBufferSize > maxdata) {
                            maxdata = receiveBufferSize;
                            packet.setData(new byte[maxdata]);
                        }
                    }
                    socket.receive(packet);
                    int len = packet.getLength();
                    byte[] data = new byte[len];
                    System.arraycopy(packet.getData(), 0, data, 0, len);
                    refreshIfDue();
                    packet.setLength(receiveBufferSize);
                    synchronized (lock) {
                        // Make sure delivery is completely
                        // finished with the last one before
                        // delivering another one.
                        while (running && !deliveryReady) {
                            try {
                                lock.wait(100);
                            } catch(InterruptedException ex) {
                                // don't care
                            }
                        }
                        deliver(data, packet.getAddress().getHostAddress(), packet.getPort());
                        if (!running) return;
                    }
                } catch(InterruptedIOException ex) {
                    // Timed out: keep receiving
                } catch(IOException ex) {
                    synchronized (lock) {
                        if (!running) return;
                        String msg = ChannelException.describe(ex);
                        int code = ChannelException.codeOf(ex);
                        ChannelException cex = new ChannelException(ex, code, msg);
                        writeError(cex.code, cex.getMessage());
                        if (autoReconnect && cex.code == 700 &&
                            cex.getMessage().equalsIgnoreCase(StringDecoder.decode("",
                                    768, 27, 6))) {
                            try {
                                open();
                                socket = TftpClient.this.socket;
                            } catch(IOException iox) {
                                // Ignore this error, try and trigger it again later
                            }
                        }
                    }
                }
            }
        }
    }

    public void send(byte[] bytes) throws ChannelException {
        if (bytes == null) return;
        if (bytes.length == 0) return;
        int start = 0;
        int count = bytes.length;
        if (count == 0) return;
        synchronized (lock) {
            if (state != 2) throw new ChannelException(
                    null, 109, StringDecoder.decode("",
                    450, 42, 92));
            try {
                platformHelper.write(packet, bytes, start, count);
                socket.send(packet);
                refreshIfDue();
            } catch(IOException ex) {
                throw new ChannelException(ex,
                        ChannelException.describe(ex));
            }
        }
    }

    public String getLocalAddress() {
        synchronized (lock) {
            if (state != 2) return defaultLocalHost;
            return socket.getLocalAddress().getHostAddress();
        }
    }

    public int getLocalPort() {
        synchronized (lock) {
            if (state != 2) return defaultLocalPort;
            return socket.getLocalPort();
        }
    }
}
