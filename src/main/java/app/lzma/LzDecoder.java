/*
 * Cyclic output window for an LZ-style decoder. Bytes are appended at writePos by putByte,
 * copyMatch or readInto, and drainTo copies everything written since the last drain into a
 * caller's array. copyMatch and hasSpace stop at limit, which setLimit sets; a match cut short
 * there is saved and finished by repeatPending. validSize bounds how far back a match may reach.
 */
package app.lzma;

import org.tukaani.xz.ArrayCache;

import java.io.DataInputStream;
import java.io.IOException;

import org.tukaani.xz.CorruptedInputException;

public final class LzDecoder {
    private int flushPos = 0;
    private int writePos = 0;
    private int validSize = 0;
    private int limit = 0;
    private int pendingLen = 0;
    private int lastDist = 0;
    private final int size;
    private final byte[] buffer;

    /**
     * When initial bytes are given, only their last min(length, size) bytes are kept. For example,
     * size 8 with 10 bytes keeps bytes 2 to 9 and sets all three positions to 8.
     */
    public LzDecoder(int i, byte[] bArr, ArrayCache cache) {
        this.size = i;
        this.buffer = cache.a(i, false);
        if (bArr != null) {
            int min = Math.min(bArr.length, i);
            this.writePos = min;
            this.validSize = min;
            this.flushPos = min;
            System.arraycopy(bArr, bArr.length - min, this.buffer, 0, min);
        }
    }

    public void readInto(DataInputStream dataInputStream, int i) throws IOException {
        int min = Math.min(this.size - this.writePos, i);
        dataInputStream.readFully(this.buffer, this.writePos, min);
        int i2 = this.writePos + min;
        this.writePos = i2;
        if (this.validSize < i2) {
            this.validSize = i2;
        }
    }

    public int drainTo(byte[] bArr, int i) {
        // The length is taken before the wrap, so with size 8, flushPos 5 and writePos 8 it drains
        // 3 bytes and leaves both positions at 0.
        int length = this.writePos - this.flushPos;
        if (this.writePos == this.size) {
            this.writePos = 0;
        }
        System.arraycopy(this.buffer, this.flushPos, bArr, i, length);
        this.flushPos = this.writePos;
        return length;
    }

    // Reads the byte at the given distance behind the write position, wrapping around the cyclic buffer
    public int peekByte(int i) {
        int i2 = this.writePos;
        // Example: with size 8, writePos 2 and distance 3, the index is 2 - 3 - 1 + 8 = 6.
        int i3 = (!(i >= i2) ? 0 : this.size) + (i2 - i) + -1;
        return this.buffer[i3] & 255;
    }

    public int getWritePos() {
        return this.writePos;
    }

    public boolean hasPending() {
        return this.pendingLen > 0;
    }

    public boolean hasSpace() {
        return this.writePos < this.limit;
    }

    public void copyBufferTo(ArrayCache cache) {
        cache.c(this.buffer);
    }

    public void putByte(byte b) {
        byte[] bArr = this.buffer;
        int i = this.writePos;
        this.writePos = i + 1;
        bArr[i] = b;
        if (this.validSize < this.writePos) {
            this.validSize = this.writePos;
        }
    }

    public void copyMatch(int i, int i2) throws CorruptedInputException {
        if (i < 0 || i >= this.validSize) {
            throw new CorruptedInputException();
        }
        // Example: with limit 10, writePos 8 and length 5, 2 bytes are copied now and pendingLen
        // keeps 3 for repeatPending.
        int min = Math.min(this.limit - this.writePos, i2);
        this.pendingLen = i2 - min;
        this.lastDist = i;
        int i3 = (this.writePos - i) - 1;
        // The source starts before the buffer start, so copy from its end first
        if (i3 < 0) {
            int access = i3 + this.size;
            int min2 = Math.min(this.size - access, min);
            System.arraycopy(this.buffer, access, this.buffer, this.writePos, min2);
            this.writePos += min2;
            min -= min2;
            i3 = 0;
            if (min == 0) {
                return;
            }
        }
        do {
            // Each chunk is capped at writePos minus the source start, so an overlapping match
            // repeats its own output. With distance 0 it copies 1, then 2, then 4 bytes.
            int min3 = Math.min(min, this.writePos - i3);
            System.arraycopy(this.buffer, i3, this.buffer, this.writePos, min3);
            this.writePos += min3;
            min -= min3;
        } while (min > 0);
        if (this.validSize < this.writePos) {
            this.validSize = this.writePos;
        }
    }

    public void repeatPending() throws CorruptedInputException {
        if (this.pendingLen > 0) {
            copyMatch(this.lastDist, this.pendingLen);
        }
    }

    public void reset() {
        this.flushPos = 0;
        this.writePos = 0;
        this.validSize = 0;
        this.limit = 0;
        // Zeroing the last slot makes peekByte(0) return 0 right after reset, because at writePos
        // 0 it reads index size - 1.
        this.buffer[this.size - 1] = 0;
    }

    public void setLimit(int i) {
        // limit becomes writePos plus the request, capped at size; for example, size 8, writePos 5
        // and request 10 give 8.
        if (this.size - this.writePos <= i) {
            this.limit = this.size;
        } else {
            this.limit = this.writePos + i;
        }
    }
}
