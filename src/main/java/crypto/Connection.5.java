package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Hashtable;
import nts.Bytes;

public class Connection extends Bytes implements CipherMarker
{
   /* State of this connection */
   public int state = 0;

   /* Maximum size of read/write buffers */
   public int maxBufferSize = 0x100000;
   public int receiveBufferSize = 0x40000;

   /* Chunk size */
   public int chunkSize = 0x800;

   /* Maximum read/write length */
   public int maxLength = 0;

   /* True to keep the socket open when idle */
   public boolean keepOpen = true;

   /* Idle time in milliseconds after which the write thread exits */
   public int timeout = 1;

   /* Statistics data */
   public long bytesRead = 0L;
   public long bytesWritten2 = 0L;
   public long rateStart = 0L;
   public long lastActivity = 0L;

   /* Channel currently attached to this connection */
   public Channel channel = null;

   /* Thread that initiated connection processing */
   public ReaderThread controlThread = null;

   /* Connection attributes */
   public Hashtable attributes = null;

   /* Current transport session */
   public SessionHandler transport;

   public Socket socket;

   public class WriteThread extends Thread
   {
      /* Number of bytes copied by the last append */
      public int chunkLength;

      /* Number of bytes in current buffer */
      public int pending;

      /* Current socket */
      public volatile Socket socket;

      /* Set when the output buffers must be reallocated */
      public boolean reallocate;

      /* Set when appended data did not fit into the buffer */
      public boolean overflow;

      /* Index of the buffer being filled */
      public byte activeBuffer;

      /* Socket output stream */
      public volatile OutputStream output;

      /* Output buffers */
      public byte[] currentBuffer;
      public byte[][] buffers;

      public int state = 4;

      /* True while failures are to be reported to the connection */
      public boolean running = true;

      /**
       * Tell whether the thread is waiting for work.
       */
      public static boolean isOpen(WriteThread writer)
      {
         return (writer.state == 4);
      }

      /**
       * Start processing output.
       */
      public static void openStream(WriteThread writer)
      {
         /* Set current socket */
         writer.socket = writer.outerConnection().socket;

         try {
            /* Get output stream */
            if(writer.socket != null) {
               writer.output = writer.socket.getOutputStream();
            }
            else {
               writer.output = null;
            }
         } catch(Exception socket) {
            writer.output = null;
         }
      }

      /**
       * Mark end of stream.
       */
      public static void markClosing(WriteThread writer)
      {
         /* If thread has not exited */
         if(writer.state != 5) {
            /* Mark're about to close */
            writer.state = 3;

            /* If socket should be closed */
            if(!writer.outerConnection().keepOpen && writer.socket != null) {
               writer.closeChannel();
            }

            /* Wake up */
            writer.outerConnection().lock.notifyAll();
         }
      }

      /**
       * Get current activity rate, or -1 if no rate control is requested.
       */
      public final long currentRate()
      {
         /* Return -1 if no rate control is requested */
         long rate = -1L;

         synchronized(lock) {
            long time = (long)System.currentTimeMillis();

            /* If activity deadline has expired */
            if(time - lastActivity > 60000L) {
               /* Start new activity time window */
               rateStart = time;

               /* Save time of this transfer */
               lastActivity = time;

               /* Activity didnt start yet */
               bytesRead = 0;
            }

            /* If rate control is enabled */
            if(bytesWritten2 > 0) {
               /* Get time delta till latest deadline */
               long delta = time - rateStart;

               /* If delta has been zeroed */
               if(delta <= 0)
                  /* Return no limit for time being */
                  return 0L;

               /* If counter overflowed */
               if(bytesRead < 0)
                  bytesRead = 0;

               /* Get rate to comparison */
               rate = (long)(bytesRead / ((double)delta / 1000.0));
            }
         }

         return rate;
      }

