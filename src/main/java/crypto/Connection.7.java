/*
 * Reads bytes from a socket input stream on its own thread and splits them into chunks for the
 * session handler. Input goes either straight to a Channel in 16 KB blocks, or into a circular
 * buffer that readLoop scans with a moving mark. readLoop cuts that buffer at CR/LF, at a
 * delimiter, or at a size cap, and reads more input whenever nothing can be emitted. All shared
 * fields are changed under lock. awaitTimeout waits on the same lock for the thread's state to
 * reach 1.
 */
package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.Socket;

public class Connection extends Bytes implements CipherMarker {

  /**
   * Receives a copy of every buffer read, the failure reports, and the expected length of a reused
   * chunk through its delay field.
   */
  public SessionHandler transport;

  /**
   * When non-null, readInput appends raw blocks here and skips the circular buffer.
   */
  public Channel channel = null;
  
  /**
   * Outer mode checked after end of input: 2 asks the transport to close, 3 stops reading, 0
   * clears the end-of-input flag.
   */
  public int state = 0;
  
  /**
   * Milliseconds that awaitTimeout waits, measured from when it is entered.
   */
  public int timeout = 1;
  /**
   * When true, readLoop first tries to cut chunks at CR or LF.
   */
  public boolean aborted = false;
  
  public int chunkSize = 2048;
  /**
   * A positive value caps chunkSize, so chunkSize 2048 with maxLength 512 gives 512-byte chunks.
   */
  public int maxLength = 0;
  public byte[] delimiter = Bytes.EMPTY_BYTES;

  public class ConnectThread extends Thread {
    
    /**
     * Shadows the outer state: readLoop keeps running only while this is 2, and awaitTimeout sets
     * it to 4 or 5.
     */
    public int state = 4;
    public volatile Socket socket;
    public volatile InputStream input;
    
    /**
     * Circular buffer: bytes between available and readPos are unconsumed, and new input is
     * written at readPos.
     */
    public byte[] buffer;
    public int readPos;
    public int available;
    
    public boolean dataReady = false;
    public boolean switchReadyState = true;
    
    public boolean busy = false;

    public boolean eof;
    
    public byte[] chunkBuffer = null;
    
    /**
     * CR or LF that ended the last line, kept so that the LF of a CR LF pair is dropped on the
     * next pass.
     */
    public int lastByte = -1; 
    
    public boolean paused = false;
    public boolean endOfInput = false;
    
    /**
     * If set, it is reused for every chunk instead of allocating a new array.
     */
    public byte[] lastBuffer = null;
    
    /**
     * Scan position between available and readPos; dataReady2 says whether the scan still has
     * bytes to look at.
     */
    public int mark;
    public boolean dataReady2;

    /**
     * Reads the next block of input.
     * @return false once the end of the stream has been reached
     * @throws IOException
     */
    public final boolean readInput() throws IOException {

      // Channel mode: each call reads at most one 16384-byte block, and a read timeout still
      // returns true so the loop goes on.
      if (channel != null) {
        if (chunkBuffer == null) {
          chunkBuffer = new byte[16384];
        }
        try {
          int l = input.read(chunkBuffer, 0, chunkBuffer.length);
          if (l == -1) {
            return false;
          }
          synchronized (lock) {
            channel.appendChunk(chunkBuffer, 0, l);
          }
        } catch (InterruptedIOException iioe) {
          // timed out; try again on the next pass
        }
        return true;
      }

      /*
       * read in two passes, one for the part from readPos
       * to end, and the second from the beginning
       */
      if (readPos >= available) {
        // First pass fills from readPos to the array end. If available is 0, one slot stays free
        // so a full buffer never looks empty: length 4096 and readPos 100 give 3995 bytes.
        int len = buffer.length - readPos;
        if (available == 0) --len;
        
        // get new data
    
        int bytesRead;
        try {
          bytesRead = input.read(buffer, readPos, len);
      
          transport.write(1, buffer, readPos, bytesRead);
        } catch (InterruptedIOException iioe) {
          return true; // to keep processing
        }
        if (bytesRead == -1) {
          return false;
        }
        readPos = wrapIndex(readPos, bytesRead);
        dataReady2 = true;
      }

      if (readPos < available) {
        // Second pass fills the gap before available, again leaving one slot and taking at most
        // 2048: available 500 and readPos 100 give 399.
        int len = available - readPos - 1;
        if (len > 2048) {
          len = 2048;
        }
        // get new data

        int bytesRead;
        try {
          bytesRead = input.read(buffer, readPos, len);

          transport.write(1, buffer, readPos, bytesRead);

          if (bytesRead == -1) {
            return true;
          }
        } catch (InterruptedIOException iioe) {
          return true; // to keep processing
        }
        readPos = wrapIndex(readPos, bytesRead);
        dataReady2 = true;
      }

      return true;
    }

