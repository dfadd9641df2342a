/*
 * Buffers single bytes and forwards byte ranges to an optional OutputStream and an optional
 * ChunkListener, so both receive the same chunks in the same order. Buffered bytes are always sent
 * before any new range, which keeps writeByte and write calls in their relative order.
 */
package crypto;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class OutputSink {
    public byte[]         buf;
    public int            count;
    public ChunkListener    listener;
    public OutputStream     out;
    public boolean                  finished;
    
    
    /**
     * Drains the buffer first so that earlier writeByte output comes before data. A zero size
     * skips data entirely, which lets flush pass null.
     */
    public void write(byte[] data, int src, int size) throws IOException {
        if (count != 0) {
            if (out != null) {
                out.write(buf, 0, count);
            }
            if (listener != null) listener.processChunk(buf, 0, count);
            count = 0;
        }
        if (size != 0) {
            if (out != null) {
                out.write( data, src, size);
            }
            if (listener != null) listener.processChunk(data, src, size);
        }
    }    
    
    public void writeByte(int value) throws IOException {
        // A full 1000-byte buffer is sent out before the new byte is stored, so the buffer never
        // overflows.
        if (count == buf.length) {
            if (out != null) {
                out.write(buf, 0, buf.length);
            }
            if (listener != null) listener.processChunk(buf, 0, buf.length);
            count = 0;
        }
        buf[count++] = (byte) value;
    }      
    
    public void flush() throws IOException {
        write(null, 0, 0);
        if (out != null)
            out.flush( );
    } 
    
    public OutputSink(OutputStream out, ChunkListener listener) {
        super();
        new Vector<>();
        new Vector<>();
        buf = new byte[1000];
        count = 0;
        finished = false;
        this.out      = out;
        this.listener = listener;
    }
}
