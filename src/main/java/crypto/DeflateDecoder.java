/*
 * Decompresses a DEFLATE stream in steps that can stop and resume. setInput gives compressed bytes
 * to a BitInputBuffer. decodeStep moves a state machine through block headers, stored blocks, and
 * fixed and dynamic Huffman blocks. Decoded bytes collect in a 32768-byte circular window, which
 * is also the history that back-references copy from. inflate drains pending window bytes into the
 * caller's array and calls decodeStep to refill the window, so output comes in whatever chunk
 * sizes the caller asks for. When a step lacks bits it returns false, and it resumes from the
 * saved state and huffState after more input arrives.
 */
package crypto;

public class DeflateDecoder {
    /**
     * Base distance for each distance code, to which the code's extra bits are added; initTables
     * fills indexes 0 to 29 and shares the array across all instances.
     */
    public static int[] distBase = new int[32];
    public static int[] distExtra = new int[32];
    /**
     * Holds output history and pending output: decoded bytes are written at writeIndex, and
     * totalRead counts those that inflate has not yet copied out.
     */
    public CircularBuffer window;
    public BitInputBuffer bitReader;
    public HuffmanTable literalTree;
    public HuffmanTable distTree;
    public DynamicHuffmanDecoder dynTree;
    /**
     * Block-level state: 0 header, 1 and 2 the stored length and its complement, 3 stored copy, 6
     * dynamic table read, 8 Huffman data, 7 end of stream.
     */
    public int state;
    /**
     * Position inside a compressed symbol, so that decodeBlockData can resume there: 10
     * literal/length symbol, 11 length extra bits, 12 distance symbol, 13 distance extra bits and
     * copy.
     */
    public int huffState;
    public int matchLength;
    public int matchDistance;
    /**
     * Extra-bit count of the length while in state 11, then reused for the distance in state 13.
     */
    public int lengthExtraBits;
    /**
     * Bytes of the current stored block still to be copied into the window.
     */
    public int storedLength;
    /**
     * Set from the header's first bit and checked only when the next header would be read, so the
     * stream ends after the block that carried it.
     */
    public boolean lastBlock;
    /**
     * Counts only the new bytes passed to setInput, not carried-over ones; totalOut counts bytes
     * copied out by inflate.
     */
    public int totalIn;
    public int totalOut;
    /**
     * Base match length for symbols 257 to 285, indexed by symbol minus 257.
     */
    public static int[] lengthBase = new int[29];
    public static int[] lengthExtra = new int[29];

    public DeflateDecoder() {
        this.lengthExtraBits = 0;
        this.matchLength = 0;
        this.matchDistance = 0;
        this.storedLength = 0;
        this.lastBlock = false;
        // Refills the static tables; every instance writes the same values, so existing instances
        // see no change.
        this.initTables();
        this.totalIn = 0;
        this.totalOut = 0;
        this.bitReader = new BitInputBuffer();
        // 32768 bytes is the farthest back the distance table reaches: 24577 plus 13 extra bits of
        // up to 8191.
        this.window = new CircularBuffer(32768);
        this.state = 0;
    }

    /**
     * Replaces the reader's source with the new bytes. Any unread bytes of the previous input are
     * first copied in front of them so none are lost. Example: 3 bytes left and len 10 give a
     * 13-byte merged array read from offset 0.
     */
    public void setInput(byte[] inBuf, int offset, int len) throws ChannelException {
        int available;
        if (this.bitReader.pos < this.bitReader.end) {
            // keep the bytes not yet consumed in front of the new input
            int unconsumed = this.bitReader.end - this.bitReader.pos;
            available = len + unconsumed;
            byte[] merged = new byte[available];
            System.arraycopy(this.bitReader.buffer, this.bitReader.pos, merged, 0, unconsumed);
            System.arraycopy(inBuf, offset, merged, this.bitReader.end - this.bitReader.pos, len);
            inBuf = merged;
            offset = 0;
        } else {
            available = len;
        }
        int end = offset + available;
        // This check runs on the possibly merged range and raises code 199 before the reader's
        // state is touched.
        if (offset < 0 || end > inBuf.length || offset > end) {
            throw new ChannelException(null, 199, StringTable.S("", 0, 21, 51));
        }
        // Taking one byte here leaves an even count in the buffer; the byte sits above the bits
        // already held, so bit order is kept. Example: 13 available bytes become 12 in the buffer
        // plus 8 more buffered bits.
        if ((available & 1) != 0) {
            // an odd leading byte goes straight into the bit buffer
            int firstByte = inBuf[offset] & 255;
            this.bitReader.bitBuf |= firstByte << this.bitReader.bitCount;
            this.bitReader.bitCount += 8;
            ++offset;
        }
        this.bitReader.buffer = inBuf;
        this.bitReader.pos = offset;
        this.bitReader.end = end;
        this.totalIn += len;
    }

