package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import nts.Bytes;

public class Connection extends Bytes implements CipherMarker {
    public ConnectThread connectThread = null;
    public int timeout = 1;
    public Channel channel = null;
    public ReaderThread readerThread = null;
    public SessionHandler transport;
    public Socket socket;

    public void setPaused(boolean paused) throws ChannelException {
        // Resuming is skipped while a reader thread is still running.
        if (!paused) {
            ReaderThread reader = readerThread;
            if (reader != null && !reader.closed) {
                return;
            }
        }
        ConnectThread thread = connectThread;
        synchronized (lock) {
            thread.paused = paused;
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

    public class ReaderThread extends Thread {
        public boolean closed = false;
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
                        long remaining = start + Connection.this.timeout - System.currentTimeMillis();
                        if (remaining > 0) {
                            try {
                                Connection.this.lock.wait(remaining);
                            } catch (InterruptedException e) {}
                        }
                    }
                }
                synchronized (Connection.this.lock) {
                    if (closed) {
                        continue;
                    }
                    try {
                        if (input.available() != 0) {
                            int read = input.read(buffer, 0, buffer.length);
                            if (read > 0) {
                                Connection.this.channel.write(buffer, 0, read);
                            }
                        }
                    } catch (IOException e) {
                        if (socket.isClosed()) {
                            closed = true;
                        }
                    } catch (Exception e) {}
                }
            }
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
}
