/*
 * Decodes one BER element from a byte array, possibly over several calls as more bytes arrive, and
 * encodes its contents through DerNode. decodeElement drives the parse: readHeader fills tagByte,
 * length and the indefinite flag, then readDefiniteContent copies the contents into data and sets
 * complete. These fields persist between calls, so calling decodeElement again with a longer
 * buffer resumes where it stopped, and once complete is set it returns the offset untouched.
 */
package crypto;

public class BerElement {

    /**
     * Defaults to 5, the universal NULL tag, and is compared with bit 0x20 masked off.
     */
    public int expectedTag = 5;
    public byte[] data = new byte[0];
    public boolean checkTag = true;
    public boolean strict = true;
    public int headerLength = 0;
    public int tagByte = 0;
    public int length = 0;
    public boolean indefinite = false;
    public boolean hasLength = false;
    public boolean complete = false;

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public void onComplete() {
    }

    public int unsignedByte(byte[] bytes, int offset) {
        return bytes[offset] & 255;
    }

    public void setExpectedTag(int tag) {
        this.expectedTag = tag;
    }

    public byte[] toBytes() {
        DerNode derNode = new DerNode();
        this.encode(derNode);
        return derNode.toBlock().data;
    }

    public void setCheckTag(boolean checkTag) {
        this.checkTag = checkTag;
    }

    public void encode(DerNode derNode) throws CryptoException {
        derNode.writeTagged(this.data, this.expectedTag);
    }

    public void decode(byte[] bytes) throws CryptoException {
        this.decodeElement(bytes, 0);
        if (!this.complete) {
            // decode is one-shot: if the buffer ends before the header or contents do, complete
            // stays false and this exception is raised.
            throw new CryptoException(null, 447, ChallengeHelper.decodeSegment("", 0, 13, 40));
        }
    }

    public int skipEndOfContents(byte[] bytes, int offset) {
        if (this.indefinite) {
            int next = offset + 1;
            if (next >= bytes.length) {
                return offset;
            }
            // end-of-contents marker must be two zero bytes
            if ((bytes[offset] & 255) != 0 || this.unsignedByte(bytes, next) != 0) {
                throw new CryptoException(null, 446, ChallengeHelper.decodeSegment("", 101, 15, 2));
            }
            offset += 2;
        }
        this.complete = true;
        return offset;
    }

    public int readDefiniteContent(byte[] bytes, int offset) {
        if (this.indefinite) {
            throw new CryptoException(null, 702, ChallengeHelper.decodeSegment("", 13, 16, 15));
        }
        // A negative length, from a four-byte length with its top bit set, or contents running
        // past the buffer leave the element incomplete and the offset unmoved.
        if (this.hasLength && this.length >= 0 && this.length <= bytes.length - offset) {
            this.data = ByteCodec3.copyRange(bytes, offset, this.length);
            offset += this.length;
            this.complete = true;
            return this.skipEndOfContents(bytes, offset);
        }
        return offset;
    }

    public int decodeElement(byte[] bytes, int offset) throws CryptoException {
        if (this.complete) {
            return offset;
        }
        if (!this.hasLength) {
            offset = this.readHeader(bytes, offset);
            if (!this.hasLength) {
                return offset;
            }
            // A definite zero-length element completes here before the tag check, leaving data at
            // its prior value.
            if (!this.indefinite && this.length == 0) {
                this.complete = true;
                return offset;
            }
            // compare tags ignoring the constructed bit
            if (this.checkTag && (this.tagByte & -33) != (this.expectedTag & -33)) {
                // With expectedTag 0x10, a tag byte of 0x30 passes, since 0x30 with bit 0x20
                // cleared is 0x10.
                throw new CryptoException(null, 222, ChallengeHelper.decodeSegment("", 64, 29, 33) + this.expectedTag + ChallengeHelper.decodeSegment("", 93, 8, 43) + this.tagByte);
            }
        }
        offset = this.readDefiniteContent(bytes, offset);
        if (this.complete) {
            this.onComplete();
        }
        return offset;
    }

    public int readHeader(byte[] bytes, int offset) {
        if (bytes.length - offset < 2) {
            return offset;
        }
        int lengthOffset = offset + 1;
        int tag = bytes[offset] & 255;
        this.tagByte = tag;
        // high-tag-number form is not supported
        if ((tag & 31) == 31) {
            throw new CryptoException(null, 305, ChallengeHelper.decodeSegment("", 29, 20, 91));
        }
        int position = offset + 2;
        int headerSize = 2;
        int lengthByte = this.unsignedByte(bytes, lengthOffset);
        // A tag byte and length byte that are both zero once bit 0x20 is cleared, such as 00 00,
        // mark the element complete with no length.
        this.complete = (this.tagByte & -33) == 0 && (lengthByte & -33) == 0;
        if (this.complete) {
            return position;
        }
        if ((lengthByte & 128) > 0) {
            int lengthBytesCount;
            // The low seven bits give the count of length bytes: 0x82 means two follow, so 82 01
            // 00 yields length 256 and headerLength 4.
            int index = (byte)(lengthByte & -129);
            boolean isIndefinite = index == 0;
            this.indefinite = isIndefinite;
            if (isIndefinite) {
                this.hasLength = true;
                return position;
            }
            if (index > 4) {
                throw new CryptoException(null, 446, ChallengeHelper.decodeSegment("", 49, 15, 120));
            }
            this.length = 0;
            // If the length bytes are not all present, the original offset is returned and
            // hasLength stays false, so the whole header is reread next time.
            if (position + (lengthBytesCount = index) > bytes.length) {
                return offset;
            }
            index = 0;
            while (index < lengthBytesCount) {
                this.length = this.length << 8 | this.unsignedByte(bytes, position);
                ++headerSize;
                ++index;
                ++position;
            }
        } else {
            this.length = lengthByte;
        }
        this.hasLength = true;
        this.headerLength = headerSize;
        return position;
    }
}