    /**
     * True once every byte has been taken from the buffer; bits already moved into bitBuf may
     * still be waiting to be decoded.
     */
    public boolean needsInput() {
        return this.bitReader.pos == this.bitReader.end;
    }

    /**
     * Copies up to maxBytes decoded bytes into outputBuf, oldest first, alternating window copies
     * with calls to decodeStep. It returns fewer bytes when decodeStep makes no progress and
     * nothing is pending, meaning more input is needed or the stream has ended.
     */
    public int inflate(byte[] outputBuf, int offset, int maxBytes) throws ChannelException {
        int written = 0;
        // A zero or negative request raises code 199 instead of returning 0.
        if (maxBytes <= 0) {
            throw new ChannelException(null, 199, StringTable.S("", 83, 34, 62));
        }
        do {
            CircularBuffer circularBuffer = this.window;
            // toCopy starts as the write position, which is the end of the pending run; backDist
            // starts as the pending count.
            int toCopy = circularBuffer.writeIndex;
            int backDist = circularBuffer.totalRead;
            // If the caller wants no more than is pending, the end moves back so that only the
            // oldest maxBytes bytes are taken. Example: writeIndex 500, 300 pending and maxBytes
            // 100 give end 300 and count 100, which copies indexes 200 to 299.
            if (maxBytes <= backDist) {
                toCopy = toCopy - backDist + maxBytes & circularBuffer.mask;
                backDist = maxBytes;
            }
            // A positive part1 means the pending run starts before index 0. Example: end 100 with
            // 300 pending copies 200 bytes from the top of the window, then indexes 0 to 99.
            int part1 = backDist - toCopy;
            int dst;
            int part2;
            if (part1 > 0) {
                // the pending bytes wrap around the end of the window
                System.arraycopy(circularBuffer.data, circularBuffer.size - part1, outputBuf, offset, part1);
                dst = part1 + offset;
                part2 = toCopy;
            } else {
                dst = offset;
                part2 = backDist;
            }
            System.arraycopy(circularBuffer.data, toCopy - part2, outputBuf, dst, part2);
            // Releases the copied bytes so that decodeBlockData counts them as free space; a
            // negative count raises code 199.
            circularBuffer.totalRead -= backDist;
            if (circularBuffer.totalRead < 0) {
                throw new ChannelException(null, 199, StringTable.S("", 0, 17, 4));
            }
            offset += backDist;
            written += backDist;
            this.totalOut += backDist;
            maxBytes -= backDist;
            // Once the request is met, decoding goes on while nothing is pending, so the decoder
            // can move ahead (possibly to state 7) before returning.
            if (maxBytes == 0) {
                while (this.window.totalRead <= 0 && this.decodeStep()) {
                }
                return written;
            }
        } while (this.decodeStep() || this.window.totalRead > 0);

        return written;
    }

    /**
     * True only after the final block was processed and every decoded byte has been taken by
     * inflate.
     */
    public boolean finished() {
        return this.state == 7 && this.window.totalRead == 0;
    }

