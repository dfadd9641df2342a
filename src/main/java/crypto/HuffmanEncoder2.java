/*
 * Builds a length-limited Huffman code from the per-symbol weights in codes and writes symbols
 * through a ByteBitBuffer. build runs buildTree to get tree depths, then limitLengths to cap them
 * at maxSymbol bits. It then runs assignCodes, which gives each used symbol a canonical code and
 * stores it bit-reversed in reversedCodes. emit then writes reversedCodes[i] using codeLengths[i]
 * bits. codes must be filled before build, and sink must be set before emit.
 */
package crypto;

public class HuffmanEncoder2 {
 public short[] codes;  
 public short[] reversedCodes; 
 public byte[] codeLengths; 
 public byte maxSymbol; 
 /**
  * reverseTable[n] is n with its four bits reversed. Example: entry 1 (0001) is 8 (1000), and
  * entry 4 (0100) is 2 (0010).
  */
 public static byte[] reverseTable = new byte[16];
 public ByteBitBuffer sink = null;

 static {
  reverseTable[0] = 0;
  reverseTable[1] = 8;
  reverseTable[2] = 4;
  reverseTable[3] = 12;
  for(int i = 0; i < 4; i++) {
   reverseTable[i+4] =  (byte)((reverseTable[i] + 2) & 0xf);
   reverseTable[i+8] =  (byte)((reverseTable[i] + 1) & 0xf);
   reverseTable[i+12] = (byte)((reverseTable[i] + 3) & 0xf);
  }
 }

 /**
  * Reverses 16 bits by swapping the four nibbles and reversing each one through reverseTable;
  * 0x0001 becomes 0x8000.
  */
 public static short reverseBits(int code) throws RuntimeException {
  return (short) (reverseTable[code & 0xf] <<12 
    | (reverseTable[(code >> 4) & 0xf] <<8) 
    | (reverseTable[(code >> 8) & 0xf] <<4)
    | (reverseTable[code >> 12] & 0xf));
 }

 public void emit(int i) {
  sink.writeBits(reversedCodes[i], codeLengths[i]);
 }

 public int lengthInUse() {
  int i;
  // Scans down to the highest symbol with a nonzero length, and returns at least 1 even when every
  // length is zero.
  for(i = codeLengths.length-1; codeLengths[i]==0 && i > 0; i--);
  return i+1;
 }

 public void build() throws ChannelException {
  HuffmanNode tree;
  short[] occupancy;
  int i;

  try {
   tree = buildTree(codes);
   tree.setDepths(codeLengths, 0);
   occupancy = limitLengths(codeLengths);
   assignCodes(codeLengths, occupancy);
  }
  catch (ChannelException e) {
   // On error 132, the first symbol with a nonzero weight (or symbol 0 if there is none) gets
   // length 1, and no codes are assigned. Other errors propagate.
   if (e.code == 132) {
    for (i = 0; i < codes.length; i++) {
     if (codes[i] != 0) {
      break;
     }
    }
    if (i != codes.length) {
      codeLengths[i] = 1;
     } else {
      codeLengths[0] = 1;
     }
   } else
    throw e;
  }
 }

 /**
  * Repeatedly removes the two lightest nodes, joins them and sifts the new node up into the heap
  * by hand, so the last node extracted is the root.
  */
 public final HuffmanNode buildTree(short[] occupancy) throws ChannelException {

  int i;
  MinHeap heap = new MinHeap(occupancy, occupancy.length);

  while(heap.size > 1) {
   HuffmanNode lastNode = heap.extractMin();
   HuffmanNode twoLastNode = heap.extractMin();

   HuffmanNode newNode = new HuffmanNode(lastNode, twoLastNode);

   i = heap.size;

   if(i == heap.nodes.length) {
    throw new ChannelException(null, 199, StringDecoder.decode("", 54, 14, 121));
   }

   heap.size = i + 1;

   // Parents heavier than the new node move down one level until its slot is found.
   for(; i > 0; i = (i - 1) / 2) {
    if(heap.nodes[(i - 1) / 2].frequency > newNode.frequency) {
     heap.nodes[i] = heap.nodes[(i - 1) / 2];
    } else {
     break;
    }
   }

   heap.nodes[i] = newNode;
  }

  return heap.extractMin();
 }

