/*
 * Holds the state of one socket-backed channel and the threads that serve it, all guarded by the
 * shared `lock` object. The setters check `state` under that lock: a client id may change only at
 * 0 or 3, and a buffer size reaches the socket only at 2. `finish` resets `state` to 0, settles
 * the owning session handler when the old state was 3, and wakes every waiter. `ReaderThread`
 * polls the socket every `timeout` milliseconds and copies ready bytes into `channel`.
 * `ConnectThread` loops until its own state is 5, opening and attaching a socket whenever that
 * state is 2, and reporting failures by dropping to state 4.
 */
package crypto;
import java.net.Socket;
import java.net.SocketException;
import nts.Bytes;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public class Connection extends Bytes implements CipherMarker {

    /**
     * Connection state: `finish` resets it to 0, `ConnectThread` sets it to 2 once a socket is
     * attached, and `finish` treats an old value of 3 as owned by a session handler.
     */
    public int state = 0;

    public Socket socket;
    public WriterThread writerThread = null;

    public String clientId = "";
    /**
     * Defaults to 256 * 1024 = 262144 bytes.
     */
    public int receiveBufferSize = 256 * 1024;

    public void setClientId(String id) throws ChannelException {
        synchronized (lock) {
            // The state is read under the lock, so a change to anything other than 0 or 3 is
            // rejected with code 101.
            int state = this.state;
            if (state != 0 && state != 3) {
                String message = StringDecoder.decode("",
                        307, 71, 71);
                throw new ChannelException(null, 101, message);
            }
            // Null is stored as the empty string, so `ConnectThread`'s `clientId.length()` check
            // never meets null.
            clientId = (id != null) ? id : "";
        }
    }

    public void setReceiveBufferSize(int size) throws ChannelException {
        synchronized (lock) {
            // The size is stored in every state. Only while the state is 2 is it also pushed to
            // the open socket and the writer thread told to reallocate. If that push fails, the
            // stored value stays changed and the error is rethrown as a ChannelException.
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

    public int flags4 = 0;
    public int mode = 0;
    public SessionHandler transport;

    public static void finish(Connection connection, ChannelException error) {
        // Move from stage 2 to stage 3
        if (connection.flags4 == 2) {
            // Only stage 2 advances; any other stage value is left as it is.
            connection.flags4 = 3;
        }

        // In mode 0 the transport hears about the error first, and its `pendingError` later
        // replaces the error passed to the owner.
        if (connection.mode == 0) {
            connection.transport.reportException((Exception) error);
        }

        // Reset connection state but remember the old value
        int oldState = connection.state;
        // The old value is kept so the stage-3 cleanup below still runs after waiters would
        // already see state 0.
        connection.state = 0;

        if (oldState == 3) {
            ChannelException detail = error;
            if (connection.mode == 0) {
                detail = connection.transport.pendingError;
            }

            // The connection is owned by a session handler
            SessionHandler handler = ((SessionHandler.BoundConnection) connection).owner;
            if (detail != null) {
                handler.reportException((Exception) detail);
            }
            handler.clearPending();
            handler.pendingState = 0;
            // A close mode of 1 fails the handler, using its pending error or a new code-32000
            // exception when none is pending. Any other nonzero mode closes it, and 0 does
            // neither.
            int closeMode = handler.closeMode;
            if (closeMode == 1) {
                ChannelException pending = handler.pendingError;
                handler.fail(pending == null
                        ? new ChannelException(null, 32000,
                        crypto.StringDecoder.decode("",
                        4093, 31, 90)) : pending);
            } else if (closeMode != 0) {
                handler.close(handler.pendingError);
            }

            ProxySettings ls = handler.stream;
            // The handler's stream may be null; when present it is unlocked.
            if (ls != null) {
                ls.locked = false;
            }
        }

        // Notify any waiters on the lock
        connection.lock.notifyAll();
    }

    public ConnectThread connectThread = null;
    /**
     * Milliseconds `ReaderThread` waits between polls of the socket.
     */
    public int timeout = 1;
    public Channel channel = null;
    public ReaderThread readerThread = null;

    public void setPaused(boolean paused) throws ChannelException {
        // Resuming is skipped while a reader thread is still running.
        if (!paused) {
            // Pausing always proceeds, but resuming returns early while an open reader thread
            // exists. `ReaderThread` clears this field before it resumes.
            ReaderThread reader = readerThread;
            if (reader != null && !reader.closed) {
                return;
            }
        }
        ConnectThread thread = connectThread;
        synchronized (lock) {
            thread.paused = paused;
            // At end of stream the change needs an acknowledgement from the connect thread. The
            // current-thread test stops the connect thread from waiting on itself.
            if (thread.eof) {
                thread.acknowledged = false;
                // Wait until the connect thread acknowledges the change.
                while (!thread.acknowledged &&
                        thread != Thread.currentThread()) {
                    transport.yieldWait();
                }
            }
        }
    }

    /**
     * Polls the socket with non-blocking reads and forwards the data to the owning connection's
     * channel until `closed` is set.
     */
    public class ReaderThread extends Thread {
        public boolean closed = false;
        /**
         * A single poll forwards at most 16384 bytes.
         */
        public byte[] buffer = new byte[16384];
        public Connection owner = null;
        public volatile Socket socket;
        public volatile InputStream input;

        public ReaderThread(boolean daemon, Socket socket,
                Connection owner) {
            setDaemon(daemon);
            this.socket = socket;
            this.owner = owner;
            try {
                // If the stream cannot be obtained, `input` stays null.
                input = socket.getInputStream();
            } catch (IOException e) {}
        }

        @Override
        public void run() {
            Thread.currentThread().setName(
                    String.valueOf(Connection.this.transport.getClass())
                    + ChallengeHelper.decodeSegment("", 825, 14, 74));
            while (!closed) {
                synchronized (Connection.this.lock) {
                    long start = System.currentTimeMillis();
                    if (!closed) {
                        // Example: with `timeout` 1 and start 1000, the remaining time is 1000 + 1
                        // − now. If now is still 1000, it waits 1 ms; if the time has already
                        // passed, it does not wait. A `notifyAll` on the lock ends the wait early.
                        long remaining = start + Connection.this.timeout - System.currentTimeMillis();
                        if (remaining > 0) {
                            try {
                                Connection.this.lock.wait(remaining);
                            } catch (InterruptedException e) {}
                        }
                    }
                }
                synchronized (Connection.this.lock) {
                    // `closed` may have been set during the wait, and `continue` re-tests the loop
                    // condition, which ends the loop.
                    if (closed) {
                        continue;
                    }
                    try {
                        // It reads only when `available()` reports buffered bytes, so `read` does
                        // not block while the lock is held.
                        if (input.available() != 0) {
                            int read = input.read(buffer, 0, buffer.length);
                            if (read > 0) {
                                Connection.this.channel.write(buffer, 0, read);
                            }
                        }
                    } catch (IOException e) {
                        // An IOException ends polling only once the socket is closed; every other
                        // failure is ignored and polling goes on.
                        if (socket.isClosed()) {
                            closed = true;
                        }
                    } catch (Exception e) {}
                }
            }
            // After the loop, the owner's reader reference is cleared. If that reader was closed,
            // an error is raised through the transport after it goes idle. Then `setPaused(false)`
            // runs, which the cleared reference now allows.
            Connection owner = this.owner;
            if (owner != null) {
                ReaderThread readerThread = owner.readerThread;
                if (readerThread != null) {
                    boolean error = readerThread.closed;
                    owner.readerThread = null;
                    if (error) {
                        synchronized (owner.lock) {
                            owner.transport.waitForIdle();
                            owner.transport.handleError(null,
                                    owner.socket, null);
                        }
                    }
                    owner.setPaused(false);
                }
            }
        }
    }

	// Attributes
	public int port = 0;
	public String host = "";
	/**
	 * Zero lets the system pick the local port. With an empty `host` as well, the socket is
	 * connected without binding.
	 */
	public int localPort = 0;
	/**
	 * While false, `writeBytes` waits on the lock instead of processing.
	 */
	public boolean canWait = true;

	// Data
	public ByteArrayBuilder bufferedOutput = null; // To buffer data before flushing
	/**
	 * When binding a fixed local port, the socket gets SO_REUSEADDR before `bind`.
	 */
	public boolean flushing = false;
	/**
	 * When set, an IPv4 result for `clientId` is resolved again through
	 * `StringTable.resolveAddress`.
	 */
	public boolean ended = false;

	public class ConnectThread extends Thread {
		public int readPos;
		public int mark;
		public volatile Socket socket;
		public byte [] buffer;
		public volatile InputStream input;
		public int available;
		/**
		 * Its own state: 2 requests a connect attempt, 4 follows a failure, and 5 ends `run`.
		 */
		public int state = 4; // No connection now
		public boolean readEnabled = true, connecting = true;
		public byte lastBuffer[] = null;
		public int lastByte = -1;

		/**
		 * gather <i>max</i> bytes to <i>lastBuffer</i>
		 */
		public final void readBytes(byte[] lastBuffer, int max) {
			if (readPos > available) { // Data lies in one piece
				System.arraycopy(buffer, available, lastBuffer, 0, max);
			} else if (available + max <= buffer.length) { // Data ends before the end of the buffer
				System.arraycopy(buffer, available, lastBuffer, 0, max);
			} else { // Data wraps around the end of the buffer
				// Example: buffer length 8, `available` 6, `max` 4. Two bytes are copied from
				// indices 6–7, then two from indices 0–1.
				System.arraycopy(buffer, available, lastBuffer, 0,
						buffer.length - available);
				System.arraycopy(buffer, 0, lastBuffer, buffer.length - available,
						max - (buffer.length - available));
			}
		}

		public final int wrapIndex(int idx, int adder) {
			// Example with length 8: `wrapIndex(6, 3)` gives 9 − 8 = 1, and `wrapIndex(1, -3)`
			// gives −2 + 8 = 6. Only one length is ever added or subtracted.
			return (idx += adder) < 0 ? idx + buffer.length : idx >= buffer.length ? idx - buffer.length : idx;
		}

		public final void writeBytes(byte[] data, boolean host) {
			synchronized (Connection.this.lock) {
				for(;;) {
					// While connected with reading enabled, data is processed only when `canWait`
					// is true; otherwise the thread waits for a notify and loops. Any other case
					// just rewinds `mark` and clears `lastByte`.
					if (state == 2 && readEnabled) {
						if (canWait) {
							if (data == lastBuffer) {
								int pending = transport.lastLength;
							}
							transport.flush();
							transport.processData(data, host);
							available = mark;
							Connection.this.lock.notifyAll(); // Processing is finished
							break;
						} else {
							try {
							 	Connection.this.lock.wait(); // Processing must be finished
							} catch (InterruptedException errS) {
							}
						}
					} else {
						mark = available;
						lastByte = -1; // Reset reading status
						break;
					}
				}
			}
		}

		/**
		 * Exceptional processing
		 **/
		public final void reportError(ChannelException ce) {
			synchronized (Connection.this.lock) {
				if (state == 2) {
					// An error is reported only when this thread and the transport are both at
					// state 2.
					if (transport.state == 2) { // Not reported
						transport.reportError(ce);
					}
				}
			}
		}

		public ConnectThread(boolean useDaemon) {
			this.setDaemon(useDaemon);
		}

		// Implement Runnable
		@Override
		public void run() {
			this.setName(Connection.this.transport.getClass()+StringTable.decodeSegment("", 761, 7, 92));
			while (state != 5) {
				attempt: {
					synchronized (Connection.this.lock) {
						// An attempt runs only in state 2; otherwise control skips to `pump` and
						// `awaitTimeout`.
						if (state != 2) break attempt;
					}
					// A socket that is already set is used as given; only its linger is disabled
					// before setup.
					boolean simulsock = this.socket!=null;
					try {
						// Make a connection
						if (!simulsock) {
							// An empty client id fails with code 102, and the message depends on
							// `transport.isConnected()`. The catch below reports the failure.
							if (clientId.length() == 0) {
								throw (transport.isConnected()) ? new ChannelException(null, 102, StringTable.decodeSegment("", 449, 36, 69)) :
									new ChannelException(null, 102, StringTable.decodeSegment("", 485, 34, 109));
							}
							synchronized (Connection.this.lock) {
								// The state is checked again just before the blocking lookup and
								// connect, and `connecting` stays false while they run.
								if (state != 2) break attempt;
								connecting = false;
							}
							InetAddress address = InetAddress.getByName(clientId);
							if (ended) {
								if (address.getClass() == Inet4Address.class)
									address = StringTable.resolveAddress(clientId, true);
							}
							// With no local host or port, a plain connect is made. `isReady4`
							// selects a `Proxy.NO_PROXY` socket, which bypasses the default proxy
							// selector.
							if (Connection.this.host.length() <= 0 && localPort == 0) {
								if (transport.isReady4()) {
									(socket = new Socket(Proxy.NO_PROXY)).connect(new InetSocketAddress(address, port));
								} else {
									socket = new Socket(address, port);
								}
							} else {
								String host = Connection.this.host;
								// An empty host falls back to a fixed name, which is replaced by
								// the local host name unless the target is loopback.
								if (host == null || host.length() == 0) {
									host = StringTable.decodeSegment("",
											519, 9, 116);
									if (!address.isLoopbackAddress())
										host = InetAddress.getLocalHost().getHostName();
								}
								InetAddress localAddr = null;
								// It picks the first local address of the same class as the target
								// (IPv4 or IPv6) and switches `host` to its literal form. If none
								// matches, it fails with code 1118.
								InetAddress addrs[] = InetAddress.getAllByName(host);
								for (int i = 0; i < addrs.length; i++) {
									if (addrs[i].getClass() == address.getClass()) {
										localAddr = addrs[i];
										host = localAddr.getHostAddress();
										break;
									}
								}
								if (localAddr == null)
									throw new ChannelException(null,
															   1118,
															   StringTable.decodeSegment("",
																						 528, 33, 52));
								// When a security manager is installed, binding a fixed local port
								// first passes its connect check.
								SecurityManager smanager = System.getSecurityManager();
								if (localPort != 0) {
									if (smanager != null)
										smanager.checkConnect(host, localPort);
									if (flushing) {
										if (transport.isReady4())
											(socket = new Socket(Proxy.NO_PROXY)).setReuseAddress(true);
										else
											(socket = new Socket()).setReuseAddress(true);
										socket.bind(new InetSocketAddress(localAddr, localPort));
										socket.connect(new InetSocketAddress(address, port));
									} else if (transport.isReady4()) {
										(socket = new Socket(Proxy.NO_PROXY)).bind(new InetSocketAddress(localAddr, localPort));
										socket.connect(new InetSocketAddress(address, port));
									} else {
										socket = new Socket(address, port, localAddr, localPort);
									}
								} else {
									if (transport.isReady4()) {
										(socket = new Socket(Proxy.NO_PROXY)).bind(new InetSocketAddress(localAddr, 0));
										socket.connect(new InetSocketAddress(address, port));
									} else {
										socket = new Socket(address, port, localAddr, 0);
									}
								}
							}
							synchronized (Connection.this.lock) {
								// If the state left 2 during the blocking connect, the new socket
								// is not attached. It is passed to `transport.connect(false, ...)`
								// and dropped.
								if (state != 2) {
									try {
										transport.connect(false, socket);
									} catch (IOException errS) {
									}
									socket = null;
									connecting = true;
									break attempt;
								}
							}
						}
						if (simulsock)
							socket.setSoLinger(false, 0);
						configureSocket(socket, false);
						synchronized (Connection.this.lock) {
							if (state == 2) {
								input = socket.getInputStream();
								attachSocket(Connection.this, socket);
							}
							// On success, the connection's own state becomes 2 and waiters wake.
							// From then on `setReceiveBufferSize` applies sizes to the socket.
							if (state == 2) {
								Connection.this.state = 2;
								Connection.this.lock.notifyAll();
								transport.flush();
								raiseError(null);
								wakeUp();
							} else if (!simulsock) {
								try {
									transport.connect(false, socket);
								} catch (IOException errS) {
								}
							}
							connecting = true;
						}
					} catch (Exception errS) {
						// On failure, a socket this thread opened is handed back to the transport.
						// The error is reported only if the state is still 2, and state 4 then
						// stops retries until 2 is set again.
						if (!simulsock && socket != null) {
							try {
								transport.connect(false, socket);
							} catch (IOException errO) {
							}
						}
						synchronized (Connection.this.lock) {
							if (state == 2) {
								handleError(Connection.this, new ChannelException(errS, ChannelException.describe(errS)));
								state = 4;
							}
							connecting = true;
						}
					}
					// Cleared after each attempt, so the next pass opens a fresh socket instead of
					// taking the supplied-socket path.
					socket = null;
				}
				// Runs on every pass, whether or not a connect attempt was made.
				pump();
				awaitTimeout();
			}
		}
	}
}
