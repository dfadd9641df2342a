package io.counting;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {

    private long bytesRead;

    /**
     * @return The number of bytes read so far.
     */
    public long getBytesRead() {
        return bytesRead;
    }

    /**
     * Increments whenever a read event occurs.
     *
     * @param bytesRead Positive if successful, -1 if no bytes left.
     */
    protected void recordRead(int bytesRead) {
        addBytesRead(bytesRead);
    }

    /**
     * The value -1 marks end of stream, so it is skipped instead of being subtracted from the
     * running total.
     */
    protected void addBytesRead(long adding) {
        if (adding != -1) {
            bytesRead += adding;
        }
    }
}
