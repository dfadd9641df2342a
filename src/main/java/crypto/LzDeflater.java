/*
 * Compresses buffered bytes with LZ77 matching over hash chains and passes literals and
 * length/distance pairs to a HuffmanEncoder. insertString threads each position into a chain keyed
 * by its next three bytes, and longestMatch walks that chain. deflate scans from blockSize toward
 * bufferOffset, deferring a match by one byte when the next position matches longer, and returns
 * true as soon as the encoder does.
 */
package crypto;

public class LzDeflater extends BufferedCipherState {

    private static final int BLOCK_SIZE = 65535;

    public int[] configTable;
    public HuffmanEncoder huffman;
    /**
     * Holds 16384 chain heads, one per 14-bit hash; -1 marks an empty chain.
     */
    public short[] hashHead;
    /**
     * Holds the previous position in the same chain, indexed by position. Values are read with &
     * 0xFFFF, so positions up to 65534 fit and -1 reads as the 65535 end marker, which no buffer
     * index reaches.
     */
    public short[] hashPrev;

    /**
     * Set by longestMatch together with matchStart; a candidate replaces it only when strictly
     * longer.
     */
    public int bestLength;
    public int matchStart;
    public int maxChainLength = 80;
    public int maxMatch;

    @Override
    public void reset() {
        keySize = 0;
        byteCount = 0;
        mac.readPos = 0;
        mac.writePos = 0;
        mac.bitCount = 0;

        blockSize = 1;
        bufferOffset = 1;
        this.huffman.reset();

        for (int i = 0; i < (1 << 14); i++) {
            hashHead[i] = -1;
        }

        for (int i = 0; i < BLOCK_SIZE; i++) {
            hashPrev[i] = -1;
        }

    }

    public LzDeflater() {
        configTable = new int[]{
                6, 20, 45, maxChainLength, 200, 1000
        };
        huffman = new HuffmanEncoder();
        mac = new ByteBitBuffer();
        keySize = 0;
        byteCount = 0;

        buffer = new byte[BLOCK_SIZE];
        blockSize = 0;
        bufferOffset = 0;
        hashHead = new short[1 << 14];
        for (int i = 0; i < (1 << 14); i++) {
            hashHead[i] = -1;
        }
        hashPrev = new short[BLOCK_SIZE];
        for (int i = 0; i < BLOCK_SIZE; i++) {
            hashPrev[i] = -1;
        }
        // reset refills both tables and sets blockSize and bufferOffset to 1, replacing the zeros
        // set above.
        reset();
    }

    public final int hash(int byte1, int byte2, int byte3) {
        // Sign-extended byte arguments are harmless because the mask keeps the result in 0..16383.
        // Bytes 1, 2, 3 give 64 ^ 16 ^ 3 = 83.
        return (((byte1 << 6) ^ (byte2 << 3) ^ byte3)) & ((1 << 14) - 1);
    }

    public final void insertString(int byte1, int byte2, int byte3, int start) {
        int j = hash(byte1, byte2, byte3);
        short chainHead = hashHead[j];
        // Pushes start onto the front of its chain, so chains run from newest to oldest position.
        hashHead[j] = (short) start;
        hashPrev[start] = chainHead;
    }

    public final void longestMatch(int chainHead, int offset) {
        int chainLength = maxChainLength;
        // With offset 1 the search starts one byte ahead, and bestLength still holds the first
        // search's length, so only a strictly longer match is taken.
        int searchStart = blockSize + offset;

        // Start looking for the longest match at the head of the hash chain.

        for (int matchStart = (hashHead[chainHead] & 0xFFFF); matchStart != 65535
                && matchStart >= searchStart - (1 << 15) && chainLength > 0;
                matchStart = (hashPrev[matchStart] & 0xFFFF)) {

            // Only compare candidates whose byte at the current best length matches

            if (buffer[matchStart + bestLength] == buffer[searchStart + bestLength]) {

                // Compare all bytes until we reach the limits of the match,
                // look for all the bytes that match, up to the maxMatch limit.

                int k = 0;

                // Counts matching bytes up to maxMatch, which deflate keeps within the bytes
                // available in buffer.
                for (; k < maxMatch && buffer[matchStart + k] == buffer[searchStart + k]; k++) {
                }

                if (k > bestLength) {
                    bestLength = k;
                    this.matchStart = matchStart;
                    if (k == maxMatch) {
                        return;
                    }
                }
            }

            // Each candidate costs 2, so maxChainLength 80 allows 40 candidates; on exhaustion the
            // chain is cut off after the last candidate checked.
            chainLength = chainLength - 2;
            if (chainLength == 0) {
                hashPrev[matchStart] = -1;
                return;
            }
        }
    }