    /**
     * Runs one resumable step of the block state machine and returns whether the caller may call
     * again at once; false means more input is needed or the stream is done. Cases 1 to 3 and 6 to
     * 8 fall through, so a step with enough bits continues into the next state in the same call.
     */
    public boolean decodeStep() throws ChannelException {
        try {
            int bits3;
            switch (this.state) {
                case 0: {
                    int bin;
                    // A header is read only after a non-final block, so reaching here after the
                    // final one ends the stream.
                    if (this.lastBlock) {
                        this.state = 7;
                        return false;
                    }
                    // Three header bits: bit 0 is the final flag and bits 1 and 2 are the block
                    // type; on -1 the header is read again on the next call.
                    bits3 = this.bitReader.readBits(3);
                    if (bits3 == -1) {
                        return false;
                    }
                    this.lastBlock = (bits3 & 1) == 1;
                    switch (bits3 >> 1) {
                        case 0: {
                            // stored block: skip to the next byte boundary
                            int nn = this.bitReader.bitBuf;
                            int aligned = this.bitReader.bitCount;
                            // Drops the leftover bits of a partly used byte. Example: 13 buffered
                            // bits lose 13 & 7 = 5 and keep 8, so the stored length starts on a
                            // byte boundary.
                            this.bitReader.bitBuf = nn >> (aligned & 7);
                            this.bitReader.bitCount = 0xfff8 & aligned;
                            this.state = 1;
                            return true;
                        }
                        case 1: {
                            try {
                                // Fixed literal/length code lengths: symbols 0 to 143 use 8 bits,
                                // 144 to 255 use 9, 256 to 279 use 7 and 280 to 287 use 8.
                                byte[] sym = new byte[288];
                                for (bin = 0; bin < 144; ++bin) {
                                    sym[bin] = 8;
                                }
                                while (bin < 256) {
                                    sym[bin++] = 9;
                                }
                                while (bin < 280) {
                                    sym[bin++] = 7;
                                }
                                while (bin < 288) {
                                    sym[bin++] = 8;
                                }
                                this.literalTree = new HuffmanTable(sym);
                            }
                            catch (ChannelException s) {
                                // A code 101 while building the table leaves the table null
                                // instead of failing the block; any other code propagates.
                                if(s.code == 101){
                                    this.literalTree = null;
                                }else{
                                    throw s;
                                }
                            }

                            try {
                                // All 32 fixed distance codes use 5 bits.
                                byte[] sym = new byte[32];
                                for (bin = 0; bin < 32; ++bin) {
                                    sym[bin] = 5;
                                }
                                this.distTree = new HuffmanTable(sym);
                            }
                            catch (ChannelException s) {
                                if(s.code == 101){
                                    this.distTree = null;
                                }else{
                                    throw s;
                                }
                            }

                            // The data phase starts at a literal/length symbol.
                            this.huffState = 10;
                            this.state = 8;
                            return true;
                        }
                        case 2: {
                            this.state = 6;
                            // The dynamic code lengths are read in state 6, starting on the next
                            // call, by a new decoder.
                            this.dynTree = new DynamicHuffmanDecoder();
                            return true;
                        }
                        default: {
                            // Block type 3 is reserved and raises code 101.
                            throw new ChannelException(null, 101, StringTable.S("", 0, 19, 119));
                        }
                    }
                }
                case 1: {
                    // Stored-block LEN is 16 bits; on -1 the state stays 1, so LEN is read again
                    // after more input.
                    this.storedLength = this.bitReader.readBits(16);
                    if (this.storedLength == -1) {
                        return false;
                    }
                    this.state = 2;
                }
                case 2: {
                    // NLEN must be the ones' complement of LEN: for example, LEN 5 needs 0xFFFA.
                    int inverseLen = this.bitReader.readBits(16);
                    if (inverseLen == -1) {
                        return false;
                    }
                    if (inverseLen != (this.storedLength ^ 0xFFFF)) {
                        throw new ChannelException(null, 101, StringTable.S("", 19, 11, 68));
                    }
                    this.state = 3;
                }
                case 3: {
                    // fillFrom copies at most storedLength bytes and returns how many, so a stored
                    // block can span any number of calls.
                    int br = this.window.fillFrom(this.bitReader, this.storedLength);
                    this.storedLength -= br;
                    if (this.storedLength == 0) {
                        this.state = 0;
                        return true;
                    }
                    // While partly copied, this continues only if input bytes remain; otherwise it
                    // waits for setInput.
                    return this.bitReader.pos != this.bitReader.end;
                }
                case 6: {
                    // False means the table description is not complete yet, and the same dynTree
                    // object is called again next time.
                    boolean bl = this.dynTree.decode(this.bitReader);
                    if (!bl) {
                        return false;
                    }
                    // Both tables are built from the decoded code lengths, and control falls into
                    // the data phase in this same call.
                    this.literalTree = new HuffmanTable(this.dynTree.outputBuffer);
                    this.distTree = new HuffmanTable(this.dynTree.distanceBuffer);
                    this.state = 8;
                    this.huffState = 10;
                }
                case 8: {
                    return this.decodeBlockData();
                }
                case 7: {
                    return false;
                }
            }
            // Reached only for a state with no case, such as 4 or 5.
            throw new ChannelException(null, 199, StringTable.S("", 30, 22, 2));
        }
        catch (Exception s){
            throw new ChannelException(null, 101, StringTable.S("", 52, 31, 27));
        }
    }

