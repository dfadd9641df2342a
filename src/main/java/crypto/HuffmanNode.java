/*
 * A binary tree node for Huffman coding. Leaves hold a symbol and its frequency, and inner nodes
 * add up their children's frequencies and use symbol -1.
 */
package crypto;

public class HuffmanNode {
   public int frequency;
   public int symbol;
   public HuffmanNode left;
   public HuffmanNode right;

   public HuffmanNode(int freq, int sym) {
      this.frequency = freq;
      this.symbol = sym;
      this.left = null;
      this.right = null;
   }

   public HuffmanNode(HuffmanNode l, HuffmanNode r) {
      this.left = l;
      this.right = r;
      this.frequency = l.frequency + r.frequency;
      this.symbol = -1;
   }

   public void setDepths(byte[] depths, int depth) {
      // A null left child marks a leaf; for example, a root with two leaves called at depth 0
      // writes 1 for both symbols.
      if(this.left == null) {
         depths[this.symbol] = (byte)depth;
      } else {
         this.left.setDepths(depths, depth + 1);
         this.right.setDepths(depths, depth + 1);
      }

   }
}
