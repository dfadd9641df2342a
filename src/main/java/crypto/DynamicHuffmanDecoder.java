/*
 * Reads the header of a dynamic Huffman block from a BitInputBuffer as a resumable state machine
 * and produces the literal and distance code-length arrays. decode moves from phase 0 to phase 4
 * by falling through the switch and keeps each count and read position in fields, so a call that
 * runs out of bits returns false and a later call goes on where it stopped. Phase 4 uses the
 * code-length tree built in phase 3 to run decodeSymbols, whose output is split into outputBuffer
 * and distanceBuffer. Any exception other than ChannelException is rethrown as a ChannelException
 * with code 101.
 */
package crypto;

public class DynamicHuffmanDecoder {
   public static int[] CODE_LENGTH_ORDER = new int[19];
   public int phase;
   public int index;
   public int symbol;
   public int blockState;
   public int numLiterals;
   public int numDistances;
   public int codeLengthCount;
   public byte[] codeBuffer;
   public byte[] codeLengths;
   public HuffmanTable codeLengthTree;
   public byte[] outputBuffer;
   public byte[] distanceBuffer;

   public int[] createOrderTable() {
      int[] order = new int[]{};
      return order;
   }

   public boolean decodeSymbols(BitInputBuffer input, byte[] lengths, HuffmanTable codeTree)
      throws ArrayIndexOutOfBoundsException {
      while(this.index < lengths.length) {
         byte rep;
         int len;
         // state 6: a new symbol is needed; state 7: the decoded symbol still waits for its repeat count
         if(this.blockState == 6) {
            if((this.symbol = codeTree.decode(input)) == -1) {
               return false;
            }
            this.blockState = 7;
         }

         switch(this.symbol) {
         // Symbol 16 repeats the previous length 3 to 6 times; at index 0 the read of index -1
         // throws, and decode turns that into a ChannelException.
         case 16:
            rep = lengths[this.index - 1];
            len = input.readNBits(2) + 3;
            // A 2 can only mean readNBits gave -1, the failure value phase 3 tests for; blockState
            // stays 7, so the next call retries only the repeat count.
            if(len == 2) {
               return false;
            }
            break;
         case 17:
            rep = 0;
            len = input.readNBits(3) + 3;
            if(len == 2) {
               return false;
            }
            break;
         case 18:
            rep = 0;
            // Symbol 18 writes 11 to 138 zeros, and 10 is the -1 failure value plus 11.
            len = input.readNBits(7) + 11;
            if(len == 10) {
               return false;
            }
            break;
         default:
            // Every other symbol, 0 to 15 included, is stored as a length itself.
            lengths[this.index++] = (byte)this.symbol;
            this.blockState = 6;
            continue;
         }

         this.blockState = 6;
         // The loop does not check the array bound, so a run past the end throws, and decode turns
         // that into a ChannelException.
         for(int i = 0; i < len; ++i) {
            lengths[this.index++] = rep;
         }
      }

      return true;
   }

   public boolean decode(BitInputBuffer input) throws ChannelException {
      try {
         switch(this.phase) {
         case 0:
            int value = input.readBits(5);
            if(value == -1) {
               return false;
            }

            // For example, a 5-bit value of 29 gives 286 literal/length codes, and the next 5-bit
            // value plus 1 gives 1 to 32 distance codes.
            this.numLiterals = value + 257;
            this.phase = 1;
         case 1:
            value = input.readBits(5);
            if(value == -1) {
               return false;
            }

            this.numDistances = value + 1;
            this.phase = 2;
            this.codeBuffer = new byte[this.numLiterals + this.numDistances];
         case 2:
            value = input.readBits(4);
            if(value == -1) {
               return false;
            }

            // 4 bits plus 4 give 4 to 19 code-length entries, which fit the 19-slot codeLengths
            // array.
            this.codeLengthCount = value + 4;
            this.codeLengths = new byte[19];
            this.index = 0;
            this.phase = 3;
         case 3:
            while(this.index < this.codeLengthCount) {
               value = input.readNBits(3);
               if(value == -1) {
                  return false;
               }

               // Entries are placed through CODE_LENGTH_ORDER rather than in read order, and slots
               // that are never written keep length 0 from the fresh array.
               this.codeLengths[CODE_LENGTH_ORDER[this.index]] = (byte)value;
               ++this.index;
            }

            this.codeLengthTree = new HuffmanTable(this.codeLengths);
            this.index = 0;
            this.phase = 4;
            this.blockState = 6;
         case 4:
            break;
         default:
            return true;
         }

         if(!this.decodeSymbols(input, this.codeBuffer, this.codeLengthTree)) {
            return false;
         }

         this.outputBuffer = new byte[this.numLiterals];
         this.distanceBuffer = new byte[this.numDistances];
         System.arraycopy(this.codeBuffer, 0, this.outputBuffer, 0, this.numLiterals);
         // The copy starts at outputBuffer.length, which is numLiterals, so the two buffers split
         // codeBuffer with no overlap.
         System.arraycopy(this.codeBuffer, this.outputBuffer.length, this.distanceBuffer, 0, this.distanceBuffer.length);
         return true;
      } catch (Exception ex) {
         if(ex instanceof ChannelException) {
            throw (ChannelException)ex;
         }
         throw new ChannelException(null, 101, StringTable.decodeSegment("", 0, 20, 123));
      }
   }

   public DynamicHuffmanDecoder() {
      CODE_LENGTH_ORDER = this.createOrderTable();
      this.phase = 0;
   }
}
