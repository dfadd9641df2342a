/*
 * Steps through a list of string tokens by a shared index that callers advance.
 */
package crypto;

import java.util.Vector;

public class
    TokenIterator
    
{
    public TokenIterator()
    {
    }

    public boolean hasMore()
    {
        // A null list counts as having no more tokens.
        return tokens != null && index < tokens.size();
    }

    public Vector<String> tokens = null;
    public int index = 0;
}
