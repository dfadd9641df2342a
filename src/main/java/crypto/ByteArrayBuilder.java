/*
 * Growable byte buffer: buf holds the bytes, count marks how many are valid, and capacity is the
 * size reset reallocates to. Appends grow buf by a quarter beyond what is needed, replace copies
 * in place or swaps in a new array, and removeRange slides the tail down. The static indexOf and
 * equalArrays work on plain arrays and touch no builder state.
 */
package crypto;

public class ByteArrayBuilder {
    public byte[] buf;
    public int count;
    public int capacity;
    public String charsetName;

    public ByteArrayBuilder() {
        this(256);
    }

    public ByteArrayBuilder(int initialCapacity) {
        this.buf = new byte[initialCapacity];
        this.capacity = initialCapacity;
    }

    public ByteArrayBuilder(byte[] bytes, int offset, int length) {
        this(256);
        replace(bytes, offset, length);
    }

    /**
     * Discards the contents, since reset then reallocates buf to the new capacity.
     */
    public void setCapacity(int value) {
        this.capacity = value;
        reset();
    }

    /**
     * Reallocates only when buf's length differs from capacity, so a buffer grown by
     * ensureCapacity shrinks back and its bytes are dropped.
     */
    public void reset() {
        this.count = 0;
        if (this.buf.length != this.capacity) {
            this.buf = new byte[this.capacity];
        }
    }

    public byte[] toByteArray() {
        byte[] result = new byte[this.count];
        System.arraycopy(this.buf, 0, result, 0, this.count);
        return result;
    }

    public ByteArrayBuilder append(byte[] toAdd) {
        return append(toAdd, 0, toAdd.length);
    }

    /**
     * Here len is an exclusive end index: len - start bytes are copied, e.g. start 2 and len 6
     * append four bytes. A null array is ignored.
     */
    public ByteArrayBuilder append(byte[] toAdd, int start, int len) {
        if (toAdd != null) {
            int moveBytes = len - start;
            ensureCapacity(moveBytes);
            System.arraycopy(toAdd, start, this.buf, this.count, moveBytes);
            this.count += moveBytes;
        }
        return this;
    }

    public ByteArrayBuilder appendByte(byte b) {
        ensureCapacity(1);
        this.buf[this.count++] = b;
        return this;
    }

    public ByteArrayBuilder replaceOrAppend(byte[] toAdd) {
        return this.count == 0 ? replace(toAdd) : append(toAdd);
    }

    public ByteArrayBuilder replaceOrAppend(byte[] toAdd, int start, int len) {
        return this.count == 0 ? replace(toAdd, start, len) : append(toAdd, start, len);
    }

    public ByteArrayBuilder replace(byte[] toReplace) {
        return replace(toReplace, 0, toReplace.length);
    }

    /**
     * Here len is a byte count. Contents are overwritten from index 0 when buf is strictly longer
     * than len; otherwise buf is swapped for ByteCodec.copyRange's result. Either way count
     * becomes len.
     */
    public ByteArrayBuilder replace(byte[] toReplace, int start, int len) {
        if (this.buf.length > len) {
            System.arraycopy(toReplace, start, this.buf, 0, len);
        } else {
            this.buf = ByteCodec.copyRange(toReplace, start, len);
        }
        this.count = len;
        return this;
    }

    public byte[] copyRange(int start, int len) {
        int moveBytes = len - start;
        byte[] result = new byte[moveBytes];
        System.arraycopy(this.buf, start, result, 0, moveBytes);
        return result;
    }

    /**
     * Removes bytes start up to len (exclusive) by sliding the tail down; e.g. count 10, start 2,
     * len 5 moves bytes 5 to 9 to 2 to 6 and leaves count 7. Out-of-range or empty ranges change
     * nothing.
     */
    public ByteArrayBuilder removeRange(int start, int len) {
        if (start >= 0 && start < len && len <= this.count) {
            System.arraycopy(this.buf, len, this.buf, start, this.count - len);
            this.count -= len - start;
        }
        return this;
    }

    public String decode() throws CryptoException {
        return ByteCodec.newStringSafe(this.buf, 0, this.count, this.charsetName);
    }

    /**
     * Tries each start from start up to count - target.length; e.g. count 10 with a 3-byte target
     * checks starts 0 to 7. Returns -1 for an empty target or one longer than count.
     */
    public static int indexOf(byte[] source, byte[] target, int start, int count) {
        int max = (count - target.length) + 1;
        if (target.length == 0 || max < 0) {
            return -1;
        }
        byte firstByte = target[0];
        while (start < max) {
            if (source[start] == firstByte) {
                boolean match = true;
                int j = 1;
                while (true) {
                    if (j < target.length) {
                        if (source[start + j] != target[j]) {
                            match = false;
                            break;
                        }
                        j++;
                    } else {
                        break;
                    }
                }
                if (match) {
                    return start;
                }
            }
            start++;
        }
        return -1;
    }

    /**
     * Any null argument, including two nulls, gives false.
     */
    public static boolean equalArrays(byte[] arr1, byte[] arr2) {
        if (arr1 == null || arr2 == null || arr1.length != arr2.length) {
            return false;
        }
        for (int i = 0; i < arr1.length; i++) {
            if (arr1[i] != arr2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the platform default charset, whereas decode passes charsetName.
     */
    @Override
    public String toString() {
        return new String(this.buf, 0, this.count);
    }

    /**
     * Grows to the needed size plus a quarter, e.g. count 250 plus 10 bytes gives a 325-byte
     * array; only the count valid bytes are carried over.
     */
    public final void ensureCapacity(int toAdd) {
        int newCount = toAdd + this.count;
        if (this.buf.length < newCount) {
            try {
                byte[] newBuffer = new byte[newCount + (newCount / 4)];
                System.arraycopy(this.buf, 0, newBuffer, 0, this.count);
                this.buf = newBuffer;
            } catch (OutOfMemoryError e) {
                throw new CryptoException(0, ChallengeHelper.decodeSegment("", 0, 30, 81));
            }
        }
    }
}
