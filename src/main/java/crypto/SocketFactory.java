package crypto;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class SocketFactory extends DefaultSocketFactory implements SocketOps {


	@Override
	public boolean isDatagramOpen(DatagramSocket sock) {
		try {
			return sock.getReuseAddress();
		} catch (final Throwable t) {
			return false;
		}
	}


	@Override
	public DatagramSocket openDatagramSocket(InetAddress bindAddress, int port, boolean allowReuse) throws IOException {
		try {
			// Try binding explicitly so we can pass options in explicitly.
			final DatagramSocket port2 = new DatagramSocket(null);
			port2.setReuseAddress(allowReuse);
			port2.bind(new InetSocketAddress(bindAddress, port));
			return port2;
		} catch (final Throwable e) {
			// Fall back to a plainly bound socket.
			return new DatagramSocket(port, bindAddress);
		}
	}


	@Override
	public RandomAccessFile openFile(String file, long size) throws IOException {
		final RandomAccessFile raf = new RandomAccessFile(file, "");
		raf.seek(size);
		raf.setLength(size);
		return raf;
	}


}
