/*
 * Buffers up to 16384 literals and back-references for one Deflate block, counting symbol
 * frequencies in the literal/length and distance trees as items arrive. flushBlock builds both
 * trees and encodes their code lengths through the small bit-length tree. It then writes the
 * dynamic-block header and tables, replays the buffer as Huffman codes with their extra bits, and
 * ends with symbol 256. reset discards the trees and empties the buffer for the next block.
 */
package crypto;

public class HuffmanEncoder
{
    public byte[] codeLengthOrder;              // order in which code-length code lengths are written
    public RunLengthEncoder literalTree;        // literal/length alphabet (286 symbols, ≤15-bit)
    public RunLengthEncoder distanceTree;       // distance alphabet (30 symbols, ≤15-bit)
    public HuffmanEncoder2 bitLengthTree;       // meta-alphabet for code-length encoding (19 symbols, ≤7-bit)

    public byte[] pendingBytes;                 // buffered literal bytes for current block
    public short[] distances;                   // per-position back-reference distance (0 = literal)
    public int pendingCount;                    // items buffered in current block

    public HuffmanEncoder()
    {
        codeLengthOrder = new byte[19];
        codeLengthOrder[0]  = 16;
        codeLengthOrder[1]  = 17;
        codeLengthOrder[2]  = 18;
        codeLengthOrder[3]  = 0;
        codeLengthOrder[4]  = 8;
        codeLengthOrder[5]  = 7;
        codeLengthOrder[6]  = 9;
        codeLengthOrder[7]  = 6;
        codeLengthOrder[8]  = 10;
        codeLengthOrder[9]  = 5;
        codeLengthOrder[10] = 11;
        codeLengthOrder[11] = 4;
        codeLengthOrder[12] = 12;
        codeLengthOrder[13] = 3;
        codeLengthOrder[14] = 13;
        codeLengthOrder[15] = 2;
        codeLengthOrder[16] = 14;
        codeLengthOrder[17] = 1;
        codeLengthOrder[18] = 15;
        literalTree     = new RunLengthEncoder(286, 15);
        distanceTree    = new RunLengthEncoder(30,  15);
        bitLengthTree   = new HuffmanEncoder2(19, 7);
        pendingBytes    = new byte[16384];
        distances       = new short[16384];
        pendingCount    = 0;
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    /** Returns the Deflate literal/length code (257–285) for a match length minus 3 (0–255). */
    public final int getLengthCode(int length)
    {
        // Code 285 needs its own case, because the loop alone would map 255 to 284. Otherwise each
        // halving above 7 moves up one group of four codes; e.g. 10 halves once to 5 with code
        // 261, giving 266.
        if (length == 255)
            return 285;
        int code = 257;
        while (length >= 8)
        {
            code += 4;
            length >>= 1;
        }
        return code + length;
    }

    /** Returns the Deflate distance code (0–29) for distance (1–32768). */
    public final int getDistCode(int distance)
    {
        distance--;                                 // re-bias to 0-based
        // Each test shifts away the bits one code group covers and adds that group's offset; e.g.
        // distance 100 becomes 99, passes the >31 test (code 8, value 6) and the >3 test (code 10,
        // value 3), giving 13.
        int code = 0;
        if (distance > 511)  { code += 16; distance >>= 8; }
        if (distance > 31 )  { code +=  8; distance >>= 4; }
        if (distance > 7  )  { code +=  4; distance >>= 2; }
        if (distance > 3  )  { code +=  2; distance >>= 1; }
        return code + distance;
    }

    /**
     * A zero distance marks the entry as a literal; the result is true once the 16384-entry buffer
     * is full, after which another add would run past the arrays.
     */
    public boolean addLiteral(int b)
    {
        pendingBytes[pendingCount] = (byte) b;
        distances[pendingCount] = 0;
        pendingCount++;
        literalTree.frequencies[b]++;
        return (pendingCount == 16384);
    }

    public boolean addMatch(int length, int distance)
    {
        // The byte holds length minus 3, so lengths 3 to 258 fit in 0 to 255; the nonzero distance
        // tells flushBlock to read it as a match.
        pendingBytes[pendingCount] = (byte) (length - 3);
        distances[pendingCount] = (short) distance;
        pendingCount++;
        literalTree.frequencies[getLengthCode(length - 3)]++;
        distanceTree.frequencies[getDistCode(distance)]++;
        return (pendingCount == 16384);
    }

    /** Compress and flush the current block via bit-packed Huffman coding. */
    public void flushBlock(ByteBitBuffer out, boolean isLast)
        throws CryptoException
    {
        // Counted before build so that symbol 256 gets a code for the end marker written last.
        literalTree.frequencies[256]++;             // end-of-block symbol
        literalTree.build();
        distanceTree.build();
        literalTree.encode();
        distanceTree.encode();
        // Both trees tally their code-length symbols into bitLengthTree, so its build must follow
        // both calls.
        literalTree.countSymbols(bitLengthTree);
        distanceTree.countSymbols(bitLengthTree);

        bitLengthTree.build();

        // Drops trailing zero lengths in the permuted order, keeping at least four as the header
        // field requires.
        int numCodes = 4;
        for (int k = 18; k > numCodes; k--)
        {
            if (bitLengthTree.codeLengths[codeLengthOrder[k]] != 0)
            {
                numCodes = k + 1;
                break;
            }
        }

        out.writeBits(isLast ? 1 : 0, 1);           // BFINAL
        out.writeBits(0x02, 2);                     // BTYPE = 10 (dynamic Huffman)
        out.writeBits(literalTree.lengthInUse()  - 257, 5);  // HLIT
        out.writeBits(distanceTree.lengthInUse() -   1, 5);  // HDIST
        out.writeBits(numCodes                   -   4, 4);  // HCLEN

        // Write the code-length alphabet lengths in permuted order
        for (int k = 0; k < numCodes; k++)
            out.writeBits(bitLengthTree.codeLengths[codeLengthOrder[k]], 3);

        literalTree.emit(out, bitLengthTree);
        distanceTree.emit(out, bitLengthTree);

        // Emit the buffered symbols
        literalTree.sink  = out;
        distanceTree.sink = out;

        int idx = 0;
        while (idx < pendingCount)
        {
            short dist = distances[idx];

            if (dist == 0)
            {
                // Literal byte
                literalTree.addSymbol(pendingBytes[idx] & 0xFF);
            }
            else
            {
                int lenMinus3 = pendingBytes[idx] & 0xFF;           // stored as len-3
                // Masking undoes the short cast: distance 32768 is stored as -32768 and reads back
                // as 32768.
                int distance  = dist & 0xFFFF;

                int lenCode  = getLengthCode(lenMinus3);
                int distCode = getDistCode(distance);

                literalTree.addSymbol(lenCode);
                // Extra bits must follow their code at once; e.g. length 14 is stored as 11, which
                // gives code 266 and one extra bit of value 1.
                if (lenCode >= 261 && lenCode <= 284)
                {
                    int extra = (lenCode - 261) / 4;
                    out.writeBits(lenMinus3 & ((1 << extra) - 1), extra);
                }

                distanceTree.addSymbol(distCode);
                if (distCode >= 4)
                {
                    // Distance 100 gives code 13 and (13 - 2) / 2 = 5 extra bits holding 99 & 31 =
                    // 3.
                    int extra = (distCode - 2) / 2;
                    out.writeBits((distance - 1) & ((1 << extra) - 1), extra);
                }
            }

            idx++;
        }

        literalTree.addSymbol(256);                 // end-of-block marker
    }

    /**
     * flushBlock leaves the buffer and frequencies in place; this replaces all three trees and
     * zeroes the buffer so the next block starts empty.
     */
    public void reset()
    {
        literalTree     = new RunLengthEncoder(286, 15);
        distanceTree    = new RunLengthEncoder(30,  15);
        bitLengthTree   = new HuffmanEncoder2(19, 7);
        for (int i = 0; i < 16384; i++)
        {
            pendingBytes[i] = 0;
            distances[i]    = 0;
        }
        pendingCount = 0;
    }
}