      /**
       * Close channel associated with connection.
       */
      public final void closeChannel()
      {
         /* Get reference to channel currently connected to */
         Channel channel = outerConnection().channel;

         /* If channel is attached */
         if(channel != null) {
            /* If connection is neither idle nor closing */
            if(!(Connection.this.state == 0 || Connection.this.state == 3)) {
               /* If channel is not aborted yet */
               if(channel.status != 20) {
                  try {
                     /* Try closing the channel silently */
                     channel.closeLink(1, 0);
                  } catch(Exception ignore) {
                  }

                  /* Manually wipe channel status */
                  channel.status = 20;
               }
               else
                  /* Zero thread reference */
                  channel.pendingThread = null;
            }

            /* Orphanize channel attributes */
            outerConnection().attributes = channel.attributes;

            /* Zero channel reference */
            outerConnection().channel = null;
         }

         ChannelException error = null;

         try {
            /* And try closing current transport silently */
            transport.connect(false, socket);
         } catch(IOException close) {
            error = new ChannelException(close, ChannelException.describe(close));
         }

         /* Zero current socket */
         socket = null;

         /* Zero output stream */
         output = null;

         synchronized(lock) {
            if(running) {
               finish(Connection.this, error);
            }
         }
      }

      /**
       * Write buffered bytes until the thread leaves the busy state.
       */
      public final void writeLoop()
      {
         for(;;) {
            int count = 0;

            synchronized(lock) {
               if(pending == 0) {
                  /* If thread is about to exit */
                  if(state != 2) {
                     break;
                  }

                  try {
                     /* Wait for input signal */
                     lock.wait();
                  } catch(InterruptedException ignore) {
                  }
               }

               /* If buffers reallocation is pending */
               if(reallocate) {
                  reallocate = false;

                  int bufferSize = receiveBufferSize;

                  /* Two fill buffers and one write buffer */
                  buffers = new byte[3][bufferSize];
               }
            }

            if(pending > 0) {
               try {
                  byte[] writeBuffer = null;

                  synchronized(lock) {
                     writeBuffer = buffers[2];
                     count = pending;

                     /* Copy bytes to be written */
                     System.arraycopy(currentBuffer, 0, writeBuffer, 0, count);

                     /* Switch buffers */
                     activeBuffer = (byte)(1 - activeBuffer);
                     currentBuffer = buffers[activeBuffer];

                     /* Reset pending counter */
                     pending = 0;

                     /* Get current activity rate */
                     long rate = (long)currentRate();

                     /* If outgoing traffic limit is set */
                     if(rate >= 0L) {
                        /* Wait while activity is above the limit */
                        while(rate > bytesWritten2) {
                           /* Throttle */
                           transport.pause();

                           /* Reverify activity rate */
                           rate = (long)currentRate();
                        }
                     }
                  }

                  if(output != null) {
                     /* Try to write all bytes to the socket */
                     output.write(writeBuffer, 0, count);

                     /* Update statistics */
                     synchronized(lock) {
                        lastActivity = (long)System.currentTimeMillis();
                        bytesRead += count;
                     }

                     /* Inform about data delivered */
                     flushPending();
                  }
               } catch(IOException write) {
                  synchronized(lock) {
                     /* If failures are still reported */
                     if(running) {
                        String message = ChannelException.describe(write);
                        int code = ChannelException.codeOf(write);
                        ChannelException error = new ChannelException(write, code, message);

                        SessionHandler handler = ((SessionHandler$1) Connection.this).this$0;

                        if(handler.state == 2) {
                           handler.reportFailure(error);
                        }
                     }
                  }
               }
            }
         }
      }

      /**
       * Append incoming bytes to output buffer.
       *
       * @param writer thread owning the buffer
       * @param input source buffer
       * @param offset offset in source buffer
       * @param count number of bytes to append
       * @throws ChannelException if the buffer has no room for all bytes
       */
      public static void appendBytes(WriteThread writer, byte[] input, int offset, int count) throws ChannelException
      {
         writer.chunkLength = Math.min(writer.currentBuffer.length - writer.pending, count);

         /* Append to current buffer */
         System.arraycopy(input, offset, writer.currentBuffer, writer.pending, writer.chunkLength);

         /* Increment counter */
         writer.pending += writer.chunkLength;

         /* If not all data fit */
         if(writer.chunkLength < count) {
            writer.overflow = true;

            throw new ChannelException(null, 135, StringTable.decodeSegment("", 790, 22, 108));
         }
      }

      public WriteThread(boolean daemon)
      {
         setDaemon(daemon);
      }

