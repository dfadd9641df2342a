package crypto;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public class TftpClient extends Flags {
    // The task which receives data which arrives at this connection
    public ReceiveThread receiver;

    // The packet which can be used to send or receive data over this
    // connection
    public DatagramPacket packet;

    // The status of this connection: 1 while closed, 2 while open
    public int state = 1;

    // The socket used by this connection
    public DatagramSocket socket = null;

    // The default remote port used by this connection
    public int remotePort = 0;

    public int timeout = 0;

    // The socket buffer size used by this connection
    public int sendBufferSize = 2048;

    // true if the remote port may no longer be changed while open
    public boolean connectEnabled = false;

    public int priority = 1;

    /**
     * Closes this connection, stopping its receiver and releasing the socket.
     */
    public final void close() {
        synchronized (lock) {
            state = 1;
            ReceiveThread thread = receiver;
            if (thread != null) {
                thread.running = false;
                lock.notifyAll();
                receiver = null;
            }
            DatagramSocket datagramSocket = socket;
            if (datagramSocket != null) {
                datagramSocket.close();
            }
            socket = null;
            packet = null;
        }
    }

    /**
     * Sets whether this connection is active.
     * 
     * @param open
     *            true if the connection should be open, false if it should be
     *            closed
     * @exception ChannelException
     *                if the connection could not be established.
     */

    public void setOpen(boolean open) throws ChannelException {
        synchronized (lock) {
            if (open) {
                if (state == 2) {
                    throw new ChannelException(null, 104,
                            CryptoCore.decodeSegment("", 247, 26, 37));
                } else {
                    try {
                        open();
                        receiver = new ReceiveThread(enabled);
                        receiver.start();
                        state = 2;
                    } catch (IOException e) {
                        close();
                        throw new ChannelException(e,
                                ChannelException.describe(e));
                    }
                }
            } else {
                if (state == 2)
                    close();
            }
        }
    }

    /**
     * Set the size of the socket buffer being used by this connection.
     * 
     * @param size
     *            the new size of the buffer
     * @exception ChannelException
     *                if the socket could not be configured for the given buffer
     *                size.
     */

    public void setReceiveBufferSize(int size) throws ChannelException {
        synchronized (lock) {
            if (state == 2) {
                try {
                    Flags.platformHelper.setSocketBufferSize(socket, size);
                } catch (SocketException e) {
                    throw new ChannelException(e,
                            ChannelException.describe(e));
                }
            }
            sendBufferSize = size;
        }
    }

    /**
     * Return the priority of this connection.
     * 
     * @return the priority of this connection
     */

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Put this connection into the signalled error state and close it.
     */
    @Override
    public void signalError() {
        synchronized (lock) {
            super.signalError();
            try {
                setOpen(false);
            } catch (ChannelException err) {
                // Ignore any errors
            }
        }
    }

    /**
     * Set the default remote port used by this client to the specified value.
     * 
     * @param port
     *            the new default remote port used by this client
     * @exception ChannelException
     *                if the port could not be set
     */

    public void setRemotePort(int port) throws ChannelException {
        synchronized (lock) {
            if (state == 2) {
                if (connectEnabled) {
                    throw new ChannelException(null, 115,
                            CryptoCore.decodeSegment("", 712, 56, 16));
                }
                packet.setPort(port);
            }
            remotePort = port;
        }
    }

    /**
     * Set the timeout allowed for this client. This method can only be called
     * while the client is not open.
     * 
     * @param timeout
     *            the new timeout allowed for this client
     * @exception ChannelException
     *                if the timeout could not be set
     */

    public void setTimeout(int timeout) throws ChannelException {
        synchronized (lock) {
            if (state == 2) {
                throw new ChannelException(null, 106,
                        CryptoCore.decodeSegment("", 608, 52, 77));
            }
            this.timeout = timeout;
        }
    }
}
