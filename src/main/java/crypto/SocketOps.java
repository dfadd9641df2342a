/*
 * Declares the socket and file operations that implementations supply. These are opening,
 * connecting and checking datagram sockets, filling datagram packets, setting timeouts and integer
 * options on datagram and stream sockets, and opening a RandomAccessFile from a path and a size.
 */
package crypto;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public interface SocketOps {
   void connectDatagram(DatagramSocket socket, InetAddress address, int port) throws IllegalArgumentException, SecurityException;

   void fillPacket(DatagramPacket packet, byte[] data, int offset, int length);

   boolean isDatagramOpen(DatagramSocket socket);

   DatagramSocket openDatagramSocket(InetAddress address, int port, boolean reuse) throws IOException;

   RandomAccessFile openFile(String path, long size) throws IOException;

   void setDatagramOption(DatagramSocket socket, int value) throws SocketException;

   void setDatagramTimeout(DatagramSocket socket, int timeout) throws SocketException;

   void setSocketOption(Socket socket, int value) throws SocketException;

   void setSocketTimeout(Socket socket, int timeout) throws SocketException;
}
