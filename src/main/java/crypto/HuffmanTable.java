/*
 * Builds a two-level lookup table for a canonical prefix code from a list of code lengths, then
 * decodes symbols from a bit buffer with it. The first 512 entries are indexed by the next 9 input
 * bits, which are bit-reversed relative to the left-aligned canonical code. Codes longer than 9
 * bits go through a pointer entry to a subtable placed after index 512. Each entry packs either a
 * symbol or a negated subtable base above four low bits that hold a code length or a subtable
 * width.
 */
package crypto;

public class HuffmanTable {
    public short[]  table;
    
    public HuffmanTable (byte lengths[]) throws ChannelException {
        super();
        buildTable( lengths );
    }
    
    public final void buildTable(byte[] lens) throws ChannelException {
        // Lengths must lie from 0 to 15: 0 means the symbol has no code, and larger values would
        // index past these 16-entry arrays.
        int[] blCount = new int[16];
        int[] nextCode = new int[16];
        int code = 0;
        for (int h = 0; h < 16; h++) {
            blCount[h] = 0;
        }
        for (int h = 0; h < 16; h++) {
            nextCode[h] = 0;
        }
        for (int i = 0; i < lens.length; i++) {
            byte length = lens[i];
            if (length > 0) {
                blCount[length] = blCount[length] + 1;
            }
        }
        int offs = 512;
        
        // Canonical codes are accumulated left-aligned in 16 bits. For lengths of 10 or more, offs
        // grows by the number of new 9-bit prefixes those codes begin times 2^(bits-9); for
        // example, three new prefixes at length 10 add 6 entries.
        for (int bits = 1; bits <= 15; bits++) {
          nextCode[bits] = code;
          int a = (code + (blCount[bits] << (16 - bits)));
          
          if (bits >= 10) {
                offs = (offs + (((((a)) & 0x1FF80) - (((code)) & 0x1FF80)) >> (16 - bits)));
          }
          code = a;
        }
        
        // A complete code sums to exactly 0x10000, which leaves the low 15 bits clear; lengths
        // that leave any of those bits set are rejected.
        if ((code & 0x7FFF) != 0) {
            throw new ChannelException(null, 101,
                StringTable.decodeSegment("",0,26,42));
        }
        
        /* Now Build Symbol Array */
        
        this.table = new short[offs];
        int hcode_length;
        
        // Walks lengths 15 down to 10 and gives each 9-bit prefix a subtable sized for the longest
        // length that reaches it. Allocating the larger subtables first keeps every base a
        // multiple of its size, which lets lookups combine base and index with OR.
        for (offs=512, hcode_length=15; hcode_length >= 10; hcode_length--) {
            int h = ((code)) & 0x1FF80;
            code -= (blCount[hcode_length] << (16 - hcode_length));
            
            for (int k = ((code)) & 0x1FF80; k < h; k += 128) {
                table[HuffmanEncoder2.reverseBits(k)] = (short) (-offs << 4 | hcode_length);
                offs = (offs + (1 << (hcode_length - 9)));
            }
        }
            
        for (int i = 0; i < lens.length; i++) {
            int hcode;
            int length = lens[i];
            if (length == 0) 
                continue;
                
            hcode = nextCode[length];
            hcode_length = length;
            code = HuffmanEncoder2.reverseBits(hcode);
            
            // A code of 9 bits or fewer fills every first-level slot whose low bits match it; for
            // example, a 3-bit code fills 64 of the 512 slots.
            if (hcode_length <= 9) {
                do {
                    table[code] = (short) ((((i) << 4)|(hcode_length)));
                    code += (1 << hcode_length);
                } while (code < 512);
            } else {
                int index;
                int length_offs;
                short sym;
                // A longer code reads its prefix's pointer entry to get the subtable base and
                // width, then fills each subtable slot whose index ends with the code's bits above
                // the first nine.
                sym = table[code & 511];
                offs = (1 << ((sym) & 15));
                length_offs = - (((sym) >> 4));
                do {
                    index = code >> 9;
                    index = (index | length_offs);
                    table[index] = (short) ((((i) << 4)|(hcode_length)));
                    code += (1 << hcode_length);
                } while (code < offs);
            }
            // Advances to the next canonical code of this length, ready for the next symbol that
            // uses it.
            nextCode[length] = hcode + (1 << (16 - length));
        }
    }
    
    public int decodeSymbol(BitInputBuffer buff) {
        int bits = buff.peekBits(9);
        short sym;
        int code_length;
        int lookahead;
        int available;
            
        // Fast path, taken when at least 9 bits can be peeked; a non-negative entry is a complete
        // code of at most 9 bits.
        if (bits >= 0) {
            sym = table[bits];
            if (sym >= 0) {                             /* litlen symbol */
                buff.skipBits( ((sym) & 15));
                return ((sym) >> 4);
            }
    
            /* Try some lookahead bits */
            lookahead = -(((sym) >> 4));
            // Peeks the subtable's full width and indexes the subtable with the bits above the
            // first nine.
            bits = buff.peekBits(((sym) & 15));
            
            if (bits >= 0) {  /* 2nd level symbol or invalid code */                
                bits = (bits >> 9);
                bits = (bits | lookahead);
                sym = table[bits];
                buff.skipBits( ((sym) & 15));
                return ((sym) >> 4);
            }
            
            /* 2nd level symbol, but we don't have enough bits */
            available = buff.bitCount;
            bits = buff.peekBits( available);
            bits = (bits >> 9);
            bits = (bits | lookahead);
            sym = table[bits];
            code_length = ((sym) & 15);
    
            if (code_length > available)
                /* Code not found */
                return -1;
            else {           /* Code found */
                buff.skipBits(code_length);
                return ((sym) >> 4);
            }
        }
            
        /* We can't use the fast path, so we need more careful checks */
        available = buff.bitCount;
        bits = buff.peekBits( available);
        sym = table[bits];
        code_length = ((sym) & 15);
    
        if (sym >= 0 && code_length <= available) {
            /* Code found */
            buff.skipBits(code_length);
            return ((sym) >> 4);
        } else
            /* Code not found */
            return -1;
    }
}
