/*
 * Implements SocketOps with most socket controls as no-ops, and adds file opening that positions a
 * RandomAccessFile at a given offset. Timeouts and options are ignored, isDatagramOpen always
 * reports false and connectDatagram does nothing. Only socket creation, packet filling and file
 * opening do real work.
 */
package crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class LegacyPlatform implements SocketOps {

    /**
     * Shared by all instances and incremented on every backup, so each backup file within a run
     * gets a different numeric suffix.
     */
    public static int backupCounter = 0;

    public LegacyPlatform() {
    }

    @Override
    public void setSocketTimeout(Socket socket, int timeout) throws SocketException {
    }

    @Override
    public void setDatagramTimeout(DatagramSocket socket, int timeout) throws SocketException {
    }

    @Override
    public boolean isDatagramOpen(DatagramSocket socket) {
        return false;
    }

    @Override
    public void connectDatagram(DatagramSocket socket, InetAddress address, int port) throws IllegalArgumentException, SecurityException {
    }

    @Override
    public void setDatagramOption(DatagramSocket socket, int option) throws SocketException {
    }

    @Override
    public void setSocketOption(Socket socket, int option) throws SocketException {
    }

    @Override
    public DatagramSocket openDatagramSocket(InetAddress address, int port, boolean connect) throws IOException {
        // Binds to the given address and port; the connect flag is not used.
        return new DatagramSocket(port, address);
    }

    @Override
    public void fillPacket(DatagramPacket packet, byte[] data, int offset, int length) {
        // The packet gets its own copy of the slice, so later changes to data do not alter it.
        byte[] dst = new byte[length];
        System.arraycopy(data, offset, dst, 0, length);
        packet.setData(dst);
        packet.setLength(length);
    }

    @Override
    public RandomAccessFile openFile(String path, long pos) throws IOException {
        File file = new File(path);
        // Offset 0 deletes any existing file before opening it fresh.
        if (pos == 0L) {
            if (file.exists()) file.delete();
            return new RandomAccessFile(path, "");
        }
        RandomAccessFile target;
        if (file.exists()) {
            // Renames the existing file to a numbered backup, then copies the backup into a new
            // file at the original path in 4096-byte chunks. Copying stops at end of file or at
            // the first chunk whose length reaches pos, and that chunk is cut to pos bytes.
            File backup = new File(path + backupCounter++);
            file.renameTo(backup);
            FileInputStream in = new FileInputStream(backup);
            FileOutputStream out = new FileOutputStream(path);
            byte[] buf = new byte[0x1000];
            boolean done;
            do {
                int n = in.read(buf);
                if (n == -1) {
                    break;
                }
                long limit = n;
                done = limit >= pos;
                if (done) {
                    limit = pos;
                }
                out.write(buf, 0, (int) limit);
            } while (!done);
            out.close();
            in.close();
            backup.delete();
        }
        // Whether or not a file existed, the returned file is positioned at pos.
        target = new RandomAccessFile(path, "");
        target.seek(pos);
        return target;
    }
}
