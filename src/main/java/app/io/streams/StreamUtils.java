package app.io.streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static stream helpers. No method closes either stream, so the caller keeps ownership of both.
 */
public abstract class StreamUtils {

    private static int DEFAULT_BUFFER_SIZE = 4096;

    public static void copy(InputStream input, OutputStream output) throws IOException {
        copyWithBuffer(input, output, DEFAULT_BUFFER_SIZE);
    }

    public static void copyWithBuffer(
            InputStream input,
            OutputStream output,
            int bufferSize) throws IOException {
        // bufferSize must be positive. Zero makes every read return 0 and the loop never ends; a
        // negative size throws on allocation.
        byte buffer[] = new byte[bufferSize];
        int read;
        // Stops only when read returns -1. A 0-byte read is written as an empty slice and the loop
        // goes on.
        while ((read = input.read(buffer, 0, buffer.length)) >= 0) {
            output.write(buffer, 0, read);
        }
    }

    /**
     * Reads the stream to its end and holds all of it in memory. Fails if the stream is larger
     * than a byte array can hold.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        copy(inputStream, byteOutputStream);
        return byteOutputStream.toByteArray();
    }

    /**
     * Reads until the buffer is full or read() returns -1.
     * Returns how many bytes were actually read
     */
    public static int readFully(InputStream inputStream, byte[] buffer) throws IOException {
        return readFullyAt(inputStream, buffer, 0, buffer.length);
    }

    /**
     * Reads into [offset, offset+length) until length bytes are read or read() returns -1.
     * Returns how many bytes were actually read (may be less if EOF)
     */
    public static int readFullyAt(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        // A single read may return fewer bytes than asked for, so this keeps reading until the
        // range is full. For example, with length 10 and reads of 4 then 6, total ends at 10.
        while (total < length) {
            int read = inputStream.read(
                    buffer,
                    offset + total,
                    length - total
            );
            // At EOF the partial count is returned. Callers must compare the result with length to
            // detect a short read.
            if (read < 0) { // EOF
                break;
            }
            total += read;
        }
        return total;
    }
}