      @Override
      public void run()
      {
         Thread.currentThread().setName(String.valueOf(transport.getClass()) + StringTable.decodeSegment("", 812, 7, 99));

         for(;;) {
            int current = state;
            int nextState = 5;

            if(current == 5) {
               return;
            }

            synchronized(lock) {
               /* Wait till thread is activated */
               long now = (long)System.currentTimeMillis();

               for(;;) {
                  long wait = (long)(timeout + now - (long)System.currentTimeMillis());

                  /* If activated */
                  if(state == 1) {
                     if(output != null) {
                        nextState = 2;
                     }
                     state = nextState;
                     break;
                  }

                  /* If idle timeout occurred */
                  if(wait <= 0) {
                     /* Time to exit */
                     state = 5;
                     break;
                  }

                  state = 4;

                  try {
                     /* Wait for next attempt */
                     lock.wait(wait);
                  } catch(InterruptedException ignore) {
                  }
               }
            }

            /* While we have some bytes to write */
            writeLoop();

            synchronized(lock) {
               if(this.socket != null) {
                  Object context = transport.context;

                  closeChannel();
               }
            }
         }
      }

      /**
       * Flush pending output.
       */
      public final void flushPending()
      {
         synchronized(lock) {
            /* If failures are reported and overflow occurred */
            if(running && overflow) {
               /* Mark thread's ready to accept more bytes */
               overflow = false;

               /* Wake up the connection */
               wakeUp();
            }
         }
      }

      private Connection outerConnection()
      {
         return Connection.this;
      }
   }

   public class ConnectThread extends Thread
   {
      /* Current read position */
      public int readPos;
      public int mark;

      /* Current socket */
      public volatile Socket socket;

      public boolean closed;
      public boolean dataReady2;

      /* Read buffer */
      public byte[] buffer;

      /* Socket input stream */
      public volatile InputStream input;

      public int available;

      /* Thread processing state */
      public int state = 4;

      /* Set when data is available */
      public boolean dataReady = false;

      /* Flag which marks the fact that we can read some more bytes */
      public boolean readEnabled = true;
      public boolean connecting = true;

      /* End of stream reached */
      public boolean eof = false;

      /* Secondary buffer */
      public byte[] lastBuffer = null;
      public int lastByte = -1;

      public boolean paused = false;
      public boolean busy = false;

      public byte[] chunkBuffer = null;

      public static boolean isRunning(ConnectThread reader)
      {
         /* Still running if alive, connecting and not exited */
         return (reader.isAlive() && reader.connecting && reader.state != 5);
      }

      /**
       * Set read allow flag.
       *
       * @param allow true to allow reading
       */
      public static boolean setReadEnabled(ConnectThread reader, boolean allow)
      {
         reader.readEnabled = allow;
         return allow;
      }

      /**
       * Start processing input.
       */
      public static void openInput(ConnectThread reader)
      {
         /* Set current socket */
         reader.socket = reader.outerConnection().socket;

         try {
            /* Get input stream */
            if(reader.socket != null) {
               reader.input = reader.socket.getInputStream();
            }
            else {
               reader.input = null;
            }
         } catch(Exception socket) {
            reader.input = null;
         }

         /* Mark as not closed */
         reader.eof = false;
      }

      /**
       * Reset read state and allocate buffers.
       */
      public final void reset()
      {
         state = 2;
         lastByte = -1;

         maxLength = Connection.this.maxLength;

         dataReady = false;

         /* Always allocated minimal buffer size */
         int bufferSize = Math.max(chunkSize, Math.min(65536, maxBufferSize));

         /* New buffer size */
         buffer = new byte[bufferSize + 1];
         dataReady2 = false;

         /* Allow reading */
         readEnabled = true;

         /* Clean up marks */
         readPos = 0;
         mark = 0;
         available = 0;

         /* Allocate secondary buffer if the transport asks for it */
         lastBuffer = (transport.interrupted ? new byte[bufferSize + 1] : null);
      }

      public final boolean checkData()
      {
         dataReady = (wrapIndex(readPos, -available) != 0);
         return dataReady;
      }

      public final int fillAvailable(int mark, int update, int data)
      {
         int updated = wrapIndex(mark, update);

         /* Return the new index only if at least the requested number of bytes follows it */
         return (wrapIndex(readPos, -updated) < data ? -1 : updated);
      }
   }
}