    /**
     * Splits the buffered input into chunks and passes them on,
     * refilling the buffer from the input stream as needed.
     */
    public final void readLoop() {
      boolean doneReading = false;
      ChannelException lastException = null;
      for (;;) {
        synchronized (lock) {
          if (state != 2) {
            return;
          }
          // New data was signalled, so the scan restarts from available.
          if (!switchReadyState || dataReady) {
            mark = available;
            dataReady2 = true;
            switchReadyState = true;
            dataReady = false;
          } 
        }
        if (dataReady2 && mark != readPos) {
          // skip the '\n' of a "\r\n" pair that ended the previous line
          if (lastByte != -1) {
            // Dropping the LF moves both available and mark past it, so the next line does not
            // start with a stray empty chunk.
            if (lastByte == '\r' && buffer[mark] == '\n') {
              available = fillAvailable(mark, 1, 0);
              mark = available;
            }
            lastByte = -1;
            continue;
          }
          if (aborted) {
            // split the input at line endings
            int skip = 0;
            byte[] chunk = null;
            
            while (true) {
              int pos = fillAvailable(mark, skip, 1);
              if (pos != -1) {
                mark = pos;
                byte b = buffer[mark];
                // Bytes 13 and 10 are CR and LF. The chunk takes the bytes from available up to
                // the break, with the terminator byte itself left out.
                if (b == 13 || b == 10) {
                  mark = wrapIndex(mark, 1);
                  
                  int len = wrapIndex(mark, -available) - 1;
                  if (lastBuffer != null) {
                    transport.delay = len;
                    chunk = lastBuffer;
                  } else {
                    chunk = new byte[len];
                  }
                  readBytes(chunk, len);
                  lastByte = b;
                  break;
                }
                skip = 1;
              } else {
                break;
              }
            }
            
            if (chunk != null) {
              writeBytes(chunk, true);
              continue;
            }
          }

          // if message terminator, send it up to the protocol handler;
          // otherwise send a chunk of bytes the size of the chunk value

          if (delimiter.length != 0) {

            boolean foundDelimiter = false;

            byte[] chunk = null;

            int delLen = delimiter.length;
            int chunkLen = chunkSize;

            if (maxLength > 0) {
              chunkLen = Math.min(maxLength, chunkLen);
            }

            int skip = 0;
            while (true) {
              int pos = fillAvailable(mark, skip, delLen);
              if (pos != -1) {
                mark = pos;
                // Once the scanned span reaches chunkLen, a full chunk is sent without waiting for
                // the delimiter.
                if (chunkLen > 0 &&
                  (wrapIndex(mark, -available) == chunkLen)) {
                  if (lastBuffer != null) {
                    transport.delay = chunkLen;
                    chunk = lastBuffer;
                  } else {
                    chunk = new byte[chunkLen];
                  }
                  readBytes(chunk, chunkLen);
                  break;
                }

                // does the delimiter start here?
                int end = mark;
                int matched = 0;
                for (; matched < delLen && buffer[end] == delimiter[matched];
                    end = wrapIndex(end, 1), matched++) {
                }
                if (matched == delLen) {
                  // Payload length excludes the delimiter: if 7 bytes lie from available to end
                  // and delLen is 2, len is 5.
                  int len = wrapIndex(end, -available) - delLen;
                  if (lastBuffer != null) {
                    transport.delay = len;
                    chunk = lastBuffer;
                  } else {
                    chunk = new byte[len];
                  }
                  readBytes(chunk, len);
                  foundDelimiter = true;
                  // The matched delimiter is consumed, so scanning resumes after it.
                  mark = end;
                  break;
                }
                skip = 1;
              } else {
                break;
              }
            }
            
            if (chunk != null) {
              writeBytes(chunk, foundDelimiter);
              continue;
            }
          }

          byte[] chunk = null;
          int n;

          int chunkLen = chunkSize;
          if (maxLength != 0) {
            chunkLen = Math.min(maxLength, chunkLen);
          }

          // do we have chunk max bytes available?
          if (wrapIndex(readPos, -available) >= chunkLen) {
            if (lastBuffer != null) {
              transport.delay = chunkLen;
              chunk = lastBuffer;
            } else {
              chunk = new byte[chunkLen];
            }
            readBytes(chunk, chunkLen);
            mark = wrapIndex(available, chunkLen);
          } else if (delimiter.length == 0) {
            n = wrapIndex(readPos, -available);
            if (lastBuffer != null) {
              transport.delay = n;
              chunk = lastBuffer;
            } else {
              chunk = new byte[n];
            }
            readBytes(chunk, n);
            mark = readPos;
          }
          if (chunk != null) {
            writeBytes(chunk, false);
            continue;
          }

          // Nothing could be emitted, so scanning pauses until new data sets dataReady2 again.
          dataReady2 = false;
          
        } // if data ready 2
        
        synchronized (lock) {
          // While paused, the lock is released for up to 100 ms at a time and nothing is read.
          if (paused) {
            try {
              lock.wait(100);
            } catch (InterruptedException ie) { }
            continue;
          }
          busy = true;
        }

        if (doneReading == false && !endOfInput) {
          try {
            doneReading = !readInput();
            // End of stream while the transport reports isReady2 is recorded as endOfInput, not as
            // done, so the outer state decides what happens next.
            if (doneReading && transport.isReady2()) {
              endOfInput = true;
              doneReading = false;
            }

          } catch (Exception ex) {
            // Any read failure is wrapped with its description and code, and reading stops.
            String eName = ChannelException.describe(ex);
            int errorCode = ChannelException.codeOf(ex);
            lastException = new ChannelException(ex, errorCode, eName);
            doneReading = true;
          }
        }
        synchronized (lock) {
          // eof is set and waiters are woken only the first time this point is reached.
          if (!eof) {
            eof = true;
            lock.notifyAll();
          }
          busy = false;
        }

        if (endOfInput) {
          synchronized (lock) {
            int mode = Connection.this.state;
            if (mode == 2 && transport.state3 != 3) {
              transport.closeGracefully();
              continue;
            }
            if (mode == 3) {
              endOfInput = false;
              doneReading = true;
            } else if (mode == 0) {
              endOfInput = false;
            }
          }
        }
        
        if (doneReading) {
          synchronized (lock) {
            // Buffered data still pending keeps the loop draining before any failure is handled.
            if (!switchReadyState || checkData()) {
              // still have more data to read
              continue;
            }
          }

          if (lastException != null) {
            recordFailure(lastException);
          }

          synchronized (lock) {
            if (state == 2) {
              try {
                if (Connection.this.state == 2 && lastException != null) {
                  // The failure goes to the transport only when transport.compressed is false and
                  // the message contains neither marker string. The compressed2 flag only changes
                  // whether the first marker counts.
                  boolean protocolFailure = 
                    transport.compressed == false &&
                    (transport.compressed2 == false
                    || !lastException.getMessage().contains(
                         StringTable.decodeSegment("", 690, 55, 67)))
                    && !lastException.getMessage().contains(
                         StringTable.decodeSegment("", 745, 16, 117));
                  if (protocolFailure) {
                    transport.reportFailure((Exception) lastException);
                  }
                }
                // A ChannelException from the state change is ignored, and the loop then checks
                // state again at the top.
                Connection.this.changeState(false, false);
              } catch (ChannelException ignored) { }
            }
          }
          
        }
      } // loop

    }

    /**
     * Waits until the state becomes 1 or the timeout runs out.
     */
    public final void awaitTimeout() {
      // The lock is held while the remaining time is computed, and wait releases it so another
      // thread can set state to 1 and notify.
      synchronized (lock) {
        long alarmTime = System.currentTimeMillis();
        for (;;) {
          long delay = timeout -
            (System.currentTimeMillis() - alarmTime);
          if (state == 1) {
            reset();
            return;
          } else if (delay <= 0) {
            // State 5 marks the timeout, and state 4 means still waiting.
            state = 5;
            return;
          } else {
            state = 4;
            try {
              lock.wait(delay);
            } catch (InterruptedException ie) { }
          }
        } // for
      }
    }

  } // class ConnectThread

}
