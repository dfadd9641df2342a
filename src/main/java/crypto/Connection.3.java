/*
 * Keeps one socket's options and write state and drives a reader thread and a writer thread bound
 * to it, coordinated through the lock passed to the constructor. changeState starts or stops the
 * reader, and in mode 0 it runs transport cycles until state moves; attachSocket binds a socket to
 * a new or reused writer. write runs under the lock and either hands bytes to an attached channel
 * or loops in writeAll, where flags4 tracks progress. Errors go to the transport or to raiseError,
 * depending on mode.
 */
package crypto;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Hashtable;
import nts.Bytes;

public class Connection extends Bytes implements CipherMarker
// A TCP connection served by a reader and a writer thread
{
	/**
	 * handleError resets this to 0 and closing from 0 returns early; setPendingData and
	 * setSoLinger touch the socket only when it is 2.
	 */
	public int state = 0;

	/**
	 * Write progress: 3 while writeAll sends, 2 after a partial write awaiting wakeUp, 4 to
	 * cancel, 0 when writeAll exits, 1 after write's flushing path.
	 */
	public int flags4 = 0;
	/**
	 * 1 when changeState got nb false, else 0; in mode 0 errors go to the transport.
	 */
	public int mode = 0;
	public ConnectThread readerThread = null;
	public WriteThread writerThread = null;

	public String clientId = "";
	/**
	 * Used as the socket send buffer size.
	 */
	public int maxBufferSize = 1024 * 1024; // bytes
	/**
	 * Sets the socket receive buffer and the length of each of the writer's three buffers.
	 */
	public int receiveBufferSize = 1024 * 256; // bytes
	public boolean aborted = false;

	public byte delimiter[] = EMPTY_BYTES;

	/**
	 * When true, lingerTimeout decides SO_LINGER; when false, linger is forced on with a 0
	 * timeout.
	 */
	public boolean keepOpen = true;
	/**
	 * 0 turns SO_LINGER off; any other value turns it on with this many seconds.
	 */
	public int lingerTimeout = 0;
	public boolean eofReached = false;
	public boolean interrupted = false;
	public boolean compressed = false;
	/**
	 * Bytes sent by the last writeAll; left as it was if compressed was set meanwhile.
	 */
	public int bytesWritten = 0;
	public Channel channel = null;
	public ByteArrayBuilder bufferedOutput = null;
	/**
	 * While true, the five-argument write appends to bufferedOutput instead of calling writeAll.
	 */
	public boolean authenticated = false;

	// last attributes taken from the channel, still returned once the channel is gone
	public Hashtable attributes = null;


	public SessionHandler transport;
	public Socket socket;

	public void changeState(boolean openrq, boolean nb) throws ChannelException
	{
		// opens (openrq) or closes the connection; in mode 0 waits until the state has changed

		if (flags4 == 3 || flags4 == 2) {
			flags4 = 4;
			while (flags4 == 4 && nb)
			{
				try {
					lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		mode = !nb ? 1 : 0;
		int oldstate = state;

		if (openrq) {
			state = 1;
			flags4 = 0;

			// A stopped reader is marked 5 and dropped so that a new one is started.
			if (readerThread != null && !ConnectThread.isRunning(readerThread)) {
				readerThread.state = 5;
				readerThread = null;
			}
			if (readerThread == null)
				(readerThread = new ConnectThread
					(transport != null && transport.enabled)).start();
			// The old writer is stopped and marked closing; attachSocket replaces it if it is no
			// longer open.
			if (writerThread != null) {
				writerThread.running = false;
				WriteThread.markClosing(writerThread);
			}
			readerThread.socket = this.socket;
			readerThread.state = 1;
			lock.notifyAll();
		} else {
			// Closing a closed connection does nothing and skips the wait.
			if (oldstate == 0)
				return;
			close();
		}

		if (mode == 0) {
			// Runs transport cycles until another thread changes state; a failing cycle closes and
			// rethrows.
			while (oldstate == state) {
				try {
					transport.waitCycle();
				} catch (ChannelException e) {
					close();
					throw e;
				}
			}
		}
	}

	public void write(byte buffer[], int off, int len)
		throws ChannelException
	{
		synchronized (lock) {
			// A second write while one is active or cancelling sets compressed, so the running
			// writeAll leaves bytesWritten alone, and fails with code 135.
			if (flags4 == 3 || flags4 == 2 || flags4 == 4) {
				compressed = true;
				throw new ChannelException(null, 135,
					StringDecoder.decode("", 31, 22, 21));
			}

			// With a count of 0, buffered output is flushed first and flags4 ends at 1 even on
			// failure.
			if (transport.count == 0) {
				try {
					flushBuffer(false);
					if (channel != null) {
						try {
							authenticated = true;
							channel.write(buffer, off, len, 1);
						} finally {
							authenticated = false;
						}
					} else
						writeBytes(buffer, off, len, 1);
				} finally {
					flags4 = 1;
				}
			} else {
				if (channel != null)
					channel.write(buffer, off, len, 1);
				else
					writeAll(buffer, off, len, 1);
			}
		}
	}

	// Writes through the writer thread; after a partial write (code 135) goes on with the rest
	public void writeAll(byte[] buffer, int off, int len, int type) throws ChannelException {
		bytesWritten = 0;
		compressed = false;
		flags4 = 3;
		int x = 0;
		try {
			for (; ; ) {
				try {
					int flags4a = flags4;
					// 3 means proceed: writeBytes sends the rest and the loop ends.
					if (flags4a == 3) {
						writeBytes(buffer, off, len, type);
						x += writerThread.chunkLength;
						return;
					}
					// 4 means changeState cancelled the write; the remaining bytes stay unsent.
					if (flags4a == 4)
						return;
				} catch (ChannelException e) {
					// Code 135 is a partial write: off 0 and len 100 with chunkLength 40 become
					// off 40 and len 60, and flags4 2 waits for wakeUp to set 3.
					if (e.code != 135)
						throw e;
					int tot = writerThread.chunkLength;
					off += tot;
					len -= tot;
					x += tot;
					flags4 = 2;
				}
				transport.waitCycle(); // wait some more
			}
		} finally {
			// Runs on every exit, so no later write sees a stale busy flag.
			flags4 = 0;
			if (!compressed)
				bytesWritten = x;
		}
	}

	public void setPendingData(byte b[])
	{
		synchronized (lock) {
			// On an open connection reading is also paused and waiters are woken.
			delimiter = ByteCodec.copyOf(b);
			if (state == 2) {
				ConnectThread.setReadEnabled(readerThread, false);
				lock.notifyAll();
			}
		}
	}

	public static void handleError(Connection c, ChannelException e) {
		c.state = 0;
		if (c.mode == 0) {
			c.transport.reportException(e);
			c.lock.notifyAll();
		} else
			c.raiseError(e);
	}


	public void configureSocket(Socket socket, boolean close) {
		if (close) {
			// restore the default socket options
			try {
				// Restores 65535-byte buffers, no linger, Nagle on, keep-alive off and no read
				// timeout; each failure is ignored so the rest still apply.
				Flags.platformHelper.setReceiveBuffer(socket, 65535);
			} catch (SocketException e) {
			}
			try {
				Flags.platformHelper.setSendBuffer(socket, 65535);
			} catch (SocketException e) {
			}
			try {
				socket.setSoLinger(false, 0);
			} catch (SocketException e) {
			}
			try {
				socket.setTcpNoDelay(false);
			} catch (SocketException e) {
			}
			try {
				socket.setKeepAlive(false);
			} catch (SocketException e) {
			}
			try {
				socket.setSoTimeout(0);
			} catch (SocketException e) {
			}
		} else {
			// apply this connection's socket options
			try {
				Flags.platformHelper.setReceiveBuffer(socket, this.receiveBufferSize);
			} catch (SocketException e) {
			}
			try {
				Flags.platformHelper.setSendBuffer(socket, this.maxBufferSize);
			} catch (SocketException e) {
			}
			if (this.keepOpen) {
				int t = this.lingerTimeout;
				try {
					if (t == 0)
						socket.setSoLinger(false, 0);
					else
						socket.setSoLinger(true, t);
				} catch (SocketException e) {
				}
			} else {
				try {
					socket.setSoLinger(true, 0);
				} catch (SocketException e) {
				}
			}
			boolean b = this.eofReached;
			if (b)
				try {
					socket.setTcpNoDelay(b);
				} catch (SocketException e) {
				}
			if (this.interrupted) {
				try {
					socket.setKeepAlive(true);
				} catch (SocketException e) {
				}
			}
			try {
				// Blocking reads time out after 100 ms.
				socket.setSoTimeout(100);
			} catch (SocketException e) {
			}
		}
	}

	public static void attachSocket(Connection c, Socket socket)
	{
		c.socket = socket;

		// A writer that is no longer open is marked 5 and replaced by a new one.
		if (c.writerThread != null && !WriteThread.isOpen(c.writerThread)) {
			c.writerThread.state = 5;
			c.writerThread.running = false;
			c.writerThread = null;
		}
		if (c.writerThread == null)
			(c.writerThread = c.new WriteThread
				(c.transport != null && c.transport.enabled)).start();

		// prepare write variables
		WriteThread thr = c.writerThread;
		thr.socket = socket;
		thr.state = 1;
		thr.chunkLength = 0;
		// Three new buffers, each receiveBufferSize bytes long, replace any earlier ones.
		thr.currentBuffer =
			(thr.buffers = new byte[3][c.receiveBufferSize])[thr.activeBuffer];
		thr.bufferPosition = 0;
		thr.activeBuffer = 0;
		thr.reallocate = false;
		thr.overflow = false;
		thr.running = true;

		try {
			thr.output = socket.getOutputStream();
		} catch (IOException e) {
			thr.output = null;
			ChannelException error = new ChannelException(e, ChannelException.describe(e));
			// With no stream, output stays null and the error is reported only when state3 is 2.
			if (c.transport.state3 == 2)
				c.transport.reportError(error);
		}
	}

	public void write(byte buffer[], int off, int len, int type, int length) {
		if (authenticated)
		{
			if (bufferedOutput == null)
				bufferedOutput = new ByteArrayBuilder(256);

			bufferedOutput.append(buffer, off, len);
			bytesWritten = length;

			flushBuffer(false);
		} else {
			// Pending buffered bytes are flushed before writeAll sends these.
			flushBuffer(true);
			writeAll(buffer, off, len, type);
			bytesWritten = length;
		}

		bytesWritten = length;
	}

	public Connection(SessionHandler t, Socket s, Object lock) {
		super(lock);
		transport = t;
		this.socket = s;
	}

	public final void wakeUp() {
		// A partial write (2) is resumed as 3; otherwise the listener is reset when state3 is 2,
		// or, when level2 is 1, when phase is 3.
		if (flags4 == 2)
			flags4 = 3;
		else {
			boolean b = transport.state3 == 2;
			if (transport.level2 == 1)
				b = transport.phase == 3;
			if (b && transport.listener != null)
				transport.listener.reset();
		}
		lock.notifyAll();
	}

	public Hashtable getAttributes() {
		// With no channel, the last copied attributes are returned.
		if (channel != null)
			attributes = channel.attributes;

		return attributes;
	}

	public void setSoLinger(boolean b) throws ChannelException {
		synchronized (lock) {
			keepOpen = b;
			// On an open socket the option changes now; otherwise configureSocket applies
			// keepOpen.
			if (state == 2) {
				try {
					if (keepOpen) {
						int t = lingerTimeout;
						if (t == 0)
							socket.setSoLinger(false, 0);
						else
							socket.setSoLinger(true, t);
					} else
						socket.setSoLinger(true, 0);
				} catch (IOException s) {
					// Fails with code 700 and the socket error's message appended.
					throw new ChannelException
						(null, 700, StringDecoder.decode("", 91, 14, 126) + s.getMessage());
				}
			}
		}
	}

	public void setAborted(boolean b) {
		synchronized (lock) {
			aborted = b;
		}
	}
}