    public final boolean deflate(boolean eof) {
        // Leaves 259 bytes of lookahead so that a 258-byte match can be checked from blockSize +
        // 1. With bufferOffset 1000 and blockSize 1, this loop runs until blockSize reaches 741.
        int maxInsert = bufferOffset - 259;

        maxMatch = 258;
        while (blockSize < maxInsert) {
            // Look for a match at the current position
            int hashHeadIdx = hash(buffer[blockSize], buffer[blockSize + 1], buffer[blockSize + 2]);
            bestLength = 0;

            if (hashHead[hashHeadIdx] != -1) {
                longestMatch(hashHeadIdx, 0);
            }
            int prevLength = bestLength;
            boolean advance;
            if (prevLength > 2) {
                // Check whether the next position gives a longer match
                hashHeadIdx = hash(buffer[blockSize + 1], buffer[blockSize + 2], buffer[blockSize + 3]);

                if (hashHead[hashHeadIdx] != -1) {
                    longestMatch(hashHeadIdx, 1);
                    if (prevLength < bestLength) {
                        // Emit the current byte as a literal and use the longer match
                        insertString(buffer[blockSize], buffer[blockSize + 1], buffer[blockSize + 2], blockSize);
                        if (huffman.encodeLiteral(buffer[blockSize++] & 0xFF)) {
                            return true;
                        }
                    }
                }

                insertString(buffer[blockSize], buffer[blockSize + 1], buffer[blockSize + 2], blockSize);
                advance = huffman.encodeMatch(bestLength, blockSize - matchStart);
                int last = bestLength + blockSize;
                blockSize++;
                if (advance) {
                    // Jumps past the match without adding its later positions to the hash chains.
                    blockSize = last;
                    return true;
                }
                // Insert the remaining positions of the match into the hash chains
                while (blockSize < last) {
                    insertString(buffer[blockSize], buffer[blockSize + 1], buffer[blockSize + 2], blockSize);
                    blockSize++;
                }
            } else {
                byte literal = buffer[blockSize];
                insertString(literal, buffer[blockSize + 1], buffer[blockSize + 2], blockSize);
                blockSize++;
                advance = huffman.encodeLiteral(literal & 0xFF);
            }
            if (advance) {
                return true;
            }
        }

        // With eof true, the bytes within 259 of bufferOffset are left unscanned and false is
        // returned.
        if (eof) {
            return false;
        }

        boolean advance;
        do {
            if (blockSize >= bufferOffset - 2) {
                // Too few bytes left to hash: emit them as literals
                while (blockSize < bufferOffset) {
                    if (huffman.encodeLiteral(buffer[blockSize++] & 0xFF)) {
                        return true;
                    }
                }
                return true;
            }

            int j = hash(buffer[blockSize], buffer[blockSize + 1], buffer[blockSize + 2]);
            bestLength = 0;
            if (hashHead[j] != -1) {
                // Caps the match at the bytes remaining; this narrower maxMatch stays in the field
                // after the call.
                int maxMatch = bufferOffset - blockSize;
                if (maxMatch >= 258) {
                    maxMatch = 258;
                }

                this.maxMatch = maxMatch;
                longestMatch(j, 0);
            }

            insertString(buffer[blockSize], buffer[blockSize + 1], buffer[blockSize + 2], blockSize);
            if (bestLength < 3) {
                advance = huffman.encodeLiteral(buffer[blockSize++] & 0xFF);
            } else {
                advance = huffman.encodeMatch(bestLength, blockSize - matchStart);
                int last = blockSize + bestLength;
                while (++blockSize < last) {
                    // Only positions with three following bytes are hashed, so reads stay below
                    // bufferOffset.
                    if (blockSize < bufferOffset - 2) {
                        insertString(buffer[blockSize], buffer[blockSize + 1], buffer[blockSize + 2], blockSize);
                    }
                }
            }
        } while (!advance);
        return true;
    }
}