 // Caps code lengths at maxSymbol and rebalances the length counts so the code stays complete
 public final short[] limitLengths(byte[] codeLengths) throws ChannelException {

  int code, i;
  int overSubscribed, excess;
  // Indexed by raw length, so it handles lengths below maxSymbol + 100.
  byte[] bitLengthCount = new byte[maxSymbol+100];
  short occupancy[] = new short[maxSymbol+1];

  for(i = 0; i < maxSymbol + 100; i++) {
   bitLengthCount[i] = 0;
  }
  for(i = 0; i <= maxSymbol; i++) {
   occupancy[i] = 0;
  }

  overSubscribed = 0;

  for(code = 0; code < codeLengths.length; code++) {

   // Each over-long length is counted at its original depth and clamped to maxSymbol, which
   // oversubscribes the code space until it is rebalanced below.
   if(codeLengths[code] > maxSymbol) {

    bitLengthCount[codeLengths[code]]++;
    codeLengths[code] = maxSymbol;
    overSubscribed = 1;
   }

   occupancy[codeLengths[code]]++; 
  }

  if(overSubscribed != 0) {

   int carry = 0;
   excess = 0;

   // fold the counts above maxSymbol down level by level
   for(i = maxSymbol + 99; i >= maxSymbol + 1; i--) {
    // An odd count carried up from a deeper level throws, since it cannot pair into whole slots.
    if(carry % 2 != 0) {
     throw new ChannelException(null, 199, StringDecoder.decode("", 92, 16, 107)); 
    }
    // carry halves at each level and excess sums the carries. Example: two lengths of 17 give
    // carry 2 at 17 and then 1 at 16, so excess is 3.
    carry = carry / 2 + bitLengthCount[i];
    excess += carry;
   }

   i = maxSymbol;
   while(true) {
    i--;

    if(occupancy[i] == 0) {
     continue; 
    }

    // push codes one level deeper until the excess is used up
    do {
     occupancy[i]--; 
     occupancy[i+1]++;

     excess -= (1 << (maxSymbol - i));
     i++;

    } while(excess > 0 && i < maxSymbol);

    if(excess <= 0) {
     if(excess < 0) { 
      // A negative remainder is split back between depths maxSymbol and maxSymbol - 1.
      occupancy[maxSymbol] += excess / 2;
      occupancy[maxSymbol-1] -= excess / 2;
     }
     break;
    }
   }

   try {
    MinHeap heap = new MinHeap(this.codes, this.codes.length); 
    HuffmanNode tempNode;

    // Reassigns lengths from the rebalanced counts. The lightest symbols, taken from a fresh heap
    // over the weights, get the longest lengths.
    for(i = maxSymbol; i >= 1; i--) {
     for(code = 0; code < occupancy[i]; code++) {

      tempNode = heap.extractMin();
      codeLengths[tempNode.symbol] = ((byte) i);
     }
    }
   }

   catch(ChannelException e) {
    if(e.code == 132) {
     throw new ChannelException(null, 199, StringDecoder.decode("", 68, 24, 20));
    }

    throw e;
   }
  }

  return occupancy;
 }

 /**
  * Assigns canonical codes left-aligned in a 16-bit space, with code[len] as the next code of each
  * length. The counts must fill exactly 65536. Example: lengths {1,2,2} give codes 0x0000, 0x8000
  * and 0xC000.
  */
 public final void assignCodes(byte[] codeLengths, short[] maxCode) throws ChannelException {

  int[] code = new int[maxSymbol+1];
  int i, count = 0;

  // Zero-length entries are unused symbols and must not count toward the code space.
  maxCode[0] = 0;

  for(i = 1; i <= maxSymbol; i++) {
   code[i] = count;
   count += (maxCode[i]) << 16 - i;
  }

  if(count != 65536) {
   throw new ChannelException(null, 199, StringDecoder.decode("", 108, 19, 108));
  }

  for(i = 0; i < codeLengths.length; i++) {
   if(codeLengths[i] != 0) {
    // Bit reversal moves the codeLengths[i] significant bits of the left-aligned code to the low
    // end.
    reversedCodes[i] = reverseBits(code[codeLengths[i]]);
    code[codeLengths[i]] += 1 << 16 - codeLengths[i];
   }
  }
 }

 /**
  * maxSize sets how many symbols are tracked, and msym is the longest allowed code length.
  */
 public HuffmanEncoder2(int maxSize, int msym) {
  int i;
  maxSymbol = (byte)msym;
  codes = new short[maxSize];
  reversedCodes = new short[maxSize];
  codeLengths = new byte[maxSize];
  for(i = 0; i < maxSize; i++) {
   codes[i] = reversedCodes[i] = codeLengths[i] = 0;
  }
 }

}
