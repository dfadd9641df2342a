/*
 * Parallel arrays of names, counts and indices form a stack of up to 16 scopes, with depth
 * counting those in use.
 */
package crypto;

public class ScopeStack {
    public String[] names;
    public int[] counts;
    public int[] indices;
    public int capacity;
    public int depth;
    public int mark;

    public ScopeStack() {
        names = new String[16];
        counts = new int[16];
        indices = new int[16];
        capacity = 16;
        depth = 0;
        mark = 0;
    }

    public void incrementCount() {
        // Acts on the top entry, so depth must be at least 1.
        counts[depth - 1]++;
    }

    public String peekName() {
        return names[depth - 1];
    }

}
