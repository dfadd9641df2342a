package crypto;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class DefaultSocketFactory implements PlatformHelper
{
    @Override
	public DatagramSocket openDatagramSocket(final InetAddress inetAddress, final int port, final boolean flag) throws IOException {
        return new DatagramSocket(port, inetAddress);
    }
    
    @Override
	public void connectDatagram(final DatagramSocket datagramSocket, final InetAddress address, final int port) throws IllegalArgumentException, SecurityException {
        datagramSocket.connect(address, port);
    }
    
    @Override
	public RandomAccessFile openFile(final String name, final long length) throws IOException {
        final RandomAccessFile randomAccessFile = new RandomAccessFile(name, "");
        randomAccessFile.seek(length);
        randomAccessFile.setLength(length);
        return randomAccessFile;
    }
    
    @Override
	public void setDatagramOption(final DatagramSocket datagramSocket, final int sendBufferSize) throws SocketException {
        if (sendBufferSize > 2048) {
            datagramSocket.setSendBufferSize(sendBufferSize);
        }
    }
    
    @Override
	public void setSocketOption(final Socket socket, final int sendBufferSize) throws SocketException {
        if (sendBufferSize > 2048) {
            socket.setSendBufferSize(sendBufferSize);
        }
    }
    
    @Override
	public void setDatagramTimeout(final DatagramSocket datagramSocket, final int receiveBufferSize) throws SocketException {
        if (receiveBufferSize > 2048) {
            datagramSocket.setReceiveBufferSize(receiveBufferSize);
        }
    }
    
    @Override
	public void setSocketTimeout(final Socket socket, final int receiveBufferSize) throws SocketException {
        if (receiveBufferSize > 2048) {
            socket.setReceiveBufferSize(receiveBufferSize);
        }
    }
    
    @Override
	public void fillPacket(final DatagramPacket datagramPacket, final byte[] data, final int offset, final int length) {
        datagramPacket.setData(data, offset, length);
    }
    
    @Override
	public boolean isDatagramOpen(final DatagramSocket datagramSocket) {
        return false;
    }
}
