/*
 * Wraps a UDP DatagramSocket. Callers set the host, local bind address, ports and buffer sizes
 * through public fields and setters, then open() builds the socket through the platform helper,
 * plus one reusable packet aimed at the server. The setters lock on the inherited lock and check
 * state: in state 2 the local address is frozen, and a host change retargets the live packet.
 * setHost in state 2 relies on packet, which only open() creates.
 */
package crypto;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class TftpClient extends DatagramBase {


    @Override
    public void setPriority(int ms) {
        retries = ms;
    }

    public Tagged listener;
    public int retries = 1;
    public DatagramSocket socket = null;
    public DatagramPacket packet;
    public int counter = 0;
    public int remotePort = 0;
    public int receiveBufferSize = 2048;
    public int sendBufferSize = 2048;
    public String host = "";
    public String defaultLocalHost = "";
    public int state = 1;
    public boolean connectEnabled = false;
    public boolean reuseAddress = false;

    /**
     * Only a Tagged state becomes the listener; any other object leaves listener null.
     */
    public TftpClient(Object state, Object options) {
        super(options);
        if (state instanceof Tagged) {
            listener = (Tagged) state;
        }
    }

    /**
     * 设置主机的 IP 地址
     */
    public void setHost(String hostName) throws CryptoException {
        synchronized (lock) {
            String currentHost = hostName;
            if (hostName == null) {
                currentHost = "";
            }
            // In state 2 the existing packet is retargeted at once, unless connectEnabled is set,
            // which refuses the change with code 114.
            if (state == 2) {
                //连接模式，不允许修改主机地址
                if (connectEnabled) {
                    String a = ChallengeHelper.decodeSegment("", 660, 52, 62);
                    throw new CryptoException(null, 114, a);
                }

                // A lookup failure is rethrown with its cause and code, and host keeps its old
                // value because the assignment below is skipped.
                try {
                    packet.setAddress(InetAddress.getByName(currentHost));
                } catch (UnknownHostException e) {
                    String a = CryptoException.describe(e);
                    int c = CryptoException.codeOf(e);
                    throw new CryptoException(e, c, a);
                }
            }
            host = currentHost;
        }
    }


    public final void open() throws IOException {
        // Closing any earlier socket first lets open() be called again without leaking the old
        // one.
        if (socket != null) {
            socket.close();
            socket = null;
        }

        // 本地主机地址
        InetAddress local = defaultLocalHost.length() == 0 ? null : InetAddress.getByName(defaultLocalHost);
        // 服务器地址
        InetAddress server = InetAddress.getByName(host);

        socket = DatagramBase.platformHelper.createSocket(local, counter, reuseAddress);
        // reuseAddress is replaced by whatever the helper reports after trying to enable reuse.
        reuseAddress = DatagramBase.platformHelper.enableReuse(socket);
        // A 100 ms timeout makes each blocking receive return regularly instead of waiting
        // forever.
        socket.setSoTimeout(100);

        //连接模式，host 不允许变动
        if (connectEnabled) {
            // Connecting needs a real peer port, so port 0 fails with code 116 before any connect.
            if (remotePort == 0) {
                String d = ChallengeHelper.decodeSegment("", 273, 69, 105);
                throw new CryptoException(null, 116, d);
            }
            DatagramBase.platformHelper.connect(socket, server, remotePort);
        }

        DatagramBase.platformHelper.setSendBufferSize(socket, sendBufferSize);
        DatagramBase.platformHelper.setReceiveBufferSize(socket, receiveBufferSize);

        // The packet starts with PacketBuffers.DEFAULT at length 0, addressed to the resolved
        // server and remotePort.
        packet = new DatagramPacket(PacketBuffers.DEFAULT, 0, server, remotePort);
    }


    /**
     * 设置本地主机名
     */
    public void setLocalAddress(String bindAddress) throws CryptoException {
        synchronized (lock) {
            if (state == 2) {
                //状态为 2 时不允许修改本地地址
                String a = ChallengeHelper.decodeSegment("", 556, 52, 124);
                throw new CryptoException(null, 107, a);
            }
            // Null becomes an empty string, which open() turns into a null local address, for
            // example setLocalAddress(null) binds with no specific local host.
            defaultLocalHost = bindAddress == null ? "" : bindAddress;
        }
    }

}