    /**
     * Decodes Huffman-coded literals and matches into the window until the block ends, input runs
     * out, or fewer than 258 bytes of space remain. It returns true to be called again, which
     * needs output drained first if the window is full, and false when more input is needed. Cases
     * 10 to 13 fall through, so a fresh symbol runs straight on, and a match interrupted between
     * its parts resumes from huffState.
     */
    public final boolean decodeBlockData() {
        // free space left in the window; a match is at most 258 bytes
        int free = this.window.size - this.window.totalRead;
        block11:
        while (free >= 258) {
            switch (this.huffState) {
                case 10: {
                    int symbol;
                    while (true) {
                        // Decodes literals in a tight loop; any symbol with bits above the low 8
                        // leaves the loop, including -1 for too few bits.
                        symbol = this.literalTree.decode(this.bitReader);
                        if ((symbol & -256) != 0) break;
                        CircularBuffer circularBuffer = this.window;
                        ++circularBuffer.totalRead;
                        int pos = circularBuffer.writeIndex;
                        circularBuffer.data[pos] = (byte) symbol;
                        circularBuffer.writeIndex = (pos + 1) & circularBuffer.mask;
                        // Once space drops below one full match, this stops with true so that
                        // inflate can drain the window first.
                        if (--free < 258) {
                            return true;
                        }
                    }
                    if (symbol == -1) {
                        return false;
                    }
                    // End-of-block symbol returns to header reading; the next Huffman block's
                    // setup sets huffState to 10 again.
                    if (symbol == 256) {
                        this.state = 0;
                        return true;
                    }
                    // Length symbols 257 to 285 map to indexes 0 to 28. Example: symbol 266 is
                    // index 9, base 13 with 1 extra bit, so an extra bit of 1 gives length 14.
                    this.matchLength = DeflateDecoder.lengthBase[symbol - 257];
                    this.lengthExtraBits = DeflateDecoder.lengthExtra[symbol - 257];
                    this.huffState = 11;
                }
                case 11: {
                    if (this.lengthExtraBits > 0) {
                        // The bits are read with readExtraBits and only then removed with
                        // skipBits. On a negative result nothing is skipped, and huffState stays
                        // 11 so the read is tried again.
                        int bits = this.bitReader.readExtraBits(this.lengthExtraBits);
                        if (bits < 0) {
                            return false;
                        }
                        this.matchLength += bits;
                        this.bitReader.skipBits(this.lengthExtraBits);
                    }
                    this.huffState = 12;
                }
                case 12: {
                    // A result of -1 leaves huffState at 12, so the distance symbol is retried
                    // after more input.
                    int distCode = this.distTree.decode(this.bitReader);
                    if (distCode == -1) {
                        return false;
                    }
                    // Example: distance code 4 has base 5 and 1 extra bit, giving 5 or 6; code 29
                    // reaches 24577 + 8191 = 32768, the whole window.
                    this.matchDistance = DeflateDecoder.distBase[distCode];
                    this.lengthExtraBits = DeflateDecoder.distExtra[distCode];
                    this.huffState = 13;
                }
                case 13: {
                    // If the copy does not fit in the free space, this returns true and waits.
                    if (this.matchLength > free) {
                        return true;
                    }
                    if (this.lengthExtraBits > 0) {
                        int bits = this.bitReader.readExtraBits(this.lengthExtraBits);
                        if (bits < 0) {
                            return false;
                        }
                        this.matchDistance += bits;
                        this.bitReader.skipBits(this.lengthExtraBits);
                    }
                    CircularBuffer circularBuffer = this.window;
                    // The copied bytes count as pending output at once.
                    circularBuffer.totalRead = circularBuffer.totalRead + this.matchLength;
                    int writePos = circularBuffer.writeIndex;
                    // The source lies matchDistance bytes behind the write position, wrapped by
                    // the mask.
                    int srcPos = writePos - this.matchDistance & circularBuffer.mask;
                    int limit = circularBuffer.size - this.matchLength;
                    // The fast path runs only when neither the source run nor the destination run
                    // can pass the end of the window, so writeIndex needs no masking here.
                    // Example: size 32768 and length 10 give limit 32758.
                    if (srcPos <= limit && writePos < limit) {
                        // System.arraycopy on one array acts as if it copies through a temporary
                        // array, so it would not repeat bytes written during this match. When
                        // length exceeds distance, each byte must be read after it is written:
                        // distance 1 and length 5 repeat one byte five times.
                        if (this.matchLength <= this.matchDistance) {
                            System.arraycopy(circularBuffer.data, srcPos, circularBuffer.data, writePos, this.matchLength);
                            circularBuffer.writeIndex = circularBuffer.writeIndex + this.matchLength;
                        } else {
                            // overlapping match: copy byte by byte
                            for (int i = 0; i < this.matchLength; ++i) {
                                circularBuffer.data[circularBuffer.writeIndex++] = circularBuffer.data[srcPos + i];
                            }
                        }
                    } else {
                        // On the wrapping path, both positions advance one byte at a time and wrap
                        // through the mask, which also handles overlap.
                        for (int i = 0; i < this.matchLength; ++i) {
                            circularBuffer.data[circularBuffer.writeIndex++] = circularBuffer.data[srcPos];
                            circularBuffer.writeIndex = circularBuffer.writeIndex & circularBuffer.mask;
                            srcPos = srcPos + 1 & circularBuffer.mask;
                        }
                    }
                    break;
                }
                default:
                    continue block11;
            }
            // Accounts for the finished match, then starts on the next symbol.
            free -= this.matchLength;
            this.huffState = 10;
        }
        return true;
    }

