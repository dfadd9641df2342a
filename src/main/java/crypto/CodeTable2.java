/*
 * Builds a binary decoding trie at construction: each byte pattern in CodeTables.patterns is
 * walked from the root to a node that takes the symbol at the same index in CodeTables.symbols.
 */
package crypto;

/** Implements default constant Huffman coding tree */
public class CodeTable2 {
  /** Root tree node */
  public TreeNode root = new TreeNode(null, null, null);

  /** Construct a coding tree */
  public CodeTable2() {
    buildTrie();
  }

  /** Build the trie */
  public final void buildTrie() {
    for (int ix = 0; ix < CodeTables.patterns.size(); ix++) {
      byte[] pattern = (byte[]) CodeTables.patterns.get(ix);
      char symbol = (Character) CodeTables.symbols.get(ix);
      TreeNode current = root;
      for (int iy = 0; iy < pattern.length; iy++) {
        byte next = pattern[iy];
        // Byte 1 steps right and any other value steps left; missing nodes are created on the way.
        if (next == 1) {
          if (current.right == null) current.right = new TreeNode(current, null, null);
          current = current.right;
          continue;
        }
        if (current.left == null) current.left = new TreeNode(current, null, null);
        current = current.left;
      }
      current.symbol = symbol;
    }
  }
}
