/*
 * Binary tree node with a char symbol and left and right children; the constructor sets both
 * children to null.
 */
package crypto;

public class TreeNode {
    public char symbol;
    public TreeNode left;
    public TreeNode right;

    public
        TreeNode(TreeNode l, TreeNode r, TreeNode m) {
        left = null;
        right = null;
    }


}
