package crypto;

/**
 * Base for nodes that hold up to count entries in the entries array.
 */
public abstract class Node {

  public IntTriple entries[];
  public int count;

}