    /**
     * Fills the length and distance tables with DEFLATE bases and extra-bit counts; a symbol's
     * value is its base plus the number read from its extra bits. Length index 28 is 258 with no
     * extra bits, and distance entries 30 and 31 stay 0.
     */
    public void initTables() {
        DeflateDecoder.lengthBase[0] = 3;
        DeflateDecoder.lengthBase[1] = 4;
        DeflateDecoder.lengthBase[2] = 5;
        DeflateDecoder.lengthBase[3] = 6;
        DeflateDecoder.lengthBase[4] = 7;
        DeflateDecoder.lengthBase[5] = 8;
        DeflateDecoder.lengthBase[6] = 9;
        DeflateDecoder.lengthBase[7] = 10;
        DeflateDecoder.lengthBase[8] = 11;
        DeflateDecoder.lengthBase[9] = 13;
        DeflateDecoder.lengthBase[10] = 15;
        DeflateDecoder.lengthBase[11] = 17;
        DeflateDecoder.lengthBase[12] = 19;
        DeflateDecoder.lengthBase[13] = 23;
        DeflateDecoder.lengthBase[14] = 27;
        DeflateDecoder.lengthBase[15] = 31;
        DeflateDecoder.lengthBase[16] = 35;
        DeflateDecoder.lengthBase[17] = 43;
        DeflateDecoder.lengthBase[18] = 51;
        DeflateDecoder.lengthBase[19] = 59;
        DeflateDecoder.lengthBase[20] = 67;
        DeflateDecoder.lengthBase[21] = 83;
        DeflateDecoder.lengthBase[22] = 99;
        DeflateDecoder.lengthBase[23] = 115;
        DeflateDecoder.lengthBase[24] = 131;
        DeflateDecoder.lengthBase[25] = 163;
        DeflateDecoder.lengthBase[26] = 195;
        DeflateDecoder.lengthBase[27] = 227;
        DeflateDecoder.lengthBase[28] = 258;
        DeflateDecoder.lengthExtra[0] = 0;
        DeflateDecoder.lengthExtra[1] = 0;
        DeflateDecoder.lengthExtra[2] = 0;
        DeflateDecoder.lengthExtra[3] = 0;
        DeflateDecoder.lengthExtra[4] = 0;
        DeflateDecoder.lengthExtra[5] = 0;
        DeflateDecoder.lengthExtra[6] = 0;
        DeflateDecoder.lengthExtra[7] = 0;
        DeflateDecoder.lengthExtra[8] = 1;
        DeflateDecoder.lengthExtra[9] = 1;
        DeflateDecoder.lengthExtra[10] = 1;
        DeflateDecoder.lengthExtra[11] = 1;
        DeflateDecoder.lengthExtra[12] = 2;
        DeflateDecoder.lengthExtra[13] = 2;
        DeflateDecoder.lengthExtra[14] = 2;
        DeflateDecoder.lengthExtra[15] = 2;
        DeflateDecoder.lengthExtra[16] = 3;
        DeflateDecoder.lengthExtra[17] = 3;
        DeflateDecoder.lengthExtra[18] = 3;
        DeflateDecoder.lengthExtra[19] = 3;
        DeflateDecoder.lengthExtra[20] = 4;
        DeflateDecoder.lengthExtra[21] = 4;
        DeflateDecoder.lengthExtra[22] = 4;
        DeflateDecoder.lengthExtra[23] = 4;
        DeflateDecoder.lengthExtra[24] = 5;
        DeflateDecoder.lengthExtra[25] = 5;
        DeflateDecoder.lengthExtra[26] = 5;
        DeflateDecoder.lengthExtra[27] = 5;
        DeflateDecoder.lengthExtra[28] = 0;
        DeflateDecoder.distBase[0] = 1;
        DeflateDecoder.distBase[1] = 2;
        DeflateDecoder.distBase[2] = 3;
        DeflateDecoder.distBase[3] = 4;
        DeflateDecoder.distBase[4] = 5;
        DeflateDecoder.distBase[5] = 7;
        DeflateDecoder.distBase[6] = 9;
        DeflateDecoder.distBase[7] = 13;
        DeflateDecoder.distBase[8] = 17;
        DeflateDecoder.distBase[9] = 25;
        DeflateDecoder.distBase[10] = 33;
        DeflateDecoder.distBase[11] = 49;
        DeflateDecoder.distBase[12] = 65;
        DeflateDecoder.distBase[13] = 97;
        DeflateDecoder.distBase[14] = 129;
        DeflateDecoder.distBase[15] = 193;
        DeflateDecoder.distBase[16] = 257;
        DeflateDecoder.distBase[17] = 385;
        DeflateDecoder.distBase[18] = 513;
        DeflateDecoder.distBase[19] = 769;
        DeflateDecoder.distBase[20] = 1025;
        DeflateDecoder.distBase[21] = 1537;
        DeflateDecoder.distBase[22] = 2049;
        DeflateDecoder.distBase[23] = 3073;
        DeflateDecoder.distBase[24] = 4097;
        DeflateDecoder.distBase[25] = 6145;
        DeflateDecoder.distBase[26] = 8193;
        DeflateDecoder.distBase[27] = 12289;
        DeflateDecoder.distBase[28] = 16385;
        DeflateDecoder.distBase[29] = 24577;
        DeflateDecoder.distExtra[0] = 0;
        DeflateDecoder.distExtra[1] = 0;
        DeflateDecoder.distExtra[2] = 0;
        DeflateDecoder.distExtra[3] = 0;
        DeflateDecoder.distExtra[4] = 1;
        DeflateDecoder.distExtra[5] = 1;
        DeflateDecoder.distExtra[6] = 2;
        DeflateDecoder.distExtra[7] = 2;
        DeflateDecoder.distExtra[8] = 3;
        DeflateDecoder.distExtra[9] = 3;
        DeflateDecoder.distExtra[10] = 4;
        DeflateDecoder.distExtra[11] = 4;
        DeflateDecoder.distExtra[12] = 5;
        DeflateDecoder.distExtra[13] = 5;
        DeflateDecoder.distExtra[14] = 6;
        DeflateDecoder.distExtra[15] = 6;
        DeflateDecoder.distExtra[16] = 7;
        DeflateDecoder.distExtra[17] = 7;
        DeflateDecoder.distExtra[18] = 8;
        DeflateDecoder.distExtra[19] = 8;
        DeflateDecoder.distExtra[20] = 9;
        DeflateDecoder.distExtra[21] = 9;
        DeflateDecoder.distExtra[22] = 10;
        DeflateDecoder.distExtra[23] = 10;
        DeflateDecoder.distExtra[24] = 11;
        DeflateDecoder.distExtra[25] = 11;
        DeflateDecoder.distExtra[26] = 12;
        DeflateDecoder.distExtra[27] = 12;
        DeflateDecoder.distExtra[28] = 13;
        DeflateDecoder.distExtra[29] = 13;
    }
}
